/*
 * Pairs a tag name with a select flag that starts false and changes only through setSelect.
 */
package com.ixvera.matchmakernet.ui.mine.bean;

public class AddressTagBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
