/*
 * Result hook for voice-room actions: code 0 means success, and any other code comes with an error
 * message.
 */
package com.ixvera.matchmakernet.ui.live.liveroom.model.voice;

public class TRTCVoiceRoomCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
