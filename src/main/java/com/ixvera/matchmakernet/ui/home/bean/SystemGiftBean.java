/*
 * Describes a gift with an id, a name, two image strings, a coin value, a count and a select flag.
 */
package com.ixvera.matchmakernet.ui.home.bean;

public class SystemGiftBean {
    /**
     * coin and count are strings, so parse them before adding or comparing amounts.
     */
    private String coin;
    private String count;
    private String id;
    private String image;
    private String images;
    private String name;
    /**
     * Defaults to false and changes only through setSelect.
     */
    private boolean select;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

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
