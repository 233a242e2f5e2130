/*
 * Holds a data list of users, each DataBean carrying profile strings, a position string and an int
 * status. Fields are private and reached only through getter and setter pairs whose names match
 * the snake_case field names, so a mapper that works on bean properties can fill them.
 */
package com.ixvera.matchmakernet.pop.bean;

import java.util.List;

public class OnTheMicFrameBean {
    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String age;
        private String city;
        private String head_img;
        /**
         * position is a string, so it has to be compared as text or parsed before any numeric use.
         */
        private String position;
        /**
         * sex and age are strings here, while UserInfo keeps sex as an int.
         */
        private String sex;
        /**
         * The only int field; it stays 0 when absent from the source data.
         */
        private int status;
        private String user_id;
        private String user_nickname;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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
    }
}
