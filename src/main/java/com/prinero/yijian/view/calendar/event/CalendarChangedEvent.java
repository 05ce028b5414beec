/*
 * Immutable message object that carries one PlanCalendarView.DayItem, set once in the constructor
 * and read back through getItem; it holds no other state.
 */
package com.prinero.yijian.view.calendar.event;

import com.prinero.yijian.view.calendar.PlanCalendarView;

/**
 * 训练日历中点了某一天（EventBus）
 */
public class CalendarChangedEvent {

    private final PlanCalendarView.DayItem item;

    public CalendarChangedEvent(PlanCalendarView.DayItem item) {
        this.item = item;
    }

    public PlanCalendarView.DayItem getItem() {
        return item;
    }
}
