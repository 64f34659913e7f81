/*
 * Holds a code/msg envelope whose data is a list of id/gname string pairs, each stored and
 * returned unchanged with no checks.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class GradeListBean {

    private int code;
    private String msg;
    /**
     * Null until set; the getter returns the very list passed to setData, so later changes to that
     * list show through.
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
        private String gname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }
    }
}
