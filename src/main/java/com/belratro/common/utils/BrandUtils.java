/*
 * Maps a phone brand name, compared case-insensitively, to its parent brand in lowercase. Null
 * becomes an empty string, and unlisted brands come back lowercased but otherwise unchanged.
 */
package com.belratro.common.utils;

import java.util.Locale;

/**
 * 手机子品牌映射到主品牌
 */
public class BrandUtils {

    private BrandUtils() {
    }

    /**
     * 主品牌名（小写），如 honor -> huawei，redmi -> xiaomi
     */
    public static String getMainBrand(String brand) {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String name = brand == null ? "" : brand.toLowerCase(Locale.ROOT);
        switch (name) {
            case "honor":
                return "huawei";
            case "redmi":
                return "xiaomi";
            case "iqoo":
                return "vivo";
            case "oneplus":
            case "realme":
                return "oppo";
            default:
                return name;
        }
    }
}
