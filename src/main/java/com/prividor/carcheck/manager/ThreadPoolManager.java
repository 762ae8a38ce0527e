/*
 * Lazily creates one process-wide thread pool and runs background tasks on it through execute.
 */
package com.prividor.carcheck.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理：耗时任务（如清除缓存）放到后台线程执行
 */
public final class ThreadPoolManager {

    /**
     * volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile ThreadPoolManager sInstance;

    private final ExecutorService mExecutor;

    public static ThreadPoolManager getInstance() {
        if (sInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadPoolManager();
                }
            }
        }
        return sInstance;
    }

    private ThreadPoolManager() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // The LinkedBlockingQueue has no bound, so tasks beyond the core threads wait in the queue
        // and no extra threads start; with 4 processors at most 5 threads run.
        mExecutor = new ThreadPoolExecutor(cpuCount + 1, cpuCount * 2 + 1,
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * 执行任务
     */
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
