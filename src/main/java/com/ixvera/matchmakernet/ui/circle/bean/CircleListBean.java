/*
 * Data holder for one entry of a circle list: the poster's profile data, the post's text and
 * media, its location and its counters. Every field has a plain getter, and a setter that stores
 * the argument unchanged; nothing is computed, checked or copied. Unset String and List fields
 * read as null and unset int fields read as 0, so a 0 cannot be told apart from a value that was
 * never supplied.
 */
package com.ixvera.matchmakernet.ui.circle.bean;

import java.util.List;

public class CircleListBean {
    private String address;
    /**
     * age is text, not a number, so comparing or sorting ages needs parsing first.
     */
    private String age;
    /**
     * comment_number and give_number are ints, while show_number below is a String, so code that
     * reads the three counters must treat them differently.
     */
    private int comment_number;
    private String content;
    private String create_time;
    private String distance;
    private int give_number;
    private String head_img;
    private int id;
    /**
     * image holds the list reference itself, because setImage does not copy. Later changes made
     * through the list passed in, or through the list returned by getImage, are seen by every
     * holder of this bean. It is null when never set, so check it before iterating.
     */
    private List<String> image;
    /**
     * is_autonym is a String flag, whereas is_follow and is_give are ints, so equality checks must
     * use equals for the first and == for the others.
     */
    private String is_autonym;
    private int is_follow;
    private int is_give;
    /**
     * latitude and longitude, like distance, are strings: parse them before doing any arithmetic,
     * and expect null when a value was not set.
     */
    private String latitude;
    private String longitude;
    private int sex;
    private String show_number;
    private int state;
    private String tencent_id;
    private int type;
    private int user_id;
    private String user_nickname;
    private String video_img;
    private int vip;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getGive_number() {
        return give_number;
    }

    public void setGive_number(int give_number) {
        this.give_number = give_number;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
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

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getShow_number() {
        return show_number;
    }

    public void setShow_number(String show_number) {
        this.show_number = show_number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public void setTencent_id(String tencent_id) {
        this.tencent_id = tencent_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
