/*
 * Shows a live workout map: setViewsValue takes the Baidu map from the bound MapView and registers
 * the time, distance, speed, calorie and test text views and the map with BUtils, which fills
 * them. It then centres the map on the last entry of BUtils.POINTS and marks it. onResume, onPause
 * and onDestroy pass the Activity lifecycle on to the MapView. On destroy, the map and the time
 * and data views registered with BUtils are cleared again.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;

public class BraceletRealTimeMActivity extends BaseActivity {
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_kilometer)
    TextView tv_kilometer;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_test_dis)
    TextView tv_test_dis;
    BaiduMap mBaiduMap;

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_real_time_map;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, false);
        // showCurPosition and onDestroy both read mBaiduMap, so it is taken from the MapView
        // before BUtils or the marker code use it.
        mBaiduMap = mMapView.getMap();
        BUtils.setRealTimeTest(tv_test_dis);
        BUtils.setRealTimeViewTime(tv_time);
        BUtils.setRealTimeViewData(tv_kilometer, tv_speed, tv_cal);
        // BUtils receives the map together with the context, so it can draw on this screen's map
        // while the screen is open.
        BUtils.getInstance().setmBaiduMap(mBaiduMap, mContext);
        showCurPosition();
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    /**
     * The close icon is the only view bound here; tapping it simply ends the screen.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;
        }

    }

    private void showCurPosition() {
        // With no recorded points the map stays at its default view and no marker is added.
        if (BUtils.POINTS == null || BUtils.POINTS.size() <= 0) {
            return;
        }
        // The last entry of POINTS is used; with three points that is index 2.
        LatLng latLng = BUtils.POINTS.get(BUtils.POINTS.size() - 1);
        MapStatus.Builder mapStatus = new MapStatus.Builder();
        // The camera moves with an animation to that point at zoom level 19.
        mapStatus.target(latLng).zoom(19);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus.build()));
        // The marker uses the home location drawable and sits at z-index 1 over the map.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_home_location);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .zIndex(1);
        //在地图上添加Marker，并显示
        Marker mBaiMarker = (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * The MapView is told about resume and pause so its drawing follows the screen's visibility.
     */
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
        // The map handed to BUtils is released and destroyed with this screen.
        BUtils.getInstance().setmBaiduMap(null, null);
        if (mBaiduMap != null) {
            // Location display is switched off before the MapView itself is destroyed.
            mBaiduMap.setMyLocationEnabled(false);
        }
        mMapView.onDestroy();
        super.onDestroy();
        // These views are cleared in BUtils so it stops writing to this screen's text views once
        // the screen is gone.
        BUtils.setRealTimeViewTime(null);
        BUtils.setRealTimeViewData(null, null, null);
    }
}
