/*
 * A video slot view that holds a TXCloudVideoView for one stream and switches between an invite
 * area, a standalone kick button and a loading animation. Callers mark the slot taken or free with
 * setUsed and record the occupant in the public userId field, which setUsed never changes. Clicks
 * on either kick button go to the OnRoomViewListener with the current userId and a flag telling
 * which button was pressed.
 */
package com.ixvera.matchmakernet.ui.live.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class EmotionTCVideoView extends RelativeLayout {
    /**
     * Written directly by owners; both kick buttons do nothing while it is null.
     */
    public String userId;
    public boolean isUsed;
    private TXCloudVideoView              mPlayerVideo;

    private LinearLayout mLlInvite;
    private FrameLayout mLayoutBackgroundLoading;
    private ImageView    mImageLoading;
    private OnRoomViewListener mOnRoomViewListener;

    private TextView mTvKickOut;//踢人的按钮
    private TextView tv_kick_out;//踢人的按钮

    public EmotionTCVideoView(Context context) {
        this(context, null);
    }

    public EmotionTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.trtcliveroom_emotion_view_tc_video, this);
        mPlayerVideo = findViewById(R.id.video_player);
        mImageLoading = findViewById(R.id.loading_imageview);
        mLayoutBackgroundLoading = findViewById(R.id.loading_background);
        mTvKickOut = findViewById(R.id.tv_invite_kick_out);
        tv_kick_out = findViewById(R.id.tv_kick_out);
        mLlInvite = findViewById(R.id.ll_invite);
        mTvKickOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button inside the invite area reports false, the standalone one below
                // reports true.
                if (userId != null && mOnRoomViewListener!=null) mOnRoomViewListener.onKickUser(userId,false);
            }
        });
        tv_kick_out.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userId != null && mOnRoomViewListener!=null) mOnRoomViewListener.onKickUser(userId,true);
            }
        });
    }

    public TXCloudVideoView getPlayerVideo() {
        return mPlayerVideo;
    }


    public void setOnRoomViewListener(OnRoomViewListener listener) {
        mOnRoomViewListener = listener;
    }

    public void showLog(boolean showLog) {
        mPlayerVideo.showLog(showLog);
    }

    /**
     * 踢人的按钮
     * @param bool
     */
    public void showKickoutBtn(boolean bool) {
        // true hides the invite area and shows the standalone kick button and the video; false
        // swaps the two controls back but leaves the video's visibility as it was.
        if (bool){
            mLlInvite.setVisibility(GONE);
            tv_kick_out.setVisibility(VISIBLE);
            mPlayerVideo.setVisibility(View.VISIBLE);
        }else {
            mLlInvite.setVisibility(VISIBLE);
            tv_kick_out.setVisibility(GONE);
        }

    }


    public void startLoading() {
        mLlInvite.setVisibility(GONE);
        mLayoutBackgroundLoading.setVisibility(VISIBLE);
        mImageLoading.setVisibility(VISIBLE);
        mImageLoading.setImageResource(R.mipmap.ic_live_delete);
        // The cast requires the resource set above to be an AnimationDrawable, otherwise it throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        animationDrawable.start();
    }

    public void stopLoading(){
        stopLoading(false);
    }
    public void stopLoading(boolean bool) {
        // true brings the invite area back once loading ends; false, also used by stopLoading(),
        // keeps it hidden.
        if(bool){
            mLlInvite.setVisibility(VISIBLE);
        }else {
            mLlInvite.setVisibility(GONE);
        }
        mLayoutBackgroundLoading.setVisibility(GONE);
        mImageLoading.setVisibility(GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        // getDrawable can return null when the image view holds no drawable, so stopping is
        // guarded.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public void setUsed(boolean used) {
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        // Releasing runs stopLoading(false), which hides the invite area, then
        // showKickoutBtn(false), which shows it, and finally sets it visible and the kick button
        // gone, so a freed slot ends showing the invite area.
        if (!used) {
            stopLoading(false);
            showKickoutBtn(false);
            mLlInvite.setVisibility(VISIBLE);
            tv_kick_out.setVisibility(GONE);
        }
        // isUsed changes only after the views are updated; clearing userId is left to the caller.
        this.isUsed = used;
    }

    public interface OnRoomViewListener {
        void onKickUser(String userId, boolean isFirends);
    }
}
