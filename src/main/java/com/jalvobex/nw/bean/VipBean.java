/*
 * Models a membership response whose payload pairs the user's membership state (flag, end date,
 * nickname, avatar) with a list of package entries, each with id, name, price, days and describe
 * text. Under Gson, the package list is filled through an annotated field and all other fields
 * bind by their own names.
 */
package com.jalvobex.nw.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipBean {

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

        private UserBean user;
        @SerializedName("package")
        private List<PackageBean> packageX;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public void setPackageX(List<PackageBean> packageX) {
            this.packageX = packageX;
        }

        public static class UserBean {

            /**
             * is_vip is an int here, while PersonBean keeps a field of the same name as a String,
             * and a missing value reads 0.
             */
            private int is_vip;
            /**
             * vip_end is kept as text, with no date parsing.
             */
            private String vip_end;
            private String nicename;
            private String head_img;

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getVip_end() {
                return vip_end;
            }

            public void setVip_end(String vip_end) {
                this.vip_end = vip_end;
            }

            public String getNicename() {
                return nicename;
            }

            public void setNicename(String nicename) {
                this.nicename = nicename;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }
        }

        public static class PackageBean {

            /**
             * id is a String, so comparisons need equals rather than ==.
             */
            private String id;
            private String package_name;
            /**
             * price and days are text, so a price of "30" over "30" days gives 1.0 per day only
             * after both are parsed.
             */
            private String price;
            private String days;
            private String describe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}
