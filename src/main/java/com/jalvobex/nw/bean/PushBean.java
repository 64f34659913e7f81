/*
 * Models a response whose payload is a list of reply entries, each carrying an avatar, a list of
 * image strings, a nickname, a reply time and the reply text. Data flows in through the setters
 * and out through the getters, which return the stored lists themselves rather than copies.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class PushBean {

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
         * getList returns null until setList runs, so check for null before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;
            /**
             * Because this is a list, one entry may carry zero or several images. It is null when
             * unset, which callers must tell apart from an empty list.
             */
            private List<String> imgall;
            private String nick_name;
            /**
             * Stored as text, with no date parsing or time-zone handling here.
             */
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

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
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
}
