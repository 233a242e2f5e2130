/*
 * A video slot that inflates a layout holding a TXCloudVideoView and a kick-out button. It carries
 * public userId and isUsed fields that TCVideoViewMgr reads and writes directly. setUsed shows or
 * hides the whole slot and hides the kick button when the slot is freed. Tapping the button hides
 * it and reports the slot's userId to the listener, but only when both the id and the listener are
 * set.
 */
package com.ixvera.matchmakernet.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView extends RelativeLayout {
    public String userId;
    public boolean isUsed;

    private TXCloudVideoView mPlayerVideo;
    /**
     * Kick button, hidden by default and shown only through showKickoutBtn.
     */
    private TextView mTvKickOut;//踢人的按钮
    private OnRoomViewListener mOnRoomViewListener;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.trtcliveroom_view_tc_video, this);
        mPlayerVideo = findViewById(R.id.video_player);
        mTvKickOut = findViewById(R.id.tv_invite_kick_out);
        mTvKickOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the callback runs, so the button cannot be tapped again for the
                // same kick.
                mTvKickOut.setVisibility(INVISIBLE);
                if (userId != null && mOnRoomViewListener != null) mOnRoomViewListener.onKickUser(userId);
            }
        });
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }

    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mOnRoomViewListener = listener;
    }

    public void showKickoutBtn(boolean bool) {
        mTvKickOut.setVisibility(bool ? VISIBLE : INVISIBLE);
    }

    public void setUsed(boolean used) {
        // Hides the video surface as well as the slot itself; GONE also gives up the slot's layout
        // space.
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        setVisibility(used ? VISIBLE : GONE);
        if (!used) {
            // A freed slot must not keep a kick button from its previous user.
            showKickoutBtn(false);
        }
        // Set last, after the visibility changes; the manager decides whether a slot is free by
        // reading this field.
        this.isUsed = used;
    }

    public interface OnRoomViewListener {
        void onKickUser(String userId);
    }
}
