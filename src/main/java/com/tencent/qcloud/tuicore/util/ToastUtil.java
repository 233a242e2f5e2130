/*
 * Toast helper that can be called from any thread: the toast is posted to the main looper and
 * shown with the application context from TUICore.
 */
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUICore;

public class ToastUtil {

    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TUICore.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
