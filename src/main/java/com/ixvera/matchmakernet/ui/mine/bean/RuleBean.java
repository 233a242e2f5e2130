package com.ixvera.matchmakernet.ui.mine.bean;

public class RuleBean {
    private String blind_date_contribute_email;
    private String content;

    public String getBlind_date_contribute_email() {
        return blind_date_contribute_email;
    }

    public void setBlind_date_contribute_email(String blind_date_contribute_email) {
        this.blind_date_contribute_email = blind_date_contribute_email;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
