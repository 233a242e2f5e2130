/*
 * Holds a group of text values and option lists, mostly strings, as private fields with one getter
 * and one setter each. Every field starts null. Setters store what they receive and getters hand
 * it back unchanged, with no checks, copies or defaults, so callers must handle nulls themselves.
 */
package com.ixvera.matchmakernet.pop.bean;

import java.util.List;

public class ApplyForLianmaiBean {

    private String invate_rule;
    /**
     * Typed as Object, unlike the other rule fields, so its value can be of any type and callers
     * must check it before casting.
     */
    private Object cancel_rule;
    private String live_rule;
    private String gurad_rule;
    private String vip_rule;
    private String user_agreement;
    private String privacy_agreement;
    private String withdraw_rule;
    private List<String> job;
    private List<String> salary;
    private List<String> height;
    private String kefu;
    /**
     * The price is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String apply_pirce;
    /**
     * The only list of Integer; every other list here holds String values.
     */
    private List<Integer> mike_time;
    private List<String> pkend;

    public List<String> getJob() {
        return job;
    }

    public void setJob(List<String> job) {
        this.job = job;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's list.
     */
    public List<Integer> getMike_time() {
        return mike_time;
    }

    public void setMike_time(List<Integer> mike_time) {
        this.mike_time = mike_time;
    }

    public List<String> getSalary() {
        return salary;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }

    public List<String> getHeight() {
        return height;
    }

    public void setHeight(List<String> height) {
        this.height = height;
    }

    public String getKefu() {
        return kefu;
    }

    public void setKefu(String kefu) {
        this.kefu = kefu;
    }

    public String getLive_rule() {
        return live_rule;
    }

    public void setLive_rule(String live_rule) {
        this.live_rule = live_rule;
    }

    public String getGurad_rule() {
        return gurad_rule;
    }

    public void setGurad_rule(String gurad_rule) {
        this.gurad_rule = gurad_rule;
    }

    public String getVip_rule() {
        return vip_rule;
    }

    public void setVip_rule(String vip_rule) {
        this.vip_rule = vip_rule;
    }

    public String getWithdraw_rule() {
        return withdraw_rule;
    }

    public void setWithdraw_rule(String withdraw_rule) {
        this.withdraw_rule = withdraw_rule;
    }

    public String getInvate_rule() {
        return invate_rule;
    }

    public void setInvate_rule(String invate_rule) {
        this.invate_rule = invate_rule;
    }

    public Object getCancel_rule() {
        return cancel_rule;
    }

    public void setCancel_rule(Object cancel_rule) {
        this.cancel_rule = cancel_rule;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getApply_pirce() {
        return apply_pirce;
    }

    public void setApply_pirce(String apply_pirce) {
        this.apply_pirce = apply_pirce;
    }

    public List<String> getPkend() {
        return pkend;
    }

    public void setPkend(List<String> pkend) {
        this.pkend = pkend;
    }
}
