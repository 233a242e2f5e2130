/*
 * Data holder for a comment on an activity together with its nested replies. The top-level comment
 * carries author profile fields, text and time, while child holds reply entries that keep only the
 * text and the author's nickname. All accessors pass values through unchanged.
 */
package com.ixvera.matchmakernet.ui.circle.bean;

import java.util.List;

public class CommentBean {
    private int activity_id;
    private String age;
    /**
     * child is stored by reference and is null until set, so code that lists replies must check
     * for null before iterating.
     */
    private List<ChildBean> child;
    private String content;
    private String head_img;
    /**
     * id is a String here although activity_id is an int, so matching a comment to its activity
     * compares values of different types.
     */
    private String id;
    private int sex;
    private String time;
    private String user_nickname;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    /**
     * Static nested class, so a reply object can be created without an enclosing CommentBean
     * instance.
     */
    public static class ChildBean {
        private String content;
        private String user_nickname;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
