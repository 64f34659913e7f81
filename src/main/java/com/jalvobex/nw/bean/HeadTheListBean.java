/*
 * Holds a code/msg envelope whose data is a list of entries, each with two strings, img_url and
 * img_url_str, stored and returned unchanged.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class HeadTheListBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called; getData returns the same list reference.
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

        private String img_url;
        /**
         * A separate field from img_url; setting one never updates the other.
         */
        private String img_url_str;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImg_url_str() {
            return img_url_str;
        }

        public void setImg_url_str(String img_url_str) {
            this.img_url_str = img_url_str;
        }
    }
}
