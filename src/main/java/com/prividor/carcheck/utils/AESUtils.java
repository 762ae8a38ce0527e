/*
 * decrypt reads the whole file and trims surrounding whitespace before Base64 decoding. It builds
 * a 16-byte key with getKey and returns the plaintext, or null when any step throws.
 */
package com.prividor.carcheck.utils;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * AES 解密工具类：下载的加密文件内容为 Base64 文本，
 * AES/ECB/PKCS5Padding，密钥取字符串的 UTF-8 字节，不足16位补0，超过16位截取前16位
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 解密文件
     *
     * @param filePath 文件路径
     * @param key      密钥
     * @return 解密后的内容，失败返回 null
     */
    public static String decrypt(String filePath, String key) {
        try {
            String content = FileIOUtils.readFile2String(filePath);
            byte[] encrypted = Base64.decode(content.trim(), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getKey(key), "AES"));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception from reading, decoding, building the key or decrypting is logged with
            // the path and turned into null, including a null key, so callers must check for null.
            Timber.e(e, "decrypt failed: %s", filePath);
            return null;
        }
    }

    private static byte[] getKey(String key) {
        // The key is always 16 bytes, so AES-128 is used. Truncation counts bytes, so a multi-byte
        // UTF-8 character can be cut at byte 16.
        byte[] keyBytes = new byte[16];
        byte[] source = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(source, 0, keyBytes, 0, Math.min(source.length, keyBytes.length));
        return keyBytes;
    }
}
