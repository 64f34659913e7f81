/*
 * Holds a response envelope as plain data: an int code, a String msg and one DataBean holding a
 * single account's fields. Every DataBean field is a String, so any numeric test needs parsing
 * first, and Integer.parseInt throws NumberFormatException both on null and on non-numeric text.
 * Nothing is validated, derived or copied: each setter stores its argument and each getter returns
 * it unchanged. Neither class implements Serializable.
 */
package com.jalvobex.nw.bean;

public class NameLoginBean {

    /**
     * 0 when never set, since it is a primitive int; no code value is interpreted here.
     */
    private int code;
    private String msg;
    /**
     * A single object rather than a list as in the answer-list envelope; null until set, so
     * callers must null-check before reading any account field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the held DataBean itself, so calling its setters on the result changes this
     * envelope's data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying, so later changes to the passed object show through
     * getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so it can be built without an outer instance. Field names keep their
     * underscore and mixed-case spelling so that name-based binding matches them; renaming a field
     * leaves it unfilled.
     */
    public static class DataBean {

        /**
         * id is a String here while the other beans use int ids, so comparing them needs
         * Integer.parseInt or String.valueOf; for example Integer.parseInt("42") gives 42, but
         * "42".equals(42) is false because String.equals rejects any non-String argument.
         */
        private String id;
        private String username;
        private String password;
        private String nicename;
        /**
         * integral and junior_integral are Strings, so adding them as they stand concatenates:
         * "12" + "3" gives "123", not 15; parse both first.
         */
        private String integral;
        private String junior_integral;
        /**
         * Fields beginning with is_ hold whatever text was set, not booleans; a constant-first
         * test such as "1".equals(getIs_vip()) returns false on null, whereas
         * getIs_vip().equals("1") throws NullPointerException when the field was never set.
         */
        private String is_integral;
        private String avatar;
        private String sex;
        private String last_login_ip;
        private String last_login_client;
        private String last_login_key;
        /**
         * Time values are stored as unparsed Strings, so text ordering matches numeric order only
         * when both share one fixed-width format; as text "9" sorts after "10".
         */
        private String last_login_time;
        private String create_time;
        private String is_t;
        private String is_l;
        private String is_tg;
        private String ask_num;
        /**
         * is_vip, vip_start_time and vip_end_time are set independently; nothing here keeps the
         * flag consistent with the start and end values.
         */
        private String is_vip;
        private String vip_start_time;
        private String vip_end_time;
        /**
         * The junior_ variants parallel the unprefixed fields but are separate storage, so
         * updating one never updates its counterpart.
         */
        private String is_junior_vip;
        private String junior_vip_start_time;
        private String junior_vip_end_time;
        private String junior_dj_time;
        private String is_vip_junior_wuli;
        private String is_vip_junior_huaxue;
        private String is_distributors;
        /**
         * loginnum, frequency, frequency_junior and currency are Strings, so an increment means
         * parse, add and convert back: "4" parses to 4, plus 1 gives 5, stored again as "5"
         * through String.valueOf.
         */
        private String loginnum;
        private String frequency;
        private String frequency_junior;
        private String currency;
        private String user_status;
        private String stu_grade;
        private String is_company;
        private String is_close;
        private String parent_id;
        private String priority;
        private String platform;
        /**
         * grade_id is a String here, while answer-list records carry grade_id as an int, so
         * matching the two needs a conversion.
         */
        private String grade_id;
        /**
         * province, city and district are separate from province_a and city_a further down;
         * nothing links the two groups or keeps them in step.
         */
        private String province;
        private String city;
        private String district;
        private String address;
        private String school;
        private String truename;
        private String introduce;
        private String familyinfo;
        private String phone;
        private String dj_time;
        private String class_id;
        private String topic_num;
        /**
         * channel_id and the channel field at the end are distinct; setting one leaves the other
         * unchanged.
         */
        private String channel_id;
        /**
         * level and junior_level are stored apart from level_name near the end; no lookup here
         * ties a level value to a name.
         */
        private String level;
        private String junior_level;
        private String promote_img;
        private String secondary_password;
        /**
         * login_ip and login_time are separate from last_login_ip and last_login_time above; each
         * pair is stored independently and neither is copied into the other.
         */
        private String login_ip;
        private String login_time;
        private String add_time;
        private String audition_time;
        private String junior_audition_time;
        private String is_banned;
        private String wx_id;
        private String teacher_id;
        private String unionid;
        private String last_audition_time;
        /**
         * The only field starting with an upper-case letter. Field-based binding matches the key
         * Intentionality exactly, while JavaBeans introspection of getIntentionality and
         * setIntentionality names the property intentionality, so the two binding styles disagree
         * on the key.
         */
        private String Intentionality;
        private String province_a;
        private String city_a;
        private String gname;
        private String level_name;
        private String channel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getJunior_integral() {
            return junior_integral;
        }

        public void setJunior_integral(String junior_integral) {
            this.junior_integral = junior_integral;
        }

        public String getIs_integral() {
            return is_integral;
        }

        public void setIs_integral(String is_integral) {
            this.is_integral = is_integral;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getLast_login_ip() {
            return last_login_ip;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public String getLast_login_client() {
            return last_login_client;
        }

        public void setLast_login_client(String last_login_client) {
            this.last_login_client = last_login_client;
        }

        public String getLast_login_key() {
            return last_login_key;
        }

        public void setLast_login_key(String last_login_key) {
            this.last_login_key = last_login_key;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_t() {
            return is_t;
        }

        public void setIs_t(String is_t) {
            this.is_t = is_t;
        }

        public String getIs_l() {
            return is_l;
        }

        public void setIs_l(String is_l) {
            this.is_l = is_l;
        }

        public String getIs_tg() {
            return is_tg;
        }

        public void setIs_tg(String is_tg) {
            this.is_tg = is_tg;
        }

        public String getAsk_num() {
            return ask_num;
        }

        public void setAsk_num(String ask_num) {
            this.ask_num = ask_num;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getVip_start_time() {
            return vip_start_time;
        }

        public void setVip_start_time(String vip_start_time) {
            this.vip_start_time = vip_start_time;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_end_time(String vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public String getIs_junior_vip() {
            return is_junior_vip;
        }

        public void setIs_junior_vip(String is_junior_vip) {
            this.is_junior_vip = is_junior_vip;
        }

        public String getJunior_vip_start_time() {
            return junior_vip_start_time;
        }

        public void setJunior_vip_start_time(String junior_vip_start_time) {
            this.junior_vip_start_time = junior_vip_start_time;
        }

        public String getJunior_vip_end_time() {
            return junior_vip_end_time;
        }

        public void setJunior_vip_end_time(String junior_vip_end_time) {
            this.junior_vip_end_time = junior_vip_end_time;
        }

        public String getJunior_dj_time() {
            return junior_dj_time;
        }

        public void setJunior_dj_time(String junior_dj_time) {
            this.junior_dj_time = junior_dj_time;
        }

        public String getIs_vip_junior_wuli() {
            return is_vip_junior_wuli;
        }

        public void setIs_vip_junior_wuli(String is_vip_junior_wuli) {
            this.is_vip_junior_wuli = is_vip_junior_wuli;
        }

        public String getIs_vip_junior_huaxue() {
            return is_vip_junior_huaxue;
        }

        public void setIs_vip_junior_huaxue(String is_vip_junior_huaxue) {
            this.is_vip_junior_huaxue = is_vip_junior_huaxue;
        }

        public String getIs_distributors() {
            return is_distributors;
        }

        public void setIs_distributors(String is_distributors) {
            this.is_distributors = is_distributors;
        }

        public String getLoginnum() {
            return loginnum;
        }

        public void setLoginnum(String loginnum) {
            this.loginnum = loginnum;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getFrequency_junior() {
            return frequency_junior;
        }

        public void setFrequency_junior(String frequency_junior) {
            this.frequency_junior = frequency_junior;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getStu_grade() {
            return stu_grade;
        }

        public void setStu_grade(String stu_grade) {
            this.stu_grade = stu_grade;
        }

        public String getIs_company() {
            return is_company;
        }

        public void setIs_company(String is_company) {
            this.is_company = is_company;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getFamilyinfo() {
            return familyinfo;
        }

        public void setFamilyinfo(String familyinfo) {
            this.familyinfo = familyinfo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDj_time() {
            return dj_time;
        }

        public void setDj_time(String dj_time) {
            this.dj_time = dj_time;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getTopic_num() {
            return topic_num;
        }

        public void setTopic_num(String topic_num) {
            this.topic_num = topic_num;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getJunior_level() {
            return junior_level;
        }

        public void setJunior_level(String junior_level) {
            this.junior_level = junior_level;
        }

        public String getPromote_img() {
            return promote_img;
        }

        public void setPromote_img(String promote_img) {
            this.promote_img = promote_img;
        }

        public String getSecondary_password() {
            return secondary_password;
        }

        public void setSecondary_password(String secondary_password) {
            this.secondary_password = secondary_password;
        }

        public String getLogin_ip() {
            return login_ip;
        }

        public void setLogin_ip(String login_ip) {
            this.login_ip = login_ip;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAudition_time() {
            return audition_time;
        }

        public void setAudition_time(String audition_time) {
            this.audition_time = audition_time;
        }

        public String getJunior_audition_time() {
            return junior_audition_time;
        }

        public void setJunior_audition_time(String junior_audition_time) {
            this.junior_audition_time = junior_audition_time;
        }

        public String getIs_banned() {
            return is_banned;
        }

        public void setIs_banned(String is_banned) {
            this.is_banned = is_banned;
        }

        public String getWx_id() {
            return wx_id;
        }

        public void setWx_id(String wx_id) {
            this.wx_id = wx_id;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getLast_audition_time() {
            return last_audition_time;
        }

        public void setLast_audition_time(String last_audition_time) {
            this.last_audition_time = last_audition_time;
        }

        /**
         * Reads the upper-case field, so it returns null until setIntentionality or field-based
         * binding fills it.
         */
        public String getIntentionality() {
            return Intentionality;
        }

        /**
         * The parameter differs from the field only in case, so the assignment needs no this.
         * prefix; Java names are case-sensitive, so the upper-case field is the one assigned.
         */
        public void setIntentionality(String intentionality) {
            Intentionality = intentionality;
        }

        public String getProvince_a() {
            return province_a;
        }

        public void setProvince_a(String province_a) {
            this.province_a = province_a;
        }

        public String getCity_a() {
            return city_a;
        }

        public void setCity_a(String city_a) {
            this.city_a = city_a;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /**
         * Returns null when never set, as every String accessor in this class does; there is no
         * fallback to channel_id.
         */
        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
