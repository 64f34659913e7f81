/*
 * Holds a list of InfoBean records as plain data with no behavior: the outer class wraps the list,
 * and each InfoBean carries one record's String and int fields through plain getters and setters.
 * Both classes implement Serializable, so a whole instance, list included, can be passed through
 * Java serialization. Nothing is validated, copied or derived, so callers read back exactly what
 * was stored.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and stops instances serialized earlier from being read back.
 */
public class KCExamBean implements Serializable {

    /**
     * Null until setInfo is called, so code that iterates it must handle null. For the bean to
     * serialize, the list object itself must be serializable (an ArrayList is, the List interface
     * alone does not promise it) and every element must be an InfoBean.
     */
    private List<InfoBean> info;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested so it can be created without an outer KCExamBean, which reflective builders
     * and deserialization need. It also has no serialVersionUID, so its computed id shifts with
     * any change to its fields.
     */
    public static class InfoBean implements Serializable {

        /**
         * Field names keep their underscore spelling because any name-based binding, such as
         * reflective JSON mapping, matches on them; renaming one silently leaves it unfilled.
         * Unset String fields read back as null.
         */
        private String exercises_title;
        /**
         * Unset int fields read back as 0, so a stored 0 cannot be told apart from a value that
         * was never supplied.
         */
        private int gid;
        private int answer_number;
        /**
         * create_time is an int while add_time further down is a String, so the two need different
         * handling when compared or formatted.
         */
        private int create_time;
        private int space_num;
        private int exercises_answer_type;
        private int iszg;
        private int kid;
        private String correct_answer;
        private String explain_ex;
        private String exercises_content;
        private int k_type;
        private String diff;
        private int sort;
        private int is_junior;
        /**
         * correct_number is an int but correct_rate is a String, so any arithmetic on the rate
         * needs parsing first, and nothing here keeps the two consistent with each other.
         */
        private int correct_number;
        private String correct_rate;
        private int id;
        private String exercises_answer;
        private int add_uid;
        private String add_time;
        private String lids;

        public String getExercises_title() {
            return exercises_title;
        }

        public void setExercises_title(String exercises_title) {
            this.exercises_title = exercises_title;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getAnswer_number() {
            return answer_number;
        }

        public void setAnswer_number(int answer_number) {
            this.answer_number = answer_number;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getSpace_num() {
            return space_num;
        }

        public void setSpace_num(int space_num) {
            this.space_num = space_num;
        }

        public int getExercises_answer_type() {
            return exercises_answer_type;
        }

        public void setExercises_answer_type(int exercises_answer_type) {
            this.exercises_answer_type = exercises_answer_type;
        }

        public int getIszg() {
            return iszg;
        }

        public void setIszg(int iszg) {
            this.iszg = iszg;
        }

        public int getKid() {
            return kid;
        }

        public void setKid(int kid) {
            this.kid = kid;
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

        public String getExercises_content() {
            return exercises_content;
        }

        public void setExercises_content(String exercises_content) {
            this.exercises_content = exercises_content;
        }

        public int getK_type() {
            return k_type;
        }

        public void setK_type(int k_type) {
            this.k_type = k_type;
        }

        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_junior() {
            return is_junior;
        }

        public void setIs_junior(int is_junior) {
            this.is_junior = is_junior;
        }

        public int getCorrect_number() {
            return correct_number;
        }

        public void setCorrect_number(int correct_number) {
            this.correct_number = correct_number;
        }

        public String getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(String correct_rate) {
            this.correct_rate = correct_rate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExercises_answer() {
            return exercises_answer;
        }

        public void setExercises_answer(String exercises_answer) {
            this.exercises_answer = exercises_answer;
        }

        public int getAdd_uid() {
            return add_uid;
        }

        public void setAdd_uid(int add_uid) {
            this.add_uid = add_uid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getLids() {
            return lids;
        }

        public void setLids(String lids) {
            this.lids = lids;
        }
    }
}
