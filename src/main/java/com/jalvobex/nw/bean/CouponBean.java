/*
 * Holds a status code, a message and a list of entries, each with a name, two amount fields and
 * two time fields, all stored as text. There are only getters and setters, so every field is null
 * until set.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class CouponBean {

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

        private String bonus_name;
        /**
         * man and jian are text, so parse both before any arithmetic or comparison. Compared as
         * text, "100" sorts before "20".
         */
        private String man;
        private String jian;
        private String add_time;
        /**
         * Also text; nothing here checks it against add_time or the current time.
         */
        private String end_time;

        public String getBonus_name() {
            return bonus_name;
        }

        public void setBonus_name(String bonus_name) {
            this.bonus_name = bonus_name;
        }

        public String getMan() {
            return man;
        }

        public void setMan(String man) {
            this.man = man;
        }

        public String getJian() {
            return jian;
        }

        public void setJian(String jian) {
            this.jian = jian;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
