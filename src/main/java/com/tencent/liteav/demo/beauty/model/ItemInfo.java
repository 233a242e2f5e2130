/*
 * One selectable beauty entry: a display name, a fixed type and an adjustable level.
 */
package com.tencent.liteav.demo.beauty.model;

public class ItemInfo {
    /**
     * Types 0 to 2 are beauty styles, and BeautyPanel.apply passes these values directly to
     * setBeautyStyle.
     */
    public static final int TYPE_SMOOTH = 0;
    public static final int TYPE_NATURE = 1;
    public static final int TYPE_PITU = 2;
    /**
     * White and ruddy each get their own level setter in BeautyPanel.apply rather than a style.
     */
    public static final int TYPE_WHITE = 3;
    public static final int TYPE_RUDDY = 4;

    private String itemName;
    private int itemType;
    private int itemLevel;

    public ItemInfo(String itemName, int itemType, int itemLevel) {
        this.itemName = itemName;
        this.itemType = itemType;
        this.itemLevel = itemLevel;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getItemLevel() {
        return itemLevel;
    }

    /**
     * Only the level can change; BeautyPanel writes the seek bar value here.
     */
    public void setItemLevel(int itemLevel) {
        this.itemLevel = itemLevel;
    }
}
