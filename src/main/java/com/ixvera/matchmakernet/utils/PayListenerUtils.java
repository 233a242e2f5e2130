/*
 * Keeps one shared list of PayResultListener objects and passes each payment outcome on to them.
 * Screens register with addListener and unregister with removeListener. The payment callback page
 * then calls addSuccess, addError or addCancel, and each of these calls the matching method on
 * every listener registered at that moment.
 */
package com.ixvera.matchmakernet.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果分发（微信支付回调页通过 addSuccess/addError/addCancel 通知）
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    /**
     * The context argument is not read. The first call creates the shared instance, and later
     * calls return that same instance.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Looping over a copy lets a listener remove itself from inside its callback without
        // breaking the iteration.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }
}
