// Stand-in for the UTE band SDK (com.yc.pedometer): steps of one hour; time in minutes after midnight.
package com.yc.pedometer.info;

public class StepOneHourInfo {

    private final int time;
    private final int step;

    public StepOneHourInfo(int time, int step) {
        this.time = time;
        this.step = step;
    }

    public int getTime() {
        return time;
    }

    public int getStep() {
        return step;
    }
}
