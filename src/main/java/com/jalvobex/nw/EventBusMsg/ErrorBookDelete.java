/*
 * Wraps a single message string, supplied once through the constructor.
 */
package com.jalvobex.nw.EventBusMsg;

public class ErrorBookDelete {

    private String msg;

    public ErrorBookDelete(String msg) {
        this.msg = msg;
    }
}
