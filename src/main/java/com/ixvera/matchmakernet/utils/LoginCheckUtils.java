package com.ixvera.matchmakernet.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.model.UserInfo;

public class LoginCheckUtils {
    /**
     * 未登录返回 true
     */
    public static boolean noLogin(Context context) {
        UserInfo userInfo = AccountManger.getInstance(context).getUserInfo();
        return userInfo == null || TextUtils.isEmpty(userInfo.id);
    }
}
