/*
 * Carries the details of one verification record. These are the ID card number, three idcard_
 * fields (front, reverse, hand), name, mobile, a reason text, a service phone, a woman_matchmaker
 * value and an int status. It only stores and returns values, and nothing here checks their format
 * or ties status to reason.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class AuthDetailBean {
    private String idcard_front;
    private String idcard_hand;
    private String idcard_no;
    private String idcard_reverse;
    private String mobile;
    private String name;
    private String reason;
    private String service_phone;
    /**
     * status is an int, so it reads 0 when never set, while every String field reads null. Code
     * branching on status cannot tell an unset value from a real 0.
     */
    private int status;
    private String woman_matchmaker;

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_hand() {
        return idcard_hand;
    }

    public void setIdcard_hand(String idcard_hand) {
        this.idcard_hand = idcard_hand;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getIdcard_reverse() {
        return idcard_reverse;
    }

    public void setIdcard_reverse(String idcard_reverse) {
        this.idcard_reverse = idcard_reverse;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWoman_matchmaker() {
        return woman_matchmaker;
    }

    public void setWoman_matchmaker(String woman_matchmaker) {
        this.woman_matchmaker = woman_matchmaker;
    }
}
