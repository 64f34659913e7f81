/*
 * Holds a code/msg envelope whose data is a list of entries pairing an int id with title and num
 * strings.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class HourTabBean {

    private int code;
    private String msg;
    /**
     * Null until set; returned as the same reference that was stored.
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

        /**
         * id is an int and reads 0 when unset, while num is a String that callers must parse for
         * arithmetic.
         */
        private int id;
        private String title;
        private String num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
