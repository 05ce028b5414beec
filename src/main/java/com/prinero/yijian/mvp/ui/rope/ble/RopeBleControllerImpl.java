/*
 * Drives a rope device over BleUtils. init stores the device and subscribes to its notifications.
 * Commands are written as byte arrays, and the write callbacks only log. Each incoming frame is
 * dispatched on its first byte into device-info text, battery level or live jump data and passed
 * to the listener, mostly through a main-looper handler. Pause and resume set a local state, and
 * the next live-data frame reports it through onPause or onResume.
 */
package com.prinero.yijian.mvp.ui.rope.ble;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.common.log.LogUtils;
import com.prinero.yijian.mvp.ui.rope.run.logic.StartRopePresenter.CURRENT_STATE;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;

import java.util.Arrays;

public class RopeBleControllerImpl implements IRopeBleController, BleUtils.NotifyListener, BleUtils.WriteListener {
    public final String TAG = RopeBleControllerImpl.class.getSimpleName();
    /**
     * Filled from separate frames and delivered together when the 0x0a frame arrives.
     */
    private String mManufacturer, mModel, mSn, mSoftVersion, mHardVersion;
    protected OnBaseControllerListener mListener = null;
    protected BleDevice mDevice = null;
    /**
     * pause and resume set this, and a live frame whose finish byte is 0 sets END; live frames
     * read it. It stays PAUSED after being reported, so every later live frame posts onPause
     * again.
     */
    private CURRENT_STATE mStatusEnum = CURRENT_STATE.IN_MOTION;

    /**
     * Bound to the main looper; posted listener calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public RopeBleControllerImpl() {
    }

    @Override
    public void init(BleDevice device) {
        mDevice = device;
        // Every command method does nothing while mDevice is still null.
        BleUtils.notifyByte(mDevice, this);
    }

    @Override
    public void readBatteryStatus() {
        if (mDevice != null) {
            BleUtils.writeByte(mDevice, new byte[]{
            }, this);
        }
    }

    @Override
    public void readDeviceInfo() {
        if (mDevice != null) {
            byte[] bytes = new byte[]{
                    (byte) 0x04,
                    (byte) 0x00,
            };
            BleUtils.writeByte(mDevice, bytes, this);
            Log.e("=======>发送byte", BytesUtil.bytes2Hex(bytes));
        }
    }

    @Override
    public void startFreeRope() {
        if (mDevice != null) {
            BleUtils.writeByte(mDevice, new byte[]{
                    (byte) 0x03,
                    (byte) 0x01,
                    (byte) 0x00,
                    (byte) 0x00,
            }, this);
        }
    }

    @Override
    public void startTimeRope(int time) {
        if (mDevice != null) {
            BleUtils.writeByte(mDevice, generaBytes(time, false), this);
            Log.e("=======>发送byte", BytesUtil.bytes2Hex(generaBytes(time, false)));
        }
    }

    @Override
    public void startCountRope(int count) {
        if (mDevice != null) {
            BleUtils.writeByte(mDevice, generaBytes(count, true), this);
            Log.e("=======>发送byte", BytesUtil.bytes2Hex(generaBytes(count, true)));
        }
    }

    /**
     * Builds a four-byte command: 0x03, then 0x03 for count mode or 0x02 for time mode, then the
     * value's two bytes in the order shortToByte_LH writes them.
     */
    private byte[] generaBytes(int value, boolean isJumpMode) {
        // 去低16bit当做有符号数处理
        byte[] req = new byte[4];
        byte[] byDataBack = new byte[2];
        // The short cast keeps the low 16 bits: 70000 becomes 4464 and 40000 becomes -25536.
        BytesUtil.shortToByte_LH((short) value, byDataBack, 0);
        req[0] = (byte) 0x03;
        req[1] = isJumpMode ? (byte) 0x03 : (byte) 0x02;
        req[2] = byDataBack[0];
        req[3] = byDataBack[1];
        return req;
    }

    @Override
    public void pause() {
        if (mDevice != null) {
            // The state changes before the write, whatever its outcome, because onWriteFail only
            // logs.
            mStatusEnum = CURRENT_STATE.PAUSED;
            BleUtils.writeByte(mDevice, new byte[]{
            }, this);
        }
    }

    @Override
    public void resume() {
        if (mDevice != null) {
            mStatusEnum = CURRENT_STATE.RECOVER;
            BleUtils.writeByte(mDevice, new byte[]{
            }, this);
        }
    }

    @Override
    public void stop() {
        if (mDevice != null) {
            BleUtils.writeByte(mDevice, new byte[]{
            }, this);
        }
    }

    @Override
    public void destroy() {
        if (mDevice != null) {
            // Stops notifications but keeps the device and listener, so init would be needed to
            // receive frames again.
            BleUtils.stopNotify(mDevice);
        }
    }

    @Override
    public void setOnControllerListener(OnBaseControllerListener listener) {
        // A null listener is ignored, so this cannot clear a listener already set.
        if (listener != null) {
            mListener = listener;
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, final byte[] justWrite) {
        String hex = BytesUtil.bytes2Hex(justWrite);
        LogUtils.d(TAG, "onWriteSuccess : " + hex);
    }

    @Override
    public void onWriteFail(BleException exception) {
        LogUtils.d(TAG, "onWriteFail : " + exception.toString());
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        StringBuilder sb = new StringBuilder();
        String hex = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            sb.append(String.valueOf(b)).append(" ");
        }
        parseRopeData(data);
    }

    @SuppressLint("DefaultLocale")
    private void parseRopeData(final byte[] data) {
        // An empty frame, or a 0x04 frame shorter than 12 bytes, throws here; copyOfRange rejects
        // a start past the end, the exception is caught and the whole frame is dropped.
        try {
            switch (data[0]) {
                case 0x06:
                    // Decoded with the platform default charset.
                    mManufacturer = new String(Arrays.copyOfRange(data, 1, data.length));
                    break;
                case 0x07:
                    mModel = new String(Arrays.copyOfRange(data, 1, data.length));
                    break;
                case 0x08:
                    mSn = new String(Arrays.copyOfRange(data, 1, data.length));
                    break;
                case 0x09:
                    mSoftVersion = new String(Arrays.copyOfRange(data, 1, data.length));
                    break;
                case 0x0a:
                    mHardVersion = new String(Arrays.copyOfRange(data, 1, data.length));
                    if (mListener != null) {
                        mHandler.post(() -> mListener.onDeviceInfo(mManufacturer, mModel, mSn, mSoftVersion, mHardVersion));
                    }
                    break;
                case 0x04:
                    // A finish byte of 0 marks the session as over, both for the listener flag and
                    // for the END state.
                    byte finish = data[1];
                    // Count in bytes 2–3, frequency 4–5, consumed time 6–7 and total time 12–13;
                    // bytes 8–11 are not read.
                    byte[] jumpCountData = Arrays.copyOfRange(data, 2, 4);
                    byte[] frequencyData = Arrays.copyOfRange(data, 4, 6);
                    byte[] consumedTimeData = Arrays.copyOfRange(data, 6, 8);
                    byte[] totalTimeData = Arrays.copyOfRange(data, 12, 14);
                    int jumpCount = BytesUtil.byteToShort_LH(jumpCountData, 0);
                    int frequency = BytesUtil.byteToShort_LH(frequencyData, 0);
                    int consumedTime = BytesUtil.byteToShort_LH(consumedTimeData, 0);
                    int totalTime = BytesUtil.byteToShort_LH(totalTimeData, 0);
                    if (mStatusEnum == CURRENT_STATE.PAUSED) {
                        mHandler.post(() -> mListener.onPause());
                    } else if (mStatusEnum == CURRENT_STATE.RECOVER) {
                        mHandler.post(() -> mListener.onResume());
                    }
                    LogUtils.d(TAG, String.format("", jumpCount, frequency, consumedTime, totalTime) + "====" + BytesUtil.bytes2Hex(data));
                    if (mListener != null) {
                        // Called directly on the notification callback thread, not posted like the
                        // other callbacks, so it runs before the pause, resume or stop posts
                        // queued for this same frame.
                        mListener.onRealRopeData(finish == 0, jumpCount, frequency, consumedTime, totalTime);
                    }
                    if (finish == 0) {
                        //结束
                        mStatusEnum = CURRENT_STATE.END;
                        // Posted after the final data call, so the listener gets the last counts
                        // before onStop.
                        mHandler.post(() -> mListener.onStop());
                    }
                    break;
                case 0x02:
                    // Java bytes are signed, so a level byte of 0xC8 reaches the listener as -56.
                    byte battery = data[1];
                    if (mListener != null) {
                        mHandler.post(() -> mListener.onBatteryInfo(battery));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
