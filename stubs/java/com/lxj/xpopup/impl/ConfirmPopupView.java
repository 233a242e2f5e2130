// Stand-in for XPopup 2.x (com.lxj.xpopup), not served by any registry: only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content, and cancel/confirm buttons, built in code. Cancel calls the cancel listener and
 * dismisses; confirm calls the confirm listener and dismisses when autoDismiss is on.
 */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private TextView tvCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /**
     * The dialog is built in code with fixed sizes and colours, unlike XPopup, which inflates its
     * own confirm layout.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(20 * dp, 20 * dp, 20 * dp, 10 * dp);
        TextView tvTitle = text(title, 18, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(tvTitle);
        TextView tvContent = text(content, 15, Color.DKGRAY);
        tvContent.setPadding(0, 12 * dp, 0, 12 * dp);
        box.addView(tvContent);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tvCancel = text(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 15, Color.GRAY);
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        TextView tvConfirm = text(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 15, Color.parseColor("#FF4081"));
        for (TextView button : new TextView[]{tvCancel, tvConfirm}) {
            button.setPadding(16 * dp, 10 * dp, 16 * dp, 10 * dp);
            button.setOnClickListener(this);
            buttons.addView(button);
        }
        box.addView(buttons);
        addView(box, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView text(CharSequence text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        } else {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }
}
