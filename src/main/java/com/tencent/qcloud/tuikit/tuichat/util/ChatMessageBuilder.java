/*
 * Builds outgoing messages by creating an IM message through the message manager and passing it to
 * ChatMessageParser. Each result is therefore the same bean type and set up the same way as a
 * received message of that element type.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class ChatMessageBuilder {

    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildImageMessage(Uri uri) {
        // The URI's path is used as the image file path.
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(uri.getPath()));
    }

    /**
     * The IM stand-in's custom element carries only the data, so description and extension are
     * not kept.
     */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
    }
}
