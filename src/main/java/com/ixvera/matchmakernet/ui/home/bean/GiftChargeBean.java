/*
 * Holds one charge option as four String fields plus a selection flag. Every String accessor turns
 * null into an empty string, both when storing and when returning, so the getters never hand back
 * null.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class GiftChargeBean {

    private String add;
    private String name;
    private String id;
    private String firstMoney;
    /**
     * 是否选中 默认为false
     */
    private boolean isSelect;

    public String getAdd() {
        return add == null ? "" : add;
    }

    /**
     * Setters normalize on write, but a field that was never set is still null, which is why each
     * getter repeats the same null check.
     */
    public void setAdd(String add) {
        this.add = add == null ? "" : add;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getFirstMoney() {
        return firstMoney == null ? "" : firstMoney;
    }

    public void setFirstMoney(String firstMoney) {
        this.firstMoney = firstMoney == null ? "" : firstMoney;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
