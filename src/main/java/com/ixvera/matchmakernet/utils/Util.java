/*
 * Static helpers: reading the province/city/district JSON from assets, resetting a WheelView,
 * null-tolerant list checks, opening the dialer, and formatting the current year and month.
 */
package com.ixvera.matchmakernet.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.contrarywind.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Util {

    /**
     * 读取 assets/province.json（省市区数据）
     */
    public static String getJson(Context context) {
        try {
            // Reads the whole asset into memory in 8 KB chunks and decodes it as UTF-8.
            InputStream in = context.getAssets().open("province.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure, callers get an empty string rather than an exception, so they
            // must check for it before parsing.
            return "";
        }
    }

    /**
     * 滚轮回到第一项
     */
    public static void initWheel(WheelView wheelView) {
        wheelView.setCurrentItem(0);
    }

    /**
     * Treats null the same as an empty list, so callers need no separate null check.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 打开拨号界面
     */
    public static void toCall(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // phone string is appended to "tel:" unchanged.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 当前年月，如 "2024-03"
     */
    public static String getCurrentYYMM() {
        // A fixed locale keeps the digits and the pattern unaffected by the device's language.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /**
     * 当前年月，如 "2024年03月"
     */
    public static String getCurrentYYmm() {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date());
    }
}
