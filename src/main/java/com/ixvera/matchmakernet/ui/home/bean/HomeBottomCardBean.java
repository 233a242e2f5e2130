/*
 * Describes a user card with profile details, location, online and live state, a follow flag and
 * ids. SearchActivity receives lists of DataDTO, opens a profile with getId(), and rewrites
 * is_follow locally when the user follows or unfollows. The outer class has no fields of its own
 * and only scopes DataDTO.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.io.Serializable;

public class HomeBottomCardBean {

    /**
     * Serializable, so a card can be passed whole through an Intent or a Bundle.
     */
    public static class DataDTO implements Serializable {
        private String age;
        private String autograph;
        private String city;
        private String distance;
        private String head_img;
        /**
         * Height, like age, is a string, so parse it before comparing or sorting.
         */
        private String height;
        /**
         * Both id and user_id exist; SearchActivity uses id to open the profile and to send follow
         * requests.
         */
        private String id;
        private String image;
        /**
         * These int flags read 0 when never set, which cannot be told apart from an explicit 0.
         */
        private int is_cret;
        /**
         * SearchActivity sets this to 1 after a follow tap and to 0 after a confirmed unfollow,
         * before the server answers, so it shows the local action rather than a confirmed state.
         */
        private int is_follow;
        private int is_online;
        private int live_status;
        private String place_city;
        private String place_province;
        private String position;
        private String room_id;
        private String room_title;
        private int sex;
        private String title;
        private String user_id;
        private String user_nickname;
        private String user_num;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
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

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIs_cret() {
            return is_cret;
        }

        public void setIs_cret(int is_cret) {
            this.is_cret = is_cret;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getPlace_city() {
            return place_city;
        }

        public void setPlace_city(String place_city) {
            this.place_city = place_city;
        }

        public String getPlace_province() {
            return place_province;
        }

        public void setPlace_province(String place_province) {
            this.place_province = place_province;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_title() {
            return room_title;
        }

        public void setRoom_title(String room_title) {
            this.room_title = room_title;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
