/*
 * Finds a previously linked bracelet by Bluetooth LE scanning through BLEServiceOperate, then
 * tells a BLinkHelperListener whether it was found. A scan runs for SCAN_PERIOD. A main-thread
 * timer then stops it, and returnScanResult checks the collected devices against the last-linked
 * address stored by BraceletSPUtils. If the callback's context is an Activity, matching devices
 * are only collected for that timer; otherwise a match is reported at once and the timer is
 * cancelled. BUtils.isScaned is false while a scan runs and true once it stops.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lib.common.constants.Keys;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.yc.pedometer.sdk.BLEServiceOperate;
import com.yc.pedometer.sdk.DeviceScanInterfacer;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BleDevices;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BraceletLinkHelper implements DeviceScanInterfacer {
    /**
     * Milliseconds the timer armed in scanLeDevice waits before it stops the scan and reports.
     */
    private final long SCAN_PERIOD = 10000; //十秒
    public static final int REQUEST_ENABLE_BT = 1;

    public BLEServiceOperate mBLEServiceOperate;
    private Handler mHandler;
    public boolean mScanning;//是否在扫描
    /**
     * Static, so every instance shares one list: onScanDevice empties it, the Activity-context
     * scan callback fills it, and returnScanResult reads it.
     */
    public static ArrayList<BleDevices> yjBraceletList = new ArrayList<>();

    private Context mContext;

    public BraceletLinkHelper() {
    }

    private static class SingleBraceletLinkHelper {
        private static final BraceletLinkHelper INSTANCE = new BraceletLinkHelper();
    }

    /**
     * The shared instance comes from the no-argument constructor, so it has no context or listener
     * and init has not run for it.
     */
    public static final BraceletLinkHelper getInstance() {
        return SingleBraceletLinkHelper.INSTANCE;
    }

    private BLinkHelperListener linkHelperListener;
    /**
     * True from onScanDevice until onStop; returnScanResult reports success only while it is set.
     */
    private boolean isShowBList;

    public BraceletLinkHelper(Context mContext, BLinkHelperListener linkHelperListener) {
        this.mContext = mContext;
        this.linkHelperListener = linkHelperListener;
        init();
    }

    public void setLinkHelperListener(BLinkHelperListener linkHelperListener) {
        this.linkHelperListener = linkHelperListener;
    }

    /**
     * The handler uses the main looper, so the scan timer and its report run on the main thread
     * whichever thread calls this.
     */
    public void init() {
        mHandler = new Handler(Looper.getMainLooper());
        mBLEServiceOperate = BLEServiceOperate.getInstance(mContext);
        // Without BLE 4.0 it posts a close event and returns before registering this object as
        // scan listener, so no scan callbacks arrive.
        if (!mBLEServiceOperate.isSupportBle4_0()) {
            ToastUtils.show(mContext.getString(R.string.bracelet_not_support_ble));
            EventBus.getDefault().post(new EventBusUtils.Events<Integer>(Keys.KEY_BRACELET_CLOSE_MAINACTIVITY));
            if (null != linkHelperListener) {
                // 关闭Activity
                linkHelperListener.closeActivity();
            }
            return;
        }
        mBLEServiceOperate.setDeviceScanListener(this);
    }

    public void onResume() {
        // With a stored connected state no scan starts and scanning is only marked done.
        if (BraceletSPUtils.getBlueState()) {
            BUtils.isScaned = true;
        } else {
            onScanDevice();
        }
    }

    /**
     * 扫描设备
     */
    public void onScanDevice() {
        isShowBList = true;
        yjBraceletList.clear();
        scanLeDevice(true);
    }


    public void onPause() {
        scanLeDevice(false);
    }

    public void onStop() {
        // Once this is cleared, a later timed report ends in getDeviceFail even if a device
        // matches.
        isShowBList = false;
    }

    /**
     * 扫描设备
     *
     * @param enable true为扫描设备，反之停止扫描。
     */
    public void scanLeDevice(final boolean enable) {
        if (enable) {
            // A new start replaces any pending timer. The timer runs even if the scan was already
            // stopped, so the latest start reports a result once.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBLEServiceOperate.stopLeScan();

                    returnScanResult();
                    BUtils.isScaned = true;
                }
            }, SCAN_PERIOD);
            mScanning = true;
            mBLEServiceOperate.startLeScan();
            BUtils.isScaned = false;
            LogUtils.e("=======startLeScan");
        } else {
            mScanning = false;
            mBLEServiceOperate.stopLeScan();
            BUtils.isScaned = true;
        }
    }

    /**
     * Same effect as scanLeDevice(false), but it does nothing when the service was never obtained.
     */
    public void stopScanLeDevice() {
        if (mBLEServiceOperate != null) {
            mScanning = false;
            mBLEServiceOperate.stopLeScan();
            BUtils.isScaned = true;

        }
    }

    /**
     * 返回扫描的结果集
     */
    private void returnScanResult() {
        LogUtils.e("=======扫描到设备的个数：" + yjBraceletList.size());
        boolean isMatched = false;
        for (BleDevices device : yjBraceletList) {
            LogUtils.e("===获取设备成功-设备名称：" + device.getName() + "---mac地址：" + device.getAddress() + "***线损值：" + device.getRssi());
            if (!TextUtils.isEmpty(BraceletSPUtils.getLastLinkedAddress())) { // 不为空
                if (BraceletSPUtils.getLastLinkedAddress().equals(device.getAddress())) {
                    BraceletSPUtils.saveBraceletBlueAddress(device.getAddress());
                    LogUtils.e("=======保存的设备地址："+BraceletSPUtils.getBraceletBlueAddress());
                    if (null != linkHelperListener && isShowBList) {
                        isMatched = true;
                        linkHelperListener.getDeviceSueecss();
                        break;
                    }
                }
            }
        }
        // Also reached with an empty list or an empty last-linked address, so each timed report
        // makes exactly one listener call when a listener is set.
        if (!isMatched) {
            if (null != linkHelperListener) {
                linkHelperListener.getDeviceFail();
            }
        }
    }

    public void onDestroy() {
        try {
            // Unbind failures are printed and swallowed so teardown carries on.
            mBLEServiceOperate.unBindService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the first immediate match. Nothing in this class clears it, so one instance reports
     * immediate success at most once.
     */
    private boolean alreadOnceDevice;

    @Override
    public void LeScanCallback(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (device != null) {
                        if (TextUtils.isEmpty(device.getName())) {
                            return;
                        }
                        BleDevices yjDevices = new BleDevices(device.getName(), device.getAddress(), rssi);
                        LogUtils.e("===11111111：" + yjDevices.getName() + "---mac地址：" + yjDevices.getAddress() + "***线损值：" + yjDevices.getRssi());
                        if (yjDevices.getName().contains("DB92N")) {
                            // Duplicates are detected by address, so repeat advertisements keep
                            // the first RSSI seen.
                            if (!judgeHaveDevice(yjDevices)) {
                                yjBraceletList.add(yjDevices);
                            }
                        }
                    }
                }
            });
        } else {
            // Without an Activity nothing is collected. A device equal to the last-linked address
            // is saved and reported at once on the callback's thread.
            if (device != null) {
                if (TextUtils.isEmpty(device.getName())) {
                    return;
                }
                BleDevices yjDevices = new BleDevices(device.getName(), device.getAddress(), rssi);
                if (yjDevices.getName().contains("DB92N")) {
                    if (!TextUtils.isEmpty(BraceletSPUtils.getLastLinkedAddress())) {
                        if (BraceletSPUtils.getLastLinkedAddress().equals(yjDevices.getAddress())) {
                            BraceletSPUtils.saveBraceletBlueAddress(yjDevices.getAddress());
                            if (null != linkHelperListener && !alreadOnceDevice) {
                                alreadOnceDevice=true;
                                linkHelperListener.getDeviceSueecss();
                            }
                            // Stopping the scan and removing all handler callbacks cancels the
                            // timed report, so no getDeviceFail follows this success.
                            mScanning = false;
                            mBLEServiceOperate.stopLeScan();
                            mHandler.removeCallbacksAndMessages(null);
                            BUtils.isScaned = true;
                        }
                    }
                }
            }
        }
    }

    private boolean judgeHaveDevice(BleDevices yjDevices) {
        for (BleDevices device : yjBraceletList) {
            if (device.getAddress().equals(yjDevices.getAddress())) {
                return true;
            }
        }
        return false;
    }

}
