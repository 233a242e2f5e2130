/*
 * Builds one seat tile of a multi-user video room in code: a TXCloudVideoView for the stream, an
 * "apply" button over an empty seat, a loading spinner, and a bottom bar with kick, mute, camera
 * and flip buttons. Callers switch the tile between empty, loading and occupied with setState,
 * setMatcherButtonState, startLoading, stopLoading and setUsed, and they read isUsed and userId.
 * Taps are not handled here; they are passed with the seat's userId to the OnRoomViewListener, so
 * no button does anything until setOnRoomViewListener is called.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.model.UserInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LinkTCVideoView extends FrameLayout {
    /**
     * Id of the user on this seat, passed to every listener call. Callers set it directly.
     * setState(false) clears it, but setUsed and setMatcherButtonState do not.
     */
    public String userId;
    /**
     * Whether the seat is taken, as last set by setState, setMatcherButtonState or setUsed.
     * startLoading and stopLoading do not change it.
     */
    public boolean isUsed;

    private TXCloudVideoView mPlayerVideo;
    private TextView mTvApply;//申请上麦
    private ProgressBar mLoading;
    private LinearLayout mLlControls;
    private TextView mTvKickOut;//下麦
    private TextView mTvMute;
    private TextView mTvCamera;
    private TextView mTvSwitch;
    /**
     * The mute and camera toggles are local to this tile. showControls resets them whenever the
     * bar is hidden.
     */
    private boolean mMuted;
    private boolean mCameraOn = true;
    private OnRoomViewListener mOnRoomViewListener;

    public LinkTCVideoView(Context context) {
        this(context, null);
    }

    public LinkTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerVideo = new TXCloudVideoView(context);
        mPlayerVideo.setVisibility(GONE);
        // Children are added in back-to-front order: the video fills the tile, and the buttons,
        // spinner and bar are drawn on top of it.
        addView(mPlayerVideo, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTvApply = button("申请上麦");
        addView(mTvApply, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTvApply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On an empty seat, userId is usually null here, so the listener must pick the
                // seat by other means.
                if (mOnRoomViewListener != null) mOnRoomViewListener.onApplyUser(userId);
            }
        });

        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        // For example, at density 2.625, dp(28) is 28 × 2.625 + 0.5 = 74 px.
        int size = dp(28);
        addView(mLoading, new LayoutParams(size, size, Gravity.CENTER));

        mLlControls = new LinearLayout(context);
        mLlControls.setOrientation(LinearLayout.HORIZONTAL);
        mLlControls.setGravity(Gravity.CENTER);
        // Black at alpha 0x66, so the video shows through the bar.
        mLlControls.setBackgroundColor(0x66000000);
        mLlControls.setVisibility(GONE);
        addView(mLlControls, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mTvKickOut = control("下麦");
        mTvMute = control("静音");
        mTvCamera = control("关摄像头");
        mTvSwitch = control("翻转");
        mTvKickOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kick is sent only when the seat knows its occupant.
                if (userId != null && mOnRoomViewListener != null) mOnRoomViewListener.onKickUser(userId);
            }
        });
        mTvMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the call, so the listener receives the new state: true
                // means muted.
                mMuted = !mMuted;
                mTvMute.setText(mMuted ? "取消静音" : "静音");
                if (mOnRoomViewListener != null) mOnRoomViewListener.muteLocalAudio(userId, mMuted);
            }
        });
        mTvCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts on, so the first tap sends false and relabels the button "开摄像头".
                mCameraOn = !mCameraOn;
                mTvCamera.setText(mCameraOn ? "关摄像头" : "开摄像头");
                if (mOnRoomViewListener != null) mOnRoomViewListener.openCameraPreview(userId, mCameraOn);
            }
        });
        mTvSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always sends true; the tile does not track which camera is in use.
                if (mOnRoomViewListener != null) mOnRoomViewListener.changeCamera(userId, true);
            }
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(8), dp(4), dp(8), dp(4));
        tv.setBackgroundColor(0x66000000);
        return tv;
    }

    private TextView control(String text) {
        TextView tv = button(text);
        tv.setBackgroundColor(Color.TRANSPARENT);
        // A width of 0 with weight 1 splits the bar equally among the buttons that are visible.
        mLlControls.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of rounding down.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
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
     * own shows or hides the camera and flip buttons, while kick and mute show whenever the bar
     * does. Hiding the bar resets both toggles and their labels without calling the listener, so
     * the next occupant starts unmuted with the camera on.
     */
    private void showControls(boolean show, boolean own) {
        mLlControls.setVisibility(show ? VISIBLE : GONE);
        mTvCamera.setVisibility(own ? VISIBLE : GONE);
        mTvSwitch.setVisibility(own ? VISIBLE : GONE);
        if (!show) {
            mMuted = false;
            mCameraOn = true;
            mTvMute.setText("静音");
            mTvCamera.setText("关摄像头");
        }
    }

    //观众端：true 麦上有人（自己的麦位才有下麦、静音等按钮），false 空麦位可申请
    public void setState(boolean state) {
        // userId must be set before calling this with true. The bar appears only when it equals
        // the logged-in user's id, so other viewers see just the video.
        isUsed = state;
        mPlayerVideo.setVisibility(state ? VISIBLE : GONE);
        mTvApply.setVisibility(state ? GONE : VISIBLE);
        if (!state) {
            mLoading.setVisibility(GONE);
            userId = null;
        }
        UserInfo me = AccountManger.getInstance(getContext()).getUserInfo();
        // The bar is shown only if the seat is taken, a user is logged in with an id, and that id
        // matches this seat's occupant.
        showControls(state && me != null && me.id != null && me.id.equals(userId), true);
    }

    //红娘端：true 显示下麦、静音，false 空麦位可邀请
    public void setMatcherButtonState(boolean state) {
        // Unlike setState, the bar is shown for any occupant, and own = false hides the camera and
        // flip buttons, leaving only kick and mute.
        isUsed = state;
        mPlayerVideo.setVisibility(state ? VISIBLE : GONE);
        mTvApply.setVisibility(state ? GONE : VISIBLE);
        if (!state) mLoading.setVisibility(GONE);
        showControls(state, false);
    }

    /**
     * While a request is pending, the spinner replaces both the "apply" button and the bar.
     */
    public void startLoading() {
        mTvApply.setVisibility(GONE);
        mLlControls.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
    }

    public void stopLoading(boolean bool) {
        mLoading.setVisibility(GONE);
        mTvApply.setVisibility(bool ? GONE : VISIBLE);
        // With true, the bar appears with all four buttons, whoever sits on the seat. With false,
        // it is hidden and the "apply" button returns.
        showControls(bool, true);
    }

    public void setUsed(boolean used) {
        mPlayerVideo.setVisibility(used ? VISIBLE : GONE);
        if (!used) {
            // For an empty seat this also hides the spinner and the bar and brings back "apply".
            // userId is left unchanged.
            stopLoading(false);
        }
        this.isUsed = used;
    }

    /**
     * Kick and apply must be implemented. The three default methods let a listener ignore mute,
     * camera and flip taps.
     */
    public interface OnRoomViewListener {
        void onKickUser(String userId);

        void onApplyUser(String userId);

        default void muteLocalAudio(String userId, boolean mute) {
        }

        default void openCameraPreview(String userId, boolean open) {
        }

        default void changeCamera(String userId, boolean change) {
        }
    }
}
