/*
 * Performs double arithmetic by converting each operand to a BigDecimal, operating there and
 * converting back to double, with BigDecimal overloads that skip the conversion. The div and
 * setScale variants round half-up and reject a negative scale with IllegalAccessException. The
 * remaining helpers format doubles through DecimalFormat patterns and turn a fraction string into
 * a percent string.
 */
package com.lib.utils.arith;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @Description: 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class ArithUtil {
    /**
     * 提供(相对)精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2){
        // The BigDecimal holds the exact binary value of the double, so 0.1 enters as slightly
        // more than 0.1. The sum is exact and is rounded only once, when converted back to double.
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.add(b2).doubleValue();
    }
    
    public static BigDecimal add(BigDecimal v1, BigDecimal v2){
    	return v1.add(v2);
    }

    /**
     * 提供(相对)精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2){
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }
    
    public static double sub1(double v1,double v2,int i){
    	 BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
    	 BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
    	// Rounds the difference to three decimals half-up. For example, 5.0 - 1.2 is exactly
    	// 3.8000000000000000444…, which becomes 3.800 and returns 3.8.
    	return  b1.subtract(b2).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static BigDecimal sub(BigDecimal v1, BigDecimal v2){
    	return v1.subtract(v2);
    }
    
    /**
     * 提供(相对)精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2){
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.multiply(b2).doubleValue();
    }
    
    public static double mul(double v1, double v2,int i){
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        // Rounds the product to i decimals half-up, so mul(2.5, 3, 0) turns 7.5 into 8.0. A
        // negative i rounds to tens, hundreds and so on.
        return b1.multiply(b2).setScale(i, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    
    public static BigDecimal mul(BigDecimal v1, BigDecimal v2){
    	return v1.multiply(v2);
    }
    
    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
    	if(scale < 0){
    		throw new IllegalAccessException("\u7cbe\u786e\u5ea6\u4e0d\u80fd\u5c0f\u4e8e0");
    	}
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        // The fixed scale avoids the exception an unbounded divide raises on a non-terminating
        // quotient, so div(1, 3, 2) gives 0.33. A zero divisor still throws ArithmeticException
        // from BigDecimal.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static BigDecimal div(BigDecimal v1, BigDecimal v2, int scale) throws IllegalAccessException {
    	if(scale < 0){
    		throw new IllegalAccessException("\u7cbe\u786e\u5ea6\u4e0d\u80fd\u5c0f\u4e8e0");
    	}
    	return v1.divide(v2, scale, BigDecimal.ROUND_HALF_UP);
    }
    
    /**
     * 提供（相对）精确的四舍五入。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     * @throws IllegalAccessException
     */
    public static double setScale(double v, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("\u7cbe\u786e\u5ea6\u4e0d\u80fd\u5c0f\u4e8e0");
        }
        BigDecimal b = new BigDecimal(Double.valueOf(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的四舍五入。
     *
     * @param b     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     * @throws IllegalAccessException
     */
    public static double setScale(BigDecimal b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("\u7cbe\u786e\u5ea6\u4e0d\u80fd\u5c0f\u4e8e0");
        }
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    public static String getFromatNumber(double d) {
        DecimalFormat fmt = (DecimalFormat) DecimalFormat.getInstance();
        // The pattern has no grouping, so no thousands separators appear. Up to eight decimals are
        // kept with trailing zeros dropped, so 12.50 gives "12.5" and 3.0 gives "3". Separator
        // symbols follow the default locale, and excess digits round half-even, DecimalFormat's
        // default.
        fmt.applyPattern("########.########");
        return String.valueOf(fmt.format(d));
    }
    
    public static String getFromatNumber1(double d) {
        DecimalFormat fmt = (DecimalFormat) DecimalFormat.getInstance();
        // Same formatting as getFromatNumber but keeping at most three decimals.
        fmt.applyPattern("#####.###");
        return String.valueOf(fmt.format(d));
    }

    public static String getFromatNumber2(double d) {
        DecimalFormat fmt = (DecimalFormat) DecimalFormat.getInstance();
        fmt.applyPattern("#####.##");
        return String.valueOf(fmt.format(d));
    }
    
    public static String doubleConvertPercent(String data){
    	String percent = "0%";
    	try{
	    	// Null or empty input, and text that Double.parseDouble rejects, both yield "0%"; the
	    	// exception is only printed.
	    	if(TextUtils.isEmpty(data)){
	    		return "0%";
	    	}
	    	double percentDouble = Double.parseDouble(data);
	    	// The fraction is scaled to a percentage before formatting, so "0.25" becomes 25.0 and
	    	// then "25%".
	    	percent = ArithUtil.getFromatNumber(percentDouble * 100) + "%";
    	}catch (Exception e){
    		e.printStackTrace();
    	}
    	return percent;
    }

}
