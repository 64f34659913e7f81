/*
 * Holds a code/msg envelope whose data is a list of entries, each with id, ex_title, ystime, rate
 * and kstime, all kept as strings. Setters store references as given and getters return them
 * unchanged.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ExamListBean {

    private int code;
    private String msg;
    /**
     * Null until set; the list reference is shared, not copied, between setter and getter.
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

    public static class DataBean {

        private String id;
        private String ex_title;
        private String ystime;
        /**
         * rate, ystime and kstime are strings, so any numeric or time handling, and the case of
         * null, is left to the caller.
         */
        private String rate;
        private String kstime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEx_title() {
            return ex_title;
        }

        public void setEx_title(String ex_title) {
            this.ex_title = ex_title;
        }

        public String getYstime() {
            return ystime;
        }

        public void setYstime(String ystime) {
            this.ystime = ystime;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getKstime() {
            return kstime;
        }

        public void setKstime(String kstime) {
            this.kstime = kstime;
        }
    }
}
