/*
 * Hands out a fixed pool of TCVideoView slots to user ids and takes them back. The constructor
 * keeps the given list and gives every view the same kick listener. The methods that change slots
 * are synchronized on the manager, so claiming and freeing do not interleave.
 */
package com.ixvera.matchmakernet.ui.live.view;

import java.util.List;

public class TCVideoViewMgr {
    private List<TCVideoView> mVideoViews;

    public TCVideoViewMgr(List<TCVideoView> videoViews, TCVideoView.OnRoomViewListener listener) {
        mVideoViews = videoViews;
        for (TCVideoView videoView : videoViews) {
            videoView.setOnRoomViewListener(listener);
        }
    }

    /**
     * The first pass returns the slot this user already holds, so a user never gets two slots;
     * only then does the second pass take the first free slot. Returns null for a null id or when
     * every slot is held by other users.
     */
    public synchronized TCVideoView applyVideoView(String userId) {
        if (userId == null) return null;
        for (TCVideoView videoView : mVideoViews) {
            if (videoView.isUsed && userId.equals(videoView.userId)) {
                videoView.setUsed(true);
                return videoView;
            }
        }
        for (TCVideoView videoView : mVideoViews) {
            //如果这是一个空的空间，可以申请
            if (!videoView.isUsed) {
                videoView.setUsed(true);
                videoView.userId = userId;
                return videoView;
            } else if (userId.equals(videoView.userId)) {
                videoView.setUsed(true);
                return videoView;
            }
        }
        return null;
    }

    /**
     * Claims the slot at a fixed position: a free slot is given to the user, a slot held by the
     * same user is returned, and a slot held by someone else gives null. index must be within the
     * list size, or get throws.
     */
    public synchronized TCVideoView getView(String userId, int index) {
        if (userId == null || mVideoViews.isEmpty()) return null;
        TCVideoView videoView = mVideoViews.get(index);
        if (!videoView.isUsed) {
            videoView.setUsed(true);
            videoView.userId = userId;
            return videoView;
        } else if (userId.equals(videoView.userId)) {
            videoView.setUsed(true);
            return videoView;
        }
        return null;
    }

    /**
     * Frees every slot held by this user; a null user matches no slot.
     */
    public synchronized void recycleVideoView(String user) {
        for (TCVideoView videoView : mVideoViews) {
            if (videoView.userId != null && videoView.userId.equals(user)) {
                videoView.userId = null;
                videoView.setUsed(false);
            }
        }
    }

    /**
     * Frees every slot, whoever holds it.
     */
    public synchronized void recycleVideoView() {
        for (TCVideoView videoView : mVideoViews) {
            videoView.userId = null;
            videoView.setUsed(false);
        }
    }
}
