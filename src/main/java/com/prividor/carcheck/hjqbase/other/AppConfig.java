/*
 * Hard-codes the build settings. isDebug always returns true, so isLogEnable is also always true,
 * and the package name and build type are fixed strings rather than values read from the build.
 */
package com.prividor.carcheck.hjqbase.other;

/**
 * App 配置管理类（调试版本的配置）
 */
public final class AppConfig {

    private static final String PACKAGE_NAME = "com.prividor.carcheck";
    private static final String BUILD_TYPE = "debug";

    /**
     * 当前是否为调试模式
     */
    public static boolean isDebug() {
        return true;
    }

    /**
     * 获取当前构建的模式
     */
    public static String getBuildType() {
        return BUILD_TYPE;
    }

    /**
     * 当前是否要开启日志打印功能
     */
    public static boolean isLogEnable() {
        return isDebug();
    }

    /**
     * 获取当前应用的包名
     */
    public static String getPackageName() {
        return PACKAGE_NAME;
    }
}
