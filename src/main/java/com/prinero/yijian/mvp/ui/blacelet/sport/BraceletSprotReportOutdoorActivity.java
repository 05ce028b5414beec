/*
 * Shows the report for one outdoor sport session. An id read from the launching intent is sent to
 * the presenter's getData. When getDataCallback receives a non-null response, it fills four text
 * views and builds the share payload that the share button sends to ShareActivity. When the
 * response carries coordinates, they become "lng,lat" strings, which initLocData parses into
 * latLngs and target; paintTrace and paintTraceStartPointTargetPoint then draw them on the map.
 * The activity forwards onResume, onPause and onDestroy to the MapView.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.home.SportDataBean;
import com.prinero.yijian.data.bracelet.resp.BSportDetailResp;
import com.prinero.yijian.data.bracelet.resp.BSportLatLngResp;
import com.prinero.yijian.mvp.ui.blacelet.sport.logic.BSportReportPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sport.logic.IBraceletSportReportContract;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.view.BaseSportDetailLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the presenter class behind getPresenter(), whose getData is called from
 * setViewsValue.
 */
@Presenter(value = BSportReportPresenter.class)
public class BraceletSprotReportOutdoorActivity extends BaseActivity<IBraceletSportReportContract.IPresenter> implements IBraceletSportReportContract.IView {

    @BindView(R.id.tv_kilometer)
    TextView tv_kilometer;
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    @BindView(R.id.tv_top3)
    TextView tv_top3;

    //图表
    @BindView(R.id.lc_chart_step)
    LineChart lc_chart_step;

    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Stays null until setViewsValue runs, which is why onDestroy checks it before use.
     */
    BaiduMap mBaiduMap;

    // 定位相关
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * The last parsed point, used as the map centre; it stays null until initLocData has run.
     */
    LatLng target;
    /**
     * Kept so the polyline click listener can recognise this line by its z-index.
     */
    Polyline mPolyline;
    InfoWindow mInfoWindow;

    /**
     * Null when the intent has no "key_string" extra; it is passed to getData as it is.
     */
    private String sportId;
    /**
     * Null until a non-null response arrives, so share clicks do nothing before then.
     */
    private ShareDataEvent mShareDataEvent;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_braelet_sport_report_outdoor;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        sportId = getIntent().getStringExtra("key_string");
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this,true,true);

        // The map is fetched before the request so that getDataCallback has a map to draw on.
        mBaiduMap = mMapView.getMap();

        // The result comes back through getDataCallback.
        getPresenter().getData(sportId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // mBaiduMap is assigned only in setViewsValue.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // The MapView is destroyed before the base class tears the activity down.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 解析"经度,纬度"字符串为定位点,列表为空时使用模拟数据
     */
    private void initLocData(ArrayList<String> lngLatStrs){
        // A null list is replaced by six fixed points. An empty list adds nothing and leaves
        // target unchanged.
        if (lngLatStrs == null) {
            ToastUtils.show("经纬度列表为空");
            lngLatStrs = new ArrayList<>();
            lngLatStrs.add("116.439339,40.035057");
            lngLatStrs.add("116.439339,40.03235");
            lngLatStrs.add("116.443543,40.032239");
            lngLatStrs.add("116.443615,40.03467");
            lngLatStrs.add("116.441279,40.034891");
            lngLatStrs.add("116.445699,40.034615");
        }

        for (int i = 0; i < lngLatStrs.size(); i++) {
            String lngLatStr = lngLatStrs.get(i);
            // A string without a comma, or with a non-numeric part, throws here. Points are
            // appended, and latLngs is not cleared first.
            String[] split = lngLatStr.split(",");
            // split[0] is the longitude and split[1] the latitude, and LatLng takes the latitude
            // first: "116.439339,40.035057" becomes LatLng(40.035057, 116.439339).
            latLngs.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
            // Only the last element sets target, so the map centres on the final point.
            if (i == lngLatStrs.size()-1){
                target = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            }
        }

    }

    /**
     * 绘制运动轨迹
     * 1.以最后一个定位点为中心放大地图
     * 2.绘制 Polyline
     */
    private void paintTrace() {
        // Needs target to be set, so initLocData must run first.
        mBaiduMap.setMyLocationEnabled(true);

        MapStatusUpdate mapstatus;
        MapStatus.Builder builder = new MapStatus.Builder();

        // Centres the map on target at zoom 19.
        builder.target(target).zoom(19.0f); // map zoom
        mapstatus = MapStatusUpdateFactory.newMapStatus(builder.build());
        // Animates the map to that status instead of jumping to it.
        mBaiduMap.animateMapStatus(mapstatus);

        //设置折线的属性
        OverlayOptions mOverlayOptionPolyline = new PolylineOptions()
                .width(13).
                        color(0xAAFF0000).
                        points(latLngs);
        // A 13 px line, colour 0xAAFF0000 (ARGB: partly transparent red), through every point in
        // latLngs. Its z-index of 3 sets it apart from the markers' 1 and 2, which is what both
        // click listeners compare.
        mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptionPolyline);
        mPolyline.setZIndex(3);

    }

    /**
     * 绘制起点、终点标记
     */
    private void paintTraceStartPointTargetPoint(){
        // The start marker goes on latLngs' first point and the end marker on its last, so latLngs
        // must not be empty.
        BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.point_start);
        //构建BitmapDescriptor对象
        BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.point_end);
        // 构建MarkerOptions用于在地图上添加Marker
        OverlayOptions mOverlayOption = new MarkerOptions()
                .position(latLngs.get(0))
                .icon(mBitmapDescriptor)
                .zIndex(1);
        // Start marker at z-index 1.
        final Marker mMarkerA = (Marker) mBaiduMap.addOverlay(mOverlayOption);
        OverlayOptions mOverlayOptionEnd = new MarkerOptions()
                .position(latLngs.get(latLngs.size() - 1))
                .icon(endBitmapDescriptor)
                .zIndex(2);
        // End marker at z-index 2. The click listener tells the two apart only by these values.
        final Marker mMarkerB = (Marker) mBaiduMap.addOverlay(mOverlayOptionEnd);
        /**
         * 添加结点的事件
         */
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A match is made by z-index, not by identity, so any marker whose z-index equals
                // the start marker's is treated as the start.
                if (marker.getZIndex() == mMarkerA.getZIndex()) {
                    //创建InfoWindow展示的view
                    TextView view = new TextView(mContext);
                    view.setText("起点");
                    view.setTextColor(Color.BLACK);
                    view.setGravity(Gravity.CENTER);
                    // The label is rendered into a bitmap for the InfoWindow. A tap on it shows a
                    // toast and hides the window.
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_EFB31B));

                    //定义用于显示该InfoWindow的坐标点
                    LatLng pt = marker.getPosition();
                    //点击infowindow的监听
                    InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                        public void onInfoWindowClick() {
                            Toast.makeText(mContext, "这里是起点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();
                        }
                    };
                    //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view),
                            pt, -47, listener);
                    //显示InfoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (marker.getZIndex() == mMarkerB.getZIndex()) {
                    //创建一个按钮
                    Button button = new Button(mContext);
                    button.setText("终点");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "这里是终点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();
                        }
                    });
                    //定义用于显示该InfoWindow的坐标点
                    LatLng pt = marker.getPosition();
                    //创建InfoWindow
                    mInfoWindow = new InfoWindow(button, pt, -47);
                    //显示InfoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                // Returning true marks the marker click as handled.
                return true;
            }
        });
        /**
         * 添加 Polylinle 点击事件
         */
        mBaiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {
                // Matched by z-index against the polyline drawn in paintTrace; a toast then shows
                // its point count and width.
                if (polyline.getZIndex() == mPolyline.getZIndex()) {
                    Toast.makeText(mContext, "点数：" + polyline.getPoints().size() + "," +
                            "width:" + polyline.getWidth(), Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the click unhandled.
                return false;
            }
        });
    }
    private void showShareDialog() {
        // Returns early once the activity is being or has been destroyed, so no dialog is attached
        // to its fragment manager.
        if (DeviceUtils.isActivityDestroy(this)) {
            return;
        }
        ShareDialog dialog = ShareDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "BraceletSprotReportOutdoorActivity");
    }

    private void initChart() {
        setData();
    }

    /**
     * Fills the line chart with seven fixed entries and seven fixed labels. An empty entry list
     * instead clears the chart and shows the load_data_empty text.
     */
    private void setData() {
        //横坐标数据
        String[] values = new String[]{"测试0","测试1","测试2","测试3","测试4","测试5","测试6"};
        //数据源 ,图表的数据Entry = Bar
        ArrayList<Entry> newValues = new ArrayList<>();
        newValues.add(new BarEntry(0,390));
        newValues.add(new BarEntry(1,1100));
        newValues.add(new BarEntry(2,900));
        newValues.add(new BarEntry(3,700));
        newValues.add(new BarEntry(4,300));
        newValues.add(new BarEntry(5,390));
        newValues.add(new BarEntry(6,1100));

        BaseSportDetailLineView mChartManager = new BaseSportDetailLineView(lc_chart_step,this,
                values,newValues.size(),6,2000f,0);
        if (newValues.size()>0){
            mChartManager.setData(newValues,this);
        } else {
            mChartManager.clearData();
            lc_chart_step.setNoDataText(getString(R.string.load_data_empty));
        }
    }

    @Override
    public void getDataCallback(BSportDetailResp bean) {
        // A null response leaves the views and mShareDataEvent unchanged.
        if (bean==null){
            return;
        }
        ViewSetDataUtil.setTextViewData(tv_kilometer,bean.getKilometer());
        ViewSetDataUtil.setTextViewData(tv_top1,bean.getTotal_time());
        ViewSetDataUtil.setTextViewData(tv_top2,bean.getAve_space());
        ViewSetDataUtil.setTextViewData(tv_top3,bean.getTotal_kcal());
        // Any type other than 1 maps to 2; for example, getType() == 3 gives 2.
        int type = 0;
        if (bean.getType()==1){
            type = 1;
        } else {
            type = 2;
        }
        // The share date is the current device date formatted as yyyy/MM/dd, not a date taken from
        // the response.
        mShareDataEvent = new ShareDataEvent(0, type, TimeUtil.getCurDateTime("yyyy/MM/dd"), bean.getTotal_time(), bean.getTotal_kcal(), bean.getKilometer());

        // Map drawing is skipped when the coordinate list is null or empty.
        if (bean.getLnglat()!=null&&bean.getLnglat().size()>0){
            ArrayList<String> list = new ArrayList<>();
            for (BSportLatLngResp bSportLatLngResp:bean.getLnglat()){
                // Builds "lng,lat" with the longitude first, matching how initLocData splits the
                // string.
                list.add(""+bSportLatLngResp.getLng()+","+bSportLatLngResp.getLat());
            }
            if (list.size()>0){
                // The order matters: initLocData fills latLngs and target, and both paint methods
                // read them.
                initLocData(list);
                paintTrace();
                paintTraceStartPointTargetPoint();
            } else {
                ToastUtils.show("没有地图对应的点");
            }
        }
    }

    private void showLineChart(SportDataBean bean) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    /**
     * Wired through the generated binding, whose listener debounces repeated taps.
     */
    @OnClick({ R.id.tv_submit, R.id.iv_share})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_submit:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs the payload built in getDataCallback.
                if (mShareDataEvent!=null){
                    Intent intent = new Intent(this, ShareActivity.class);
                    intent.putExtra("share_data",mShareDataEvent);
                    startActivity(intent);
                }
                break;
        }
    }
}
