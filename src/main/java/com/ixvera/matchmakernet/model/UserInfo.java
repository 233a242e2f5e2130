/*
 * Holds the logged-in user, with snake_case field names that become the JSON keys when
 * AccountManger serialises it with fastjson and parses it back. BaseRequestInfo takes user_token
 * from it for request parameters and headers, and MainActivity uses id, user_nickname and head_img
 * for the IM login and profile. Every field is public and also has a getter and setter pair.
 */
package com.ixvera.matchmakernet.model;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {

    /**
     * MainActivity appends id to Constants.TENCENTID_PREFIX to form the IM user id; user_id is a
     * separate field.
     */
    public String id;
    public String user_id;
    /**
     * Sent as the "user_token" parameter and the "user-token" header; null or empty means no token
     * is sent.
     */
    public String user_token;
    public String user_name;
    /**
     * user_nickname and head_img are passed to the live room's setSelfProfile after the IM login.
     */
    public String user_nickname;
    public String head_img;
    public String mobile;
    /**
     * Int fields stay 0 when their key is absent from the JSON, so 0 cannot be told apart from a
     * missing value.
     */
    public int sex;
    public int vip;
    public int is_real;
    public int is_finish;
    public int is_lover;
    public int user_type;
    public int is_personality_recommendation;
    public String lastid;
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    public List<String> image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    public int getIs_lover() {
        return is_lover;
    }

    public void setIs_lover(int is_lover) {
        this.is_lover = is_lover;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getIs_personality_recommendation() {
        return is_personality_recommendation;
    }

    public void setIs_personality_recommendation(int is_personality_recommendation) {
        this.is_personality_recommendation = is_personality_recommendation;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
