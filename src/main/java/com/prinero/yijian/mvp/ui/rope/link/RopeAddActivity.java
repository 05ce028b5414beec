/*
 * mType, read from the intent in init, chooses the icon, the title, the failure text and which
 * saved mac is written. scan runs after the Bluetooth permission check: it clears the list and
 * starts a scan that appends each named device. Once the scan ends, the state text doubles as a
 * rescan button. mConnecting guards the connect step: it blocks a second connect, stops rescans
 * and scan-finished text updates, and makes onDestroy skip cancelScan because connect has already
 * cancelled the scan.
 */
package com.prinero.yijian.mvp.ui.rope.link;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.widget.dialog.PublicDialogsRope;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加跳绳或筋膜枪(key_string 为 "rope" 或 "fascia_gun")：扫描附近的设备，点一个连接，
 * 成功后记下它的 mac、通知首页已连接，打开连接成功页。
 */
public class RopeAddActivity extends BaseActivity {

    private TextView mStateTv;
    private RecyclerView mDeviceRv;

    /**
     * Exactly "fascia_gun" selects the fascia gun; any other value, null included, is treated as a
     * rope.
     */
    private String mType;
    /**
     * True from a device tap until a connect fails; on success the activity finishes with it still
     * true.
     */
    private boolean mConnecting = false;
    /**
     * The same list backs the adapter, so every change is followed by notifyDataSetChanged.
     */
    private final List<BleDevice> mDevices = new ArrayList<>();
    private BaseQuickAdapter<BleDevice, BaseViewHolder> mAdapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_rope_add;
    }

    @Override
    public void init() {
        mType = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {
        mStateTv = findViewById(R.id.tv_rope_add_state);
        mDeviceRv = findViewById(R.id.rv_rope_add_list);
        mAdapter = new BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_scan_ble, mDevices) {
            @Override
            protected void convert(BaseViewHolder helper, BleDevice item) {
                helper.setImageResource(R.id.iv_scan_ble_icon, StringTools.equals("fascia_gun", mType)
                        ? R.mipmap.ic_fascia_normal : R.drawable.rope_skipping);
                helper.setText(R.id.tv_scan_ble_name, item.getName()).setText(R.id.tv_scan_ble_mac, item.getMac());
            }
        };
        mDeviceRv.setLayoutManager(new LinearLayoutManager(this));
        mDeviceRv.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mStateTv.setOnClickListener(this);
        // position indexes mDevices directly, because the adapter shows that same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> connect(mDevices.get(position)));
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this,
                StringTools.equals("fascia_gun", mType) ? R.string.fascia_gun_add : R.string.rope_add);
        scan();
    }

    @Override
    public void onClickDispatch(View v) {
        // 扫描结束后点提示再扫一次
        if (v.getId() == R.id.tv_rope_add_state && !mConnecting) {
            scan();
        }
    }

    private void scan() {
        // Everything in scan runs inside the permission callback; the permission argument itself
        // is not inspected here.
        BleUtils.checkBleRXPermission(this, permission -> {
            // A rescan starts from an empty list, so devices from the last scan disappear.
            mDevices.clear();
            mAdapter.notifyDataSetChanged();
            mStateTv.setText(R.string.rope_add_scanning);
            // The scan rule is applied before every startScan.
            BleUtils.setScanRule();
            BleUtils.startScan(new BleUtils.ScanListener() {
                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    if (!mConnecting) {
                        // e.g. a scan that found 0 named devices shows rope_add_none, otherwise
                        // rope_add_rescan; skipped if a connect began in the meantime.
                        mStateTv.setText(mDevices.isEmpty() ? R.string.rope_add_none : R.string.rope_add_rescan);
                    }
                }

                @Override
                public void onScanning(BleDevice result) {
                    // Devices with no name are skipped, and nothing here filters out a device that
                    // is already in the list.
                    if (!TextUtils.isEmpty(result.getName())) {
                        mDevices.add(result);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onLeScan(BleDevice bleDevice) {
                }
            });
        });
    }

    private void connect(BleDevice device) {
        if (mConnecting) {
            return;
        }
        // Set before cancelScan, so a scan-finished callback arriving now leaves the "connecting"
        // text in place.
        mConnecting = true;
        BleManager.getInstance().cancelScan();
        mStateTv.setText(R.string.rope_add_connecting);
        // mType is passed on so BleUtils.bleConnect connects as the chosen device type.
        BleUtils.bleConnect(mType, device, new BleUtils.ConnectListener() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Reset so a tap on the state text can rescan and another device can be tried.
                mConnecting = false;
                mStateTv.setText(R.string.rope_add_rescan);
                PublicDialogsRope.showRopeLinkFail(mContext, getString(StringTools.equals("fascia_gun", mType)
                        ? R.string.fascia_gun_link_check_desc : R.string.rope_link_check_desc), null);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                if (StringTools.equals("fascia_gun", mType)) {
                    // The mac is saved under the setter for the chosen device type, so a rope and
                    // a fascia gun are remembered separately.
                    SPUtils.setFasciaMac(mContext, bleDevice.getMac());
                } else {
                    SPUtils.setRopeMac(mContext, bleDevice.getMac());
                }
                // bleConnect 连接成功不发事件，首页靠它开始读设备
                EventBus.getDefault().post(new BleConnectEvent(mType, true));
                Intent intent = new Intent(mContext, RopeConnectSuccessActivity.class);
                intent.putExtra("key_string", mType);
                ActivityUtils.launchActivity(mContext, intent);
                // Finished right after launching, so going back from the success page skips this
                // screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // connect has already cancelled the scan, so the scan is cancelled here only if no connect
        // started.
        if (!mConnecting) {
            BleManager.getInstance().cancelScan();
        }
        super.onDestroy();
    }
}
