/*
 * Holds a list of posts under data, each with the poster's profile fields, text content, creation
 * time, a price, a mobile number and a list of image strings.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class TransactionListBeam {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Unlike the entries in FriendAndMarryListBean, this DataDTO is not Serializable, so it cannot
     * be put into a Bundle with putSerializable.
     */
    public static class DataDTO {
        private String address;
        private String age;
        private String content;
        /**
         * Kept as a string, so format or compare it only after parsing.
         */
        private String create_time;
        private String distance;
        private String head_img;
        private String id;
        /**
         * Null when never set, so check it before iterating or reading its size; an empty list and
         * a missing one differ.
         */
        private List<String> images;
        private int is_autonym;
        /**
         * These int flags read 0 when never set.
         */
        private int is_follow;
        private String mobile;
        /**
         * A string, so parse it before any arithmetic.
         */
        private String price;
        private int sex;
        private String user_id;
        private String user_nickname;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }
    }
}
