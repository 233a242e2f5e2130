/*
 * Shows a bottom sheet of live-room management actions, built on XPopup's BottomPopupView with the
 * popu_live_manager layout. onCreate looks up the five TextViews with findViewById and gives each
 * one a click handler. The four action buttons call their matching method on the listener passed
 * to the constructor and then close the sheet; cancel only closes it.
 */
package com.ixvera.matchmakernet.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.matchmakernet.R;
import com.lxj.xpopup.core.BottomPopupView;

///直播管理
public class LiveManagerPop extends BottomPopupView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_block)
    TextView tvBlock;
    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_prohibition)
    TextView tvProhibition;
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    //接口
    private final OnManagerListener mOnManagerListener;

    /**
     * The listener must not be null, because every action button calls it without a check, so a
     * null listener throws on the first action tap.
     */
    public LiveManagerPop(Context context, OnManagerListener listener) {
        super(context);
        mOnManagerListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_live_manager;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All five ids must exist in the layout; a missing one leaves its field null, and the
        // setOnClickListener call below then throws.
        tvCancel = findViewById(R.id.tv_cancel);
        tvBlock = findViewById(R.id.tv_block);
        tvRemove = findViewById(R.id.tv_remove);
        tvProhibition = findViewById(R.id.tv_prohibition);
        tvInvite = findViewById(R.id.tv_invite);
        // Each action calls the listener before dismiss, so the listener runs while the sheet is
        // still showing.
        tvInvite.setOnClickListener(view -> {
            mOnManagerListener.onManagerInvite();
            dismiss();
        });
        tvProhibition.setOnClickListener(view -> {
            mOnManagerListener.onProhibition();
            dismiss();
        });
        tvRemove.setOnClickListener(view -> {
            mOnManagerListener.onRemove();
            dismiss();
        });
        tvBlock.setOnClickListener(view -> {
            mOnManagerListener.onBlock();
            dismiss();
        });
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    public interface OnManagerListener {
        void onManagerInvite();

        void onProhibition();

        //移除讲话人
        void onRemove();

        //拉黑用户
        void onBlock();
    }

}
