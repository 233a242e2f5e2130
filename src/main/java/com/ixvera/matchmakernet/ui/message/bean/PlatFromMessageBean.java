/*
 * Data holder for platform messages. The outer object holds only a list named data. Each DataDTO
 * item holds an id, title, content, thumb and create_time, all strings with plain getters and
 * setters.
 */
package com.ixvera.matchmakernet.ui.message.bean;

import java.util.List;

public class PlatFromMessageBean {
    /**
     * Null until set; getData returns the stored reference as it is.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One platform message. Every field is a String, including id and create_time, so nothing is
     * parsed or checked here.
     */
    public static class DataDTO {
        private String content;
        private String create_time;
        private String id;
        private String thumb;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
