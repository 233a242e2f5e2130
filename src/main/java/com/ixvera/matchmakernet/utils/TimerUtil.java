/*
 * Runs one CountDownTimer at a time against a TextView. timers() is a 60-second "get code again"
 * countdown that disables the view until it ends. halfHourTimers() shows a payment time-left
 * countdown in mm:ss. Starting either one cancels the timer already running, and the host calls
 * onDestroy to stop it.
 */
package com.ixvera.matchmakernet.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时：验证码按钮 60 秒倒计时；支付剩余时间倒计时（时长 millisInFuture）
 */
public class TimerUtil {
    /**
     * Static and mutable, so changing it affects every later halfHourTimers call on any instance.
     * The default is 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static long millisInFuture = 30 * 60 * 1000L;
    private final TextView mTextView;
    private CountDownTimer mTimer;

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    public void timers() {
        // Cancelling first keeps two timers from writing to the same view when the button is
        // pressed again.
        cancel();
        mTextView.setEnabled(false);
        mTimer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms left shows "60s", and 1 ms shows "1s",
                // never "0s".
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText("重新获取");
            }
        };
        mTimer.start();
    }

    public void halfHourTimers() {
        cancel();
        // Setting the text at once fills the view before the first tick arrives.
        mTextView.setText(getDurationInString(millisInFuture));
        mTimer = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(getDurationInString(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mTextView.setText(getDurationInString(0));
            }
        };
        mTimer.start();
    }

    /**
     * Call this from the host's onDestroy, so a running timer stops updating a view that is gone.
     */
    public void onDestroy() {
        cancel();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 毫秒转 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String getDurationInString(long millis) {
        // Rounds up, like the code timer. For example, 1,800,000 ms gives 1800 s, so 0 h, 30 min,
        // 0 s, shown as "30:00". 3,600,000 ms gives "01:00:00". 0 gives "00:00".
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%02d:%02d", minutes, secs);
    }
}
