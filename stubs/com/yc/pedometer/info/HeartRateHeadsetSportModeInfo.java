// Stand-in for the UTE band SDK (com.yc.pedometer): a heart-rate headset sport record (callback parameter type;
// the simulated band has no headset, so none is ever made).
package com.yc.pedometer.info;

public class HeartRateHeadsetSportModeInfo {

    private int sportsModes;
    private int rateValue;
    private int steps;
    private int count;
    private int duration;
    private int pace;
    private float calories;
    private float distance;

    public int getHrhSportsModes() {
        return sportsModes;
    }

    public int getHrhRateValue() {
        return rateValue;
    }

    public float getHrhCalories() {
        return calories;
    }

    public int getHrhPace() {
        return pace;
    }

    public int getHrhSteps() {
        return steps;
    }

    public int getHrhCount() {
        return count;
    }

    public float getHrhDistance() {
        return distance;
    }

    public int getHrhDuration() {
        return duration;
    }
}
