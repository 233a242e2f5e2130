/*
 * Carries a user's balance figures, withdrawal threshold and payout account details as plain
 * fields with getters and setters. Nothing is checked or normalized: unlike GiftChargeBean, every
 * String getter here can return null, so callers must guard before parsing or displaying a value.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class MyDiamondBean {

    private String wx_account;
    private String qrcode;
    /**
     * low_withdraw_money is text and low_withdraw is an int; no code here ties them together, so
     * setting one leaves the other as it was.
     */
    private String low_withdraw_money;
    private int low_withdraw;
    /**
     * The amount fields are Strings, so any sum or comparison must first parse them and cope with
     * null or non-numeric text.
     */
    private String money;
    private String user_money;
    private String total_consumption_money;
    private String diamond;
    private String account;
    private String true_name;

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getLow_withdraw_money() {
        return low_withdraw_money;
    }

    public void setLow_withdraw_money(String low_withdraw_money) {
        this.low_withdraw_money = low_withdraw_money;
    }

    public int getLow_withdraw() {
        return low_withdraw;
    }

    public void setLow_withdraw(int low_withdraw) {
        this.low_withdraw = low_withdraw;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
