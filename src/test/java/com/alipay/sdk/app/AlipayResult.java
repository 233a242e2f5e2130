package com.alipay.sdk.app;

/** Test code only: sets what the Alipay stand-in answers ("9000" paid, "6001" the stand-in's unpaid default). */
public final class AlipayResult {

    private AlipayResult() {
    }

    public static void set(String status) {
        PayTask.resultStatus = status;
    }
}
