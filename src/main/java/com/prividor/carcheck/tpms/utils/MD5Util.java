package com.prividor.carcheck.tpms.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具类
 */
public class MD5Util {
    /**
     * getBytes() uses the platform default charset, so non-ASCII input hashes by that encoding. A
     * null s throws. The result is null only if MD5 is unavailable.
     */
    public static String getMD5(String s) {
        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");

            //Update input string in message digest
            digest.update(s.getBytes());

            //Converts message digest value in base 16 (hex)
            byte[] messageDigest = digest.digest();

            //Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                String h = Integer.toHexString(0xFF & b);
                // Pads to two chars per byte. Byte 0x0a gives "a", which is written as "0a", so
                // the result is always 32 hex chars.
                if (h.length() == 1)
                    hexString.append('0');
                hexString.append(h);
            }
            return hexString.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
