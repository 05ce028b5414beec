/*
 * Scans a QR code to bind a device. It hosts a CaptureFragment with a custom camera layout and a
 * decode callback. A decoded string is either a bare JSON object or text holding the JSON after
 * "bind=". Its "mac" is required and "ip" and "port" are optional. The MAC is saved with SPUtils,
 * then WifiConnectActivity opens with all three values and this screen closes. Any string that
 * fails to parse only shows a toast, and the camera screen stays open.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.log.LogUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 扫描wifi二维码的界面
 */

public class ScanQRCodeActivity extends BaseActivity {

    private String TAG = "ScanQRCodeActivity";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText("扫码绑定设备");
        // The status bar is set to black and the window fits system windows, so the toolbar and
        // camera view sit below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CodeUtils.AnalyzeCallback
                analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                LogUtils.e(TAG, "onAnalyzeSuccess:result = " + result);
                // Wrapped codes must contain "bind=" exactly once. For example,
                // "prefix?bind={"mac":"A1"}" splits into two parts and keeps {"mac":"A1"}. No
                // match, or more than one, gives one or three or more parts, so result becomes
                // null and the JSON step is skipped.
                if (!result.startsWith("{")) {
                    String[] strings = result.split("bind=");
                    if (strings.length == 2) {
                        result = strings[1];
                    } else {
                        result = null;
                        NToast.shortToast("解析二维码失败");
                    }
                }
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Anything after the last closing brace is cut off. For example,
                        // {"mac":"A1"}&x=1 becomes {"mac":"A1"}, so trailing text cannot break the
                        // JSON parse.
                        if (result.lastIndexOf("}") != -1) {
                            result = result.substring(0, result.lastIndexOf("}") + 1);
                        }
                        JSONObject jsonObject = new JSONObject(result);
                        // getString throws JSONException when "mac" is absent. The catch below
                        // turns that into the same toast as other parse failures.
                        String mac = jsonObject.getString("mac");
                        // ip and port default to empty strings, so WifiConnectActivity always gets
                        // all three extras, even when the code holds only a MAC.
                        String ip = "";
                        String port = "";
                        if (jsonObject.has("ip")) {
                            ip = jsonObject.getString("ip");
                        }
                        if (jsonObject.has("port")) {
                            port = jsonObject.getString("port");
                        }
                        Log.i(TAG, "onAnalyzeSuccess:mac = " + mac + " ip=" + ip + " port=" + port);
                        // The MAC is saved before navigating, so it is kept even if the next
                        // screen is left early.
                        SPUtils.setWifiMac(ScanQRCodeActivity.this, mac);
                        Intent intent = new Intent(ScanQRCodeActivity.this, WifiConnectActivity.class);
                        intent.putExtra("ip", ip);
                        intent.putExtra("port", port);
                        intent.putExtra("mac", mac);
                        startActivity(intent);
                        // Closing the scanner means pressing back on the Wi-Fi screen does not
                        // return to the camera.
                        ScanQRCodeActivity.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        NToast.shortToast("解析二维码失败");
                    }
                }
            }

            @Override
            public void onAnalyzeFailed() {
                // The camera-level decode failure gives the same toast as a parse failure, so the
                // user cannot tell the two apart.
                NToast.shortToast("解析二维码失败");
                LogUtils.e(TAG, "onAnalyzeFailed:" + "");
            }
        };

        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace() puts the capture fragment into fl_my_container. The fragment only decodes
        // after this commit runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.transparent;
    }
}
