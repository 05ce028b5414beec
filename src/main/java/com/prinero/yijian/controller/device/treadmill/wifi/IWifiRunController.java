/*
 * Contract for a Wi-Fi treadmill controller: session commands that take the current speed, a
 * range-checked setter for speed and incline, heart-rate upload, parsing of incoming JSON,
 * listener events and a standby query.
 */
package com.prinero.yijian.controller.device.treadmill.wifi;

import com.prinero.yijian.controller.device.treadmill.bean.ControllerDataBean;

public interface IWifiRunController {

    void start();

    void resume(float s);

    void pause(float s);

    void stop();

    void stopNoVoice();

    void startLoadData();

    void stopLoadData();

    void setData(int s, int p);

    void setHeartData(int heartRate);

    void notifyData(String valueBean);

    void setRuning(boolean flag);

    void setHaveStop(boolean flag);

    <T extends OnBaseControllerListener> void setOnControllerListener(T listener);

    ControllerDataBean getDataBean();

    interface OnBaseControllerListener {

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onFinish();

        void refreshData();

    }

    boolean getStandby();

}
