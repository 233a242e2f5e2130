/*
 * Application subclass that keeps a static reference to itself for global access. On start it
 * prepares MMKV, the server base path, the cached user and the default network headers. It also
 * holds app-wide liveness detection settings in mutable static fields, a per-user position map,
 * and a name-keyed registry of activities.
 */
package com.ixvera.matchmakernet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.core.NetSetting;
import com.ixvera.matchmakernet.api.Constants;
import com.ixvera.matchmakernet.common.AccountManger;
import com.ixvera.matchmakernet.common.BaseRequestInfo;
import com.ixvera.matchmakernet.model.UserInfo;
import com.ixvera.matchmakernet.ui.live.liveroom.model.TRTCLiveRoom;
import com.ixvera.matchmakernet.ui.live.liveroom.model.voice.TRTCVoiceRoom;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppApplication extends Application {
    /**
     * Set in onCreate; getInstance and getContext return null before then.
     */
    private static AppApplication instance;

    //活体检测动作、是否随机、是否开启提示音、质量等级
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;
    public static boolean isActionLive = true;
    public static Integer qualityLevel = Constants.QUALITY_NORMAL;
    /**
     * Keyed by the caller's name, so registering a second Activity under the same name replaces
     * the first.
     */
    private static final Map<String, Activity> destroyMap = new HashMap<>();

    public UserInfo userInfo;
    //上麦用户 user_id -> 麦位
    public Map<String, String> mWheatpositions = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initialised first, before the account and header lookups below run.
        MMKV.initialize(this);
        BaseAppConfig.SERVICE_PATH = getString(R.string.service_path);
        // Caches the stored user at start-up. getUserInfo reads it again, so its callers see later
        // changes.
        userInfo = AccountManger.getInstance(this).getUserInfo();
        // The default headers are built once here, from request info created with this application
        // context.
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(this).getHeaders(true));
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public UserInfo getUserInfo() {
        userInfo = AccountManger.getInstance(this).getUserInfo();
        return userInfo;
    }

    public TRTCLiveRoom getLiveRoom() {
        return TRTCLiveRoom.sharedInstance(this);
    }

    public TRTCVoiceRoom getVoiceLiveRoom() {
        return TRTCVoiceRoom.sharedInstance(this);
    }

    public static void addDestroyActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }
}
