/*
 * Base of the chat message models: it wraps one IM message plus a free extra string. Setting the
 * message runs the subclass hook that derives the subclass's own fields. Type, sender side and
 * avatar URL are read straight from the wrapped message, so these getters need setV2TIMMessage to
 * have run first.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
        // The field is stored before the hook runs, so getV2TIMMessage already returns the new
        // message while a subclass processes it.
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    /**
     * The IM element type: 1 text, 2 custom, 3 image.
     */
    public int getMsgType() {
        return v2TIMMessage.getElemType();
    }

    /**
     * A message not sent yet has no sender and is the user's own.
     */
    public boolean isSelf() {
        return v2TIMMessage.getSender() == null || v2TIMMessage.isSelf();
    }

    public String getFaceUrl() {
        return v2TIMMessage.getFaceUrl();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();
}
