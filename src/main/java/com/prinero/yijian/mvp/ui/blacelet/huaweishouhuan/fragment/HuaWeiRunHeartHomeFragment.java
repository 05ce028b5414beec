/*
 * Drives the home screen for one kind of exercise machine, chosen by the "type" argument ("run",
 * "bicycle", "rowing" or "elliptical"), with two tabs: a normal workout tab with free, target and
 * plan modes, and a heart-rate-driven run tab fed by a bracelet. On setup it binds the tabs, loads
 * profile, distance and heart-run plan data through the presenter and an HTTP call, and tries to
 * reconnect the saved machine, over Bluetooth first and, for treadmills only, over a TCP wifi
 * link. Connection state lives partly in the static fields of TreadmillValue, and setViewStatus
 * re-derives the connect pill and GO button from it whenever an EventBus event, a connect callback
 * or onResume reports a change. Pressing GO walks a chain of checks (bracelet flag, profile,
 * connection, chosen duration) and then launches the matching workout activity, with results such
 * as the chosen duration and heart-rate readings coming back through doEvents.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.constants.Keys;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.event.HomeSelectEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.TrainScrollEvent;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.event.connect.WifiConnectEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.callback.OnAutoConnectListener;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.BraceletRHChangeListAcitivity;
import com.prinero.yijian.mvp.ui.blacelet.main.adapter.ExamplePagerAdapter;
import com.prinero.yijian.mvp.ui.blacelet.sport.BraceletHeartRunTimeSetActivity;
import com.prinero.yijian.mvp.ui.blacelet.sport.BraceletSettingDataActivity;
import com.prinero.yijian.mvp.ui.home.device.list.TreadmillListActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.FreeRideNewActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeHeartRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPHeartRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.mvp.ui.home.device.target.TargetSetActivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.RunHeartHomeFragmentAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.RunHomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.RunHomePresenter;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.mvp.ui.home.plan.MakePlanActivity;
import com.prinero.yijian.mvp.ui.music.RunMusicListAcitivity;
import com.prinero.yijian.service.AutoConnectService;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.LztLog;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.view.NoScrollViewPager;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (profile, total distance and plan callbacks), as the click listener
 * for its own buttons and as an auto-reconnect listener registered with AutoConnectService between
 * onAttach/onStart and onDetach.
 */
public class HuaWeiRunHeartHomeFragment extends BaseFragment<RunHomeContract.View, RunHomePresenter<RunHomeContract.View>> implements RunHomeContract.View,
        View.OnClickListener, OnAutoConnectListener {

    private String mWifi_type;

    @BindView(R.id.home_run_ll_connect)
    LinearLayout mHomeRunLlConnect;
    @BindView(R.id.home_run_tv_connect_status)
    TextView mHomeRunTvConnectStatus;
    @BindView(R.id.target)
    Button mTarget;
    @BindView(R.id.home_run_radioGroup)
    RadioGroup mHomeRunRadioGroup;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.home_motion_type)
    TextView mHomeMotionType;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.go)
    FrameLayout mGo;
    @BindView(R.id.home_tv_go)
    TextView mHomeTvGo;
    @BindView(R.id.free_run)
    RadioButton mFreeRun;
    @BindView(R.id.target_run)
    RadioButton mTargetRun;
    @BindView(R.id.train_run)
    RadioButton mTrainRun;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.run_fl)
    RelativeLayout mRunFl;
    @BindView(R.id.home_tv_go_type)
    TextView mHomeTvGoType;
    @BindView(R.id.cardView_music)
    CardView cardView_music;

    /**
     * 选中目标
     */
    private RunHomeTargetEvent mRunHomeTargetEvent;
    /**
     * 计划实体类
     */
    private UserPlanBean.TrainInfoBean mTrainInfoBean;
    /**
     * 跑类别
     */
    private String mType;
    private GifDrawable gifDrawable;

    /**
     * Stores the kind of exercise machine under "type"; setUpView reads it back, and a missing
     * value leaves mType null so none of the per-type branches run.
     */
    public static HuaWeiRunHeartHomeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        HuaWeiRunHeartHomeFragment fragment = new HuaWeiRunHeartHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_run_heart_huawei;
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected RunHomePresenter<RunHomeContract.View> createPresenter() {
        // The presenter answers the ownMessage, totalKm and getPlan requests made below through
        // ownMessageDone, totalKmDone and getPlan.
        return new RunHomePresenter<>(getMContext());
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void setUpView() {

        // Without arguments mType stays null; every TextUtils.equals check against a type name is
        // then false, so labels keep their layout defaults and no distance is requested.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }


        // initTab runs before the per-type setup, so the heart-rate tab (index 1) is already
        // selected and its layout shown when the labels below are filled in.
        initTab();
        refreshData();

        // EventBus throws when the same subscriber registers twice, so the check keeps repeated
        // view setups from failing; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppUtil.setFont(getMContext(), mDistance);
        // Each machine kind sets its own mode labels, target label, distance caption and icon, and
        // asks for total distance with its own numeric code: 1 for run, 2 for bicycle, 3 for
        // rowing and 10 for elliptical, the same codes getTotalKm uses.
        if (TextUtils.equals(mType, "run")) {
            mFreeRun.setText(R.string.free_run);
            mTrainRun.setText(R.string.plan_run);
            mTargetRun.setText(R.string.goal_run);
            // targetName is what getEvent(RunHomeTargetEvent) writes into the mode label, so it
            // can differ from the button text, as with bicycle, whose button shows goal_prac but
            // whose label shows goal_ride.
            targetName = getString(R.string.goal_run);
            mHomeMotionType.setText(R.string.run_total_miles);
            GlideTools.load(getMContext(), R.mipmap.treadmill_state, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
            mTrainRun.setVisibility(View.VISIBLE);
            mTargetRun.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "bicycle")) {
            // Bicycle hides the plan mode, so only free and target modes can be chosen there.
            mTrainRun.setVisibility(View.GONE);
            mTargetRun.setVisibility(View.VISIBLE);
            mFreeRun.setText(R.string.free_ride);
            mTargetRun.setText(R.string.goal_prac);
            targetName = getString(R.string.goal_ride);
            mHomeMotionType.setText(R.string.riding_distance_km);
            GlideTools.load(getMContext(), R.mipmap.bicycle_state, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 2);
        } else if (TextUtils.equals(mType, "rowing")) {
            mFreeRun.setText(R.string.free_rowing);
            mTargetRun.setText(R.string.goal_prac);
            mTrainRun.setText(R.string.planed_train);
            targetName = getString(R.string.goal_rowing);
            mHomeMotionType.setText(R.string.rowing_distance_km);
            GlideTools.load(getMContext(), R.mipmap.rowing_state, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 3);
        } else if (TextUtils.equals(mType, "elliptical")) {
            mTrainRun.setVisibility(View.GONE);
            mFreeRun.setText(getString(R.string.free_practice));
            mTargetRun.setText(getString(R.string.goal_prac));
            targetName = getString(R.string.goal_prac);
            mHomeMotionType.setText("运动总公里");
            GlideTools.load(getMContext(), R.mipmap.elliptical_state1, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
        Log.e("tag","rrrrrrrrrr1      ");
        // initViews, initHeartRunTypes and getRunThemeList must run after the views are bound and
        // mType is known, because they read both.
        initViews();
        initHeartRunTypes();
        getRunThemeList();
    }

    private void initViews() {
        // Flag 0 asks the presenter only to store the profile; ownMessageDone starts a heart run
        // only when the flag is positive.
        presenter.ownMessage(SPUtils.getUserId(getMContext()),0);
        AppUtil.setFont(mContext, mDistance);
        AppUtil.setFont(mContext, mHomeTvGo);
        mTarget.setOnClickListener(this);
        mGo.setOnClickListener(this);
        mHomeRunLlConnect.setOnClickListener(this);
        mFreeRun.setOnClickListener(this);
        mTrainRun.setOnClickListener(this);
        mTargetRun.setOnClickListener(this);


        mHomeTvGoType.setVisibility(View.GONE);
        mHomeTvGo.setTextSize(15);
        mHomeTvGo.setText(getString(R.string.home_run_unconnected));
        // Whenever the checked radio button changes, its own text is copied into the mode label
        // under GO; a null lookup, as after clearCheck, leaves the label alone.
        mHomeRunRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 根据选中的RadioButton 显示对应的类型文字
                RadioButton checkedRb = (RadioButton) radioGroup.findViewById(mHomeRunRadioGroup.getCheckedRadioButtonId());
                if (checkedRb != null) {
                    mHomeTvGoType.setVisibility(View.VISIBLE);
                    mHomeTvGoType.setText(checkedRb.getText());
                }
            }
        });
        // Checking free mode after the listener is attached fires it once, so the mode label shows
        // the free option's text from the start.
        mFreeRun.setChecked(true);

        // Auto-connect depends on the shared Bluetooth treadmill service; until it exists the
        // fragment waits for onAutoConnect or a WifiConnectEvent carrying the service.
        if (TreadmillValue.bluetoothTreadmillService != null) {
            Log.i(TAG, "bluetoothTreadmillService init");
            autoConnect();
        }
    }

    /**
     * 自动连接设备，优先级 蓝牙——wifi
     */
    private void autoConnect() {
        // Reads the saved MAC for this machine kind into the shared deviceMac field, which later
        // launches and is_connected also use.
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(getMContext());
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
        }
        String wifiHost = SPUtils.getWifiHost(getMContext());
        int wifiPort = SPUtils.getWifiPort(getMContext());
        String wifiDeviceId = SPUtils.getWifiDeviceId(getMContext());
        // A saved Bluetooth MAC always wins; wifi is tried only for treadmills and only when a
        // host is saved and the port is not the -1 "no port" value.
        if (!TextUtils.isEmpty(deviceMac)) {
            Logger.d("自动连接蓝牙设备" + deviceMac);
            autoBleConnect(mType, deviceMac);
        } else if (TextUtils.equals(mType, "run") && !TextUtils.isEmpty(wifiHost) && wifiPort != -1) {
            Logger.d("自动连接wifi设备" + wifiHost);
            autoWifiConnect(wifiHost, wifiPort, wifiDeviceId);
        }
    }


    private void autoWifiConnect(String wifiHost, int wifiPort, String wifiDeviceId) {
        // The saved device id travels in the TcpBaseBean handed to TcpSocketClient.Connect.
        TcpBaseBean bean = new TcpBaseBean();
        bean.setDevice_id(wifiDeviceId);
        // A running default AsyncServer is taken to mean a socket is already connected or
        // connecting, so no second connection is opened.
        if (AsyncServer.getDefault().isRunning()) {
            Log.i(TAG, "[Client] start Connect true");
            return;
        }
        Log.i(TAG, "onConnectCompleted start Connect autoWifiConnect");
        TcpSocketClient.Connect(wifiHost, wifiPort, bean, new TcpSocketClient.ConnectSocketListener() {
            @Override
            public void onConnectCompleted(Exception ex, AsyncSocket socket) {
                // A connect error clears the shared wifi flag, then hops to the main thread to
                // toast the message and redraw the connect state, since views may only be touched
                // there.
                if (ex != null) {
                    Log.e(TAG, "onConnectCompleted:ex " + ex.getMessage());
                    TreadmillValue.isWifiConnected = false;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            NToast.shortToast(ex.getMessage());
                            setViewStatus();
                        }
                    });
                } else {
                    // Without the shared service the successful socket is not reported anywhere
                    // and the wifi flag stays unchanged.
                    if(TreadmillValue.bluetoothTreadmillService == null){
                        Log.i(TAG, "onConnectCompleted:  TreadmillValue.bluetoothTreadmillService = null");
                        return;
                    }
                    // After telling the service the wifi link is up, it resets stored treadmill
                    // values with mode 0, then sends a "machine_config" query so the machine
                    // reports its settings before the flag is set and the UI redraws.
                    TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
                    AppUtil.TreadmilSpClean(getMContext(), 0);
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("cmd_type", "machine_config");
                    TcpSocketClient.writedQuery("0000001", data);
                    TreadmillValue.isWifiConnected = true;

                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            setViewStatus();
                        }
                    });
                }
            }
        });

    }

    /**
     * 同步锁，自动连接蓝牙设备
     */
    private synchronized void autoBleConnect(String type, final String finalBleDeviceMac) {
        // Being synchronized, two reconnect attempts on the same fragment cannot start their
        // permission checks at the same time.
        Log.i(TAG, "autoBleConnect: exception " + finalBleDeviceMac);

        // 检测蓝牙权限，成功后，开始蓝牙 遍历 并连接设备
        BleUtils.checkBlePermission(getActivity(), new BleUtils.CheckBlePermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
                Log.i(TAG, "autoBleConnect onPermissionGranted: permission " + permission);
                // If the saved MAC already has a live connection, nothing is scanned, and the
                // current UI state stays as it is.
                boolean is_connected = BleUtils.is_connected(finalBleDeviceMac);
                if (is_connected) {
                    Log.i(TAG, "autoBleConnect:  connected = " + is_connected);
                    return;
                }
                // 设置蓝牙属性
                BleUtils.setScanRule(finalBleDeviceMac);
                try {
                    BleUtils.scanAndConnect(type, new BleUtils.ConnectListener() {
                        @Override
                        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                            Log.i(TAG, "autoBleConnect onConnectSuccess: ");
                            // The connected device is kept in mMyBleDevice and handed to the
                            // shared service; the stored treadmill values are reset with mode 1,
                            // the Bluetooth counterpart of the wifi path's 0.
                            mMyBleDevice = bleDevice;

                            if(TreadmillValue.bluetoothTreadmillService == null){
                                Log.i(TAG, "autoBleConnect:  TreadmillValue.bluetoothTreadmillService = null");
                                return;
                            }
                            TreadmillValue.bluetoothTreadmillService.yanzhan(bleDevice);
                            AppUtil.TreadmilSpClean(getMContext(), 1);
                            setViewStatus();
                        }

                        @Override
                        public void onConnectFail(BleDevice bleDevice, BleException exception) {
                            // A failed connection still redraws the UI so the pill and GO text
                            // fall back to the unconnected look.
                            Log.i(TAG, "autoBleConnect onConnectFail: exception " + exception);
                            setViewStatus();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化连接状态，包含目标指标和运动指标
     */
    private void setViewStatus() {
        try {
            // The bound views are null before binding and after the view is torn down, while
            // connect callbacks and events can still arrive, so this guard skips the redraw then.
            if (mHomeRunLlConnect == null) {
                return;
            }
            // is_connected re-reads the saved MAC and the wifi flag each time, so the redraw
            // always reflects the latest stored state.
            boolean isConnect = is_connected();
            mHomeRunLlConnect.setBackgroundResource(isConnect ? R.drawable.button_semi_circle_red : R.drawable.button_semi_circle_grey);
            mHomeRunTvConnectStatus.setText(isConnect ? R.string.home_run_connect_success : R.string.home_run_connect_nil);

            // "GO" uses the large 50 text size; the longer "not connected" messages use 15 so they
            // fit the button.
            mHomeTvGo.setTextSize(isConnect ? 50 : 15);

            // On the heart-rate tab the mode label is always hidden; on the normal tab it shows
            // only while a machine is connected.
            if (currentSelTopIndex != 1) {
                mHomeTvGoType.setVisibility(isConnect ? View.VISIBLE : View.GONE);
            } else {
                mHomeTvGoType.setVisibility(View.GONE);
            }
            if (isConnect) {
                mHomeTvGo.setText("GO");
            } else {
                if (TextUtils.equals(mType, "run")) {
                    mHomeTvGo.setText(getString(R.string.home_treadmill_unconnected));
                } else if (TextUtils.equals(mType, "bicycle")) {
                    mHomeTvGo.setText(getString(R.string.home_bicycle_unconnected));
                } else if (TextUtils.equals(mType, "rowing")) {
                    mHomeTvGo.setText(getString(R.string.home_row_unconnected));
                } else if (TextUtils.equals(mType, "elliptical")) {
                    mHomeTvGo.setText(getString(R.string.home_elliptical_unconnected));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接受计划 设置播报时选中 计划跑
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean mTrainInfoBean) {
        // Runs on the posting thread, since no thread mode is given; the plan is kept for
        // plan-mode launches and goMakePlanActivity.
        this.mTrainInfoBean = mTrainInfoBean;
        LogUtils.e("======" + (this.mTrainInfoBean.getVoiceBean() == null?"空数据":this.mTrainInfoBean.getVoiceBean().toString()));
        // Plan type 1 selects plan mode only on the run screen and type 2 only on the rowing
        // screen; checking the radio button fires the group listener, which updates the mode
        // label.
        if (mTrainInfoBean.getType() == 1 && TextUtils.equals(mType, "run")) {
            mTrainRun.setChecked(true);
        }
        if (mTrainInfoBean.getType() == 2 && TextUtils.equals(mType, "rowing")) {
            mTrainRun.setChecked(true);
        }
    }

    /**
     * 接受目标
     */
    @Subscribe
    public void getEvent(RunHomeTargetEvent mRunHomeTargetEvent) {
        Log.i(TAG, "getEvent: " + mRunHomeTargetEvent.getTargetNum());
        // The target is kept even when it belongs to another machine kind; goRunAIHeartRun only
        // checks that one was received.
        this.mRunHomeTargetEvent = mRunHomeTargetEvent;
        mRunHomeTargetEvent.getTargetType();
        // 跑类别一致时 选中目标跑
        if (TextUtils.equals(mRunHomeTargetEvent.getFragmentType(), mType)) {
            mHomeTvGoType.setVisibility(View.VISIBLE);
            // Clearing first guarantees the change listener fires for target mode even if it was
            // checked already; the label is then overwritten with targetName, because the listener
            // would have put in the button's text.
            setRadioGroupDisAll(mHomeRunRadioGroup);
            mTargetRun.setChecked(true);
            mHomeTvGoType.setText(targetName);
        }
    }

    /**
     * wifi是否连上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWifiEvent(WifiConnectEvent event) {
        // Wifi handling applies only to the treadmill screen; other machine kinds ignore these
        // events.
        if (!TextUtils.equals(mType, "run")) {
            return;
        }

        // An event carrying the shared service means it has just become available, so the full
        // Bluetooth-then-wifi reconnect runs instead of reading a wifi state.
        if (event.bluetoothTreadmillService != null) {
            autoConnect();
        } else {
            TreadmillValue.isWifiConnected = event.isWifiConnect;
             /* 初始化界面控件 */
            if (!TreadmillValue.isWifiConnected) {
                setViewStatus();
                if (TextUtils.equals(mType, "run")) {
                    // mIsErrorDialog keeps a second error dialog from stacking on an open one, and
                    // it is reset only when the user confirms; wifi_isError is cleared at once so
                    // the same error is shown once.
                    if (TreadmillValue.wifi_isError && !mIsErrorDialog) {
                        TreadmillValue.wifi_isError = false;
                        mIsErrorDialog = true;
                        String wifi_errorCode = TreadmillValue.wifi_errorCode;
                        String text = null;
                        // The dialog text is the error message, two spaces and the code when a
                        // message exists, otherwise just the code.
                        if(!TextUtils.isEmpty(TreadmillValue.wifi_errorMsg)){
                            text = TreadmillValue.wifi_errorMsg+"  "+wifi_errorCode;
                        }else {
                            text = wifi_errorCode;
                        }
                        CustomDialogTool.showDialog(mContext, null, getString(R.string.device_error, text), null,
                                getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        mIsErrorDialog = false;
                                    }
                                });
                    } else {
                        // A plain disconnect whose event type is "connect" triggers an immediate
                        // wifi reconnect with the saved host, port and device id.
                        if (event.type.equals("connect")) {
                            autoWifiConnect(SPUtils.getWifiHost(getMContext()),
                                    SPUtils.getWifiPort(getMContext()),
                                    SPUtils.getWifiDeviceId(getMContext()));
                        }
                    }
                }
            }
        }
    }


    /**
     * 蓝牙是否连上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
         /* 初始化界面控件 */
        setViewStatus();
        // The connect state is redrawn for every machine kind, but error dialogs are shown only on
        // the treadmill screen.
        if (!TextUtils.equals(mType, "run")) {
            return;
        }
        if (TreadmillValue.isError && !mIsErrorDialog) {
            // The error flag is cleared before the code is checked, so an error without a code is
            // dropped silently and never opens a dialog.
            TreadmillValue.isError = false;
            if(TextUtils.isEmpty(TreadmillValue.errorCode)){
                return;
            }
            mIsErrorDialog = true;
            // Code "6" or "06" is replaced by "10" in the shared field itself, so later readers
            // also see "10".
            if(!TextUtils.isEmpty(TreadmillValue.errorCode) && (TreadmillValue.errorCode.equals("6") || TreadmillValue.errorCode.equals("06"))){
                TreadmillValue.errorCode = "10";
            }
            Log.i(TAG, "getBleEvent: TreadmillValue.errorCode = "+TreadmillValue.errorCode);
            try {
                // One-digit codes get an "E0" prefix and longer ones "E": "3" becomes "E03", and
                // "10" becomes "E10".
                CustomDialogTool.showDialog(mContext, null, getString(R.string.device_error, (TreadmillValue.errorCode.length() < 2 ? "E0" : "E") + TreadmillValue.errorCode), null,
                        getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                mIsErrorDialog = false;
                            }
                        });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据设备类别刷新总里程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTotalKm(TotalKmEvent mTotalKmEvent) {

        Log.i(TAG, "getTotalKm: mType = "+mType);
        Log.i(TAG, "getTotalKm: event = "+mTotalKmEvent.type);
        // Only an event naming this fragment's own machine kind reloads the total, using the same
        // codes as setUpView; events for other kinds or a null type are ignored.
        if (TextUtils.equals(mTotalKmEvent.type, mType) && TextUtils.equals(mTotalKmEvent.type, "run")) {
            Log.i(TAG, "getTotalKm: 1");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
        } else if (TextUtils.equals(mTotalKmEvent.type, mType) && TextUtils.equals(mTotalKmEvent.type, "bicycle")) {
            Log.i(TAG, "getTotalKm: 2");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 2);
        } else if (TextUtils.equals(mTotalKmEvent.type, mType) && TextUtils.equals(mTotalKmEvent.type, "rowing")) {
            Log.i(TAG, "getTotalKm: 3");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 3);
        }else if (TextUtils.equals(mTotalKmEvent.type, mType) && TextUtils.equals(mTotalKmEvent.type, "elliptical")) {
            Log.i(TAG, "getTotalKm: 4");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The GIF set up by setPlayNote is stopped when the view goes away, while the EventBus
        // registration lasts until onDestroy.
        if(gifDrawable!=null){
            gifDrawable.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LztLog.i(TAG, "onResume: ");
        // The current plan is reloaded on every return to the screen, always under "treadmill",
        // and getPlan stores it; the connect state is redrawn because it may have changed while
        // another screen was on top.
        presenter.getPlan(SPUtils.getUserId(getMContext()), "treadmill");
        setViewStatus();
    }

    /**
     * 判断当前设备是否连接
     */
    private boolean is_connected() {
        boolean is_connected = false;
        boolean isWifiConnected = false;
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(getMContext());
            isWifiConnected = TreadmillValue.isWifiConnected;
        }else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
        }

        is_connected = BleUtils.is_connected(deviceMac) || isWifiConnected;
        return is_connected;
    }
    @OnClick({ R.id.cardView_music,R.id.iv_question_tip,R.id.tv_run_hr_sta})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cardView_music:
                ActivityUtils.launchActivity(mContext, RunMusicListAcitivity.class);
                break;
            case R.id.iv_question_tip:
                // Shows the description of the heart-run plan picked in the grid, or a fixed
                // fallback text when no plan is picked or it has no description.
                if (typeResp != null && !TextUtils.isEmpty(typeResp.getDescription())) {
                    showQuestionTip(typeResp.getDescription());
                } else {
                    showQuestionTip("该方案暂无描述");
                }
                break;
            case R.id.tv_run_hr_sta:
                ActivityUtils.launchActivity(mContext, BraceletRHChangeListAcitivity.class);
                break;
        }
    }

    /**
     * Shows a tip dialog whose single left button only dismisses it.
     */
    public void showQuestionTip(String tips) {
        CommonTipDialog.create(mContext)
                .setMessage(tips)
                .setLeftButton("我知道了", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int extra) {
                        dialog.dismiss();
                    }
                })
                .show(getActivity());
    }

    private void jumpFreeCPHeartRun() {
        boolean isWifiConnected = TreadmillValue.isWifiConnected;
    }
    //心率跑类型
    private RunHeartHomeFragmentAdapter heartHomeFragmentAdapter;
    /**
     * Age defaults to 25 and stays so whenever the birthday cannot be turned into a positive age.
     */
    private int userAge = 25;
    private int currentRate;
    /**
     * Run duration for the heart run; 1 is below the 20 minimum, so the first GO opens the
     * duration screen, and the value goes back to 1 after each launch.
     */
    private int hRunTime = 1;
    private boolean isMale;
    /**
     * 设置AI 心率跑的参数
     */
    private void setgoRunAIHeartRunValue() {

        // Needs ownMessageBean to be loaded; an empty birthday stops with a toast.
        if (TextUtils.isEmpty(ownMessageBean.getBirthday())) {
            ToastUtils.show("用户年龄错误");
            return;
        }
        // Turns the stored date form into a dashed one before the age is worked out, as
        // "1990年5月3日" becomes "1990-5-3".
        String birthday = ownMessageBean.getBirthday().replace("年", "-").replace("月", "-").replace("日", "").trim();
        // Only a positive age replaces the current userAge, so a failed parse keeps the earlier
        // value or the default 25.
        if (BUtils.getAgeByBirthday(birthday) > 0)
            userAge = BUtils.getAgeByBirthday(birthday);
        isMale = ownMessageBean.isMale();//true 男，false 女
        goRunAIHeartRun();
    }

    private void goRunAIHeartRun() {
        // When nothing is connected, the flow ends by clicking the connect pill, which opens the
        // device list.
        if (is_connected()) {
            if (currentSelTopIndex == 1) {

                // The heart run needs a heart-run plan from the grid; typeResp is set by
                // getRunThemeList and by tapping an item.
                if (typeResp == null) {
                    ToastUtils.show("当前运动计划数据错误");
                    return;
                }
                // Stored wifi type 1 becomes 0 and any other value becomes 1 before being passed
                // to the wifi run activities.
                int wifiType = SPUtils.getConnectWifiType(getMContext()) == 1 ? 0 : 1;
                // A treadmill on wifi uses the wifi heart-run activity, and anything else uses the
                // Bluetooth one; both receive the MAC, duration, age, sex and chosen plan.
                if (TreadmillValue.isWifiConnected) {
                    FreeCPHeartRunActivity.showHeartRate1(mContext, deviceMac, bean, wifiType, 0, hRunTime, userAge, isMale, typeResp, true);
                } else {
                    FreeHeartRunActivity.showHeartRate1(mContext, deviceMac, bean, 0, hRunTime, userAge, isMale, typeResp, true);
                }
                hRunTime = 1;
            } else {
                // On the normal tab the treadmill picks between wifi and Bluetooth activities, and
                // plan mode goes through goMakePlanActivity; target mode needs a received target
                // and otherwise stops with a toast.
                if (TextUtils.equals(mType, "run")) {
                    if (TreadmillValue.isWifiConnected) {
                        int wifiType = SPUtils.getConnectWifiType(getMContext()) == 1 ? 0 : 1;
                        if (mTrainRun.isChecked()) {
                            goMakePlanActivity();
                        } else if (mFreeRun.isChecked()) {
                            FreeCPRunActivity.showFree1(mContext, deviceMac, wifiType, true);
                        } else {
                            if (mRunHomeTargetEvent == null) {
                                NToast.shortToast(R.string.please_set_a_goal);
                                return;
                            }
                            FreeCPRunActivity.showTarget1(mContext, deviceMac, mRunHomeTargetEvent, wifiType, true);
                        }
                    } else {
                        if (mTrainRun.isChecked()) {
                            goMakePlanActivity();
                        } else if (mFreeRun.isChecked()) {
                            FreeRunActivity.showFree1(mContext, deviceMac,false,true);
                        } else {
                            if (mRunHomeTargetEvent == null) {
                                NToast.shortToast(R.string.please_set_a_goal);
                                return;
                            }
                            FreeRunActivity.showTarget1(mContext, deviceMac, mRunHomeTargetEvent,false,true);
                        }
                    }
                } else {
                    // Bicycle, rowing and elliptical all use FreeRideNewActivity with mType; plan
                    // mode needs a received plan, and target mode needs a target.
                    if (mTrainRun.isChecked()) {
                        if (mTrainInfoBean == null) {
                            NToast.shortToast(R.string.please_select_a_plan);
                            return;
                        }
                        FreeRideNewActivity.showPlan1(mContext, deviceMac, mTrainInfoBean, mType,true);
                    } else if (mFreeRun.isChecked()) {
                        FreeRideNewActivity.showFree1(mContext, deviceMac, mType,true);
                    } else {
                        if (mRunHomeTargetEvent == null) {
                            NToast.shortToast(R.string.please_set_a_goal);
                            return;
                        }
                        FreeRideNewActivity.showTarget1(mContext, deviceMac, mRunHomeTargetEvent, mType,true);
                    }
                }
            }
        } else {
            if (mHomeRunLlConnect != null) {
                mHomeRunLlConnect.performClick();
            }
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.target_run:
                // "选择目标跑
                mTarget.setVisibility(View.VISIBLE);
                break;
            case R.id.target:
                // 跳转目标界面
                intent = new Intent(getContext(), TargetSetActivity.class);
                // Passing mType lets the returned target event be matched to this screen in
                // getEvent.
                intent.putExtra("fragmentType", mType);
                break;
            case R.id.train_run:
                mTarget.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(mType, "run")) {
                    goMakePlanActivity();
                } else if (TextUtils.equals(mType, "rowing")) {
                    // -1 means no rowing plan is saved, so the app is asked to switch to home
                    // index 0 and scroll to training, the selection falls back to free mode, and
                    // the early return skips startActivity.
                    int planId = SPUtils.getRowPlanId(mContext);
                    if (planId == -1) {
                        EventBus.getDefault().post(new HomeSelectEvent(0));
                        EventBus.getDefault().post(new TrainScrollEvent());
                        mFreeRun.setChecked(true);
                        NToast.shortToast(R.string.make_rowing_plan_first);
                        return;
                    }
                    // With a saved rowing plan, its calendar opens with sport type 2, the rowing
                    // code also used by goMakePlanActivity.
                    intent = new Intent(mContext, CalendarActivity.class);
                    intent.putExtra("plan_id", planId);
                    intent.putExtra("plan_name", SPUtils.getRowPlanName(mContext));
                    intent.putExtra("sportType", 2);
                }
                break;
            case R.id.free_run:
                // 选择自由跑 移除目标跑方式
                mTarget.setVisibility(View.INVISIBLE);
                mHomeTvGoType.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mType, "run")) {
                    mHomeTvGoType.setText(getString(R.string.free_run));
                } else if (TextUtils.equals(mType, "bicycle")) {
                    mHomeTvGoType.setText(getString(R.string.free_ride));
                } else {
                    mHomeTvGoType.setText(getString(R.string.free_practice));
                }
                break;
            case R.id.home_run_ll_connect:
                // The device list receives the machine kind under "intent_ok" so it can list
                // matching devices.
                intent = new Intent(getMContext(), TreadmillListActivity.class);
                intent.putExtra("intent_ok", mType);
                break;
            case R.id.go:
                // 开始跑步
                if (!YJUtils.isNetWorkAvailable(mContext)) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                }
                // On the heart-rate tab the checks run in this order: bracelet flag, loaded
                // profile, complete profile, machine connection, then duration; each failed step
                // stops and sends the user to fix it.
                if (currentSelTopIndex == 1) {

                    if (!isShouHuan) {
                        ToastUtils.show("请先连接华为穿戴设备");
                        return;
                    }
                    if (ownMessageBean == null) {
                        ToastUtils.show("个人信息数据错误");
                        return;
                    }

                    // A gender or birthday that is empty or "0" counts as missing, and the profile
                    // is passed to the settings screen so it can be filled in.
                    if (TextUtils.isEmpty(ownMessageBean.getGender()) || StringTools.equals("0", ownMessageBean.getGender()) ||
                            TextUtils.isEmpty(ownMessageBean.getBirthday()) || StringTools.equals("0", ownMessageBean.getBirthday())) {
                        Intent intent_data = new Intent(getContext(), BraceletSettingDataActivity.class);
                        intent_data.putExtra("intent_ok", (Parcelable) ownMessageBean);
                        startActivity(intent_data);
                        return;
                    }
                    if (!is_connected())
                        mHomeRunLlConnect.performClick();
                    else {
                        // A duration below 20 means none was chosen yet, so the duration screen
                        // opens; its answer comes back through doEvents as command 2114.
                        if (hRunTime < 20) {
                            isMale = ownMessageBean.isMale();//true 男，false "女";
                            BraceletHeartRunTimeSetActivity.showActivity(mContext, isMale, typeResp);
                        } else {
                            setgoRunAIHeartRunValue();
                        }

                    }
                    return;
                }
                goRunAIHeartRun();
                break;
        }
        // Only cases that built an Intent launch it here; the others have started their screens or
        // changed views already.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 目标选择计划后续处理
     */
    private void goMakePlanActivity() {
        if (TextUtils.equals(mType, "run")) {
            // For the treadmill a plan with status 2 opens its calendar, while any other status or
            // no plan opens plan creation with type 1; wifi and Bluetooth take the same path.
            if (TreadmillValue.isWifiConnected) {
                SPUtils.getConnectWifiType(mContext);
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext, mTrainInfoBean.getPlan_id(), mTrainInfoBean.getTrain_name(), 1, mType);
                    } else {
                        jumpMakePlanActivity(1);
                    }
                } else {
                    jumpMakePlanActivity(1);
                }
            } else {
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext, mTrainInfoBean.getPlan_id(), mTrainInfoBean.getTrain_name(), 1, mType);
                    } else {
                        jumpMakePlanActivity(1);
                    }
                } else {
                    jumpMakePlanActivity(1);
                }

            }
        } else if (TextUtils.equals(mType, "rowing")) {
            // Rowing without a received plan opens plan creation with type 2, while a received
            // plan starts the plan workout directly.
            if (mTrainInfoBean == null) {
                Intent rowingIntent = new Intent(mContext, MakePlanActivity.class);
                rowingIntent.putExtra("type", 2);
                rowingIntent.putExtra("deviceType", mType);
                mContext.startActivity(rowingIntent);
            } else {
                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
            }
        }
    }

    private void jumpMakePlanActivity(int type) {
        Intent rowingIntent = new Intent(mContext, MakePlanActivity.class);
        rowingIntent.putExtra("type", type);
        rowingIntent.putExtra("deviceType", mType);
        mContext.startActivity(rowingIntent);
    }

    private String TAG = "Treadmill";
    private BleDevice mMyBleDevice;
    private boolean mIsErrorDialog = false;
    private String targetType;
    private String targetNum;
    private String targetName;
    private String deviceMac;
    String[] permissions = new String[]{Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE};

    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan(int type, boolean isBlueDevice) {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    if (isBlueDevice) {
                        FreeRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean,false);
                    } else {
                        FreeCPRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean, type);
                    }
                } else {
                    ToastUtils.show("权限拒绝，无法播放语音");
                }
            }
        });
    }

    private void setPlayNote(final ImageView iv, int gif) {
        try {
            RequestOptions options = new RequestOptions().centerInside();
            Glide.with(mContext).load(gif).apply(options).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource instanceof GifDrawable) {
                        gifDrawable = (GifDrawable) resource;
                        gifDrawable.setLoopCount(1);
                        iv.setImageDrawable(resource);
                        gifDrawable.start();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setposition(View view) {
        // The reveal is centered on the GO button's middle and grows from 0 to the larger side of
        // the given view over one second, the view being made visible as it starts.
        int centerX = (mGo.getLeft() + mGo.getRight()) / 2;
        int centerY = (mGo.getTop() + mGo.getBottom()) / 2;
        int radius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, radius);
        }
        view.setBackgroundResource(R.color.colorGray_bec2c9);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * clearCheck unchecks every button in the group, and the change listener then finds no checked
     * button and leaves the label alone.
     */
    private void setRadioGroupDisAll(RadioGroup radioGroup) {
        if (radioGroup != null) {
            radioGroup.clearCheck();
        }
    }

    public void inde(View view) {

        try {
            // Shrinks a circular reveal from the view's width down to 0 around its own center over
            // one second, then hides the view when it ends; errors are only logged.
            int centerX = (view.getLeft() + view.getRight()) / 2;
            int centerY = (view.getTop() + view.getBottom()) / 2;
            int initialRadius = view.getWidth();
            Animator mAnimator = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAnimator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, initialRadius, 0);
            }
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 当动画播放完毕之后要做的事情
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.INVISIBLE);
                }
            });
            // 动画的过程中长
            mAnimator.setDuration(1000);
            // 开始动画
            mAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ownMessageDone(OwnMessageBean ownMessageBean,int flag) {
        // The profile is always kept; a positive flag means the request came from the duration
        // flow in doEvents, so the heart run continues from the age step.
        this.ownMessageBean = ownMessageBean;
        if (flag > 0) {
            setgoRunAIHeartRunValue();
        }
    }
    @Override
    public void totalKmDone(Map<String, Float> map) {
        Activity activity = getActivity();

        // The distance request is async, so its result can arrive after the screen has closed; a
        // finishing activity or detached fragment skips the update.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isDetached()) {
            return;
        }

        // The total comes from the "total" key of the presenter's map and is formatted by
        // DoubleFormatTools.format2points.
        final Float total = map.get("total");

        if (mDistance != null) {
            mDistance.setText(DoubleFormatTools.format2points(total));
        }
    }


    @Override
    public void getPlan(UserPlanBean.TrainInfoBean mTrainInfoBean) {
        // A null plan leaves the last received plan in place.
        if (mTrainInfoBean == null) {
            return;
        }
        mTrainInfoBean.getId();
        Log.e("tag","rrrrrrrrrr      "+mTrainInfoBean.getId());
        this.mTrainInfoBean = mTrainInfoBean;
    }

    @Override
    public void getPlanfail() {

    }

    @Override
    public void ownMessageError(String error) {

    }

    @Override
    public void onAutoConnect() {
        if (TextUtils.equals(mType, "run")) {
            LogUtils.e("OnAutoConnect", "跑步机自动重连");
        } else if (TextUtils.equals(mType, "bicycle")) {
            LogUtils.e("OnAutoConnect", "单车自动重连");
        } else if (TextUtils.equals(mType, "rowing")) {
            LogUtils.e("OnAutoConnect", "划船机机自动重连");
        } else if (TextUtils.equals(mType, "elliptical")) {
            LogUtils.e("OnAutoConnect", "椭圆机自动重连");
        }
        // An auto-reconnect from the service only runs when the shared service exists, the same
        // condition initViews uses.
        if (TreadmillValue.bluetoothTreadmillService != null) {
            autoConnect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered in both onStart and onAttach and removed in onDetach.
        AutoConnectService.registerAutoConnectLister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AutoConnectService.registerAutoConnectLister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AutoConnectService.unRegisterAutoConnectLister(this);
    }

    /**
     * Two tab titles, index 0 the normal run and index 1 the heart-rate-driven run; getCount
     * returns 2 to match this array.
     */
    private String[] mTitles = new String[]{"普通跑步", "心率驱动跑步"};
    private List<String> mDataList = Arrays.asList(mTitles);
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    /**
     * Starts at 1, so the heart-rate tab is selected first; title clicks update it, and
     * setViewStatus, goRunAIHeartRun and the GO handler read it.
     */
    private int currentSelTopIndex = 1;//顶部选中的分类下标

    private void initTab() {
        mVpPager.setAdapter(mExamplePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5b5b5b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_e7372f));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpPager.setCurrentItem(index);
                        // A title click keeps the pager, the selected index, the shared
                        // BUtils.isSelHeartDriveRun flag and the visible layout in step; all four
                        // must change together.
                        currentSelTopIndex = index;//当前选中的分类
                        BUtils.isSelHeartDriveRun = index == 1;
                        showRunTypeLayout(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setRoundRadius(SizeUtils.dp2px(2));
                linePagerIndicator.setLineHeight(SizeUtils.dp2px(3));
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(15));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(getResources().getColor(R.color.font_color_e7372f));
                return linePagerIndicator;
            }

            @Override
            public int getCount() {
                return 2;
            }


        });


        mMiIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMiIndicator, mVpPager);
        BUtils.isSelHeartDriveRun = false;
        // After binding, the initial index is applied to the pager, the shared flag and the layout
        // in the same way a title click would.
        mVpPager.setCurrentItem(currentSelTopIndex);
        BUtils.isSelHeartDriveRun = currentSelTopIndex == 1;
        showRunTypeLayout(currentSelTopIndex);
    }

    @BindView(R.id.iv_item_heart)
    ImageView iv_item_heart;
    @BindView(R.id.tv_item_heart_value)
    TextView tv_item_heart_value;
    @BindView(R.id.tv_run_hr_sta)
    TextView tv_run_hr_sta;

    @BindView(R.id.ll_bot_normal_type)
    LinearLayout ll_bot_normal_type;
    @BindView(R.id.iv_question_tip)
    ImageView iv_question_tip;

    /**
     * 跑步类型布局的显示
     */
    private void showRunTypeLayout(int index) {
        // Index 1 shows the plan grid, the statistics link and the help icon, and hides the normal
        // mode buttons, the set-target button and the mode label; any other index brings back the
        // normal buttons and label.
        if (index == 1) {//心率跑

            rv_heart_run_types.setVisibility(View.VISIBLE);
            tv_run_hr_sta.setVisibility(View.VISIBLE);
            ll_bot_normal_type.setVisibility(View.GONE);
            mTarget.setVisibility(View.INVISIBLE);
            mHomeTvGoType.setVisibility(View.INVISIBLE);
            iv_question_tip.setVisibility(View.VISIBLE);
        } else {
            rv_heart_run_types.setVisibility(View.GONE);
            iv_question_tip.setVisibility(View.GONE);
            tv_run_hr_sta.setVisibility(View.GONE);
            ll_bot_normal_type.setVisibility(View.VISIBLE);
            mHomeTvGoType.setVisibility(View.VISIBLE);
        }

    }

    private int curHeartDriveId;

    private void goRealtimeHeart() {
        if (isShouHuan) {
            LogUtils.e("==============手环未连接");
            return;
        }
        BraceletSDKHelper.getInstance().measuringHeartRate();//开启实时心率
    }

    @BindView(R.id.tv_bracelet_status)
    TextView tv_bracelet_status;

    public void refreshData() {
        try {
            // The bracelet status text follows isShouHuan, which doEvents updates; the try block
            // keeps a view problem from breaking the caller.
            if (isShouHuan) {

                tv_bracelet_status.setText("已连接华为穿戴设备");
            } else {
                tv_bracelet_status.setText("未连接华为穿戴设备");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShouHuan = false;
    private OwnMessageBean ownMessageBean;
    private int cusThemePos;
    private HeartDriveAIRunTypeResp typeResp;

    @Override
    public void doEvents(EventBusUtils.Events event) {
        switch (event.cmd) {
            case 2114:
                // Command 2114 carries the chosen duration; anything under 20 is raised to 20, so
                // 15 becomes 20 while 30 stays 30, which also keeps it above the "not chosen"
                // check in onClick.
                hRunTime = (int) event.data;
                if (hRunTime < 20) {
                    hRunTime = 20;
                }
                // With an incomplete profile it is reloaded with flag 1, so ownMessageDone goes on
                // to the heart run; otherwise the run starts from the stored profile.
                if (TextUtils.isEmpty(ownMessageBean.getGender()) || StringTools.equals("0", ownMessageBean.getGender()) ||
                        TextUtils.isEmpty(ownMessageBean.getBirthday()) || StringTools.equals("0", ownMessageBean.getBirthday())) {
                    presenter.ownMessage(SPUtils.getUserId(getMContext()),1);
                } else {
                    setgoRunAIHeartRunValue();
                }
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE://Hr
                // Each heart-rate reading is shown and also marks the bracelet as connected.
                currentRate = (int) event.data;
                ViewSetDataUtil.setTextViewData(tv_item_heart_value, currentRate + "");

                isShouHuan = true;
                refreshData();
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET://连接手环
                // This event carries the bracelet connection state as a boolean and replaces the
                // flag directly.
                isShouHuan = (boolean) event.data;
                refreshData();
                break;
        }
    }



    @BindView(R.id.rv_heart_run_types)
    RecyclerView rv_heart_run_types;

    //得到心率跑方案数据
    public void getRunThemeList() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests the heart-run plan list with no parameters; errors only show the message as a
        // toast.
        HttpLoader.getInstance().post("bracelet/heartProgrammeList", params, new HttpCallback<List<HeartDriveAIRunTypeResp>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(int code, Throwable msg) {
                if (msg != null) {
                    ToastUtils.show(msg.getMessage());
                }
            }

            @Override
            public void onSuccess(List<HeartDriveAIRunTypeResp> resp, int code, String msg) {
                // A non-empty list replaces the grid's data and makes the plan at cusThemePos the
                // current one (0 unless an item was tapped), and an empty or null list shows an
                // error toast.
                if (resp != null && resp.size() > 0) {
                    if (heartHomeFragmentAdapter != null && resp != null && resp.size() > 0) {
                        heartHomeFragmentAdapter.clearData();
                        heartHomeFragmentAdapter.addData(resp);
                        typeResp = resp.get(cusThemePos);
                    }
                } else {
                    ToastUtils.show("跑步类别数据错误");
                }
            }

        });
    }

    private void initHeartRunTypes() {
        heartHomeFragmentAdapter = new RunHeartHomeFragmentAdapter(mContext);
        // Plans are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_heart_run_types.setLayoutManager(gridLayoutManager);
        rv_heart_run_types.setAdapter(heartHomeFragmentAdapter);
        heartHomeFragmentAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(String s, int position) {

            }

            @Override
            public void click(Object o, int position) {
                // Tapping a plan stores both its position, used when the list reloads, and the
                // plan itself, used by GO and the help tip.
                cusThemePos = position;
                typeResp = (HeartDriveAIRunTypeResp) o;
            }
        });

    }

    private UserPlanBean.TrainInfoBean bean;
    private void coverHeartRunData(HeartDriveRunTypeResp typeResp) {
        if (typeResp == null || TextUtils.isEmpty(typeResp.getStart_speed())) {
            curHeartDriveId = 0;
            return;
        }
        curHeartDriveId = typeResp.getId();
        bean = new UserPlanBean.TrainInfoBean();
        List<UserPlanBean.TrainSettingBean> trainSetList = new ArrayList<>();
        UserPlanBean.TrainSettingBean stepBean1 = new UserPlanBean.TrainSettingBean();
        stepBean1.setSort(1);
        stepBean1.setAction("心率驱动跑步");
        stepBean1.setHz(typeResp.getStart_speed());
        stepBean1.setAction_time(typeResp.getStart_time_minute());
        stepBean1.setHighRate(typeResp.getStart_heart_rate_end());
        stepBean1.setLowRate(typeResp.getStart_heart_rate_begin());
        stepBean1.setScore(typeResp.getStart_score());
        trainSetList.add(stepBean1);
        UserPlanBean.TrainSettingBean stepBean2 = new UserPlanBean.TrainSettingBean();
        stepBean2.setSort(2);
        stepBean2.setAction("心率驱动跑步");
        stepBean2.setHz(typeResp.getStep_speed());
        stepBean2.setAction_time(typeResp.getStep_time_minute());
        stepBean2.setHighRate(typeResp.getStep_heart_rate_end());
        stepBean2.setLowRate(typeResp.getStep_heart_rate_begin());
        stepBean2.setScore(typeResp.getStep_score());
        trainSetList.add(stepBean2);
        UserPlanBean.TrainSettingBean stepBean3 = new UserPlanBean.TrainSettingBean();
        stepBean3.setSort(3);
        stepBean3.setAction("心率驱动跑步");
        stepBean3.setHz(typeResp.getRun_speed());
        stepBean3.setAction_time(typeResp.getRun_time_minute());
        stepBean3.setHighRate(typeResp.getRun_heart_rate_end());
        stepBean3.setLowRate(typeResp.getRun_heart_rate_begin());
        stepBean3.setScore(typeResp.getRun_score());
        trainSetList.add(stepBean3);
        UserPlanBean.TrainSettingBean stepBean4 = new UserPlanBean.TrainSettingBean();
        stepBean4.setSort(3);
        stepBean4.setAction("心率驱动跑步");
        stepBean4.setHz(typeResp.getFast_speed());
        stepBean4.setAction_time(typeResp.getFast_time_minute());
        stepBean4.setHighRate(typeResp.getFast_heart_rate_end());
        stepBean4.setLowRate(typeResp.getFast_heart_rate_begin());
        stepBean4.setScore(typeResp.getFast_score());
        trainSetList.add(stepBean4);
        bean.setTotal_time(typeResp.getStart_time_minute() + typeResp.getStep_time_minute()
                + typeResp.getRun_time_minute() + typeResp.getFast_time_minute());
        bean.setTrain_setting(trainSetList);


    }
}
