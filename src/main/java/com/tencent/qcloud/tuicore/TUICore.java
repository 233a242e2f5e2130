/*
 * Entry points shared by the chat modules. They find the application context without an init call,
 * start an activity by its simple class name and route named service calls. startActivity, and the
 * ToastUtil helper, depend on getAppContext.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.Map;

public class TUICore {
    private static final String TAG = TUICore.class.getSimpleName();

    /**
     * The modules are started by no init call, so the application is taken from the running
     * process.
     */
    public static Context getAppContext() {
        try {
            // Uses reflection on ActivityThread.currentApplication; any failure, including a null
            // application, is caught and yields null.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return ((Context) app).getApplicationContext();
        } catch (Exception e) {
            Log.e(TAG, "no application context", e);
            return null;
        }
    }

    /**
     * Starts the activity of the manifest whose class has the given simple name.
     */
    public static void startActivity(String activityName, Bundle param) {
        Context context = getAppContext();
        String className = null;
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities) {
                // Matching on "." plus the name means "ChatActivity" matches a.b.ChatActivity but
                // not a.b.GroupChatActivity. The loop does not stop at a match, so the last match
                // in the manifest wins.
                if (activity.name.endsWith("." + activityName)) {
                    className = activity.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e);
        }
        if (className == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        // Needed because the activity is started from the application context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        // Only the chat service is routed; any other name is logged and returns null.
        if (TUIChatService.SERVICE_NAME.equals(serviceName)) {
            return TUIChatService.onCall(method, param);
        }
        Log.e(TAG, "callService: no service named " + serviceName);
        return null;
    }
}
