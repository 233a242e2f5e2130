/*
 * Persists the logged-in user as a JSON string, plus the last latitude, longitude and city as
 * plain strings, in one private SharedPreferences file. Each getInstance call builds a new manager
 * over the application context, so nothing is cached here and every read goes back to the
 * preferences. Saving or clearing the user also updates the copy held on AppApplication and
 * rebuilds the global request headers, so the header step must come after the write.
 */
package com.ixvera.matchmakernet.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.core.NetSetting;
import com.ixvera.matchmakernet.AppApplication;
import com.ixvera.matchmakernet.model.UserInfo;

/**
 * 账号管理：登录用户、定位信息保存在 SharedPreferences
 */
public class AccountManger {
    private static final String SP_NAME = "account";
    private static final String KEY_USER = "user_info";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String KEY_CITY = "city";

    private final Context mContext;
    private final SharedPreferences sp;

    private AccountManger(Context context) {
        mContext = context.getApplicationContext();
        sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AccountManger getInstance(Context context) {
        return new AccountManger(context);
    }

    public UserInfo getUserInfo() {
        String json = sp.getString(KEY_USER, "");
        // An absent or empty entry yields null, which callers treat as logged out.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserInfo.class);
    }

    /**
     * 保存登录用户，并更新 AppApplication.userInfo 与全局请求头 user-token
     */
    public void setUserInfo(UserInfo info) {
        // Null is stored as an empty string, so getUserInfo reads it back as null; apply updates
        // the in-memory preferences at once, so the header rebuild below already sees the new
        // token.
        sp.edit().putString(KEY_USER, info == null ? "" : JSON.toJSONString(info)).apply();
        if (AppApplication.getInstance() != null) {
            AppApplication.getInstance().userInfo = info;
        }
        // Built with needToken true, so after clearUserInfo the header map is empty and no
        // user-token header is sent.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(mContext).getHeaders(true));
    }

    public void clearUserInfo() {
        setUserInfo(null);
    }

    public String getLat() {
        return sp.getString(KEY_LAT, "");
    }

    public void setLat(String lat) {
        sp.edit().putString(KEY_LAT, lat).apply();
    }

    public String getlgt() {
        return sp.getString(KEY_LNG, "");
    }

    public void setlgt(String lng) {
        sp.edit().putString(KEY_LNG, lng).apply();
    }

    public String getCity() {
        return sp.getString(KEY_CITY, "");
    }

    public void setCity(String city) {
        sp.edit().putString(KEY_CITY, city).apply();
    }
}
