/*
 * Shows a live heart-rate screen: a pulsing WaveView, the latest rate as text, and a line chart of
 * rate samples kept through BraceletSPUtils. Rates come as EventBus events from
 * HuaWeiBraceletMainActivity, and they are accepted only after the KEY_HUAWEI_SHOUHUAN_XINLV_GET
 * flag arrives as true. A Timer samples currentRate every 5 s, appends the sample to saveOutBean,
 * saves it and redraws the chart. onStop cancels the timer and the wave, and onResume starts them
 * again.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.activity;

import android.graphics.Paint;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateBean;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateOutBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.view.BraceletHeartChangeStaLineView;
import com.prinero.yijian.view.MyMarkerView;
import com.prinero.yijian.widget.WaveView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 实时心率
 */
public class HuaWeiBraceletRealTimeHeartRateActivity extends BaseActivity {
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;
    @BindView(R.id.tv_realtime_heart)
    TextView tv_realtime_heart;
    @BindView(R.id.lc_realtime_hrate_chart1)
    LineChart heartChart1;
    /**
     * saveOutBean is loaded from storage in setViewsValue and may be null there.
     * refreshLineChartData replaces null with placeholder samples.
     */
    private BRealTimeHeartRateOutBean saveOutBean;
    /**
     * currentRate starts at 0, so samples taken before the first accepted rate event record 0.
     */
    private int currentRate;
    private Timer timer;
    /**
     * isShouHuan is set only by the KEY_HUAWEI_SHOUHUAN_XINLV_GET event, and rate events are
     * ignored while it is false.
     */
    private boolean isShouHuan = false;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_realtime_heart_rate;
    }

    @Override
    public void initView() {
        MyMarkerView mv = new MyMarkerView(mContext, getString(R.string.bracelet_times_minute));
        mv.setChartView(heartChart1);
        heartChart1.setMarker(mv);
    }

    @Override
    public void init() {
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(HuaWeiBraceletRealTimeHeartRateActivity.this, false, true);
        tv_bracelet_title.setText(getString(R.string.bracelet_heart_change_real_time));
        saveOutBean = BraceletSPUtils.getHeartRateListHuaWei();
        // The timer starts here, so the timer == null check in the first onResume does not start a
        // second one.
        startTimer();
        refreshLineChartData();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View view) {
    }

    private void refreshLineChartData() {
        // With no stored history, 15 placeholder samples are made (i runs from 14 down to 0). All
        // carry the current second, currentRate and the same HH:mm label, and they are saved at
        // once so the chart has points to draw.
        if (saveOutBean == null) {
            saveOutBean = new BRealTimeHeartRateOutBean();
            ArrayList<BRealTimeHeartRateBean> beanList = new ArrayList<>();
            long currTime = System.currentTimeMillis();
            for (int i = 14; i >= 0; i--) {
                beanList.add(new BRealTimeHeartRateBean(currTime / 1000, currentRate, DateUtil.getFormateDate3(currTime, "HH:mm")));
            }
            saveOutBean.setHeartRateBeans(beanList);
            BraceletSPUtils.saveHeartRateListHuaWei(saveOutBean);
        }
        ArrayList<BRealTimeHeartRateBean> heartRateBeans = saveOutBean.getHeartRateBeans();
        ArrayList<BRealTimeHeartRateBean> heartRateBeans1 = new ArrayList<>();
        String[] xValues = new String[heartRateBeans.size()];
        float[] yValues = new float[heartRateBeans.size()];
        // Copying in reverse and then reversing gives back the stored order, so xValues and
        // yValues follow heartRateBeans index by index. For example, stored rates [70, 72] become
        // the points (0,70) and (1,72).
        for (int i = heartRateBeans.size() - 1; i >= 0; i--) {
            heartRateBeans1.add(heartRateBeans.get(i));
        }
        Collections.reverse(heartRateBeans1);
        for (int i = 0; i < heartRateBeans1.size(); i++) {
            xValues[i] = heartRateBeans1.get(i).getxValue();
            yValues[i] = heartRateBeans1.get(i).getRate();
        }
        //设置拆线（第一条线）的数值
        ArrayList<Entry> uvValues = new ArrayList<>();//里面穿的是点对象Entry
        uvValues.clear();
        for (int i = 0; i < yValues.length; i++)
            uvValues.add(new Entry(i, yValues[i]));
        // A new line view is built on every refresh over the same heartChart1. clearData drops the
        // previous points before setData draws the new series.
        BraceletHeartChangeStaLineView lineView = new BraceletHeartChangeStaLineView(heartChart1, this, xValues, 8, 5, 50f);
        lineView.clearData();
        lineView.setData(uvValues, mContext, R.color.red_F15887, R.color.red_FE9B86);
        Log.e("tag", "ddddddddddd   ");
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET:
                // The cast expects a Boolean payload, as the main activity posts with this key.
                isShouHuan = ((boolean) events.data);
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE:
                if (isShouHuan) {
                    // Only the text updates at once. The chart picks up currentRate at the next
                    // timer tick, so it can lag by up to 5 s.
                    currentRate = (int) events.data;
                    ViewSetDataUtil.setTextViewData(tv_realtime_heart, currentRate + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startRipper();
        // This restarts the timer only after onStop has cancelled it and cleared the reference.
        if (timer == null) {
            startTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRipper();
        stopTimer();
    }

    private void startRipper() {
        // An animation that is already running is left alone, so repeated resumes don't restart
        // it.
        if (mWaveView.isRunning()) {
            return;
        }
        mWaveView.setVisibility(View.VISIBLE);
        mWaveView.setDuration(10000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setStrokeWidth(3);
        mWaveView.setMaxRadiusRate(1.5f);
        mWaveView.setSpeed(2000);
        mWaveView.setColor(ResHelper.getInstance().getColor(R.color.color_FF837F));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();
    }

    private void stopRipper() {
        // runOnUiThread runs the check immediately when called on the UI thread, as from onStop,
        // and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaveView.isRunning()) {
                    mWaveView.stop();
                }
            }
        });
    }

    private void startTimer() {
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so the sampling is posted to the UI thread,
        // where saveOutBean and the chart are used. The first tick comes after 100 ms, then one
        // every 5 * 1000 = 5000 ms at a fixed rate.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BRealTimeHeartRateBean bean;
                            long currTime = System.currentTimeMillis();
                            bean = new BRealTimeHeartRateBean(currTime / 1000, currentRate, DateUtil.getFormateDate3(currTime, "HH:mm"));
                            // Each tick appends a sample, saves the whole list and rebuilds the
                            // chart from it.
                            saveOutBean.addData1(bean);
                            BraceletSPUtils.saveHeartRateListHuaWei(saveOutBean);
                            refreshLineChartData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100, 5 * 1000);
    }

    private void stopTimer() {
        // Cancel stops future ticks; the Timer reference is cleared.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void getData(long timeStape) {
    }
}
