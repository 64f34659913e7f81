/*
 * Holds a code/msg envelope whose data carries two lists, hot_list and all_list, of id/type_name
 * pairs. Each accessor stores or returns its value unchanged, and the two lists are independent
 * fields with no link kept between them.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ExamModule {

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

        private List<HotListBean> hot_list;
        /**
         * Either list may be null until its own setter is called, independently of the other.
         */
        private List<AllListBean> all_list;

        public List<HotListBean> getHot_list() {
            return hot_list;
        }

        public void setHot_list(List<HotListBean> hot_list) {
            this.hot_list = hot_list;
        }

        public List<AllListBean> getAll_list() {
            return all_list;
        }

        public void setAll_list(List<AllListBean> all_list) {
            this.all_list = all_list;
        }

        public static class HotListBean {

            /**
             * id is a String, not a number, so ordering by id is textual unless the caller parses
             * it.
             */
            private String id;
            private String type_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        /**
         * Has the same two fields as HotListBean but is a separate type, so an entry of one list
         * cannot be added to the other without copying its id and type_name.
         */
        public static class AllListBean {

            private String id;
            private String type_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
