/*
 * Describes one charge option: an int id, three amount Strings (money, add_money, send_money) and
 * an ifChose flag. The amounts stay as text, so any sum or comparison needs parsing first. ifChose
 * starts false and changes only through setIfChose.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class ChargeItemBean {
    private String add_money;
    private int id;
    private String money;
    private String send_money;
    private boolean ifChose;

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSend_money() {
        return send_money;
    }

    public void setSend_money(String send_money) {
        this.send_money = send_money;
    }

    public boolean isIfChose() {
        return ifChose;
    }

    public void setIfChose(boolean ifChose) {
        this.ifChose = ifChose;
    }
}
