/*
 * The same pattern for a request alone: the Runnable holds an a$4 instance and a capture request
 * and, when run, passes both to a$4.access$7900.
 */
package com.tencent.liteav.videoproducer.capture.b;

import android.hardware.camera2.CaptureRequest;

final class e implements Runnable {
    private final a$4                         callback;
    private final CaptureRequest              request;

    private e(a$4 callback, CaptureRequest request) {
        this.callback = callback;
        this.request = request;
    }

    static public Runnable a(a$4 callback, CaptureRequest request) {
        return new e(callback, request);
    }

    @Override
    public final void run() {
        a$4.access$7900(callback, request);
    }

}
