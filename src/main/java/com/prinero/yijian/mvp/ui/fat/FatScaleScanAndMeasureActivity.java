/*
 * Finds a body-fat scale, connects to it, reads its notifications, uploads a finished measurement
 * and opens the report. Control runs from setViewsValue through the permission check, scan,
 * connect and onScaleData, then to the presenter upload and onUploadMeasureCallback. mScale and
 * mUploaded hold the shared state. A non-null mScale marks a chosen scale, which blocks new scans
 * and tap-to-rescan. mUploaded stops further data handling and keeps onDestroy from disconnecting
 * a second time. A failed connection resets mScale, and a failed upload resets both, so tapping
 * the status text can scan again.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.fat.logic.FatScaleScanAndMeasurePresenter;
import com.prinero.yijian.mvp.ui.fat.logic.IFatScaleScanAndMeasureContract;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.view.ripple.RippleView;

import java.util.List;

/**
 * 体脂秤扫描与测量：找到秤(站上秤后秤才广播)，连接后收秤的通知，体重和阻抗都稳定后上传，打开测量报告。
 * 秤的通知：flag(0 测量中，1 完成) 体重(0.1kg，2字节高位在前) 阻抗(欧姆，2字节高位在前)
 */
@Presenter(FatScaleScanAndMeasurePresenter.class)
public class FatScaleScanAndMeasureActivity extends BaseActivity<IFatScaleScanAndMeasureContract.IPresetner>
        implements IFatScaleScanAndMeasureContract.IView {

    /**
     * 体脂秤广播的名字含这段文字
     */
    public static final String SCALE_NAME = "FatScale";

    private RippleView mRippleView;
    private TextView mStateTv;
    private TextView mWeightTv;

    private BleDevice mScale;
    private boolean mUploaded = false;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fat_scale_scan_and_measure;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mRippleView = findViewById(R.id.rippleView);
        mStateTv = findViewById(R.id.measure_state_tv);
        mWeightTv = findViewById(R.id.measure_weight_tv);
    }

    @Override
    public void initListener() {
        mStateTv.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.fat_scale_measure_title);
        mRippleView.start();
        BleUtils.checkBleRXPermission1(this, new BleUtils.CheckBlePermissionsListener() {
            @Override
            public void onBluetoothNotEnabled() {
                NToast.shortToast(R.string.please_open_blue);
            }

            @Override
            public void onPermissionGranted(String permission) {
                scan();
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
        // 没找到秤或测量失败后点提示重新扫描
        if (v.getId() == R.id.measure_state_tv && mScale == null) {
            scan();
        }
    }

    private void scan() {
        mStateTv.setText(R.string.fat_scale_measure_scanning);
        BleUtils.setScanRule();
        BleUtils.startScan(new BleUtils.ScanListener() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The isFinishing check keeps a late scan result from changing the text of a
                // closing screen.
                if (mScale == null && !isFinishing()) {
                    mStateTv.setText(R.string.fat_scale_measure_not_found);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices with an empty name are skipped. The first name containing SCALE_NAME is
                // taken, and the mScale check then ignores any later match.
                if (mScale == null && !TextUtils.isEmpty(result.getName()) && result.getName().contains(SCALE_NAME)) {
                    mScale = result;
                    BleManager.getInstance().cancelScan();
                    connect();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
            }
        });
    }

    private void connect() {
        BleUtils.bleConnect("fat_scale", mScale, new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Clearing mScale lets a tap on the status text start a new scan.
                mScale = null;
                mStateTv.setText(R.string.fat_scale_measure_not_found);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                mStateTv.setText(R.string.fat_scale_measure_measuring);
                BleUtils.notifyByte(bleDevice, data -> onScaleData(data));
            }
        });
    }

    private void onScaleData(byte[] data) {
        // Ignores packets shorter than 5 bytes, and any packet that arrives after an upload has
        // begun.
        if (data.length < 5 || mUploaded) {
            return;
        }
        // Weight is the unsigned big-endian value of bytes 1 and 2 in tenths of a kilogram; for
        // example, 0x02 0xBC gives 700, shown as 70.0. Impedance reads bytes 3 and 4 the same way;
        // for example, 0x01 0xF4 gives 500. Masking with 0xFF keeps bytes above 0x7F from turning
        // negative.
        float weight = (((data[1] & 0xFF) << 8) | (data[2] & 0xFF)) / 10f;
        int impedance = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
        mWeightTv.setText(weight + getString(R.string.kg));
        // Every packet updates the shown weight, but only a flag of 1 uploads. mUploaded is set
        // and the scale disconnected first, so packets still in flight are dropped.
        if (data[0] == 1) {
            mUploaded = true;
            BleManager.getInstance().disconnect(mScale);
            // Both values are sent as text, impedance first.
            getPresenter().uploadMeasure(String.valueOf(impedance), String.valueOf(weight));
        }
    }

    @Override
    public void onUploadMeasureCallback(boolean success, FatScaleMeasureBean fatScaleMeasureBean) {
        // A success that carries no body is handled as a failure.
        if (success && fatScaleMeasureBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_bean", fatScaleMeasureBean);
            ActivityUtils.launchActivity(mContext, FatScaleDetailActivity.class, bundle);
            finish();
        } else {
            // 可再站上秤重新测量
            mScale = null;
            mUploaded = false;
            mStateTv.setText(R.string.fat_scale_scan_and_measure_measure_fail);
        }
    }

    @Override
    public void onLoadUserInfoCallback(boolean success, OwnMessageBean ownMessageBean) {
    }

    @Override
    public void onUpdateBirthdayCallback(boolean success, String msg) {
    }

    @Override
    public void onUpdateTargetWeightCallback(boolean success, String msg) {
    }

    @Override
    protected void onDestroy() {
        mRippleView.stop();
        BleManager.getInstance().cancelScan();
        // Disconnects only when a scale is chosen and the upload path has not already disconnected
        // it.
        if (mScale != null && !mUploaded) {
            BleManager.getInstance().disconnect(mScale);
        }
        super.onDestroy();
    }
}
