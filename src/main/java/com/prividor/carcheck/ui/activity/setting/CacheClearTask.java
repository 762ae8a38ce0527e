/*
 * Runnable for the settings screen that clears all app cache through CacheDataManager, then posts
 * a refresh of the displayed cache size back to the activity.
 */
package com.prividor.carcheck.ui.activity.setting;

import com.prividor.carcheck.manager.CacheDataManager;

/**
 * 异步执行文件清理内容
 */
public final class CacheClearTask implements Runnable {

    public final SettingActivity activity;

    public CacheClearTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CacheDataManager.clearAllCache(activity);
        // 回到主线程更新清理后的缓存大小
        activity.post(() -> activity.updateCacheSize());
    }
}
