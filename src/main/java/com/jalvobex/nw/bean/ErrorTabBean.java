/*
 * Holds a code/msg/data envelope whose data carries one HeadInfoBean of six string figures and a
 * list of TypeInfoBean title/type_id pairs. Every class is a plain mutable holder: setters store
 * the given value or reference as is, getters return it unchanged, and nothing is checked or
 * derived. The nested classes are static, so each can be created without an enclosing instance.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ErrorTabBean {

    /**
     * Zero until set, since an unset int field defaults to 0; nothing here tells a success code
     * from a failure one.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getHead_info() must check each
     * level for null.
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

        /**
         * Field names keep their underscores as they stand; renaming one changes the property name
         * seen by any name-based binding of this class.
         */
        private HeadInfoBean head_info;
        private List<TypeInfoBean> type_info;

        public HeadInfoBean getHead_info() {
            return head_info;
        }

        public void setHead_info(HeadInfoBean head_info) {
            this.head_info = head_info;
        }

        public List<TypeInfoBean> getType_info() {
            return type_info;
        }

        public void setType_info(List<TypeInfoBean> type_info) {
            this.type_info = type_info;
        }

        public static class HeadInfoBean {

            /**
             * The six figures are strings, not numbers, so sums or comparisons need parsing by the
             * caller, and a null or non-numeric value must be handled there.
             */
            private String all_amount;
            private String all_dz;
            private String week_amount;
            private String week_dz;
            private String today_amount;
            private String today_dz;

            public String getAll_amount() {
                return all_amount;
            }

            public void setAll_amount(String all_amount) {
                this.all_amount = all_amount;
            }

            public String getAll_dz() {
                return all_dz;
            }

            public void setAll_dz(String all_dz) {
                this.all_dz = all_dz;
            }

            public String getWeek_amount() {
                return week_amount;
            }

            public void setWeek_amount(String week_amount) {
                this.week_amount = week_amount;
            }

            public String getWeek_dz() {
                return week_dz;
            }

            public void setWeek_dz(String week_dz) {
                this.week_dz = week_dz;
            }

            public String getToday_amount() {
                return today_amount;
            }

            public void setToday_amount(String today_amount) {
                this.today_amount = today_amount;
            }

            public String getToday_dz() {
                return today_dz;
            }

            public void setToday_dz(String today_dz) {
                this.today_dz = today_dz;
            }
        }

        public static class TypeInfoBean {

            private String title;
            private String type_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }
    }
}
