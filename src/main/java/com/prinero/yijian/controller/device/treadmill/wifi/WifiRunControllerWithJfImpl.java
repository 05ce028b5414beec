/*
 * Turns JSON text from the treadmill's socket into session events and display values. Notify
 * messages carry a state, which moves the shared flags and fires listener callbacks. While
 * running, their data fills the ControllerDataBean with time, distance, speed, steps, cadence,
 * pace, heart rate and incline. Response messages acknowledge commands, and machine_config stores
 * the speed and incline limits that setData checks. startLoadData and stopLoadData do nothing, so
 * values change only when notifyData is called.
 */
package com.prinero.yijian.controller.device.treadmill.wifi;

import android.text.TextUtils;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.controller.device.treadmill.bean.ControllerDataBean;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonUtil;
import com.prinero.yijian.wificonect.wifibean.ResponseBean;
import com.prinero.yijian.wificonect.wifibean.StateBean;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

/**
 * 逻辑控制层
 */
public class WifiRunControllerWithJfImpl extends BaseWifiRunControllerImpl {

    public WifiRunControllerWithJfImpl() {
        LogUtils.e("============================> WifiRunControllerWithJfImpl");
    }


    @Override
    public void notifyData(String json) {
        TcpBaseBean bean = GsonUtil.parseJsonToBean(json, TcpBaseBean.class);
        // A null parse result ends handling without a refresh.
        if (bean == null) {
            return;
        }

        String msg_type = bean.getMsg_type();
        if (TextUtils.equals(msg_type, "notify")) {
            StateBean stateBean = GsonUtil.parseJsonToBean(json, StateBean.class);
            StateBean.MsgBodyBean.DataBean data = stateBean.getMsg_body().getData();
            String state = stateBean.getMsg_body().getState();
            // Only the first error reports onFinish. isError stays set until a running
            // notification clears it, so later error messages fall through to the checks below.
            if (TextUtils.equals(state, "error") && !isError) {
                isError = true;
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            if (TextUtils.equals(state, "standby")) {
                LogUtils.e("================================> standby");
                // Only the first standby returns early. Later ones reach the data update, which is
                // skipped because mRunning is now false.
                if (!mStandby) {
                    mRunning = false;
                    TreadmillValue.isRunning = false;
                    mStandby = true;
                    return;
                }
            }

            if (TextUtils.equals(state, "pause")) {
                LogUtils.e("================================> pause");
                LogUtils.i(TAG, "rowingNotify: pause1");
                isPause = true;
                // onPause fires once per run because mRunning is cleared here. isPause is kept so
                // that the next running state sends speed and incline again.
                if (mRunning) {
                    mRunning = false;
                    TreadmillValue.isRunning = false;
                    LogUtils.i(TAG, "rowingNotify: pause2");
                    if (mListener != null) {
                        mListener.onPause();
                    }
                }
            }
            if (TextUtils.equals(state, "stop")) {
                LogUtils.e("================================> stop");
                mRunning = false;
                TreadmillValue.isRunning = false;
                // A run under 60 seconds ends with onFinish. A longer run reports onStop only if
                // isStop is unset, meaning this app's stop was not called.
                if (mDataBean.currentTime < 60) {
                    if (mListener != null) {
                        mListener.onFinish();
                    }
                } else {
                    if (!isStop) {
                        if (mListener != null) {
                            mListener.onStop();
                        }
                    }
                }
                return;
            }
            if (TextUtils.equals(state, "running")) {
                LogUtils.e("================================> running");
                isError = false;
                if (!mRunning) {
                    mStandby = false;
                    mRunning = true;
                    if (mListener != null) {
                        mListener.onStart();
                    }
                    // For example, currentSpeed "3.5" and currentPo "2" give setData(35, 2).
                    if (isPause) {
                        isPause = false;
                        setData((int) (Float.parseFloat(mDataBean.currentSpeed) * 10), Integer.parseInt(mDataBean.currentPo));
                    }
                }
            }
            // Data is applied only while running, so values that arrive during pause or standby
            // leave the bean unchanged.
            if (data != null && mRunning) {
                int speed = data.getSpeed();
                int incline = data.getIncline();
                int time = data.getTime();
                int distance = data.getDistance();
                int calorie = data.getCalorie();
                int steps = data.getSteps();
                int heartrate = data.getHeartrate();

                mDataBean.currentTime = time;
                LogUtils.i(TAG, "rowingNotify: " + mDataBean.currentTime);
                // A distance of 250 becomes 2.5 here, and a speed of 35 is scaled to 3.5 before
                // formatting.
                mDataBean.currentKm = distance * 0.01;
                mDataBean.currentSpeed = DoubleFormatTools.format1points(speed * 0.1);
                mDataBean.currentCal = calorie;
                // With no step count from the machine, steps are estimated as currentKm × 1000 ×
                // wifi_currentBf. For example, 2.5 with a stride of 0.65 gives 1625.
                if (steps == 0) {
                    mDataBean.currentNum = String.valueOf(((int) (mDataBean.currentKm * 1000 * TreadmillValue.wifi_currentBf)));
                } else {
                    mDataBean.currentNum = String.valueOf(steps);
                }


                if (time > 0) {
                    mDataBean.currentTimeHMS = DateUtil.secToTime(time);
                    mDataBean.currentTimeHM = DateUtil.secToHHmm(time);
                    // Integer division: 1625 steps over 600 s gives 162 per minute.
                    mDataBean.currentPinlv = String.valueOf(Integer.parseInt(mDataBean.currentNum) * 60 / time);

                    if (distance != 0) {
                        // Seconds per unit of currentKm: 600 s over 2.5 gives 240. A distance of
                        // zero gives 0.
                        mDataBean.currentPs = (int) (time / mDataBean.currentKm);
                    } else {
                        mDataBean.currentPs = 0;
                    }
                } else {
                    // The time texts become "0", not the "00:00" form of the bean defaults.
                    mDataBean.currentTimeHMS = "0";
                    mDataBean.currentTimeHM = "0";
                    mDataBean.currentPinlv = "0";
                    mDataBean.currentPs = 0;
                }

                mDataBean.currentXinlv = String.valueOf(heartrate);
                mDataBean.currentPo = String.valueOf(incline);

            }
        } else if (TextUtils.equals("response", bean.getMsg_type())) {
            LogUtils.i(TAG, "rowingNotify:machine_config json " + json);
            ResponseBean respBean = GsonUtil.parseJsonToBean(json, ResponseBean.class);
            ResponseBean.MsgBodyBean body = respBean.getMsg_body();
            String cmd_type = body.getCmd_type();

            switch (cmd_type) {
                case "machine_start":
                    break;
                case "machine_stop":
                    break;
                case "machine_pause":
                    // Clears running without calling onPause, so if this arrives before the pause
                    // notification, that notification fires no onPause.
                    mRunning = false;
                    TreadmillValue.isRunning = false;
                    break;
                case "machine_resume":
                    break;
                case "machine_record":
                    ResponseBean.MsgBodyBean.DataBean data = body.getData();
                    LogUtils.i("UDP", "onCallback:RECORD " + json);

                    data.getRecord_date();
                    data.getRecord_time();
                    data.getRecord_distance();
                    data.getRecord_calorie();
                    data.getRecord_steps();


                    break;
                case "machine_config":
                    LogUtils.i(TAG, "rowingNotify:machine_config json " + json);
                    ResponseBean.MsgBodyBean.DataBean dataBean = body.getData();
                    TreadmillValue.wifi_incline_max = dataBean.getIncline_max();
                    TreadmillValue.wifi_incline_min = dataBean.getIncline_min();
                    TreadmillValue.wifi_speed_max = dataBean.getSpeed_max();
                    TreadmillValue.wifi_speed_min = dataBean.getSpeed_min();
                    break;
                default:
            }

        }
        if (mListener != null) {
            mListener.refreshData();
        }

    }

    @Override
    public void startLoadData() {

    }

    @Override
    public void stopLoadData() {

    }
}
