/*
 * Computes bitwise, MSB-first CRC checksums over a slice of a byte array; callers must keep offset
 * + len within data.
 */
package com.prividor.carcheck.utils;

/**
 * CRC 校验工具类
 */
public class CRCUtils {

    /**
     * CRC16（高位先行，不反转，结果不异或），初值和多项式由帧协议决定：
     * V1 帧 0x1688/0x1021，V2 帧 0xF0F2/0xA0B0
     *
     * @return 16位校验值
     */
    public static int getCRC16(byte[] data, int offset, int len, int init, int poly) {
        int crc = init & 0xFFFF;
        for (int i = offset; i < offset + len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ poly;
                } else {
                    crc <<= 1;
                }
                // The int grows past 16 bits on each shift, so it is cut back every round; with
                // len 0 the result is just init & 0xFFFF, for example 0x1688.
                crc &= 0xFFFF;
            }
        }
        return crc;
    }

    /**
     * CRC-32/MPEG-2（多项式 0x04C11DB7，初值 0xFFFFFFFF，不反转，结果不异或）
     *
     * @return 8位大写16进制字符串
     */
    public static String crc32_mpeg_2(byte[] data, int offset, int len) {
        int crc = 0xFFFFFFFF;
        for (int i = offset; i < offset + len; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x80000000) != 0) {
                    crc = (crc << 1) ^ 0x04C11DB7;
                } else {
                    crc <<= 1;
                }
            }
        }
        // A left shift drops bit 31 by itself, so no mask is needed here; %X prints a negative int
        // in its unsigned 32-bit form, so empty input gives "FFFFFFFF".
        return String.format("%08X", crc);
    }
}
