/*
 * Decimal arithmetic on numeric strings using BigDecimal, so 0.1 + 0.2 comes out exactly as 0.3.
 * Invalid text throws NumberFormatException, and dividing by zero throws ArithmeticException.
 */
package com.belratro.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的十进制运算（以字符串表示数值）
 */
public class Arith {
    /**
     * 除法不能整除时默认保留的小数位
     */
    private static final int DEF_DIV_SCALE = 10;

    private Arith() {
    }

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 除法，结果去掉多余的0
     */
    public static String div(String v1, String v2) {
        // Keeps ten decimals rounded half up, then drops trailing zeros: 1/3 gives 0.3333333333
        // and 10/4 gives 2.5.
        return new BigDecimal(v1).divide(new BigDecimal(v2), DEF_DIV_SCALE, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 除法，保留 scale 位小数（四舍五入）
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留 scale 位小数（四舍五入）
     */
    public static String round(String v, int scale) {
        // For example, round("2.345", 2) gives 2.35; toPlainString avoids exponent notation.
        return new BigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
