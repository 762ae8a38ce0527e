/*
 * Matches file paths against suffixes to pick a type icon for non-image files.
 */
package com.prividor.carcheck.utils;

import android.content.Context;

import com.prividor.carcheck.R;

/**
 * 文件类型工具类
 */
public class FileUtil {

    /**
     * 路径是否以其中一个后缀结尾（不区分大小写）
     */
    public static boolean checkSuffix(String path, String[] suffixes) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase();
        for (String suffix : suffixes) {
            // A plain case-insensitive endsWith: "Report.PDF" matches "pdf", and a suffix given
            // without a dot matches any path ending in those letters.
            if (lower.endsWith(suffix.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 非图片文件显示的类型图标
     */
    public static int getFileTypeImageId(Context context, String path) {
        return checkSuffix(path, new String[]{"pdf"}) ? R.mipmap.ic_media_pdf : R.mipmap.ic_placeholder;
    }
}
