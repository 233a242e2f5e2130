/*
 * Data holders passed between the UI and the voice room. RoomParam configures a new room, RoomInfo
 * reports its name and member count, SeatInfo describes one seat slot and UserInfo describes one
 * member.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.voice;

public class TRTCVoiceRoomDef {
    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        public boolean needRequest;
        public int seatCount;
    }

    public static class RoomInfo {
        public String roomId;
        public String roomName;
        public int memberCount;
    }

    public static class SeatInfo {
        /**
         * A null userId marks an empty seat in the seat lists the room reports.
         */
        public String userId;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
