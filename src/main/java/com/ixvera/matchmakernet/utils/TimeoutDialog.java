/*
 * A title-less dialog shown when face liveness capture times out. It offers "recollect" and
 * "return", and passes the choice to an OnTimeoutDialogClickListener set through
 * setDialogListener.
 */
package com.ixvera.matchmakernet.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvera.matchmakernet.R;

/**
 * Shown when face liveness capture times out: collect again, or return.
 */
public class TimeoutDialog extends Dialog implements View.OnClickListener {
    private OnTimeoutDialogClickListener mDialogListener;

    public TimeoutDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. Otherwise Android throws and the
        // title bar cannot be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_timeout);
        ((TextView) findViewById(R.id.tv_title)).setText("人脸采集超时，请在规定时间内完成动作");
        // The dialog itself is the click handler for both buttons, and onClick tells them apart by
        // view id.
        findViewById(R.id.tv_recollect).setOnClickListener(this);
        findViewById(R.id.tv_return).setOnClickListener(this);
    }

    public void setDialogListener(OnTimeoutDialogClickListener listener) {
        mDialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored. Neither button dismisses the dialog here, so the
        // listener must dismiss it if it wants it closed.
        if (mDialogListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_recollect) {
            mDialogListener.onRecollect();
        } else if (v.getId() == R.id.tv_return) {
            mDialogListener.onReturn();
        }
    }

    public interface OnTimeoutDialogClickListener {
        void onRecollect();

        void onReturn();
    }
}
