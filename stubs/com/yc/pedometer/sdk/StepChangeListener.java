// Stand-in for the UTE band SDK (com.yc.pedometer).
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.StepOneDayAllInfo;

public interface StepChangeListener {

    void onStepChange(StepOneDayAllInfo info);
}
