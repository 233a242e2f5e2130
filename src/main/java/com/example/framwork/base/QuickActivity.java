package com.example.framwork.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.framwork.baseapp.AppManager;

public class QuickActivity extends AppCompatActivity {
    protected Dialog twoBtnDialog;
    protected Dialog oneBtnDialog;
    private ProgressDialog progressDialog;

    public abstract static class IDialogListener {
        Dialog dialog;

        public abstract void leftClick();

        public abstract void rightClick();

        public void dismissQuickDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public interface IOneDialogListener {
        void clickLisenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        dismissQuickDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void showProgress() {
        showProgress("加载中...");
    }

    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showTwoDialog(String title, String msg, String left, String right, final IDialogListener listener) {
        dismissQuickDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.leftClick();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rightClick();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        twoBtnDialog = builder.create();
        listener.dialog = twoBtnDialog;
        twoBtnDialog.show();
    }

    public void showOneDialog(String title, String msg, String btn, boolean cancelable, IOneDialogListener listener) {
        showOneBtnDialog(title, msg, btn, 0, 0, 0, 0, cancelable, cancelable, listener);
    }

    /**
     * 颜色为颜色资源, 字号为sp, 0 表示默认
     */
    public void showOneBtnDialog(String title, String msg, String btn, int msgColor, int btnColor, int titleSize,
                                 int msgSize, boolean cancelable, boolean dismissOnClick, final IOneDialogListener listener) {
        if (oneBtnDialog != null && oneBtnDialog.isShowing()) {
            oneBtnDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(msg)
                .setCancelable(cancelable).setPositiveButton(btn, null);
        if (!TextUtils.isEmpty(title) && titleSize > 0) {
            TextView titleView = new TextView(this);
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, 0);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            builder.setCustomTitle(titleView);
        } else if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        final AlertDialog dialog = builder.create();
        oneBtnDialog = dialog;
        dialog.show();
        final boolean dismiss = dismissOnClick;
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            if (dismiss) {
                dialog.dismiss();
            }
            listener.clickLisenter();
        });
        if (btnColor != 0) {
            button.setTextColor(ContextCompat.getColor(this, btnColor));
        }
        TextView msgView = dialog.findViewById(android.R.id.message);
        if (msgView != null) {
            if (msgColor != 0) {
                msgView.setTextColor(ContextCompat.getColor(this, msgColor));
            }
            if (msgSize > 0) {
                msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, msgSize);
            }
        }
    }

    public void dismissQuickDialog() {
        if (twoBtnDialog != null && twoBtnDialog.isShowing()) {
            twoBtnDialog.dismiss();
        }
        if (oneBtnDialog != null && oneBtnDialog.isShowing()) {
            oneBtnDialog.dismiss();
        }
    }
}
