/*
 * Holds one string, fixed at construction; the getter returns it unchanged.
 */
package com.jalvobex.nw.EventBusMsg;

public class VideoState {

    private String isfull;

    public VideoState(String isfull) {
        this.isfull = isfull;
    }

    public String getIsfull() {
        return isfull;
    }
}
