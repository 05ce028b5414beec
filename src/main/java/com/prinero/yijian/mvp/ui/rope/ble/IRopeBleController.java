/*
 * Declares the commands a rope controller sends to a BLE device and the listener that receives its
 * replies: pause, resume and stop events, live jump data, device info and battery level.
 */
package com.prinero.yijian.mvp.ui.rope.ble;

import com.clj.fastble.data.BleDevice;

public interface IRopeBleController {
    /**
     * Must be called with the device before the other commands.
     */
    void init(BleDevice device);

    /**
     * 读取电池的状态
     */
    void readBatteryStatus();

    void readDeviceInfo();

    /**
     * 开始免费跳绳
     */
    void startFreeRope();

    /**
     * 开始倒计时跳绳
     *
     * @param time
     */
    void startTimeRope(int time);

    /**
     * 开始数字跳绳模式
     *
     * @param count
     */
    void startCountRope(int count);

    void pause();

    void resume();

    void stop();

    void destroy();

    void setOnControllerListener(OnBaseControllerListener listener);

    /**
     * Results arrive through this listener, which is installed with setOnControllerListener.
     */
    interface OnBaseControllerListener {
        void onPause();

        void onResume();

        void onStop();

        void onRealRopeData(boolean finish, int jumpCount, int frequency, int consumedTime, int totalTime);

        void onDeviceInfo(String manufacturer, String model, String sn, String soft, String hard);

        void onBatteryInfo(int battery);
    }
}
