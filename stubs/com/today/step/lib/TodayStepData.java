// Stand-in for TodayStepCounter's TodayStepData (com.today.step.lib): the step count of one day.
package com.today.step.lib;

public class TodayStepData {
    private final String today;
    private final long step;

    /** today 形如 2020-01-31 */
    public TodayStepData(String today, long step) {
        this.today = today;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public long getStep() {
        return step;
    }
}
