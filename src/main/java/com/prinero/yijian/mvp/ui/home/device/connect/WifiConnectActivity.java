/*
 * Makes one TCP connection attempt to a treadmill. connect() checks the host and port fields,
 * disables the button, drops any existing socket and calls TcpSocketClient.Connect with a bean
 * carrying the device id. The result arrives on a socket thread: shared TreadmillValue flags and
 * saved preferences are updated there, while every view change and navigation is posted to the
 * main thread. connectWifiType() and deviceId() are protected, so a subclass can change the saved
 * type and the id that is sent.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.koushikdutta.async.AsyncSocket;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 连接有屏WiFi跑步机：地址、端口、设备mac来自扫码（ScanQRCodeActivity的ip/port/mac），
 * 二维码里没有地址时手动填写。连上后保存为自动重连的设置，查询跑步机的速度坡度范围，显示连接结果。
 */
public class WifiConnectActivity extends BaseActivity {
    private static final String TAG = "WifiConnect";

    TextView mDeviceTv;
    EditText mHostEt;
    EditText mPortEt;
    Button mConnectBtn;

    /**
     * 保存的连接类型：1 有屏，2 无屏
     */
    protected int connectWifiType() {
        // This value is written into the saved device record by SPUtils.setWifiDevice after a
        // successful connect.
        return 1;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the activity calls TcpSocketClient directly.
        return null;
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_wifi_connect;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbar_title.setText(R.string.wifi_connect_title);
        mDeviceTv = findViewById(R.id.wifi_connect_device_tv);
        mHostEt = findViewById(R.id.wifi_connect_host_et);
        mPortEt = findViewById(R.id.wifi_connect_port_et);
        mConnectBtn = findViewById(R.id.wifi_connect_btn);
        String mac = getIntent().getStringExtra("mac");
        // Without a mac extra the label is left blank instead of showing a bare prefix.
        mDeviceTv.setText(TextUtils.isEmpty(mac) ? "" : "MAC: " + mac);
        mHostEt.setText(getIntent().getStringExtra("ip"));
        mPortEt.setText(getIntent().getStringExtra("port"));
        mConnectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connect();
            }
        });
    }

    /**
     * Returns an empty string instead of null when no mac was passed, so the bean and the saved
     * record never get null.
     */
    protected String deviceId() {
        String mac = getIntent().getStringExtra("mac");
        return mac == null ? "" : mac;
    }

    private void connect() {
        final String host = mHostEt.getText().toString().trim();
        String portStr = mPortEt.getText().toString().trim();
        // Rejects an empty host, an empty port, or a port with any non-digit character such as
        // "80a" or "-1"; the host itself is not otherwise checked.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(portStr) || !TextUtils.isDigitsOnly(portStr)) {
            NToast.shortToast(R.string.wifi_connect_input_error);
            return;
        }
        final int port = Integer.parseInt(portStr);
        final String deviceId = deviceId();
        // The button stays disabled for the whole attempt and is re-enabled only on failure; on
        // success the activity finishes instead.
        mConnectBtn.setEnabled(false);
        mConnectBtn.setText(R.string.wifi_connecting);
        // 换一台跑步机时先断开原来的
        TcpSocketClient.disConnectWifi();
        TcpBaseBean bean = new TcpBaseBean();
        bean.setDevice_id(deviceId);
        TcpSocketClient.Connect(host, port, bean, new TcpSocketClient.ConnectSocketListener() {
            @Override
            public void onConnectCompleted(final Exception ex, AsyncSocket socket) {
                // socket线程回调，界面操作切到主线程
                if (ex != null) {
                    Log.e(TAG, "onConnectCompleted:ex " + ex.getMessage());
                    // The flag is cleared on the socket thread before the toast is posted, so
                    // other readers see the failure at once.
                    TreadmillValue.isWifiConnected = false;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            NToast.shortToast(getString(R.string.connect_fail) + " " + ex.getMessage());
                            mConnectBtn.setEnabled(true);
                            mConnectBtn.setText(R.string.wifi_connect_btn);
                        }
                    });
                    return;
                }
                // Tells the Bluetooth treadmill service, when one exists, that a WiFi connection
                // has completed.
                if (TreadmillValue.bluetoothTreadmillService != null) {
                    TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
                }
                // 只保留一种连接：清掉蓝牙跑步机，保存wifi跑步机
                AppUtil.TreadmilSpClean(WifiConnectActivity.this, 0);
                // Saves the typed host and parsed port, which can differ from the scanned extras.
                SPUtils.setWifiDevice(WifiConnectActivity.this, connectWifiType(), host, port, deviceId);
                Map<String, Object> params = new HashMap<>();
                params.put("cmd_type", "machine_config");
                // The config query is sent right after connecting, before isWifiConnected becomes
                // true.
                TcpSocketClient.writedQuery("0000001", params);
                TreadmillValue.isWifiConnected = true;
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // The result screen is opened only with is_success true; failures stay on
                        // this screen with a toast.
                        Intent intent = new Intent(WifiConnectActivity.this, ConnectResultActivity.class);
                        intent.putExtra("is_success", true);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }
}
