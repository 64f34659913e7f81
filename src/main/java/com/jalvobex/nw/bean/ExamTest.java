/*
 * Holds a status code, a message and a list of DataBean records, each a flat set of exercise
 * fields: title, content, answers, counts and several ids. All members are plain mutable storage.
 * Setters assign their arguments unchanged, getters return them, and nothing validates, converts
 * or derives one field from another. The list is held by reference, so whoever passes it to
 * setData and every caller of getData share one list object; it stays null until set.
 */
package com.jalvobex.nw.bean;

import java.util.List;

public class ExamTest {

    /**
     * Primitive int, so it reads 0 until setCode is called.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs. An empty list and a null list are different states, and callers
     * iterating the result must handle both.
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

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the returned
     * list changes this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an ExamTest. Only id and space_num are ints and
     * default to 0; every other field is a String that reads null when unset.
     */
    public static class DataBean {

        /**
         * An int here, while self_id and exercises_id are Strings. Comparing this id with those
         * needs a conversion by the caller, for example Integer.parseInt on the string side.
         */
        private int id;
        private String self_id;
        private String exercises_id;
        private String add_uid;
        private String add_time;
        private String sort;
        private String status;
        private String diff;
        private String gid;
        private String exercises_title;
        private String exercises_answer_type;
        /**
         * exercises_answer and correct_answer are kept side by side as raw text. No method here
         * compares them or derives a result from them.
         */
        private String exercises_answer;
        private String correct_answer;
        private String explain_ex;
        private String create_time;
        private String exercises_content;
        private String is_junior;
        private String type_id;
        /**
         * Primitive int, so an entry whose value was never set reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int space_num;
        private String k_type;
        private String kid;
        private String km_id;
        private String lids;
        private String iszg;
        /**
         * answer_number, correct_number and correct_rate are stored independently as text. Setting
         * answer_number to "10" and correct_number to "4" leaves correct_rate as whatever was last
         * set; nothing here recomputes it from the two counts, so the three can disagree.
         */
        private String answer_number;
        private String correct_number;
        private String correct_rate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSelf_id() {
            return self_id;
        }

        public void setSelf_id(String self_id) {
            this.self_id = self_id;
        }

        public String getExercises_id() {
            return exercises_id;
        }

        public void setExercises_id(String exercises_id) {
            this.exercises_id = exercises_id;
        }

        public String getAdd_uid() {
            return add_uid;
        }

        public void setAdd_uid(String add_uid) {
            this.add_uid = add_uid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getExercises_title() {
            return exercises_title;
        }

        public void setExercises_title(String exercises_title) {
            this.exercises_title = exercises_title;
        }

        public String getExercises_answer_type() {
            return exercises_answer_type;
        }

        public void setExercises_answer_type(String exercises_answer_type) {
            this.exercises_answer_type = exercises_answer_type;
        }

        public String getExercises_answer() {
            return exercises_answer;
        }

        public void setExercises_answer(String exercises_answer) {
            this.exercises_answer = exercises_answer;
        }

        public String getCorrect_answer() {
            return correct_answer;
        }

        public void setCorrect_answer(String correct_answer) {
            this.correct_answer = correct_answer;
        }

        public String getExplain_ex() {
            return explain_ex;
        }

        public void setExplain_ex(String explain_ex) {
            this.explain_ex = explain_ex;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExercises_content() {
            return exercises_content;
        }

        public void setExercises_content(String exercises_content) {
            this.exercises_content = exercises_content;
        }

        public String getIs_junior() {
            return is_junior;
        }

        public void setIs_junior(String is_junior) {
            this.is_junior = is_junior;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public int getSpace_num() {
            return space_num;
        }

        public void setSpace_num(int space_num) {
            this.space_num = space_num;
        }

        public String getK_type() {
            return k_type;
        }

        public void setK_type(String k_type) {
            this.k_type = k_type;
        }

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public String getKm_id() {
            return km_id;
        }

        public void setKm_id(String km_id) {
            this.km_id = km_id;
        }

        public String getLids() {
            return lids;
        }

        public void setLids(String lids) {
            this.lids = lids;
        }

        public String getIszg() {
            return iszg;
        }

        public void setIszg(String iszg) {
            this.iszg = iszg;
        }

        public String getAnswer_number() {
            return answer_number;
        }

        public void setAnswer_number(String answer_number) {
            this.answer_number = answer_number;
        }

        public String getCorrect_number() {
            return correct_number;
        }

        public void setCorrect_number(String correct_number) {
            this.correct_number = correct_number;
        }

        public String getCorrect_rate() {
            return correct_rate;
        }

        /**
         * Like every setter in this record, stores the given value as is, null included, and
         * changes no other field.
         */
        public void setCorrect_rate(String correct_rate) {
            this.correct_rate = correct_rate;
        }
    }
}
