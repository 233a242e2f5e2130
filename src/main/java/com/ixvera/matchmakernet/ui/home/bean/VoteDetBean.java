/*
 * Gathers the detail of one voting activity into three parts: a single InfoDTO header, a list of
 * AwardsInfoDTO awards and a list of JoinListDTO entries. Each award holds GetAwardsListDTO rows,
 * and each entry holds its own GetTicketListDTO rows, so data is reached top-down, for example
 * getAwards_info().get(0).getGet_awards_list(). The classes only store and return values; apart
 * from nodata, no getter guards against null, so any list or string may be null and a chain like
 * that one fails if a level is missing.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class VoteDetBean {

    /**
     * The three top-level parts are independent fields; setting one does not touch the others, and
     * a list left unset stays null rather than empty.
     */
    private InfoDTO info;
    private List<AwardsInfoDTO> awards_info;
    private List<JoinListDTO> join_list;

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    public List<AwardsInfoDTO> getAwards_info() {
        return awards_info;
    }

    public void setAwards_info(List<AwardsInfoDTO> awards_info) {
        this.awards_info = awards_info;
    }

    public List<JoinListDTO> getJoin_list() {
        return join_list;
    }

    public void setJoin_list(List<JoinListDTO> join_list) {
        this.join_list = join_list;
    }

    /**
     * Header of the activity. Its voting_activity_id is a plain int with no link enforced to the
     * same-named field in the ticket rows.
     */
    public static class InfoDTO {

        private int voting_activity_id;
        /**
         * title, cover_image and explain are plain Strings that may be null.
         */
        private String title;
        private String cover_image;
        /**
         * start_time and end_time are kept as Strings, so any comparison of times needs parsing
         * first; status is an int whose values this class does not interpret.
         */
        private String start_time;
        private String end_time;
        private int status;
        private String explain;

        public int getVoting_activity_id() {
            return voting_activity_id;
        }

        public void setVoting_activity_id(int voting_activity_id) {
            this.voting_activity_id = voting_activity_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }

    /**
     * One award with its id, name and text, plus the rows listed under it.
     */
    public static class AwardsInfoDTO {

        private int awards_id;
        private String awards_name;
        /**
         * This String field shares the name awards_info with the outer class's List field; they
         * are different types at different levels, so getAwards_info() returns a String here but a
         * List on VoteDetBean.
         */
        private String awards_info;
        private List<GetAwardsListDTO> get_awards_list;

        public int getAwards_id() {
            return awards_id;
        }

        public void setAwards_id(int awards_id) {
            this.awards_id = awards_id;
        }

        public String getAwards_name() {
            return awards_name;
        }

        public void setAwards_name(String awards_name) {
            this.awards_name = awards_name;
        }

        public String getAwards_info() {
            return awards_info;
        }

        public void setAwards_info(String awards_info) {
            this.awards_info = awards_info;
        }

        public List<GetAwardsListDTO> getGet_awards_list() {
            return get_awards_list;
        }

        public void setGet_awards_list(List<GetAwardsListDTO> get_awards_list) {
            this.get_awards_list = get_awards_list;
        }

        /**
         * One row under an award: two users' nicknames and head images and a count in num, which
         * defaults to 0 when unset.
         */
        public static class GetAwardsListDTO {

            private String user_nickname1;
            private String head_img1;
            private String user_nickname2;
            private String head_img2;
            private int num;
            /**
             * nodata is the only field in this file whose accessors replace null with an empty
             * string, on write and on read, so getNodata() never returns null while the other
             * getters can.
             */
            private String nodata;

            public String getNodata() {
                return nodata == null ? "" : nodata;
            }

            public void setNodata(String nodata) {
                this.nodata = nodata == null ? "" : nodata;
            }

            public String getUser_nickname1() {
                return user_nickname1;
            }

            public void setUser_nickname1(String user_nickname1) {
                this.user_nickname1 = user_nickname1;
            }

            public String getHead_img1() {
                return head_img1;
            }

            public void setHead_img1(String head_img1) {
                this.head_img1 = head_img1;
            }

            public String getUser_nickname2() {
                return user_nickname2;
            }

            public void setUser_nickname2(String user_nickname2) {
                this.user_nickname2 = user_nickname2;
            }

            public String getHead_img2() {
                return head_img2;
            }

            public void setHead_img2(String head_img2) {
                this.head_img2 = head_img2;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    /**
     * One entry in the activity: the same fields as PersonalVoteDetailBean plus comment_count, but
     * a separate type, so converting between them means copying each field.
     */
    public static class JoinListDTO {

        private int join_log_id;
        private int user_id1;
        private int user_id2;
        /**
         * comment_count and view_num are ints that default to 0 when never set; nothing here keeps
         * them non-negative or updates them.
         */
        private int comment_count;
        private int view_num;
        private String create_time;
        private String user_nickname1;
        private String head_img1;
        private String user_nickname2;
        private String head_img2;
        /**
         * The setters for images and get_ticket_list keep the given list reference, so a caller
         * that later changes its list also changes this entry.
         */
        private List<String> images;
        private List<GetTicketListDTO> get_ticket_list;

        public int getJoin_log_id() {
            return join_log_id;
        }

        public void setJoin_log_id(int join_log_id) {
            this.join_log_id = join_log_id;
        }

        public int getUser_id1() {
            return user_id1;
        }

        public void setUser_id1(int user_id1) {
            this.user_id1 = user_id1;
        }

        public int getUser_id2() {
            return user_id2;
        }

        public void setUser_id2(int user_id2) {
            this.user_id2 = user_id2;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_nickname1() {
            return user_nickname1;
        }

        public void setUser_nickname1(String user_nickname1) {
            this.user_nickname1 = user_nickname1;
        }

        public String getHead_img1() {
            return head_img1;
        }

        public void setHead_img1(String head_img1) {
            this.head_img1 = head_img1;
        }

        public String getUser_nickname2() {
            return user_nickname2;
        }

        public void setUser_nickname2(String user_nickname2) {
            this.user_nickname2 = user_nickname2;
        }

        public String getHead_img2() {
            return head_img2;
        }

        public void setHead_img2(String head_img2) {
            this.head_img2 = head_img2;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public List<GetTicketListDTO> getGet_ticket_list() {
            return get_ticket_list;
        }

        public void setGet_ticket_list(List<GetTicketListDTO> get_ticket_list) {
            this.get_ticket_list = get_ticket_list;
        }

        /**
         * Ticket row for one entry, with the same fields as
         * PersonalVoteDetailBean.GetTicketListDTO but not the same type; its is_voting accessors
         * come before is_can_voting, which changes nothing at run time.
         */
        public static class GetTicketListDTO {

            private int voting_activity_id;
            private int join_log_id;
            /**
             * award_id here and awards_id in AwardsInfoDTO differ in spelling; nothing in this
             * file matches one against the other.
             */
            private int award_id;
            private int num;
            private String awards_name;
            /**
             * Both voting fields are int flags taken as given, with no range check; 0 is the value
             * if they are never set.
             */
            private int is_can_voting;
            private int is_voting;

            public int getVoting_activity_id() {
                return voting_activity_id;
            }

            public void setVoting_activity_id(int voting_activity_id) {
                this.voting_activity_id = voting_activity_id;
            }

            public int getJoin_log_id() {
                return join_log_id;
            }

            public void setJoin_log_id(int join_log_id) {
                this.join_log_id = join_log_id;
            }

            public int getAward_id() {
                return award_id;
            }

            public void setAward_id(int award_id) {
                this.award_id = award_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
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

            public int getIs_can_voting() {
                return is_can_voting;
            }

            public void setIs_can_voting(int is_can_voting) {
                this.is_can_voting = is_can_voting;
            }
        }
    }
}
