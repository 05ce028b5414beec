/*
 * Defines a BLE exercise-device controller: commands to prepare, start, pause and stop a run, a
 * startLoadData/stopLoadData polling pair, and a nested listener through which the controller
 * reports refreshes, pauses, stops, disconnects and permission needs.
 */
package com.prinero.yijian.controller.device.bicycle.ble;

import com.clj.fastble.data.BleDevice;
import com.prinero.yijian.controller.device.bicycle.bean.BleControllerDataBean;

/**
 * 描述：   蓝牙控制
 */

public interface IBleRideController {

    /**
     * Must be called before the command methods; the implementation stores the device and
     * subscribes to its notifications.
     */
    void init(BleDevice device);

    /**
     * 初始化
     */
    void prepare();

    /**
     * 开始运动
     */
    void start();

    void startHuaiWeiElliptical();

    /**
     * 获得数据
     */
    void getData();

    /**
     * 暂停运动
     */
    void pause();

    void pauseHuaiWeiElliptical();

    /**
     * 结束运动
     */
    void stop();

    /**
     * 结束运动（不处理语音）
     */
    void stopNoVoice();
    /**
     * 结束椭圆机运动
     */
    void stopHuaiWeiElliptical();
    /**
     * 结束椭圆机运动（不处理语音）
     */
    void stopHuaiWeiEllipticalNoVoice();
    /**
     * 开始加载数据
     */
    void startLoadData();

    /**
     * 结束加载数据
     */
    void stopLoadData();

    <T extends OnBaseControllerListener> void  setOnControllerListener(T listener);

    /**
     * 接口
     */
    interface OnBaseControllerListener {

        /**
         * Called when a command write throws OnErrorNotImplementedException.
         */
        void requestPermission();

        //每次获取到数据刷新
        void refreshData();

        void onStart();

        void onResume();

        //暂停运动
        void onPause();

        //结束运动
        void onStop();

        //断开连接时调用
        void onFinish();
    }

    /**
     * The implementation returns the same live bean each time, updated by every notification.
     */
    BleControllerDataBean getDataBean();

    /**
     * True when the next getData() call will send the first of its two request frames.
     */
    boolean isGetKmData();
}
