/*
 * Holds the two result callback shapes; TRTCLiveRoomImpl passes code 0 on success and an SDK or -1
 * code with a description otherwise.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model;

import java.util.List;

public class TRTCLiveRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }
}
