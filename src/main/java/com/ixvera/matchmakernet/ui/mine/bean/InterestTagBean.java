/*
 * Hobby tag with a chosen flag for selectable tag lists. The name maps null to "" on both set and
 * get, and ifChose starts false until setIfChose is called.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class InterestTagBean {

    private String hobby_name;
    private boolean ifChose;

    public String getHobby_name() {
        return hobby_name == null ? "" : hobby_name;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name == null ? "" : hobby_name;
    }

    public boolean isIfChose() {
        return ifChose;
    }

    public void setIfChose(boolean ifChose) {
        this.ifChose = ifChose;
    }
}
