// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2), a cloud service (the served 5.1 lacks called members): in-process, only the members the app calls.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state lives in static in-process collections. It is lost when the process ends and is shared
 * by every user who logs in on this device, unlike the service, which keeps it on its servers.
 */
public class V2TIMManager {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_IN_BLACKLIST = 20007;
    static final Object LOCK = new Object();
    static final List<V2TIMMessage> messages = new ArrayList<>();
    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    static final Map<String, Set<String>> groupMembers = new HashMap<>();
    static final Map<String, Long> readSeq = new HashMap<>();
    static final Map<String, Set<String>> blackLists = new HashMap<>();
    static final Set<String> pinned = new LinkedHashSet<>();
    static final Map<String, Long> deletedSeq = new HashMap<>();
    static long seq;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /**
     * userSig is ignored and any userID is accepted, unlike the service, which checks the
     * signature and fails login on a bad one.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (LOCK) {
            loginUser = userID;
            profile(userID);
        }
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (LOCK) {
            loginUser = null;
        }
        ok(callback);
    }

    public String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGE_MANAGER.send(MESSAGE_MANAGER.createCustomMessage(customData), userID, null, false, callback);
    }

    /**
     * The priority argument is ignored here.
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGE_MANAGER.send(MESSAGE_MANAGER.createCustomMessage(customData), null, groupID, false, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return MESSAGE_MANAGER.send(MESSAGE_MANAGER.createTextMessage(text), null, groupID, false, callback);
    }

    /**
     * groupType and groupName are not kept; only the member set is.
     */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String id;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            id = TextUtils.isEmpty(groupID) ? "@TGS#" + (++seq) : groupID;
            members(id).add(loginUser);
        }
        ok(callback, id);
    }

    /**
     * Any ID is joined, and its member set is created even if no group was created, unlike the
     * service, which rejects unknown groups. The message argument is ignored.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            members(groupID).add(loginUser);
        }
        ok(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            members(groupID).remove(loginUser);
        }
        ok(callback);
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            groupMembers.remove(groupID);
        }
        ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            for (String userID : userIDList) {
                V2TIMUserFullInfo stored = profile(userID);
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.userID = userID;
                info.nickName = stored.nickName;
                info.faceUrl = stored.faceUrl;
                result.add(info);
            }
        }
        ok(callback, result);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo stored = profile(loginUser);
            if (info.nickName != null) {
                stored.nickName = info.nickName;
            }
            if (info.faceUrl != null) {
                stored.faceUrl = info.faceUrl;
            }
        }
        ok(callback);
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            info.nickName = "";
            info.faceUrl = "";
            profiles.put(userID, info);
        }
        return info;
    }

    static Set<String> members(String groupID) {
        Set<String> set = groupMembers.get(groupID);
        if (set == null) {
            set = new LinkedHashSet<>();
            groupMembers.put(groupID, set);
        }
        return set;
    }

    static Set<String> blackList(String userID) {
        Set<String> set = blackLists.get(userID);
        if (set == null) {
            set = new LinkedHashSet<>();
            blackLists.put(userID, set);
        }
        return set;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void ok(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    static void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }

    static <T> void ok(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    static void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, desc);
                }
            });
        }
    }
}
