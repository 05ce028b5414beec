// Stand-in for the UTE band SDK (com.yc.pedometer): the listeners that hear synced and measured data.
package com.yc.pedometer.sdk;

import android.content.Context;

public class DataProcessing {

    private static final DataProcessing INSTANCE = new DataProcessing();

    StepChangeListener stepListener;
    SleepChangeListener sleepListener;
    RateChangeListener rateListener;
    BloodPressureChangeListener bloodPressureListener;

    public static DataProcessing getInstance(Context context) {
        return INSTANCE;
    }

    static DataProcessing get() {
        return INSTANCE;
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        stepListener = listener;
    }

    public void setOnSleepChangeListener(SleepChangeListener listener) {
        sleepListener = listener;
    }

    public void setOnRateListener(RateChangeListener listener) {
        rateListener = listener;
    }

    public void setOnBloodPressureListener(BloodPressureChangeListener listener) {
        bloodPressureListener = listener;
    }
}
