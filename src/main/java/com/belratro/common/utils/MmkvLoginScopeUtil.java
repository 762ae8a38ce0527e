/*
 * Stores login state in a dedicated MMKV instance that is opened on first use and cached in a
 * static field. The token defaults to an empty string and the login flag to false, and clearScope
 * wipes both keys together.
 */
package com.belratro.common.utils;

import com.tencent.mmkv.MMKV;

/**
 * 登录范围的 mmkv 存储（登录令牌、登录状态），退出登录时整体清除
 */
public class MmkvLoginScopeUtil {
    /**
     * mmkv定义存储id
     */
    private static final String ID = "LOGIN_SCOPE";
    private static MMKV mmkv;

    private MmkvLoginScopeUtil() {
    }

    /**
     * MMKV 已由 SystemConfigUtil.init 初始化
     */
    private static MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(ID);
        }
        return mmkv;
    }

    public static String getToken() {
        return getMmkv().decodeString("token", "");
    }

    public static void setToken(String token) {
        getMmkv().encode("token", token);
    }

    public static boolean isLogin() {
        return getMmkv().decodeBool("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        getMmkv().encode("isLogin", isLogin);
    }

    /**
     * 删除登录范围的全部存储
     */
    public static void clearScope() {
        // Removes every key of this instance only, leaving other MMKV stores untouched.
        getMmkv().clearAll();
    }
}
