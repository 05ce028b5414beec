/*
 * Contract for a BLE treadmill controller: session commands, data polling once a second, a
 * listener for start, pause, resume, stop, finish and refresh events, and access to the current
 * values through a BleControllerDataBean.
 */
package com.prinero.yijian.controller.device.treadmill.ble;

import com.clj.fastble.data.BleDevice;
import com.prinero.yijian.controller.device.treadmill.bean.BleControllerDataBean;

public interface IBleRunController {

    void init(BleDevice device);

    void start();

    void startRunNoVoice();

    void resume();

    void pause();

    void stop();

    void stopNoVoice();

    void startLoadData();

    void stopLoadData();

    void setData(int s,int p);

    void notifyData(String valueBean);

    void setRuning(boolean flag);

    void setHaveStop(boolean flag);

    <T extends OnBaseControllerListener>void setOnControllerListener(T listener);

    BleControllerDataBean getDataBean();

    interface OnBaseControllerListener {

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onFinish();

        void refreshData();

    }

}
