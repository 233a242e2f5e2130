/*
 * Declares the live-room operations the UI calls (login and profile, create, enter, exit and
 * destroy, camera preview, publishing, remote playback, cross-room PK and audio control), with
 * results returned through TRTCLiveRoomCallback and events through a TRTCLiveRoomDelegate.
 * sharedInstance hands out the TRTCLiveRoomImpl singleton, where login must succeed before
 * createRoom or enterRoom, which otherwise answer "not logged in".
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model;

import android.content.Context;

import com.ixvera.matchmakernet.ui.live.liveroom.model.impl.TRTCLiveRoomImpl;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

public abstract class TRTCLiveRoom {

    /**
     * Every call returns the same instance, and only the first call's context is used.
     */
    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        return TRTCLiveRoomImpl.sharedInstance(context);
    }

    public abstract void setDelegate(TRTCLiveRoomDelegate delegate);

    public abstract void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void logout(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam roomParam, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void enterRoom(int roomId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    public abstract void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopCameraPreview();

    public abstract void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * The callback may fire later, once userId is seen as an anchor in the current room.
     */
    public abstract void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * roomId is the peer's room to connect to on acceptance, and timeout is in seconds.
     */
    public abstract void requestRoomPK(int roomId, String userId, int timeout, TRTCLiveRoomCallback.ActionCallback callback);

    public abstract void responseRoomPK(String userId, boolean agree, String reason);

    public abstract void switchCamera();

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract TXBeautyManager getBeautyManager();

    public abstract TRTCCloud onGetTRTCCloud();
}
