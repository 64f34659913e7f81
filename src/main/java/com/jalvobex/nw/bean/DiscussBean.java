/*
 * Holds a status code, a message and the list of question posts that DiscussAdapter binds row by
 * row. Each post carries author display fields, a category and text, an optional list of image
 * URLs, a reply count and a list of replies. DiscussAdapter shows the image grid only for a
 * non-empty image list, and the reply list only when it has two or more entries. DataBean and
 * ReplyBean are Serializable, so a post can travel whole in an Intent or Bundle.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;
import java.util.List;

public class DiscussBean {

    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {

        /**
         * The post id is an int and reads 0 when never set, while uid is text.
         */
        private int id;
        private String uid;
        private String nicename;
        private String avatar;
        private String question_nav;
        private String question_info;
        /**
         * DiscussAdapter treats null and empty the same way: both hide the image grid.
         */
        private List<String> question_img;
        private String add_time;
        private String is_reply;
        /**
         * Kept apart from reply: the count DiscussAdapter shows comes from this field, not from
         * reply.size(), and the two are never reconciled here.
         */
        private String reply_number;
        /**
         * Replies listed under the post; with fewer than two, DiscussAdapter hides the reply list.
         */
        private List<ReplyBean> reply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getQuestion_nav() {
            return question_nav;
        }

        public void setQuestion_nav(String question_nav) {
            this.question_nav = question_nav;
        }

        public String getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(String question_info) {
            this.question_info = question_info;
        }

        public List<String> getQuestion_img() {
            return question_img;
        }

        public void setQuestion_img(List<String> question_img) {
            this.question_img = question_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIs_reply() {
            return is_reply;
        }

        public void setIs_reply(String is_reply) {
            this.is_reply = is_reply;
        }

        public String getReply_number() {
            return reply_number;
        }

        public void setReply_number(String reply_number) {
            this.reply_number = reply_number;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        /**
         * Must stay Serializable, or writing a DataBean that holds replies fails.
         */
        public static class ReplyBean implements Serializable {

            private String user_name;
            private String reply_info;
            /**
             * An int that nothing in this bean interprets; it is 0 when never set.
             */
            private int is_img;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getReply_info() {
                return reply_info;
            }

            public void setReply_info(String reply_info) {
                this.reply_info = reply_info;
            }

            public int getIs_img() {
                return is_img;
            }

            public void setIs_img(int is_img) {
                this.is_img = is_img;
            }
        }
    }
}
