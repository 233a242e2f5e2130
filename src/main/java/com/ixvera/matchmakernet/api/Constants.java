/*
 * Holds app-wide shared values: permission groups for runtime requests, quality-level keys, intent
 * extra keys, agreement links and location fields. createPhotoUrl turns a server-relative image
 * path into a full address by prefixing Constants.PHOTO_URL.
 */
package com.ixvera.matchmakernet.api;

import android.Manifest;

import com.example.framwork.utils.StringUtils;

public class Constants {
    /**
     * Camera plus the read/write external storage pair, grouped so they can go out in one request;
     * PERMISSION2 swaps the storage pair for MANAGE_EXTERNAL_STORAGE.
     */
    public final static String PERMISSION[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public final static String PERMISSION2[] = {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public static final String KEY_QUALITY_LEVEL_SAVE = "quality_save";
    public final static int QUALITY_NORMAL = 0;
    public final static int QUALITY_LOW = 1;
    public final static int QUALITY_HIGH = 2;
    public final static int QUALITY_CUSTOM = 3;
    public final static int REQUEST_PERSON = 0x105;
    public final static String TENCENTID_PREFIX = "meirenwang";//腾讯id前缀

    public static String EXTRA_ENLARGE_PHOTO = "enlarge_photo";
    public static String EXTRA_ENLARGE_INDEX = "enlarge_index";

    public static String PHOTO_URL = "http://photos.example/";
    public static String AGREE_USER = "http://agreement.example/index/index/user";
    public static String AGREE_PRIVATE = "https://agreement.example/index/index/privacy";

    /**
     * Mutable, and empty until assigned elsewhere; NetUrlUtils keeps its own separate lat and lng.
     */
    public static String lng = ""; // 经度
    public static String lat = "";// 纬度

    //拼接网络路径
    public static String createPhotoUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http") || url.startsWith("file")) {
            return url;
        } else {
            return PHOTO_URL + url;
        }
    }
}
