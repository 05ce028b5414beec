/*
 * Shows one day's blood pressure readings in a list. curDayMill starts at today's midnight and
 * moves one day per arrow tap. Each move calls getData, which updates the title date and asks the
 * presenter for that day; the presenter answers through getBloodPressureDataCallback. getData
 * needs init and initView to have set curDayMill and tv_center_date first.
 */
package com.prinero.yijian.mvp.ui.blacelet.bloodpressure;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BBloodPressureResp;
import com.prinero.yijian.mvp.ui.blacelet.bloodpressure.adapter.BBloodPressureAdapter;
import com.prinero.yijian.mvp.ui.blacelet.bloodpressure.logic.BBloodPressurePresenter;
import com.prinero.yijian.mvp.ui.blacelet.bloodpressure.logic.IBBloodPressureContract;
import com.prinero.yijian.util.TimeUtil;

/**
 * 血压：一天的各次测量，左右箭头切换日期（不超过今天）
 */
@Presenter(BBloodPressurePresenter.class)
public class BraceletBloodPressureActivity extends BaseActivity<IBBloodPressureContract.IPresenter>
        implements IBBloodPressureContract.IView {

    private TextView tv_center_date;
    private BBloodPressureAdapter adapter;
    /**
     * Today's midnight, fixed in init; it caps how far forward the date can move.
     */
    private long todayZero;
    private long curDayMill;
    /**
     * One day in milliseconds: 1000*60*60*24 = 86,400,000, which still fits in int before it is
     * widened to long.
     */
    private final long time24Mill = 1000 * 60 * 60 * 24;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_blood_pressure;
    }

    @Override
    public void init() {
        todayZero = TimeUtil.getTodayZero();
        curDayMill = todayZero;
    }

    @Override
    public void initView() {
        tv_center_date = findViewById(R.id.tv_center_date);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BBloodPressureAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_date_left).setOnClickListener(this);
        findViewById(R.id.iv_date_right).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        ((TextView) findViewById(R.id.tv_bracelet_title)).setText(getString(R.string.bracelet_blood_pressure));
        getData();
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.iv_date_left:
                // There is no lower bound: each tap moves one day earlier and reloads.
                curDayMill -= time24Mill;
                getData();
                break;
            case R.id.iv_date_right:
                // Moves forward only while the shown day is before today, so a tap on today's page
                // does nothing and sends no request.
                if (curDayMill < todayZero) {
                    curDayMill += time24Mill;
                    getData();
                }
                break;
        }
    }

    private void getData() {
        // The same instant is formatted twice: a Chinese-style date for the title and yyyy-MM-dd
        // for the request.
        tv_center_date.setText(TimeUtil.getCustomCurrentDate("yyyy年MM月dd日", curDayMill));
        getPresenter().getBloodPressureData(TimeUtil.getCustomCurrentDate("yyyy-MM-dd", curDayMill));
    }

    @Override
    public void getBloodPressureDataCallback(BBloodPressureResp data) {
        // A null response passes null to setData instead of an empty list.
        adapter.setData(data == null ? null : data.getTime_slots());
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }
}
