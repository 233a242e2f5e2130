/*
 * Holds a list of vote activity entries; each has an int id and status, a title and cover_image,
 * and start_time and end_time as strings.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class VoteActivityListBean {
    /**
     * Null until set, so callers check it before iterating.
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
         * Int fields read 0 when never set, so a missing value cannot be told apart from a real 0.
         */
        private int id;
        private String cover_image;
        /**
         * Both times are plain strings; comparing or formatting them is left to callers.
         */
        private String end_time;
        private String start_time;
        private int status;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
