/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getTotalCacheSize sums file lengths recursively and formats the
 * byte count as text; clearAllCache deletes files recursively.
 */
package com.prividor.carcheck.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存数据管理类
 *
 */
public final class CacheDataManager {

    /**
     * 清除本应用内部缓存(/data/data /com.xxx.xxx /cache目录)及外部缓存
     */
    public static void clearAllCache(Context context) {
        // Only files are removed; deleteDir recurses into folders but never deletes a directory
        // itself, so the folder tree stays.
        deleteDir(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录中的文件
     * @param dir       需要删除的文件
     * @return          文件返回删除结果，目录返回false
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) return false;
        // 不是目录，直接删除文件
        if (!dir.isDirectory()) return dir.delete();
        // A null list, as for an unreadable directory, stops the walk below that directory.
        String[] children = dir.list();
        if (children == null) return false;
        // 递归删除目录中的子目录下
        for (String child : children) {
            deleteDir(new File(dir, child));
        }
        // Directories always yield false, whatever happened to their files.
        return false;
    }

    /**
     * 获取文件（文件夹）大小
     * @param file File实例
     * @return long
     */
    private static long getFolderSize(File file) {
        // Any exception ends the walk and returns the partial sum gathered so far.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) return 0;
            for (File child : fileList) {
                if (child.isDirectory()){
                    size += getFolderSize(child);
                } else {
                    size += child.length();
                }
            }
        }catch (Exception e) {}
        return size;
    }

    /**
     * 格式化单位
     * @param size 字节数
     * @return 格式化后的字符串
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is at least 1; for
        // example 1536 bytes gives 1.5 and returns "1.50K", while 500 bytes returns "0K".
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // ROUND_HALF_UP to two places, so a kilobyte value of 1.005 is formatted as "1.01K" or
            // "1.00K" depending on the exact double.
            BigDecimal result1 = new BigDecimal(kiloByte);
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(megaByte);
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(gigaByte);
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) {
        // External cache is added only when mounted, matching the check in clearAllCache.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

}
