/*
 * Plain holder for a gift's name and image, each read and written through its own getter and
 * setter with no checks.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class SystemGiftBean {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
