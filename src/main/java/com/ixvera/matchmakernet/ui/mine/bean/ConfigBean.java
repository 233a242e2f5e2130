/*
 * Holds app configuration values. It carries the kefu string, rule and agreement texts, option
 * lists for nation, job, salary, height and mike_time, and apply_pirce. Only getNation guards
 * against null, returning an empty list. Every other getter returns its field as stored, so
 * callers must null-check those strings and lists.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

import java.util.ArrayList;
import java.util.List;

public class ConfigBean {
    private List<String> nation;

    public List<String> getNation() {
        // A fresh ArrayList is built on each call while nation is null, so anything added to that
        // returned list is not kept in the bean. Once setNation supplies a list, that same list is
        // returned.
        return nation == null ? new ArrayList<>() : nation;
    }

    public void setNation(List<String> nation) {
        this.nation = nation;
    }

    private String kefu;
    private String live_rule;
    private String gurad_rule;
    private String vip_rule;
    private String withdraw_rule;
    private String invate_rule;
    /**
     * Typed Object rather than String, so callers must check its runtime type before treating it
     * as text.
     */
    private Object cancel_rule;
    private String privacy_agreement;
    private String user_agreement;
    private List<String> job;
    /**
     * An Integer list, while job, salary, height and nation are String lists.
     */
    private List<Integer> mike_time;
    private List<String> salary;
    private List<String> height;
    /**
     * A primitive int, so it reads 0 when it is never set.
     */
    private int apply_pirce;

    public int getApply_pirce() {
        return apply_pirce;
    }

    public void setApply_pirce(int apply_pirce) {
        this.apply_pirce = apply_pirce;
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

    public List<String> getJob() {
        return job;
    }

    public void setJob(List<String> job) {
        this.job = job;
    }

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
}
