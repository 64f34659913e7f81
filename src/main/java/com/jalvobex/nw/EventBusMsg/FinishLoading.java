/*
 * Holds one int value, set once in the constructor and only read afterwards.
 */
package com.jalvobex.nw.EventBusMsg;

public class FinishLoading {

    private int num;

    public FinishLoading(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
