/*
 * Holds a response made of an integer code, a message string and a list of question records, each
 * record carrying its own lists of key/value option pairs. The outer class, its nested DataBean
 * and the two option classes are plain Serializable containers. Every method either returns a
 * field or stores its argument, with no checks, conversion or defaults beyond Java's own. A caller
 * fills an instance through the setters and reads it back through the getters. Nothing enforces an
 * order of calls, so unset fields simply read as zero or null.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field here changes that value and makes earlier serialized instances fail to
 * deserialize; each nested class derives its own value the same way.
 */
public class ErrorListBean implements Serializable {

    /**
     * Defaults to 0 when never set, so a response with no code reads the same as one whose code is
     * 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers iterating it must handle that case.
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
     * Returns the stored list itself, not a copy, so changes made through it are visible to every
     * holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference. For serialization to succeed, both the list
     * implementation and each element must be serializable, which DataBean satisfies by
     * implementing Serializable.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in data. Its accessor names keep the underscore spelling of the fields
     * (getQuestion_type for question_type), so renaming a field without its accessor pair, or the
     * reverse, breaks the pairing that bean-style property lookup relies on.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int uid;
        private int genre;
        /**
         * Stored as a String, whereas question_type_k below is an int, so values cannot be
         * compared or copied between the two without conversion.
         */
        private String question_type;
        private int question_id;
        private String question_nav;
        private String question_title;
        private String wrong;
        private String exercises_answer;
        private String correct_answer;
        private String explain_ex;
        private String subtime;
        private String status;
        private int is_junior;
        private int model_id;
        private int grade_id;
        private int source_id;
        private int knowledge_id;
        private int space_num;
        private int km_id;
        /**
         * Declared as Object, so any value can be stored here. Serializing the record throws
         * NotSerializableException if the object held here is not serializable.
         */
        private Object change_time;
        private int is_old;
        private String question_title_k;
        private int space_num_k;
        private String correct_answer_k;
        private String exercises_answer_k;
        private String explain_ex_k;
        private int question_type_k;
        private String answer;
        private String answer_k;
        /**
         * options and options_k use two distinct element types with identical fields, so a list of
         * one cannot be assigned to the other even though their contents look alike.
         */
        private List<OptionsBean> options;
        private List<OptionsKBean> options_k;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_nav() {
            return question_nav;
        }

        public void setQuestion_nav(String question_nav) {
            this.question_nav = question_nav;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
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

        public String getSubtime() {
            return subtime;
        }

        public void setSubtime(String subtime) {
            this.subtime = subtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_junior() {
            return is_junior;
        }

        public void setIs_junior(int is_junior) {
            this.is_junior = is_junior;
        }

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public int getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(int grade_id) {
            this.grade_id = grade_id;
        }

        public int getSource_id() {
            return source_id;
        }

        public void setSource_id(int source_id) {
            this.source_id = source_id;
        }

        public int getKnowledge_id() {
            return knowledge_id;
        }

        public void setKnowledge_id(int knowledge_id) {
            this.knowledge_id = knowledge_id;
        }

        public int getSpace_num() {
            return space_num;
        }

        public void setSpace_num(int space_num) {
            this.space_num = space_num;
        }

        public int getKm_id() {
            return km_id;
        }

        public void setKm_id(int km_id) {
            this.km_id = km_id;
        }

        /**
         * Callers must cast or inspect the returned value, since its type is not fixed.
         */
        public Object getChange_time() {
            return change_time;
        }

        public void setChange_time(Object change_time) {
            this.change_time = change_time;
        }

        public int getIs_old() {
            return is_old;
        }

        public void setIs_old(int is_old) {
            this.is_old = is_old;
        }

        public String getQuestion_title_k() {
            return question_title_k;
        }

        public void setQuestion_title_k(String question_title_k) {
            this.question_title_k = question_title_k;
        }

        public int getSpace_num_k() {
            return space_num_k;
        }

        public void setSpace_num_k(int space_num_k) {
            this.space_num_k = space_num_k;
        }

        public String getCorrect_answer_k() {
            return correct_answer_k;
        }

        public void setCorrect_answer_k(String correct_answer_k) {
            this.correct_answer_k = correct_answer_k;
        }

        public String getExercises_answer_k() {
            return exercises_answer_k;
        }

        public void setExercises_answer_k(String exercises_answer_k) {
            this.exercises_answer_k = exercises_answer_k;
        }

        public String getExplain_ex_k() {
            return explain_ex_k;
        }

        public void setExplain_ex_k(String explain_ex_k) {
            this.explain_ex_k = explain_ex_k;
        }

        public int getQuestion_type_k() {
            return question_type_k;
        }

        public void setQuestion_type_k(int question_type_k) {
            this.question_type_k = question_type_k;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnswer_k() {
            return answer_k;
        }

        public void setAnswer_k(String answer_k) {
            this.answer_k = answer_k;
        }

        /**
         * Null until setOptions runs, so an empty list and a missing list are distinct states
         * here.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public List<OptionsKBean> getOptions_k() {
            return options_k;
        }

        public void setOptions_k(List<OptionsKBean> options_k) {
            this.options_k = options_k;
        }

        /**
         * A single key/value pair; both parts are Strings with no validation, so either may be
         * null or empty.
         */
        public static class OptionsBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same shape as OptionsBean but a separate class, so code handling both must treat them as
         * unrelated types.
         */
        public static class OptionsKBean implements Serializable {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
