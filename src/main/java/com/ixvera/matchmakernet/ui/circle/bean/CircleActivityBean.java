/*
 * Plain data holder for one circle activity entry. Each of its six fields has a getter that
 * returns it and a setter that stores the value unchanged, with no validation. Fields left unset
 * read as null, or as 0 for id.
 */
package com.ixvera.matchmakernet.ui.circle.bean;

public class CircleActivityBean {
    private String city;
    private String content;
    private int id;
    private String name;
    private String thumb;
    /**
     * time is kept as text and never parsed here, so callers that need a date must parse it
     * themselves.
     */
    private String time;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
