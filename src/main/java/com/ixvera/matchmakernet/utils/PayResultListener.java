/*
 * Callbacks for the three payment outcomes, called by PayListenerUtils.
 */
package com.ixvera.matchmakernet.utils;

public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    void onPayCancel();
}
