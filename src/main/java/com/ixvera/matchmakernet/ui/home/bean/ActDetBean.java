/*
 * Holds an activity detail's title, time and content as plain strings with getters and setters;
 * each is null until it is set.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class ActDetBean {
    private String content;
    private String time;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
