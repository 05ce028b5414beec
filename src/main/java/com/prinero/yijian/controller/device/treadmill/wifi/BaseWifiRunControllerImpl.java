/*
 * Sends treadmill session commands over a TCP socket as nested maps. A header map holds a
 * cmd_type, and a data map holds speed and incline; both go out through
 * TcpSocketClient.writedControl under one fixed id. Speed is sent as an integer ten times the
 * value, so pause and resume multiply their float argument by 10, while setData expects a value
 * already scaled. Subclasses share the isStop, isError, isPause, mStandby and mRunning flags; they
 * parse the machine's notifications and supply notifyData and the polling methods. Every command
 * catches and prints its own exceptions, so a failed send never reaches the caller.
 */
package com.prinero.yijian.controller.device.treadmill.wifi;

import android.util.Log;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.controller.device.treadmill.bean.ControllerDataBean;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.wificonect.TcpSocketClient;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWifiRunControllerImpl implements IWifiRunController {
    public final String TAG = BaseWifiRunControllerImpl.class.getSimpleName();

    /**
     * Set by stop and stopNoVoice. The subclass checks it so that a stop started from this app is
     * not also reported through onStop.
     */
    protected boolean isStop = false;
    protected boolean isError = false;
    protected boolean isPause = false;

    protected OnBaseControllerListener mListener = null;
    protected ControllerDataBean mDataBean = new ControllerDataBean();
    protected Disposable mDisposable = null;

    /**
     * mStandby is set by the subclass when a standby notification arrives. mRunning is set here by
     * start and then cleared or set by the subclass as states arrive.
     */
    protected boolean mStandby;
    protected boolean mRunning;

    @Override
    public void start() {
        try {
            LogUtils.e("=======================> start");
            // Marked as running before the send, so the running notification that follows does not
            // raise onStart again.
            mRunning = true;
            Map<String, Object> controlHeadMap = new HashMap<>();
            controlHeadMap.put("cmd_type", "machine_start");
            Map<String, Object> controlBodyMap = new HashMap<>();
            // A fixed start speed of 8, which on the ten-times scale is 0.8, the same as the data
            // bean's default speed.
            controlBodyMap.put("speed", 8);
            controlBodyMap.put("incline", 0);
            controlHeadMap.put("data", controlBodyMap);
            TcpSocketClient.writedControl("0000003", controlHeadMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume(float s) {
        try {
            LogUtils.e("=======================> resume");
            PlayVoice.resumeSports();
            Map<String, Object> controlHeadMap = new HashMap<>();
            controlHeadMap.put("cmd_type", "machine_resume");
            Map<String, Object> controlBodyMap = new HashMap<>();
            // The cast truncates: s = 1.25 gives 12.5 and is sent as 12, not 13.
            controlBodyMap.put("speed", (int) (s * 10));
            controlBodyMap.put("incline", 0);
            controlHeadMap.put("data", controlBodyMap);
            TcpSocketClient.writedControl("0000003", controlHeadMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送的时速为10倍的整数
    @Override
    public void pause(float s) {
        try {
            LogUtils.e("=======================> pause");
            PlayVoice.pauseSports();
            Map<String, Object> controlHeadMap = new HashMap<>();
            controlHeadMap.put("cmd_type", "machine_pause");
            Map<String, Object> controlBodyMap = new HashMap<>();
            int currentS = (int) (s * 10);
            Log.i(TAG, "pauseRowing: currentS = " + currentS);
            controlBodyMap.put("speed", currentS);
            controlBodyMap.put("incline", 0);
            controlHeadMap.put("data", controlBodyMap);
            TcpSocketClient.writedControl("0000003", controlHeadMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            LogUtils.e("=======================> stop");
            // Flagged before the send, so the stop notification that follows is not also reported
            // through onStop.
            isStop = true;
            PlayVoice.stopSports();
            Map<String, Object> controlHeadMap = new HashMap<>();
            controlHeadMap.put("cmd_type", "machine_stop");
            Map<String, Object> controlBodyMap = new HashMap<>();
            controlBodyMap.put("speed", 8);
            controlBodyMap.put("incline", 0);
            controlHeadMap.put("data", controlBodyMap);
            TcpSocketClient.writedControl("0000003", controlHeadMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as stop, but without the voice prompt.
     */
    @Override
    public void stopNoVoice() {
        try {
            LogUtils.e("=======================> stop");
            isStop = true;
            Map<String, Object> controlHeadMap = new HashMap<>();
            controlHeadMap.put("cmd_type", "machine_stop");
            Map<String, Object> controlBodyMap = new HashMap<>();
            controlBodyMap.put("speed", 8);
            controlBodyMap.put("incline", 0);
            controlHeadMap.put("data", controlBodyMap);
            TcpSocketClient.writedControl("0000003", controlHeadMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //!!!!!!!!!!!!!!!!!!!s传过来的应该是10倍的整数型
    @Override
    public void setData(int s, int p) {
        try {
            LogUtils.e("=======================> setData");
            // The time of the last speed change is recorded even when the values below are
            // rejected.
            TreadmillValue.wifi_set_speed_time = System.currentTimeMillis();
            Log.i(TAG, "setRowing: wifi_incline_max " + TreadmillValue.wifi_incline_max);
            Log.i(TAG, "setRowing: wifi_incline_min " + TreadmillValue.wifi_incline_min);
            Log.i(TAG, "setRowing: wifi_speed_max " + TreadmillValue.wifi_speed_max);
            Log.i(TAG, "setRowing: wifi_speed_min " + TreadmillValue.wifi_speed_min);

            //校验安全范围
            boolean is_incline = p <= TreadmillValue.wifi_incline_max && p >= TreadmillValue.wifi_incline_min;
            // When both incline limits are 0, any incline passes. The speed limits have no such
            // case, so with both speed limits at 0 only s = 0 is sent.
            if (TreadmillValue.wifi_incline_max == 0 && TreadmillValue.wifi_incline_min == 0) {
                is_incline = true;
            }
            // For example, speed limits of 8 to 120 accept s = 50 (5.0) but drop s = 130 silently:
            // nothing is sent and no error is raised.
            boolean is_speed = s <= TreadmillValue.wifi_speed_max && s >= TreadmillValue.wifi_speed_min;
            if (is_speed && is_incline) {
                Log.i(TAG, "setRowing: speed " + s);
                Log.i(TAG, "setRowing: incline " + p);
                Map<String, Object> controlHeadMap = new HashMap<>();
                controlHeadMap.put("cmd_type", "machine_set");
                Map<String, Object> controlBodyMap = new HashMap<>();
                controlBodyMap.put("speed", s);
                controlBodyMap.put("incline", p);
                controlHeadMap.put("data", controlBodyMap);
                TcpSocketClient.writedControl("0000003", controlHeadMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHeartData(int heartRate) {
        try {
            LogUtils.e("=======================> setData");
            Log.i(TAG, "writed: writedNotify heart-rate: " + heartRate);
            // Zero or negative readings are not sent.
            if (heartRate > 0) {
                //发送心率
                Map<String, Object> controlHeadMap = new HashMap<>();
                controlHeadMap.put("cmd_type", "app_state");
                Map<String, Object> controlBodyMap = new HashMap<>();
                controlBodyMap.put("heart-rate", heartRate);
                controlHeadMap.put("data", controlBodyMap);
                // Heart rate goes out as a notification under its own id, not as a control
                // command.
                TcpSocketClient.writedNotify("00000012", controlHeadMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T extends OnBaseControllerListener> void setOnControllerListener(T listener) {
        mListener = listener;
    }

    @Override
    public ControllerDataBean getDataBean() {
        return mDataBean;
    }

    @Override
    public void setRuning(boolean flag) {
        TreadmillValue.isRunning = flag;
    }

    @Override
    public void setHaveStop(boolean flag) {
        TreadmillValue.isHaveStop = flag;
    }

    @Override
    public boolean getStandby() {
        return mStandby;
    }


}
