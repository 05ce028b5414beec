/*
 * Tracks a treadmill session reported over WiFi, using state shared with the base class
 * (mDataBean, mListener, isStop, mDisposable). notifyData parses each JSON message into a
 * QkStateBean. A "stop" state tells the listener to stop or finish, and other states copy heart
 * rate and speed into mDataBean. startLoadData runs a once-per-second main-thread timer that
 * advances elapsed time and derives distance, calories, a count, a per-minute rate and pace from
 * the last speed received. The speed field is the hand-off between the two paths: notifyData
 * writes it and the timer reads it. stopLoadData cancels that timer.
 */
package com.prinero.yijian.controller.device.treadmill.wifi;

import android.text.TextUtils;
import android.util.Log;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.controller.device.treadmill.bean.ControllerDataBean;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonUtil;
import com.prinero.yijian.wificonect.wifibean.QkStateBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WifiRunControllerWithQkImpl extends BaseWifiRunControllerImpl {
    /*当前速度*/
    private String speed = "0.8";

    public WifiRunControllerWithQkImpl() {
        LogUtils.e("============================> WifiRunControllerWithQkImpl");
    }

    /**
     * Messages that fail to parse (null bean) or whose msg_type is not "notify" are ignored.
     * msg_body and its state are read without a null check, so a notify message must carry both.
     */
    @Override
    public void notifyData(String data) {
        QkStateBean bean = GsonUtil.parseJsonToBean(data, QkStateBean.class);
        if (bean == null) {
            return;
        }
        if (TextUtils.equals(bean.getMsg_type(), "notify")) {
            QkStateBean.MsgBodyBean msg_body = bean.getMsg_body();
            String state = msg_body.getState();
            switch (state) {
                case "stop":
                    // Sessions shorter than 60 s end with onFinish rather than onStop: at
                    // currentTime 45 a stop state calls onFinish, and at 75 it calls onStop.
                    if (mDataBean.currentTime >= 60) {
                        // While isStop is set, a later stop message at 60 s or more reaches no
                        // listener.
                        if (!isStop) {
                            if (mListener != null) {
                                mListener.onStop();
                            }
                        }
                    } else {
                        if (mListener != null) {
                            mListener.onFinish();
                        }
                    }
                    break;
                default:
                    // "Start", "running" and any other state carry live data
                    QkStateBean.MsgBodyBean.DataBean data1 = msg_body.getData();
                    if (data1 != null) {
                        // Any non-empty error code ends the session and skips the data update.
                        if (!TextUtils.isEmpty(data1.get_$ErrorErrorCode())) {
                            if (mListener != null) {
                                mListener.onFinish();
                            }
                            return;
                        }
                        mDataBean.currentXinlv = data1.getHeartRate();
                        // When a message has no speed, the previous value stays in place, so the
                        // timer keeps adding distance at the old speed.
                        if (data1.getCurrentSpeed() != null) {
                            speed = data1.getCurrentSpeed();
                            mDataBean.currentSpeed = DoubleFormatTools.format1points(Float.parseFloat(speed));

                        }
                        // Records when heart rate last arrived; the timer zeroes currentXinlv once
                        // this is more than 2 s old.
                        mDataBean.currentXinlvTime = System.currentTimeMillis();
                    }
                    break;
            }
        }

    }

    @Override
    public void startLoadData() {
        // An initial delay of 0 makes the first tick run at once, so currentTime becomes 1 right
        // after start. Ticks arrive on the Android main thread, so listener.refreshData runs
        // there.
        mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mDataBean.currentTime += 1;
                        mDataBean.currentTimeHMS = DateUtil.secToTime(mDataBean.currentTime);
                        mDataBean.currentTimeHM = DateUtil.secToHHmm(mDataBean.currentTime);
                        float v = Float.parseFloat(speed);
                        Log.i(TAG, "rowingNotify: speed = " + mDataBean.currentSpeed);
                        Log.i(TAG, "rowingNotify: currentSpeed = " + mDataBean.currentSpeed);
                        Log.i(TAG, "rowingNotify: v = " + v);
                        // Adds one second of distance, treating speed as km/h: at 7.2 the tick
                        // adds 7.2 / 3600 = 0.002 km.
                        mDataBean.currentKm += (v * 1f / 3600f);
                        mDataBean.showCurrentKm = DoubleFormatTools.format2pointToDouble(mDataBean.currentKm);
                        // Calories are 70 per km, truncated: 1.5 km gives 105.
                        mDataBean.currentCal = (int) (mDataBean.currentKm * 100 * 0.7);
                        // Metres divided by TreadmillValue.wifi_currentBf, truncated to an int.
                        int i = (int) (mDataBean.currentKm * 1000 / TreadmillValue.wifi_currentBf);
                        mDataBean.currentNum = String.valueOf(i);
                        if (mDataBean.currentTime > 0) {
                            // That count per minute of elapsed time: a count of 300 after 600 s
                            // gives 30.
                            mDataBean.currentPinlv = String.valueOf(i * 60 / mDataBean.currentTime);
                            if (mDataBean.currentKm > 0) {
                                // Pace in seconds per km, guarded against zero distance: 600 s
                                // over 1.5 km gives 400.
                                mDataBean.currentPs = (int) ((double) mDataBean.currentTime / mDataBean.currentKm);
                            } else {
                                mDataBean.currentPs = 0;
                            }

                        } else {
                            mDataBean.currentPinlv = "0";
                            mDataBean.currentPs = 0;
                        }
                        mDataBean.currentPo = "0";
                        if (System.currentTimeMillis() - mDataBean.currentXinlvTime > 2 * 1000) {
                            mDataBean.currentXinlv = "0";
                        }

                        if (mListener != null) {
                            mListener.refreshData();
                        }

                    }
                });
    }

    @Override
    public void stopLoadData() {
        // The check makes a call made before startLoadData, or a second call, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            LogUtils.e("========================> stopLoadData");
            mDisposable.dispose();
        }
    }
}
