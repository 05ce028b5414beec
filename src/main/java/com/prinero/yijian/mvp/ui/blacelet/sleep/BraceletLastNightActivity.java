/*
 * Shows one night's sleep summary for a chosen day. `init` sets the day to today's midnight and
 * `setViewsValue` shows its title and requests its data. The presenter gets the day as a
 * "yyyy-MM-dd" string and answers through `getLastSleepDataCallback`, which fills the durations,
 * the proportional bars, the comparison texts and the chart. The left and right arrows move
 * `curDayMill` one day at a time, and `isClickAbleSwitch` ignores further date changes while a
 * request is pending. The right toolbar icon opens `SleepStatisticsActivity`.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BLastSleepResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.sleep.logic.BraceletLastNightPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sleep.logic.IBraceletLastNightContract;
import com.prinero.yijian.mvp.ui.blacelet.sleep.view.SleepChartLineView;
import com.prinero.yijian.util.TimeUtil;

@Presenter(BraceletLastNightPresenter.class)
public class BraceletLastNightActivity extends BaseActivity<IBraceletLastNightContract.IPresenter> implements IBraceletLastNightContract.IView {
    @BindView(R.id.chartView)
    SleepChartLineView chartView;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.tv_steps_statistics)
    TextView tv_steps_statistics;

    @BindView(R.id.tv_item_sta)
    TextView tv_item_sta;
    @BindView(R.id.tv_sleep_deep)
    TextView tv_sleep_deep;
    @BindView(R.id.tv_sleep_shallow)
    TextView tv_sleep_shallow;
    @BindView(R.id.tv_sleep_wake)
    TextView tv_sleep_wake;

    @BindView(R.id.tv_weight1)
    TextView tv_weight1;

    @BindView(R.id.tv_weight2)
    TextView tv_weight2;


    @BindView(R.id.tv_weight3)
    TextView tv_weight3;


    @BindView(R.id.tv_sleep_deep_bo)
    TextView tv_sleep_deep_bo;
    @BindView(R.id.tv_sleep_shallow_bo)
    TextView tv_sleep_shallow_bo;

    @BindView(R.id.tv_sleep_item1)
    TextView tv_sleep_item1;
    @BindView(R.id.tv_sleep_item2)
    TextView tv_sleep_item2;
    @BindView(R.id.tv_sleep_item3)
    TextView tv_sleep_item3;
    @BindView(R.id.tv_sleep_item4)
    TextView tv_sleep_item4;
    @BindView(R.id.tv_center_date)
    TextView tv_center_date;


    /**
     * One day in milliseconds (86,400,000), added or subtracted per arrow click.
     */
    private long time24Mill = 24 * 60 * 60 * 1000;
    /**
     * Midnight of today, set once in `init`; it is the upper limit for `nextDayData`.
     */
    private long todayZero;
    /**
     * Day currently shown, always a whole number of days away from `todayZero`.
     */
    private long curDayMill;
    //设置avoid reclick
    private boolean isClickAbleSwitch = true;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_sleep_last_night;
    }

    @OnClick({R.id.iv_right, R.id.iv_date_left, R.id.iv_date_right})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.iv_date_left://向前一天
                preDayData();
                break;
            case R.id.iv_date_right://向后一天
                nextDayData();
                break;
            case R.id.iv_right:
                //bracelet_sleep_statistics
                ActivityUtils.launchActivity(mContext, SleepStatisticsActivity.class);
                break;
        }

    }

    @Override
    public void initView() {

    }

    /**
     * Steps forward only while the shown day is before today, so today is the latest reachable
     * day. For example, with `curDayMill` = `todayZero` − 24h one click moves to `todayZero`, and
     * the next click does nothing.
     */
    private void nextDayData() {
        if (isClickAbleSwitch)
            if (curDayMill < todayZero) {//判定小于今天0点，就可以点下一个
                curDayMill += time24Mill;
                setTopCenterTitle(curDayMill);
                getData(curDayMill);
            }
    }

    /**
     * There is no lower limit here, so repeated clicks keep moving into the past one day at a
     * time.
     */
    private void preDayData() {
        if (isClickAbleSwitch) {
            curDayMill -= time24Mill;
            setTopCenterTitle(curDayMill);
            getData(curDayMill);
        }

    }

    /**
     * The flag is cleared before the request and set back only in `getLastSleepDataCallback`, so
     * the date arrows stay ignored until that callback runs.
     */
    private void getData(long dayMill) {
        isClickAbleSwitch = false;

        getPresenter().getLastSleepData(TimeUtil.getCustomCurrentDate("yyyy-MM-dd", dayMill));
    }

    private void setTopCenterTitle(long dayMill) {
        // The title uses a Chinese year-month-day pattern, while `getData` sends "yyyy-MM-dd" to
        // the presenter for the same millisecond value.
        tv_center_date.setText(TimeUtil.getCustomCurrentDate("yyyy年MM月dd日", dayMill));

    }

    @Override
    public void initListener() {
    }

    @Override
    public void init() {
        // `setViewsValue` reads `todayZero` for the first title and request, so it needs this
        // value in place first.
        todayZero = TimeUtil.getTodayZero();
        curDayMill = todayZero;


    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_sleep_last));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.today_step_chart);
        setTopCenterTitle(todayZero);
        getData(todayZero);

    }

    private void initChart() {
    }

    /**
     * Replaces the layout params with new `LinearLayout` params that keep only the old width and
     * height and set the weight. Other fields of the old params are not carried over.
     */
    private void setTvWeight(TextView textView, float percentage) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        //父類型是LinearLayout，子类型是TextView，根据父类型写
        textView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, percentage));
    }


    @Override
    public void getLastSleepDataCallback(BLastSleepResp data) {
        // Re-enabled before the null check, so even a null response unlocks the date arrows.
        isClickAbleSwitch = true;

        if(data==null)return;

        tv_steps_statistics.setText(getString(R.string.bracelet_exceed_precentage_users, data.getExceed()));
        ViewSetDataUtil.setTextViewData(tv_item_sta, BUtils.getHourMinute(data.getTotal()));

        ViewSetDataUtil.setTextViewData(tv_sleep_deep, BUtils.getHourMinute(data.getDeep()));
        ViewSetDataUtil.setTextViewData(tv_sleep_shallow, BUtils.getHourMinute(data.getLight()));
        ViewSetDataUtil.setTextViewData(tv_sleep_wake, BUtils.getHourMinute(data.getAwake()));
        // The three bar weights are each part's share of the total in percent, never below 1. For
        // example, deep 120, light 300 and awake 60 with total 480 give weights 25, 62 or 63
        // depending on rounding, and 12.
        setTvWeight(tv_weight1, getPrecentage(data, data.getDeep()));
        setTvWeight(tv_weight2, getPrecentage(data, data.getLight()));
        setTvWeight(tv_weight3, getPrecentage(data, data.getAwake()));

        tv_sleep_deep_bo.setText("深睡" + data.getDeep_sleep_proportion());
        tv_sleep_shallow_bo.setText("浅睡" + data.getLight_sleep_proportion());

        // Without a contrast block, the four comparison texts keep whatever the previous day set.
        if (data.getContrast() != null) {
            ViewSetDataUtil.setTextViewData(tv_sleep_item1, data.getContrast().getFall_asleep());
            ViewSetDataUtil.setTextViewData(tv_sleep_item2, data.getContrast().getEarly_rising());
            ViewSetDataUtil.setTextViewData(tv_sleep_item3, data.getContrast().getTotal_sleep());
            ViewSetDataUtil.setTextViewData(tv_sleep_item4, data.getContrast().getDeep_sleep());
        }

        // An empty or missing slot list clears the chart, so the previous day's curve is not left
        // on screen.
        if (data.getTime_slots() != null && data.getTime_slots().size() > 0) {
            chartView.setData(data.getTime_slots());
        } else {
            chartView.clearDrawData();
        }


    }

    /**
     * Returns a layout weight that is never below 1. A zero or negative part, a result rounded
     * to 0, or any exception from the division all give 1.
     */
    private int getPrecentage(BLastSleepResp data, double top) {
        if (top <= 0) return 1;
        try {
            // The part times 100 is divided by the total to 0 decimal places. For example, 120
            // deep out of 480 total gives 12000 / 480 = 25.
            int precentage = (int) ArithUtil.div(top * 100, data.getTotal(), 0);
            return precentage <= 0 ? 1 : precentage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    @Override
    public void onClickDispatch(View view) {

    }
}
