/*
 * Describes one user's profile response, where the envelope's code and message wrap a DataBean of
 * display and account fields. Every accessor reads or writes its field directly with no
 * conversion, so the string flags stay strings and the two counters stay ints.
 */
package com.jalvobex.nw.bean;

public class PersonBean {

    private int code;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Accessor names copy the underscored field names exactly, such as nice_name with
         * getNice_name. Gson, which this package uses, matches JSON keys to field names by
         * default, so under Gson a renamed field would no longer receive its key.
         */
        private String nice_name;
        private String head_img;
        private String level_name;
        private String grade;
        /**
         * integral and s_integral are primitive ints, so an absent value reads 0 rather than null,
         * unlike the String fields around them.
         */
        private int integral;
        private int s_integral;
        /**
         * is_vip, is_grade and is_sex are Strings rather than booleans, so callers must compare
         * their text, and an absent value is null.
         */
        private String is_vip;
        private String secpw;
        private String sex;
        private String is_grade;
        private String is_sex;

        public String getNice_name() {
            return nice_name;
        }

        public void setNice_name(String nice_name) {
            this.nice_name = nice_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getS_integral() {
            return s_integral;
        }

        public void setS_integral(int s_integral) {
            this.s_integral = s_integral;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getSecpw() {
            return secpw;
        }

        public void setSecpw(String secpw) {
            this.secpw = secpw;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIs_grade() {
            return is_grade;
        }

        public void setIs_grade(String is_grade) {
            this.is_grade = is_grade;
        }

        public String getIs_sex() {
            return is_sex;
        }

        public void setIs_sex(String is_sex) {
            this.is_sex = is_sex;
        }
    }
}
