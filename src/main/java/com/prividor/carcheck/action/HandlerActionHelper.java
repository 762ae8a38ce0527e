/*
 * Backs HandlerAction with one static Handler on the main looper. post and postDelayed both end in
 * postAtTime, which schedules against an uptime deadline and uses the action as the message token.
 * This lets removeCallbacks(action) drop all of that action's tasks at once.
 */
package com.prividor.carcheck.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * {@link HandlerAction} 的默认实现：所有任务都投递到主线程的同一个 Handler
 */
public final class HandlerActionHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerActionHelper() {
    }

    @NonNull
    public static Handler getHandler(HandlerAction action) {
        return HANDLER;
    }

    public static boolean post(HandlerAction action, @NonNull Runnable r) {
        return postDelayed(action, r, 0);
    }

    public static boolean postDelayed(HandlerAction action, @NonNull Runnable r, long delayMillis) {
        // Negative delays become 0, so the deadline is never earlier than the current uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // Handler deadlines are in uptime, which does not advance during deep sleep.
        return postAtTime(action, r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 以 action 作为标记投递，便于 {@link #removeCallbacks(HandlerAction)} 一并移除
     */
    public static boolean postAtTime(HandlerAction action, @NonNull Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, action, uptimeMillis);
    }

    public static void removeCallbacks(HandlerAction action, @NonNull Runnable r) {
        // Removes r whatever token it was posted with, so the same runnable posted by another
        // action is removed too.
        HANDLER.removeCallbacks(r);
    }

    /**
     * 移除 action 投递的全部任务
     */
    public static void removeCallbacks(HandlerAction action) {
        HANDLER.removeCallbacksAndMessages(action);
    }
}
