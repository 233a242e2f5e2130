// Stand-in for Tencent TRTC SDK (com.tencent.trtc), cloud media and camera (native only): in-process room state, only the members the app calls.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    private static final int ERR_CONNECT_OTHER_ROOM = -1;
    /**
     * Rooms exist only in this process: a room key maps to the members that entered through it, so
     * only users entering from this same process can ever appear as remote users.
     */
    private static final Map<String, Map<String, Member>> ROOMS = new HashMap<>();
    private static TRTCCloud instance;

    private static class Member {
        final String userId;
        int role;
        boolean video;
        boolean audio;

        Member(String userId, int role) {
            this.userId = userId;
            this.role = role;
        }
    }

    private TRTCCloudListener listener;
    private String roomKey;
    private Member self;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean previewOn;
    private boolean audioOn;
    private boolean audioMuted;
    private TXCloudVideoView localView;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private String linkedUserId;
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * userSig and sdkAppId are not checked and entry never fails, so onEnterRoom always gets a
     * positive time, where the real SDK reports a negative error code; only anchors already in the
     * room are announced, and later joins or exits of others are never reported.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final List<Member> others = new ArrayList<>();
        synchronized (ROOMS) {
            if (self != null && self.userId.equals(params.userId)) {
                members(roomKey).remove(self.userId);
            }
            roomKey = TextUtils.isEmpty(params.strRoomId) ? String.valueOf(params.roomId) : params.strRoomId;
            boolean call = scene == TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL || scene == TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL;
            role = call ? TRTCCloudDef.TRTCRoleAnchor : params.role;
            linkedUserId = null;
            remoteViews.clear();
            for (Member m : members(roomKey).values()) {
                if (!m.userId.equals(params.userId) && m.role == TRTCCloudDef.TRTCRoleAnchor) {
                    others.add(m);
                }
            }
            self = new Member(params.userId, role);
            members(roomKey).put(params.userId, self);
            publishState();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                for (Member m : others) {
                    announce(m);
                }
            }
        });
    }

    public void exitRoom() {
        synchronized (ROOMS) {
            if (self != null && members(roomKey).get(self.userId) == self) {
                members(roomKey).remove(self.userId);
            }
            self = null;
            roomKey = null;
            linkedUserId = null;
            remoteViews.clear();
            mutedRemoteAudio.clear();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    public void switchRole(int role) {
        synchronized (ROOMS) {
            this.role = role;
            if (self != null) {
                self.role = role;
            }
            publishState();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSwitchRole(0, "");
                }
            }
        });
    }

    /**
     * frontCamera is ignored and no camera frames are drawn into the view, which is only kept.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        synchronized (ROOMS) {
            previewOn = true;
            localView = view;
            publishState();
        }
    }

    public void stopLocalPreview() {
        synchronized (ROOMS) {
            previewOn = false;
            localView = null;
            publishState();
        }
    }

    public void startLocalAudio() {
        synchronized (ROOMS) {
            audioOn = true;
            publishState();
        }
    }

    public void startLocalAudio(int quality) {
        startLocalAudio();
    }

    public void stopLocalAudio() {
        synchronized (ROOMS) {
            audioOn = false;
            publishState();
        }
    }

    public void muteLocalAudio(boolean mute) {
        synchronized (ROOMS) {
            audioMuted = mute;
            publishState();
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        synchronized (ROOMS) {
            if (mute) {
                mutedRemoteAudio.add(userId);
            } else {
                mutedRemoteAudio.remove(userId);
            }
        }
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        synchronized (ROOMS) {
            remoteViews.put(userId, view);
        }
    }

    public void ConnectOtherRoom(String param) {
        String userId = null;
        Member other = null;
        try {
            JSONObject json = new JSONObject(param);
            userId = json.optString("userId");
            synchronized (ROOMS) {
                Member m = members(String.valueOf(json.opt("roomId"))).get(userId);
                if (self != null && self.role == TRTCCloudDef.TRTCRoleAnchor && m != null && m.role == TRTCCloudDef.TRTCRoleAnchor) {
                    other = m;
                    linkedUserId = userId;
                }
            }
        } catch (Exception e) {
            other = null;
        }
        final String id = userId;
        final Member linked = other;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (linked == null) {
                    listener.onConnectOtherRoom(id, ERR_CONNECT_OTHER_ROOM, "anchor not found in that room");
                    return;
                }
                listener.onConnectOtherRoom(id, 0, "");
                announce(linked);
            }
        });
    }

    public void DisconnectOtherRoom() {
        final String linked;
        synchronized (ROOMS) {
            linked = linkedUserId;
            linkedUserId = null;
            if (linked != null) {
                remoteViews.remove(linked);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onDisConnectOtherRoom(0, "");
                if (linked != null) {
                    listener.onRemoteUserLeaveRoom(linked, 0);
                }
            }
        });
    }

    private void announce(Member m) {
        listener.onRemoteUserEnterRoom(m.userId);
        if (m.video) {
            listener.onUserVideoAvailable(m.userId, true);
        }
        if (m.audio) {
            listener.onUserAudioAvailable(m.userId, true);
        }
    }

    /**
     * These flags are read only when a member is announced, so later changes are never sent as
     * onUserVideoAvailable or onUserAudioAvailable, unlike the real SDK.
     */
    private void publishState() {
        if (self != null) {
            boolean anchor = self.role == TRTCCloudDef.TRTCRoleAnchor;
            self.video = anchor && previewOn;
            self.audio = anchor && audioOn && !audioMuted;
        }
    }

    private static Map<String, Member> members(String roomKey) {
        Map<String, Member> members = ROOMS.get(roomKey);
        if (members == null) {
            members = new LinkedHashMap<>();
            ROOMS.put(roomKey, members);
        }
        return members;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
