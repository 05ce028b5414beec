// Stand-in for the UTE band SDK (com.yc.pedometer): one night's sleep as segments. Segment i ends at
// timePoint[i] (minutes after midnight, negative before it), lasts duration[i] minutes, in state statue[i].
package com.yc.pedometer.info;

public class SleepTimeInfo {

    private final int beginTime;
    private final int[] statue;
    private final int[] duration;
    private final int[] timePoint;

    public SleepTimeInfo(int beginTime, int[] statue, int[] duration, int[] timePoint) {
        this.beginTime = beginTime;
        this.statue = statue;
        this.duration = duration;
        this.timePoint = timePoint;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int[] getSleepStatueArray() {
        return statue;
    }

    public int[] getDurationTimeArray() {
        return duration;
    }

    public int[] getTimePointArray() {
        return timePoint;
    }
}
