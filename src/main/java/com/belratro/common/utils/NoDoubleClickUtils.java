/*
 * App-wide click throttle: one static timestamp is shared by all callers, so a check anywhere
 * within 500 ms of the last accepted one reports a double click.
 */
package com.belratro.common.utils;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class NoDoubleClickUtils {
    /**
     * 两次点击的最小间隔
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    private NoDoubleClickUtils() {
    }

    /**
     * 是否为连续点击（距上次有效点击不足间隔）
     */
    public static synchronized boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
