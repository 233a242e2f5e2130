/*
 * Data holder for prize messages: a list named data of DataDTO items. Each item carries an id,
 * content, create_time and an int activity_id. It also holds two nested objects: ActivityInfoDTO
 * with content, image and video_img, and FromUserInfoDTO with head_img and user_nickname. Getters
 * return the stored references as they are, so the list and the nested objects stay null until
 * set.
 */
package com.ixvera.matchmakernet.ui.message.bean;

import java.util.List;

public class PrizeMessageBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One prize message. activity_id is an int and reads as 0 when never set, while id stays a
     * String.
     */
    public static class DataDTO {
        private int activity_id;
        /**
         * The related activity's content and images; null unless set.
         */
        private ActivityInfoDTO activity_info;
        private String content;
        private String create_time;
        /**
         * The sender of the message, holding avatar and nickname strings.
         */
        private FromUserInfoDTO from_user_info;
        private String id;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public ActivityInfoDTO getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoDTO activity_info) {
            this.activity_info = activity_info;
        }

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

        public FromUserInfoDTO getFrom_user_info() {
            return from_user_info;
        }

        public void setFrom_user_info(FromUserInfoDTO from_user_info) {
            this.from_user_info = from_user_info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Activity details as three plain strings: text content, an image and a video_img.
         */
        public static class ActivityInfoDTO {
            private String content;
            private String image;
            private String video_img;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }
        }

        /**
         * Sender details: head_img and user_nickname, both strings with no checks.
         */
        public static class FromUserInfoDTO {
            private String head_img;
            private String user_nickname;

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }
    }
}
