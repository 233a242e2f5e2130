/*
 * Holds one message as six Strings: content, create_time, from_id, id, room_id and title. None of
 * them is parsed here, and from_id and room_id are not resolved to other objects.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class MessageBean {
    private String content;
    private String create_time;
    private String from_id;
    private String id;
    private String room_id;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
