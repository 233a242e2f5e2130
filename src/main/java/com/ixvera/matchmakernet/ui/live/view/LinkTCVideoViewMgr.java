/*
 * Hands out a fixed list of LinkTCVideoView slots to users by id, tracking ownership through each
 * view's public isUsed flag and userId field. The constructor registers one listener on every
 * view; applyVideoView or getView then claim slots, containUserId queries them and the
 * recycleVideoView methods release them. Every method is synchronized on the manager, so claims
 * and releases never interleave.
 */
package com.ixvera.matchmakernet.ui.live.view;

import com.ixvera.matchmakernet.widget.LinkTCVideoView;

import java.util.List;

public class LinkTCVideoViewMgr {
    private List<LinkTCVideoView>       mVideoViews;
    private TCVideoView                 mPKVideoView;

    public LinkTCVideoViewMgr(List<LinkTCVideoView> videoViews, LinkTCVideoView.OnRoomViewListener listener) {
        mVideoViews = videoViews;
        for (LinkTCVideoView videoView : videoViews) {
            videoView.setOnRoomViewListener(listener);
        }
    }

    public synchronized boolean containUserId(String useId){
        for (LinkTCVideoView tcNormalVideoView : mVideoViews) {
            // Only slots currently marked used count, so a freed slot with a leftover userId does
            // not match.
            if(tcNormalVideoView.isUsed && tcNormalVideoView.userId.equals(useId)){
                return true;
            }
        }
        return false;
    }

    public synchronized void clearPKView(){
        mPKVideoView = null;
    }

    public synchronized void showLog(boolean bool) {
        for (LinkTCVideoView tcNormalVideoView : mVideoViews) {
            if(tcNormalVideoView.isUsed) tcNormalVideoView.showLog(bool);
        }
    }

    public synchronized LinkTCVideoView applyVideoView(String userId) {
        if( userId == null) return null;
        // Slots are scanned in list order and the first free one is taken, so with slot A free and
        // slot B held by "u1", applyVideoView("u1") returns A. Returns null for a null id or when
        // every slot belongs to someone else.
        for (LinkTCVideoView tcNormalVideoView : mVideoViews) {
            //如果这是一个空的空间，可以申请
            if(!tcNormalVideoView.isUsed){
                tcNormalVideoView.setUsed(true);
                tcNormalVideoView.userId = userId;
                return tcNormalVideoView;
            }else if (tcNormalVideoView.userId!=null && tcNormalVideoView.userId.equals(userId)){
                tcNormalVideoView.setUsed(true);
                return tcNormalVideoView;
            }
        }
        return null;
    }

    public synchronized LinkTCVideoView getView(String userId,int index) {
        if(userId == null) return null;
        // Only the slot at index is examined: it is claimed if free, returned if already held by
        // userId, otherwise null comes back; an empty list returns null.
        for (int i=0;i<mVideoViews.size();i++) {
            if(!mVideoViews.get(index).isUsed){
                mVideoViews.get(index).setUsed(true);
                mVideoViews.get(index).userId = userId;
                return mVideoViews.get(index);
            }else if (mVideoViews.get(index).userId!=null && mVideoViews.get(index).userId.equals(userId)){
                mVideoViews.get(index).setUsed(true);
                return mVideoViews.get(index);
            }
        }
        return null;
    }

    public synchronized void recycleVideoView(String user) {
        for (LinkTCVideoView tcNormalVideoView : mVideoViews) {
            // Every slot held by this user is released, not just the first, and the id is cleared
            // before setUsed(false) resets the view.
            if(tcNormalVideoView.userId!=null&&tcNormalVideoView.userId.equals(user)){
                tcNormalVideoView.userId = null;
                tcNormalVideoView.setUsed(false);
            }
        }
    }

    public synchronized void recycleVideoView() {
        for (LinkTCVideoView tcNormalVideoView : mVideoViews) {
            tcNormalVideoView.userId = null;
            tcNormalVideoView.setUsed(false);
        }
    }
}
