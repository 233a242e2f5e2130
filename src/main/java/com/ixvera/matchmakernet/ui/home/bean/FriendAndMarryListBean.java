/*
 * Holds a list of user entries under data, each carrying profile fields such as nickname, head
 * image, age, sex, distance and place, plus a user id and a room id. The entries are Serializable,
 * so each can be put whole into an Intent or a Bundle.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class FriendAndMarryListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * The flag fields is_autonym, is_follow, sex and vip are ints and read 0 when never set. Age
     * and distance are strings, so any numeric use must parse them first.
     */
    public static class DataDTO implements Serializable {
        private String address;
        private String age;
        private String distance;
        private String head_img;
        private int is_autonym;
        private int is_follow;
        private String place;
        private String room_id;
        private String user_id;
        private String user_nickname;
        private int sex;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_autonym() {
            return is_autonym;
        }

        public void setIs_autonym(int is_autonym) {
            this.is_autonym = is_autonym;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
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
    }
}
