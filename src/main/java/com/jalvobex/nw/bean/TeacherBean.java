/*
 * Models a response nested three deep: the envelope's DataBean holds an about text and a
 * RedataBean, which holds two lists. One list holds contact entries with a name and picture url,
 * and the other holds teacher entries that add a describe text. Reaching one teacher's text means
 * walking getData().getRedata().getTeacher().get(i).getDescribe(), and each step returns null when
 * that level was never set.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class TeacherBean {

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

        private String about;
        /**
         * redata groups both lists, so a null redata leaves both contact and teacher unreachable.
         */
        private RedataBean redata;

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public RedataBean getRedata() {
            return redata;
        }

        public void setRedata(RedataBean redata) {
            this.redata = redata;
        }

        public static class RedataBean {

            private List<ContactBean> contact;
            /**
             * Setters store the given list reference itself, so later changes the caller makes to
             * that list show through getTeacher.
             */
            private List<TeacherListBean> teacher;

            public List<ContactBean> getContact() {
                return contact;
            }

            public void setContact(List<ContactBean> contact) {
                this.contact = contact;
            }

            public List<TeacherListBean> getTeacher() {
                return teacher;
            }

            public void setTeacher(List<TeacherListBean> teacher) {
                this.teacher = teacher;
            }

            /**
             * ContactBean matches TeacherListBean's name and picurl but lacks describe. They are
             * unrelated types, so a list of one cannot be assigned to the other's field.
             */
            public static class ContactBean {

                private String name;
                private String picurl;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPicurl() {
                    return picurl;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }
            }

            public static class TeacherListBean {

                private String name;
                private String picurl;
                /**
                 * Only teacher entries carry describe, and contact entries have no counterpart
                 * field.
                 */
                private String describe;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPicurl() {
                    return picurl;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public String getDescribe() {
                    return describe;
                }

                public void setDescribe(String describe) {
                    this.describe = describe;
                }
            }
        }
    }
}
