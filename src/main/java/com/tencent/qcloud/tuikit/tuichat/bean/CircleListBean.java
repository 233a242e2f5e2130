/*
 * Profile summary of one user for a list, held as plain fields with a getter and setter each.
 * There is no validation and no default beyond Java's.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class CircleListBean {
    /**
     * Unset ints read as 0 and unset strings as null.
     */
    private int user_id;
    private String user_nickname;
    private String head_img;
    /**
     * Age and height are strings, not numbers, so the caller must convert them before sorting or
     * comparing.
     */
    private String age;
    private int sex;
    private String city;
    private String height;
    private String position;
    private String place_province;
    /**
     * Stored as an int flag; what its values mean is decided by the code that reads it.
     */
    private int is_black;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPlace_province() {
        return place_province;
    }

    public void setPlace_province(String place_province) {
        this.place_province = place_province;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
}
