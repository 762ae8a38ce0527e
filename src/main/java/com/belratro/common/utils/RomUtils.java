/*
 * Thin forwarders to the utilcode RomUtils, called by full name because this class shares its
 * simple name.
 */
package com.belratro.common.utils;

/**
 * 手机厂商系统（ROM）信息
 */
public class RomUtils {

    private RomUtils() {
    }

    public static com.blankj.utilcode.util.RomUtils.RomInfo getRomInfo() {
        return com.blankj.utilcode.util.RomUtils.getRomInfo();
    }

    public static boolean isXiaomi() {
        return com.blankj.utilcode.util.RomUtils.isXiaomi();
    }
}
