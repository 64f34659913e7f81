/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package com.jalvobex.nw.EventBusMsg;

public class CloseManager {
}
