/*
 * Converts between raw bytes, numbers and fixed-width uppercase hex strings for device commands,
 * and formats tyre pressure, temperature and voltage readings. The byte helpers build on
 * getByte1ToHexString and getByte2ToInt. Unit conversions and the one-byte pressure and voltage
 * decoding are passed unchanged to TpmsCmdUtils.
 */
package com.prividor.carcheck.utils;

import com.prividor.carcheck.tpms.utils.TpmsCmdUtils;
import com.belratro.common.utils.Arith;

/**
 * VCI / 传感器指令数据转换工具类（16进制字符串均为大写、无空格）
 */
public class CmdUtils {

    /**
     * 10进制转16进制字符串，左补0到 length 位
     */
    public static String decimalToHexadecimal(long value, int length) {
        // Pads but never truncates: (255, 4) gives "00FF", while (0x12345, 4) stays "12345". A
        // negative value yields all 16 hex digits of its two's-complement form.
        StringBuilder hex = new StringBuilder(Long.toHexString(value).toUpperCase());
        while (hex.length() < length) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    /**
     * 16进制字符串转10进制 int
     */
    public static int hexStringToDec(String hex) {
        // Parses as a long and keeps the low 32 bits, so "FFFFFFFF" returns -1; invalid or empty
        // input throws NumberFormatException.
        return (int) Long.parseLong(hex, 16);
    }

    /**
     * 16进制字符串转10进制 long
     */
    public static long hexStringToDecLong(String hex) {
        return Long.parseLong(hex, 16);
    }

    /**
     * 是否为16进制字符串
     */
    public static boolean isStrHex(String str) {
        // Null and empty strings are rejected; letter case is not checked, so "a1" passes.
        return str != null && str.matches("[0-9A-Fa-f]+");
    }

    public static String getByte1ToHexString(byte byte0) {
        // Masking with 0xFF makes a negative byte print as two digits: (byte) -1 gives "FF", with
        // no sign.
        return String.format("%02X", byte0 & 0xFF);
    }

    public static String getByte2ToHexString(byte byte0, byte byte1) {
        return getByte1ToHexString(byte0) + getByte1ToHexString(byte1);
    }

    public static String getByte3ToHexString(byte byte0, byte byte1, byte byte2) {
        return getByte2ToHexString(byte0, byte1) + getByte1ToHexString(byte2);
    }

    public static String getByte4ToHexString(byte byte0, byte byte1, byte byte2, byte byte3) {
        return getByte2ToHexString(byte0, byte1) + getByte2ToHexString(byte2, byte3);
    }

    /**
     * 传感器ID（及版本号等4字节数据）：4个字节的16进制字符串
     */
    public static String getSensorId(byte byte0, byte byte1, byte byte2, byte byte3) {
        return getByte4ToHexString(byte0, byte1, byte2, byte3);
    }

    /**
     * 应用码：3个字节的16进制字符串
     */
    public static String getAppCode(byte byte0, byte byte1, byte byte2) {
        return getByte3ToHexString(byte0, byte1, byte2);
    }

    /**
     * 2个字节（高字节在前）转无符号 int
     */
    public static int getByte2ToInt(byte byte0, byte byte1) {
        // Big-endian and unsigned: 0x01, 0x2C gives 300, and 0xFF, 0xFF gives 65535.
        return ((byte0 & 0xFF) << 8) | (byte1 & 0xFF);
    }

    /**
     * 包序号 +1，转为2字节的16进制字符串
     */
    public static String intAddOneToString(int value) {
        // The width is only a minimum: 0x12 gives "0013", but 0xFFFF gives "10000", because
        // decimalToHexadecimal does not cut.
        return decimalToHexadecimal(value + 1, 4);
    }

    /**
     * 16进制字符串 +1，位数不变（溢出时回到0）
     */
    public static String hexStringAddOneToString(String hex) {
        // The mask keeps the result within the input width, so "FFFF" becomes 0x10000 & 0xFFFF,
        // which is "0000"; strings of 16 or more digits are not masked.
        long mask = hex.length() >= 16 ? -1L : (1L << (hex.length() * 4)) - 1;
        return decimalToHexadecimal((hexStringToDecLong(hex) + 1) & mask, hex.length());
    }

    /**
     * 两个16进制字符串按位与
     */
    public static String hexBitwiseAND(String hex1, String hex2) {
        // The result is padded to the length of the longer input, so "0F" and "00FF" give "000F".
        return decimalToHexadecimal(hexStringToDecLong(hex1) & hexStringToDecLong(hex2), Math.max(hex1.length(), hex2.length()));
    }

    /**
     * 两个16进制字符串按位异或
     */
    public static String hexBitwiseXor(String hex1, String hex2) {
        return decimalToHexadecimal(hexStringToDecLong(hex1) ^ hexStringToDecLong(hex2), Math.max(hex1.length(), hex2.length()));
    }

    /**
     * 胎压（2字节，高字节在前，单位 kPa）
     */
    public static String tireKpa(byte byte0, byte byte1) {
        return String.valueOf(getByte2ToInt(byte0, byte1));
    }

    /**
     * 胎压（1字节，每单位 3.14kPa）
     */
    public static String tireKpa(byte byte0) {
        return TpmsCmdUtils.tireKpa(byte0);
    }

    /**
     * VCI 读取的胎压：kPa/bar/psi
     */
    public static String getVcitireKpa(byte byte0, byte byte1) {
        // Builds "kPa/bar/psi" from one kPa string; for example, bytes 0x00, 0xDC start from
        // "220".
        String kpa = tireKpa(byte0, byte1);
        return kpa + "/" + tireBar(kpa) + "/" + tirePsi(kpa);
    }

    public static String tireBar(String kpa) {
        return tire_Kpa_Bar(kpa);
    }

    public static String tirePsi(String kpa) {
        return tire_Kpa_Psi(kpa);
    }

    /**
     * 温度（1字节有符号，单位 ℃）
     */
    public static String temperatureDump(byte byte0) {
        // Java bytes are signed, so 0xF6 prints as "-10".
        return String.valueOf(byte0);
    }

    /**
     * 温度（2字节有符号，高字节在前，单位 ℃）
     */
    public static String temperatureDump(byte byte0, byte byte1) {
        // The short cast restores the sign of the 16-bit value, so 0xFF, 0xF6 gives -10 instead of
        // 65526.
        return String.valueOf((short) getByte2ToInt(byte0, byte1));
    }

    /**
     * 电压（1字节，每单位 0.01V，起始 1.22V）
     */
    public static String voltageDump(byte byte0) {
        return TpmsCmdUtils.getBattery(byte0);
    }

    /**
     * VCI 读取的电压（2字节，高字节在前，单位 mV），转为 V
     */
    public static String getVciVoltageDump(byte byte0, byte byte1) {
        // For example, 0x30, 0x39 is 12345 mV, which is passed to Arith.div as "12345" / "1000"
        // with scale 2.
        return Arith.div(String.valueOf(getByte2ToInt(byte0, byte1)), "1000", 2);
    }

    public static String temp_C_F(String temp) {
        return TpmsCmdUtils.temp_C_F(temp);
    }

    public static String temp_F_C(String temp) {
        return TpmsCmdUtils.temp_F_C(temp);
    }

    public static String tire_Kpa_Bar(String kpa) {
        return TpmsCmdUtils.tire_Kpa_Bar(kpa);
    }

    public static String tire_Kpa_Psi(String kpa) {
        return TpmsCmdUtils.tire_Kpa_Psi(kpa);
    }

    public static String tire_Bar_Kpa(String bar) {
        return TpmsCmdUtils.tire_Bar_Kpa(bar);
    }

    public static String tire_Bar_Psi(String bar) {
        return TpmsCmdUtils.tire_Bar_Psi(bar);
    }

    public static String tire_Psi_Kpa(String psi) {
        return TpmsCmdUtils.tire_Psi_Kpa(psi);
    }

    public static String tire_Psi_Bar(String psi) {
        return TpmsCmdUtils.tire_Psi_Bar(psi);
    }
}
