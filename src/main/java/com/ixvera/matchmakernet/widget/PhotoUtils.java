/*
 * Helpers that pick a usable location string out of picture-selector results.
 */
package com.ixvera.matchmakernet.widget;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 取相册选择结果的可用地址
 */
public class PhotoUtils {

    /**
     * 第一张图片的地址（文件路径或 content:// 地址），用于 setImageURI
     */
    public static String getPhotoUri(Context context, List<LocalMedia> list) {
        // The list must hold at least one item; with an empty list get(0) throws
        // IndexOutOfBoundsException.
        return list.get(0).getAvailablePath();
    }

    /**
     * 图片的本地文件路径
     */
    public static String selectPhotoShow(Context context, LocalMedia media) {
        // The real path is used when present; if it is null or empty, the available path is used
        // instead.
        return TextUtils.isEmpty(media.getRealPath()) ? media.getAvailablePath() : media.getRealPath();
    }
}
