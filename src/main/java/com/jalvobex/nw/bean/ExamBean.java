/*
 * Holds a code/msg envelope whose data is a list of groups, each pairing two type names with a
 * list of ExListBean entries. Setters store the given references and getters return those same
 * references, so a list changed after setData or setEx_list is also seen through the getters. No
 * field is checked or derived.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ExamBean {

    private int code;
    private String msg;
    /**
     * Null until set; an empty list and a null list are different states that callers must treat
     * separately.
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

    /**
     * Referred to from outside as ExamBean.DataBean, a type distinct from the other DataBean
     * classes in this package despite the shared name.
     */
    public static class DataBean {

        private String type_name_one;
        private String type_name;
        private List<ExListBean> ex_list;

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

        public List<ExListBean> getEx_list() {
            return ex_list;
        }

        public void setEx_list(List<ExListBean> ex_list) {
            this.ex_list = ex_list;
        }

        public static class ExListBean {

            private String id;
            private String title;
            /**
             * diff is a float while the other entry fields, including both scores, are strings;
             * total_score and result_score need parsing before any arithmetic.
             */
            private float diff;
            private String k_type;
            /**
             * is_finish is a String here, unlike the int is_finish of
             * HomeBean.DataBean.OptListBean, so the two cannot be compared without conversion.
             */
            private String is_finish;
            private String total_score;
            private String result_score;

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

            public float getDiff() {
                return diff;
            }

            public void setDiff(float diff) {
                this.diff = diff;
            }

            public String getK_type() {
                return k_type;
            }

            public void setK_type(String k_type) {
                this.k_type = k_type;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public void setIs_finish(String is_finish) {
                this.is_finish = is_finish;
            }

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public String getResult_score() {
                return result_score;
            }

            public void setResult_score(String result_score) {
                this.result_score = result_score;
            }
        }
    }
}
