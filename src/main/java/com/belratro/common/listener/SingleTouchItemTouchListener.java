/*
 * RecyclerView touch listener that intercepts any event carrying two or more pointers. Its
 * onTouchEvent does nothing with them, so items do not receive multi-finger touches, while
 * single-finger events pass through.
 */
package com.belratro.common.listener;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只响应单指触摸：多指同时点击列表时拦截，防止同时点中多个条目
 */
public class SingleTouchItemTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return e.getPointerCount() > 1;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
