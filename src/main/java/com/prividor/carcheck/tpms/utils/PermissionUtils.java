/*
 * Two static checks of Android runtime state: whether background location has been granted, and
 * whether the app is exempt from battery optimizations. Each one returns false on Android versions
 * too old for the feature, instead of reporting the permission as granted.
 */
package com.prividor.carcheck.tpms.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

/**
 * 权限管理类
 */
public class PermissionUtils {

    /**
     * 判断是否开启了后台定位权限，Android Q及以上需要用户在系统设置中手动打开
     * 低于Android Q时返回false
     */
    public static boolean checkBackLocationPess(Context context){
        // Below Android Q the method returns false without querying anything, so a false result
        // does not by itself mean the user denied the permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否开启 忽略电池优化 权限
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        // The battery optimization query exists only from Android M (API 23) onward; on older
        // devices isIgnoring stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            String packageName = context.getPackageName();
            // isIgnoringBatteryOptimizations is called twice, once for the log line and once for
            // the value returned.
            Timber.d("powerManager 权限 %s", powerManager.isIgnoringBatteryOptimizations(packageName));
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
        } else {
            Timber.d("低于Android 6.0（API级别23）的设备 powerManager 权限 false");
        }
        return isIgnoring;
    }

}
