/*
 * Typed settings stored in one MMKV instance with the ID "SYSTEM_CONFIG" and shared through static
 * state. init must run first, because every accessor reads the static mmkv field that init fills.
 * The generic put and get methods wrap MMKV's encode and decode calls for strings, ints, longs,
 * booleans and Parcelables. Each named getter and setter below pairs one fixed key with the
 * default returned when that key has nothing stored. Nothing ties a getter to its setter except
 * the key string they both spell out, so the two must match exactly.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.os.Parcelable;

import com.belratro.common.base.BaseConstants;
import com.tencent.mmkv.MMKV;

/**
 * @Description mmkv存储工具
 */
public class SystemConfigUtil {

    /**
     * Stays null until init runs. After that it is set once and used by every accessor for the
     * life of the process.
     */
    private static MMKV mmkv;
    /**
     * @Description mmkv定义存储id
     */
    private static String ID = "SYSTEM_CONFIG";
    private static SystemConfigUtil systemConfigUtil;

    private SystemConfigUtil() {

    }

    /**
     * 初始化,一般存放到启动类
     */
    public static void init(Context context) {
        // The null check makes later init calls do nothing, so calling init from more than one
        // entry point does not open the store again.
        if (mmkv == null) {
            // MMKV.initialize sets up the library's storage from the context, so it must run
            // before mmkvWithID.
            MMKV.initialize(context);
            mmkv = MMKV.mmkvWithID(ID);
        }
    }

    public static void putString(String key, String value) {
        // The encode overload is chosen by the static type of the value. A key written as a String
        // should be read back with getString, not with another typed getter.
        mmkv.encode(key, value);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key);
    }

    /**
     * The default is returned only when the key is absent, not when the stored value is an empty
     * string.
     */
    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public static int getInt(String key) {
        return mmkv.decodeInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    public static long getLong(String key) {
        return mmkv.decodeLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static boolean getBoolean(String key) {
        return mmkv.decodeBool(key);

    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);

    }

    /**
     * @Description 保存Parcelable
     * @Param key
     */
    public static <T extends Parcelable> void putObject(String key, T value) {
        // The object is written through its own Parcelable methods. getObject must rebuild it with
        // the same class.
        mmkv.encode(key, value);
    }

    /**
     * @Description 取Parcelable
     * @Param key
     */
    public static <T extends Parcelable> T getObject(String key, Class<T> clazz) {
        // The class is passed so MMKV can find the Parcelable creator it uses to rebuild the
        // object.
        return mmkv.decodeParcelable(key, clazz);
    }

    /**
     * @Description 取Parcelable
     * @Param key
     * @Param clazz
     * @Param defaultValue
     */
    public static <T extends Parcelable> T getObject(String key, Class<T> clazz, T defaultValue) {
        return mmkv.decodeParcelable(key, clazz, defaultValue);
    }

    /**
     * @Description 查询是否存在
     * @Param key
     */
    public static boolean containKey(String key) {
        // Tells a stored value that equals the default apart from no value at all.
        return mmkv.containsKey(key);
    }

    /**
     * @Description 删除全部存储
     */
    public static void clearScope() {
        // Removes every key in this instance, so each getter below falls back to its default. For
        // example, isFirstIntoApp reads true again and isAgreeAgreement reads false.
        mmkv.clearAll();
    }


    /**
     * 获取当前语言
     */
    public static String getLanguage() {
        // Returns "zh-Cn" until setLanguage writes the same key.
        return getString("com.prividor.carcheck.the_language", "zh-Cn");
    }

    /**
     * 设置当前语言
     */
    public static void setLanguage(String language) {
        putString("com.prividor.carcheck.the_language", language);
    }

    /**
     * 是否已同意协议
     */
    public static boolean isAgreeAgreement() {
        // Defaults to false, so a fresh install or a cleared store counts as not agreed.
        return getBoolean("com.prividor.carcheck.app_scope", false);
    }


    /**
     * 设置是否已同意协议
     */
    public static void setIsAgreeAgreement(boolean isAgree) {
        putBoolean("com.prividor.carcheck.app_scope", isAgree);
    }


    /**
     * 获取登录用户业务类型
     */
    public static int getBusinessType() {
        // Returns business type 1 until setBusinessType stores a value.
        return getInt("com.prividor.carcheck.login_type", 1);
    }

    /**
     * 设置用户业务类型
     */
    public static void setBusinessType(int businessType) {
        putInt("com.prividor.carcheck.login_type", businessType);
    }


    /**
     * 是否自动连接蓝牙
     */
    public static boolean isAutoConnectBle() {
        return getBoolean("isAutoConnectBle", false);
    }


    /**
     * 设置是否自动连接蓝牙
     */
    public static void setAutoConnectBle(boolean autoConnect) {
        putBoolean("isAutoConnectBle", autoConnect);
    }


    /**
     * 获取蓝牙Mac地址
     */
    public static String getBleMac() {
        // Returns an empty string until setBleMac stores a value.
        return getString("bleMac", "");
    }

    /**
     * 获取蓝牙设备名称
     */
    public static String getBleName() {
        // Falls back to a fixed built-in device name when none has been saved.
        return getString("bleName", "RACEXING");
    }

    /**
     * 设置蓝牙Mac地址
     */
    public static void setBleMac(String bleMac) {
        putString("bleMac", bleMac);
    }

    /**
     * 设置蓝牙设备名称
     */
    public static void setBleName(String bleName) {
        putString("bleName", bleName);
    }


    /**
     * 获取语音播报类型
     */
    public static int getVoiceReminderType() {
        // The voice reminder type and its ambient level use separate keys, and both default to 1.
        return getInt("VoiceReminder", 1);
    }

    /**
     * 设置语音播报类型
     */
    public static void setVoiceReminderType(int type) {
        putInt("VoiceReminder", type);
    }

    /**
     * 获取语音播报环境音量等级
     */
    public static int getVoiceReminderTypeSupport() {
        return getInt("VOICEREMINDER_SUPPORT", 1);
    }

    /**
     * 设置语音播报环境音量等级
     */
    public static void setVoiceReminderTypeSupport(int type) {
        putInt("VOICEREMINDER_SUPPORT", type);
    }

    /**
     * 获取省电模式类型
     */
    public static int getPowerSavingModeType() {
        // Power saving mode defaults to 2 until a value is stored.
        return getInt("PowerSavingMode", 2);
    }

    /**
     * 设置省电模式类型
     */
    public static void setPowerSavingModeType(int type) {
        putInt("PowerSavingMode", type);
    }


    /**
     * 获取广播类型
     */
    public static int getBroadcastType() {
        // Broadcast type defaults to 1.
        return getInt("BroadcastType", 1);
    }

    /**
     * 设置广播类型
     */
    public static void setBroadcastType(int type) {
        putInt("BroadcastType", type);
    }

    /**
     * 获取蓝牙状态弹框
     */
    public static int getShowBlePopup() {
        // The Bluetooth popup and battery popup settings use separate keys, and both default to 2.
        return getInt("ShowBlePopup", 2);
    }

    /**
     * 设置蓝牙状态弹框
     */
    public static void setShowBlePopup(int type) {
        putInt("ShowBlePopup", type);
    }

    /**
     * 获取电池电量弹框
     */
    public static int getShowBatteryPopup() {
        return getInt("ShowBatteryPopup", 2);
    }

    /**
     * 设置电池电量弹框
     */
    public static void setShowBatteryPopup(int type) {
        putInt("ShowBatteryPopup", type);
    }


    /**
     * 胎压单位-尺寸
     */
    public static int getTpmsTireUnit() {
        // These TPMS unit keys are separate from "unitTire" and "unitTemp" further down. Writing
        // one pair leaves the other unchanged.
        return getInt("TpmsTireUnit", 0);
    }

    /**
     * 胎压单位-尺寸
     */
    public static void setTpmsTireUnit(int unit) {
        putInt("TpmsTireUnit", unit);
    }


    /**
     * 胎压单位-温度
     */
    public static int getTpmsTempUnit() {
        return getInt("TpmsTempUnit", 0);
    }

    /**
     * 胎压单位-温度
     */
    public static void setTpmsTempUnit(int unit) {
        putInt("TpmsTempUnit", unit);
    }

    /**
     * 报警提示间隔时间
     */
    public static int getTpmsAlarmInterval() {
        // The alarm interval defaults to 5 and the yellow interval to 300. Both are stored only as
        // ints, with no unit attached here.
        return getInt("AlarmInterval", 5);
    }

    /**
     * 报警提示间隔时间
     */
    public static void setTpmsAlarmInterval(int interval) {
        putInt("AlarmInterval", interval);
    }

    /**
     * 语言当前轮胎Id
     */
    public static String getCurrentWheelNum() {
        // The current wheel is stored as a String, defaulting to "10", not as an int.
        return getString("currentWheelNum", "10");
    }

    /**
     * 语言当前轮胎Id
     */
    public static void setCurrentWheelNum(String wheelNum) {
        putString("currentWheelNum", wheelNum);
    }

    /**
     * 服务区域名称
     */
    public static String getServiceName() {
        // The service region name defaults to the Chinese name for China until one is stored.
        return getString("serviceName", "中国");
    }

    /**
     * 服务区域名称
     */
    public static void setServiceName(String serviceName) {
        putString("serviceName", serviceName);
    }

    /**
     * 黄灯获取间隔
     */
    public static int getTpmsYellowInterval() {
        return getInt("YellowInterval", 300);
    }

    /**
     * 黄灯获取间隔
     */
    public static void setTpmsYellowInterval(int interval) {
        putInt("YellowInterval", interval);
    }

    /**
     * 蓝牙自动升级开关
     */
    public static boolean isAutoUpgrade() {
        // Automatic upgrade is off by default.
        return getBoolean("isAutoUpgrade", false);
    }

    /**
     * 蓝牙自动升级开关
     */
    public static void setAutoUpgrade(boolean isAutoUpgrade) {
        putBoolean("isAutoUpgrade", isAutoUpgrade);
    }

    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        // Returns an empty string until setDeviceId stores an ID.
        return getString("DeviceId", "");
    }

    /**
     * 设置设备id
     */
    public static void setDeviceId(String deviceId) {
        putString("DeviceId", deviceId);
    }

    /**
     * 上一次控制的车系
     */
    public static <T extends Parcelable> T getLastControlUser(Class<T> clazz) {
        // Calls getObject without a default. The caller chooses which Parcelable class to decode
        // the stored bytes into.
        return getObject("LastControlUser", clazz);
    }

    /**
     * 上一次控制的车系
     */
    public static <T extends Parcelable> void setLastControlUser(T lastDeviceUser) {
        putObject("LastControlUser", lastDeviceUser);
    }

    /**
     * 动态服务器地址
     */
    public static String getDynamicBaseUrl() {
        // The default argument is evaluated on every call. While the key is absent, the result
        // follows whatever BaseConstants.getAppServerUrl returns at that moment.
        return getString("dynamicBaseUrl", BaseConstants.getAppServerUrl());
    }

    /**
     * 动态服务器地址
     */
    public static void setDynamicBaseUrl(String url) {
        putString("dynamicBaseUrl", url);
    }

    /**
     * 首选服务器地址
     */
    public static String getFirstBaseUrl() {
        // Unlike the dynamic URL, this falls back to a fixed literal.
        return getString("firstBaseUrl", "https://us.server.example");
    }

    /**
     * 首选服务器地址
     */
    public static void setFirstBaseUrl(String url) {
        putString("firstBaseUrl", url);
    }

    /**
     * 地区编码
     */
    public static String getClientCode() {
        // clientCode and firstClientCode are separate keys, with defaults "01" and "03".
        return getString("clientCode", "01");
    }

    /**
     * 地区编码
     */
    public static void setClientCode(String url) {
        putString("clientCode", url);
    }

    /**
     * 地区编码
     */
    public static String getFirstClientCode() {
        return getString("firstClientCode", "03");
    }

    /**
     * 地区编码
     */
    public static void setFirstClientCode(String url) {
        putString("firstClientCode", url);
    }

    /**
     * lid文件版本
     */
    public static int getCarOfflineVer() {
        // The offline file version reads 0 until one is saved.
        return getInt("CarOfflineVer", 0);
    }

    /**
     * lid文件版本
     */
    public static void setCarOfflineVer(int carOfflineVer) {
        putInt("CarOfflineVer", carOfflineVer);
    }

    /**
     * 是否提示更新应用 提示更新应用
     */
    public static boolean isOfUpdates() {
        // The app update prompt flag and the TPMS update prompt flag use separate keys, and both
        // default to false.
        return getBoolean("IsOfUpdates", false);
    }

    /**
     * 是否提示更新应用 提示更新应用
     */
    public static void setIsOfUpdates(boolean isOfUpdates) {
        putBoolean("IsOfUpdates", isOfUpdates);
    }

    /**
     * 是否提示更新应用 提示更新应用
     */
    public static boolean isTpmsOfUpdates() {
        return getBoolean("isTpmsOfUpdates", false);
    }

    /**
     * 是否提示更新应用 提示更新应用
     */
    public static void setIsTpmsOfUpdates(boolean isOfUpdates) {
        putBoolean("isTpmsOfUpdates", isOfUpdates);
    }

    /**
     * 是否第一次进入应用
     */
    public static boolean isFirstIntoApp() {
        // Defaults to true, so this reads true until setFirstIntoApp(false) is stored.
        return getBoolean("isFirstIntoApp", true);
    }

    /**
     * 是否第一次进入应用
     */
    public static void setFirstIntoApp(boolean isFirstIntoApp) {
        putBoolean("isFirstIntoApp", isFirstIntoApp);
    }

    /**
     * 是否不再提示弹窗
     */
    public static boolean isNotTips() {
        // Defaults to false, so the popup shows until the flag is set.
        return getBoolean("NotTips", false);
    }

    /**
     * 是否不再提示弹窗
     */
    public static void setNotTips(boolean isNotTips) {
        putBoolean("NotTips", isNotTips);
    }

    /**
     * 选择的车系
     */
    public static String getChooseCity() {
        // Stored under "ChooseCity" as a String, and returns an empty string until set.
        return getString("ChooseCity", "");
    }

    /**
     * 选择的车系
     */
    public static void setChooseCity(String isNotTips) {
        putString("ChooseCity", isNotTips);
    }

    /**
     * 是否NFC编程
     */
    public static boolean isNfcProgramming() {
        // NFC programming defaults to false.
        return getBoolean("NfcProgramming", false);
    }

    /**
     * 是否NFC编程
     */
    public static void setNfcProgramming(boolean isNotTips) {
        putBoolean("NfcProgramming", isNotTips);
    }

    /**
     * VCI信息 软件版本
     */
    public static String getVciSoftVer() {
        // Each VCI version field is a String that defaults to eight zeros. The two code fields
        // further down default to "00" instead.
        return getString("VciSoftVer", "00000000");
    }

    /**
     * VCI信息 软件版本
     */
    public static void setVciSoftVer(String ver) {
        putString("VciSoftVer", ver);
    }

    /**
     * VCI信息 Boot程序版本
     */
    public static String getVciBootVer() {
        return getString("VciBootVer", "00000000");
    }

    /**
     * VCI信息 Boot程序版本
     */
    public static void setVciBootVer(String ver) {
        putString("VciBootVer", ver);
    }

    /**
     * VCI信息 硬件版本
     */
    public static String getVciHardVer() {
        return getString("VciHardVer", "00000000");
    }

    /**
     * VCI信息 硬件版本
     */
    public static void setVciHardVer(String ver) {
        putString("VciHardVer", ver);
    }

    /**
     * VCI信息 数据库版本
     */
    public static String getVciDateBaseVer() {
        return getString("VciDateBaseVer", "00000000");
    }

    /**
     * VCI信息 数据库版本
     */
    public static void setVciDateBaseVer(String ver) {
        putString("VciDateBaseVer", ver);
    }

    /**
     * VCI信息 日期
     */
    public static String getVciDateVer() {
        return getString("VciDateVer", "00000000");
    }

    /**
     * VCI信息 日期
     */
    public static void setVciDateVer(String ver) {
        putString("VciDateVer", ver);
    }

    /**
     * VCI信息 硬件号
     */
    public static String getVciHardNumber() {
        return getString("VciHardNumber", "00000000");
    }

    /**
     * VCI信息 硬件号
     */
    public static void setVciHardNumber(String number) {
        putString("VciHardNumber", number);
    }

    /**
     * VCI信息 解锁码
     */
    public static String getVciStimulateCode() {
        // The stimulate code defaults to "00".
        return getString("VciStimulateCode", "00");
    }

    /**
     * VCI信息 解锁码
     */
    public static void setVciStimulateCode(String code) {
        putString("VciStimulateCode", code);
    }

    /**
     * VCI信息 密码
     */
    public static String getVciLearnCode() {
        // The learn code is stored under the key "VciHardCode", which both this getter and
        // setVciLearnCode use.
        return getString("VciHardCode", "00");
    }

    /**
     * VCI信息 密码
     */
    public static void setVciLearnCode(String code) {
        putString("VciHardCode", code);
    }

    /**
     * TPMS 温度单位
     */
    public static int getUnitTemp() {
        // unitTemp, unitTire and unitId are plain ints that default to 0.
        return getInt("unitTemp", 0);
    }

    /**
     * TPMS 温度单位
     */
    public static void setUnitTemp(int setiing) {
        putInt("unitTemp", setiing);
    }

    /**
     * TPMS 轮胎单位
     */
    public static int getUnitTire() {
        return getInt("unitTire", 0);
    }

    /**
     * TPMS 轮胎单位
     */
    public static void setUnitTire(int setiing) {
        putInt("unitTire", setiing);
    }

    /**
     * TPMS 轮胎ID设置
     */
    public static int getUnitId() {
        return getInt("unitId", 0);
    }

    /**
     * TPMS 轮胎ID设置
     */
    public static void setUnitId(int setiing) {
        putInt("unitId", setiing);
    }

    /**
     * TPMS 轮胎数据数据Id
     */
    public static long getTpmsTireDataBaseId() {
        // The tire database ID and the last car ID are longs read with getLong, and both default
        // to 0.
        return getLong("TireDataBaseId", 0);
    }

    /**
     * TPMS 轮胎数据数据Id
     */
    public static void setTpmsTireDataBaseId(long dataBaseId) {
        putLong("TireDataBaseId", dataBaseId);
    }

    /**
     * TPMS 上次进入的车辆ID
     */
    public static long getLastChooseCarId() {
        return getLong("LastChooseCarId", 0);
    }

    /**
     * TPMS 上次进入的车辆ID
     */
    public static void setLastChooseCarId(long carId) {
        putLong("LastChooseCarId", carId);
    }

    /**
     * TPMS 客服电话
     */
    public static String getPhone() {
        // Falls back to a built-in default string until setPhone stores a number.
        return getString("Phone", "0000\u201400000000");
    }

    /**
     * TPMS 客服电话
     */
    public static void setPhone(String phone) {
        putString("Phone", phone);
    }

    /**
     * TPMS 是否存在离线的诊断信息
     */
    public static boolean isExistOfflineData() {
        // Defaults to false, so no offline diagnosis data is assumed until the flag is set.
        return getBoolean("ExistOfflineData", false);
    }

    /**
     * TPMS 是否存在离线的诊断信息
     */
    public static void setExistOfflineData(boolean existOfflineData) {
        putBoolean("ExistOfflineData", existOfflineData);
    }

    /**
     * 首次弹窗时接收服务器消息推送
     */
    public static int getPushMessageType() {
        // The push message type defaults to 2 until setPushMessageType stores a value.
        return getInt("PushMessage", 2);
    }

    /**
     * 首次弹窗时接收服务器消息推送
     */
    public static void setPushMessageType(int type) {
        putInt("PushMessage", type);
    }
}
