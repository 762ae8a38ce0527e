/*
 * Walks BLE advertising bytes as length-prefixed structures, in which each structure's first byte
 * gives the length of the bytes after it. Returns the hex of every complete structure, joined
 * without separators.
 */
package com.prividor.carcheck.tpms.utils;

import com.belratro.common.utils.HexDump;

/**
 * 蓝牙 工具类
 */
public class BleUtils {
    /**
     * 解析蓝牙广播数据
     *
     * @param rowDatas 蓝牙广播数据
     * @return 每一小段 有效的报文
     */
    public static String parseBleADData(byte[] rowDatas) {
        //转换成字符串
        String data = HexDump.toHexString(rowDatas);
        //全部的广播数据字段列表
        StringBuilder allDataList = new StringBuilder();
        while (data.length() >= 2) {
            //去头剔尾便利
            String temps0;
            String type0 = data.substring(0, 2);
            if ("00".equals(type0)) {
                break;
            }
            int typ0eInt = Integer.parseInt(type0, 16);
            // A structure takes (length + 1) * 2 hex characters; for "020106" followed by "00",
            // length 2 gives end 6, "020106" is kept, and the "00" then stops the loop.
            int end = (typ0eInt + 1) * 2;
            if (end > data.length()) {
                break;
            }
            temps0 = data.substring(0, end);
            allDataList.append(temps0);
            data = data.substring(end);
        }
        return allDataList.toString();
    }
}
