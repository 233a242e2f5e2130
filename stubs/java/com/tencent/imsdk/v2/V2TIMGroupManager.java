// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            if (V2TIMManager.getInstance().getLoginUser() == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String userID : V2TIMManager.members(groupID)) {
                V2TIMUserFullInfo info = V2TIMManager.profile(userID);
                list.add(new V2TIMGroupMemberFullInfo(userID, info.nickName, info.faceUrl));
            }
        }
        V2TIMManager.ok(callback, new V2TIMGroupMemberInfoResult(list));
    }
}
