package com.ixvera.matchmakernet.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗进出动画
 */
public class AnimationUtils {
    private static final long DURATION = 300;

    public static Animation bottomInmAnim() {
        return create(1f, 0f);
    }

    public static Animation bottomOutAnim() {
        return create(0f, 1f);
    }

    public static Animation topInAnim() {
        return create(-1f, 0f);
    }

    public static Animation topOutAnim() {
        return create(0f, -1f);
    }

    private static Animation create(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
