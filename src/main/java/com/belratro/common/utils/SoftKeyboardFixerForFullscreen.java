/*
 * Makes a full-screen activity's content view shrink when the soft keyboard covers it, and posts a
 * show or hide event each time the visible height changes. The constructor takes the first child
 * of the activity's content frame and adds a global layout listener to it. On each layout pass the
 * listener compares the content frame's height with the window's visible frame, then resizes the
 * child through setHeight. The listener holds the only reference to the instance, so
 * assistActivity does not need to keep one.
 */
package com.belratro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 当打开软键盘的时候会出现输入框被遮挡输入不了，虚拟键盘的情况
 */
public class SoftKeyboardFixerForFullscreen {
    /**
     * These names are looked up by getBarHeight as "dimen" resources in the "android" package. The
     * two navigation bar values are read only when hasNavBar reports a bar.
     */
    private static final String NAV_BAR_WIDTH_RES_NAME = "navigation_bar_width";//底部导航条宽度
    private static final String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";//底部导航条高度
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
    private View mContentView;
    private FrameLayout.LayoutParams mFrameLayoutParams;
    /**
     * Status bar height in pixels, read once in the constructor. It is added back only in the
     * keyboard-open branch used outside multi-window mode.
     */
    private int barStatusHeight = 0;
    /**
     * Starts at 0, so the first layout pass always counts as a change and posts an event.
     */
    private int lastUsableHeight = 0;
    private int lastUsableWidth = 0;

    /**
     * @param activity
     * @param tag      不设这个值默认tag就是null
     */
    private SoftKeyboardFixerForFullscreen(final Activity activity, String tag) {
        barStatusHeight = getStatusBarHeight(activity);
        // Call this after setContentView. The first child of the content frame must exist, and its
        // params are cast to FrameLayout.LayoutParams.
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mContentView = content.getChildAt(0);
        mFrameLayoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int displayHeight = content.getHeight();
                int usableHeight = computeUsableHeight();
                // Global layout fires many times. Comparing with the last height means each show
                // or hide posts one event, not one per pass.
                if (usableHeight != lastUsableHeight) {

                    lastUsableHeight = usableHeight;
                    int heightDiff = displayHeight - usableHeight;
                    // In multi-window mode any positive shortfall counts as the keyboard being
                    // open, and the status bar height is not added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        if (heightDiff > 0) {
                            setHeight(displayHeight - heightDiff);
                            EventBus.getDefault().post(new SoftKeyboardShowOrHideEvent(tag, 1));//软键盘正在显示
                        } else {
                            EventBus.getDefault().post(new SoftKeyboardShowOrHideEvent(tag, 0));//软键盘正在隐藏
                            // -1 is MATCH_PARENT, so the view goes back to filling its parent.
                            setHeight(-1);
                        }
                    } else {
                        // Example: the content frame is 2000 px and the visible frame is 1200 px,
                        // so the diff is 800, which is more than 500. State 1 is posted and the
                        // height becomes 2000 - 800 + 60 = 1260 with a 60 px status bar. A diff of
                        // 300 would post state 0 and reset the height.
                        if (heightDiff > (displayHeight / 4)) {
                            EventBus.getDefault().post(new SoftKeyboardShowOrHideEvent(tag, 1));//软键盘正在显示
                            // 被遮挡超过四分之一 就认为是打开键盘状态
                            setHeight(displayHeight - heightDiff + barStatusHeight);
                        } else {
                            EventBus.getDefault().post(new SoftKeyboardShowOrHideEvent(tag, 0));//软键盘正在隐藏
                            setHeight(-1);
                        }
                    }
                }
            }
        });
    }

    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity, null);
    }
    /**
     * 软键盘事件中携带传入的tag
     */
    public static void assistActivity(Activity activity, String tag) {
        new SoftKeyboardFixerForFullscreen(activity, tag);
    }
    // 计算可见区域的高度
    private int computeUsableHeight() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }
    /**
     * 计算出可见区域的宽度
     */
    private int computeUsableWidth() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        return (r.right - r.left);
    }
    private static int getBarHeight(Context context, String resName) {
        Resources res = context.getResources();
        // Looks up the platform's own dimension by name and converts it to whole pixels for the
        // current screen density.
        int resourceId = res.getIdentifier(resName, "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }
    /**
     * 计算虚拟导航高度
     *
     * @param activity
     * @return 底部虚拟导航条高度
     */
    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavBar(activity)) {
            return getBarHeight(activity, NAV_BAR_HEIGHT_RES_NAME);
        } else {
            return 0;
        }
    }
    /**
     * 计算出虚拟导航宽度
     *
     * @param activity
     */
    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavBar(activity)) {
            return getBarHeight(activity, NAV_BAR_WIDTH_RES_NAME);
        } else {
            return 0;
        }
    }
    private static int getStatusBarHeight(Activity activity) {
        return getBarHeight(activity, STATUS_BAR_HEIGHT_RES_NAME);

    }
    /**
     * 检测是否有底部导航栏
     *
     * @param activity
     */
    private static boolean hasNavBar(Activity activity) {
        // 真实尺寸大于可用尺寸时认为存在导航栏
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the whole physical display, and getMetrics gives the area left to
        // the app. Any gap on either axis counts as a bar; for example, a real height of 2340
        // against 2200 returns true.
        display.getRealMetrics(dm);
        int realHgt = dm.heightPixels, realWth = dm.widthPixels;
        DisplayMetrics displayDm = new DisplayMetrics();
        display.getMetrics(displayDm);
        int displayHgt = displayDm.heightPixels;
        return (realWth - displayDm.widthPixels) > 0 || (realHgt - displayHgt) > 0;
    }
    /**
     * 重新设置contentView的高度
     *
     * @param height
     */
    private void setHeight(int height) {
        // Requests a layout only when the value changes, so repeated events with the same height
        // cause no extra passes.
        if (mFrameLayoutParams.height != height) {
            mFrameLayoutParams.height = height;
            mContentView.requestLayout();
        }
    }
}
