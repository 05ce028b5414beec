/*
 * Runs a weighing session against a Bluetooth scale and keeps the user's weight records and goal
 * in step with the server through the presenter. Once permission is granted, it scans, connects to
 * the first device whose name contains SCALE_NAME and subscribes to its notifications. Each packet
 * updates the weight label. A finished packet disconnects, clears mScale and posts a new record,
 * and the success of that post reloads page 1 of the list. mScale is the shared gate across these
 * steps. A bottom ruler dialog picks and saves the goal weight.
 */
package com.prinero.yijian.mvp.ui.home.device.weight;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.home.AddWeightRecordBean;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.mvp.ui.home.device.weight.adapter.WeightDataListAdapter;
import com.prinero.yijian.mvp.ui.home.device.weight.logic.WeightDriveContract;
import com.prinero.yijian.mvp.ui.home.device.weight.logic.WeightDrivePresenter;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.view.ButtomDialogView;
import com.prinero.yijian.view.RulerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重秤：找到秤(站上秤后秤才广播)，体重稳定后记一条体重记录；下面是体重记录列表；可设目标体重。
 * 秤的通知同体脂秤：flag(0 测量中，1 完成) 体重(0.1kg，2字节高位在前) 阻抗(2字节，体重秤为0)
 */
public class WeightDriveActivity extends BaseActivity<WeightDriveContract.View, WeightDrivePresenter<WeightDriveContract.View>>
        implements WeightDriveContract.View {

    /**
     * 体重秤、体脂秤广播的名字都含这段文字
     */
    public static final String SCALE_NAME = "Scale";

    private TextView mStateTv;
    private TextView mWeightTv;
    private TextView mGoalTv;
    private RecyclerView mRecyclerView;

    private WeightDataListAdapter mAdapter;
    private final List<GetWeightListBean.WeightListBean> mRecords = new ArrayList<>();
    /**
     * Holds the matched scale from the first name match until a connect failure or a finished
     * reading clears it. onScanning, onScaleData and the state label's click all test it for null.
     */
    private BleDevice mScale;
    /**
     * Empty until a goal is confirmed in the dialog; while it is empty, the dialog starts from 60.
     */
    private String mGoal = "";

    @Override
    protected WeightDrivePresenter<WeightDriveContract.View> createPresenter() {
        return new WeightDrivePresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_weight_drive;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.getWeightList(SPUtils.getUserId(mContext), 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mStateTv = findViewById(R.id.weight_drive_state_tv);
        mWeightTv = findViewById(R.id.weight_drive_weight_tv);
        mGoalTv = findViewById(R.id.weight_drive_goal_tv);
        mRecyclerView = findViewById(R.id.weight_drive_rv);
        mStateTv.setOnClickListener(this::onViewClicked);
        mGoalTv.setOnClickListener(this::onViewClicked);
        setTitle(R.string.weighing_scale);
        mAdapter = new WeightDataListAdapter(R.layout.item_weight_data, mRecords);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Scanning starts only from onPermissionGranted. If Bluetooth is off, a toast is shown and
        // nothing scans until the state label is tapped.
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

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weight_drive_state_tv:
                // 没找到秤时点提示再扫描
                if (mScale == null) {
                    scan();
                }
                break;
            case R.id.weight_drive_goal_tv:
                showGoalDialog();
                break;
        }
    }

    private void scan() {
        mStateTv.setText(R.string.weight_drive_scanning);
        BleUtils.setScanRule();
        BleUtils.startScan(new BleUtils.ScanListener() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Shows "not found" only if no scale was matched during this scan, and skips the
                // update once the activity is finishing.
                if (mScale == null && !isFinishing()) {
                    mStateTv.setText(R.string.weight_drive_not_found);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                // Devices with a null or empty name are skipped. mScale is set before cancelScan,
                // so results still arriving after the first match fail the null test and no second
                // connection starts.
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
        BleUtils.bleConnect("weight", mScale, new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Clearing mScale lets a tap on the state label start a new scan.
                mScale = null;
                mStateTv.setText(R.string.weight_drive_not_found);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                mStateTv.setText(R.string.weight_drive_measuring);
                BleUtils.notifyByte(bleDevice, data -> onScaleData(data));
            }
        });
    }

    private void onScaleData(byte[] data) {
        if (data.length < 3 || mScale == null) {
            return;
        }
        // Bytes 1 and 2 form a big-endian unsigned count of 0.1 kg; masking with 0xFF keeps a byte
        // such as 0x90 from turning negative. Example: {1, 0x02, 0x58} gives 0x0258 = 600, shown
        // as 60.0 kg.
        float weight = (((data[1] & 0xFF) << 8) | (data[2] & 0xFF)) / 10f;
        mWeightTv.setText(weight + getString(R.string.kg));
        // Only a flag of exactly 1 ends the reading; any other value just refreshes the label.
        if (data[0] == 1) {
            // 一次称重一条记录；再站上秤重新扫描
            BleManager.getInstance().disconnect(mScale);
            mScale = null;
            mStateTv.setText(R.string.weight_drive_done);
            // On success, addWeightRecordDone reloads the first page of records.
            presenter.addWeightRecord(SPUtils.getUserId(mContext), weight);
        }
    }

    private void showGoalDialog() {
        View view = View.inflate(this, R.layout.dialog_select_weight, null);
        final ButtomDialogView dialog = new ButtomDialogView(this, view, true);
        RulerView ruler = view.findViewById(R.id.dialog_rv_weight);
        // 从上次的目标(没有时 60 公斤)开始选
        final String[] picked = {TextUtils.isEmpty(mGoal) ? "60" : mGoal};
        // picked is a one-element array so the anonymous listener below can replace its value. The
        // ruler receives that value divided by 10, so "60" is passed as 6.0.
        ruler.setFirstScale(Float.parseFloat(picked[0]) / 10);
        ruler.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onScrollResult(String result) {
            }

            @Override
            public void onEndResult(String result) {
                // Only the value where scrolling ends is kept; positions reported to
                // onScrollResult are not stored.
                picked[0] = result;
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.sure).setOnClickListener(v -> {
            // A zero pick leaves the dialog open and shows a prompt.
            if (Float.parseFloat(picked[0]) == 0) {
                NToast.shortToast(R.string.select_target_weight);
                return;
            }
            dialog.dismiss();
            // mGoal changes before the request completes, while the goal label is only rewritten
            // in updateWeightGoalDone.
            mGoal = picked[0];
            presenter.updateWeightGoal(SPUtils.getUserId(mContext), Float.parseFloat(mGoal));
        });
        dialog.show();
    }

    @Override
    public void getWeightListDone(GetWeightListBean bean) {
        // The list is replaced, not appended to; a null bean or a null list leaves it empty.
        mRecords.clear();
        if (bean != null && bean.getList() != null) {
            mRecords.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getWeightListFail() {
    }

    @Override
    public void addWeightRecordDone(AddWeightRecordBean bean) {
        presenter.getWeightList(SPUtils.getUserId(mContext), 1);
    }

    @Override
    public void updateWeightGoalDone(HttpResult result) {
        mGoalTv.setText(getString(R.string.weight_drive_goal, mGoal));
    }

    @Override
    protected void onDestroy() {
        // Stops any scan still running and drops a scale that is still held before the activity
        // goes away.
        BleManager.getInstance().cancelScan();
        if (mScale != null) {
            BleManager.getInstance().disconnect(mScale);
        }
        super.onDestroy();
    }
}
