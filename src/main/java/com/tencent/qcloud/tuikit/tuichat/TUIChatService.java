/*
 * The chat module's service endpoint, reached through TUICore.callService under SERVICE_NAME.
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.Map;

public class TUIChatService {
    public static final String SERVICE_NAME = "TUIChatService";

    public static Context getAppContext() {
        return TUICore.getAppContext();
    }

    /**
     * "getDisplayString" turns the "v2TIMMessage" parameter into the text a list shows for it.
     */
    public static Object onCall(String method, Map<String, Object> param) {
        // Any other method name, or a null map, returns null.
        if ("getDisplayString".equals(method) && param != null) {
            // The map value must be a V2TIMMessage or null; any other type fails the cast with
            // ClassCastException.
            TUIMessageBean bean = ChatMessageParser.parseMessage((V2TIMMessage) param.get("v2TIMMessage"));
            // A message the parser cannot turn into a bean gives null instead of text.
            return bean == null ? null : bean.onGetDisplayString();
        }
        return null;
    }
}
