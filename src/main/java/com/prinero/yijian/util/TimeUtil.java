/*
 * Formats second counts and millisecond spans as text, and gives the timestamp of today's local
 * midnight.
 */
package com.prinero.yijian.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 手环、跳绳、筋膜枪页面用的时间工具
 */
public class TimeUtil {

    /**
     * 秒数转 "HH:mm:ss"，如 65 -> "00:01:05"
     */
    public static String formalHMS(int second) {
        // Negative input clamps to 0. Hours are not wrapped at 24, so 90000 seconds gives
        // "25:00:00".
        second = Math.max(second, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * 秒数转 "mm:ss"，如 65 -> "01:05"
     */
    public static String formalMS(int second) {
        second = Math.max(second, 0);
        // Minutes are not capped at 59: 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * 毫秒转可读时长，precision为最多显示的单位数，如 (90000, 2) -> "1分钟30秒"
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        if (millis <= 0 || precision <= 0) {
            return "0秒";
        }
        String[] units = {"天", "小时", "分钟", "秒"};
        long[] unitLen = {86400000L, 3600000L, 60000L, 1000L};
        StringBuilder sb = new StringBuilder();
        // Units with a zero count are skipped and do not use up precision, and any remainder below
        // the last printed unit is dropped. For example, 90061000 ms with precision 2 gives 1天1小时,
        // while 3600500 ms with precision 3 gives only 1小时.
        for (int i = 0; i < units.length && precision > 0; i++) {
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
                precision--;
            }
        }
        // Input under one second, such as 500 ms, prints no unit and falls back to 0秒.
        return sb.length() == 0 ? "0秒" : sb.toString();
    }

    /**
     * 毫秒时间戳按给定格式输出
     */
    public static String getCustomCurrentDate(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, so that non-thread-safe class is never shared.
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 当前时间按给定格式输出
     */
    public static String getCustomCurrentDate(String pattern) {
        return getCustomCurrentDate(pattern, System.currentTimeMillis());
    }

    public static String getCurDateTime(String pattern) {
        // Gives the same result as the one-argument getCustomCurrentDate.
        return getCustomCurrentDate(pattern, System.currentTimeMillis());
    }

    /**
     * 今天0点的毫秒时间戳
     */
    public static long getTodayZero() {
        // Uses the default time zone, so the result is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
