/*
 * Holds a list of video entries under data, each a cover image string and a video string; data and
 * both strings are null until set.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class PersonPageVideoBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String cover_image;
        private String video;

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
