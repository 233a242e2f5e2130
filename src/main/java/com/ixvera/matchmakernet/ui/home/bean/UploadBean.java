/*
 * Pairs a path string with an int type, both given to the constructor and changeable later through
 * the setters.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class UploadBean {
    private String path;
    private int type;

    /**
     * This is the only constructor, so every instance starts with both values supplied; a null
     * path is stored as it is.
     */
    public UploadBean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
