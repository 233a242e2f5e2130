/*
 * Only the nested DataInfo class holds data. The outer class has no fields or methods and acts as
 * a namespace, so records are typed as FeedbackRecordsBean.DataInfo.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.List;

public class FeedbackRecordsBean {

    public static class DataInfo {
        private String body;
        private String contact;
        private String create_time;
        private String head_img;
        /**
         * is_replay is an int and reads 0 when unset; the reply text is held separately in replay
         * and stays null until set.
         */
        private int is_replay;
        private String replay;
        /**
         * The list is stored by reference and is null until set, so code iterating it has to check
         * for null first.
         */
        private List<String> thumb;
        private String type;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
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

        public int getIs_replay() {
            return is_replay;
        }

        public void setIs_replay(int is_replay) {
            this.is_replay = is_replay;
        }

        public String getReplay() {
            return replay;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
