/*
 * Holds a code/msg envelope whose data is a list of entries with int id, nr_id, type and status
 * plus title, content and add_time strings. Accessors store and return values unchanged with no
 * checks.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class InformBean {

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

        private int id;
        /**
         * A separate int from id; both default to 0 when unset, so 0 cannot be told apart from a
         * missing value.
         */
        private int nr_id;
        private int type;
        private String title;
        private String content;
        /**
         * Kept as a string, so ordering entries by it compares text unless the caller parses it.
         */
        private String add_time;
        /**
         * An int whose values carry no meaning in this class.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNr_id() {
            return nr_id;
        }

        public void setNr_id(int nr_id) {
            this.nr_id = nr_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
