/*
 * Detects the soft keyboard opening and closing by comparing, on each global layout of the
 * activity's content view, the visible window frame with the root view height. with registers both
 * the layout listener and application-wide activity lifecycle callbacks at once. When that same
 * activity is destroyed, both registrations are removed and the listener is cleared. Only changes
 * of state are reported, tracked in mSoftKeyboardOpened.
 */
package com.prividor.carcheck.hjqbase.other;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 软键盘状态监听
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener,
        Application.ActivityLifecycleCallbacks {

    private final Activity mActivity;
    private final View mContentView;
    private SoftKeyboardStateListener mListeners;
    private boolean mSoftKeyboardOpened;
    private int mStatusBarHeight;

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    private KeyboardWatcher(Activity activity) {
        mActivity = activity;
        mContentView = activity.findViewById(android.R.id.content);
        mActivity.getApplication().registerActivityLifecycleCallbacks(this);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // 获取状态栏的高度
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height is looked up by name among platform dimensions; if it is not found
        // it stays 0 and the reported keyboard height is not reduced.
        if (resourceId > 0) {
            mStatusBarHeight = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * {@link ViewTreeObserver.OnGlobalLayoutListener}
     */
    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        // r 会被赋值为当前窗口可见区域的大小
        mContentView.getWindowVisibleDisplayFrame(r);
        // heightDiff is the part of the root view outside the visible frame, covering the keyboard
        // plus system bars. More than a quarter of the root height counts as open. Example: root
        // 2000 and a visible frame 1100 tall give 900 > 500, so opened is reported with 900 minus
        // the status bar height.
        final int screenHeight = mContentView.getRootView().getHeight();
        final int heightDiff = screenHeight - (r.bottom - r.top);
        if (!mSoftKeyboardOpened && heightDiff > screenHeight / 4) {
            mSoftKeyboardOpened = true;
            if (mListeners != null) {
                mListeners.onSoftKeyboardOpened(heightDiff - mStatusBarHeight);
            }
        } else if (mSoftKeyboardOpened && heightDiff < screenHeight / 4) {
            mSoftKeyboardOpened = false;
            if (mListeners != null) {
                mListeners.onSoftKeyboardClosed();
            }
        }
    }

    /**
     * 设置软键盘弹出监听
     */
    public void setListener(SoftKeyboardStateListener listener) {
        // Only one listener is kept; a new call replaces the previous one, and null stops reports
        // while the layout listener stays registered.
        mListeners = listener;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Lifecycle callbacks are application-wide, so destroy events of other activities are
        // ignored, and only this activity's end removes both registrations.
        if (mActivity == activity) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mListeners = null;
        }
    }

    /**
     * 软键盘状态监听器
     */
    public interface SoftKeyboardStateListener {

        /**
         * 软键盘弹出了
         *
         * @param keyboardHeight 软键盘高度
         */
        void onSoftKeyboardOpened(int keyboardHeight);

        /**
         * 软键盘收起了
         */
        void onSoftKeyboardClosed();
    }
}
