// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members CarCheck calls.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private EasyUtils() {
    }

    /** Runs the task on the main thread after the delay. */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
