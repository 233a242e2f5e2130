/*
 * Wraps an a$4 instance, a camera2 capture result and its request in a Runnable, so that whichever
 * executor later runs it passes all three to a$4.access$8000.
 */
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

final class d implements Runnable {
    private final a$4                            callback;
    private final TotalCaptureResult             result;
    private final CaptureRequest                 request;

    private d(a$4 callback, TotalCaptureResult result, CaptureRequest request) {
        this.callback = callback;
        this.result = result;
        this.request = request;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; it only stores the
     * three references.
     */
    static public Runnable a(a$4 callback, TotalCaptureResult result, CaptureRequest request) {
        return new d(callback, result, request);
    }

    @Override
    public final void run() {
        a$4.access$8000(callback, result, request);
    }
}
