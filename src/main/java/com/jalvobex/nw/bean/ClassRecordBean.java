/*
 * Holds a status code, a message and a list of record entries. Each entry has an int type plus
 * text fields for times, a name, a day count and a description. There is no logic beyond getters
 * and setters.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ClassRecordBean {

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

        /**
         * The only int in an entry. It is 0 when never set, so a 0 cannot be told apart from a
         * missing value.
         */
        private int type;
        /**
         * Times stay as text in whatever format they arrive in; nothing here parses or checks
         * them.
         */
        private String add_time;
        private String vip_name;
        /**
         * The day count is text, so parse it before adding it to a date or comparing it.
         */
        private String vip_day;
        private String describe;
        private String end_time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getVip_name() {
            return vip_name;
        }

        public void setVip_name(String vip_name) {
            this.vip_name = vip_name;
        }

        public String getVip_day() {
            return vip_day;
        }

        public void setVip_day(String vip_day) {
            this.vip_day = vip_day;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
