/*
 * One selectable text item; the constructor sets only content, so id stays null until setId is
 * called.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class SelectListBean {
    private String content;
    private String id;

    public SelectListBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
