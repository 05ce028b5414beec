/*
 * Converts between bytes, hex text, unsigned ints, nibbles, a 16-bit binary string and
 * little-endian shorts. Byte values are masked with 0xFF or 0x0F before use, because Java bytes
 * are signed.
 */
package com.prinero.yijian.util;

/**
 * 蓝牙协议用的字节转换。
 * 多字节数值默认高位在前（bytes2Int、byteToHexToInt），带 _LH 的方法低位在前。
 */
public class BytesUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 字节数组转大写十六进制文字，不带分隔，如 {0x08, 0x04} -> "0804"
     */
    public static String bytes2Hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask is needed because >> on a negative byte keeps the sign: (byte) 0xF0 >> 4 is
            // -1, and masked it is 15.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 单个字节转两位十六进制文字，如 0x5A -> "5A"
     */
    public static String byte2Hex(byte b) {
        return bytes2Hex(new byte[]{b});
    }

    /**
     * 十六进制文字转字节数组，忽略空格，如 "08 04" -> {0x08, 0x04}
     */
    public static byte[] hexStringToByte(String hex) {
        String s = hex == null ? "" : hex.replace(" ", "");
        // An odd-length string drops its last digit, so "ABC" gives {0xAB}. A non-hex pair throws
        // NumberFormatException, and null gives an empty array.
        byte[] result = new byte[s.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * 无符号字节值，如 (byte) 0xC8 -> 200
     */
    public static int byteToHexToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * 高位在前的无符号数，如 {0x01, 0x2C} -> 300
     */
    public static int byteToHexToInt(byte[] bytes) {
        return bytes2Int(bytes);
    }

    /**
     * 高位在前的无符号数（最多4个字节），如 {0x02, 0x58} -> 600
     */
    public static int bytes2Int(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                // Beyond 4 bytes the earliest bytes shift out. With exactly 4 bytes, a first byte
                // of 0x80 or more gives a negative int, so four 0xFF bytes give -1. Null or empty
                // input gives 0.
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }

    /**
     * 两个字节的16位二进制文字，高字节在前、最高位在最左，如 (0x01, 0x02) -> "0000000100000010"
     */
    public static String num16ToBinstr(byte high, byte low) {
        int value = ((high & 0xFF) << 8) | (low & 0xFF);
        StringBuilder sb = new StringBuilder(Integer.toBinaryString(value));
        // toBinaryString drops leading zeros, so the string is left-padded to 16 characters.
        while (sb.length() < 16) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * 字节的高4位，如 0x35 -> 3
     */
    public static int getHeight4(byte b) {
        return (b >> 4) & 0x0F;
    }

    /**
     * 字节的低4位，如 0x35 -> 5
     */
    public static int getLow4(byte b) {
        return b & 0x0F;
    }

    /**
     * short按低位在前写入 target[offset]、target[offset + 1]
     */
    public static void shortToByte_LH(short value, byte[] target, int offset) {
        // Needs offset + 1 < target.length.
        target[offset] = (byte) (value & 0xFF);
        target[offset + 1] = (byte) ((value >> 8) & 0xFF);
    }

    /**
     * 低位在前的两个字节转有符号short，如 {0x2C, 0x01} -> 300
     */
    public static short byteToShort_LH(byte[] bytes, int offset) {
        // The cast makes the result signed: {0xFF, 0xFF} gives -1, and any value of 32768 or more
        // comes back negative.
        return (short) ((bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8));
    }
}
