/*
 * Shows the day's step summary as total texts, a bar chart by hour and a list of step records.
 * setViewsValue prepares the list and asks the presenter for data. getTodayStepDataCallback then
 * fills the texts, switches between the list and the empty layout, hands the records to the
 * adapter, stores them in curStepList and builds the chart. The chart places each of 25 hour
 * labels against the first record whose end time starts with that hour, found through isHaveData,
 * which also raises yMaxValue while it scans. Tapping the right icon opens the step statistics
 * screen.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BTodayStepListResp;
import com.prinero.yijian.data.bracelet.resp.BTodayStepResp;
import com.prinero.yijian.mvp.ui.blacelet.stepstatistics.BraceletSetpStatisticsActivity;
import com.prinero.yijian.mvp.ui.blacelet.todaystep.logic.BTodayStepsPresenter;
import com.prinero.yijian.mvp.ui.blacelet.todaystep.logic.IBTodayStepsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环今日步数
 */
@Presenter(BTodayStepsPresenter.class)
public class BraceletTodayStepsActivity extends BaseActivity<IBTodayStepsContract.IPresenter> implements IBTodayStepsContract.IView {

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_today_steps;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void init() {
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
    }

    /**
     * These views are bound by the companion binding class when the activity is created and set
     * back to null on unbind. Each id must exist in the content layout, or binding fails.
     */
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_steps_count)
    TextView tv_steps_count;
    @BindView(R.id.tv_steps_statistics)
    TextView tv_steps_statistics;
    @BindView(R.id.tv_item_title1)
    TextView tv_item_title1;
    @BindView(R.id.tv_item_desc1)
    TextView tv_item_desc1;
    @BindView(R.id.tv_item_title2)
    TextView tv_item_title2;
    @BindView(R.id.tv_item_desc2)
    TextView tv_item_desc2;
    @BindView(R.id.tv_big_title2)
    TextView tv_big_title2;
    @BindView(R.id.bar_chart2)
    BarChart barChart;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Records from the last non-empty response. setData and isHaveData both read it, so initChart
     * must only run after it has been set.
     */
    private List<BTodayStepListResp> curStepList;
    /**
     * The largest step value seen by isHaveData. It starts at 0, only grows and is never reset
     * between scans.
     */
    private float yMaxValue;
    private BTodayStepsAdapter todayStepsAdapter;

    /**
     * Twenty-five hour labels, from 00:00 to 24:00. A label's array index becomes its bar's x
     * position, and only the text before the colon is used for matching.
     */
    final String[] labelName = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
            "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_todaystep_title));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.today_step_chart);
        // The adapter is attached here, before the request goes out, so todayStepsAdapter is ready
        // when the callback arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list does not scroll separately inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        // The list, not the empty layout, stays visible until the response says there are no
        // records.
        isShowEmptyLayout(false);
        setBottomTab1();
        getPresenter().getTodayStepData();
    }

    @OnClick({R.id.iv_right})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_right:
                ActivityUtils.launchActivity(mContext, BraceletSetpStatisticsActivity.class);
                break;
            default:
        }
    }

    /**
     * true shows the empty layout and hides the list, and false does the reverse, so exactly one
     * of the two is visible.
     */
    private void isShowEmptyLayout(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ll_empty_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setBottomTab1() {
        todayStepsAdapter = new BTodayStepsAdapter(mContext);
        recyclerView.setAdapter(todayStepsAdapter);
    }

    /**
     * Styles the chart, then sets the axes, then the data. It is called only from
     * getTodayStepDataCallback, after curStepList holds records.
     */
    private void initChart() {
        barChart.getDescription().setEnabled(false);
        barChart.setViewPortOffsets(20f, 0f, 20f, 0f);
        barChart.setBackgroundColor(Color.TRANSPARENT);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);
        setAxis();
        setData();
    }

    private void setData() {
        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> yVals1 = new ArrayList<>();
        // Builds one bar per label, for x from 0 to 24, and hours with no matching record get a
        // zero bar so positions stay aligned with labelName. For example, if the only record ends
        // at "09:40", x=9 gets that record's step count and every other x gets 0.
        for (int i = 0; i < labelName.length; i++) {
            int index = isHaveData(labelName[i]);
            if (index == -1){
                yVals1.add(new BarEntry(i, 0));
                continue;
            }
            if (curStepList.size()>index){
                float val = curStepList.get(index).getStep();
                yVals1.add(new BarEntry(i, val));
            }else {
                yVals1.add(new BarEntry(i, 0));
            }
        }

        // The label is empty because the legend is disabled further down.
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setValueTextColor(Color.RED);
        set1.setValueTextSize(15f);
        set1.setDrawValues(false);
        // The bars are translucent white, 0.1 x-units wide, with value labels turned off.
        set1.setColor(Color.parseColor("#7FFFFFFF"));
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setBarWidth(.1f);
        barChart.setData(data);

        // The legend is hidden and touch is disabled, so the chart cannot be tapped, dragged or
        // zoomed.
        Legend l = barChart.getLegend();
        l.setEnabled(false);
        barChart.setTouchEnabled(false);
    }

    private void setLegend() {
        Legend l = barChart.getLegend();
        l.setFormSize(3f);
        l.setTextSize(15f);
        l.setDrawInside(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setYOffset(55f);
        l.setXOffset(30f);
    }

    /**
     * Hides both axes along with their labels and grid lines, so only the bars are drawn. The x
     * formatter maps a bar index back to its labelName text and returns an empty string past index
     * 24.
     */
    private void setAxis() {

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12);
        xAxis.setTextSize(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (index < labelName.length) {
                    return labelName[index];
                }
                return "";
            }
        });
        xAxis.setYOffset(0f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setAxisMaximum(yMaxValue);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        YAxis leftAxis = barChart.getAxisLeft();
        // BarDataSet plots against the left axis by default, so this fixed range of 0 to 1000 sets
        // the bar scale whatever the data.
        leftAxis.setAxisMaximum(1000);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(1f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setZeroLineWidth(0f);
    }


    /**
     * A null result changes nothing. Otherwise the summary texts are filled from formatted string
     * resources before the list is checked, so they show even when there are no records.
     */
    @Override
    public void getTodayStepDataCallback(BTodayStepResp result) {
        if (result == null) {
            return;
        }
        ViewSetDataUtil.setTextViewData(tv_steps_count, "" + result.getStep());
        tv_steps_statistics.setText(getString(R.string.bracelet_exceed_precentage_users, result.getExceed()));
        tv_item_title1.setText(getString(R.string.bracelet_todaystep_item_desc1, result.getDistance()));
        tv_item_desc1.setText(getString(R.string.bracelet_todaystep_item_desc_small1, result.getGasoline()));
        tv_item_title2.setText(getString(R.string.bracelet_todaystep_item_desc2, result.getCalorie()));
        tv_item_desc2.setText(getString(R.string.bracelet_todaystep_item_desc_small2, result.getFat()));
        // A missing or empty list sets the trend count to 0, shows the empty layout and returns
        // before curStepList, the adapter or the chart are touched. Otherwise the title shows the
        // record count, so 3 records show 3.
        if (result.getList() == null || result.getList().size() == 0) {
            tv_big_title2.setText(getString(R.string.bracelet_todaystep_trends, 0));
            isShowEmptyLayout(true);
            return;
        } else {
            tv_big_title2.setText(getString(R.string.bracelet_todaystep_trends, result.getList().size()));
        }
        isShowEmptyLayout(false);
        curStepList = result.getList();
        // The adapter is created in setViewsValue, so this check only matters if the callback
        // arrives before that.
        if (todayStepsAdapter != null) {
            todayStepsAdapter.addData(result.getList());
        }

        // The chart is built last so that setData reads the curStepList just stored.
        initChart();
    }

    /**
     * 返回结束时间以该整点小时开头的记录下标，没有则返回 -1；同时更新 yMaxValue
     */
    private int isHaveData(String perLabel) {

        // Any exception during the scan, such as a null end time, is printed and treated as no
        // match, giving -1.
        try {
            // Only the hour part is compared: "07:00" splits to "07", which matches an end time
            // such as "07:45".
            String[] split = perLabel.split(":");
            for (int i = 0; i < curStepList.size(); i++) {
                BTodayStepListResp bTodayStepListResp = curStepList.get(i);
                float step = bTodayStepListResp.getStep();
                // yMaxValue is raised only for records scanned up to the first match, so records
                // after it are not looked at in this call.
                if (step>yMaxValue){
                    yMaxValue = step;
                }
                // The first record whose end time starts with the hour text wins; later matches for
                // the same hour are not charted.
                if (bTodayStepListResp.getEtime().startsWith(split[0])){
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;

    }
}
