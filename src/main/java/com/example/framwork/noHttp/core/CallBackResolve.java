/*
 * Turns a successful response string into a callback call. When the callback's generic type is a
 * plain Object or String class, the text is handed over unchanged; otherwise JSONUtils.parseBean
 * parses it into that type. The two entry points differ only in the callback method they feed:
 * onResolveSuccess or onNewResolveSuccess. Empty input, and any exception thrown while deciding,
 * parsing or dispatching, become onResolveFail with ERROR_CODE_DEFAULT.
 */
package com.example.framwork.noHttp.core;

import android.text.TextUtils;

import com.example.framwork.utils.JSONUtils;

import java.lang.reflect.Type;

public class CallBackResolve {

    public static void parseSuccess(String response, ICallback callback) {
        try {
            if (!TextUtils.isEmpty(response)) {

                Type type = callback.getGenericType();

                boolean isStringPolicy = false;

                // Only a raw Class can match here; a parameterized type such as List<Foo> skips
                // this check and is parsed. E.g. new ICallback<String>(){} gives String.class, so
                // the text passes through unchanged.
                if (type instanceof Class) {
                    Class clazz = (Class) type;
                    switch (clazz.getSimpleName()) {
                        case "Object":
                        case "String":
                            isStringPolicy = true;
                            break;
                    }
                }

                if (isStringPolicy) {
                    callback.onResolveSuccess(response);
                } else {
                    callback.onResolveSuccess((JSONUtils.parseBean(response, callback.getGenericType())));
                }

            } else {
                callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, "callback parse result == null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, "callback parse exception " + e.getMessage());
        }
    }

    /**
     * Same decision as parseSuccess, but results go to onNewResolveSuccess, which hands the object
     * itself to onSuccess(T) instead of reading a data/code/msg envelope.
     */
    public static void parseNewSuccess(String response, ICallback callback) {

        try {
            if (!TextUtils.isEmpty(response)) {

                Type type = callback.getGenericType();

                boolean isStringPolicy = false;

                if (type instanceof Class) {
                    Class clazz = (Class) type;
                    switch (clazz.getSimpleName()) {
                        case "Object":
                        case "String":
                            isStringPolicy = true;
                            break;
                    }
                }

                if (isStringPolicy) {
                    callback.onNewResolveSuccess(response);
                } else {
                    callback.onNewResolveSuccess((JSONUtils.parseBean(response, callback.getGenericType())));
                }

            } else {
                callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, "callback parse result == null");
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onResolveFail(ICallback.ERROR_CODE_DEFAULT, "callback parse exception " + e.getMessage());
        }

    }
}
