/*
 * A ViewPager that catches IllegalArgumentException and ArrayIndexOutOfBoundsException thrown
 * while intercepting touches.
 */
package com.prividor.carcheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belratro.common.widget.layout.NestedViewPager;

public final class PhotoViewPager extends NestedViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
            // Returning false means the pager does not intercept, so the event goes on to the
            // page's children instead of crashing.
            return false;
        }
    }
}
