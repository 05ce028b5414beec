/*
 * Shows one day's heart rate: the range and average in the header, six percentage bars, and a line
 * chart of per-slot values. init sets the day to today's midnight and setViewsValue loads it. The
 * arrow buttons move the day by 24 hours and reload, and the presenter answers through
 * getHeartRateDataCallback. A flag blocks day changes while a request is pending, and the last
 * response is kept so the detail screen can be opened with it.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BHeartRateResp;
import com.prinero.yijian.mvp.ui.blacelet.heartrate.logic.BHeartRatePresenter;
import com.prinero.yijian.mvp.ui.blacelet.heartrate.logic.IBHeartRateContract;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.view.BraceletHeartRateLineView;

import java.util.ArrayList;
import java.util.List;

@Presenter(BHeartRatePresenter.class)
public class BraceletHeartRateActivity extends BaseActivity<IBHeartRateContract.IPresenter> implements IBHeartRateContract.IView {

    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.lchart_heart)
    LineChart heartChart;
    @BindView(R.id.tv_center_date)
    TextView tv_center_date;
    @BindView(R.id.tv_hearate_scope)
    TextView tv_hearate_scope;
    @BindView(R.id.tv_hearate_average)
    TextView tv_hearate_average;
    @BindView(R.id.pb1)
    ProgressBar pb1;
    @BindView(R.id.tv_pbtext1)
    TextView tv_pbtext1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.pb2)
    ProgressBar pb2;
    @BindView(R.id.tv_pbtext2)
    TextView tv_pbtext2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.pb3)
    ProgressBar pb3;
    @BindView(R.id.tv_pbtext3)
    TextView tv_pbtext3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.pb4)
    ProgressBar pb4;
    @BindView(R.id.tv_pbtext4)
    TextView tv_pbtext4;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.pb5)
    ProgressBar pb5;
    @BindView(R.id.tv_pbtext5)
    TextView tv_pbtext5;
    @BindView(R.id.tv_time5)
    TextView tv_time5;
    @BindView(R.id.pb6)
    ProgressBar pb6;
    @BindView(R.id.tv_pbtext6)
    TextView tv_pbtext6;
    @BindView(R.id.tv_time6)
    TextView tv_time6;

    /**
     * Midnight of the current day in milliseconds, taken from TimeUtil; forward navigation cannot
     * pass it.
     */
    private long todayZero;
    /**
     * Midnight of the day on screen; it starts equal to todayZero and moves in whole-day steps.
     */
    private long curDayMill;
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    private long time24Mill = 1000 * 60 * 60 * 24;
    /**
     * False from getData until the next callback, so arrow clicks are ignored while a request is
     * pending.
     */
    private boolean isClickAbleSwitch = true;
    /**
     * Last non-null response; null until one arrives.
     */
    private BHeartRateResp curRateResp;

    @OnClick({R.id.ll_rate_detail, R.id.iv_date_left, R.id.iv_date_right})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_rate_detail:
                Intent intent = new Intent(mContext, BraceletHeartRateDetailActivity.class);
                // Hands the last response to the detail screen under "key_bean"; if nothing has
                // loaded yet it is null and the detail screen leaves its views unset.
                intent.putExtra("key_bean",curRateResp);
                ActivityUtils.launchActivity(mContext,intent);
                break;
            case R.id.iv_date_left:
                preDayData();
                break;
            case R.id.iv_date_right:
                nextDayData();
                break;
        }
    }

    private void nextDayData() {
        if (isClickAbleSwitch) {
            // Stops at today: from todayZero - 86,400,000 one click reaches todayZero, and later
            // clicks fail this check and do nothing.
            if (curDayMill < todayZero) {
                curDayMill = curDayMill + time24Mill;
                setTopCenterTitle(curDayMill);
                getData(curDayMill);
            }
        }
    }

    private void preDayData() {
        if (isClickAbleSwitch) {
            // Backward steps have no lower limit; each click goes back one more day.
            curDayMill = curDayMill - time24Mill;
            setTopCenterTitle(curDayMill);
            getData(curDayMill);
        }
    }

    private void setTopCenterTitle(long curDayMill) {
        tv_center_date.setText(TimeUtil.getCustomCurrentDate("yyyy年MM月dd日", curDayMill));
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_heart_rate;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {
        todayZero = TimeUtil.getTodayZero();
        curDayMill = todayZero;
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_heart_rate));
        setTopCenterTitle(todayZero);
        getData(todayZero);
    }

    private void getData(long time) {
        // Cleared before the request so a second arrow click cannot start an overlapping one;
        // getHeartRateDataCallback sets it back. The server gets the day as "yyyy-MM-dd" text.
        this.isClickAbleSwitch = false;
        getPresenter().getHeartRateData(TimeUtil.getCustomCurrentDate("yyyy-MM-dd", time));
    }

    @Override
    public void onClickDispatch(View v) {

    }


    /**
     * Each value is plotted at x = its index, y = the value; for example, {70, 82} give points
     * (0,70) and (1,82). The five labels and their count go to BraceletHeartRateLineView, which
     * draws onto heartChart.
     */
    private void initLineChart(float[] hearts) {
        String[] labels = new String[]{"00:00", "06:00", "12:00", "18:00", "24:00"};
        List<Entry> yearCount = new ArrayList<>();
        yearCount.clear();
        for (int i = 0; i < hearts.length; i++) {
            yearCount.add(new Entry(i, hearts[i]));
        }
        BraceletHeartRateLineView heartRateLineView = new BraceletHeartRateLineView(heartChart, this, labels, labels.length, 3);
        ArrayList<Entry> SportCount = new ArrayList<Entry>();
        SportCount.clear();
        for (int i = 0; i < hearts.length; i++) {
            SportCount.add(new Entry(i, hearts[i]));
        }
        heartRateLineView.setData(SportCount, mContext);
        heartChart.setNoDataText("no data");
    }

    @Override
    public void getHeartRateDataCallback(BHeartRateResp rateResp) {
        // Re-enabled before the null check, so navigation works again even when no data came back.
        isClickAbleSwitch = true;
        // A null response leaves the previous figures on screen and keeps the earlier curRateResp.
        if(rateResp == null) return;
        curRateResp = rateResp;

        // Example: min 60 and max 150 show "60-150" followed by the per-minute unit string.
        tv_hearate_scope.setText(rateResp.getMin_heart() + "-"+rateResp.getMax_heart() + getString(R.string.bracelet_times_minute));
        tv_hearate_average.setText(rateResp.getHeart() + getString(R.string.bracelet_times_minute));

        // Each bar takes the raw value as its progress and its label shows that value with "%";
        // for example, 35 gives a bar at 35 and the text "35%".
        pb1.setProgress(rateResp.getB_resting());
        tv_pbtext1.setText(rateResp.getB_resting() + "%");
        pb2.setProgress(rateResp.getB_decompression());
        tv_pbtext2.setText(rateResp.getB_decompression() + "%");
        pb3.setProgress(rateResp.getB_fat_burning());
        tv_pbtext3.setText(rateResp.getB_fat_burning() + "%");
        pb4.setProgress(rateResp.getB_cardiopulmonary());
        tv_pbtext4.setText(rateResp.getB_cardiopulmonary() + "%");
        pb5.setProgress(rateResp.getB_anaerobic());
        tv_pbtext5.setText(rateResp.getB_anaerobic() + "%");
        pb6.setProgress(rateResp.getB_limit());
        tv_pbtext6.setText(rateResp.getB_limit() + "%");

        // Cleared on every response, so a day with no slots shows an empty chart instead of the
        // previous day's line.
        heartChart.clear();
        if(rateResp.getTime_slots() != null && rateResp.getTime_slots().size()>0){
            // Copies each slot's heart value into an array in slot order for initLineChart.
            float[] data = new float[rateResp.getTime_slots().size()];
            for(int i=0;i<rateResp.getTime_slots().size();i++){
                data[i] = rateResp.getTime_slots().get(i).getHeart();
            }
            initLineChart(data);
        }
    }
}
