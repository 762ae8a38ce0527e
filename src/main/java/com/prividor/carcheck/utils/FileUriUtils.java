/*
 * Turns a Uri into a local file path. A file Uri returns its own path. Any other Uri is copied
 * into the external cache directory under its display name, and the copy's path is returned, or
 * null if the copy fails.
 */
package com.prividor.carcheck.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Uri 转文件路径
 */
public class FileUriUtils {

    /**
     * Android Q 以上无法直接访问文件路径：file 直接取路径，content 复制到应用缓存目录后返回该文件路径
     */
    public static String uriToFileApiQ(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Falls back to the current time in milliseconds when the provider gives no usable name.
        String displayName = String.valueOf(System.currentTimeMillis());
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    // Only the last name segment is kept, and empty, "." and ".." are rejected, so
                    // "a/b/report.pdf" becomes "report.pdf" inside the cache directory.
                    String name = new File(cursor.getString(index)).getName();
                    if (!name.isEmpty() && !".".equals(name) && !"..".equals(name)) {
                        displayName = name;
                    }
                }
            }
        }
        File file = new File(context.getExternalCacheDir(), displayName);
        try (InputStream is = resolver.openInputStream(uri)) {
            FileIOUtils.writeFileFromIS(file, is);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Timber.e(e, "uriToFileApiQ: %s", uri);
            return null;
        }
    }
}
