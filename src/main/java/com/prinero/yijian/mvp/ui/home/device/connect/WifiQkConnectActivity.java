/*
 * Specializes the WiFi connect screen for connect type 2. It reports an empty device id and
 * retitles the toolbar after the base view setup. It refills the host and port fields from SPUtils
 * only when the last saved connect type was also 2, so values saved for another type never prefill
 * these fields.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.os.Bundle;

import com.prinero.yijian.R;
import com.prinero.yijian.util.SPUtils;

/**
 * 连接无屏WiFi跑步机：没有屏幕可扫码，地址和端口手动填写（上次连过的无屏跑步机会预先填好），保存为类型2
 */
public class WifiQkConnectActivity extends WifiConnectActivity {

    @Override
    protected int connectWifiType() {
        return 2;
    }

    /**
     * 无屏跑步机没有二维码，不知道mac
     */
    @Override
    protected String deviceId() {
        return "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbar_title.setText(R.string.wifi_qk_connect_title);
        if (SPUtils.getConnectWifiType(this) == 2) {
            mHostEt.setText(SPUtils.getWifiHost(this));
            mPortEt.setText(String.valueOf(SPUtils.getWifiPort(this)));
        }
    }
}
