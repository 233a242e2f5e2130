/*
 * Holds a list of activity entries under data, each with a city, cover image, id, status, time and
 * title; data is null until set.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class ActivityBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One activity entry: status is an int that reads 0 when it is never set, while the string
     * fields stay null.
     */
    public static class DataDTO {
        private String city;
        private String cover_image;
        private String id;
        private int status;
        private String time;
        private String title;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
