/*
 * Describes one user entry with identity and display fields as Strings, plus int fields for
 * following, sex and vip. It only stores values, with a plain getter and setter per field.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class FocusAndGuardBean {
    private String age;
    private String autograph;
    private String head_img;
    private String id;
    private String is_autonym;
    /**
     * is_follow, sex and vip are ints that read 0 when unset, while is_vip and is_autonym are
     * Strings that read null, so the two kinds of flag are tested differently.
     */
    private int is_follow;
    /**
     * is_vip and vip are separate fields; setting one does not change the other.
     */
    private String is_vip;
    private int sex;
    private String tencent_id;
    /**
     * Kept as text, so comparing or adding amounts needs a numeric parse first.
     */
    private String total_money;
    private String user_nickname;
    private int vip;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_autonym() {
        return is_autonym;
    }

    public void setIs_autonym(String is_autonym) {
        this.is_autonym = is_autonym;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
