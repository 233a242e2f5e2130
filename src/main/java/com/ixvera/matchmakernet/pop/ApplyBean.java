/*
 * A plain holder pairing a string value with a select flag that defaults to false.
 */
package com.ixvera.matchmakernet.pop;

public class ApplyBean {
    private String value;
    private boolean select;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
