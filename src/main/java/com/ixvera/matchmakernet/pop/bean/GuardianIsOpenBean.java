/*
 * Holds two strings, gurad_last_time and instruct, exposed through getter and setter pairs named
 * after the fields.
 */
package com.ixvera.matchmakernet.pop.bean;

public class GuardianIsOpenBean {
    private String gurad_last_time;
    private String instruct;

    public String getGurad_last_time() {
        return gurad_last_time;
    }

    public void setGurad_last_time(String gurad_last_time) {
        this.gurad_last_time = gurad_last_time;
    }

    public String getInstruct() {
        return instruct;
    }

    public void setInstruct(String instruct) {
        this.instruct = instruct;
    }
}
