/*
 * Drives the home screen: a five-page tabbed pager of sport fragments, a weather strip fed by a
 * one-shot location fix, and a step counter fed from the local step database. setUpView builds the
 * pager, wires clicks, registers with EventBus, requests location permission and starts the
 * presenter's ad, activity and sign-in loads, while setUpData uploads the latest step record and
 * asks for the count. Location flows from permission to startLocation, MyLocationListener,
 * getLocation, presenter.getWeather and back into getWeather, which also stops the refresh
 * spinner. EventBus events switch pages or open device screens, and onDestroyView unregisters the
 * bus and unbinds the step service.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.Manifest.permission;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.tablayout.SlidingTabLayout;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.today.step.lib.TodayStepDBHelper;
import com.today.step.lib.TodayStepData;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.event.HomeSelectEvent;
import com.prinero.yijian.bean.event.WeatherEvent;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.WalkDataBean;
import com.prinero.yijian.callback.OnFragmentSelectedListener;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.fat.FatScaleHomeActivity;
import com.prinero.yijian.mvp.ui.home.device.weight.WeightDriveActivity;
import com.prinero.yijian.mvp.ui.home.fragment.dialog.DialogUtils;
import com.prinero.yijian.mvp.ui.home.fragment.logic.HomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.logic.HomePresenterImpl;
import com.prinero.yijian.mvp.ui.home.fragment.sub.RunHomeFragment;
import com.prinero.yijian.mvp.ui.home.fragment.sub.TrainHomeFragment;
import com.prinero.yijian.mvp.ui.home.steps.StepsDetailActivity;
import com.prinero.yijian.mvp.ui.home.weather.WeatherActivity;
import com.prinero.yijian.mvp.ui.music.logic.MusicCommonPresenter;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeContract.View, HomePresenterImpl<HomeContract.View>>
        implements HomeContract.View, View.OnClickListener, OnFragmentSelectedListener {
    @BindView(R.id.home_tabs)
    SlidingTabLayout mHomeTabs;
    @BindView(R.id.home_tab_pager)
    LazyViewPager mHomeTabPager;
    @BindView(R.id.weather_img)
    ImageView mWeatherImg;
    @BindView(R.id.weather_air)
    TextView mWeatherAir;
    @BindView(R.id.weather_Temperature)
    TextView mWeatherTemperature;
    @BindView(R.id.weather_refresh)
    ImageView mWeatherRefresh;
    @BindView(R.id.weather_info)
    LinearLayout mWeatherInfo;
    @BindView(R.id.step_count)
    TextView mStepCount;

    /**
     * A new client replaces this on each startLocation call, and the listener stops it after its
     * first result.
     */
    private LocationClient locationClient;
    /**
     * Holds the last location-permission result and gates opening the weather screen from the
     * weather strip.
     */
    private boolean isAbleClickWeather;
    String city;
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    /**
     * Bind state as last reported alongside the step count.
     */
    private boolean mIsBind;
    /**
     * Refresh-button spinner. It stays null until the first refreshWeather, and getWeather,
     * onError and setPageState(false) end it.
     */
    private ObjectAnimator mRotation;

    private String TAG = "HomeFragment";


    @Override
    protected HomePresenterImpl<HomeContract.View> createPresenter() {
        // The presenter is built with the hosting activity.
        return new HomePresenterImpl<>(getActivity());
    }

    @Override
    protected void setUpView() {
        setTabPager();

        mWeatherInfo.setOnClickListener(this);
        mWeatherRefresh.setOnClickListener(this);

        // Registered here and unregistered in onDestroyView, so each view lifetime has one
        // registration.
        EventBus.getDefault().register(this);
        mStepCount.setOnClickListener(this);

        MusicCommonPresenter.getUserSongMenu();

        initLocation();

        // Guards against a presenter that was not created before the ad, activity and sign-in
        // loads start.
        if (presenter != null) {
            presenter.loadSplashAd(); //获取首页弹窗广告
            presenter.loadAliSportActive(); //加载阿里平台首页活动
            presenter.loadSignList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The permission result arrives asynchronously. If granted, a location fix starts. If denied,
     * the strip shows a location icon and a prompt, and weather clicks are ignored.
     */
    @SuppressLint("CheckResult")
    private void initLocation() {
        new RxPermissions((Activity) mContext).
                request(permission.ACCESS_FINE_LOCATION, permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                isAbleClickWeather = aBoolean;
                if (aBoolean) {
                    startLocation();
                } else {
                    mWeatherImg.setImageResource(R.drawable.ic_home_location);
                    mWeatherAir.setText(getString(R.string.get_local_weather_infomation));
                }
            }
        });
    }

    /**
     * Builds a fresh client with the option set below and starts it. WeatherEvent also calls this,
     * skipping the permission request.
     */
    private void startLocation() {
        locationClient = new LocationClient(mContext);
        LocationClientOption option = new LocationClientOption();
        initLocation(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopped first because the scan span is 0 (one fix), then the city, possibly empty,
            // goes to getLocation.
            locationClient.stop();
            getLocation(bdLocation.getCity());
        }
    }

    /**
     * Fills the one-shot location options that startLocation passes to the client.
     */
    private void initLocation(LocationClientOption mOption) {
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
        mOption.setScanSpan(0);//0 即仅定位一次
        mOption.setIsNeedAddress(true);//设置是否需要地址信息
        mOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
        mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
        mOption.setLocationNotify(true);//设置是否当gps有效时按照1S1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);//设置是否在stop的时候杀死定位进程
        mOption.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        mOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);//设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息
        mOption.setOpenAutoNotifyMode();
        mOption.setOpenAutoNotifyMode(3000, 1, 1);
    }

    /**
     * No thread mode is set, so this runs on the posting thread. Types 1 and 3 select page 1
     * (run), type 2 selects page 3 (rowing), and any other type is ignored.
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean bean) {
        if (bean.getType() == 1) {
            mHomeTabPager.setCurrentItem(1);
        } else if (bean.getType() == 2) {
            mHomeTabPager.setCurrentItem(3);
        } else if (bean.getType() == 3) {
            mHomeTabPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(HomeSelectEvent event) {
        if (event == null) {
            return;
        }

        // Page indices follow setTabPager order: 0 train, 1 run, 2 bicycle, 3 rowing, 4
        // elliptical. Values 7 and 8 open device screens instead of paging. In the default branch,
        // 0 selects the train page because 0 < 5, while 5 toasts a failure because 5 is not below
        // the adapter count of 5.
        switch (event.selectPager) {
            case 1:
                mHomeTabPager.setCurrentItem(1, false);
                break;
            case 2:
                mHomeTabPager.setCurrentItem(2, false);
                break;
            case 3:
                mHomeTabPager.setCurrentItem(3, false);
                break;
            case 4:    //敬请期待
                ToastUtils.show("敬请期待");
                break;
            case 6:     //隐藏的第四个tab
                mHomeTabPager.setCurrentItem(4, false);
                break;
            case 7:
                ActivityUtils.launchActivity(mContext, WeightDriveActivity.class);
                break;
            case 8:
                ActivityUtils.launchActivity(mContext, FatScaleHomeActivity.class);
                break;
            default:
                if (event.selectPager < mAdapter.getCount()) {
                    mHomeTabPager.setCurrentItem(event.selectPager, false);
                } else {
                    ToastUtils.show("跳转失败 position=" + event.selectPager);
                }

                break;
        }
    }

    /**
     * Re-runs location directly, without asking for permission again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WeatherEvent event) {
        startLocation();
    }

    @Override
    public void getLocation(String citys) {
        // An empty city only produces a toast. Otherwise the weather is requested, and the city is
        // saved for the bracelet settings.
        if (TextUtils.isEmpty(citys)) {
            NToast.shortToast("获取城市失败");
            Log.i(TAG, "getLocation: 失败");
        } else {
            Log.i(TAG, "getLocation: 成功");
            presenter.getWeather(citys);
            BraceletSPUtils.saveWeatherCity(citys);
        }
    }

    @Override
    public void getWeather(int icon, String air, String wendu) {
        // Weather has arrived, so any running refresh spinner is stopped before the strip is
        // updated.
        if (mRotation != null) {
            mRotation.end();
        }
        // The icon is saved and loaded only while a context is attached, and the temperature only
        // while its view exists.
        if (getContext() != null) {
            BraceletSPUtils.saveWeatherIcon(icon);
            GlideTools.load(getContext(), icon, mWeatherImg);
        }

        if (mWeatherAir != null) {
            mWeatherAir.setText(air);
        }
        if (mWeatherTemperature != null) {
            BraceletSPUtils.saveWeatherTemperature(wendu);
            mWeatherTemperature.setText(wendu);
        }
    }

    @Override
    protected void setUpData() {
        initStepCount();
    }

    /**
     * 步数
     */
    private void initStepCount() {
        // Only the last record returned by the step database is used.
        List<TodayStepData> list = TodayStepDBHelper.factory(getActivity().getApplicationContext()).getQueryAll();
        if (list != null && list.size() > 0) {
            TodayStepData TodayStep = list.get(list.size() - 1);
            Log.i(TAG, "initStepCount:StepData today " + TodayStep.getToday());
            Log.i(TAG, "initStepCount:StepData step " + TodayStep.getStep());

            long step = TodayStep.getStep();

            /************************************ 设备运动数据 ************************************/
            List<WalkDataBean> walkDataBeans = new ArrayList<>();

            // Activity minutes are estimated at 25 steps per minute: 1000 steps gives 40, and 24
            // steps gives 0, which is raised to 1 below.
            int time = (int) step / 25;

            //活动时长不足1分钟按1分钟计算
            if (time <= 0) {
                time = 1;
            }

            // The timestamp is in seconds, and distance is steps × 0.7 / 1000, so 1000 steps gives
            // 0.7.
            walkDataBeans.add(new WalkDataBean(System.currentTimeMillis() / 1000, (float) (step * 0.7 / 1000), time, (int) step));

            presenter.addWalkData(walkDataBeans);
        }

        // The count is requested even when there are no local records to upload.
        presenter.getStepCount();
    }

    @Override
    public void updateStepCount(boolean isBind, int count) {
        // The presenter may answer after the fragment has left its activity, so late results are
        // dropped.
        if (getActivity() == null || isDetached()) {
            return;
        }
        mIsBind = isBind;
        mStepCount.setText(String.format(getString(R.string.step_count), count));
    }

    @Override
    public void setPageState(boolean refresh) {
        // With refresh true the weather info is shown and the refresh button hidden, and with
        // false the reverse happens and the spinner stops.
        if (mWeatherRefresh != null) {
            mWeatherRefresh.setVisibility(refresh ? View.GONE : View.VISIBLE);
        }
        if (mWeatherInfo != null) {
            mWeatherInfo.setVisibility(refresh ? View.VISIBLE : View.GONE);
        }

        if (!refresh) {
            if (mRotation != null) {
                mRotation.end();
            }
        }
    }

    @Override
    public void onError() {
        // On failure only the spinner is stopped, leaving the previous weather text in place.
        if (mRotation != null) {
            mRotation.end();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weather_info:
                // The weather screen opens only after location permission was granted.
                if (isAbleClickWeather) {
                    ActivityUtils.launchActivity(mContext, WeatherActivity.class);
                }
                break;
            case R.id.weather_refresh:
                refreshWeather();
                break;
            case R.id.step_count:
                startActivity(new Intent(getMContext(), StepsDetailActivity.class));
                break;
        }
    }

    private void refreshWeather() {
        // Re-requests permission, which leads into a new fix, then spins the refresh icon
        // endlessly until a weather result, an error or setPageState(false) ends it. Each click
        // replaces mRotation with a new animator.
        initLocation();
        mRotation = ObjectAnimator.ofFloat(mWeatherRefresh, "rotation", 0f, 360f);
        mRotation.setDuration(1000);//动画时长
        mRotation.setInterpolator(new LinearInterpolator());//动画时间线性渐变
        mRotation.setRepeatCount(ObjectAnimator.INFINITE);//无限循环
        mRotation.setRepeatMode(ObjectAnimator.RESTART);//重新从头开始执行执行动画
        mRotation.start();//开始动画
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the step service and leaves EventBus, matching the registration in setUpView.
        presenter.unbindStepService();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addWalkDataResult(HttpResult result) {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    /**
     * Titles and fragments are added in the same order, so each title's index is its page index,
     * which the EventBus handlers select by number.
     */
    private void setTabPager() {
        mTitles.add(getString(R.string.home_tab_train));
        mTitles.add(getString(R.string.home_tab_run));
        mTitles.add(getString(R.string.home_tab_bike));
        mTitles.add(getString(R.string.home_tab_rowing));
        mTitles.add(getString(R.string.elliptical));

        mFragments.add(new TrainHomeFragment());
        mFragments.add(RunHomeFragment.newInstance("run"));
        mFragments.add(RunHomeFragment.newInstance("bicycle"));
        mFragments.add(RunHomeFragment.newInstance("rowing"));
        mFragments.add(RunHomeFragment.newInstance("elliptical"));

        mAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mHomeTabPager.setScroll(true);
        // An offscreen limit equal to the page count keeps all five pages alive once created.
        mHomeTabPager.setOffscreenPageLimit(mAdapter.getCount());
        mHomeTabPager.setAdapter(mAdapter);
        mHomeTabs.setViewPager(mHomeTabPager);

        // The visible tab ends on index 0, the train page.
        mHomeTabs.setCurrentTab(1);
        mHomeTabs.setCurrentTab(0);
    }

    @Override
    public void loadAliSportActiveCallback(AliSportActiveBean bean) {
        // A dialog appears only for a non-null bean with a redirect and the display flag set. Type
        // 1 gets the Ali activity dialog, and any other type has its status reset to 0 and gets
        // the splash dialog.
        if (null != bean && !TextUtils.isEmpty(bean.getRedirect()) && bean.is_display()) {
            if (bean.getType() == 1) {  //ali活动广告
                DialogUtils.showAliSportActiveDialog(getActivity(), bean);

            } else {  //多拉推广广告
                bean.setStatus(0);
                DialogUtils.showDuoLaSplashDialog(getActivity(), bean);
            }
        }
    }

    /**
     * 签到功能
     */
    @Override
    public void loadSignListCallback(LoadSignListResp loadSignListResp) {
        // Fully qualified because it is the sign module's DialogUtils, not the home one imported
        // above.
        com.prinero.yijian.mvp.ui.sign.dialog.DialogUtils.showSignDialog(getActivity(), loadSignListResp);
    }

    @Override
    public void OnFragmentSelected() {

    }
}
