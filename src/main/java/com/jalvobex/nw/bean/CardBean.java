/*
 * Pairs a position with a state, both stored as strings, with no checks and no defaults other than
 * null.
 */
package com.jalvobex.nw.bean;

public class CardBean {

    private String pos;
    private String state;

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
