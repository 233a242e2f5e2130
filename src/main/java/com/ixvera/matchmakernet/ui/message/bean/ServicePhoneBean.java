/*
 * Holds a single phone string with a getter and setter.
 */
package com.ixvera.matchmakernet.ui.message.bean;

public class ServicePhoneBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
