/*
 * Holds an id and a type_name, both strings, with no logic; a field that is never set reads back
 * as null.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class TransactionTypeBean {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
