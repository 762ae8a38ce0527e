/*
 * Reads files as hex text or as plain text; binary file names are resolved against the app's
 * external Downloads directory.
 */
package com.prividor.carcheck.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * 读取下载目录中的升级/编程文件
 */
public class FileReaderUtils {

    /**
     * 读取二进制文件的前 length 个字节
     *
     * @param fileName 下载目录（getExternalFilesDir(DOWNLOADS)）中的文件名
     * @return 大写、无空格的16进制字符串
     */
    public static String readBinFile(Context context, String fileName, int length) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
        // When the read returns null, the caller gets an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }
        // A request longer than the file is cut to the file's size; for the bytes 1A 2B and length
        // 4, the result is "1A2B".
        int size = Math.min(length, bytes.length);
        StringBuilder builder = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 读取文本文件
     */
    public static String readTxtFile(String filePath) {
        return FileIOUtils.readFile2String(filePath);
    }
}
