/*
 * Round-trip tests of the VCI frame codec: data is framed by a V1 or V2 encoder and decoded back
 * into a packet. A packet is a two-byte big-endian length, then the data, then two more bytes. The
 * test data holds the bytes that are special to the frames, so escaping is exercised. Other tests
 * check that the V1 decoder falls back to V2 on the frame as received, and that two frames stuck
 * together keep only the first.
 */
package com.prividor.carcheck.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * 与VCI通信的帧：编码（长度、CRC、转义）后再解码，得到原来的长度和数据。
 */
@RunWith(RobolectricTestRunner.class)
public class VCICmdUtilsTest {

    /** 含帧头、帧尾、转义符和连续5个FF/00的数据 */
    private static final byte[] DATA = {0x01, 0x3C, 0x3E, 0x5E, 0x2A, -1, -1, -1, -1, -1, 0, 0, 0, 0, 0, 0x7B};

    @Test
    public void v1FrameRoundTrip() {
        byte[] frame = VCICmdUtils.btuartsend_V1_00(DATA, DATA.length);
        assertEquals(0x3C, frame[0]);
        assertEquals(0x3E, frame[frame.length - 1]);
        // A 0x3C between the frame's first and last byte would mean it went unescaped.
        assertEquals(-1, indexOfInside(frame, (byte) 0x3C));
        assertPayload(VCICmdUtils.BLE_Task_V1_00(frame));
    }

    @Test
    public void v2FrameRoundTrip() {
        byte[] frame = VCICmdUtils.btuartsend_V2_00(DATA, DATA.length);
        // For V2 the check is that 0x3E does not appear between the ends.
        assertEquals(-1, indexOfInside(frame, (byte) 0x3E));
        assertPayload(VCICmdUtils.BLE_Task_V2_00(frame));
    }

    @Test
    public void v1DecoderFallsBackToV2() {
        // 设备按V2方式回复时，按V1解析校验失败，改用V2方式解出
        byte[] frame = VCICmdUtils.btuartsend_V2_00(new byte[]{0x10, 0x20, 0x30}, 3);
        byte[] packet = VCICmdUtils.BLE_Task_V1_00(frame);
        // The decoded packet holds the three data bytes at offsets 2 to 4, after the length.
        assertArrayEquals(new byte[]{0x10, 0x20, 0x30}, Arrays.copyOfRange(packet, 2, 5));
    }

    @Test
    public void fallbackDecodesTheFrameAsReceived() {
        // V2帧里的5E在V1中是转义符，V1帧里的2A在V2中是转义符：改用另一种方式时须用收到的原始数据
        byte[] v2Data = {0x70, 0x5E, 0x5E, 0x5E, 0x5D, 0x11};
        // The data holds 5E runs; a V2 frame decoded by V1 must still give back the data.
        byte[] v2Packet = VCICmdUtils.BLE_Task_V1_00(VCICmdUtils.btuartsend_V2_00(v2Data, v2Data.length));
        assertArrayEquals(v2Data, Arrays.copyOfRange(v2Packet, 2, 2 + v2Data.length));
        byte[] v1Data = {0x10, 0x2A, 0x2A, 0x2A, 0x7D, 0x11};
        // The reverse: 2A runs in a V1 frame decoded by V2.
        byte[] v1Packet = VCICmdUtils.BLE_Task_V2_00(VCICmdUtils.btuartsend_V1_00(v1Data, v1Data.length));
        assertArrayEquals(v1Data, Arrays.copyOfRange(v1Packet, 2, 2 + v1Data.length));
    }

    @Test
    public void stickyFramesKeepFirst() {
        byte[] one = VCICmdUtils.btuartsend_V2_00(new byte[]{0x11}, 1);
        byte[] two = new byte[one.length * 2];
        System.arraycopy(one, 0, two, 0, one.length);
        System.arraycopy(one, 0, two, one.length, one.length);
        // Two copies of one frame back to back are reduced to the first copy.
        assertArrayEquals(one, VCICmdUtils.stickyDataConvert(two));
    }

    private static void assertPayload(byte[] packet) {
        // Packet length is data plus 4: two length bytes before the data and two bytes after it.
        assertEquals(DATA.length + 4, packet.length);
        // The length is big-endian: 16 data bytes give 0x00 then 0x10.
        assertEquals(DATA.length, ((packet[0] & 0xFF) << 8) | (packet[1] & 0xFF));
        assertArrayEquals(DATA, Arrays.copyOfRange(packet, 2, 2 + DATA.length));
    }

    private static int indexOfInside(byte[] frame, byte value) {
        // Skips the first and last byte, which are the frame's boundary bytes.
        for (int i = 1; i < frame.length - 1; i++) {
            if (frame[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
