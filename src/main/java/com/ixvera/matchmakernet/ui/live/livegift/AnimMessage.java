/*
 * Bundles the four values one gift banner needs; LPAnimationManager.createItem reads them to build
 * the banner, and the setters still allow changes after construction.
 */
package com.ixvera.matchmakernet.ui.live.livegift;

public class AnimMessage {
    private String userName;
    private String giftImgUrl;
    private int giftNum;
    private String giftName;

    /**
     * Stores the arguments without checks; giftNum is later shown as "x" followed by the number,
     * so 3 appears as x3.
     */
    public AnimMessage(String userName, String giftImgUrl, int giftNum, String giftName) {
        this.userName = userName;
        this.giftImgUrl = giftImgUrl;
        this.giftNum = giftNum;
        this.giftName = giftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
