/*
 * Holds a status code, a message and a list of entries, each with user display fields, score and
 * amount figures, text, and like state. The code is only getters and setters with no checks.
 * Object fields stay null until set.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ClassBean {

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

        private String id;
        /**
         * The only int in an entry, and it reads 0 when never set.
         */
        private int self;
        private String nick_name;
        private String avatar;
        /**
         * Scores are text, so "85" must be parsed to 85 before any arithmetic. Compared as text,
         * "100" sorts before "85".
         */
        private String score;
        private String total_score;
        private String message;
        private String title;
        /**
         * Also text, so the same parsing rule holds.
         */
        private String total_amount;
        private String ystime;
        private String like;
        /**
         * like and is_like are stored separately, and setting one never changes the other.
         */
        private String is_like;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSelf() {
            return self;
        }

        public void setSelf(int self) {
            this.self = self;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getYstime() {
            return ystime;
        }

        public void setYstime(String ystime) {
            this.ystime = ystime;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }
    }
}
