/*
 * Holds a status code, a message and a list of entries. Each entry has an avatar, a user name, a
 * reply time, reply text and a list of image strings. There are only plain getters and setters
 * with no checks, so object fields stay null and code stays 0 until they are set.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class AnswerBean {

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

    public static class DataBean {

        private String avatar;
        /**
         * Unlike the other entry fields this is a list, so callers should check it for null and
         * for empty before showing images.
         */
        private List<String> imgall;
        private String user_name;
        private String reply_time;
        private String reply_info;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<String> getImgall() {
            return imgall;
        }

        public void setImgall(List<String> imgall) {
            this.imgall = imgall;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getReply_info() {
            return reply_info;
        }

        public void setReply_info(String reply_info) {
            this.reply_info = reply_info;
        }
    }
}
