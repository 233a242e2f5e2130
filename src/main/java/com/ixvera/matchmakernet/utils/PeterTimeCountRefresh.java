/*
 * Counts down for a given time and, on each tick, writes the time left into the TextView as mm:ss,
 * or as HH:mm:ss from one hour up.
 */
package com.ixvera.matchmakernet.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * PK 倒计时，剩余时间显示在 TextView 上
 */
public class PeterTimeCountRefresh extends CountDownTimer {
    private final TextView mTextView;

    public PeterTimeCountRefresh(long millisInFuture, int countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(TimerUtil.getDurationInString(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Writes 00:00 at the end, because CountDownTimer's last tick can arrive before zero.
        mTextView.setText(TimerUtil.getDurationInString(0));
    }
}
