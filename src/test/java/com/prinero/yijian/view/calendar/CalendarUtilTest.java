/*
 * Checks the day arithmetic behind the plan calendar: a date's cell index counted from its row's
 * Sunday, stepping days across month ends, and listing every day in a range.
 */
package com.prinero.yijian.view.calendar;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class CalendarUtilTest {

    /**
     * The plan calendar is laid out from the Sunday of the row holding the 1st of the start month
     * to the plan's last day.
     */
    @Test
    public void gridStartsOnSundayOfTheFirstRowAndDatesSpanMonths() {
        // 2024-05-01 is a Wednesday: 3 days of the row plus May 1st and 2nd come before May 3rd
        assertEquals(5, CalendarUtil.getStartDayIndex("2024-05-03"));
        // Five days before 3 May is 28 April, the Sunday the grid starts on.
        assertEquals("2024-04-28", CalendarUtil.getLastDates("2024-05-03", 5));
        // plan dates from the server may carry a time
        assertEquals(Arrays.asList("2024-05-30", "2024-05-31", "2024-06-01"),
                CalendarUtil.getDates("2024-05-30 08:00:00", "2024-06-01"));
        // 2024 is a leap year, so two days after 28 February pass 29 February and land on 1 March.
        assertEquals("2024-03-01", CalendarUtil.getNextDates("2024-02-28", 2));
    }
}
