// Stand-in for haibin CalendarView 3.7.1 Calendar: one day (year, month 1-12, day of month).
package com.haibin.calendarview;

public class Calendar {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    boolean isSameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }
}
