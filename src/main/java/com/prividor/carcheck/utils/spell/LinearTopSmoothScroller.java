/*
 * Smooth-scrolls a RecyclerView so the target item ends aligned to the start edge, at normal or
 * faster speed.
 */
package com.prividor.carcheck.utils.spell;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 平滑滚动，目标条目停在列表顶部
 */
public class LinearTopSmoothScroller extends LinearSmoothScroller {

    /** 是否快速滚动 */
    private final boolean fast;

    public LinearTopSmoothScroller(Context context, boolean fast) {
        super(context);
        this.fast = fast;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * Returns milliseconds per pixel: at 480 dpi this is 25/480 ≈ 0.052 ms normally and 10/480 ≈
     * 0.021 ms when fast, so fast scrolling is 2.5 times quicker.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 默认 25ms 滚动 1 英寸
        return (fast ? 10f : 25f) / displayMetrics.densityDpi;
    }
}
