/*
 * Holds a code/msg envelope whose data is a list of entries with id, bonus_name, start_time,
 * end_time and status, all kept as strings and stored or returned unchanged.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class HourBean {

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
        private String bonus_name;
        /**
         * start_time and end_time are plain strings; nothing here parses them or checks that start
         * precedes end.
         */
        private String start_time;
        private String end_time;
        /**
         * A String, so comparisons against expected values must be textual, for example with
         * equals, and must handle null.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBonus_name() {
            return bonus_name;
        }

        public void setBonus_name(String bonus_name) {
            this.bonus_name = bonus_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
