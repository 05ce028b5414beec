/*
 * Hosts the weekly weight record view: sets the title and adds a WeightRecordWeekFragment into the
 * container.
 */
package com.prinero.yijian.mvp.ui.my.bodydata;

import android.os.Bundle;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityNoPresenter;
import com.prinero.yijian.mvp.ui.my.bodydata.weightrecord.WeightRecordWeekFragment;

/**
 * 身体数据：体重记录的周视图
 */
public class WeightRecordingActivity extends BaseActivityNoPresenter {

    @Override
    protected int returnContentView() {
        return R.layout.activity_weight_recording;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.weight_recording_title);
        // On recreation the fragment manager restores the earlier fragment, so adding it only on
        // first creation avoids two stacked copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.weight_recording_container, new WeightRecordWeekFragment())
                    .commit();
        }
    }
}
