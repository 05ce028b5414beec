// Stand-in for the UTE band SDK (com.yc.pedometer): the steps of one day, split into walking and running
// (distances in km, calories in kcal, durations in minutes).
package com.yc.pedometer.info;

import java.util.ArrayList;

public class StepOneDayAllInfo {

    private final int walkSteps;
    private final float walkDistance;
    private final float walkCalories;
    private final int walkDurationTime;
    private final int runSteps;
    private final float runDistance;
    private final float runCalories;
    private final int runDurationTime;
    private final ArrayList<StepOneHourInfo> hours;

    public StepOneDayAllInfo(int walkSteps, float walkDistance, float walkCalories, int walkDurationTime,
                             int runSteps, float runDistance, float runCalories, int runDurationTime,
                             ArrayList<StepOneHourInfo> hours) {
        this.walkSteps = walkSteps;
        this.walkDistance = walkDistance;
        this.walkCalories = walkCalories;
        this.walkDurationTime = walkDurationTime;
        this.runSteps = runSteps;
        this.runDistance = runDistance;
        this.runCalories = runCalories;
        this.runDurationTime = runDurationTime;
        this.hours = hours;
    }

    public int getStep() {
        return walkSteps + runSteps;
    }

    public float getDistance() {
        return walkDistance + runDistance;
    }

    public float getCalories() {
        return walkCalories + runCalories;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public float getWalkDistance() {
        return walkDistance;
    }

    public float getWalkCalories() {
        return walkCalories;
    }

    public int getWalkDurationTime() {
        return walkDurationTime;
    }

    public int getRunSteps() {
        return runSteps;
    }

    public float getRunDistance() {
        return runDistance;
    }

    public float getRunCalories() {
        return runCalories;
    }

    public int getRunDurationTime() {
        return runDurationTime;
    }

    public ArrayList<StepOneHourInfo> getStepOneHourArrayInfo() {
        return hours;
    }
}
