/*
 * Holds five values as plain data, two int ids and three Strings, read and written only through
 * getters and setters. It implements Serializable without a serialVersionUID, so any field change
 * alters the computed id and breaks reading instances serialized before that change.
 */
package com.jalvobex.nw.bean;

import java.io.Serializable;

public class KCVideoBean implements Serializable {

    private int ex_id;
    private String video_url;
    private String exercises_content;
    private int id;
    private String video_pic;

    public int getEx_id() {
        return ex_id;
    }

    public void setEx_id(int ex_id) {
        this.ex_id = ex_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getExercises_content() {
        return exercises_content;
    }

    public void setExercises_content(String exercises_content) {
        this.exercises_content = exercises_content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }
}
