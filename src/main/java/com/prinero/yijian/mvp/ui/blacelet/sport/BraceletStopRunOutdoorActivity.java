/*
 * Shows the end-of-run screen, which opens a share dialog as soon as its views are set up; the
 * close icon finishes the activity.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;

public class BraceletStopRunOutdoorActivity extends BaseActivity {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_sportrun_outdoor_stop;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        showShareDialog();
    }



    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void doEvents(EventBusUtils.Events bus) {

    }

    /**
     * 显示分享的dialog
     */
    private void showShareDialog() {
        // Does nothing when DeviceUtils reports the activity destroyed, since the dialog would
        // need this activity's fragment manager.
        if (DeviceUtils.isActivityDestroy(this)) {
            return;
        }
        ShareDialog shareDialog = ShareDialog.newInstance();
        // The dialog is added under the tag "BraceletStopRunOutdoorActivity".
        shareDialog.show(getSupportFragmentManager(), "BraceletStopRunOutdoorActivity");
    }




}
