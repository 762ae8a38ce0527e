/*
 * Compares dotted version strings number by number, segment by segment, and reads the installed
 * app's version name.
 */
package com.prividor.carcheck.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本号比较
 */
public class CompareVersion {

    /**
     * 按点分隔逐段比较数字版本号（如 1.2.10 > 1.2.9），缺少的段按 0 处理
     *
     * @return 1：version1 较新，-1：version2 较新，0：相同
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        // The shorter version is padded with 0 segments, so "1.2" equals "1.2.0", and "1.10" beats
        // "1.9" because 10 > 9.
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            long n1 = i < v1.length ? parse(v1[i]) : 0;
            long n2 = i < v2.length ? parse(v2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        // Drops every non-digit, so "10-beta" counts as 10 and a segment with no digits counts as
        // 0; a digit run beyond the long range throws NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
