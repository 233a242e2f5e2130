/*
 * Describes one blocked-list entry: black_uid, head_img and user_nickname as Strings, and sex as
 * an int. Because sex is a primitive it reads 0 when absent, while the String fields read null.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class BlackNameBean {
    private String black_uid;
    private String head_img;
    private int sex;
    private String user_nickname;

    public String getBlack_uid() {
        return black_uid;
    }

    public void setBlack_uid(String black_uid) {
        this.black_uid = black_uid;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
