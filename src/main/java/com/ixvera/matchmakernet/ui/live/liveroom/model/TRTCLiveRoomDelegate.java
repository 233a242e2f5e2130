/*
 * Receives room events from TRTCLiveRoomImpl: errors, member-count and status changes, anchors and
 * audiences entering or leaving, room destruction, PK requests and PK end, and room text or custom
 * messages.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model;

public interface TRTCLiveRoomDelegate {
    void onError(int code, String message);

    void onWarning(int code, String message);

    void onDebugLog(String message);

    /**
     * Fired after each member-list refresh, with memberCount from that list and roomStatus from
     * TRTCLiveRoomImpl.roomStatus.
     */
    void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

    void onRoomDestroy(String roomId);

    void onAnchorEnter(String userId);

    void onAnchorExit(String userId);

    void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout);

    void onAudienceRequestJoinAnchorTimeout(String userId);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout);

    void onAnchorRequestRoomPKTimeout(String userId);

    void onQuitRoomPK();

    void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo);
}
