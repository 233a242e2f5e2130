/*
 * Abstract voice-room API that the UI codes against. sharedInstance returns the single
 * TRTCVoiceRoomImpl, and each action reports its result through an ActionCallback. Callers set the
 * delegate first so that room events reach it. They then create or enter a room before using the
 * seat calls, which fail with an error while no room is joined.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.voice;

import android.content.Context;

import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.impl.TRTCVoiceRoomImpl;

public abstract class TRTCVoiceRoom {

    /**
     * Synchronized so that the lazy first creation inside the implementation is never raced.
     */
    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        return TRTCVoiceRoomImpl.sharedInstance(context);
    }

    public abstract void setDelegate(TRTCVoiceRoomDelegate delegate);

    public abstract void setSelfProfile(String userName, String avatarURL, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void exitRoom(TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void kickSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void acceptInvitation(String id, TRTCVoiceRoomCallback.ActionCallback callback);

    public abstract void setAudioQuality(int quality);
}
