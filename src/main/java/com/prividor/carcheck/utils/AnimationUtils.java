/*
 * Slides a view up into place to show it, or down by its own height to hide it.
 */
package com.prividor.carcheck.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 显示/隐藏的位移动画
 */
public class AnimationUtils {

    public enum AnimationState {
        // 从下往上显示
        STATE_SHOW_UP,
        // 往下隐藏
        STATE_HIDDEN_UP
    }

    /**
     * 从底部滑入显示或向底部滑出隐藏
     *
     * @param view     执行动画的 View
     * @param state    显示或隐藏
     * @param duration 动画时长
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        boolean show = state == AnimationState.STATE_SHOW_UP;
        // The Y offsets are fractions of the view's own height: showing moves from 1 (one full
        // height below) to 0, and hiding moves from 0 to 1.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, show ? 1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
        animation.setDuration(duration);
        // Visibility changes before the animation starts, so a view being hidden is already GONE
        // when its slide-out begins.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(animation);
    }
}
