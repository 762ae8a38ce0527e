/*
 * Builds and checks the byte frames for programming a tyre sensor over NFC. getData2F asks for
 * sensor data, and receive2 cuts the reply so that its first four bytes are the sensor ID that
 * getData5A and getDataB6 copy. convertSensorHexData encodes the file into numbered, XOR-masked
 * packets, and convertCheckCrcData builds the closing length-and-CRC block. checkOutData1 and
 * checkOutData2 judge the replies.
 */
package com.prividor.carcheck.utils;

/**
 * NFC 传感器编程指令工具类
 * <pre>
 * 写入标签 SRAM 的指令固定 64 字节：指令码 + 00 + 数据长度 + 数据，最后一个字节为结束符。
 * 2F 读取传感器信息，回复：2F 00 厂商码(06) ID(4) 类型(1) 胎压(1) 温度(1) 电压(1)
 * 5A 自动创建编程 / B6 手动创建编程，回复第 8 个字节为状态：04 编程成功，08 需要传输文件
 * 文件数据包：每包 42 字节（包序号 2 + 数据 40），结束符 2A，回复：2A 00 包序号(2) 状态(01 成功)
 * 最后一包校验数据：结束符 0C，回复：0C 00 状态(01 成功)
 * </pre>
 */
public class NfcCmdUtils {

    /** 指令长度 */
    private static final int CMD_LENGTH = 64;
    /** 指令结束符 */
    private static final byte CMD_END = 0x03;
    /** 每包文件数据长度 */
    private static final int PACKET_DATA_LENGTH = 40;

    private static byte[] command(int cmd, byte[] data) {
        // Layout: byte 0 is the command, byte 1 is zero, byte 2 is the payload length, and the
        // payload starts at byte 3; unused bytes stay zero and byte 63 is the end marker. A
        // payload over 61 bytes makes arraycopy throw, and a 61-byte payload loses its last byte
        // to the marker, so 60 bytes is the most that fits.
        byte[] bytes = new byte[CMD_LENGTH];
        bytes[0] = (byte) cmd;
        bytes[1] = 0x00;
        bytes[2] = (byte) data.length;
        System.arraycopy(data, 0, bytes, 3, data.length);
        bytes[CMD_LENGTH - 1] = CMD_END;
        return bytes;
    }

    private static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int index = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, index, array.length);
            index += array.length;
        }
        return result;
    }

    private static byte[] hexToBytes(String hex) {
        // Two characters make one byte; an odd trailing character is dropped, and non-hex text
        // throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 读取传感器信息指令
     */
    public static byte[] getData2F() {
        return command(0x2F, new byte[0]);
    }

    /**
     * 取出 2F 指令回复中厂商码之后的数据：ID(4) 类型(1) 胎压(1) 温度(1) 电压(1)
     */
    public static byte[] receive2(byte[] data) {
        // Skips the first three reply bytes, so byte 0 of the result is reply byte 3; a reply
        // shorter than three bytes throws.
        byte[] response = new byte[data.length - 3];
        System.arraycopy(data, 3, response, 0, response.length);
        return response;
    }

    /**
     * 自动创建编程指令：传感器ID + 应用码 + 应用版本
     */
    public static byte[] getData5A(byte[] response, String appCode, String appVer) {
        byte[] id = new byte[4];
        System.arraycopy(response, 0, id, 0, 4);
        return command(0x5A, concat(id, hexToBytes(appCode), hexToBytes(appVer)));
    }

    /**
     * 手动创建编程指令：传感器ID + 应用码 + 应用版本 + 手动创建的ID
     */
    public static byte[] getDataB6(byte[] response, String appCode, String appVer, String wheelId) {
        byte[] id = new byte[4];
        System.arraycopy(response, 0, id, 0, 4);
        return command(0xB6, concat(id, hexToBytes(appCode), hexToBytes(appVer), hexToBytes(wheelId)));
    }

    /**
     * 文件转换为传感器格式：每 40 字节一包（不足补 FF），数据与传感器ID（循环）及 key 异或，包前加 2 字节包序号（从0开始）
     */
    public static byte[] convertSensorHexData(byte[] data, int length, byte[] sensorId, byte key) {
        // Rounds up: 85 bytes give 3 packets and a 126-byte result, in which packet 2 holds bytes
        // 80–84 followed by 35 bytes of 0xFF padding.
        int packetCount = (length + PACKET_DATA_LENGTH - 1) / PACKET_DATA_LENGTH;
        byte[] result = new byte[packetCount * (PACKET_DATA_LENGTH + 2)];
        for (int packet = 0; packet < packetCount; packet++) {
            int base = packet * (PACKET_DATA_LENGTH + 2);
            result[base] = (byte) (packet >> 8);
            result[base + 1] = (byte) packet;
            for (int i = 0; i < PACKET_DATA_LENGTH; i++) {
                int index = packet * PACKET_DATA_LENGTH + i;
                byte value = index < length ? data[index] : (byte) 0xFF;
                // The ID index runs over the whole file, not per packet, so the ID pattern
                // continues across packets. The padding is encoded too, and an empty sensorId
                // would divide by zero.
                result[base + 2 + i] = (byte) (value ^ sensorId[index % sensorId.length] ^ key);
            }
        }
        return result;
    }

    /**
     * 最后一包校验数据：应用码和应用版本 + 传感器ID + key + 文件长度(4) + 文件 CRC32/MPEG-2(4)
     */
    public static byte[] convertCheckCrcData(byte[] data, int length, byte[] appCodeWheelType, byte[] sensorId, byte key) {
        // Round-trips the CRC through its hex string into a long, so values with the top bit set
        // stay positive.
        long crc = Long.parseLong(CRCUtils.crc32_mpeg_2(data, 0, length), 16);
        byte[] tail = new byte[9];
        tail[0] = key;
        for (int i = 0; i < 4; i++) {
            // The length and the CRC are each written big-endian; for example, length 85 becomes
            // 00 00 00 55.
            tail[1 + i] = (byte) (length >> (24 - i * 8));
            tail[5 + i] = (byte) (crc >> (24 - i * 8));
        }
        return concat(appCodeWheelType, sensorId, tail);
    }

    /**
     * 校验文件数据包的回复（已去掉前2字节）：包序号与发送的一致且状态为 01
     *
     * @return 1 成功，0 失败
     */
    public static int checkOutData1(byte[] data, int packetNumber) {
        // Needs at least three bytes: two for the big-endian packet number and one status byte.
        int number = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        return number == packetNumber && data[2] == 0x01 ? 1 : 0;
    }

    /**
     * 校验最后一包的回复（已去掉前2字节）：状态为 01
     *
     * @return 1 成功，0 失败
     */
    public static int checkOutData2(byte[] data) {
        return data[0] == 0x01 ? 1 : 0;
    }
}
