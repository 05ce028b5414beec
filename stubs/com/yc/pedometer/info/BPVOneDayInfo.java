// Stand-in for the UTE band SDK (com.yc.pedometer): one blood-pressure reading; time in minutes after midnight.
package com.yc.pedometer.info;

public class BPVOneDayInfo {

    private final int time;
    private final int high;
    private final int low;

    public BPVOneDayInfo(int time, int high, int low) {
        this.time = time;
        this.high = high;
        this.low = low;
    }

    public int getBloodPressureTime() {
        return time;
    }

    public int getHightBloodPressure() {
        return high;
    }

    public int getLowBloodPressure() {
        return low;
    }
}
