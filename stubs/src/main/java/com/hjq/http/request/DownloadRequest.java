// Stand-in for EasyHttp (com.hjq.http), which no registry here serves: only the members CarCheck calls.
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyUtils;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file over OkHttp on a background thread; the listener hears of it on the main thread,
 * as long as the screen that asked is not destroyed.
 * When an MD5 is given, a file already holding it is not fetched again, and a download that does not match it fails.
 */
public final class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final LifecycleOwner lifecycleOwner;
    private File file;
    private String url;
    private String md5;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The method is ignored in this stub, so every download here is a GET, whereas EasyHttp sends
     * the download request with the method given.
     */
    public DownloadRequest method(HttpMethod method) {
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public DownloadRequest start() {
        post(() -> listener.onStart(file));
        new Thread(this::download, "EasyHttp-download").start();
        return this;
    }

    private void download() {
        try {
            if (md5 != null && !md5.isEmpty() && file.isFile() && md5.equalsIgnoreCase(md5Of(file))) {
                post(() -> listener.onProgress(file, 100));
                finish(null);
                return;
            }
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                long written = 0;
                int lastProgress = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        long soFar = written;
                        int progress = total > 0 ? (int) (soFar * 100 / total) : 0;
                        post(() -> listener.onByte(file, soFar, total));
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            post(() -> listener.onProgress(file, progress));
                        }
                    }
                }
            }
            if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(file))) {
                throw new IOException("MD5 verification failed: " + file);
            }
            finish(null);
        } catch (IOException e) {
            finish(e);
        }
    }

    private void finish(Exception error) {
        post(() -> {
            if (error == null) {
                listener.onComplete(file);
            } else {
                listener.onError(file, error);
            }
            listener.onEnd(file);
        });
    }

    /**
     * Once the screen is destroyed, this stub only drops the callbacks while the download and the
     * file writing run on to the end, whereas EasyHttp cancels a request bound to a lifecycle that
     * is destroyed.
     */
    private void post(Runnable callback) {
        EasyUtils.postDelayed(() -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                callback.run();
            }
        }, 0);
    }

    private static String md5Of(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
