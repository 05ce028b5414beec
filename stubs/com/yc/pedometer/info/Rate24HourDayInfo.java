// Stand-in for the UTE band SDK (com.yc.pedometer): one heart-rate reading; time in minutes after midnight.
package com.yc.pedometer.info;

public class Rate24HourDayInfo {

    private final int time;
    private final int rate;

    public Rate24HourDayInfo(int time, int rate) {
        this.time = time;
        this.rate = rate;
    }

    public int getTime() {
        return time;
    }

    public int getRate() {
        return rate;
    }
}
