package com.prinero.yijian.mvp.ui.rope.run;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.view.WheelView;
import com.lib.baseui.dialog.CommonDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.rope.RopeDeviceInfo;
import com.prinero.yijian.view.RulerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup screen for a rope session. mType selects the mode (1 free, 2 count, 3 timing), and the
 * choice is passed to StartRopeActivity.
 */
public class ReadyStartRopeActivity extends BaseActivity {

    int mType;
    @BindView(R.id.tv_start_free_rope)
    TextView mTvStartFreeRope;
    @BindView(R.id.rope_free_jump_ll)
    LinearLayout mRopeFreeJumpLl;
    @BindView(R.id.rope_count_jump_rv_weight)
    RulerView mRopeCountJumpRvWeight;
    @BindView(R.id.tv_start_count_rope_custom)
    TextView mTvStartCountRopeCustom;
    @BindView(R.id.tv_start_count_rope)
    TextView mTvStartCountRope;
    @BindView(R.id.rope_count_jump_ll)
    LinearLayout mRopeCountJumpLl;
    @BindView(R.id.wv_start_time_minute)
    WheelView wvStartTimeMinute;
    @BindView(R.id.wv_start_time_second)
    WheelView wvStartTimeSecond;
    @BindView(R.id.tv_start_time_rope)
    TextView mTvStartTimeRope;
    @BindView(R.id.rope_time_jump_ll)
    LinearLayout mRopeTimeJumpLl;


    private RopeDeviceInfo mRopeDeviceInfo;
    private int minReportNum;
    private String mac;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_ready_start_rope;
    }

    /**
     * mNum is the target jump count in count mode. mInterval is the total time in seconds in
     * timing mode, equal to minute + second, where minute already holds seconds.
     */
    int mNum = 0;
    int mInterval = 0;
    int minute = 0;
    int second = 0;

    @Override
    public void onClickDispatch(View v) {


    }

    @Override
    public void init() {
        mac = getIntent().getStringExtra("key_string");
        // Passed on unchanged to StartRopeActivity as key_int2.
        minReportNum = getIntent().getIntExtra("key_int1", 0);
        mType = getIntent().getIntExtra("key_int", 0);
        mRopeDeviceInfo = (RopeDeviceInfo) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void initView() {
        //分钟滚轮
        wvStartTimeMinute.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void initListener() {
        mRopeCountJumpRvWeight.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
                // The ruler's final value becomes the count target and replaces the default of
                // 500.
                mNum = Integer.parseInt(result);
            }

            @Override
            public void onScrollResult(String result) {

            }
        });
    }

    @Override
    public void setViewsValue() {
        String typeName = "";
        switch (mType) {
            case 1:
                typeName = getResources().getString(R.string.rope_skipping_type_free);
                break;
            case 2:
                typeName = getResources().getString(R.string.rope_skipping_type_count);
                break;
            case 3:
                typeName = getResources().getString(R.string.rope_skipping_type_timing);
                break;
        }
        setupNavigationView().initBaseNavigation(ReadyStartRopeActivity.this, typeName);
        switchView();
    }


    /**
     * Hides all three panels first, then shows only the one for mType. Any other value leaves
     * every panel hidden.
     */
    private void switchView() {
        mRopeFreeJumpLl.setVisibility(View.GONE);
        mRopeCountJumpLl.setVisibility(View.GONE);
        mRopeTimeJumpLl.setVisibility(View.GONE);
        switch (mType) {

            case 1:
                mRopeFreeJumpLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRopeCountJumpLl.setVisibility(View.VISIBLE);
                // Count target used until the ruler or the custom dialog changes it.
                mNum = 500;
                break;
            case 3:
                mRopeTimeJumpLl.setVisibility(View.VISIBLE);
                // Minute must be set up before second, because initSecondData computes mInterval
                // from the minute already stored.
                initMinuteData();
                initSecondData();
                break;
        }
    }

    private void initMinuteData() {
        List<String> items = setTimeToView(wvStartTimeMinute, false);
        wvStartTimeMinute.setOnItemSelectedListener(index -> {
            // Stored as seconds. With 60 items the modulo keeps the index in 0–59, so index 3
            // gives 180.
            this.minute = 60 * (index % items.size());
            mInterval = this.minute + this.second;
        });
        // The fields are assigned directly so the default of 10 min 10 s (610 s) holds before the
        // user scrolls.
        wvStartTimeMinute.setCurrentItem(10);
        minute = 10 * 60;
    }

    private void initSecondData() {
        List<String> items = setTimeToView(wvStartTimeSecond, true);
        wvStartTimeSecond.setOnItemSelectedListener(index -> {
            // For example, minute index 3 and second index 45 give mInterval = 180 + 45 = 225.
            this.second = index % items.size();
            mInterval = this.minute + this.second;
        });
        wvStartTimeSecond.setCurrentItem(10);
        second = 10;
        mInterval = minute + second;
    }

    private List<String> setTimeToView(WheelView view, boolean isSeconds) {
        // These settings are written by field name, so they depend on the wheel library's internal
        // field names.
        ReflectUtils.reflect(view).field("itemsVisible", 5);
        ReflectUtils.reflect(view).field("dividerWidth", 0);
        List<String> items = new ArrayList<>();
        // 60 entries, 0 to 59, each with a minute or second suffix.
        for (int i = 0; i <= 59; i++) {
            items.add(i + (isSeconds ? getString(R.string.second) : getString(R.string.minute)));
        }
        view.setAdapter(new ArrayWheelAdapter(items));
        view.setIsOptions(true);
        view.setDividerColor(0);

        //设置是否循环播放
        view.setCyclic(false);
        // The two wheels get opposite horizontal text offsets.
        int xDes = isSeconds ? -40 : 40;
        view.setTextXOffset(xDes);
        return items;
    }


    /**
     * Every start path passes key_int (mode), key_int2 (minReportNum) and key_bean (device info),
     * then closes this screen.
     */
    @OnClick({R.id.tv_start_free_rope, R.id.tv_start_count_rope, R.id.tv_start_time_rope, R.id.tv_start_count_rope_custom})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_start_free_rope:
                // Free mode has no target, so key_int1 is not sent.
                bundle.putInt("key_int", mType);
                bundle.putInt("key_int2", minReportNum);
                bundle.putSerializable("key_bean", mRopeDeviceInfo);

                ActivityUtils.launchActivity(mContext, StartRopeActivity.class, bundle);
                finish();
                break;
            case R.id.tv_start_count_rope:
                bundle.putInt("key_int", mType);
                bundle.putInt("key_int1", mNum);
                bundle.putInt("key_int2", minReportNum);
                bundle.putSerializable("key_bean", mRopeDeviceInfo);
                ActivityUtils.launchActivity(mContext, StartRopeActivity.class, bundle);
                finish();
                break;
            case R.id.tv_start_time_rope:
                // With both wheels at 0 the session is not started.
                if (mInterval <= 0) {
                    return;
                }
                bundle.putInt("key_int", mType);
                bundle.putInt("key_int1", mInterval);
                bundle.putInt("key_int2", minReportNum);
                bundle.putSerializable("key_bean", mRopeDeviceInfo);

                ActivityUtils.launchActivity(mContext, StartRopeActivity.class, bundle);
                finish();
                break;
            case R.id.tv_start_count_rope_custom:
                // A dialog cannot be shown on a destroyed activity.
                if (DeviceUtils.isActivityDestroy(mContext)) {
                    return;
                }
                EditText edit = CommonDialog.create(mContext, R.layout.dialog_rope_ready_start_input_num)
                        .setPaddingTop(SizeUtils.dp2px(12))
                        .setLeftButton(R.string.cancel, (dialogInterface, rootView, view1) -> dialogInterface.cancel())
                        .setRightButton(R.string.sure, (dialogInterface, rootView, view1) -> {
                            // Accepted range is 50 to 1000 inclusive. Empty or non-numeric input
                            // fails to parse, and both cases show the tip and keep the dialog
                            // open.
                            String inputNum = ((EditText) rootView.findViewById(R.id.input_num_et)).getText().toString();
                            try {
                                int num = Integer.parseInt(inputNum);
                                if (num < 50 || num > 1000) {
                                    ToastUtils.show(getResources().getString(R.string.rope_count_jump_num_tip));
                                    return;
                                }
                                mNum = num;
                            } catch (Exception e) {
                                ToastUtils.show(getResources().getString(R.string.rope_count_jump_num_tip));
                                return;
                            }
                            Bundle bundle_custom = new Bundle();
                            bundle_custom.putInt("key_int", mType);
                            bundle_custom.putInt("key_int1", mNum);
                            bundle_custom.putInt("key_int2", minReportNum);
                            bundle_custom.putSerializable("key_bean", mRopeDeviceInfo);
                            ActivityUtils.launchActivity(mContext, StartRopeActivity.class, bundle_custom);
                            dialogInterface.cancel();
                            finish();

                        })
                        .show((Activity) mContext)
                        .getDialog()
                        .getRootView()
                        .findViewById(R.id.input_num_et);
                // Puts the cursor after any preset text in the input.
                edit.setSelection(edit.getText().toString().length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
