/*
 * Holds a response envelope as plain data: an int code, a String msg and a list of DataBean
 * records, each made of int ids and flags, String text fields and two untyped members. Nothing
 * here checks the code, validates a record or derives a value; setters store their argument and
 * getters return it unchanged. Unlike the Serializable beans beside it, neither class here
 * implements Serializable, so instances cannot go through Java serialization as they are.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class MyAnswerListBean {

    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from an absent code; no code value
     * is interpreted here.
     */
    private int code;
    private String msg;
    /**
     * Null until set; getData returns this same list reference, so edits made through it change
     * the bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so reflective builders can create it without an outer instance. Field names
     * keep their underscores so name-based binding matches them; renaming one leaves it unfilled.
     */
    public static class DataBean {

        private int id;
        private String question_info;
        private int uid;
        /**
         * add_time is a String while every id, flag and count in this class is an int, so
         * comparing it with anything numeric needs parsing first.
         */
        private String add_time;
        /**
         * Typed as Object, so it can hold whatever a binder produces, such as a String, a map or a
         * list; callers must check the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object question_img;
        /**
         * Unset ints read back as 0, so status, reply_status and is_ready at 0 cannot be told
         * apart from missing values.
         */
        private int status;
        private int knowledge_id;
        private int answer_type;
        private int model_id;
        /**
         * grade_id is an int here, while the login bean's record holds its grade_id as a String,
         * so matching the two needs a conversion.
         */
        private int grade_id;
        private int source_id;
        private String question_nav;
        private String dump_url;
        private String pc_dump_url;
        private int knowledge_list_id;
        private int type;
        private int test_id;
        private int channel;
        private int reply_status;
        private int is_ready;
        private int nr_id;
        private String nicename;
        private String avatar;
        /**
         * reply_number and reply are set independently; nothing keeps the count equal to the size
         * of the reply list, which may also be null.
         */
        private int reply_number;
        /**
         * The wildcard element type means elements can only be read as Object and only null can be
         * added through this reference, so callers check and cast each element themselves.
         */
        private List<?> reply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(String question_info) {
            this.question_info = question_info;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public Object getQuestion_img() {
            return question_img;
        }

        public void setQuestion_img(Object question_img) {
            this.question_img = question_img;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(int knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public int getAnswer_type() {
            return answer_type;
        }

        public void setAnswer_type(int answer_type) {
            this.answer_type = answer_type;
        }

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public int getSource_id() {
            return source_id;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public String getQuestion_nav() {
            return question_nav;
        }

        public void setQuestion_nav(String question_nav) {
            this.question_nav = question_nav;
        }

        public String getDump_url() {
            return dump_url;
        }

        public void setDump_url(String dump_url) {
            this.dump_url = dump_url;
        }

        public String getPc_dump_url() {
            return pc_dump_url;
        }

        public void setPc_dump_url(String pc_dump_url) {
            this.pc_dump_url = pc_dump_url;
        }

        public int getKnowledge_list_id() {
            return knowledge_list_id;
        }

        public void setKnowledge_list_id(int knowledge_list_id) {
            this.knowledge_list_id = knowledge_list_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getReply_status() {
            return reply_status;
        }

        public void setReply_status(int reply_status) {
            this.reply_status = reply_status;
        }

        public int getIs_ready() {
            return is_ready;
        }

        public void setIs_ready(int is_ready) {
            this.is_ready = is_ready;
        }

        public int getNr_id() {
            return nr_id;
        }

        public void setNr_id(int nr_id) {
            this.nr_id = nr_id;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getReply_number() {
            return reply_number;
        }

        public void setReply_number(int reply_number) {
            this.reply_number = reply_number;
        }

        /**
         * Returns the stored list itself, null if never set; for example a record with
         * reply_number 3 may still return null here if reply was never filled.
         */
        public List<?> getReply() {
            return reply;
        }

        public void setReply(List<?> reply) {
            this.reply = reply;
        }
    }
}
