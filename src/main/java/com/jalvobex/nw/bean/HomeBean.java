/*
 * Holds a code/msg envelope whose data groups an int type with four lists: shuffling_list of
 * banner URLs, menu_list of icon/title pairs, and diff_list and opt_list, which share the
 * OptListBean entry type. Setters store the given list references and getters return them
 * unchanged, so nothing is copied, sorted or filtered here. Because diff_list and opt_list use one
 * type, an entry can be moved between them, and a change to OptListBean affects both lists.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class HomeBean {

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

        /**
         * An int, so it reads 0 until set; no meaning is attached to its values in this class.
         */
        private int type;
        private List<ShufflingListBean> shuffling_list;
        private List<MenuListBean> menu_list;
        /**
         * May be null while opt_list is set, or the reverse, so each list must be null-checked on
         * its own.
         */
        private List<OptListBean> diff_list;
        private List<OptListBean> opt_list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ShufflingListBean> getShuffling_list() {
            return shuffling_list;
        }

        public void setShuffling_list(List<ShufflingListBean> shuffling_list) {
            this.shuffling_list = shuffling_list;
        }

        public List<MenuListBean> getMenu_list() {
            return menu_list;
        }

        public void setMenu_list(List<MenuListBean> menu_list) {
            this.menu_list = menu_list;
        }

        public List<OptListBean> getDiff_list() {
            return diff_list;
        }

        public void setDiff_list(List<OptListBean> diff_list) {
            this.diff_list = diff_list;
        }

        public List<OptListBean> getOpt_list() {
            return opt_list;
        }

        public void setOpt_list(List<OptListBean> opt_list) {
            this.opt_list = opt_list;
        }

        /**
         * Holds only banner_url, the same shape as GuideBean.DataBean, though the two are distinct
         * types.
         */
        public static class ShufflingListBean {

            private String banner_url;

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }
        }

        public static class MenuListBean {

            private String menu_icon;
            private String menu_title;

            public String getMenu_icon() {
                return menu_icon;
            }

            public void setMenu_icon(String menu_icon) {
                this.menu_icon = menu_icon;
            }

            public String getMenu_title() {
                return menu_title;
            }

            public void setMenu_title(String menu_title) {
                this.menu_title = menu_title;
            }
        }

        public static class OptListBean {

            private String id;
            /**
             * type is a String in this entry, while DataBean.type is an int.
             */
            private String type;
            private String k_name;
            private String k_img;
            /**
             * A float, so it can hold fractional values such as 3.5; rounding for display is left
             * to callers.
             */
            private float diff_star;
            /**
             * is_new and is_finish are ints here, whereas KnowBean's KnowledgeListBean keeps the
             * same names as strings, so code shared between the two must convert.
             */
            private int is_new;
            private int is_finish;
            /**
             * An int that reads 0 when never set; the setter enforces no range.
             */
            private int bfb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getK_name() {
                return k_name;
            }

            public void setK_name(String k_name) {
                this.k_name = k_name;
            }

            public String getK_img() {
                return k_img;
            }

            public void setK_img(String k_img) {
                this.k_img = k_img;
            }

            public float getDiff_star() {
                return diff_star;
            }

            public void setDiff_star(float diff_star) {
                this.diff_star = diff_star;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }

            public int getBfb() {
                return bfb;
            }

            public void setBfb(int bfb) {
                this.bfb = bfb;
            }
        }
    }
}
