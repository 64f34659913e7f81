/*
 * Holds one record of int id and display_type plus test_url and test_content strings, stored and
 * returned unchanged.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;

/**
 * Implements Serializable and holds only ints and Strings, so its whole state can be written by
 * Java serialization.
 */
public class KCDongBean implements Serializable {

    private int id;
    private int display_type;
    private String test_url;
    private String test_content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }

    public String getTest_url() {
        return test_url;
    }

    public void setTest_url(String test_url) {
        this.test_url = test_url;
    }

    public String getTest_content() {
        return test_content;
    }

    public void setTest_content(String test_content) {
        this.test_content = test_content;
    }
}
