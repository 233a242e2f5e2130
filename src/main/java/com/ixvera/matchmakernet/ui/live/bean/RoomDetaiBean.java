/*
 * Carries one room's details as a Serializable object graph: top-level fields, an optional
 * PkInfoBean that itself holds two PkUserBean values, and a list of UserListDTO entries. Every
 * nested type also implements Serializable, which Java serialization needs because each is
 * reachable through a non-transient field; none declares a serialVersionUID, so the JVM computes
 * one from the class and changing the fields breaks reading data written with the old shape.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.io.Serializable;
import java.util.List;

public class RoomDetaiBean implements Serializable {
    private String age;
    private String city;
    /**
     * follow_num, gift_num and like_num are Strings while user_num below is an int, so counts from
     * this bean need parsing before arithmetic.
     */
    private String follow_num;
    private String gift_num;
    /**
     * has_gurad, is_follow, is_give, lm_status and state are ints that read 0 when never set.
     */
    private int has_gurad;
    private String head_img;
    /**
     * id, pk_id and room_log_id are Strings while user_id is an int, so comparing with ids held
     * elsewhere may need a conversion.
     */
    private String id;
    private String image;
    private int is_follow;
    private int is_give;
    private String like_num;
    private int lm_status;
    private String pk_id;
    /**
     * Null when never set; callers must check it before reading any of its fields.
     */
    private PkInfoBean pk_info;
    private String place_city;
    /**
     * price is kept as text; nothing here parses or validates it.
     */
    private String price;
    private String room_log_id;
    private int state;
    private String title;
    private int user_id;
    /**
     * Declared as List, so whether the bean serializes depends on the runtime list class also
     * being Serializable, as ArrayList is.
     */
    private List<UserListDTO> user_list;
    private String user_nickname;
    /**
     * An int here, unlike the String user_num in LiveBean.DataDTO and LiveRecordBean.DataDTO, so
     * copying between them needs a conversion.
     */
    private int user_num;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public int getHas_gurad() {
        return has_gurad;
    }

    public void setHas_gurad(int has_gurad) {
        this.has_gurad = has_gurad;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_give() {
        return is_give;
    }

    public void setIs_give(int is_give) {
        this.is_give = is_give;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getLm_status() {
        return lm_status;
    }

    public void setLm_status(int lm_status) {
        this.lm_status = lm_status;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public PkInfoBean getPk_info() {
        return pk_info;
    }

    public void setPk_info(PkInfoBean pk_info) {
        this.pk_info = pk_info;
    }

    public String getPlace_city() {
        return place_city;
    }

    public void setPlace_city(String place_city) {
        this.place_city = place_city;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRoom_log_id() {
        return room_log_id;
    }

    public void setRoom_log_id(String room_log_id) {
        this.room_log_id = room_log_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public List<UserListDTO> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListDTO> user_list) {
        this.user_list = user_list;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    /**
     * Static nested and Serializable, so it travels inside a serialized RoomDetaiBean without
     * needing an outer instance.
     */
    public static class PkInfoBean implements Serializable {
        /**
         * pk_end_time is a long and pk_time an int; nothing here relates the two or states their
         * units, so check the producer before doing arithmetic with them.
         */
        private long pk_end_time;
        private String pk_room_id;
        /**
         * Both coin values are doubles, so comparing them for equality is subject to
         * floating-point rounding.
         */
        private double pk_room_id_coin;
        private int pk_time;
        /**
         * pk_user and user share the PkUserBean type; each may be null independently of the other.
         */
        private PkUserBean pk_user;
        private String room_id;
        private double room_id_coin;
        private PkUserBean user;

        public long getPk_end_time() {
            return pk_end_time;
        }

        public void setPk_end_time(long pk_end_time) {
            this.pk_end_time = pk_end_time;
        }

        public String getPk_room_id() {
            return pk_room_id;
        }

        public void setPk_room_id(String pk_room_id) {
            this.pk_room_id = pk_room_id;
        }

        public double getPk_room_id_coin() {
            return pk_room_id_coin;
        }

        public void setPk_room_id_coin(double pk_room_id_coin) {
            this.pk_room_id_coin = pk_room_id_coin;
        }

        public int getPk_time() {
            return pk_time;
        }

        public void setPk_time(int pk_time) {
            this.pk_time = pk_time;
        }

        public PkUserBean getPk_user() {
            return pk_user;
        }

        public void setPk_user(PkUserBean pk_user) {
            this.pk_user = pk_user;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public double getRoom_id_coin() {
            return room_id_coin;
        }

        public void setRoom_id_coin(double room_id_coin) {
            this.room_id_coin = room_id_coin;
        }

        public PkUserBean getUser() {
            return user;
        }

        public void setUser(PkUserBean user) {
            this.user = user;
        }
    }

    /**
     * Minimal Serializable pair of a String id and a head_img, used for both user fields of
     * PkInfoBean.
     */
    public static class PkUserBean implements Serializable {
        private String head_img;
        private String id;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One entry of user_list; position, sex and user_id are ints that read 0 when unset,
     * indistinguishable from an explicit 0.
     */
    public static class UserListDTO implements Serializable {
        private String head_img;
        /**
         * Nothing here enforces unique positions across entries of the same list.
         */
        private int position;
        private int sex;
        private int user_id;
        private String user_nickname;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
