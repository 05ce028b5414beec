/*
 * Pins down the byte conversions the Bluetooth frame parsers use: unsigned high-byte-first
 * integers, a low-byte-first short written and read back, 16-bit flag strings and nibbles, and hex
 * text both ways.
 */
package com.prinero.yijian.util;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * 蓝牙协议里的字节换算：单车/划船机帧的多字节数（高位在前、无符号），跳绳的低位在前short，
 * 华为FTMS的标志位，筋膜枪的档位/模式半字节
 */
public class BytesUtilTest {

    @Test
    public void multiByteValuesAreUnsignedHighByteFirst() {
        // 0x02 * 256 + 0x58 = 512 + 88 = 600, and two 0xFF bytes give 65535 rather than -1.
        assertEquals(600, BytesUtil.bytes2Int(new byte[]{0x02, 0x58}));
        assertEquals(65535, BytesUtil.bytes2Int(new byte[]{(byte) 0xFF, (byte) 0xFF}));
        assertEquals(200, BytesUtil.byteToHexToInt((byte) 0xC8));
        assertEquals(0x012C, BytesUtil.byteToHexToInt(new byte[]{0x01, 0x2C}));
    }

    @Test
    public void lowHighShortRoundTripKeepsSign() {
        byte[] buf = new byte[2];
        BytesUtil.shortToByte_LH((short) 300, buf, 0);
        // 300 is 0x012C, so the low byte 0x2C lands at the offset and 0x01 after it.
        assertArrayEquals(new byte[]{0x2C, 0x01}, buf);
        assertEquals(300, BytesUtil.byteToShort_LH(buf, 0));
        BytesUtil.shortToByte_LH((short) -2, buf, 0);
        // -2 comes back as -2, so reading keeps the sign instead of widening as unsigned.
        assertEquals(-2, BytesUtil.byteToShort_LH(buf, 0));
    }

    @Test
    public void flagBitsAndNibbles() {
        // 高字节在前、最高位在最左：调用方用 data[1], data[0]（帧里低字节在前）
        assertEquals("0000000100000010", BytesUtil.num16ToBinstr((byte) 0x01, (byte) 0x02));
        assertEquals(3, BytesUtil.getHeight4((byte) 0x35));
        assertEquals(5, BytesUtil.getLow4((byte) 0x35));
        // 0xC1 gives 12, not a negative value, so the high nibble is taken unsigned.
        assertEquals(12, BytesUtil.getHeight4((byte) 0xC1));
    }

    @Test
    public void hexTextBothWays() {
        assertEquals("0804FF", BytesUtil.bytes2Hex(new byte[]{0x08, 0x04, (byte) 0xFF}));
        assertEquals("0A", BytesUtil.byte2Hex((byte) 10));
        // Spaces are skipped and lower-case digits accepted, while bytes2Hex writes upper case
        // with no separators.
        assertArrayEquals(new byte[]{0x08, 0x04, (byte) 0xFF}, BytesUtil.hexStringToByte("08 04 ff"));
    }
}
