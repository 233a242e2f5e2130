/*
 * Wraps a list of photo entries, each holding an id and an image string; data stays null until
 * set, so callers must check it before iterating.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class UserPhotoBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class DataDTO {
        private String id;
        private String image;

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
    }
}
