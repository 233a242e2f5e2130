/*
 * Receives the outcome of a request. The resolve methods can be called from any thread, and each
 * one reposts the final onSuccess or onFail call onto the main thread through one shared Handler.
 * The constructor captures the subclass's type argument so that CallBackResolve can decide how to
 * parse the response.
 */
package com.example.framwork.noHttp.core;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.framwork.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ICallback<T> {

    public static final int ERROR_CODE_DEFAULT = -1000;
    public static final int ERROR_CODE_INTERCEPT = -1001;

    /**
     * Bound to the main Looper once, when the class loads, and shared by every instance.
     */
    private static Handler mainHandler;

    private final Type mGenericType;
    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public ICallback() {
        // Reads the type argument from the direct superclass, so new ICallback<User>(){} yields
        // User. A raw subclass, or a subclass of a non-generic subclass, gets Object.class, which
        // CallBackResolve treats as plain text.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {   // 子类的父类的范型
            Type[] returnType = ((ParameterizedType) superClass).getActualTypeArguments();//获得运行时类型
            mGenericType = returnType[0];
        } else
            mGenericType = Object.class;
    }

    /**
     * Called from onResolveSuccess with the envelope's data text and msg when code is 1.
     */
    public void onSuccess(String data, String message) {
    }

    /**
     * Called from onNewResolveSuccess with the parsed object when it is non-null.
     */
    public void onSuccess(T response) {
    }

    public abstract void onFail(int errorCode, String errorMessage);

    /****
     * 最新约定格式，不需要自己区分 code
     *
     * @param response
     */
    public void onResolveSuccess(final T response) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The response text must be a JSON object with data, code and msg. A
                        // missing key throws JSONException, which is logged and reported
                        // through onFail with ERROR_CODE_DEFAULT.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String data = jsonObject.getString("data");
                        int code  = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code 1 counts as success; e.g. {"code":0,"msg":"x","data":""}
                        // reaches onFail(0, "x").
                        if(1 == code) {
                            onSuccess(data, msg);
                        } else {
                            onFail(code,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFail(ERROR_CODE_DEFAULT, e.getMessage());
                    }

                }
            });
    }

    /**
     * 在主线程分发解析后的结果
     */
    public void onNewResolveSuccess(final T response) {

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (response != null) {
                        onSuccess(response);
                    } else {
                        // A null result is reported as code -999, with the network error text
                        // taken from the top activity's resources.
                        onFail(-999, ActivityUtils.getTopActivity().getString(R.string.http_exception_network));
                    }
                }
            });
    }

    /**
     * 失败回调
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    public void onResolveFail(final int errorCode, final String errorMessage) {

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFail(errorCode, errorMessage);
                }
            });

    }

    public Type getGenericType() {
        return mGenericType;
    }
}
