/*
 * Holds a response envelope of an int status code, a message and a nested payload, and the payload
 * carries a title and a list of result entries that each reduce to one number string. Values go in
 * through the setters and come back unchanged through the getters, with no validation, so an unset
 * code reads 0 and unset references read null.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class MyExamTopBean {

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

        private String title;
        private List<ResultBean> result;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * Kept as text, so any numeric use needs parsing by the caller.
             */
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
