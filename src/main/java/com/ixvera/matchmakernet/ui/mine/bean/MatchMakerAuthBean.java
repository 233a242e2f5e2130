/*
 * Carries identity verification data: auth type, ID number, name, the front, reverse and hand-held
 * ID photo values, and a reset flag. Each getter returns "" for null, and each setter stores "" in
 * place of null. Because it is Serializable, an instance can be written with Java serialization or
 * passed as a Serializable extra.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.io.Serializable;

public class MatchMakerAuthBean implements Serializable {

    /**
     * Every field except idcard_reverse is public, so code can assign null to them directly and
     * bypass the setters. The getters still return "" in that case.
     */
    public String auth_type;
    public String idcard_no;
    public String name;
    public String idcard_front;
    /**
     * The only private field, reachable just through its accessors.
     */
    private String idcard_reverse;
    public String idcard_hand;
    public String is_reset;

    public String getIs_reset() {
        return is_reset == null?"":is_reset;
    }

    public void setIs_reset(String is_reset) {
        this.is_reset = is_reset == null?"":is_reset;
    }

    public String getAuth_type() {
        return auth_type == null ? "" : auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type == null ? "" : auth_type;
    }

    public String getIdcard_no() {
        return idcard_no == null ? "" : idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no == null ? "" : idcard_no;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getIdcard_front() {
        return idcard_front == null ? "" : idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front == null ? "" : idcard_front;
    }

    public String getIdcard_reverse() {
        return idcard_reverse == null ? "" : idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse == null ? "" : idcard_reverse;
    }

    public String getIdcard_hand() {
        return idcard_hand == null ? "" : idcard_hand;
    }

    public void setIdcard_hand(String idcard_hand) {
        this.idcard_hand = idcard_hand == null ? "" : idcard_hand;
    }
}
