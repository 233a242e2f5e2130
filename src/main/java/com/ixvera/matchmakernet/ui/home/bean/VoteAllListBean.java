/*
 * Holds a list of vote entries, each pairing two users through numbered fields, along with images,
 * counts and a list of ticket rows. Counts such as comment_count and view_num are strings, so
 * arithmetic needs parsing first. Each ticket row repeats its entry's join_log_id and carries an
 * award id and name, an int is_voting and an int num. Nothing here validates or links the values;
 * every getter returns what was set.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class VoteAllListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as a string; turning it into a number, and handling text that is not one, is left
         * to the caller.
         */
        private String comment_count;
        private String create_time;
        /**
         * Ticket rows for this entry; null when never set.
         */
        private List<GetTicketListDTO> get_ticket_list;
        /**
         * The suffixes pair the fields: head_img1 goes with user_nickname1, and head_img2 with
         * user_nickname2.
         */
        private String head_img1;
        private String head_img2;
        /**
         * Image strings in list order; getImages returns this list object itself, not a copy.
         */
        private List<String> images;
        /**
         * Also present on each GetTicketListDTO, so a ticket row can be matched back to its entry
         * by comparing the two strings.
         */
        private String join_log_id;
        private String user_nickname1;
        private String user_nickname2;
        private String view_num;

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<GetTicketListDTO> getGet_ticket_list() {
            return get_ticket_list;
        }

        public void setGet_ticket_list(List<GetTicketListDTO> get_ticket_list) {
            this.get_ticket_list = get_ticket_list;
        }

        public String getHead_img1() {
            return head_img1;
        }

        public void setHead_img1(String head_img1) {
            this.head_img1 = head_img1;
        }

        public String getHead_img2() {
            return head_img2;
        }

        public void setHead_img2(String head_img2) {
            this.head_img2 = head_img2;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getJoin_log_id() {
            return join_log_id;
        }

        public void setJoin_log_id(String join_log_id) {
            this.join_log_id = join_log_id;
        }

        public String getUser_nickname1() {
            return user_nickname1;
        }

        public void setUser_nickname1(String user_nickname1) {
            this.user_nickname1 = user_nickname1;
        }

        public String getUser_nickname2() {
            return user_nickname2;
        }

        public void setUser_nickname2(String user_nickname2) {
            this.user_nickname2 = user_nickname2;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        /**
         * One row of the ticket list; its int fields read 0 when never set, which cannot be told
         * apart from a real 0.
         */
        public static class GetTicketListDTO {
            private String award_id;
            private String awards_name;
            /**
             * Stored as an int rather than a boolean, so values other than 0 and 1 are kept as
             * they come.
             */
            private int is_voting;
            private String join_log_id;
            private int num;

            public String getAward_id() {
                return award_id;
            }

            public void setAward_id(String award_id) {
                this.award_id = award_id;
            }

            public String getAwards_name() {
                return awards_name;
            }

            public void setAwards_name(String awards_name) {
                this.awards_name = awards_name;
            }

            public int getIs_voting() {
                return is_voting;
            }

            public void setIs_voting(int is_voting) {
                this.is_voting = is_voting;
            }

            public String getJoin_log_id() {
                return join_log_id;
            }

            public void setJoin_log_id(String join_log_id) {
                this.join_log_id = join_log_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
