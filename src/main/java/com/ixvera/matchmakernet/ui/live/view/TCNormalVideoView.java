/*
 * A video slot view holding a TXCloudVideoView, one kick button and a loading animation, which
 * hides itself entirely while unused. Owners claim or free it with setUsed and set the public
 * userId field, and a kick click reports that userId to the OnRoomViewListener.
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

public class TCNormalVideoView extends RelativeLayout {
    public String userId;
    public boolean isUsed;

    private TXCloudVideoView              mPlayerVideo;

    private LinearLayout mLlInvite;
    private FrameLayout mLayoutBackgroundLoading;
    private ImageView    mImageLoading;

    private OnRoomViewListener mOnRoomViewListener;
    private TextView mTvKickOut;//踢人的按钮
    private TextView tv_kick_out;//踢人的按钮

    public TCNormalVideoView(Context context) {
        this(context, null);
    }

    public TCNormalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.trtcliveroom_view_tc_video, this);
        mPlayerVideo = findViewById(R.id.video_player);
        mImageLoading = findViewById(R.id.loading_imageview);
        mLayoutBackgroundLoading = findViewById(R.id.loading_background);
        mTvKickOut = findViewById(R.id.tv_invite_kick_out);
        tv_kick_out = findViewById(R.id.tv_kick_out);
        mLlInvite = findViewById(R.id.ll_invite);
        mTvKickOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself before reporting, so repeated taps report once until
                // showKickoutBtn(true) or stopLoading(true) shows it again.
                mTvKickOut.setVisibility(INVISIBLE);
                if (userId != null && mOnRoomViewListener!=null) mOnRoomViewListener.onKickUser(userId);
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

    public void showKickoutBtn(boolean bool) {
        // false uses INVISIBLE, which keeps the button's space in the layout, whereas
        // stopLoading(false) uses GONE.
        mTvKickOut.setVisibility(bool ? VISIBLE : INVISIBLE);
    }

    public boolean isShowKickoutBtn(){
        // Only VISIBLE counts as shown, so both INVISIBLE and GONE return false.
        return mTvKickOut.getVisibility() == VISIBLE;
    }

    public void startLoading() {
        mTvKickOut.setVisibility(INVISIBLE);
        mLayoutBackgroundLoading.setVisibility(VISIBLE);
        mImageLoading.setVisibility(VISIBLE);
        mImageLoading.setImageResource(R.mipmap.ic_live_delete);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        // The cast requires the resource set above to be an AnimationDrawable, otherwise it throws
        // ClassCastException.
        animationDrawable.start();
    }

    public void stopLoading(){
        stopLoading(false);
    }

    public void stopLoading(boolean bool) {
        mTvKickOut.setVisibility(bool? VISIBLE :GONE);
        mLayoutBackgroundLoading.setVisibility(GONE);
        mImageLoading.setVisibility(GONE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageLoading.getDrawable();
        // getDrawable can return null when no image is held, hence the guard before stopping.
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public void setUsed(boolean used) {
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        // The whole view, not just the player, is hidden when freed, so an unused slot takes no
        // space in its parent.
        setVisibility(used ? VISIBLE : GONE);
        if (!used) {
            // stopLoading(false) sets the button GONE and showKickoutBtn(false) then makes it
            // INVISIBLE, so a freed slot ends with the button invisible but still occupying space.
            stopLoading(false);
            showKickoutBtn(false);
        }
        this.isUsed = used;
    }

    public interface OnRoomViewListener {
        void onKickUser(String user);
    }
}
