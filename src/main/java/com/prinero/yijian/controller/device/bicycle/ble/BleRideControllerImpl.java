/*
 * Sends fixed command frames to a connected BleDevice and turns the notification frames that come
 * back into display strings in one BleControllerDataBean. init subscribes for notifications.
 * prepare writes the first command and records the time, and an acknowledgement frame then
 * triggers start. startLoadData polls getData every 300 ms on the main thread, alternating two
 * request frames. Each notification passes through rowingNotify, which fills the bean by frame
 * type, may pause or retry the run, and then calls the listener's refreshData. A write failure
 * that reports a lost connection stops polling and reports onFinish or onStop, depending on
 * elapsed time.
 */
package com.prinero.yijian.controller.device.bicycle.ble;

import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.controller.device.bicycle.bean.BleControllerDataBean;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.huawei.HFlagBefrore;
import com.prinero.yijian.util.huawei.HuaweiDeviceUtil;
import com.prinero.yijian.util.voice.PlayVoice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 描述：    蓝牙控制
 */

public class BleRideControllerImpl implements IBleRideController, BleUtils.WriteListener, BleUtils.NotifyListener {

    public final String TAG = BleRideControllerImpl.class.getSimpleName();

    /**
     * Receives callbacks and may stay null, so every call site checks it before use.
     */
    protected OnBaseControllerListener mListener = null;
    /**
     * One bean for the object's lifetime; each notification overwrites its fields in place, and
     * getDataBean hands out this same instance.
     */
    protected BleControllerDataBean mDataBean = new BleControllerDataBean();
    /**
     * Handle of the polling timer created by startLoadData; it stays null until the first start.
     */
    protected Disposable mDisposable = null;
    /**
     * Set by init, and every command write goes to it, so init must run before any command method.
     */
    protected BleDevice mDevice = null;


    @Override
    public void init(BleDevice device) {
        mDevice = device;
        // notifyByte registers this object as the NotifyListener, so incoming frames arrive in
        // onCharacteristicChanged.
        BleUtils.notifyByte(mDevice, this);
    }

    @Override
    public void prepare() {
        try {
            LogUtils.e("=================> prepare");

            // Records when prepare ran; rowingNotify adds mRetryStartDelay to this to decide
            // whether a standby status gets one more start().
            mPreTime = System.currentTimeMillis();
            byte[] a = {0x02, 0x44, 0x01, 0x45, 0x03};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {

            // If the write throws OnErrorNotImplementedException, the listener is asked for
            // permission instead of the error propagating; any other exception is only printed.
            // Every command method below follows this same pattern.
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        try {
            LogUtils.e("=================> start");
            byte[] a = {0x02, 0x44, 0x02, 0x46, 0x03};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startHuaiWeiElliptical() {

        try {
            LogUtils.e("=================> start Huawei");
            // A single-byte command, unlike the five-byte frames written by start() and pause().
            byte[] a = {0x07};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses which of two request frames getData sends next and flips on each call, so with 300
     * ms polling each request goes out every 600 ms. It is volatile so that callers of
     * isGetKmData() on other threads see the latest flip.
     */
    private volatile boolean isGetKmData = true;

    @Override
    public void getData() {
        try {
            LogUtils.e("=================> getData");
            if (isGetKmData) {
                byte[] a = {0x02, 0x43, 0x01, 0x42, 0x03};
                BleUtils.writeByte(mDevice, a, this);
            } else {
                byte[] a = {0x02, 0x42, 0x42, 0x03};
                BleUtils.writeByte(mDevice, a, this);
            }
            // The flip happens only after the write returns normally; if writeByte throws, the
            // same frame is requested again on the next tick.
            isGetKmData = !isGetKmData;
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        try {
            LogUtils.e("=================> pause");
            // The voice cue plays before the write, so it sounds even when the write throws.
            PlayVoice.pauseSports();
            byte[] a = {0x02, 0x44, 0x03, 0x47, 0x03};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseHuaiWeiElliptical() {
        try {
            LogUtils.e("=================> pause Huawei");
            PlayVoice.pauseSports();
            byte[] a = {0x08, 0x02};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            LogUtils.e("=================> stop");
            PlayVoice.stopSports();
            byte[] a = {0x02, 0x44, 0x04, 0x40, 0x03};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopNoVoice() {
        try {
            LogUtils.e("=================> stop");
            // Writes the same frame as stop() but plays no voice cue.
            byte[] a = {0x02, 0x44, 0x04, 0x40, 0x03};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopHuaiWeiElliptical() {
        try {
            LogUtils.e("=================> stop");
            PlayVoice.stopSports();
            byte[] a = {0x08, 0x01};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopHuaiWeiEllipticalNoVoice() {
        try {
            LogUtils.e("=================> stop");
            // Writes the same frame as stopHuaiWeiElliptical but plays no voice cue.
            byte[] a = {0x08, 0x01};
            BleUtils.writeByte(mDevice, a, this);
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startLoadData() {
        try {
            // Disposes any earlier timer first, so repeated calls never leave two timers polling
            // side by side.
            stopLoadData();
            // An initial delay of 0 makes the first getData fire at once; ticks run on the Android
            // main thread, so each poll write starts there.
            mDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            getData();
                        }
                    });
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopLoadData() {
        try {
            // Does nothing when no timer was ever started or the timer is already disposed.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                System.out.println("stopped");
                //禁用
                mDisposable.dispose();
            }
        } catch (io.reactivex.exceptions.OnErrorNotImplementedException e) {
            if (mListener != null) mListener.requestPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T extends OnBaseControllerListener> void setOnControllerListener(T listener) {
        mListener = listener;
    }

    @Override
    public BleControllerDataBean getDataBean() {
        return mDataBean;
    }

    @Override public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    @Override
    public void onWriteFail(final BleException exception) {

        // Only a disconnected-device failure, code 102 with that message, is acted on; all other
        // write failures are ignored here.
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {

            // currentTime holds seconds from the last 0x43 frame or run-time entry; for example,
            // 45 leads to onFinish, while 60 or more leads to onStop. Polling stops in both cases.
            if (getDataBean().currentTime < 60) { // 如果时间小于1分钟则为异常断开,否则为结束

                stopLoadData();
                if (mListener != null) mListener.onFinish();

            } else {
                stopLoadData();
                if (mListener != null) mListener.onStop();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {

        // Logs each byte as signed decimal, where 0xFF shows as -1, and also as hex, before
        // parsing.
        StringBuilder data_str = new StringBuilder();
        String hex = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            data_str.append(String.valueOf(b));
            data_str.append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:data --> " + data_str.toString());
        Log.i(TAG, "bytes2Hex: --> " + hex);

        rowingNotify(data);
    }

    private void setHuaweiData(ArrayList<HFlagBefrore> mHFlagBefrores) {

        // Each entry is matched by a substring of its Chinese name, and every check runs for every
        // entry. An entry whose name contains two labels therefore sets two fields, and a later
        // entry in the list overrides an earlier one.
        for (HFlagBefrore mHFlagBefrore : mHFlagBefrores) {

            if (mHFlagBefrore.getNameZH().contains("瞬时速度")) {
                getDataBean().currentSpeed = mHFlagBefrore.getShowData() + "";
            }
            if (mHFlagBefrore.getNameZH().contains("电阻水平")) {
                getDataBean().currentZuli = mHFlagBefrore.getShowData() + "";
            }
            if (mHFlagBefrore.getNameZH().contains("平均步进速率")) {
                getDataBean().currentPinlv = mHFlagBefrore.getShowData() + "";
            }
            if (mHFlagBefrore.getNameZH().contains("瞬时功率")) {
                getDataBean().currentWa = mHFlagBefrore.getShowData() + "";
            }
            if (mHFlagBefrore.getNameZH().contains("总距离")) {
                getDataBean().currentKm = mHFlagBefrore.getShowData() + "";
            }
            if (mHFlagBefrore.getNameZH().contains("总能量")) {
                // The value is cast to int and then to float, so 12.7 is stored as the text
                // "12.0".
                float a = (int) mHFlagBefrore.getShowData();
                getDataBean().currentCal = a + "";
            }
            if (mHFlagBefrore.getNameZH().contains("每分钟步数")) {
                int a = (int) mHFlagBefrore.getShowData();
                getDataBean().currentNum = a + "";
            }
            if (mHFlagBefrore.getNameZH().contains("步幅")) {
                getDataBean().currentPs = (int) mHFlagBefrore.getShowData();
            }
            // Run time arrives in seconds and feeds the same three time fields as the 0x43
            // handler, so onWriteFail's 60-second check covers both frame kinds.
            if (mHFlagBefrore.getNameZH().contains("运行时间")) {
                int a = (int) mHFlagBefrore.getShowData();
                getDataBean().currentTime = a;
                getDataBean().currentTimeHM = DateUtil.secToHHmm(a);
                getDataBean().currentTimeHMS = DateUtil.secToTime(a);
            }
        }
    }

    /**
     * 划船数据通知
     */
    private void rowingNotify(byte[] data) {
        try {

            // Dispatches on the second byte. An empty or one-byte frame throws here and is caught
            // by the outer catch, which skips refreshData. Unlisted types match no case and still
            // reach refreshData.
            switch (data[1]) {

                // 华为协议数据
                case 0x27:
                case 0x2F:
                    setHuaweiData(HuaweiDeviceUtil.rowingNotify(data));
                    break;

                // 控制指令应答
                case 0x44:
                    // Any acknowledgement whose third byte is 0x01 sends start(); this is how the
                    // prepare() command leads into starting the run.
                    if (data[2] == 0x01) {

                        start();
                    }

                    break;

                // 运动数据
                case 0x43:

                    // Four two-byte fields start at offsets 3, 5, 7 and 9. copyOfRange pads with
                    // zeros when the frame ends inside a field, but throws when a field starts
                    // past the end.
                    byte time[] = Arrays.copyOfRange(data, 3, 5);
                    byte km[] = Arrays.copyOfRange(data, 5, 7);
                    byte cal[] = Arrays.copyOfRange(data, 7, 9);
                    byte op[] = Arrays.copyOfRange(data, 9, 11);
                    LogUtils.e(TAG, "时间: " + BytesUtil.bytes2Int(time));
                    LogUtils.e(TAG, "距离: " + BytesUtil.bytes2Int(km));
                    LogUtils.e(TAG, "热量: " + BytesUtil.bytes2Int(cal));
                    LogUtils.e(TAG, "计数: " + BytesUtil.bytes2Int(op));
                    getDataBean().currentTime = BytesUtil.bytes2Int(time);
                    getDataBean().currentTimeHM = DateUtil.secToHHmm(BytesUtil.bytes2Int(time));
                    getDataBean().currentTimeHMS = DateUtil.secToTime(BytesUtil.bytes2Int(time));
                    // Raw distance 2500 gives 2.5 before formatting.
                    getDataBean().currentKm = DoubleFormatTools.format2points((double) BytesUtil.bytes2Int(km) * 0.001);
                    // Calories arrive in tenths: raw 123 gives "12.3".
                    getDataBean().currentCal = ((float) BytesUtil.bytes2Int(cal))/10 + "";
                    getDataBean().currentNum = BytesUtil.bytes2Int(op) + "";
                    // Uses integer math: time 600 and distance 2000 give (600*1000/60)/2000 =
                    // 10000/2000 = 5. A zero distance yields 0 instead of dividing by zero.
                    getDataBean().currentPs = BytesUtil.bytes2Int(km) == 0 ? 0 : ((BytesUtil.bytes2Int(time)*1000/60) / BytesUtil.bytes2Int(km));//步幅：时间 ( 单位分) * 1000 / 距离
                    break;
                // 运行数据
                case 0x42:

                    LogUtils.e(TAG, "状态: " + data[2]);

                    switch (data[2]) {
                        case 0x00:
                            LogUtils.e(TAG, "待机");

                            // A standby status within 5000 ms of prepare() retries start() once,
                            // and mIsRetry blocks a second retry until a running status (0x02)
                            // re-arms it. Returning here skips refreshData for this frame.
                            if (mPreTime + mRetryStartDelay > System.currentTimeMillis() && mIsRetry) {
                                mIsRetry  = false;
                                start();
                                return;
                            } else {
                                // Outside that window, standby is handled as a pause: a toast, the
                                // pause command with its voice cue, stopped polling, and onPause.
                                NToast.shortToast("蓝牙设备待机中");
                                pause();
                                stopLoadData();
                                if (mListener != null) mListener.onPause();
                            }
                            break;
                        case 0x01:
                            LogUtils.e(TAG, "启动中");
                            // data[3] is only logged; the bean is not updated during the
                            // countdown.
                            LogUtils.e(TAG, "启动倒计时("+data[3]+")秒: ");
                            break;
                        case 0x02:
                            // Re-arms the one-shot standby retry for the next standby frame.
                            mIsRetry = true;
                            LogUtils.i(TAG, "运动");

                            // Bytes 5 and 8 are skipped here because they are read below as single
                            // bytes.
                            byte s1[] = Arrays.copyOfRange(data, 3, 5);
                            byte f1[] = Arrays.copyOfRange(data, 6, 8);
                            byte w1[] = Arrays.copyOfRange(data, 9, 11);

                            LogUtils.e(TAG, "速度: " + BytesUtil.bytes2Int(s1));
                            LogUtils.e(TAG, "阻力: " + data[5]);
                            LogUtils.e(TAG, "频率: " + BytesUtil.bytes2Int(f1));
                            LogUtils.e(TAG, "心率: " + data[8]);
                            LogUtils.e(TAG, "瓦特: " + BytesUtil.bytes2Int(w1));
                            LogUtils.e(TAG, "坡度: " + data[11]);
                            LogUtils.e(TAG, "段索引: " + data[12]);

                            // Speed arrives in hundredths: raw 1550 gives 15.5 before formatting.
                            // The single-byte fields below, except heart rate, are Java signed
                            // bytes, so values above 127 show as negative.
                            getDataBean().currentSpeed = DoubleFormatTools.format2points((double) BytesUtil.bytes2Int(s1) * 0.01);
                            getDataBean().currentZuli = String.valueOf(data[5]);               // 阻力
                            getDataBean().currentPinlv = String.valueOf(BytesUtil.bytes2Int(f1));    // 频率
                            getDataBean().currentXinlv = String.valueOf(data[8] & 0xFF);               // 心率
                            // Watts arrive in tenths: raw 1234 gives about 123.4.
                            getDataBean().currentWa = String.valueOf((double) BytesUtil.bytes2Int(w1) * 0.1);    // 瓦
                            getDataBean().currentPo = String.valueOf(data[11]);                // 坡度
                            getDataBean().currentDuan = String.valueOf(data[12]);               // 段索引
                            break;
                        case 0x03:
                            LogUtils.i(TAG, "暂停");

                            // Uses the same layout and bean updates as the running status, then
                            // pauses the run.
                            byte s2[] = Arrays.copyOfRange(data, 3, 5);
                            byte f2[] = Arrays.copyOfRange(data, 6, 8);
                            byte w2[] = Arrays.copyOfRange(data, 9, 11);
                            LogUtils.e(TAG, "速度: " + BytesUtil.bytes2Int(s2));
                            LogUtils.e(TAG, "阻力: " + data[5]);
                            LogUtils.e(TAG, "频率: " + BytesUtil.bytes2Int(f2));
                            LogUtils.e(TAG, "心率: " + data[8]);
                            LogUtils.e(TAG, "瓦特: " + BytesUtil.bytes2Int(w2));
                            LogUtils.e(TAG, "坡度: " + data[11]);
                            LogUtils.e(TAG, "段索引: " + data[12]);

                            getDataBean().currentSpeed = DoubleFormatTools.format2points((double) BytesUtil.bytes2Int(s2) * 0.01);
                            getDataBean().currentZuli = String.valueOf(data[5]);               // 阻力
                            getDataBean().currentPinlv = String.valueOf(BytesUtil.bytes2Int(f2));    // 频率
                            getDataBean().currentXinlv = String.valueOf(data[8] & 0xFF);              // 心率
                            getDataBean().currentWa = String.valueOf((double) BytesUtil.bytes2Int(w2) * 0.1);   // 瓦
                            getDataBean().currentPo = String.valueOf(data[11]);               // 坡度
                            getDataBean().currentDuan = String.valueOf(data[12]);              // 段索引

                            NToast.shortToast("运动已经暂停");
                            // pause() plays the pause voice cue and writes the pause command.
                            // Polling then stops, so no further status frames are requested until
                            // startLoadData runs again.
                            pause();
                            stopLoadData();
                            if (mListener != null) mListener.onPause();

                            break;
                        // Fault and sleep statuses are only logged, and polling continues.
                        case 0x21:
                            LogUtils.e(TAG, "故障");
                            break;
                        case 0x20:
                            LogUtils.e(TAG, "睡眠");
                            break;
                        default:
                            break;
                    }
                    break;
            }

            try {
                StringBuilder data_str = new StringBuilder();
                String hex = BytesUtil.bytes2Hex(data);
                for (byte b : data) {
                    data_str.append(String.valueOf(b));
                    data_str.append(" ");
                }
                LogUtils.i(TAG, "onCharacteristicChanged:byte --> " + data_str.toString());
                LogUtils.i(TAG, "bytes2Hex: --> " + hex);

                // Runs after every frame type, including unlisted ones, but not after the early
                // return from the standby retry or after an exception in the switch.
                if (mListener != null) mListener.refreshData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last prepare(). It stays 0 until then, so a standby frame that arrives before
     * any prepare() never falls inside the retry window.
     */
    private long mPreTime = 0L;
    /**
     * Length of the retry window in milliseconds, counted from mPreTime.
     */
    private long mRetryStartDelay = 5000L;
    /**
     * One-shot permission for the standby retry; it is cleared when used and set again by each
     * running-status frame.
     */
    private boolean mIsRetry = true;


    @Override
    public boolean isGetKmData() {
        return isGetKmData;
    }
}
