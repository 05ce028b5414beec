/*
 * Checks the duration, pace and date text DateUtil gives the target and sport screens; the date
 * test builds its expected text with the same pattern in the default zone, so it passes in any
 * zone.
 */
package com.prinero.yijian.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * 目标设置页用secToTime列出时长，运动页用timeToSec取回目标秒数（进度条最大值、上传的目标分钟）
     */
    @Test
    public void targetDurationSurvivesPickerRoundTrip() {
        for (int minutes = 5; minutes <= 120; minutes += 5) {
            // Every picker value from 5 to 120 minutes must turn into text and back into the same
            // number of seconds.
            assertEquals(minutes * 60, DateUtil.timeToSec(DateUtil.secToTime(minutes * 60)));
        }
        // 3725 s is 1 h 2 min 5 s; a two-part text such as 01:30 is read as minutes and seconds,
        // giving 90.
        assertEquals("01:02:05", DateUtil.secToTime(3725));
        assertEquals(90, DateUtil.timeToSec("01:30"));
    }

    @Test
    public void paceAndSummaryParts() {
        assertEquals("5'30\"", DateUtil.secToPs(330));
        // 330 s is 5 min 30 s; zero still gets two second digits.
        assertEquals("0'00\"", DateUtil.secToPs(0));
        assertEquals(2, DateUtil.secGetMinute(125));
        assertEquals(5, DateUtil.secGetSecond(125));
    }

    /**
     * 接口的add_time是秒，本地时间是毫秒，两者得到同一日期
     */
    @Test
    public void timestampInSecondsOrMillisGivesSameDate() {
        long millis = 1700000000000L;
        String expected = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        assertEquals(expected, DateUtil.getFormateDate_2(String.valueOf(millis)));
        // 1700000000000 ms is a whole number of seconds, so dividing by 1000 loses nothing and
        // both forms must print the same minute.
        assertEquals(expected, DateUtil.getFormateDate_2(String.valueOf(millis / 1000)));
        assertEquals(expected, DateUtil.getFormateDate1(millis / 1000));
    }
}
