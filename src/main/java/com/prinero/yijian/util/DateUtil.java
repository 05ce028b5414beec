/*
 * Turns second counts into clock, pace and minute or second parts, parses duration text back to
 * seconds, and formats timestamps as dates. Timestamps may arrive in seconds or milliseconds;
 * toMillis tells them apart by size before format renders them in the device's default time zone.
 */
package com.prinero.yijian.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 运动时长、配速和日期的格式化
 */
public class DateUtil {

    /**
     * 小于这个数的时间戳按秒处理（接口的add_time是秒，本地时间是毫秒）
     */
    private static final long SECONDS_LIMIT = 100000000000L;

    /**
     * 秒数转 "HH:mm:ss"，如 3725 -> "01:02:05"，负数按0处理
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00:00";
        }
        // Hours are not capped: 360000 gives "100:00:00", because unitFormat pads only values
        // below 10.
        return unitFormat(time / 3600) + ":" + unitFormat(time % 3600 / 60) + ":" + unitFormat(time % 60);
    }

    /**
     * 秒数转 "HH:mm"（只到分钟），如 3725 -> "01:02"
     */
    public static String secToHHmm(int time) {
        if (time <= 0) {
            return "00:00";
        }
        return unitFormat(time / 3600) + ":" + unitFormat(time % 3600 / 60);
    }

    /**
     * 配速（每公里秒数）转 分'秒"，如 330 -> 5'30"
     */
    public static String secToPs(int time) {
        if (time <= 0) {
            return "0'00\"";
        }
        // Minutes are not padded but seconds are, so 65 gives 1'05" and 725 gives 12'05".
        return time / 60 + "'" + unitFormat(time % 60) + "\"";
    }

    /**
     * 时长文字转秒数，支持 "HH:mm:ss"、"mm:ss" 和纯数字（分钟），如 "00:30:00" -> 1800
     */
    public static int timeToSec(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        if (parts.length == 1) {
            // A single number means minutes, so "30" gives 1800; any non-numeric part makes
            // Integer.parseInt throw NumberFormatException.
            return Integer.parseInt(parts[0]) * 60;
        }
        int sec = 0;
        for (String part : parts) {
            // Folds the parts from left to right: "01:02:05" gives ((0*60+1)*60+2)*60+5 = 3725,
            // and "05:30" gives 330.
            sec = sec * 60 + Integer.parseInt(part.trim());
        }
        return sec;
    }

    /**
     * 总秒数中的整分钟数，如 125 -> 2
     */
    public static int secGetMinute(int time) {
        return Math.max(time, 0) / 60;
    }

    /**
     * 总秒数中不足一分钟的秒数，如 125 -> 5
     */
    public static int secGetSecond(int time) {
        return Math.max(time, 0) % 60;
    }

    /**
     * 运动记录日期 "yyyy-MM-dd HH:mm"，参数为时间戳（秒或毫秒）
     */
    public static String getFormateDate1(long time) {
        return format("yyyy-MM-dd HH:mm", toMillis(time));
    }

    /**
     * 时间戳文字（秒或毫秒）转 "yyyy-MM-dd HH:mm"
     */
    public static String getFormateDate_2(String time) {
        // time must be non-null digits; trim allows surrounding spaces, and any other text throws
        // NumberFormatException.
        return format("yyyy-MM-dd HH:mm", toMillis(Long.parseLong(time.trim())));
    }

    /**
     * 时间戳文字（秒或毫秒）转 "yyyy.MM.dd"
     */
    public static String getFormateDate_3(String time) {
        return format("yyyy.MM.dd", toMillis(Long.parseLong(time.trim())));
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd"
     */
    public static String getFormateDate3(long time) {
        // No seconds conversion happens here, so a seconds value must be multiplied by 1000 first.
        return format("yyyy-MM-dd", time);
    }

    /**
     * 毫秒时间戳按给定格式输出
     */
    public static String getFormateDate3(long time, String pattern) {
        return format(pattern, time);
    }

    private static long toMillis(long time) {
        // A value already in milliseconds passes through unchanged.
        return time < SECONDS_LIMIT ? time * 1000 : time;
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made on every call because that class is not thread-safe to
        // share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String unitFormat(int i) {
        // Pads only 0 to 9; callers pass non-negative values because the time <= 0 cases return
        // early.
        return i < 10 ? "0" + i : String.valueOf(i);
    }
}
