/*
 * Callback contract for link progress (in progress, success, failure) and for delivering synced
 * heart rate, sleep, step and blood pressure data in the pedometer library's info types.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import com.yc.pedometer.info.BPVOneDayInfo;
import com.yc.pedometer.info.Rate24HourDayInfo;
import com.yc.pedometer.info.SleepTimeInfo;
import com.yc.pedometer.info.StepOneDayAllInfo;

import java.util.List;

public interface BSDKHelperListener {


    void linking();
    void linkSuccess();
    void linkFail();

    void syncAllHeartRate(List<Rate24HourDayInfo> heartRateList);
    void syncAllSleep(SleepTimeInfo sleepTimeInfo);
    void syncAllSteps(StepOneDayAllInfo stepOneDayAllInfo);
    void syncAllBloodPressureRate(List<BPVOneDayInfo> bpvOneDayInfoList);

}
