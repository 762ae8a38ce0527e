/*
 * Looks up a string resource by name in the app package and returns its text, or returns the name
 * itself when getIdentifier finds nothing and yields 0.
 */
package com.belratro.common.utils;

import android.content.Context;

/**
 * 按资源名取资源
 */
public class RUtils {

    private RUtils() {
    }

    /**
     * 按字符串资源名取文字，没有该资源时返回资源名
     */
    public static String getStringSourceValueBySourceName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
