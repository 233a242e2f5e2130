/*
 * Plain data holder for one message's detail: title, content and creation time, all strings with
 * getters and setters.
 */
package com.ixvera.matchmakernet.ui.message.bean;

public class MessageDetBean {
    private String content;
    private String create_time;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
