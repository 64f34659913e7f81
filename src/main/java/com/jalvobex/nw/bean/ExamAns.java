/*
 * Plain mutable holder of one answer: an int id, the answer text and an int is_correct flag, each
 * stored and returned unchanged with no checks.
 */
package com.jalvobex.nw.bean;

public class ExamAns {

    private int id;
    private String answer;
    private int is_correct;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }
}
