/*
 * Frames byte packets for a vehicle diagnostic link in two byte-stuffing schemes that share 3C/3E
 * delimiters but differ in escape byte (5E or 2A), escape codes and CRC coverage. To send,
 * btuartsend_* prepend a big-endian 2-byte length and append a 2-byte CRC, then SetFrameData_*
 * stuff the result between 3C and 3E; send_* start from a hex string. To receive, BLE_Task_*
 * unstuff with GetFrameData_*, check the CRC and, on failure, retry once with the other scheme,
 * guarded by a per-thread flag. stickyDataConvert can first cut a buffer holding several frames
 * down to the first one.
 */
package com.prividor.carcheck.utils;

import android.util.Log;

import com.belratro.common.utils.HexDump;

/**
 * 车辆诊断 帧通信协议 数据转义 工具类。
 */

/*
 * V1 的转义方式（转义符 5E）
 * 帧以 3C 开头，3E 结尾，数据前面增加2字节长度，最后是CRC校验码（高字节在前）。
 * 情况1： 连续5个FF 编码为 FF FF FF FF 5E FF
 * 情况2： 连续5个00 编码为 00 00 00 00 5E 00
 * 情况3： 5E 编码为 5E 5E
 * 情况4： 数据中的3C 编码为 5E 5B，3E 编码为 5E 5D
 */

/*
 * V2 的转义方式（转义符 2A）
 * 帧以 3C 开头，3E 结尾，数据前面增加2字节长度，最后是CRC校验码（高字节在前）。
 * 情况1： 连续5个FF 编码为 FF FF FF FF 2A FF
 * 情况2： 连续5个00 编码为 00 00 00 00 2A 00
 * 情况3： 2A 编码为 2A 2A
 * 情况4： 数据中的3C 编码为 2A 7B，3E 编码为 2A 7D
 * */
public class VCICmdUtils {
    private static final String TAG="VCICmdUtils";
    //是否已在另一种方式中解析，避免两种方式互相反复调用
    private static final ThreadLocal<Boolean> IN_FALLBACK = new ThreadLocal<>();
    //帧参数
    private static final int FRAME_ESCAPE2 = 0x2A;            //转义标志
    private static final int FRAME_AFTER_ESCAPE2 = 0x2A;      //转的是2A
    private static final int FRAME_AFTER_START2 = 0x7B;       //转的是3C
    private static final int FRAME_AFTER_END2 = 0x7D;         //转的是3E
    /**
     * Both schemes use the same delimiters, so either decoder's header/trailer check accepts
     * frames of the other, which is what lets the fallback retry run.
     */
    private static final int FRAME_BEFOR_START2 = 0x3C;       //帧头
    private static final int FRAME_BEFOR_END2 = 0x3E;         //帧尾

    //帧参数
    private static final int FRAME_ESCAPE = 0x5E;            //转义标志
    private static final int FRAME_AFTER_ESCAPE = 0x5E;      //转的是5E
    private static final int FRAME_AFTER_START = 0x5B;       //转的是3C
    private static final int FRAME_AFTER_END = 0x5D;         //转的是3E
    private static final int FRAME_BEFOR_START = 0x3C;       //帧头
    private static final int FRAME_BEFOR_END = 0x3E;         //帧尾

    private static final int HIGH_LEVEL = -1;
    private static final int HIGH_LEVEL2 = -1;
    private static final int LOW_LEVEL = 0;
    private static final int LOW_LEVEL2 = 0;
    private static final int LEVEL_NUM = 4;
    private static final int LEVEL_NUM2 = 4;

    //CRC参数
    private static final int INIT_1688 = 0x1688;
    private static final int POLY_1021 = 0x1021;
    private static final int INIT_F0F2 = 0xF0F2;
    private static final int POLY_A0B0 = 0xA0B0;

    /**
     * 数据解析函数，按V1方式解码，校验失败时改用V2方式。
     * @param rxByte	数据，会被解码后的数据覆盖。
     */
    public static byte[] BLE_Task_V1_00(byte[] rxByte) {
        // The decoded frame is limited to 256 bytes by this buffer, and must hold at least the 2
        // length and 2 CRC bytes, since buff below is sized len-4.
        byte[] rxPacket = new byte[256];
        // array is the same object as rxByte, not a copy, so the CRC slice taken below reads the
        // decoded bytes written back into rxByte.
        byte[] array = rxByte;
        int len = 0;
        // 检查帧头帧尾，合法性。  如果是头，尾都要是.
        if ( rxByte[0] == FRAME_BEFOR_START && rxByte[rxByte.length-1] == FRAME_BEFOR_END ) {
            //收到字符是否是3C开头3E结尾
            byte[] original = rxByte.clone();                   //保留原始数据，供V2方式解析
            len = GetFrameData_V1_00(rxByte,rxByte.length, rxPacket);  //解析收到的数据，扔掉转义字节，把解析完的数据放在rxPacket，返回解析后的长度。
            // Decoding never lengthens data, so header, decoded bytes and trailer fit back into
            // rxByte; bytes after len+1 keep their old escaped values.
            rxByte[0]=FRAME_BEFOR_START;                         //帧头
            for( int i = 0; i < len; i++){
                rxByte[1+i] = rxPacket[i];                      //把rxPacket 复制到rxByte之中
            }
            rxByte[len+1] = FRAME_BEFOR_END;                   //帧尾

            //校验
            byte[] buff=new byte[len-4];
            //从array第3个字节开始复制 len-4 个字节
            System.arraycopy(array,3,buff,0,buff.length);
            // After the write-back rxByte[1..2] is the length, buff is the len-4 payload bytes
            // from rxByte[3], and rxByte[len-1], rxByte[len] are CRC high and low, matching
            // btuartsend_V1_00. Example: decoded 00 01 AA cH cL gives len 5, buff AA, CRC at
            // rxByte[4] and rxByte[5].
            if ((((rxByte[len-1]==(byte)(CRCUtils.getCRC16(buff, 0, buff.length, 0x1688,0x1021)>>8))
                    &&rxByte[len]==(byte)(CRCUtils.getCRC16(buff, 0, buff.length, 0x1688,0x1021))))) {
                // On success a new array of exactly the decoded length is returned, without
                // delimiters, still starting with the 2 length bytes.
                byte[] pac = new byte[len];
                System.arraycopy(rxPacket, 0, pac, 0, len);     //拷贝rxPacket 到pac
                return pac;
            }else {
                Log.e(TAG, "BLE_Task_V1_00: Li===接收数据======= 数据解析失败，用Wu方式解");

                // True only inside a fallback attempt: a frame failing both schemes stops here
                // after one retry instead of recursing, returning this call's rxByte with its
                // in-place decoded content.
                if (Boolean.TRUE.equals(IN_FALLBACK.get())) {
                    return rxByte;
                }
                IN_FALLBACK.set(true);
                try {
                    // The untouched copy is passed because rxByte already holds V1-decoded bytes.
                    byte[] newArray = BLE_Task_V2_00(original);
                    return newArray;
                } finally {
                    // Cleared in finally so later frames on this thread can fall back again, even
                    // if decoding throws.
                    IN_FALLBACK.set(false);
                }
            }
        }else {
            Log.e(TAG, "BLE_Task_V1_00: Li===接收数据=======不是3C开头，3E结尾");
        }
        // Reached only when the delimiter check fails; the input array is returned undecoded.
        return rxByte;
    }

    //解析接收数据  V2方式，校验失败时改用V1方式
    public static byte[] BLE_Task_V2_00(byte[] rxByte) {
        // Same flow as BLE_Task_V1_00 with the 2A codes; only the CRC span differs.
        byte[] rxPacket = new byte[256];
        byte[] array = rxByte;
        int len = 0;
        // 检查帧头帧尾，合法性。  如果是头，尾都要是.
        if ( rxByte[0] == FRAME_BEFOR_START2 && rxByte[rxByte.length-1] == FRAME_BEFOR_END2 ) {
            //收到字符是否是3C开头3E结尾
            byte[] original = rxByte.clone();                   //保留原始数据，供V1方式解析
            len = GetFrameData_V2_00(rxByte,rxByte.length, rxPacket);  //解析收到的数据，扔掉转义字节，把解析完的数据放在rxPacket，返回解析后的长度。
            rxByte[0]=FRAME_BEFOR_START2;                         //帧头
            for( int i = 0; i < len; i++){
                rxByte[1+i] = rxPacket[i];                      //把rxPacket 复制到rxByte之中
            }
            rxByte[len+1] = FRAME_BEFOR_END2;                   //帧尾

            //校验
            byte[] buff=new byte[len-2];
            //从array第1个字节开始复制 len-2 个字节
            System.arraycopy(array,1,buff,0,buff.length);
            // Here the CRC covers length plus payload: buff is len-2 bytes from rxByte[1],
            // matching btuartsend_V2_00. Example: decoded 00 01 AA cH cL gives len 5 and buff 00
            // 01 AA.
            if ((((rxByte[len-1]==(byte)(CRCUtils.getCRC16(buff, 0, buff.length, 0xf0f2,0xa0b0)>>8))
                    &&rxByte[len]==(byte)(CRCUtils.getCRC16(buff, 0, buff.length, 0xf0f2,0xa0b0))))) {
                byte[] pac = new byte[len];
                System.arraycopy(rxPacket, 0, pac, 0, len);     //拷贝rxPacket 到pac
                return pac;
            }else {
                Log.e(TAG, "BLE_Task_V2_00: Wu===接收数据======= 数据解析失败，用Li方式解");
                if (Boolean.TRUE.equals(IN_FALLBACK.get())) {
                    return rxByte;
                }
                IN_FALLBACK.set(true);
                try {
                    byte[] newArray = BLE_Task_V1_00(original);
                    return newArray;
                } finally {
                    IN_FALLBACK.set(false);
                }
            }
        }else {
            Log.e(TAG, "BLE_Task_V2_00: Wu===接收数据=======不是3C开头，3E结尾");
        }
        return rxByte;
    }

    /*
     * 数据解码函数。
     * inbuf	接收数据帧（带转义符数据帧）。
     * inlen  数据帧长度。
     * outbuf 解码后数据（不带帧头帧尾和转义符）。
     * return 返回解码后数据长度。
     */
    //把inbuf的数据解析扔掉多余的字节放在outbuf，
    public static int GetFrameData_V1_00(byte[] inbuf, int inlen, byte[] outbuf ) {
        // Scans inbuf[1..inlen-2], skipping header and trailer without checking them; each escape
        // pair yields one byte. Example: 3C 00 5E 5B 5E 5E 3E decodes to 00 3C 5E and returns 3.
        // outbuf must hold up to inlen-2 bytes.
        int i = 0;
        int outIdx = 0;
        for(i=1; i<(inlen-1); i++) {
            // i is at most inlen-2, so the lookahead inbuf[i+1] reaches the trailer at most.
            if (inbuf[i] == FRAME_ESCAPE) {
                if (inbuf[i+1] == FRAME_AFTER_ESCAPE) {      //5E换成5E (5E 5E只要一个5E)
                    outbuf[outIdx] = FRAME_ESCAPE;
                    i++;
                } else if (inbuf[i+1] == FRAME_AFTER_START) { //5E5B换成3C
                    outbuf[outIdx] = FRAME_BEFOR_START;
                    i++;
                } else if (inbuf[i+1] == FRAME_AFTER_END) {   //5E5D换成3E
                    outbuf[outIdx] = FRAME_BEFOR_END;
                    i++;
                }else if(inbuf[i+1] == (byte)(0xFF)){        //5EFF换成FF
                    outbuf[outIdx] =(byte) 0xFF;
                    i++;
                }else if(inbuf[i+1] == (byte)(0x00)){        //5E00换成00
                    outbuf[outIdx] = 0x00;
                    i++;
                }else {
                    // An escape byte followed by any other code is kept as a plain byte; the next
                    // byte is handled on the following pass.
                    outbuf[outIdx] = inbuf[i];
                }
            } else {
                outbuf[outIdx] = inbuf[i];
            }
            outIdx ++;
        }
        return outIdx;                     //返回解码后数据长度
    }

    //解析V2方式的数据
    public static int GetFrameData_V2_00(byte[] inbuf, int inlen, byte[] outbuf ) {
        // Identical to GetFrameData_V1_00 except the escape byte is 2A and 3C/3E use codes 7B/7D.
        int i = 0;
        int outIdx = 0;
        for(i=1; i<(inlen-1); i++) {
            if (inbuf[i] == FRAME_ESCAPE2) {
                if (inbuf[i+1] == FRAME_AFTER_ESCAPE2) {      //2A换成2A (2A 2A只要一个2A)
                    outbuf[outIdx] = FRAME_ESCAPE2;
                    i++;
                } else if (inbuf[i+1] == FRAME_AFTER_START2) { //2A7B换成3C
                    outbuf[outIdx] = FRAME_BEFOR_START2;
                    i++;
                } else if (inbuf[i+1] == FRAME_AFTER_END2) {   //2A7D换成3E
                    outbuf[outIdx] = FRAME_BEFOR_END2;
                    i++;
                }else if(inbuf[i+1] == (byte)(0xFF)){        //2AFF换成FF
                    outbuf[outIdx] =(byte) 0xFF;
                    i++;
                }else if(inbuf[i+1] == (byte)(0x00)){        //2A00换成00
                    outbuf[outIdx] = 0x00;
                    i++;
                }else {
                    outbuf[outIdx] = inbuf[i];
                }
            } else {
                outbuf[outIdx] = inbuf[i];
            }
            outIdx ++;
        }
        return outIdx;                     //返回解码后数据长度
    }

    /*
     *-----------------基本接口---------------------
     */
    //V1方式转义，转义符5E
    /**
     * 数据编码函数。
     * iobuff	待编码数据。
     * len		待编码数据长度。
     * outbuf	编码后数据帧（带帧头帧尾）。
     * return 返回编码后数据帧长度。
     */
    public static int SetFrameData_V1_00(byte[] iobuff, int len, byte[] outbuf ) {
        // Worst case every byte becomes an escape pair, so outbuf needs 2*len+2 bytes.
        int i = 0;
        int idx = 0;                       //outbuf 的写入位置

        outbuf[idx++] = FRAME_BEFOR_START;

        for(i=0; i<len; i++) {
            // The run test reads iobuff[i+1..i+4] before checking (i+4)<len, so iobuff must extend
            // four bytes past len. Six FF encode as FF FF FF FF 5E FF FF, and the decoder turns 5E
            // FF back into one FF.
            if( (iobuff[i] == (byte)(0xFF)) && (iobuff[i+1] == (byte)(0xFF)) && (iobuff[i+2] == (byte)(0xFF)) && (iobuff[i+3] == (byte)(0xFF)) &&  (iobuff[i+4] == (byte)(0xFF)) && ( (i+4) < len) ) {
                outbuf[idx++] = (byte)(0xFF);  //连续5个FF 就要插入5E
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = FRAME_ESCAPE;
                outbuf[idx++] = (byte)(0xFF); //FF FF FF FF 5E FF
                i = i + 4;
            }else if( (iobuff[i] == (byte)(0x00)) && (iobuff[i+1] == (byte)(0x00)) && (iobuff[i+2] == (byte)(0x00)) && (iobuff[i+3] == (byte)(0x00)) &&  (iobuff[i+4] == (byte)(0x00)) && ( (i+4) < len) ) {
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;  //连续5个0，就插入一个5E
                outbuf[idx++] = FRAME_ESCAPE;
                outbuf[idx++] = 0x00;
                i = i + 4;
            } else if(iobuff[i] == FRAME_ESCAPE) {  //5E 转义为 5E 5E
                outbuf[idx++] = FRAME_ESCAPE;
                outbuf[idx++] = FRAME_AFTER_ESCAPE;
            } else if(iobuff[i] == FRAME_BEFOR_START) {
                outbuf[idx++] = FRAME_ESCAPE;
                outbuf[idx++] = FRAME_AFTER_START;
            } else if(iobuff[i] == FRAME_BEFOR_END) {  //3E 转义为 5E 5D
                outbuf[idx++] = FRAME_ESCAPE;
                outbuf[idx++] = FRAME_AFTER_END;
            } else {
                outbuf[idx] = iobuff[i];
                idx++;
            }
        }

        // For len 0 the frame is just 3C 3E.
        outbuf[idx] = FRAME_BEFOR_END;
        idx++;

        return idx;
    }


    //V2方式转义，转义符2A
    /**
     * 数据编码函数。
     * iobuff	待编码数据。
     * len		待编码数据长度。
     * outbuf	编码后数据帧（带帧头帧尾）。
     * return 返回编码后数据帧长度。
     */
    public static int SetFrameData_V2_00(byte[] iobuff, int len, byte[] outbuf ) {
        // Same rules as SetFrameData_V1_00 with 2A as escape; e.g. data 2A 3E encodes as 3C 2A 2A
        // 2A 7D 3E.
        int i = 0;
        int idx = 0;                       //outbuf 的写入位置

        outbuf[idx++] = FRAME_BEFOR_START2;

        for(i=0; i<len; i++) {
            if( (iobuff[i] == (byte)(0xFF)) && (iobuff[i+1] == (byte)(0xFF)) && (iobuff[i+2] == (byte)(0xFF)) && (iobuff[i+3] == (byte)(0xFF)) &&  (iobuff[i+4] == (byte)(0xFF)) && ( (i+4) < len) ) {
                outbuf[idx++] = (byte)(0xFF);  //连续5个FF 就要插入2A
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = (byte)(0xFF);
                outbuf[idx++] = FRAME_ESCAPE2;
                outbuf[idx++] = (byte)(0xFF); //FF FF FF FF 2A FF
                i = i + 4;
            }else if( (iobuff[i] == (byte)(0x00)) && (iobuff[i+1] == (byte)(0x00)) && (iobuff[i+2] == (byte)(0x00)) && (iobuff[i+3] == (byte)(0x00)) &&  (iobuff[i+4] == (byte)(0x00)) && ( (i+4) < len) ) {
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;
                outbuf[idx++] = 0x00;  //连续5个0，就插入一个2A
                outbuf[idx++] = FRAME_ESCAPE2;
                outbuf[idx++] = 0x00;
                i = i + 4;
            } else if(iobuff[i] == FRAME_ESCAPE2) {  //2A 转义为 2A 2A
                outbuf[idx++] = FRAME_ESCAPE2;
                outbuf[idx++] = FRAME_AFTER_ESCAPE2;
            } else if(iobuff[i] == FRAME_BEFOR_START2) {
                outbuf[idx++] = FRAME_ESCAPE2;
                outbuf[idx++] = FRAME_AFTER_START2;
            } else if(iobuff[i] == FRAME_BEFOR_END2) {  //3E 转义为 2A 7D
                outbuf[idx++] = FRAME_ESCAPE2;
                outbuf[idx++] = FRAME_AFTER_END2;
            } else {
                outbuf[idx] = iobuff[i];
                idx++;
            }
        }
        outbuf[idx] = FRAME_BEFOR_END2;
        idx++;
        return idx;
    }

    /**
     * 数据加上长度和CRC后按V1方式转义。
     * @param inbuf 要发送的字节数组
     * @param inlen 要发送的字节数组长度
     * @return  转义后的数据帧
     */
    public static byte[] btuartsend_V1_00(byte[] inbuf,int inlen){
        // Example: inlen 2 gives outBuf 00 02 d0 d1 cH cL, stuffed with len 6. The zero tail of
        // outBuf serves the encoder's four-byte lookahead, so inlen+7 must stay below 256 and the
        // stuffed frame must fit realbuf.
        byte outBuf[]=new byte[256];
        byte realbuf[]=new byte[256];

        outBuf[0] = (byte)(inlen >> 8);                      // 2字节长度，高字节在前
        outBuf[1] = (byte)(inlen);
        for(int i=0; i<inlen; i++)
        {
            outBuf[i + 2] = inbuf[i];
        }
        // V1 CRC covers the payload only, not the length field; high byte first.
        outBuf[inlen+2] = (byte)(CRCUtils.getCRC16(inbuf, 0, inlen, 0x1688,0x1021)>>8);
        outBuf[inlen+3] = (byte)(CRCUtils.getCRC16(inbuf, 0, inlen, 0x1688,0x1021));
        // inlen now holds the stuffed frame length, and realbuf2 trims the buffer to it.
        inlen = SetFrameData_V1_00(outBuf, inlen+4, realbuf);

        byte[] realbuf2 = new byte[inlen];
        System.arraycopy(realbuf, 0, realbuf2, 0, realbuf2.length);
        return (realbuf2);                             //返回转义后数组
    }


    /**
     * Same layout and buffer limits as btuartsend_V1_00, stuffed with the 2A scheme; the CRC span
     * here is what BLE_Task_V2_00 slices from rxByte[1].
     */
    public static byte[] btuartsend_V2_00(byte[] inbuf,int inlen){
            byte outBuf[]=new byte[256];
            byte realbuf[]=new byte[256];

            outBuf[0] = (byte)(inlen >> 8);                      // 2字节长度，高字节在前
            outBuf[1] = (byte)(inlen);
            for(int i=0; i<inlen; i++)
            {
                outBuf[i + 2] = inbuf[i];
            }
            // CRC 计算范围包括长度和数据
            outBuf[inlen+2] = (byte)(CRCUtils.getCRC16(outBuf, 0, inlen+2, 0xf0f2,0xa0b0)>>8);
            outBuf[inlen+3] = (byte)(CRCUtils.getCRC16(outBuf, 0, inlen+2, 0xf0f2,0xa0b0));
            inlen = SetFrameData_V2_00(outBuf, inlen+4, realbuf);

            byte[] realbuf2 = new byte[inlen];
            System.arraycopy(realbuf, 0, realbuf2, 0, realbuf2.length);
            return (realbuf2);                             //返回转义后数组
        }


    //统计3E 帧尾的个数，出现两个及以上说明有粘包
    public static boolean containsTwoStartBytes(byte[] data) {
        // Stops at the second 3E. The stuffing methods escape every 3E in length, data and CRC, so
        // a single well-formed frame of either scheme holds one 3E, its trailer.
        int startCount = 0;
        for (byte b : data) {
            if (b == FRAME_BEFOR_END2) {
                startCount++;
                if (startCount >= 2) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * len is used as the byte count, not taken from the parsed string, so it must not exceed the
     * bytes the hex string yields.
     */
    public static byte[] send_V1_00(String data,int len){
        //十六进制字符串转字节数组
        byte[] inbuf = HexDump.hexStringToByteArray(data);
        byte[] buf = VCICmdUtils.btuartsend_V1_00(inbuf,len);
        Log.d("BLE","李工 send_V1_00，转义前: "+HexDump.toHexString(inbuf));
        Log.d("BLE","李工 send_V1_00，转义后: "+HexDump.toHexString(buf));
        return buf;
    }

    /**
     * V2 counterpart of send_V1_00, with the same len rule.
     */
    public static byte[] send_V2_00(String data,int len){
        //十六进制字符串转字节数组
        byte[] inbuf = HexDump.hexStringToByteArray(data);
        byte[] buf = VCICmdUtils.btuartsend_V2_00(inbuf,len);
        Log.d("BLE","吴工 send_V2_00，转义前: "+HexDump.toHexString(inbuf));
        Log.d("BLE","吴工 send_V2_00，转义后: "+HexDump.toHexString(buf));
        return buf;
    }

    /**
     * Works on the hex text, two characters per byte, so a "3E" match counts only at an even
     * offset. Example: 3C 03 E0 3E 3C 01 3E gives 3C03E03E3C013E; the match at 3 straddles 03 and
     * E0 and is skipped, the one at 6 is taken, giving 3C 03 E0 3E. Later frames are dropped.
     */
    public static byte[] stickyDataConvert(byte[] bytes){
        //      解决粘包问题
        if(containsTwoStartBytes(bytes)){
            Log.e(TAG, "stickyDataConvert 有粘包");
            String convert = HexDump.toHexString(bytes);
            int firstEndIndex = convert.indexOf("3E");
            while (firstEndIndex != -1 && firstEndIndex % 2 != 0) {
                firstEndIndex = convert.indexOf("3E", firstEndIndex + 1);
            }

            if (firstEndIndex != -1) {
                // 提取从开始到第一个"3E"包括"3E"的字符串
                String trimmedHex = convert.substring(0, firstEndIndex+2);
                Log.e(TAG, "stickyDataConvert 有粘包 处理后 === " + trimmedHex);
                byte[] tmp_packet = HexDump.hexStringToByteArray(trimmedHex);
                return tmp_packet;
            } else {
                // With no aligned 3E the original bytes are returned below.
                Log.e(TAG, "stickyDataConvert 3E not found in the raw data.");
            }
        }
        return bytes;
    }
}
