/*
 * Frame layout that hosts a single TXCloudVideoView filling the whole frame. The view is created
 * in the constructor, so getPlayerVideo never returns null. setUsed shows or removes the frame and
 * its video view together, and GONE also frees the frame's space in the parent layout.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCPKVideoView extends FrameLayout {
    public String userId;

    private TXCloudVideoView mPlayerVideo;

    public TCPKVideoView(Context context) {
        this(context, null);
    }

    public TCPKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerVideo = new TXCloudVideoView(context);
        addView(mPlayerVideo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void setUsed(boolean used) {
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        setVisibility(used ? VISIBLE : GONE);
    }
}
