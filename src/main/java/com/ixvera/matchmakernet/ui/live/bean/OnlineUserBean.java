/*
 * Holds a list of DataDTO member records plus a separate total; only the nested records implement
 * Serializable, so each can be Java-serialized on its own while the wrapper cannot.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.io.Serializable;
import java.util.List;

public class OnlineUserBean {
    private List<DataDTO> data;
    /**
     * total is an independent String; nothing ties it to data.size(), so the two can disagree.
     */
    private String total;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Implements Serializable with no explicit serialVersionUID, so the JVM derives one from the
     * class itself and adding, removing or retyping a field changes it.
     */
    public static class DataDTO implements Serializable {
        private String age;
        private String city;
        /**
         * has_gurad, is_banned, is_black, sex, user_id, vip and iShangmai are ints defaulting to
         * 0, so a record that never had one set reads 0 rather than null.
         */
        private int has_gurad;
        private String head_img;
        private int is_banned;
        private int is_black;
        /**
         * mike_status is a String while the other flags are ints, so compare it as text.
         */
        private String mike_status;
        private int sex;
        private String total_money;
        private int user_id;
        private String user_nickname;
        private int vip;
        private int iShangmai;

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

        public int getHas_gurad() {
            return has_gurad;
        }

        public void setHas_gurad(int has_gurad) {
            this.has_gurad = has_gurad;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public String getMike_status() {
            return mike_status;
        }

        public void setMike_status(String mike_status) {
            this.mike_status = mike_status;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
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

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        /**
         * Accessors are named getiShangmai and setiShangmai, following the field name as written;
         * callers must use these exact names.
         */
        public int getiShangmai() {
            return iShangmai;
        }

        public void setiShangmai(int iShangmai) {
            this.iShangmai = iShangmai;
        }
    }
}
