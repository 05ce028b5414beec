/*
 * Hosts a fragment for choosing the holding-phase time of a heart-rate run, then sends the chosen
 * value onward when the toolbar confirm button is tapped. The sex flag and the AI run-type bean
 * from the launch extras go to BraceletHeartRunTimeFragment.newInstance.
 * BraceletTargetMessageEvent posts arrive through EventBus and the latest one is cached in
 * eventTime. On confirm, its time value is posted as an EventBusUtils.Events with cmd 2114, and
 * the activity finishes.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.target.BraceletTargetMessageEvent;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.sport.fragment.BraceletHeartRunTimeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BraceletHeartRunTimeSetActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_HEART_DRIVE_RUN_AGE_ISMALE = "extra_heart_drive_run_ismale";
    private static final String EXTRA_HEART_DRIVE_RUN_AIBEAN = "extra_heart_drive_run_aibean";

    private boolean isMale;
    private BraceletTargetMessageEvent eventTime;
    /**
     * initData replaces this instance with the intent extra, which is null when the extra is
     * absent.
     */
    private HeartDriveAIRunTypeResp aiRunTypeResp = new HeartDriveAIRunTypeResp();

    @Override
    protected void initData(Bundle savedInstanceState) {
        isMale = getIntent().getBooleanExtra(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, false);
        aiRunTypeResp = getIntent().getParcelableExtra(EXTRA_HEART_DRIVE_RUN_AIBEAN);
        BraceletHeartRunTimeFragment fragment = BraceletHeartRunTimeFragment.newInstance(1, isMale, aiRunTypeResp);
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of losing it if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_manager_base, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
        toolbar_title.setText("设置保持阶段时间");
        toolbar_title.setTextColor(getResources().getColor(R.color.colorWhite));
        toolbarMenu.setTextColor(getResources().getColor(R.color.colorPrimary));
        toolbarMenu.setText(R.string.sure);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread; null events are ignored and each new event overwrites the
     * previous one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(BraceletTargetMessageEvent event) {
        if (event != null) {
            eventTime = event;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only relays events.
        return null;
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_bracelet_heart_time_set;
    }

    @Override
    protected boolean setLightStatusBar() {
        return false;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.colorBlack_bg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                EventBusUtils.Events events = new EventBusUtils.Events();
                events.cmd = 2114;
                // eventTime is set only after at least one BraceletTargetMessageEvent has arrived.
                events.data = eventTime.getTimeValue();
                EventBus.getDefault().post(events);
                finish();
                break;
        }
    }

    /**
     * Writes the extras under the same keys that initData reads back.
     */
    public static void showActivity(Context context, boolean isMale, HeartDriveAIRunTypeResp aibean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, isMale);
        bundle.putParcelable(EXTRA_HEART_DRIVE_RUN_AIBEAN, aibean);
        ActivityUtils.launchActivity(context, BraceletHeartRunTimeSetActivity.class, bundle);
    }

}
