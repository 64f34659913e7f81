/*
 * Holds one boolean flag, fixed at construction and read through isShow.
 */
package com.jalvobex.nw.EventBusMsg;

public class ShowCheck {

    private boolean show;

    public ShowCheck(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
