/*
 * Formats a Date with a given pattern; PARSEPATTERNS lists common ones, e.g. PARSEPATTERNS[1] is
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.lib.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 常用格式，按下标取用
     */
    public static final String[] PARSEPATTERNS = {
            "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy.MM.dd", "yyyy.MM.dd HH:mm:ss",
            "yyyy.MM.dd HH:mm", "yyyyMMdd", "yyyyMMddHHmmss", "HH:mm:ss", "HH:mm", "yyyy-MM"
    };

    public static String getStringByDate(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
