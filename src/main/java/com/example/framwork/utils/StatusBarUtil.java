/*
 * Status bar helpers for an Activity window: the bar's height from the platform dimen, its
 * background colour, and whether its icons and text draw dark.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * Same lookup as ScreenUtils.getStatusHeight, giving 0 when the dimen is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // The window paints the status bar colour only when it draws the system bar backgrounds
        // itself, so the flag is set first. colorRes is a colour resource id, not an ARGB value;
        // ContextCompat resolves it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * dark 为 true 时状态栏文字为深色
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so the other
        // system UI flags are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
