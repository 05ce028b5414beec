// Stand-in for the UTE band SDK (com.yc.pedometer): the day keys of the band's records.
package com.yc.pedometer.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {

    /** "yyyyMMdd" of today plus dayOffset days (0 = today, -1 = yesterday) */
    public static String getCalendar(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }
}
