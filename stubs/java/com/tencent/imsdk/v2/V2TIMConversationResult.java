// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList;

    V2TIMConversationResult(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
