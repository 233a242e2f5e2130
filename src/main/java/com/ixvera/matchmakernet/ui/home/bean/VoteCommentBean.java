/*
 * Holds a list of comments plus a separate total string; total is not derived from data, so the
 * two can differ, for example a total of "25" while data holds 10 items.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class VoteCommentBean {
    private List<DataDTO> data;
    /**
     * A string, so comparing it with data.size() needs integer parsing first.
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
     * One comment with its author details: user_id, user_nickname, head_img, age as text and sex
     * as an int.
     */
    public static class DataDTO {
        /**
         * Age is text, not a number.
         */
        private String age;
        private String comment_content;
        private String create_time;
        private String head_img;
        /**
         * Int, so it reads 0 when never set, the same as an explicit 0.
         */
        private int sex;
        private String user_nickname;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
