// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

public interface RateChangeListener {

    /** status 1: measurement done */
    void onRateChange(int rate, int status);
}
