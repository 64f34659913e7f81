/*
 * Holds a code/msg envelope whose data is a single record of six strings: id, title, total_time,
 * total_amount, content and print_url. Each accessor stores or returns its field unchanged, so no
 * value is parsed, trimmed or checked.
 */
package com.jalvobex.nw.bean;

public class ExamInfo {

    private int code;
    private String msg;
    /**
     * Null until setData is called.
     */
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

        private String id;
        private String title;
        /**
         * total_time and total_amount are kept as strings; a caller that needs numbers must parse
         * them and handle null or malformed text itself.
         */
        private String total_time;
        private String total_amount;
        /**
         * content is stored as given, with no length limit or escaping applied here.
         */
        private String content;
        private String print_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrint_url() {
            return print_url;
        }

        public void setPrint_url(String print_url) {
            this.print_url = print_url;
        }
    }
}
