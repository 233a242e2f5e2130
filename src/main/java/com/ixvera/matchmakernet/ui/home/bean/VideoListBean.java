/*
 * Holds a list of video entries, each with cover_image, create_time, title and video, all kept as
 * strings with no parsing or checks.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class VideoListBean {
    /**
     * Null until setData runs; the getter returns this same list object, so any change made
     * through it shows here too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cover_image;
        /**
         * The time is kept as text, so any sorting or formatting is up to the caller.
         */
        private String create_time;
        private String title;
        private String video;

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
