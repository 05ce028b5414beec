/*
 * Shows heart-rate statistics for one record as two line charts. The record id arrives as the
 * "key_string" intent extra, and setViewsValue passes it to the presenter through getData. The
 * presenter answers through getHeartRateDataCallback, which splits the comma-separated heart-rate
 * string into floats for the y values. The first chart is labelled with the distance strings and
 * the second with the speed strings. Each chart is drawn only when the strings it needs are
 * present.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.heartdrun.HeartRateChartsBean;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic.BHeartChangeStaPresenter;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic.IBHeartChangeStaContract;
import com.prinero.yijian.view.BraceletHeartChangeStaLineView;
import com.prinero.yijian.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Arrays;

@Presenter(BHeartChangeStaPresenter.class)
public class BraceletHeartChangeStaActivity extends BaseActivity<IBHeartChangeStaContract.IPresenter> implements IBHeartChangeStaContract.IView {

    /**
     * Bound by ButterKnife in BraceletHeartChangeStaActivity_ViewBinding; draws heart rate against
     * the distance labels.
     */
    @BindView(R.id.lc_heart_chart1)
    LineChart heartChart1;
    /**
     * Draws the same heart-rate values against the speed labels.
     */
    @BindView(R.id.lc_heart_chart2)
    LineChart heartChart2;

    /**
     * Record id from BRHChangeListAdapter's click intent; when it is null or empty, getData sends
     * no request.
     */
    private String pId;


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_heart_change_sta;
    }

    @Override
    public void init() {
        // The extra key must match the one BRHChangeListAdapter puts into the intent; with no
        // extra, pId is null.
        pId = getIntent().getStringExtra("key_string");
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {

    }

    @Override
    public void initView() {
        // Marker for the first chart, created with a beats-per-minute unit string.
        MyMarkerView mv = new MyMarkerView(mContext,"次/分钟");
        mv.setChartView(heartChart1);
        heartChart1.setMarker(mv);

        MyMarkerView mv2 = new MyMarkerView(mContext);
        mv2.setChartView(heartChart2);
        heartChart2.setMarker(mv);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, R.string.bracelet_heart_change_statistics);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends a request only when a presenter is attached and an id was received; otherwise the
        // charts stay empty.
        if (getPresenter() != null && !TextUtils.isEmpty(pId)) {
            getPresenter().getHeartRateData(pId);
        }
    }

    /**
     * 心率图表
     *
     * @param heartRateyData
     */
    private void initLineChart1(float[] heartRateyData,String[] distanceData) {
        // The x value of each entry is its array index, so "72,80" becomes the points (0,72) and
        // (1,80).
        ArrayList<Entry> heart = new ArrayList<>();
        heart.clear();
        for (int i = 0; i < heartRateyData.length; i++) {
            heart.add(new Entry(i, heartRateyData[i]));
        }

        // Hands the entries and the distance strings to the line view helper, which draws into
        // heartChart1 with the given colour pair.
        BraceletHeartChangeStaLineView lv = new BraceletHeartChangeStaLineView(heartChart1, this, distanceData, 8, 5, 50);
        lv.setData(heart, mContext, R.color.red_F15887, R.color.red_FE9B86);
    }

    /**
     * 配速图表
     */
    private void initLineChart2(float[] heartRateyData, final String[] time) {
        ArrayList<Entry> heart = new ArrayList<>();
        heart.clear();
        for (int i = 0; i < heartRateyData.length; i++) {
            heart.add(new Entry(i, heartRateyData[i]));
        }

        // Uses the same helper and settings as the first chart, but with the speed strings and
        // heartChart2.
        BraceletHeartChangeStaLineView lv = new BraceletHeartChangeStaLineView(heartChart2, this, time, 8, 5, 50);
        lv.setData(heart, mContext, R.color.red_F15887, R.color.red_FE9B86);
    }

    /**
     * 获取数据回调
     *
     * @param result
     */
    @Override
    public void getHeartRateDataCallback(HeartRateChartsBean result) {

    	// A null result leaves both charts as they were.
    	if(result == null){
    		return;
    	}
    	
    	
        //加载心率图标
        if(!TextUtils.isEmpty(result.getHeartrate_datas())){
        	
	    	String heartrate_data = result.getHeartrate_datas();
	    	String distance_data = result.getDistance_data();
	    	
	    	// For "72,80,95", ha holds three strings and ta starts as three empty labels, so the
	    	// chart still gets one label per point when no distance data is sent.
	    	String[] ha = heartrate_data.split(",");
	    	String[] ta = new String[ha.length];
	    	Arrays.fill(ta, "");
	    	if (distance_data != null) {
	    		// Non-null distance data replaces the empty labels, one label per comma-separated
	    		// value.
	    		ta = distance_data.split(",");
	    	}
	    	
            float[] hArrayData = new float[ha.length];
            for (int i = 0; i < hArrayData.length; i++) {
            	// Float.parseFloat throws NumberFormatException on a non-numeric entry, so every
            	// heart-rate value must be a plain number.
            	hArrayData[i] = Float.parseFloat(ha[i]);
            }
            initLineChart1(hArrayData, ta);

        }

        
        //加载配速图表
        if(!TextUtils.isEmpty(result.getSpeed_data()) && !TextUtils.isEmpty(result.getHeartrate_datas())){
        	
        	String heartrate_data = result.getHeartrate_datas();
	    	String distance_data = result.getSpeed_data();
	    	
	    	String[] ha = heartrate_data.split(",");
	    	String[] ta = distance_data.split(",");
	    	
            float[] hArrayData = new float[ha.length];
            for (int i = 0; i < hArrayData.length; i++) {
            	hArrayData[i] = Float.parseFloat(ha[i]);
            }
            initLineChart2(hArrayData, ta);

        }



    }


    /**
     * 数据整理
     *
     * @param result 数据
     * @return 整理后的数据
     */
    private ArrayList<String> processData(String[] result) {
        ArrayList<String> list = new ArrayList<>();

        if (result.length > 8) {
            int group = result.length / 8;

            for (int i = 0; i < result.length; i = i + group) {
                if (list.size() < 8) {
                    list.add(result[i]);
                }
            }
        } else if (result.length == 8) {
            for (int i = 0; i < result.length; i++) {
                list.add(result[i]);
            }
        } else if (result.length < 8 && result.length > 0) {

            for (int i = 0; i < 8; i++) {
                if (i < result.length) {
                    list.add(result[i]);
                } else {
                    list.add(result[result.length - 1]);
                }
            }
        }
        return list;
    }


}
