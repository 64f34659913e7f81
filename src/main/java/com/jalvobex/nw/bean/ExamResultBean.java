/*
 * Holds a code/msg envelope whose data carries an int achiev and three strings: answer_number,
 * beat_number and pass_rate. Every accessor stores or returns its field unchanged.
 */
package com.jalvobex.nw.bean;

public class ExamResultBean {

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
         * An int, so it reads as 0 when never set, which cannot be told apart from a stored 0.
         */
        private int achiev;
        private String answer_number;
        private String beat_number;
        /**
         * pass_rate and the two counts are strings; parsing, and any null or non-numeric text, is
         * the caller's concern.
         */
        private String pass_rate;

        public int getAchiev() {
            return achiev;
        }

        public void setAchiev(int achiev) {
            this.achiev = achiev;
        }

        public String getAnswer_number() {
            return answer_number;
        }

        public void setAnswer_number(String answer_number) {
            this.answer_number = answer_number;
        }

        public String getBeat_number() {
            return beat_number;
        }

        public void setBeat_number(String beat_number) {
            this.beat_number = beat_number;
        }

        public String getPass_rate() {
            return pass_rate;
        }

        public void setPass_rate(String pass_rate) {
            this.pass_rate = pass_rate;
        }
    }
}
