/*
 * Holds a code/msg envelope whose data describes one item by knowledge_id, names, description,
 * image, type, a float diff_star and string study and bfb values, plus two lists: info_list of
 * InfoListBean and ex_list of ExListBean. Each entry type has an id and a title, with is_finish on
 * info entries and ex_finish on ex entries. Setters store the given references and getters return
 * them unchanged, so the lists are shared rather than copied.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, although the file imports it for the nested InfoListBean.
 */
public class KnowLedgeInfoBean {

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

        private String knowledge_id;
        private String k_name;
        private String k_describe;
        private String k_img;
        private String knowledge_type;
        /**
         * The only float field; knowledge_study and knowledge_bfb are strings that need parsing
         * before any arithmetic.
         */
        private float diff_star;
        private String knowledge_study;
        /**
         * A String here, while the bfb fields in KnowBean and HomeBean are ints.
         */
        private String knowledge_bfb;
        /**
         * info_list and ex_list are independent and may each be null until set; neither setter
         * touches the other list.
         */
        private List<InfoListBean> info_list;
        private List<ExListBean> ex_list;

        public String getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(String knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public String getK_name() {
            return k_name;
        }

        public void setK_name(String k_name) {
            this.k_name = k_name;
        }

        public String getK_describe() {
            return k_describe;
        }

        public void setK_describe(String k_describe) {
            this.k_describe = k_describe;
        }

        public String getK_img() {
            return k_img;
        }

        public void setK_img(String k_img) {
            this.k_img = k_img;
        }

        public String getKnowledge_type() {
            return knowledge_type;
        }

        public void setKnowledge_type(String knowledge_type) {
            this.knowledge_type = knowledge_type;
        }

        public float getDiff_star() {
            return diff_star;
        }

        public void setDiff_star(float diff_star) {
            this.diff_star = diff_star;
        }

        public String getKnowledge_study() {
            return knowledge_study;
        }

        public void setKnowledge_study(String knowledge_study) {
            this.knowledge_study = knowledge_study;
        }

        public String getKnowledge_bfb() {
            return knowledge_bfb;
        }

        public void setKnowledge_bfb(String knowledge_bfb) {
            this.knowledge_bfb = knowledge_bfb;
        }

        public List<InfoListBean> getInfo_list() {
            return info_list;
        }

        public void setInfo_list(List<InfoListBean> info_list) {
            this.info_list = info_list;
        }

        public List<ExListBean> getEx_list() {
            return ex_list;
        }

        public void setEx_list(List<ExListBean> ex_list) {
            this.ex_list = ex_list;
        }

        /**
         * Implements Serializable and holds only Strings, so each entry can be written by Java
         * serialization on its own; its enclosing DataBean cannot be, since it does not implement
         * the interface.
         */
        public static class InfoListBean implements Serializable {

            private String id;
            private String title;
            private String is_finish;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(String is_finish) {
                this.is_finish = is_finish;
            }
        }

        public static class ExListBean {

            private String id;
            private String title;
            /**
             * Named ex_finish rather than is_finish as in InfoListBean, so code reading both entry
             * types must call different getters.
             */
            private String ex_finish;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEx_finish() {
                return ex_finish;
            }

            public void setEx_finish(String ex_finish) {
                this.ex_finish = ex_finish;
            }
        }
    }
}
