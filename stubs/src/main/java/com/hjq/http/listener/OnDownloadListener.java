// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: the callbacks of a download, on the main thread.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    default void onStart(File file) {
    }

    /** Bytes written so far, of the total. */
    default void onByte(File file, long writeByte, long totalByte) {
    }

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    default void onEnd(File file) {
    }
}
