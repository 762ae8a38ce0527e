/*
 * Click listener that forwards a click to onNoDoubleClick only when 500 ms have passed since the
 * last forwarded click on this same instance.
 */
package com.belratro.common.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击的点击监听
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * 两次点击的最小间隔
     */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long time = SystemClock.elapsedRealtime();
        // For example, after an accepted click at 1000 ms, a click at 1300 is dropped and one at
        // 1500 passes.
        if (lastClickTime > 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = time;
        onNoDoubleClick(v);
    }

    public abstract void onNoDoubleClick(View v);
}
