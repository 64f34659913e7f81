/*
 * Holds a status code, a message and a single question record rather than a list. The record mixes
 * three int fields with text for the question, several answers and an explanation. There is no
 * logic beyond getters and setters, so strings stay null and ints stay 0 until set.
 */
package com.jalvobex.nw.bean;

public class ErrorListBean2 {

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

        private int id;
        /**
         * genre is an int and question_type is text. They are separate fields, and nothing here
         * keeps them consistent.
         */
        private int genre;
        private String question_type;
        private String question_nav;
        private String question_title;
        /**
         * wrong, exercises_answer and correct_answer are each a single String, and any splitting
         * into per-blank or per-option parts is left to callers.
         */
        private String wrong;
        private String exercises_answer;
        private String correct_answer;
        private String explain_ex;
        /**
         * An int that reads 0 when never set, so a record without this value looks like one with
         * zero.
         */
        private int space_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public String getQuestion_nav() {
            return question_nav;
        }

        public void setQuestion_nav(String question_nav) {
            this.question_nav = question_nav;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }

        public String getExercises_answer() {
            return exercises_answer;
        }

        public void setExercises_answer(String exercises_answer) {
            this.exercises_answer = exercises_answer;
        }

        public String getCorrect_answer() {
            return correct_answer;
        }

        public void setCorrect_answer(String correct_answer) {
            this.correct_answer = correct_answer;
        }

        public String getExplain_ex() {
            return explain_ex;
        }

        public void setExplain_ex(String explain_ex) {
            this.explain_ex = explain_ex;
        }

        public int getSpace_num() {
            return space_num;
        }

        public void setSpace_num(int space_num) {
            this.space_num = space_num;
        }
    }
}
