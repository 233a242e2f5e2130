/*
 * Wraps the shared TRTCCloud instance for a voice chat room behind a lazily built singleton.
 * enterRoom joins as audience. startPublish switches to anchor and starts the microphone, and
 * stopPublish reverses it; exitRoom stops publishing before it leaves. mPublishing tracks whether
 * local audio is live, so stopPublish does nothing when not publishing and setAudioQuality
 * restarts audio only while publishing.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.voice.impl.trtc;

import com.ixvera.matchmakernet.AppApplication;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class VoiceRoomTRTCService {
    private static VoiceRoomTRTCService sInstance;

    private final TRTCCloud mTRTCCloud;
    /**
     * Quality passed to startLocalAudio; startPublish reuses the last value set here.
     */
    private int mAudioQuality = 2;
    private boolean mPublishing;

    public static synchronized VoiceRoomTRTCService getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceRoomTRTCService();
        }
        return sInstance;
    }

    private VoiceRoomTRTCService() {
        mTRTCCloud = TRTCCloud.sharedInstance(AppApplication.getContext());
    }

    public TRTCCloud onGetTRTCCloud() {
        return mTRTCCloud;
    }

    public void enterRoom(int roomId, String userId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = userId;
        params.roomId = roomId;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        // Entering always starts as audience, so a true left over from an earlier room is cleared.
        mPublishing = false;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    public void exitRoom() {
        // Runs first so the microphone is stopped and the role reset before the room is left.
        stopPublish();
        mTRTCCloud.exitRoom();
    }

    public void startPublish() {
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTRTCCloud.startLocalAudio(mAudioQuality);
        mPublishing = true;
    }

    public void stopPublish() {
        if (mPublishing) {
            mPublishing = false;
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        }
    }

    public void setAudioQuality(int quality) {
        mAudioQuality = quality;
        if (mPublishing) {
            // Restarts local audio so a new quality applies at once; when not publishing, it is
            // used at the next startPublish.
            mTRTCCloud.startLocalAudio(quality);
        }
    }
}
