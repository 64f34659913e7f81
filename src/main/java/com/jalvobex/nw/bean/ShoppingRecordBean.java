/*
 * Models a purchase history response whose data is a list of records directly, not an object
 * wrapping one. Each record keeps add time, pay type, package name, time quantum and price as
 * plain strings.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ShoppingRecordBean {

    private int code;
    private String msg;
    /**
     * Only an array-shaped data payload fits this List type. An empty history is an empty list,
     * while an unset field is null.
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

        private String add_time;
        private String pay_type;
        private String package_name;
        private String time_quantum;
        /**
         * Price is text, so totals need parsing, and new BigDecimal("9.90") keeps the cents
         * exactly where double arithmetic may not.
         */
        private String price;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getTime_quantum() {
            return time_quantum;
        }

        public void setTime_quantum(String time_quantum) {
            this.time_quantum = time_quantum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
