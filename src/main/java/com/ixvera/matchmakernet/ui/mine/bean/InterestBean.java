/*
 * Holds one hobby name, stored and returned unchanged, null included.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class InterestBean {

    private String hobby_name;

    public String getHobby_name() {
        return hobby_name;
    }

    public void setHobby_name(String hobby_name) {
        this.hobby_name = hobby_name;
    }
}
