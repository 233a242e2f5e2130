/*
 * Pairs a user_id with a like_num, both kept as Strings, so any count arithmetic needs parsing
 * first.
 */
package com.ixvera.matchmakernet.ui.live.bean;

public class LiveUserBean {
    private String like_num;
    private String user_id;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
