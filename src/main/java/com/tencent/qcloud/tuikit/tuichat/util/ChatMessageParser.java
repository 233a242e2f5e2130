/*
 * Turns IM messages into chat beans chosen by element type; parseMessageList applies this to a
 * whole list and keeps the input order.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {

    /**
     * Custom payloads are all read as gifts; GiftMessageBean shows the unsupported text for any
     * other payload. Element types the chat cannot show give null.
     */
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        // A null message gives null rather than a bean.
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean bean;
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = new GiftMessageBean();
                break;
            default:
                // Any other element type, such as sound or file, has no bean and is dropped.
                return null;
        }
        // Setting the message runs the bean's onProcessMessage, so its fields are filled before it
        // is returned.
        bean.setV2TIMMessage(v2TIMMessage);
        return bean;
    }

    /**
     * Never returns null: null or empty input gives an empty list, and unsupported messages are
     * skipped, so five messages with one unsupported give four beans.
     */
    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> v2TIMMessages) {
        List<TUIMessageBean> list = new ArrayList<>();
        if (v2TIMMessages == null) {
            return list;
        }
        for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
            TUIMessageBean bean = parseMessage(v2TIMMessage);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }
}
