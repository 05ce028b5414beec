/*
 * Checks half-up rounding to one or two decimals as text and as double, truncation for the running
 * distance, and that NaN and infinity pass through without an exception.
 */
package com.prinero.yijian.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 运动数据的显示与上传用的小数：四舍五入，运动中的距离显示只舍不入
 */
public class DoubleFormatToolsTest {

    @Test
    public void roundsHalfUp() {
        assertEquals("3.3", DoubleFormatTools.format1points(3.25));
        // The double nearest 1.005 lies just below it, yet 1.01 is expected, so halves must go up
        // as written.
        assertEquals("1.01", DoubleFormatTools.format2points(1.005));
        assertEquals("2.00", DoubleFormatTools.format2points(2f));
        assertEquals(1.55, DoubleFormatTools.format2pointToDouble(1.5450001), 0);
        // 速度 35 * 0.1 有浮点误差，仍显示 3.5
        assertEquals(3.5, DoubleFormatTools.format1pointToDouble(35 * 0.1), 0);
    }

    @Test
    public void runningDistanceIsTruncated() {
        // 0.999 becomes 0.99, not 1.00, and 1.2 keeps two digits.
        assertEquals("0.99", DoubleFormatTools.format2point2(0.999));
        assertEquals("1.20", DoubleFormatTools.format2point2(1.2));
    }

    @Test
    public void nonFiniteValuesDoNotThrow() {
        assertEquals("NaN", DoubleFormatTools.format2points(Double.NaN));
        assertEquals(Double.POSITIVE_INFINITY, DoubleFormatTools.format2pointToDouble(1 / 0.0), 0);
    }
}
