/*
 * Queues gift messages and shows each as a banner that slides into one of the registered
 * LinearLayout containers, with at most two banners per container at once. Queue work runs in
 * runnables on a main-looper handler: addAnimalMessage posts the enqueue, showNext fills free
 * containers, and each banner's own delayed runnables fade it out, then remove it and call
 * showNext again. init must set an activity before messages are accepted, and containers are
 * registered after init because switching activity calls release, which empties the container
 * list.
 */
package com.ixvera.matchmakernet.ui.live.livegift;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LPAnimationManager {
    private static final int MAX_SHOWING = 2;
    private static final long IN_DURATION = 300;
    private static final long STAY_DURATION = 3000;
    private static final long OUT_DURATION = 500;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final LinkedList<AnimMessage> queue = new LinkedList<>();
    private static final List<LinearLayout> containers = new ArrayList<>();
    private static final List<View> showing = new ArrayList<>();
    private static Activity activity;

    /**
     * Re-initialising with the same activity keeps queue, banners and containers; a different
     * activity first tears all of them down.
     */
    public static void init(Activity act) {
        if (activity != act) {
            release();
            activity = act;
        }
    }

    public static void addGiftContainer(LinearLayout container) {
        // Ignores null and duplicates, so a container registered twice is still counted once;
        // registration order is the order freeContainer tries them.
        if (container != null && !containers.contains(container)) {
            containers.add(container);
        }
    }

    public static void addAnimalMessage(final AnimMessage message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Drops the message when no activity is set, so messages sent before init or after
                // release are lost rather than queued.
                if (activity == null) return;
                queue.add(message);
                showNext();
            }
        });
    }

    public static void release() {
        // Cancels every pending fade and removal runnable, so banners still on screen are detached
        // here directly instead of by their own removal step.
        handler.removeCallbacksAndMessages(null);
        for (View view : showing) {
            view.clearAnimation();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        showing.clear();
        queue.clear();
        containers.clear();
        activity = null;
    }

    private static void showNext() {
        while (!queue.isEmpty()) {
            // Stops as soon as no container is free; the rest waits until a banner's removal runs
            // showNext again.
            LinearLayout container = freeContainer();
            if (container == null) return;
            show(container, queue.poll());
        }
    }

    /**
     * Counts banners whose parent is each container: with A holding 2 and B holding 1, B is
     * returned, and once B also holds 2 the result is null.
     */
    private static LinearLayout freeContainer() {
        for (LinearLayout container : containers) {
            int count = 0;
            for (View view : showing) {
                if (view.getParent() == container) count++;
            }
            if (count < MAX_SHOWING) return container;
        }
        return null;
    }

    private static void show(LinearLayout container, AnimMessage message) {
        final View item = createItem(message);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(6);
        container.addView(item, lp);
        showing.add(item);
        // Starts one full item width to the left and slides to its laid-out position over
        // IN_DURATION.
        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(IN_DURATION);
        item.startAnimation(in);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation out = new AlphaAnimation(1f, 0f);
                out.setDuration(OUT_DURATION);
                // Keeps the item transparent after the fade ends, so it does not reappear before
                // the removal below runs.
                out.setFillAfter(true);
                item.startAnimation(out);
            }
        }, IN_DURATION + STAY_DURATION);
        // Runs at 300 + 3000 + 500 = 3800 ms, as the fade finishes; it frees the slot and pulls
        // the next queued message.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                item.clearAnimation();
                showing.remove(item);
                if (item.getParent() != null) {
                    ((ViewGroup) item.getParent()).removeView(item);
                }
                showNext();
            }
        }, IN_DURATION + STAY_DURATION + OUT_DURATION);
    }

    private static View createItem(AnimMessage message) {
        LinearLayout item = new LinearLayout(activity);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(4), dp(4), dp(12), dp(4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(22));
        item.setBackground(bg);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(8), 0, dp(8), 0);
        TextView tvName = new TextView(activity);
        tvName.setText(message.getUserName());
        tvName.setTextColor(Color.WHITE);
        tvName.setTextSize(13);
        tvName.setTypeface(Typeface.DEFAULT_BOLD);
        texts.addView(tvName);
        TextView tvGift = new TextView(activity);
        tvGift.setText("送出 " + message.getGiftName());
        tvGift.setTextColor(0xFFFFE38A);
        tvGift.setTextSize(12);
        texts.addView(tvGift);
        item.addView(texts);

        ImageView ivGift = new ImageView(activity);
        ivGift.setScaleType(ImageView.ScaleType.FIT_CENTER);
        item.addView(ivGift, new LinearLayout.LayoutParams(dp(40), dp(40)));
        ImageLoaderUtils.display(activity, ivGift, message.getGiftImgUrl());

        TextView tvNum = new TextView(activity);
        tvNum.setText("x" + message.getGiftNum());
        tvNum.setTextColor(0xFFFFE38A);
        tvNum.setTextSize(20);
        tvNum.setTypeface(Typeface.DEFAULT_BOLD);
        tvNum.setPadding(dp(6), 0, 0, 0);
        item.addView(tvNum);
        return item;
    }

    private static int dp(int value) {
        // Converts dp to pixels rounded to nearest by adding 0.5 before truncating: at density
        // 2.75, dp(6) is 16.5 + 0.5 = 17. It reads the current activity, so it relies on init.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
