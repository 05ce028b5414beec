/*
 * Tracks an outdoor run in shared static state: GPS points collected in POINTS and elapsed seconds
 * in sportTime, from which distance, speed and calories are derived. The refresh methods recompute
 * these values from POINTS and write them into TextViews that callers first register through the
 * matching set methods. The time refresh also triggers voice prompts for pace and for each half
 * unit of distance. The singleton instance holds the BaiduMap and Context passed to setmBaiduMap;
 * drawMapLine needs them before it copies POINTS into latLngs and draws the track, and the start
 * and end markers read the same list. resetSportData clears the run state between sessions, and
 * the static helpers at the end format minutes and compute ages.
 */
package com.prinero.yijian.mvp.ui.blacelet.common;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.lib.common.log.LogUtils;
import com.lib.utils.arith.ArithUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.util.voice.PlayVoice;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BUtils {
    /**
     * 用于室外运动
     */
    public static List<LatLng> POINTS = new ArrayList<>();

    public static boolean isScaned = true;//是否正在扫描蓝牙 true:扫描中
    public static int bRunHeartReat,bRunSteps,bRunTimes;//最大心率
    /**
     * Seconds elapsed in the run; nothing here increments it. The time refresh takes it modulo the
     * reminder interval, and the speed and minute helpers divide it by 60.
     */
    public static int sportTime = 0;//跑步运动的总时长 秒
    public static double totalDistance = 0;//跑步千米数
    /**
     * totalDistance as it stood at the last speed reminder, so each reminder measures only the
     * distance covered since then.
     */
    public static double speedLastDistance = 0;//跑步速度 最后一次距离
    public static double bRunCal,bRunDistance;//保存数据
    public static boolean isAddBrace = false;//保存数据
    public static boolean isSelHeartDriveRun = false;//是否选中了心率带跑步计算
    /**
     * Distance at the last voice announcement; refreshOutdoorViewTime compares its half-unit
     * bucket with the bucket of totalDistance.
     */
    private static double voiceCurrentKm = 0;//室外跑步 手环播报
    public static int  RSSI = -50;//GPS 的信号强度
    public static boolean isPause = false;//室外跑步重新开始
    public static long lastClickTab1Time=0;//运动页面日历 保证点击第一的数据完整性
    /**
     * Kept as text formatted with Locale.US, so Double.parseDouble in the time refresh and in
     * showVoice can read it back; it stays "0" until refreshOutdoorViewData runs with a calorie
     * view registered.
     */
    public static String totalKcal = "0";//总卡路里
    /**
     * Grows by one entry for each refreshOutdoorViewData call that has a speed view, and is
     * emptied only by resetSportData.
     */
    public static List<String> speedList = new ArrayList<>();//每次计算的速度集合
    public static String linkActivityStr ;//连接运动的Activity

    public static String point2Dis ;//上次连接的两点之间的距离，测试使用

    public static boolean isPositionEffective;//GPS 的信号强度检测 true为有效（可使用），false为无效

    /**
     * Views registered by the set methods and held statically until they are replaced; every
     * refresh skips a view that is still null, so a refresh can run before registration.
     */
    private static TextView tv_time,tv_kilometer,tv_speed,tv_cal;
    private static TextView tv_timeRealTime,tv_kilometerRealTime,tv_speedRealTime,tv_calRealTime,tv_test_dis;
    BaiduMap mBaiduMap;
    Context mContext;
    InfoWindow mInfoWindow;//具体点的弹窗
    Polyline mPolyline;//轨迹折线
    float mCurrentZoom = 19f;//地图缩放程度
    LatLng target;

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that happen once.
     */
    private static class SingleBUtils{
        private static final BUtils INSTANCE = new BUtils();
    }
    public static final BUtils getInstance(){
        return SingleBUtils.INSTANCE;
    }


    /**
     *     运动结束 重置室外运动参数
     */
    public static void resetSportData(){
        // After this clear, the next distance refresh finds fewer than two points and leaves
        // totalDistance at the 0 set below.
        POINTS.clear();
        speedList.clear();
        sportTime = 0;
        voiceCurrentKm = 0;
        totalDistance = 0;
        totalKcal = "0";
        isPause = false;
    }

    /**
     * Values strictly between -100 and -70 give 1, and every other value gives 3, including the
     * default -50 and anything outside both ranges.
     */
    private int getGPSsignV() {
        int ret;
        if (RSSI > -100 && RSSI < -70) {
            ret = 1;
        } else if (RSSI >= -70 && RSSI < -30) {
            ret = 3;
        } else {
            ret = 3;
        }
        return ret;
    }

    /**
     * 运动 距离 计算
     */
    public static String refreshOutdoorDistance() {
        // With fewer than two points the loop is skipped and totalDistance keeps whatever value it
        // already had.
        if(BUtils.POINTS != null && BUtils.POINTS.size()>1){
            //计算 距离
            totalDistance = 0;//清零之后所有点每次都重新计算

            // Rebuilds the sum over every consecutive pair on each call, so cost grows with
            // POINTS, but the total always matches the list as it is now.
            for (int i = 1; i < BUtils.POINTS.size(); i++) {//从第二个点开始计算
                LatLng lastPoint = BUtils.POINTS.get(i-1);
                LatLng currentPoint = BUtils.POINTS.get(i);
                double distance = PositionUtil.getDistance(lastPoint.longitude,lastPoint.latitude,currentPoint.longitude,currentPoint.latitude, 2,2);
                // A segment counts only when getDistance returns more than zero.
                if(distance>0){
                    totalDistance += distance;
                }
            }
        }
        String strDis = "0.0";
        // A zero total comes back as "0.0" with one decimal, while other totals get two, e.g.
        // 1.2345 becomes "1.23".
        if(totalDistance == 0){
            return strDis;
        }
        DecimalFormat df1=new DecimalFormat("0.00");
        strDis = df1.format(totalDistance);
        return strDis;
    }
    /**
     * Refreshes right after registering so the view shows the current time at once.
     */
    public static void setOutdoorViewTime(TextView tv){
        tv_time = tv;
        refreshOutdoorViewTime();
    }
    /**
     * GPS 的时间
     */
    public static void refreshOutdoorViewTime() {
        if (tv_time != null && sportTime >= 0) {
            tv_time.setText(DateUtil.secToTime(sportTime));
        }
        boolean isOpenVoice = BraceletSPUtils.getSportVoiceState();
        boolean isOpenSpeedmind = BraceletSPUtils.getSportSpeedmindState();
        int time = BraceletSPUtils.getSportSpeedmindTime();
        // The reminder fires when sportTime is an exact multiple of the stored interval, e.g. an
        // interval of 300 matches at 300 and 600 seconds, and also at 0; a second that no refresh
        // call lands on is never checked.
        if(isOpenSpeedmind && isOpenVoice && time>0 && sportTime%time ==0){
            double space = totalDistance - speedLastDistance;//配速时间内 移动的距离
            // Example: totalDistance 3.4 against a last value of 2.8 gives 0.6, which is below 1,
            // so the prompt is spoken.
            if(space < 1){//说明两次提示时间内移动的距离小于1千米
                BDVoiceHelper.getInstance().speak("当前运动速度低于您的配速");
            }
            speedLastDistance = totalDistance;
        }
        if(!isOpenVoice){
            return;
        }
        // totalKcal comes from a Locale.US format, so parseDouble reads it; a run with distance
        // but no calorie view still has "0" and stays silent.
        if(totalDistance <= 0 || Double.parseDouble(totalKcal) <= 0){//总距离和总卡路里都需要大于 0才可以播报语音
            return;
        }
        // Announces once each time totalDistance reaches a new multiple of 0.5. voiceCurrentKm,
        // the distance last announced, stops the same half kilometre from being announced twice.
        if(totalDistance > 0 && Math.floor(totalDistance/0.5) > Math.floor(voiceCurrentKm/0.5)){//每 0.5千米播报一次
            // Example: last 0.48 and now 0.52 gives floor 1 against 0, so the announcement plays
            // and 0.52 is stored; at 0.9 both floors are 1 and nothing plays.
            voiceCurrentKm = totalDistance;
            showVoice();
        }
    }

    private static void showVoice() {
        try {
            // Distance is narrowed to float and calories are truncated to int, e.g. "62.16" is
            // passed as 62; the catch covers a parse failure of totalKcal.
            PlayVoice.sportsAll(true,(float)totalDistance,false,sportTime,false,(int)Double.parseDouble(totalKcal));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtils.e("===================手环运动播报语音崩溃");
        }
    }

    public static void setOutdoorViewData(TextView tv_km,TextView tv_speed,TextView tv_cal_k){
        tv_kilometer = tv_km;
        // Qualified with the class name because the parameter tv_speed shadows the static field.
        BUtils.tv_speed = tv_speed;
        tv_cal = tv_cal_k;
        refreshOutdoorViewData();
    }
    /**
     * GPS 的运动数据 设置
     */
    public static void refreshOutdoorViewData() {
        if(tv_kilometer != null){
            // This call also recomputes totalDistance, and speed and calories below read it, so it
            // must stay first; with no distance view they use the previous total.
            tv_kilometer.setText(refreshOutdoorDistance());
        }
        if(tv_speed != null){
            tv_speed.setText(reSpeed()+"");
            speedList.add(reSpeed()+"");
        }
        if(tv_cal != null){
            // The stored text uses Locale.US so it can be parsed, while the view text uses the
            // default locale and may show a comma.
            totalKcal = String.format(Locale.US, "%.2f", reKcal());
            tv_cal.setText(String.format("%.2f", reKcal()));
        }
    }

    /**
     * 速度 千米/分钟：
     *      总距离 totalDistance
     *      总时间 sportTime
     * @return
     */
    private static double reSpeed() {
        try{
            if(totalDistance == 0){
                return 0;
            }
            // Example: 600 seconds gives 10 minutes, and a distance of 2 then yields 0.2 per
            // minute at scale 3; sportTime 0 returns 0 before any division.
            double timeMinute = ArithUtil.div(sportTime,60,2);
            if(timeMinute <= 0){
                return 0;
            }
            double timeHour = timeMinute;
            // The per-minute figure is used here directly, even though the variable is named
            // timeHour.
            return ArithUtil.div(totalDistance,timeHour,3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 卡路里 k:
     * 1KM--60Kcal
     * 1公里*60=60千卡
     * @return
     */
    private static double reKcal() {
        if(totalDistance == 0){
            return 0;
        }
        // Distance times 60 times 1.036, e.g. a distance of 2 gives 124.32.
        return ArithUtil.mul(totalDistance*60,1.036);
    }

    /**
     * 计算消耗的总分钟
     * @return
     */
    public static double reTotalMinute() {
        // Truncates to whole minutes, e.g. 150 seconds gives 2.5, stored as 2.0; 30 seconds passes
        // the zero check as 0.5 but is truncated to 0.
        double timeMinute = 0;
        try{
            timeMinute = ArithUtil.div(sportTime,60,2);
            if(timeMinute <= 0){
                return 0;
            }
            timeMinute = (int) timeMinute;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns 1, not 0.
            return 1;
        }
        return timeMinute;
    }

    /**
     * 设置百度地图 画线
     * @param mBaiduMap
     * @param mContext
     */
    public void setmBaiduMap(BaiduMap mBaiduMap,Context mContext) {
        // Must be called before drawMapLine, which otherwise logs and draws nothing.
        this.mBaiduMap = mBaiduMap;
        this.mContext = mContext;
    }

    public static void setRealTimeTest(TextView tv) {
        tv_test_dis = tv;
    }

    public static void setRealTimeViewTime(TextView tv){
        tv_timeRealTime = tv;
        refreshRealTimeViewTime();
    }
    /**
     * GPS 的时间
     */
    public static void refreshRealTimeViewTime() {
        if (tv_timeRealTime != null && sportTime >= 0) {
            tv_timeRealTime.setText(DateUtil.secToTime(sportTime));
        }
        if(tv_test_dis != null){
            Random random = new Random();
            int randomNum = random.nextInt(6);
            // Shows a value from nextInt(6), the stored point count and point2Dis; the random
            // value changes on every refresh.
            tv_test_dis.setText("随机："+randomNum +" 存储的点数为："+ POINTS.size()+" 上次两点的距离为："+point2Dis);
        }
    }

    public static void setRealTimeViewData(TextView tv_km,TextView tv_speed,TextView tv_cal_k){
        tv_kilometerRealTime = tv_km;
        tv_speedRealTime = tv_speed;
        tv_calRealTime = tv_cal_k;
        refreshRealTimeViewData();
    }
    /**
     * GPS 的运动数据 设置
     */
    public static void refreshRealTimeViewData() {
        // Same order as the outdoor refresh, but this path updates neither totalKcal nor
        // speedList.
        if(tv_kilometerRealTime != null){
            tv_kilometerRealTime.setText(refreshOutdoorDistance());
        }
        if(tv_speedRealTime != null){
            tv_speedRealTime.setText(reSpeed()+"");
        }
        if(tv_calRealTime != null){
            tv_calRealTime.setText(String.format("%.2f",reKcal()));
        }
    }

    /**
     * GPS 划线
     */
    public void drawMapLine(){
        if(mBaiduMap == null || mContext == null){
            LogUtils.e("==========地图未初始化");
            return;
        }
        // initLocData must run first because it fills latLngs and target and clears the map, so
        // each call redraws the whole track from scratch.
        if(POINTS.size() > 1){
            initLocData();
            paintTrace();
        }
    }
    /**
     * Appends one of the two fixed coordinates, chosen by nextInt(2), to POINTS.
     */
    public void testAddPoint() {
        List<LatLng> tempList = new ArrayList<>();
        tempList.add(new LatLng(40.034891, 116.441279));
        tempList.add(new LatLng(40.034615,116.445699));

        Random random = new Random();
        int num = random.nextInt(2);
        POINTS.add(tempList.get(num));
    }
    /**
     * Copy of POINTS used for drawing; only initLocData refills it, and the marker method reads
     * whatever the last drawMapLine left.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    private void initLocData() {
        List<String> list = new ArrayList<String>();
        list.clear();

        if(POINTS.size() > 1){
            for (LatLng item:POINTS){
                // Written as "longitude,latitude" and parsed back below in swapped order into
                // LatLng(latitude, longitude), so each point keeps its original coordinates.
                list.add(item.longitude+","+item.latitude);
            }
        }

        latLngs.clear();
        for (int i = 0; i < list.size(); i++) {
            String[] strings = list.get(i).split(",");
            latLngs.add(new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0])));
            if(i == list.size()-1){
                // The last point becomes the camera target in paintTrace.
                target = new LatLng(Double.parseDouble(strings[1]), Double.parseDouble(strings[0]));
            }
        }
        // Removes every overlay, including an earlier polyline and any start and end markers.
        mBaiduMap.clear();
    }

    /**
     * 开始
     * 画点
     * 时实GPS 画折线
     */
    public void paintTrace(){
        if(latLngs.size() <2){//可以根据实际需求 判断条件
            return;
        }
        mBaiduMap.setMyLocationEnabled(true);//设置开启定位图层

        // 构建MapStatus对象  包括 要显示的经纬度 和地图缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the newest point at the zoom held in mCurrentZoom.
        builder.target(target).zoom(mCurrentZoom);
        // 改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        //画线
        OverlayOptions ooPolyline = new PolylineOptions().width(13).color(0xAAFF0000).points(latLngs);
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
        // Z-index 3 keeps the line apart from the marker levels 1 and 2 that the click listener
        // uses.
        mPolyline.setZIndex(3);
    }

    /**
     * 开始 和 结束 点画点
     */
    public void paintTraceStartPointTargetPoint(){
        // Adds two more markers on each call without clearing older ones, and replaces any earlier
        // marker click listener.
        if(latLngs.size() <2){//可以根据实际需求 判断条件
            return;
        }
        //开始终点 图标
        BitmapDescriptor startBD = BitmapDescriptorFactory.fromResource(R.drawable.point_start);
        BitmapDescriptor endBD = BitmapDescriptorFactory.fromResource(R.drawable.point_end);
        //运动 开始的点
        MarkerOptions moStart = new MarkerOptions();
        // Levels 1 and 2 are how the listener tells start from end, so they must differ from each
        // other and from the line.
        OverlayOptions mMarkerOptionsStart = moStart.position(latLngs.get(0)).icon(startBD)//设置位置
                .zIndex(1);//设置marker所在层级
        final Marker mMarkerA = (Marker) mBaiduMap.addOverlay(mMarkerOptionsStart);
        //运动 结束的点
        MarkerOptions moEnd = new MarkerOptions();
        OverlayOptions mMarkerOptionsEnd = moEnd.position(latLngs.get(latLngs.size()-1)).icon(endBD)//设置位置
                .zIndex(2);//设置marker所在层级
        final Marker mMarkerB = (Marker) mBaiduMap.addOverlay(mMarkerOptionsEnd);

        //监听具体点的点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            // Matches markers by z-index rather than by identity, so any marker with level 1 or 2
            // triggers these popups.
            @Override
            public boolean onMarkerClick(Marker marker) {
                //根据marker的层级区分起点和终点
                if(marker.getZIndex() == mMarkerA.getZIndex()){
                    //infoWindow点击事件
                    InfoWindow.OnInfoWindowClickListener listener = null;
                    listener = new InfoWindow.OnInfoWindowClickListener() {
                        public void onInfoWindowClick() {
                            Toast.makeText(mContext, "这里是起点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();//影藏info窗口
                        }
                    };
                    //创建TextView
                    TextView view = new TextView(mContext);
                    view.setText("起点");
                    view.setTextColor(0xFF000000);
                    view.setGravity(Gravity.CENTER);
                    view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.yellow_EFB31B));
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), ll, -47,
                            listener);
                    //显示infoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if(marker.getZIndex() == mMarkerB.getZIndex()){
                    //创建Button
                    Button button = new Button(mContext);
                    button.setText("终点");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, "这里是终点", Toast.LENGTH_SHORT).show();
                            mBaiduMap.hideInfoWindow();
                        }
                    });
                    LatLng ll = marker.getPosition();
                    mInfoWindow = new InfoWindow(button, ll, -47);
                    //显示infoWindow
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }

                // Returning true marks the click as handled.
                return true;
            }
        });
    }


    /**
     * Treats all as minutes, e.g. 125 gives "02时05分"; hours are not capped, so 6000 gives
     * "100时00分".
     */
    public static String getHourMinute(int all) {
        if (all <= 0) {
            return "00时00分";
        }
        int h = all / 60;
        int m = all % 60;
        String strh = h<10? ("0"+h):String.valueOf(h);
        String strm = m<10? ("0"+m):String.valueOf(m);
        return strh+"时"+strm+"分";
    }

    public static Integer getAgeByBirthday(String birthday) {
        // A null birthday fails the equals check and then matches the null test, so it returns
        // null without throwing.
        if ("".equals(birthday) || birthday == null) {
            return null;
        }else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String[] nowData = simpleDateFormat.format(new Date()).split("-");
            // Only the year text before the first '-' is used, so the result ignores month and
            // day, and a non-numeric year throws NumberFormatException.
            String[] split = birthday.split("-");

            //用今年的年份-用户出生的年份 求当前用的年龄
            return Integer.parseInt(nowData[0]) - Integer.parseInt(split[0]);
        }
    }

    /**
     * Full age from the year difference, reduced by one when this year's birthday has not yet
     * come, e.g. birth month 5 day 20 against today month 5 day 19 subtracts one.
     */
    public static int getAgeByBirth(Date birthday) {
        int age = 0;
        Calendar now = Calendar.getInstance();  // 当前时间

        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);

        if (now.before(birthday)) {
            throw new IllegalArgumentException("The birthday is before Now,It's unbelievable");
        }
        int yearNow = now.get(Calendar.YEAR);  //当前年份
        int monthNow = now.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH); //当前日期

        int yearBirth = birth.get(Calendar.YEAR);
        int monthBirth = birth.get(Calendar.MONTH);
        int dayOfMonthBirth = birth.get(Calendar.DAY_OF_MONTH);

        age = yearNow - yearBirth;   //计算整岁数

        // Calendar months are zero-based, which does not matter here because they are only
        // compared with each other.
        if (monthNow < monthBirth) {
            age--;//当前日期在生日之前，年龄减一
        } else if (monthNow == monthBirth) {
            if (dayOfMonthNow < dayOfMonthBirth) {
                age--;//当前日期在生日之前，年龄减一
            }
        }
        return age;
    }

}
