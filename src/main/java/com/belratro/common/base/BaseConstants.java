/*
 * Gives the app server address, read from SystemConfigUtil on every call rather than cached.
 */
package com.belratro.common.base;

import com.belratro.common.utils.SystemConfigUtil;

/**
 * 公共常量
 */
public class BaseConstants {

    private BaseConstants() {
    }

    /**
     * 应用服务器地址：取自设置中的首选服务器地址
     */
    public static String getAppServerUrl() {
        return SystemConfigUtil.getFirstBaseUrl();
    }
}
