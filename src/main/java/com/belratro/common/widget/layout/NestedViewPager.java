/*
 * ViewPager subclass that adds no behaviour of its own; both constructors forward straight to
 * ViewPager.
 */
package com.belratro.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 可嵌套在滚动布局中的 ViewPager
 */
public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
