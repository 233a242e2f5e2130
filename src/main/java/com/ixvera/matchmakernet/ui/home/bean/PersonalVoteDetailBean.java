/*
 * Describes one vote entry for two users, each with an id, a nickname and a head image, plus a
 * view count, images, a creation time and a list of ticket rows. The entry data sits in the outer
 * class and each ticket row is a GetTicketListDTO. No method computes or validates anything, so
 * every value is exactly what a setter stored.
 */
package com.ixvera.matchmakernet.ui.home.bean;

import java.util.List;

public class PersonalVoteDetailBean {

    /**
     * Ids and counts are primitives, so an entry that never had them set reports 0 rather than
     * null.
     */
    private int join_log_id;
    private int user_id1;
    private int user_id2;
    private int view_num;
    private List<String> images;
    /**
     * create_time stays a raw String; no parsing or format check is done here.
     */
    private String create_time;
    private String user_nickname1;
    private String head_img1;
    private String user_nickname2;
    private String head_img2;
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

    /**
     * The setter keeps the list reference it is given rather than a copy, so later changes to that
     * list show through this bean, and a null list stays null.
     */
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

    public List<GetTicketListDTO> getGet_ticket_list() {
        return get_ticket_list;
    }

    public void setGet_ticket_list(List<GetTicketListDTO> get_ticket_list) {
        this.get_ticket_list = get_ticket_list;
    }

    /**
     * Static nested, so instances exist without an outer bean. It has the same fields as
     * VoteDetBean.JoinListDTO.GetTicketListDTO but is a separate type, so moving data between the
     * two needs a field-by-field copy.
     */
    public static class GetTicketListDTO {
        private int voting_activity_id;
        private int join_log_id;
        private int award_id;
        private int num;
        private String awards_name;
        /**
         * is_can_voting and is_voting are int flags; the class gives no meaning to any value and
         * accepts anything, including negatives.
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

        public int getIs_can_voting() {
            return is_can_voting;
        }

        public void setIs_can_voting(int is_can_voting) {
            this.is_can_voting = is_can_voting;
        }

        public int getIs_voting() {
            return is_voting;
        }

        public void setIs_voting(int is_voting) {
            this.is_voting = is_voting;
        }
    }
}
