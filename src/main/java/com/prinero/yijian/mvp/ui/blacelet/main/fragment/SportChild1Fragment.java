/*
 * Shows a map for one sport type, follows the device position with the Baidu location client, and
 * starts an outdoor sport session. setViewsValue builds the map and the location client, then
 * calls refreshData, which shows bracelet status and weather and starts the client for a single
 * recentering fix. After onStartPos, the listener records accepted fixes into both the local
 * points list and BUtils.POINTS. The go button checks binding, network, GPS and a valid fix,
 * claims the shared SportBraceletFragment.curSportType, opens the run screen and starts a
 * one-second timer that advances BUtils.sportTime. Event-bus commands stop tracking, refresh the
 * header or stop the timer.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.ToastCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.NetworkUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.add.BraceletAddActivity;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.PositionUtil;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.ISportBrFragmentContract;
import com.prinero.yijian.mvp.ui.blacelet.main.presenter.SportBrPresenter;
import com.prinero.yijian.mvp.ui.blacelet.sport.BraceletStartRunOutdoorActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.GlideTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

@Presenter(SportBrPresenter.class)
public class SportChild1Fragment extends BaseFragment<ISportBrFragmentContract.IPresenter> implements ISportBrFragmentContract.IView {

    @BindView(R.id.tv_bracelet_status)
    TextView tv_bracelet_status;
    @BindView(R.id.weather_img)
    ImageView ivWeatherIcon;
    @BindView(R.id.weather_Temperature)
    TextView tvWeatherTemperature;

    private int typePos;
    private boolean isRefreshPosition;
    private Timer timer;

    /**
     * The status label opens the bracelet-add screen only when no bracelet is connected. The go
     * button runs its checks in order and stops at the first one that fails. A session starts only
     * when no sport is active (curSportType 0) or the active one is this tab's typePos. onStartPos
     * runs before the run screen opens, so the client is running and curSportType is already set
     * when the data reset and the timer start.
     */
    @OnClick({R.id.tv_go, R.id.tv_bracelet_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bracelet_status:
                if (!BraceletSPUtils.getBlueState()) {
                    ActivityUtils.launchActivity(mContext, BraceletAddActivity.class);
                }
                break;
            case R.id.tv_go:
                if (!BraceletSPUtils.getBlueState()) {
                    ToastCompat.show(mContext, "请绑定手环", Toast.LENGTH_SHORT);
                    ActivityUtils.launchActivity(mContext, BraceletAddActivity.class);
                } else if (!NetworkUtils.isNetworkActive(mContext)) {
                    ToastCompat.show(mContext, "请打开网络连接", Toast.LENGTH_SHORT);
                } else if (!AppUtil.isOPenGPS(mContext)) {
                    ToastCompat.show(mContext, "请打开定位", Toast.LENGTH_SHORT);
                } else if (!BUtils.isPositionEffective) {
                    ToastCompat.show(mContext, "地图定位失败，请退出后再重试", Toast.LENGTH_SHORT);
                } else if (SportBraceletFragment.curSportType == 0 || SportBraceletFragment.curSportType == typePos) {
                    onStartPos();
                    Intent intent = new Intent(mContext, BraceletStartRunOutdoorActivity.class);
                    intent.putExtra("key_int", typePos);
                    ActivityUtils.launchActivity(mContext, intent);
                    BUtils.resetSportData();
                    startTimer();
                } else {
                    // another sport type is still running
                    if (SportBraceletFragment.curSportType == 1) {
                        ToastUtils.show("当前正在进行室外跑，请结束后再开始运动");
                    }
                    if (SportBraceletFragment.curSportType == 2) {
                        ToastUtils.show("当前正在进行室外骑行，请结束后再开始运动");
                    }
                }
                break;
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_bracelet_sport_child1;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        setRegisterEvent(true);
        // The arguments must be non-null here. The same key_int key carries the type on to the run
        // screen.
        typePos = getArguments().getInt("key_int");
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Returns a new, empty list on every call.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        return list;
    }

    @Override
    public void setViewsValue() {
        // The map must be fetched before alwaysUpdatePosition, which uses mBaiduMap right away.
        // isFirstLoc is armed, but the refresh branch in the listener takes the next fix first, so
        // the flag stays set until a session consumes it.
        mBaiduMap = mMapView.getMap();
        isFirstLoc = true;
        alwaysUpdatePosition();
    }

    /**
     * The header comes from the values stored in BraceletSPUtils. When both the client and the map
     * exist, the client is started for one fix; isRefreshPosition tells the listener to stop it
     * again after recentering. Any exception here is printed and swallowed.
     */
    public void refreshData() {
        try {
            tv_bracelet_status.setText(BraceletSPUtils.getBlueState() ? "已连接手环" : "未连接手环");
            GlideTools.load(mContext, BraceletSPUtils.getWeatherIcon(), ivWeatherIcon);
            tvWeatherTemperature.setText(BraceletSPUtils.getWeatherTemperature());
            if (mLocClient != null && mBaiduMap != null) {
                mLocClient.start();
                isRefreshPosition = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the time after relaseResource has set mMapView to null.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Receives a fix every 3000 ms while the client runs, as set in alwaysUpdatePosition. It
     * handles three cases, checked in order: a pending one-shot refresh, the first fix of a
     * session, or a regular tracking fix.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null)
                return;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // a coordinate of 4.9E-324 means there is no valid fix
            if (String.valueOf(latitude).contains("4.9E") || String.valueOf(longitude).contains("4.9E")) {
                BUtils.isPositionEffective = false;
                return;
            }
            // This shared flag is what the go button checks before it allows a session to start.
            BUtils.isPositionEffective = true;

            // The refresh branch stops the client so that the one-shot fix doesn't keep tracking.
            // It records no point and leaves `last` unchanged.
            if (isRefreshPosition) {
                mLocClient.stop();
                isRefreshPosition = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                locateAndZoom(location, latLng);
                return;
            }

            // The first fix after onStartPos starts the route and becomes the reference point
            // `last` for the distance checks below.
            if (isFirstLoc) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                isFirstLoc = false;
                points.add(latLng);
                BUtils.POINTS.add(latLng);
                last = latLng;
                locateAndZoom(location, latLng);
                return;
            }

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // With the range check below, a step of 5.9 is dropped and one of 30 is kept. `last`
            // moves on accepted points and on jumps over 50, so each step is measured from the
            // last accepted or jumped-to point.
            double point2Dis = PositionUtil.getDistance(last.longitude, last.latitude, latLng.longitude, latLng.latitude, 1, 2);
            // Kept as text in a shared BUtils field.
            BUtils.point2Dis = point2Dis + "";
            // only accept points inside the allowed distance range from the last one
            if (point2Dis > 50) last = latLng;
            if (point2Dis < 6 || point2Dis > 50) return;
            points.add(latLng);
            BUtils.POINTS.add(latLng);
            last = latLng;
            locateAndZoom(location, latLng);

        }
    }

    /**
     * Returns null for any fix whose reported radius is over 25. A point more than 5 from `last`
     * becomes the new `last` and empties the list. Otherwise the point is stored in both lists,
     * and once the local list holds 5 points it is cleared and this point is returned. Example:
     * with an empty list and steps of 2, four calls return null and the fifth returns its point.
     * `last` must already be set.
     */
    private LatLng getMostAccuracyLocation(BDLocation location) {
        if (location.getRadius() > RADIUS_THRESHOLD)
            return null;

        LatLng ll = new LatLng(location.getLatitude(),
                location.getLongitude());
        if (DistanceUtil.getDistance(last, ll) > POINT_TO_RADIUS_THRESHOLD) {
            last = ll;
            points.clear();
            return null;
        }
        points.add(ll);
        BUtils.POINTS.add(ll);
        last = ll;
        if (points.size() >= ACCEPT_THRESHOLD) {
            points.clear();
            return ll;
        }
        return null;
    }

    /**
     * Stores the fix as the current position and animates to it at mCurrentZoom, which follows the
     * user's last zoom. It then clears every overlay and draws one marker at z-index 3, so only
     * the latest marker stays on the map.
     */
    private void locateAndZoom(BDLocation location, LatLng ll) {
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(mCurrentZoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                .build()));
        mBaiduMap.clear();
        BitmapDescriptor currentMarker = null;
        currentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.b_bd_position);

        OverlayOptions options = new MarkerOptions().position(ll).icon(currentMarker).zIndex(3);
        mBaiduMap.addOverlay(options);
    }

    private LocationClient mLocClient;
    MyLocationListener myLocationListener;
    private LatLng last;
    private boolean isFirstLoc;
    private double mCurrentLat;
    private double mCurrentLon;

    /**
     * These three limits are used only by getMostAccuracyLocation: the points needed, the largest
     * reported radius, and the largest step between points.
     */
    private static final int ACCEPT_THRESHOLD = 5;
    private static final int RADIUS_THRESHOLD = 25;
    private static final int POINT_TO_RADIUS_THRESHOLD = 5;

    BitmapDescriptor startBD;

    BitmapDescriptor finishBD;

    @BindView(R.id.bmapView)
    TextureMapView mMapView;

    BaiduMap mBaiduMap;
    /**
     * latLngs and target are filled only by initLocData; until that runs, target is null.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private LatLng target;
    Polyline mPolyline;
    private float mCurrentZoom;

    /**
     * Route points of the current session, cleared by onStartPos and mirrored into BUtils.POINTS.
     */
    List<LatLng> points = new ArrayList<LatLng>();

    InfoWindow mInfoWindow;

    ScheduledExecutorService service;


    /**
     * Prepares the map and the location client but doesn't start tracking; the closing refreshData
     * starts the client for a single fix. The start zoom is 19 and is replaced after each finished
     * map gesture. Client options: high accuracy, GPS on, bd09ll coordinates, and a fix every 3000
     * ms. mBaiduMap must be set before this runs.
     */
    public void alwaysUpdatePosition() {

        startBD = BitmapDescriptorFactory.fromResource(R.drawable.point_start);

        finishBD = BitmapDescriptorFactory.fromResource(R.drawable.point_end);
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentZoom = 19f;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target).zoom(mCurrentZoom);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mCurrentZoom = mapStatus.zoom;
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {}
        });
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        mLocClient = new LocationClient(mContext);
        myLocationListener = new MyLocationListener();

        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        mLocClient.setLocOption(option);
        refreshData();
    }

    /**
     * Acts only while the client is stopped. It clears both point lists, arms isFirstLoc so the
     * next fix starts the route, and claims curSportType for this tab. If the client is already
     * started, the lists, the flag and curSportType are left unchanged.
     */
    public void onStartPos() {
        if (mLocClient != null && !mLocClient.isStarted()) {
            points.clear();
            BUtils.POINTS.clear();
            isFirstLoc = true;
            mLocClient.start();
            SportBraceletFragment.curSportType = typePos;
        }
    }

    /**
     * Does nothing unless the client is running. It resets curSportType to 0 so that any tab may
     * start a sport again, and the recorded points stay in place.
     */
    public void onStopPos() {
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
            SportBraceletFragment.curSportType = 0;
            if (points.size() <= 0) return;
        }
    }

    /**
     * Cancels any earlier timer first, so only one ticks at a time. After 5000 ms it ticks every
     * 1000 ms on the timer thread, and nothing advances while BUtils.isPause is set. Each tick
     * increments sportTime and refreshes the time views on the UI thread. When sportTime is a
     * multiple of ten (10, 20, ...), the tick also refreshes the data views and redraws the map
     * line. Exceptions, such as a null activity after detach, are caught and printed.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    if (BUtils.isPause) return;
                    BUtils.sportTime++;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BUtils.refreshOutdoorViewTime();
                            BUtils.refreshRealTimeViewTime();
                        }
                    });
                    if (BUtils.sportTime % 10 == 0) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BUtils.refreshOutdoorViewData();
                                BUtils.refreshRealTimeViewData();
                                BUtils.getInstance().drawMapLine();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Each entry is "longitude,latitude": split[1] goes first, because LatLng takes latitude
     * before longitude. The last entry also becomes target.
     */
    private void initLocData() {
        List<String> positions = new ArrayList<>();
        positions.add("116.439339,40.035057");
        positions.add("116.439339,40.03235");
        positions.add("116.443543,40.032239");
        positions.add("116.443615,40.03467");
        positions.add("116.441279,40.034891");
        positions.add("116.445699,40.034615");
        for (int i = 0; i < positions.size(); i++) {
            String[] split = positions.get(i).split(",");
            latLngs.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
            if (i == positions.size() - 1) {
                target = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            }
        }
    }


    /**
     * Centers on target at zoom 18 and draws latLngs as a 13-wide, semi-transparent red (ARGB
     * 0xAAFF0000) polyline, raised to z-index 3.
     */
    private void paintTrace() {
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(target).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        OverlayOptions options = new PolylineOptions()
                .width(13)
                .color(0xAAFF0000).points(latLngs);

        mPolyline = (Polyline) mBaiduMap.addOverlay(options);
        mPolyline.setZIndex(3);
    }

    /**
     * Puts markers on the first and last latLngs, so the list must be non-empty. Clicks are
     * matched by z-index (1 for start, 2 for end), so any marker with the same z-index opens the
     * same window. The start window is a yellow label turned into a bitmap and closed by its
     * info-window click. The end window is a live Button closed by its own listener. Both windows
     * are offset by -47.
     */
    private void paintTraceStartPointTargetPoint() {
        BitmapDescriptor bitmap1 = BitmapDescriptorFactory.fromResource(R.drawable.point_start);
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.point_end);
        OverlayOptions option = new MarkerOptions().position(latLngs.get(0)).icon(bitmap1).zIndex(1);
        final Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(option));
        OverlayOptions option2 = new MarkerOptions().position(latLngs.get(latLngs.size() - 1)).icon(bitmap2).zIndex(2);
        final Marker mMarkerB = (Marker) (mBaiduMap.addOverlay(option2));

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getZIndex() == mMarkerA.getZIndex()) {
                    final TextView textView = new TextView(mContext);
                    textView.setText("起点");
                    textView.setTextColor(Color.BLACK);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow_EFB31B));

                    InfoWindow.OnInfoWindowClickListener infoWindowClickListener = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            Toast.makeText(mContext, "这里是起点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();
                        }
                    };

                    LatLng latLng = marker.getPosition();
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView),latLng, -47, infoWindowClickListener);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (marker.getZIndex() == mMarkerB.getZIndex()) {

                    Button button = new Button(mContext);
                    button.setText("终点");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(mContext, "这里是终点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();
                        }
                    });

                    LatLng latLng = marker.getPosition();
                    mInfoWindow = new InfoWindow(button,latLng, -47);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
                return true;
            }
        });

        mBaiduMap.setOnPolylineClickListener(new BaiduMap.OnPolylineClickListener() {
            @Override
            public boolean onPolylineClick(Polyline polyline) {
                // The polyline is matched by its z-index of 3. Returning false reports the click
                // as not consumed.
                if (polyline.getZIndex() == mPolyline.getZIndex()) {
                    Toast.makeText(mContext, "点数：" + polyline.getPoints().size() + ",width:" + polyline.getWidth(), Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });
    }

    /**
     * Stops the client, turns off the location layer, clears and destroys the map, then recycles
     * the two marker bitmaps. All steps share one try block, so the first exception skips the
     * rest. After this, mMapView is null and the lifecycle methods skip the map.
     */
    public void relaseResource() {
        try {
            mLocClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
            mMapView.getMap().clear();
            mMapView.onDestroy();
            mMapView = null;
            startBD.recycle();
            finishBD.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onStopPos runs first so curSportType is cleared while the client still exists. Since
     * relaseResource nulls mMapView, the final check destroys the map only if the release failed
     * before that step.
     */
    @Override
    public void onDestroy() {
        onStopPos();
        relaseResource();
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * Command 2103 ends tracking, 2107 refreshes the header and recenters, and 2105 stops the
     * session timer; any other command is ignored.
     */
    @Override
    public void doEvents(EventBusUtils.Events event) {
        switch (event.cmd) {
            case 2103:
                onStopPos();
                break;
            case 2107:
                refreshData();
                break;
            case 2105:
                stopTimer();
                break;
        }
    }
}
