/*
 * Static date helpers working on yyyy-MM-dd strings. Each call parses its inputs into a Calendar,
 * shifts or walks it, and formats the result back. A missing or unreadable date is treated as the
 * current day rather than failing.
 */
package com.prinero.yijian.view.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 训练日历的日期计算，日期均为 yyyy-MM-dd，一周从星期日开始
 */
public class CalendarUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static SimpleDateFormat format() {
        // A new formatter is created per call, since SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * 解析失败时按今天算；只取前面的日期部分，"2020-05-01 08:00:00" 也可以
     */
    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format().parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String getToday() {
        return format().format(new Date());
    }

    /**
     * 今天是星期几，如 "星期一"
     */
    public static String getCurWeekDayText() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which is the array index plus one.
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * start 到 end 的每一天，两头都包含；end 早于 start 时只有 start
     */
    public static List<String> getDates(String start, String end) {
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = format();
        Calendar calendar = parse(start);
        // Both ends are normalised through format, so string order equals date order and the loop
        // can compare them lexicographically.
        String last = format.format(parse(end).getTime());
        String day = format.format(calendar.getTime());
        dates.add(day);
        // Walking day by day includes end: a start two days before end yields three entries.
        while (day.compareTo(last) < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            day = format.format(calendar.getTime());
            dates.add(day);
        }
        return dates;
    }

    /**
     * 日历从 date 所在月份1号那一周的星期日排起，返回 date 之前要补的天数。
     * 例：1号是星期三、date 是3号，补 3 + 2 = 5 天
     */
    public static int getStartDayIndex(String date) {
        Calendar calendar = parse(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday gives DAY_OF_WEEK 1, so a month that starts on a Sunday needs 0 padding before
        // its 1st.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
    }

    /**
     * date 往前 days 天的日期
     */
    public static String getLastDates(String date, int days) {
        return getNextDates(date, -days);
    }

    /**
     * date 往后 days 天的日期
     */
    public static String getNextDates(String date, int days) {
        Calendar calendar = parse(date);
        // Calendar.add carries across month and year ends, and a negative count moves back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format().format(calendar.getTime());
    }
}
