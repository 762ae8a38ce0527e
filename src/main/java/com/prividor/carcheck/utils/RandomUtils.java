/*
 * Makes random 4-byte identifiers from one shared Random.
 */
package com.prividor.carcheck.utils;

import java.util.Random;

/**
 * 随机数工具类
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * 文件识别码：4个字节的随机值（8位大写16进制字符串）
     */
    public static String getRandomValue() {
        // %08X prints the int as unsigned, so -1 gives "FFFFFFFF" and every result has exactly
        // eight digits.
        return String.format("%08X", RANDOM.nextInt());
    }
}
