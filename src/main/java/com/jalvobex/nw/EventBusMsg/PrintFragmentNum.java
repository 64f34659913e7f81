/*
 * Holds one string value, set through the constructor and returned exactly as given by the getter.
 */
package com.jalvobex.nw.EventBusMsg;

public class PrintFragmentNum {

    private String printNum;

    public PrintFragmentNum(String printNum) {
        this.printNum = printNum;
    }

    public String getPrintNum() {
        return printNum;
    }
}
