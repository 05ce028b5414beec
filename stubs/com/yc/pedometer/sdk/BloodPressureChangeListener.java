// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

public interface BloodPressureChangeListener {

    /** status 4: measurement done */
    void onBloodPressureChange(int high, int low, int status);
}
