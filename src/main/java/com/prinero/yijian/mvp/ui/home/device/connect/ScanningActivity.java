/*
 * Scans for BLE fitness devices, lists the ones whose names match, and connects to the one the
 * user taps. The intent supplies the name filter, a manufacturer digit, an equipment id, the
 * device type and a rope mode. Scanning starts one second after the BLE permission check passes. A
 * connection is started only from an item tap, which calls bleConnect. On success, the device MAC
 * is saved for its type and a BleConnectEvent is posted. getBleEvent handles that event: it opens
 * ConnectResultActivity, uploads a device code on success, closes the dialog and finishes. The
 * isBleName and mIsScanning flags link the scan, connect and destroy steps.
 */
package com.prinero.yijian.mvp.ui.home.device.connect;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.log.LogUtils;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.mvp.ui.home.device.connect.adapter.ScanBleListAdapter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.ScanRecordUtil;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.common.DeviceNetUploadHelper;
import com.prinero.yijian.util.huawei.HuaweiDeviceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanningActivity extends BaseRecyclerViewActivity {

    private static final String TAG = "myBle";
    /**
     * The name filter from the "mBleName" extra, used in isShowDevice.
     */
    private String mBleName;
    /**
     * A single hex digit as a string. It is compared with the seventh hex character of the
     * device's manufacturer data.
     */
    private String mManufacturer;
    /**
     * The default is -1 when the extra is missing. Only 0 leads to the per-type saving in the
     * connect success callback.
     */
    private int mEquipmentId;
    private boolean mIsScanSuccess = false;
    private String mType;
    private BaseDialog mConnectDialog = null;
    /**
     * True from startScan until onScanFinished. onDestroy cancels a scan only while this flag is
     * set.
     */
    private boolean mIsScanning;
    private boolean mIsRopeScan = false;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_scanning;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter gets the device type read from the "intent_ok" extra in init.
        return new ScanBleListAdapter(mContext, mType);
    }

    @Override
    public void init() {
        mBleName = getIntent().getStringExtra("mBleName");
        mManufacturer = getIntent().getStringExtra("mManufacturer");
        mEquipmentId = getIntent().getIntExtra("equipmentId", -1);
        mType = getIntent().getStringExtra("intent_ok");
        // When this flag is true, the toolbar shows the rope title and has no rescan button.
        mIsRopeScan = getIntent().getBooleanExtra("key_boolean", false);
    }

    @Override
    public void setViewsValue() {

        if (mIsRopeScan) {
            setupNavigationView().initBaseNavigation(this, R.string.rope_skipping_ai);
        } else {
            setupNavigationView().initBaseNavigation(this, R.string.scan_device_title).setText(R.id.txt_right_btn,
                    R.string.fat_scale_scan_and_measure_measure_fail).setOnClickListener(R.id.txt_right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any scan still running is stopped before the list and adapter state are
                    // cleared, so old callbacks do not add rows to the new list.
                    try {
                        BleManager.getInstance().cancelScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (mAdapter != null) {
                        mAdapter.clearData();
                        mAdapter.setInitData(false);
                    }
                    clearData();
                    startScan();
                }
            });
        }
        initRecyclerView();
        Logger.d(mBleName + "---" + mEquipmentId + "---" + mType);
        // The scan waits 1000 ms after permission is granted. The callback's address argument is
        // not used.
        BleUtils.checkBlePermission(this, new BleUtils.CheckBlePermissionListener() {
            @Override
            public void onPermissionGranted(String address) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startScan();
                    }
                }, 1000);
            }
        });
    }

    private void initRecyclerView() {
        // The adapter shows an empty view with the "no device" text, and a loading view while no
        // data is present.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view).setText(R.id.item_title_tv, R.string.scan_device_empty);
        mAdapter.setRecyclerView(mRecyclerView).setLoadingViewResId(R.layout.view_scan_loading);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        setupAdapter();

        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BleDevice>() {
            @Override
            public void click(BleDevice data, int position) {
                // Both the loading row and the null placeholder row from onScanFinished are
                // ignored here, so neither opens the dialog.
                if (mAdapter.isShowLoadingView(position) || data == null) return;
                showConnectDialog();
                bleConnect(data);
            }

            @Override
            public void click(String data, int position) {

            }
        });
    }

    /**
     * Allows only one connect attempt per scan. bleConnect sets it when it starts a connection,
     * and startScan clears it.
     */
    private boolean isBleName;

    private void startScan() {
        mIsScanning = true;
        BleUtils.setScanRule();
        // A new scan reopens bleConnect for one more connect attempt.
        isBleName = false;


        BleUtils.startScan(new BleUtils.ScanListener() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                LogUtils.e("==============================> onScanning");
                // Matching devices are added one by one as they are found. onScanFinished later
                // rebuilds the whole list from the final results.
                if (isShowDevice(bleDevice)) {
                    mAdapter.addDataToTop(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.e("==============================> onScanFinished");
                if (scanResultList == null) {
                    scanResultList = new ArrayList<>();
                }
                // If addDataToTop prepends, reversing first keeps the rebuilt list in scan order.
                // For example, A,B,C becomes C,B,A, and prepending each one gives A,B,C.
                Collections.reverse(scanResultList);
                mAdapter.clearData();

                for (BleDevice bleDevice : scanResultList) {
                    if (isShowDevice(bleDevice)) {
                        mAdapter.addDataToTop(bleDevice);
                    }
                }
                // An empty result still adds one null row. Tapping it does nothing, because
                // the click handler ignores null.
                if (mAdapter.getDataListSize() == 0) {
                    mAdapter.addDataToTop((BleDevice) null);
                }

                mIsScanning = false;
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                LogUtils.e("==============================> onLeScan");
            }
        });
    }

    /**
     * Decides whether a scanned device is listed. Devices with empty names are rejected. So are
     * names containing either excluded treadmill substring, checked without regard to case; for
     * example, "YIJIAN-TREADMILL-01" is rejected. A name that contains mBleName, or "Yijian-" with
     * that exact case, is accepted. For example, "Yijian-Bike" passes, while "yijian-bike" passes
     * only if it contains mBleName.
     */
    private boolean isShowDevice(BleDevice bleDevice) {
        byte[] scanRecord = bleDevice.getScanRecord();
        LztLog.i(TAG, "mManufacturer: mManufacturer --> " + mManufacturer);
        SparseArray<byte[]> sparseArray = ScanRecordUtil.parseFromBytes(scanRecord).getManufacturerSpecificData();
        // This fallback string is used when the scan record has no manufacturer-specific data. It
        // is the hex of the first manufacturer entry otherwise.
        String manufacturer = "66666666666666666666";
        if (sparseArray != null && sparseArray.size() != 0) {
            manufacturer = BytesUtil.bytes2Hex(sparseArray.valueAt(0));
            LztLog.i(TAG, "sparsearray" + manufacturer);
        }

        if (TextUtils.isEmpty(bleDevice.getName()) || (bleDevice.getName().toLowerCase().contains("Yijian-Treadmill".toLowerCase())) || (bleDevice.getName().toLowerCase().contains("Treadmill-MP3".toLowerCase()))) {
            return false;
        }
        //过滤掉非 YiJian 开头的设备
        if (bleDevice.getName().contains(mBleName) || bleDevice.getName().contains("Yijian-")) {
            if (bleDevice.getName().contains(mBleName) || bleDevice.getName().contains("Yijian-")) {
                Log.e("tag", "bbbbbbbbbbbbb   " + bleDevice.getName() + "      " + mBleName + "        Yijian-");
                return true;
            }


            if (HuaweiDeviceUtil.isHuaweiDevice(bleDevice.getScanRecord())) {
                if (StringTools.equals(mType, "elliptical")) {
                    return true;
                }
            }
            if (StringTools.equals(mType, "run")) {
                return true;
            }
            if (StringTools.equals("" + manufacturer.charAt(6),
                    mManufacturer)) {
                return true;
            }

        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        if (StringTools.equals("rope", event.type)) {
            finish();
            return;
        }
        Log.i(TAG, "9999999999999           " + 3);
        Log.i(TAG, "onConnectSuccess:-scanningActivity ");

        Intent intent = new Intent(this, ConnectResultActivity.class);
        intent.putExtra("is_success", event.isBleConnect);
        if (event.isBleConnect) {
            // The device code is uploaded before the result screen starts, and only when the event
            // reports a successful connection.
            uploadDeviceId();
        }
        startActivity(intent);
        cancelConnectDialog();
        // Finishing here means the result screen closes back to the screen that opened this
        // scanner, not to the scan list.
        finish();
    }

    private void uploadDeviceId() {
        // Maps the type to an upload code. Any type not listed here uploads nothing.
        if (StringTools.equals(mType, "run")) {
            DeviceNetUploadHelper.uploadDeviceId("equip_1");
        } else if (StringTools.equals(mType, "bicycle")) {
            DeviceNetUploadHelper.uploadDeviceId("equip_3");
        } else if (StringTools.equals(mType, "elliptical")) {
            DeviceNetUploadHelper.uploadDeviceId("equip_7");
        } else if (StringTools.equals(mType, "rowing")) {
            DeviceNetUploadHelper.uploadDeviceId("equip_5");
        } else if (StringTools.equals(mType, "rope")) {
            DeviceNetUploadHelper.uploadDeviceId("equip_12");
        }
    }

    private void bleConnect(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        try {
            // Scanning is stopped before connecting. This also makes the scan callbacks stop
            // adding rows.
            BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These TreadmillValue statics are reset to fixed values before each connect attempt,
        // whatever the device type.
        TreadmillValue.maxPo = 0;
        TreadmillValue.maxSpeed = 140;
        TreadmillValue.minSpeed = 8;
        LztLog.i(TAG, "onScanning: getMac --> " + bleDevice.getMac());
        LztLog.i(TAG, "onScanning: bleDevice --> " + bleDevice.getName());


        byte[] scanRecord = bleDevice.getScanRecord();

        String s = BytesUtil.bytes2Hex(scanRecord);
        LztLog.i(TAG, "mManufacturer: name --> " + bleDevice.getName());
        LztLog.i(TAG, "mManufacturer: s --> " + s);


        //解析scanRecord获得厂商ID
        //ManufacturerSpecificData--scanRecord数据段解析出的厂商自定义数据（key=厂商ID，value=自定义数据）
        LztLog.i(TAG, "mManufacturer: mManufacturer --> " + mManufacturer);
        SparseArray<byte[]> sparseArray = ScanRecordUtil.parseFromBytes(scanRecord).getManufacturerSpecificData();
        String manufacturer = "66666666666666666666";
        if (sparseArray != null && sparseArray.size() != 0) {
            manufacturer = BytesUtil.bytes2Hex(sparseArray.valueAt(0));
            LztLog.i(TAG, "sparsearray" + manufacturer);
        }

        // The connection starts only if the name is non-empty and no attempt has been made since
        // the last startScan. If this check fails, nothing happens and the dialog opened by the
        // tap is not closed here.
        if (!TextUtils.isEmpty(bleDevice.getName()) && !isBleName) {
            // The device qualifies if it is a Huawei-format device, if the type is "run", or if
            // the seventh hex character of its manufacturer data equals mManufacturer. For
            // example, data "0102030405" gives '0' at index 6, so "0" matches. The length check
            // guards charAt(6). With the fallback string, the character is '6'.
            if (HuaweiDeviceUtil.isHuaweiDevice(bleDevice.getScanRecord()) || StringTools.equals(mType, "run") || (manufacturer.length() > 6 && StringTools.equals("" + manufacturer.charAt(6),
                    mManufacturer))) {
                // This is set before connecting, so a second tap during the attempt takes the
                // check above and only closes the dialog.
                isBleName = true;
                LztLog.i(TAG, "onScanning: isBleName --> " + isBleName);

                mIsScanSuccess = true;
                BleUtils.bleConnect(mType, bleDevice, new BleUtils.ConnectListener() {
                    @Override
                    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                        cancelConnectDialog();
                        if (bleDevice == null) return;
                        Logger.d(mType + "---" + mEquipmentId + "----" + bleDevice.getMac());
                        // A nonzero id, including the -1 default, saves and announces only the
                        // rope type. Other types post no event on this path.
                        if (0 != mEquipmentId) {
                            if (StringTools.equals(mType, "rope")) {
                                SPUtils.setRopeMac(mContext, bleDevice.getMac());
                                EventBus.getDefault().post(new BleConnectEvent("rope", true));
                            }
                        } else {
                            if (StringTools.equals(mType, "run")) {
                                AppUtil.TreadmilSpClean(mContext, 1);
                                if (TreadmillValue.bluetoothTreadmillService != null) {
                                    // For treadmills, the connected device is passed to the
                                    // running treadmill service when one exists, after the stored
                                    // treadmill values are cleared.
                                    TreadmillValue.bluetoothTreadmillService.yanzhan(bleDevice);
                                }

                                EventBus.getDefault().post(new BleConnectEvent("run", true));
                                SPUtils.setTreadmillMac(mContext, bleDevice.getMac());
                            } else if (StringTools.equals(mType, "bicycle")) {

                                SPUtils.setBicycleMac(mContext, bleDevice.getMac());
                                EventBus.getDefault().post(new BleConnectEvent("bicycle", true));
                            } else if (StringTools.equals(mType, "elliptical")) {

                                SPUtils.setEllipticalMac(mContext, bleDevice.getMac());
                                // For elliptical devices the raw scan record is saved as hex along
                                // with the MAC, so it can be read back later without rescanning.
                                SPUtils.setEllipticalHuaweiScanRecord(mContext, BytesUtil.bytes2Hex(bleDevice.getScanRecord()));

                                EventBus.getDefault().post(new BleConnectEvent("elliptical", true));
                            } else if (StringTools.equals(mType, "rowing")) {
                                SPUtils.setRowingMac(mContext, bleDevice.getMac());

                                EventBus.getDefault().post(new BleConnectEvent("rowing", true));
                            } else {
                                // Any type not matched above is saved and announced as rowing.
                                SPUtils.setRowingMac(mContext, bleDevice.getMac());

                                EventBus.getDefault().post(new BleConnectEvent("rowing", true));
                            }
                        }
                    }

                    @Override
                    public void onConnectFail(BleDevice bleDevice, BleException exception) {
                        Log.i(TAG, "onConnectFail: ");
                        Log.i(TAG, "9999999999999" + "onConnectFail: ");
                        cancelConnectDialog();
                        // A failed connection closes the scanner without opening
                        // ConnectResultActivity.
                        finish();
                    }
                });
            } else {
                cancelConnectDialog();

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling is skipped once onScanFinished has cleared mIsScanning. Exceptions from
            // the BLE manager are swallowed so that destroy always completes.
            if (mIsScanning)
                BleManager.getInstance().cancelScan();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showConnectDialog() {
        // Any earlier dialog is dismissed first, so mConnectDialog only ever refers to the dialog
        // currently showing.
        cancelConnectDialog();
        mConnectDialog = BaseDialog.createDialog(mContext, R.layout.view_scan_loading);
        mConnectDialog.setText(R.id.item_title_tv, R.string.scan_device_connecting);
        mConnectDialog.show(this);
        Log.e("tag", "wwwwww1     ");
    }

    private void cancelConnectDialog() {
        try {
            if (mConnectDialog != null) {
                // dismissAllowingStateLoss lets this run from BLE callbacks after the activity
                // state is saved. Setting the field to null makes repeated calls do nothing.
                mConnectDialog.dismissAllowingStateLoss();
                mConnectDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
