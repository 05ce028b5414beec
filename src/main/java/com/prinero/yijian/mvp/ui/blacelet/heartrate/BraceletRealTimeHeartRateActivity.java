/*
 * Shows a live heart-rate reading, a pulsing ripple and a line chart of past readings that grows
 * by one point every five seconds. setViewsValue loads the saved readings and, only when a
 * bracelet address is stored, asks the bracelet to measure, starts the timer and draws the chart.
 * Event 2112 updates currentRate. Each timer tick appends that rate to saveOutBean, saves it
 * through BraceletSPUtils and redraws through refreshLineChartData. onStop stops the ripple and
 * the timer, and onResume restarts both.
 */
package com.prinero.yijian.mvp.ui.blacelet.heartrate;

import android.graphics.Paint;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateBean;
import com.prinero.yijian.data.bracelet.resp.BRealTimeHeartRateOutBean;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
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
 * description: 心率实时变化页面
 */
public class BraceletRealTimeHeartRateActivity extends BaseActivity {

    @BindView(R.id.tv_bracelet_title)
    TextView tv_bracelet_title;

    @BindView(R.id.tv_realtime_heart)
    TextView tv_realtime_heart;

    @BindView(R.id.wave_view)
    WaveView mWaveView;

    @BindView(R.id.lc_realtime_hrate_chart1)
    LineChart heartChart1;

    /**
     * Reading history shared by the timer ticks and the chart; it is null until setViewsValue
     * loads it, and refreshLineChartData seeds it when nothing was saved.
     */
    private BRealTimeHeartRateOutBean saveOutBean;

    /**
     * 当前心率
     */
    private int currentRate;

    /**
     * 5秒刷新数据的对象
     */
    private Timer timer;

    /**
     * 计时器在onStop中被停止，需要在onResume中重新启动
     */
    private boolean timerPaused;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_realtime_heart_rate;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        // The marker labels a tapped point with the per-minute unit string, and setChartView lets
        // it keep itself inside the chart bounds.
        MyMarkerView mv = new MyMarkerView(mContext, getString(R.string.bracelet_times_minute));
        mv.setChartView(heartChart1); // For bounds control
        heartChart1.setMarker(mv); // Set the marker to the chart



    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);

        tv_bracelet_title.setText(getString(R.string.bracelet_heart_change_real_time));

        //取出保存的心率数据
        saveOutBean = BraceletSPUtils.getHeartRateList();

        //开始心率检测
        String oldAddress = BraceletSPUtils.getBraceletBlueAddress();
        // Without a stored address nothing is measured, no timer starts and the chart is not
        // drawn.
        if (TextUtils.isEmpty(oldAddress)) {
            ToastUtils.show("手环未连接");
        } else {
            BraceletSDKHelper.getInstance().measuringHeartRate();

            startTimer();

            refreshLineChartData();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshLineChartData() {

        //没数据的时候默认刷15个点
        if (saveOutBean == null) {
            saveOutBean = new BRealTimeHeartRateOutBean();
            ArrayList<BRealTimeHeartRateBean> dataList = new ArrayList<>();
            long timeMillis = System.currentTimeMillis();
            // Seeds 15 identical points that all share the current timestamp and HH:mm label; with
            // no reading yet (currentRate 0), each rate is 60.
            for (int i = 14; i >= 0; i--) {
                int rate = currentRate;
                if(rate <=0){
                    rate = 60;
                }
                dataList.add(new BRealTimeHeartRateBean(timeMillis / 1000, rate, DateUtil.getFormateDate3(timeMillis, "HH:mm")));
            }
            saveOutBean.setHeartRateBeans(dataList);
            BraceletSPUtils.saveHeartRateList(saveOutBean);
        }

        ArrayList<BRealTimeHeartRateBean> heartRateBeans = saveOutBean.getHeartRateBeans();

        ArrayList<BRealTimeHeartRateBean> dataList = new ArrayList<>();
        String[] xScaleValue = new String[heartRateBeans.size()];
        float[] yValue = new float[heartRateBeans.size()];

        // Together with the reverse below, this yields dataList in the same order as the stored
        // list, so labels and values follow the stored order.
        for (int i = heartRateBeans.size() - 1; i >= 0; i--) {
            //  心率数据
            BRealTimeHeartRateBean heartRateBean = heartRateBeans.get(i);
            dataList.add(heartRateBean);
        }

        Collections.reverse(dataList);

        for (int i = 0; i < dataList.size(); i++) {
            xScaleValue[i] = dataList.get(i).getxValue();
            yValue[i] = dataList.get(i).getRate();
        }


        ArrayList<Entry> entries = new ArrayList<Entry>();
        entries.clear();

        for (int i = 0; i < yValue.length; i++) {
            // x is the index, so entry i lines up with label xScaleValue[i]; for 16 stored
            // readings x runs from 0 to 15.
            entries.add(new Entry(i, yValue[i]));//构造一个Entry对象，其x坐标为i,y坐标为yValue[i]
        }
        // A new chart helper is built on each refresh, and its old data is cleared before the full
        // series is set again in red.
        BraceletHeartChangeStaLineView staLineFunc = new BraceletHeartChangeStaLineView(heartChart1, this, xScaleValue,
                SCALE_HORIZONTAL, SCALE_VERTICAL, 50f);
        staLineFunc.clearData();
        staLineFunc.setData(entries, mContext, R.color.red_F15887, R.color.red_FE9B86);

    }

    /**
     * Passed to the chart helper's constructor, with SCALE_HORIZONTAL before SCALE_VERTICAL.
     */
    private static int SCALE_VERTICAL = 5;
    private static int SCALE_HORIZONTAL = 8;

    private void getData(long timeMillis) {
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        // 2112: 手环实时心率
        if (event.cmd == 2112) {
            // Casting the event's Object data to int unboxes an Integer, and any other type throws
            // ClassCastException. The value is shown at once but is plotted only on the next timer
            // tick.
            currentRate = (int) event.data;
            ViewSetDataUtil.setTextViewData(tv_realtime_heart, currentRate + "");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        startRipper();
        if (timerPaused) {
            timerPaused = false;
            startTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRipper();
        // The ripple and, if it was running, the timer both come back on resume.
        if (timer != null) {
            // Set only when a timer existed, so a screen that never started one, because no
            // address was stored, does not begin polling on resume.
            timerPaused = true;
        }
        stopTimer();
    }

    /**
     * 启动心跳波纹效果
     */
    private void startRipper() {
        // Returning early keeps repeated onResume calls from reconfiguring and restarting a ripple
        // that is already running.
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

    /**
     * 停止心跳波纹效果
     */
    private void stopRipper() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaveView.isRunning()) {
                    mWaveView.stop();
                }
            }
        });
    }

    /**
     * 启动五秒轮询的Timer
     */
    private void startTimer() {
        timer = new Timer();
        // The TimerTask runs on the Timer's own thread, first after 100 ms and then every 5000 ms,
        // so the chart work is posted to the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick stores seconds since the epoch and an HH:mm label; a rate
                            // of 0 or below, as before the first 2112 event, is plotted as 60.
                            long timeMillis = System.currentTimeMillis();
                            //添加新的点
                            BRealTimeHeartRateBean dataBean = new BRealTimeHeartRateBean(timeMillis / 1000, currentRate<=0?60:currentRate, DateUtil.getFormateDate3(timeMillis, "HH:mm"));
                            saveOutBean.addData(dataBean);
                            BraceletSPUtils.saveHeartRateList(saveOutBean);
                            refreshLineChartData();

                        }
                    });


                } catch (Exception e) {
                    // This catch covers only posting the Runnable; the code inside it runs later
                    // on the UI thread, outside this try.
                    e.printStackTrace();
                }
            }


        }, 100, 5000);//每间隔5秒刷新数据
    }

    private void stopTimer() {
        if (timer != null) {
            // Cancelling stops later ticks, and nulling lets onStop tell whether a timer is
            // running.
            timer.cancel();
            timer = null;
        }
    }
}
