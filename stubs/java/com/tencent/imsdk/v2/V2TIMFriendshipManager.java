// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        update(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        update(userIDList, false, callback);
    }

    private void update(List<String> userIDList, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (me == null) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Set<String> blocked = V2TIMManager.blackList(me);
            for (String userID : userIDList) {
                if (add) {
                    blocked.add(userID);
                } else {
                    blocked.remove(userID);
                }
                // Each ID is reported with result code 0 and no server check, while the Tencent
                // SDK sends the request to its server and returns each user's code.
                results.add(new V2TIMFriendOperationResult(userID, 0));
            }
        }
        V2TIMManager.ok(callback, results);
    }
}
