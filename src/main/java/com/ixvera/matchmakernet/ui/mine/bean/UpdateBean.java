package com.ixvera.matchmakernet.ui.mine.bean;

public class UpdateBean {
    public String content;
    public Integer musted;
    public String version;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
