/*
 * Plain public-field holders passed between the room, its callers and the delegate; fields stay
 * null or 0 until filled.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model;

public class TRTCLiveRoomDef {
    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    public static class TRTCLiveRoomInfo {
        public int roomStatus;
        public int memberCount;
    }

    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
