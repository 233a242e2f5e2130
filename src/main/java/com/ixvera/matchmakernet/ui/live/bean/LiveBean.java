/*
 * Holds a list of live-room entries, each a flat DataDTO record of strings, ints and one string
 * list with a getter and a setter per field and no other logic.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.util.List;

public class LiveBean {
    /**
     * Stays null until setData runs; getData hands back this same list object, so edits made
     * through the returned list change this bean as well.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be built and filled without an enclosing LiveBean instance.
     */
    public static class DataDTO {
        private String adds;
        private String age;
        private String city;
        private String description;
        private String head_img;
        /**
         * The int fields (id, sex, state, type, user_id, vip) read 0 when never set, so an unset
         * value cannot be told apart from a real 0; the String and List fields read null instead.
         */
        private int id;
        private String image;
        private int sex;
        private int state;
        private String title;
        private int type;
        private int user_id;
        /**
         * Stored and returned by reference with no copy and no null check, so callers must handle
         * a null list.
         */
        private List<String> user_list;
        private String user_nickname;
        /**
         * Kept as a String here, while RoomDetaiBean holds its user_num as an int, so moving the
         * value between the two needs a conversion.
         */
        private String user_num;
        private int vip;

        public String getAdds() {
            return adds;
        }

        public void setAdds(String adds) {
            this.adds = adds;
        }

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public List<String> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<String> user_list) {
            this.user_list = user_list;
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
