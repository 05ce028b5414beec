/*
 * Carries one int time value, set by the constructor and still changeable through setTimeValue
 * after the event is created.
 */
package com.prinero.yijian.bean.event.target;

public class BraceletTargetMessageEvent {
    private int timeValue;

    public BraceletTargetMessageEvent(int timeValue) {
        this.timeValue = timeValue;
    }

    public int getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(int timeValue) {
        this.timeValue = timeValue;
    }
}
