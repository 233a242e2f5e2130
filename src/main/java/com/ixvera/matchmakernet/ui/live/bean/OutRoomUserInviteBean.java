/*
 * Models one page of a user list: the current page number, last page, page size, total count, and
 * the rows in data. The paging fields are boxed Integers, so each may be null and must be checked
 * before unboxing or comparing pages.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.util.List;

public class OutRoomUserInviteBean {

    private Integer current_page;
    private Integer last_page;
    private Integer per_page;
    private Integer total;
    private List<DataBean> data;



    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One user row. Each String getter and setter turns null into "", so a reader never gets null
     * back, even if a field was filled without the setter. sex and vip are primitive ints, so they
     * read 0 when never set.
     */
    public static class DataBean {

        private String age;
        private String birthday;
        private String head_img;
        private int sex;
        private String user_id;
        private String user_nickname;
        private int vip;
        /**
         * A fresh row starts at "-1", but setMike_status(null) stores "" rather than restoring
         * "-1". For example, calling setMike_status(null) and then getMike_status() returns "",
         * which is not "-1".
         */
        private String mike_status="-1";

        public String getAge() {
            return age==null?"":age;
        }

        public void setAge(String age) {
            this.age = age==null?"":age;
        }

        public String getBirthday() {
            return birthday==null?"":birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday==null?"":birthday;
        }

        public String getHead_img() {
            return head_img==null?"":head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img==null?"":head_img;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUser_id() {
            return user_id==null?"":user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id==null?"":user_id;
        }

        public String getUser_nickname() {
            return user_nickname==null?"":user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname==null?"":user_nickname;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getMike_status() {
            return mike_status==null?"":mike_status;
        }

        public void setMike_status(String mike_status) {
            this.mike_status = mike_status==null?"":mike_status;
        }
    }
}
