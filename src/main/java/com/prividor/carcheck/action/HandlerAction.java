/*
 * Gives any implementing class main-thread scheduling through default methods that delegate to
 * HandlerActionHelper, passing the implementer itself as the token. Because each task is tagged
 * with that object, the no-argument removeCallbacks clears everything it posted, for example when
 * the owner is torn down.
 */
package com.prividor.carcheck.action;

import android.os.Handler;

import androidx.annotation.NonNull;

/**
 * Handler 意图：在主线程上延迟执行任务，任务以实现类自身为标记，可以一并移除
 */
public interface HandlerAction {

    /**
     * 获取 Handler
     */
    @NonNull
    default Handler getHandler() {
        // Every implementer gets the same shared main-thread Handler.
        return HandlerActionHelper.getHandler(this);
    }

    /**
     * 延迟执行
     */
    default boolean post(@NonNull Runnable r) {
        return HandlerActionHelper.post(this, r);
    }

    /**
     * 延迟一段时间执行
     */
    default boolean postDelayed(@NonNull Runnable r, long delayMillis) {
        return HandlerActionHelper.postDelayed(this, r, delayMillis);
    }

    /**
     * 在指定的时间执行
     */
    default boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return HandlerActionHelper.postAtTime(this, r, uptimeMillis);
    }

    /**
     * 移除单个消息回调
     */
    default void removeCallbacks(@NonNull Runnable r) {
        HandlerActionHelper.removeCallbacks(this, r);
    }

    /**
     * 移除全部消息回调
     */
    default void removeCallbacks() {
        HandlerActionHelper.removeCallbacks(this);
    }
}
