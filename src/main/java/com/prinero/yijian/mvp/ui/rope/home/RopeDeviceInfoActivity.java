/*
 * Shows a rope device's model and MAC address as two read-only rows under the device info title,
 * filled from the launching intent's string extras; the other lifecycle hooks do nothing.
 */
package com.prinero.yijian.mvp.ui.rope.home;

import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.widget.PersonInfoItemLayout;
import com.prinero.yijian.R;

/**
 * 设备信息页面
 */
public class RopeDeviceInfoActivity extends BaseActivity {

    @BindView(R.id.piil_device_address)
    PersonInfoItemLayout mPiilDeviceAddress;
    @BindView(R.id.piil_device_model)
    PersonInfoItemLayout mPiilDeviceModel;

    private String equipmentModel, mac;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_rope_device_info;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.rope_device_info);

        // Both extras are put by the home screen, with the model under key_string and the saved
        // MAC under key_string_i; a missing extra gives null, which is passed to the row as it is.
        equipmentModel = getIntent().getStringExtra("key_string");
        mac = getIntent().getStringExtra("key_string_i");
        mPiilDeviceModel.setTvRightContent(equipmentModel);
        mPiilDeviceAddress.setTvRightContent(mac);
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initListener() {

    }

}
