/*
 * Holds a code/msg envelope whose data is a list of groups, each with an id, two type names and a
 * knowledge_list of entries. Entries carry strings for id, names, image, k_type, is_new and
 * is_finish, a float diff_star and an int bfb. Every setter stores the given value or reference
 * and every getter returns it unchanged, so nested lists are shared rather than copied.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class KnowBean {

    private int code;
    private String msg;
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

    /**
     * Referred to from outside as KnowBean.DataBean; it is a different type from the other
     * DataBean classes in this package despite the shared name.
     */
    public static class DataBean {

        private String id;
        private String type_name_one;
        private String type_name;
        /**
         * May be null until set, and an empty list is a separate case from null for any caller
         * iterating it.
         */
        private List<KnowledgeListBean> knowledge_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name_one() {
            return type_name_one;
        }

        public void setType_name_one(String type_name_one) {
            this.type_name_one = type_name_one;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<KnowledgeListBean> getKnowledge_list() {
            return knowledge_list;
        }

        public void setKnowledge_list(List<KnowledgeListBean> knowledge_list) {
            this.knowledge_list = knowledge_list;
        }

        public static class KnowledgeListBean {

            private String id;
            private String k_name;
            private String k_img;
            private float diff_star;
            private String k_type;
            /**
             * is_new and is_finish are strings here, unlike the int fields of the same names in
             * HomeBean.DataBean.OptListBean, so a flag check must compare text.
             */
            private String is_new;
            private String is_finish;
            /**
             * The only int in the entry, reading 0 when unset; diff_star beside it is a float that
             * can hold fractions.
             */
            private int bfb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getK_type() {
                return k_type;
            }

            public void setK_type(String k_type) {
                this.k_type = k_type;
            }

            public String getIs_new() {
                return is_new;
            }

            public void setIs_new(String is_new) {
                this.is_new = is_new;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(String is_finish) {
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
