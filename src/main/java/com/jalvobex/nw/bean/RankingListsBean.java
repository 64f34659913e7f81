/*
 * Models a ranking response whose payload pairs one entry for the current user (myrank) with a
 * list of ranked entries. MyrankBean and RankingListBean share nicename, level_name, zpoint,
 * correct_amount, answer_amount and avatar, and only MyrankBean adds rank. As separate types they
 * cannot stand in for one another, so display code reads each through its own getters. Every
 * value, counts included, is a String.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class RankingListsBean {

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
         * Held apart from ranking_list as a single object, and nothing here ties it to a position
         * in that list.
         */
        private MyrankBean myrank;
        private List<RankingListBean> ranking_list;

        public MyrankBean getMyrank() {
            return myrank;
        }

        public void setMyrank(MyrankBean myrank) {
            this.myrank = myrank;
        }

        public List<RankingListBean> getRanking_list() {
            return ranking_list;
        }

        public void setRanking_list(List<RankingListBean> ranking_list) {
            this.ranking_list = ranking_list;
        }

        public static class MyrankBean {

            private String avatar;
            /**
             * RankingListBean has no rank field, so a list entry's place can be derived only from
             * its index in ranking_list.
             */
            private String rank;
            private String nicename;
            /**
             * zpoint is a String in both entry types, so sorting by it compares text unless it is
             * parsed first, and as text "9" sorts after "10".
             */
            private String zpoint;
            private String level_name;
            /**
             * correct_amount and answer_amount are text, so a ratio means parsing both. For
             * example "8" and "10" give 8 / 10.0 = 0.8, while null or non-numeric text makes
             * Integer.parseInt throw NumberFormatException, and an answer_amount of "0" must be
             * handled before dividing.
             */
            private String correct_amount;
            private String answer_amount;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getNicename() {
                return nicename;
            }

            public void setNicename(String nicename) {
                this.nicename = nicename;
            }

            public String getZpoint() {
                return zpoint;
            }

            public void setZpoint(String zpoint) {
                this.zpoint = zpoint;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getCorrect_amount() {
                return correct_amount;
            }

            public void setCorrect_amount(String correct_amount) {
                this.correct_amount = correct_amount;
            }

            public String getAnswer_amount() {
                return answer_amount;
            }

            public void setAnswer_amount(String answer_amount) {
                this.answer_amount = answer_amount;
            }
        }

        /**
         * Holds the same six shared fields as MyrankBean in a different declaration order, and
         * that order does not affect the accessors.
         */
        public static class RankingListBean {

            private String nicename;
            private String level_name;
            private String zpoint;
            private String correct_amount;
            private String answer_amount;
            private String avatar;

            public String getNicename() {
                return nicename;
            }

            public void setNicename(String nicename) {
                this.nicename = nicename;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public String getZpoint() {
                return zpoint;
            }

            public void setZpoint(String zpoint) {
                this.zpoint = zpoint;
            }

            public String getCorrect_amount() {
                return correct_amount;
            }

            public void setCorrect_amount(String correct_amount) {
                this.correct_amount = correct_amount;
            }

            public String getAnswer_amount() {
                return answer_amount;
            }

            public void setAnswer_amount(String answer_amount) {
                this.answer_amount = answer_amount;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
