/*
 * Shows a short toast through the application context, so the toast keeps no reference to an
 * Activity passed in.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
