/*
 * Each earlier choice needs both its flag set and a non-empty path, otherwise the next one is
 * tried; the real path is returned last, without any check.
 */
package com.prividor.carcheck.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 选择的图片取本地路径：裁剪后的 > 压缩后的 > 原图
 */
public class LocalMediaUtils {

    public static String getLocalPath(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        return media.getRealPath();
    }
}
