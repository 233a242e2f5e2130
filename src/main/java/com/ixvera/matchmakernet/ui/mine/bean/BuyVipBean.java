/*
 * Data holder for a VIP purchase record: aid, product id, the payable amount as a string, the
 * creation time and a name, each with a getter and setter. Its getters return the fields as
 * stored, so a null string stays null.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class BuyVipBean {

    private int aid;
    private int product_id;
    private String payable_money;
    private String create_time;
    private String name;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
