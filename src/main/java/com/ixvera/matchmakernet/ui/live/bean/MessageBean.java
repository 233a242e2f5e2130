/*
 * Holds one row of a live room's chat list: a display kind picked from the five int constants, the
 * sender's avatar URL and nickname, and the message itself as a Tencent IM message, a TUIKit
 * message bean, or both. Every field is set through a plain setter with no checks, so any
 * reference may still be null when read.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

/**
 * 说明: 直播间消息bean
 */
public class MessageBean {
    public static final int NOTMAL_TYPE=1;//普通item
    public static final int GIFT_TYPE=2;//礼物item
    public static final int ENTER_ROOM_TYPE=3;//用户进入item
    public static final int EXSIST_TYPE=4;//用户离开item
    public static final int OFFICIAL=5;//系统提示item
    /**
     * Public and also settable, yet nothing ties it to the constants above, so a value outside
     * 1..5 is stored as given and left for the list adapter to handle.
     */
    public int itemType;
    private  String faceurl;
    private  String nickname;

    private V2TIMMessage v2TIMMessage;


    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getItemType() {
        return itemType;
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
    }

    private TUIMessageBean messageBean;

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }
}
