/*
 * Empty class with no state, so instances differ only by their type.
 */
package com.jalvobex.nw.EventBusMsg;

public class EventRefreshWrong {
}
