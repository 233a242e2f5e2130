/*
 * Tells whether WeChat is installed by searching the installed-package list for its package name.
 */
package com.ixvera.matchmakernet.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class PlatformUtils {
    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Flags 0 request only basic package info, which is enough to compare names.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
