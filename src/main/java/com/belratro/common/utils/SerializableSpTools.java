/*
 * Persists UserInfo and AuthInfo as Gson JSON strings, plus a first-install flag, in the
 * SharedPreferences file serializable_sp. The object accessors go through putObject and getObject,
 * which translate between objects and JSON under a fixed key.
 */
package com.belratro.common.utils;

import com.belratro.common.entity.AuthInfo;
import com.belratro.common.entity.UserInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 以 SharedPreferences 保存对象（转为 json）：用户信息、认证信息等
 */
public class SerializableSpTools {
    private static final String SP_NAME = "serializable_sp";
    private static final String KEY_USER_INFO = "UserInfo";
    private static final String KEY_AUTH_INFO = "AuthInfo";
    private static final String KEY_FIRST_INSTALLED = "FirstInstalled";

    private SerializableSpTools() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    private static void putObject(String key, Object value) {
        // Null is stored as an empty string, which getObject reads back as null.
        sp().put(key, value == null ? "" : GsonUtils.toJson(value));
    }

    private static <T> T getObject(String key, Class<T> clazz) {
        String json = sp().getString(key, "");
        // An absent key and an empty string both yield null.
        return json.isEmpty() ? null : GsonUtils.fromJson(json, clazz);
    }

    public static void putUserInfo(UserInfo userInfo) {
        putObject(KEY_USER_INFO, userInfo);
    }

    public static UserInfo getUserInfo() {
        return getObject(KEY_USER_INFO, UserInfo.class);
    }

    public static void putAuthInfo(AuthInfo authInfo) {
        putObject(KEY_AUTH_INFO, authInfo);
    }

    public static AuthInfo getAuthInfo() {
        return getObject(KEY_AUTH_INFO, AuthInfo.class);
    }

    /**
     * 是否首次安装
     */
    public static boolean isFirstInstalled() {
        // Defaults to true until setFirstInstalled stores a value.
        return sp().getBoolean(KEY_FIRST_INSTALLED, true);
    }

    public static void setFirstInstalled(boolean firstInstalled) {
        sp().put(KEY_FIRST_INSTALLED, firstInstalled);
    }
}
