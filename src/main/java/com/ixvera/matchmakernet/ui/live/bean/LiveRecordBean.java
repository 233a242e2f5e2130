/*
 * Holds a list of DataDTO records in which every field, including the ids, times and duration, is
 * a String with a plain getter and setter.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.util.List;

public class LiveRecordBean {
    /**
     * Null until setData is called; the getter returns the stored list itself rather than a copy.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * duration, start_time and end_time are kept as raw text; nothing here parses them or
         * checks that end_time follows start_time, so any arithmetic needs a conversion first.
         */
        private String duration;
        private String end_time;
        /**
         * id is a String in this record but an int in LiveBean.DataDTO, so comparing ids across
         * the two types needs a conversion.
         */
        private String id;
        private String image;
        private String room_id;
        private String start_time;
        private String title;
        private String user_num;
        private String video_url;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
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

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
    }
}
