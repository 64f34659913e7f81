/*
 * Holds a status code, a message and one data object rather than a list. The data object has text
 * fields for a class and a list of members, each member being an avatar and a display name.
 * DataBean and MemberBean are Serializable, so the data object can be passed whole in an Intent or
 * Bundle; the outer bean is not Serializable.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;
import java.util.List;

public class ClassInfoBean {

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

    /**
     * Serializing this works only because the member element type is Serializable too and the
     * runtime list implementation is as well. A non-serializable element would fail when written.
     */
    public static class DataBean implements Serializable {

        private String class_name;
        /**
         * p_num and class_num are text, so any count has to be parsed before arithmetic.
         */
        private String p_num;
        private String class_message;
        private String class_num;
        private String grade_id;
        private List<MemberBean> member;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getP_num() {
            return p_num;
        }

        public void setP_num(String p_num) {
            this.p_num = p_num;
        }

        public String getClass_message() {
            return class_message;
        }

        public void setClass_message(String class_message) {
            this.class_message = class_message;
        }

        public String getClass_num() {
            return class_num;
        }

        public void setClass_num(String class_num) {
            this.class_num = class_num;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        /**
         * Each member holds just an avatar and a display name, and both may be null.
         */
        public static class MemberBean implements Serializable {

            private String avatar;
            private String nicename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNicename() {
                return nicename;
            }

            public void setNicename(String nicename) {
                this.nicename = nicename;
            }
        }
    }
}
