/*
 * Stores four integer settings (power saving mode, push messages, voice reminder and voice
 * reminder support) through SPUtils. Each setting lives in its own preferences file, named by the
 * matching constant, under a single key, so each getter reads the key that its paired setter
 * writes. The stored numbers are not checked or mapped to meanings here.
 */
package com.prividor.carcheck.tpms.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 序列化 工具类
 */
public class SerializableTpmsUtils {
    // 省电模式
    public static final String POWERSAVINGMODE = "com.prividor.carcheck.powersavingmode";
    // 推送消息
    public static final String PUSHMESSAGE = "com.prividor.carcheck.pushmessage";
    // 语音提醒
    public static final String VOICEREMINDER = "com.prividor.carcheck.voicereminder";
    // 是否支持语音提醒
    public static final String VOICEREMINDER_SUPPORT = "com.prividor.carcheck.voicereminder_support";

    /**
     * 获取省电模式
     */
    public static int getPowerSavingModeType() {
        // Returns 2 when nothing has been stored yet; the push message getter uses the same
        // default.
        return SPUtils.getInstance(POWERSAVINGMODE).getInt("PowerSavingMode", 2);
    }

    /**
     * 获取推送消息
     */
    public static int getPushMessageType() {
        return SPUtils.getInstance(PUSHMESSAGE).getInt("PushMessage", 2);
    }

    /**
     * 获取语音提醒
     */
    public static int getVoiceReminderType() {
        // Returns 1 when unset; the support flag getter below also defaults to 1.
        return SPUtils.getInstance(VOICEREMINDER).getInt("VoiceReminder", 1);
    }

    /**
     * 获取是否支持语音提醒
     */
    public static int getVoiceReminderTypeSupport() {
        return SPUtils.getInstance(VOICEREMINDER_SUPPORT).getInt("VOICEREMINDER_SUPPORT", 1);
    }

    /**
     * 设置省电模式
     */
    public static void setPowerSavingModeType(int type) {
        // The key passed here must stay identical to the one read in getPowerSavingModeType, or
        // the getter keeps returning its default of 2.
        SPUtils.getInstance(POWERSAVINGMODE).put("PowerSavingMode", type);
    }

    /**
     * 设置推送消息
     */
    public static void setPushMessageType(int type) {
        SPUtils.getInstance(PUSHMESSAGE).put("PushMessage", type);
    }

    /**
     * 设置语音提醒
     */
    public static void setVoiceReminderType(int type) {
        SPUtils.getInstance(VOICEREMINDER).put("VoiceReminder", type);
    }

    /**
     * 设置是否支持语音提醒
     */
    public static void setVoiceReminderTypeSupport(int type) {
        // The same key string is used in getVoiceReminderTypeSupport; renaming it in only one
        // place would make that getter fall back to its default of 1.
        SPUtils.getInstance(VOICEREMINDER_SUPPORT).put("VOICEREMINDER_SUPPORT", type);
    }
}
