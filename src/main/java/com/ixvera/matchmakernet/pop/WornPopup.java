/*
 * Shows a full-screen, transparent popup holding a fixed privacy notice with two clickable
 * document links, plus cancel and submit buttons. init inflates and binds the layout, then sends
 * each button click to OnWornCallback. The callback owner decides what happens next, since neither
 * click handler dismisses the popup. setButton and setTitle write to views bound in init, so they
 * work only on a constructed instance. The root touch listener takes every touch that reaches it.
 */
package com.ixvera.matchmakernet.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.matchmakernet.R;
import com.ixvera.matchmakernet.api.Constants;
import com.ixvera.matchmakernet.widget.DrawableTextView;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.utils.ScreenUtils;

public class WornPopup extends PopupWindow {


    /**
     * Receives the two button clicks. If the constructor gets a null callback, both buttons do
     * nothing.
     */
    public interface OnWornCallback {
        void cancel();

        void submit();
    }

    @BindView(R.id.tv_title)
    DrawableTextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    private View view;
    private Activity mContext;
    private OnWornCallback mOnWornCallback;
    /**
     * Holds the title of the last document link tapped; each tap overwrites it before opening the
     * page.
     */
    private String mTitle;

    public WornPopup(Activity context, OnWornCallback onWornCallback) {
        super(context);
        this.mContext = context;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the window's own width and height below decide the size, not
        // the layout root's parameters.
        view = inflater.inflate(R.layout.pop_worn, null);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.cancel();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWornCallback != null) {
                    mOnWornCallback.submit();
                }

            }
        });
        this.setContentView(view);
        // With clipping off, the window may extend past the screen bounds. This is needed because
        // the height below is larger than the screen height alone.
        setClippingEnabled(false);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AppTheme);
        // 全屏宽，高度覆盖屏幕、状态栏与导航栏
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Sums the screen, status bar and navigation bar heights; for example 1920 + 72 + 144
        // gives a 2136-pixel window.
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext) + ScreenUtils.getNavigationBarHeight(mContext));

        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        // 消费所有触摸事件，点击外部不关闭
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                View mllytPop = view.findViewById(R.id.llyt_pop);
                int top = mllytPop.getTop();
                int bottom = mllytPop.getBottom();
                int y = (int) event.getY();
                event.getAction();
                return true;
            }
        });
    }

    /**
     * Replaces both button labels; call it after construction and before or while showing.
     */
    public void setButton(String cancelText, String submitText) {
        tvCancel.setText(cancelText);
        tvSubmit.setText(submitText);
    }

    /**
     * Sets a fixed notice text and marks the two bracketed titles inside it as links, whatever
     * title is passed in.
     */
    public void setTitle(String title) {
        tvTitle.setTitle(mContext, Color.parseColor("#9064F1"), "本平台非常重视您的个人信息保护，保证在合法、正当与必要的原则下收集、使用或者公开您的个人信息且不会收集与提供和本产品服务无关的个人信息。\n并单独制定了《隐私政策》和《用户注册协议》",
                "《隐私政策》", "《用户注册协议》");
        tvTitle.setProtocolClickeListner(new DrawableTextView.ProtocolClickeListner() {
            @Override
            public void protocol(int index, String title) {
                // Index 0 opens the privacy policy page at Constants.AGREE_PRIVATE. Any other
                // index opens the user agreement page at Constants.AGREE_USER, with the same
                // colour, back icon and flag.
                if (index == 0) {
                    mTitle = "隐私政策";
                    BaseGoto.toWebView(mContext, mTitle, Constants.AGREE_PRIVATE, R.color.white, R.mipmap.ic_back_black, false);
                } else {
                    mTitle = "用户协议";
                    BaseGoto.toWebView(mContext, mTitle, Constants.AGREE_USER, R.color.white, R.mipmap.ic_back_black, false);
                }
            }
        });

    }

}
