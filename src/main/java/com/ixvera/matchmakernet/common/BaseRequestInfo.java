/*
 * Builds the parameter and header maps for network requests, reading the token from the stored
 * user on every call so the result follows the current login state. Each getInstance returns a new
 * object bound to the application context.
 */
package com.ixvera.matchmakernet.common;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.matchmakernet.api.NetUrlUtils;
import com.ixvera.matchmakernet.model.UserInfo;

import java.util.HashMap;

/**
 * 请求参数：key "url" 为接口地址，needToken 为 true 时带上登录用户的 user_token
 */
public class BaseRequestInfo {
    private final Context mContext;

    private BaseRequestInfo(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BaseRequestInfo getInstance(Context context) {
        return new BaseRequestInfo(context);
    }

    /**
     * The map always holds "url", the value NetUrlUtils.getUrl returns for code; "user_token" is
     * added only when needToken is true and a non-empty token is stored. Example: needToken true
     * while logged out gives a map with only "url".
     */
    public HashMap<String, Object> getRequestInfo(String code, boolean needToken) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("url", NetUrlUtils.getUrl(code));
        String token = getToken();
        if (needToken && !TextUtils.isEmpty(token)) {
            map.put("user_token", token);
        }
        return map;
    }

    /**
     * Same token rule, but the header key is "user-token" with a hyphen, unlike the underscore
     * parameter key.
     */
    public HashMap<String, Object> getHeaders(boolean needToken) {
        HashMap<String, Object> headers = new HashMap<>();
        String token = getToken();
        if (needToken && !TextUtils.isEmpty(token)) {
            headers.put("user-token", token);
        }
        return headers;
    }

    private String getToken() {
        UserInfo userInfo = AccountManger.getInstance(mContext).getUserInfo();
        // Null when no user is stored; a stored user whose token is null or empty also leaves out
        // the token entries.
        return userInfo == null ? null : userInfo.user_token;
    }
}
