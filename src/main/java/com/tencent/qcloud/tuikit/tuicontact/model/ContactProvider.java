/*
 * Adds users to and removes them from the IM blacklist, one SDK call per id list, reporting the
 * result through an optional IUIKitCallback.
 */
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

import java.util.List;

public class ContactProvider {
    private static final String TAG = ContactProvider.class.getSimpleName();

    public void addToBlackList(List<String> idList, final IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().addToBlackList(idList, resultCallback(callback));
    }

    public void deleteFromBlackList(List<String> idList, final IUIKitCallback<Void> callback) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(idList, resultCallback(callback));
    }

    /**
     * Shared by both calls. The per-user results list is never read, so success always reports
     * null. An error passes this class's TAG with the code and description, and a null callback
     * drops the result.
     */
    private V2TIMValueCallback<List<V2TIMFriendOperationResult>> resultCallback(final IUIKitCallback<Void> callback) {
        return new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        };
    }
}
