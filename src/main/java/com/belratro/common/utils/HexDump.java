/*
 * Converts bytes to uppercase hex text, two digits per byte with no separators, and parses hex
 * text back into bytes, ignoring spaces.
 */
package com.belratro.common.utils;

/**
 * 字节与十六进制字符串互转
 */
public class HexDump {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private HexDump() {
    }

    /**
     * 一个字节转为两位大写十六进制
     */
    public static String toHexString(byte b) {
        return toHexString(new byte[]{b});
    }

    /**
     * 字节数组转为连续的大写十六进制（无分隔）
     */
    public static String toHexString(byte[] array) {
        char[] buf = new char[array.length * 2];
        int i = 0;
        for (byte b : array) {
            // The mask is needed because the byte is sign-extended before the shift; for example,
            // -1 yields F then F.
            buf[i++] = HEX_DIGITS[(b >>> 4) & 0x0F];
            buf[i++] = HEX_DIGITS[b & 0x0F];
        }
        return new String(buf);
    }

    /**
     * 十六进制字符串（可含空格）转为字节数组
     */
    public static byte[] hexStringToByteArray(String hexString) {
        String hex = hexString.replace(" ", "");
        // Odd-length input drops the last digit, and non-hex characters throw
        // NumberFormatException; "0A 1b" gives {10, 27}.
        byte[] buffer = new byte[hex.length() / 2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return buffer;
    }
}
