/*
 * Rounds or truncates numbers to one or two decimals through BigDecimal, returning either text or
 * a double. Every method first returns NaN and infinities unchanged, because BigDecimal cannot
 * hold them. The rest go through scale with the chosen RoundingMode.
 */
package com.prinero.yijian.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数格式化：四舍五入到一位/两位小数，小数点总是'.'，结果可再用Double.parseDouble解析；
 * NaN和无穷大原样返回
 */
public class DoubleFormatTools {

    /**
     * 一位小数的文字，如 3.25 -> "3.3"
     */
    public static String format1points(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            // Gives "NaN", "Infinity" or "-Infinity".
            return String.valueOf(value);
        }
        // BigDecimal.valueOf goes through Double.toString, so 1.005 is rounded as the decimal
        // 1.005 rather than as its slightly smaller binary value. toPlainString never uses
        // exponent notation.
        return scale(BigDecimal.valueOf(value), 1, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format1points(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Float.toString keeps the short decimal form; widening 0.1f straight to double would give
        // 0.10000000149011612 instead.
        return scale(new BigDecimal(Float.toString(value)), 1, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两位小数的文字，如 1.005 -> "1.01"，2 -> "2.00"
     */
    public static String format2points(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return scale(BigDecimal.valueOf(value), 2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format2points(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return scale(new BigDecimal(Float.toString(value)), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 两位小数的文字，多余的位直接舍去（运动中的距离不提前进位），如 0.999 -> "0.99"
     */
    public static String format2point2(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // DOWN truncates toward zero for negatives too, so -0.999 gives "-0.99".
        return scale(BigDecimal.valueOf(value), 2, RoundingMode.DOWN).toPlainString();
    }

    /**
     * 四舍五入到两位小数的数值
     */
    public static double format2pointToDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // doubleValue may print with fewer digits than the scale, for example 2.00 comes back as
        // 2.0.
        return scale(BigDecimal.valueOf(value), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到一位小数的数值
     */
    public static double format1pointToDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return scale(BigDecimal.valueOf(value), 1, RoundingMode.HALF_UP).doubleValue();
    }

    public static double format1pointToDouble(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return scale(new BigDecimal(Float.toString(value)), 1, RoundingMode.HALF_UP).doubleValue();
    }

    private static BigDecimal scale(BigDecimal value, int points, RoundingMode mode) {
        return value.setScale(points, mode);
    }
}
