/*
 * Tracks every activity through application lifecycle callbacks once init has registered the
 * singleton. Created activities go into an insertion-ordered map keyed by class name plus hash
 * code, the latest resumed activity is remembered, and a started counter decides whether the app
 * is in the foreground. Registered ApplicationLifecycleCallback listeners hear about the first
 * creation, the last destruction and each change of the started count between 0 and 1. Callbacks
 * are invoked on a copy of the list, so the list may change while they run.
 */
package com.prividor.carcheck.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Activity 管理类：记录 Activity 栈、当前可见的 Activity 和应用的前后台状态
 * （App.onCreate 中调用 init 注册）
 */
public final class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ActivityManager sInstance;

    /** Activity 存放集合（按创建顺序） */
    private final Map<String, Activity> mActivitySet = new LinkedHashMap<>();
    /** 应用生命周期回调 */
    private final List<ApplicationLifecycleCallback> mLifecycleCallbacks = new ArrayList<>();

    /** 当前应用上下文对象 */
    private Application mApplication;
    /** 最后一个可见状态的 Activity */
    private Activity mResumedActivity;
    /** 处于前台（started）的 Activity 数量 */
    private int mStartedCount;

    public static ActivityManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityManager();
                }
            }
        }
        return sInstance;
    }

    private ActivityManager() {
    }

    /**
     * Must run before any activity is created, or earlier activities are never tracked; calling it
     * twice registers the callbacks twice and counts every event twice.
     */
    public void init(Application application) {
        mApplication = application;
        mApplication.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取最后一个可见状态的 Activity
     */
    @Nullable
    public Activity getResumedActivity() {
        return mResumedActivity;
    }

    /**
     * 判断当前应用是否处于前台状态
     */
    public boolean isForeground() {
        // Example: A started, B started, A stopped leaves a count of 1, so the app is still
        // foreground.
        return mStartedCount > 0;
    }

    /**
     * 注册应用生命周期回调
     */
    public void registerApplicationLifecycleCallback(ApplicationLifecycleCallback callback) {
        // Duplicates are not filtered, so adding the same callback twice makes it fire twice;
        // activities implementing the interface are dropped automatically on destroy.
        mLifecycleCallbacks.add(callback);
    }

    /**
     * 销毁所有的 Activity，除了这些 class 的 Activity
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... classArray) {
        // Iterates a snapshot so map changes during finishing cannot disturb the loop. Classes are
        // matched exactly, so subclasses of a listed class are still finished; a null or empty
        // array finishes every activity not already finishing.
        for (Activity activity : new ArrayList<>(mActivitySet.values())) {
            boolean whiteClazz = false;
            if (classArray != null) {
                for (Class<? extends Activity> clazz : classArray) {
                    if (activity.getClass() == clazz) {
                        whiteClazz = true;
                        break;
                    }
                }
            }
            // 如果不是白名单上面的 Activity 就销毁掉
            if (!whiteClazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static String getObjectTag(Object object) {
        // 对象所在的包名 + 对象的内存地址
        return object.getClass().getName() + Integer.toHexString(object.hashCode());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Timber.i("%s - onCreate", activity.getClass().getSimpleName());
        // Checked before the put, so callbacks fire only for the first activity, or the first
        // after all were destroyed.
        if (mActivitySet.isEmpty()) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(mLifecycleCallbacks)) {
                callback.onApplicationCreate(activity);
            }
        }
        mActivitySet.put(getObjectTag(activity), activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment: callbacks fire only when the count goes from 0 to 1.
        if (mStartedCount++ == 0) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(mLifecycleCallbacks)) {
                callback.onApplicationForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Not cleared on pause, so it can point to a paused or stopped activity until another
        // resumes or this one is destroyed.
        mResumedActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement: background fires only when the last started activity stops, going from 1
        // to 0.
        if (--mStartedCount == 0) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(mLifecycleCallbacks)) {
                callback.onApplicationBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onDestroy", activity.getClass().getSimpleName());
        // The same object yields the same class name and hash code, so this tag matches the one
        // stored in onActivityCreated.
        mActivitySet.remove(getObjectTag(activity));
        if (mResumedActivity == activity) {
            mResumedActivity = null;
        }
        // Removal happens first so the empty check sees this activity gone.
        if (mActivitySet.isEmpty()) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(mLifecycleCallbacks)) {
                callback.onApplicationDestroy(activity);
            }
        }
        // Runs after notification, so an activity that is itself a callback still hears its own
        // last-destroy event before being removed.
        if (activity instanceof ApplicationLifecycleCallback) {
            mLifecycleCallbacks.remove(activity);
        }
    }

    /**
     * 应用生命周期回调
     */
    public interface ApplicationLifecycleCallback {

        /**
         * 第一个 Activity 创建了
         */
        void onApplicationCreate(Activity activity);

        /**
         * 最后一个 Activity 销毁了
         */
        void onApplicationDestroy(Activity activity);

        /**
         * 应用从前台进入到后台
         */
        void onApplicationBackground(Activity activity);

        /**
         * 应用从后台进入到前台
         */
        void onApplicationForeground(Activity activity);
    }
}
