/*
 * Drives the home screen for one exercise machine type, chosen by the "type" argument ("run",
 * "bicycle", "rowing" or "elliptical"). It labels the mode buttons, shows the user's total
 * distance from the presenter, tries to reconnect the saved device, and sends the GO tap to the
 * session activity that matches the connection and the selected mode. Data enters in this order:
 * setUpView reads the type and registers with EventBus, then lazyLoad runs once the page is
 * visible, then initViews wires the listeners and calls autoConnect. TCP callbacks, BLE callbacks,
 * EventBus events and onResume all end in setViewStatus. setViewStatus works out the connection
 * again from the saved MAC in SPUtils and the static TreadmillValue.isWifiConnected flag. The plan
 * and target chosen elsewhere arrive as EventBus events and are held in fields until GO is tapped.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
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

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.lib.common.log.LogUtils;
import com.lib.utils.activity.ActivityUtils;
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
import com.prinero.yijian.mvp.ui.home.device.list.TreadmillListActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.FreeRideNewActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1.FreeCPRunActivity;
import com.prinero.yijian.mvp.ui.home.device.target.TargetSetActivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.RunHomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.RunHomePresenter;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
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
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, handles its own clicks, and receives reconnect callbacks from
 * AutoConnectService between onAttach/onStart and onDetach.
 */
public class RunHomeFragment extends BaseFragment<RunHomeContract.View, RunHomePresenter<RunHomeContract.View>> implements RunHomeContract.View, View.OnClickListener, OnAutoConnectListener {

    private String TAG = "Treadmill";
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.icon)
    ImageView mIcon;
    /**
     * Set only by the TrainInfoBean event. While it is null, GO in plan mode shows the "select a
     * plan" toast and starts no session.
     */
    private UserPlanBean.TrainInfoBean mTrainInfoBean;
    @BindView(R.id.target)
    Button mTarget;
    @BindView(R.id.target_run)
    RadioButton mTargetRun;
    @BindView(R.id.free_run)
    RadioButton mFreeRun;
    @BindView(R.id.train_run)
    RadioButton mTrainRun;
    @BindView(R.id.go)
    FrameLayout mGo;
    @BindView(R.id.run_fl)
    RelativeLayout mRunFl;
    @BindView(R.id.home_run_ll_connect)
    LinearLayout mHomeRunLlConnect;
    @BindView(R.id.home_run_tv_connect_status)
    TextView mHomeRunTvConnectStatus;

    @BindView(R.id.home_run_radioGroup)
    RadioGroup mHomeRunRadioGroup;
    @BindView(R.id.home_tv_go)
    TextView mHomeTvGo;
    @BindView(R.id.home_tv_go_type)
    TextView mHomeTvGoType;
    @BindView(R.id.home_motion_type)
    TextView mHomeMotionType;
    @BindView(R.id.cardView_music)
    CardView cardView_music;

    /**
     * Read from the arguments in setUpView. Any value other than the four known types leaves the
     * labels unchanged, requests no distance and finds no saved MAC.
     */
    private String mType;
    private BleDevice mMyBleDevice = null;
    /**
     * Keeps device error dialogs from stacking. The Bluetooth and Wi-Fi error paths share it. It
     * becomes true when a dialog opens and false again only when the user taps the confirm button.
     */
    private boolean mIsErrorDialog = false;
    /**
     * Stored before the fragment type is compared in getEvent, so it holds the latest target from
     * any machine type. GO passes it to the target session.
     */
    private RunHomeTargetEvent mRunHomeTargetEvent;

    /**
     * The type is stored under "type", which is the key setUpView reads back.
     */
    public static RunHomeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RunHomeFragment fragment = new RunHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The plan and profile callbacks of the view contract have no handling in this screen.
     */
    @Override
    public void getPlan(UserPlanBean.TrainInfoBean bean) {

    }

    @Override
    public void getPlanfail() {

    }

    @Override
    public void ownMessageDone(OwnMessageBean bean, int what) {

    }

    @Override
    public void ownMessageError(String error) {

    }

    @Override
    protected RunHomePresenter<RunHomeContract.View> createPresenter() {
        // The presenter reports distance back through totalKmDone.
        return new RunHomePresenter<RunHomeContract.View>(getMContext());
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_run;
    }

    @Override
    protected void setUpData() {
    }

    /**
     * A ViewPager can call this before views and the presenter exist. In that case only isVisible
     * is recorded, and setUpView runs lazyLoad later when it sees the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            if (mFreeRun != null && presenter != null) {
                onVisible();
            }
        } else {
            isVisible = false;
        }
    }

    /**
     * Records the last visibility hint. setUpView reads it to decide whether lazyLoad must run.
     */
    protected boolean isVisible;

    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Runs each time the page becomes visible. It rewrites the button texts, picks targetName and
     * the icon, and asks the presenter for total distance with a numeric sport code: run=1,
     * bicycle=2, rowing=3, elliptical=10. For example, "bicycle" hides the plan button and calls
     * totalKm(userId, 2). It ends in initViews, so the listeners and autoConnect are applied again
     * on every visit.
     */
    protected void lazyLoad() {
        if (TextUtils.equals(mType, "run")) {
            mFreeRun.setText(R.string.free_run);
            mTrainRun.setText(R.string.plan_run);
            mTargetRun.setText(R.string.goal_run);
            // targetName is the label shown under GO when a matching target event arrives.
            targetName = getString(R.string.goal_run);
            mHomeMotionType.setText(R.string.run_total_miles);//跑步总公里
            GlideTools.load(getMContext(), R.mipmap.treadmill_state, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
            mTrainRun.setVisibility(View.VISIBLE);
            mTargetRun.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "bicycle")) {
            // Bicycle and elliptical hide the plan button. Rowing leaves its visibility as it is.
            mTrainRun.setVisibility(View.GONE);//单车没有训练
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
            // The elliptical label uses a fixed string instead of a resource.
            mHomeMotionType.setText("运动总公里");
            GlideTools.load(getMContext(), R.mipmap.elliptical_state1, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
        // initViews needs the labels above already set, because checking free run copies the
        // button text into the mode label.
        initViews();
    }

    @Override
    protected void setUpView() {
        // mType must be set before lazyLoad, because every branch there and the connection lookups
        // depend on it.
        if (getArguments() != null)
            mType = getArguments().getString("type");
        // Guarded because setUpView can run again on view recreation, and a second register call
        // would throw. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppUtil.setFont(getMContext(),mDistance);
        // Covers the case where the visibility hint arrived first and its lazyLoad was skipped.
        if (isVisible && presenter != null) {
            lazyLoad();
        }
    }

    /**
     * Resets the GO area to its "unconnected" look, then lets setViewStatus correct it. The
     * checked-change listener copies the selected mode's text into the label under GO.
     */
    private void initViews() {
        AppUtil.setFont(mContext, mDistance);
        AppUtil.setFont(mContext, mHomeTvGo);
        mTarget.setOnClickListener(this);
        mGo.setOnClickListener(this);
        mHomeRunLlConnect.setOnClickListener(this);
        mFreeRun.setOnClickListener(this);
        mTrainRun.setOnClickListener(this);
        mTargetRun.setOnClickListener(this);
        mHomeTvGoType.setVisibility(View.GONE);
        mHomeTvGo.setTextSize(15f);
        mHomeTvGo.setText(getString(R.string.home_run_unconnected));
        //监测设备连接状态
        setViewStatus();
        mHomeRunRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // After clearCheck the checked id is -1, so findViewById returns null. The null
                // check skips that callback.
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(mHomeRunRadioGroup.getCheckedRadioButtonId());
                if (radioButton != null) {
                    mHomeTvGoType.setVisibility(View.VISIBLE);
                    mHomeTvGoType.setText(radioButton.getText());
                }
            }
        });
        // Checking free run fires the listener above, which makes the mode label visible with the
        // free-run text.
        mFreeRun.setChecked(true);
        // Reconnecting needs the shared treadmill service. Without it, the service's later
        // WifiConnectEvent or onAutoConnect starts the attempt instead.
        if (TreadmillValue.bluetoothTreadmillService != null) {
            Log.i(TAG, "bluetoothTreadmillService init");
            autoConnect();
        }
    }

    /**
     * 自动连接
     */
    private void autoConnect() {
        //获取设备mac地址
        String wifiHost;
        int wifiPort;
        String wifiDeviceId;
        // A non-empty saved MAC for the current type means Bluetooth, and it takes priority. Only
        // "run" falls back to Wi-Fi, and only when a host is saved and the port is not -1. For
        // example, run with no MAC, a saved host and port 5000 calls autoWifiConnect. Run with no
        // MAC and port -1 does nothing.
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(getMContext());
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
        }
        // The Wi-Fi values are read for every type but used only on the run branch.
        wifiHost = SPUtils.getWifiHost(getMContext());
        wifiPort = SPUtils.getWifiPort(getMContext());
        wifiDeviceId = SPUtils.getWifiDeviceId(getMContext());
        //判断设备是否是蓝牙连接
        boolean isBlueDevice = !TextUtils.isEmpty(deviceMac);
        //是的话 尝试和蓝牙设备连接
        if (isBlueDevice) {
            Logger.d("自动连接蓝牙设备" + deviceMac);
            autoBleConnect(mType, deviceMac);
        }
        //如果不是蓝牙 查看设备是否是wifi设备
        else if (TextUtils.equals(mType, "run")) {
            if (!TextUtils.isEmpty(wifiHost) && wifiPort != -1) {
                Logger.d("自动连接wifi设备" + wifiHost);
                autoWifiConnect(wifiHost, wifiPort, wifiDeviceId);
            }
        }
    }

    /**
     * 自动wifi连接
     *
     * @param wifiHost
     * @param wifiPort
     * @param wifiDeviceId
     */
    private void autoWifiConnect(String wifiHost, int wifiPort, final String wifiDeviceId) {
        // The connection carries only the saved device id in its TcpBaseBean.
        final TcpBaseBean deviceInfo = new TcpBaseBean<>();
        deviceInfo.setDevice_id(wifiDeviceId);
        // A running default AsyncServer is treated as a connection already in progress, so only a
        // log line is written and no second connect starts.
        if(!AsyncServer.getDefault().isRunning()) {
            Log.i(TAG, "onConnectCompleted start Connect autoWifiConnect");
            // The callback arrives off the main thread. Every UI update inside it is posted
            // through AndroidSchedulers.mainThread.
            TcpSocketClient.Connect(wifiHost, wifiPort, deviceInfo, new TcpSocketClient.ConnectSocketListener() {
                @Override
                public void onConnectCompleted(final Exception ex, AsyncSocket socket) {
                    // On failure the shared Wi-Fi flag is cleared before the UI refresh, so
                    // setViewStatus shows "unconnected" and the exception message appears as a
                    // toast.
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
                        return;
                    }
                    // Returns before the flag is set, so without the service a successful socket
                    // still counts as not connected.
                    if (TreadmillValue.bluetoothTreadmillService == null) {
                        Log.i(TAG, "onConnectCompleted:  TreadmillValue.bluetoothTreadmillService = null");
                        return;
                    }
                    // Tells the service the socket is up, clears stored treadmill data with mode 0
                    // (the BLE path uses 1), and sends a machine_config query.
                    TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
                    AppUtil.TreadmilSpClean(getMContext(), 0);
                    Map<Object, Object> params = new HashMap<>();
                    params.put("cmd_type", "machine_config");
                    TcpSocketClient.writedQuery("0000001", params);
                    // Set before the posted refresh runs, so setViewStatus reads the new state and
                    // shows "GO".
                    TreadmillValue.isWifiConnected = true;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            setViewStatus();
                        }
                    });
                }
            });
        }else {
            Log.i(TAG, "[Client] start Connect true");
        }

    }

    /**
     * 自动蓝牙连接
     *
     * @param type
     * @param treadmillMac
     */
    private synchronized void autoBleConnect(final String type, final String treadmillMac) {
        Log.i(TAG, "autoBleConnect: exception " + treadmillMac);
        // Everything happens inside the granted callback. If permission is not granted, no scan
        // starts and the UI stays as it was.
        BleUtils.checkBlePermission(getActivity(), new BleUtils.CheckBlePermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
                Log.i(TAG, "autoBleConnect onPermissionGranted: permission " + permission);
                // An already connected MAC returns at once, so a visit does not start a duplicate
                // scan.
                boolean is_connected = BleUtils.is_connected(treadmillMac);
                if (is_connected) {
                    Log.i(TAG, "autoBleConnect:  connected = " + is_connected);
                    return;
                }
                //根据type设发送的广播设置扫描规则
                BleUtils.setScanRule(treadmillMac);
                //扫描连接
                try {
                    // Any exception from starting the scan is printed and dropped, leaving the
                    // status view unchanged.
                    BleUtils.scanAndConnect(type, new BleUtils.ConnectListener() {
                        @Override
                        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                            Log.i(TAG, "autoBleConnect onConnectSuccess: ");
                            mMyBleDevice = bleDevice;
                            if (TreadmillValue.bluetoothTreadmillService == null) {
                                Log.i(TAG, "autoBleConnect:  TreadmillValue.bluetoothTreadmillService = null");
                                return;
                            }
                            // Passes the connected device to the shared service, then clears
                            // stored data with mode 1 before the UI refresh.
                            TreadmillValue.bluetoothTreadmillService.yanzhan(bleDevice);
                            //清除旧数据
                            AppUtil.TreadmilSpClean(getMContext(), 1);
                            setViewStatus();
                        }

                        @Override
                        public void onConnectFail(BleDevice bleDevice, BleException exception) {
                            Log.i(TAG, "autoBleConnect onConnectFail: exception " + exception);
                            // A failed connect only refreshes the view, which then shows the
                            // unconnected text for this type.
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
     * 设置设备连接状态
     */
    private void setViewStatus() {
        // Any exception in the refresh is printed and swallowed, so a callback that arrives late
        // cannot crash the screen.
        try {
            // Callbacks can arrive before views are bound. Without bound views there is nothing to
            // update.
            if (mHomeRunLlConnect == null) {
                return;
            }
            // Recomputes the state from preferences and the BLE stack on every call instead of
            // trusting a cached value.
            boolean is_connected = is_connected();

            // Connected shows a red pill, "GO" at 50sp and the mode label. Disconnected shows a
            // grey pill, 15sp type-specific text and no label.
            mHomeRunLlConnect.setBackgroundResource(is_connected ? R.drawable.button_semi_circle_red : R.drawable.button_semi_circle_grey);
            mHomeRunTvConnectStatus.setText(is_connected ? R.string.home_run_connect_success : R.string.home_run_connect_nil);
            mHomeTvGo.setTextSize(is_connected ? 50f : 15f);
            mHomeTvGoType.setVisibility(is_connected ? View.VISIBLE : View.GONE);
            if (is_connected) {
                mHomeTvGo.setText("GO");
            } else {//未连接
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
     * Plan type 1 selects plan mode only on the run page, and type 2 only on the rowing page.
     * Checking the button fires the listener that updates the label under GO.
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean bean) {
        mTrainInfoBean = bean;
        // Logs the voice data or a placeholder when there is none, so a plan without voice data
        // does not throw here.
        LogUtils.e("======" + (mTrainInfoBean.getVoiceBean() == null ? "空数据" : mTrainInfoBean.getVoiceBean().toString()));
        if (bean.getType() == 1){
            if(TextUtils.equals(mType, "run")){
                mTrainRun.setChecked(true);
            }
        }

        if (bean.getType() == 2){
            if(TextUtils.equals(mType,"rowing")){
                mTrainRun.setChecked(true);
            }
        }
    }

    //接收到分发到事件
    private String targetNum, targetType, targetName;

    /**
     * Every page receives the event. Only the page whose type matches the event's fragment type
     * changes its UI.
     */
    @Subscribe
    public void getEvent(RunHomeTargetEvent bean) {
        Log.i(TAG, "getEvent: " + bean.getTargetNum());
        Log.i(TAG, "getEvent: " + bean.getTargetType());
        mRunHomeTargetEvent = bean;
        bean.getTargetType();
        if (TextUtils.equals(bean.getFragmentType(), mType)) {
            mHomeTvGoType.setVisibility(View.VISIBLE);
            // Clears the group first, so checking target always counts as a change. The label is
            // then set to targetName instead of the button text.
            setRadioGroupDisAll(mHomeRunRadioGroup);
            mTargetRun.setChecked(true);
            mHomeTvGoType.setText(targetName);
        }
    }

    /**
     * Handled only on the run page, because Wi-Fi exists only for treadmills.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWifiEvent(WifiConnectEvent event) {
        if (TextUtils.equals(mType, "run")) {
            //是通过蓝牙的连接回调的回调方法 手动获取wifi连接
            if (event.bluetoothTreadmillService != null) {
                // An event that carries the service asks this page to start connecting, using the
                // same path as the first load.
                autoConnect();
            } else {
                //如果不是通过bluetoothService的回调连接的 wifi连接成功
                TreadmillValue.isWifiConnected = event.isWifiConnect;
                // Only a failure needs action here. Success already set the flag and relies on
                // other refreshes.
                if (!TreadmillValue.isWifiConnected) {
                    //wifi 连接失败 设置界面连接状态
                    setViewStatus();
                    if (TextUtils.equals(mType, "run")) {
                        // The error flag is cleared at once, so each reported error opens at most
                        // one dialog, and only when none is already open.
                        if (TreadmillValue.wifi_isError && !mIsErrorDialog) {
                            TreadmillValue.wifi_isError = false;
                            mIsErrorDialog = true;
                            String errorMsg = TreadmillValue.wifi_errorCode;
                            // With a non-empty message, "E10" and "E05" get fixed prefixes and any
                            // other code gets the device message in front. With an empty message,
                            // only the code is shown.
                            if (!TextUtils.isEmpty(TreadmillValue.wifi_errorMsg)) {
                                if (errorMsg.equals("E10")) {
                                    errorMsg = "电机故障  " + errorMsg;
                                } else if (errorMsg.equals("E05")) {
                                    errorMsg = "过流保护  " + errorMsg;
                                } else {
                                    errorMsg = TreadmillValue.wifi_errorMsg + "  " + errorMsg;
                                }
                            }
                            CustomDialogTool.showDialog(mContext, null, getString(R.string.device_error, errorMsg), null, getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    mIsErrorDialog = false;
                                }
                            });
                        } else {
                            // Also reached when a dialog is already open. A "connect" event then
                            // retries Wi-Fi with the saved host, port and id.
                            if (event.type.equals("connect")) {
                                autoWifiConnect(SPUtils.getWifiHost(getMContext()), SPUtils.getWifiPort(getMContext()), SPUtils.getWifiDeviceId(getMContext()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every BLE change refreshes the status. Error dialogs are shown only on the run page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        setViewStatus();
        if (TextUtils.equals(mType, "run")) {
            if (TreadmillValue.isError && !mIsErrorDialog) {
                TreadmillValue.isError = false;
                // The error flag is already cleared, so an error with no code is dropped without a
                // dialog.
                if (TextUtils.isEmpty(TreadmillValue.errorCode)) {
                    return;
                }
                mIsErrorDialog = true;
                // Codes "6" and "06" are shown as "10".
                if (!TextUtils.isEmpty(TreadmillValue.errorCode) && (TreadmillValue.errorCode.equals("6") || TreadmillValue.errorCode.equals("06"))) {
                    TreadmillValue.errorCode = "10";
                }
                Log.i(TAG, "getBleEvent: TreadmillValue.errorCode = " + TreadmillValue.errorCode);
                try {
                    // A one-character code gets "E0" in front and longer codes get "E". For
                    // example, "5" shows as "E05" and "10" shows as "E10".
                    CustomDialogTool.showDialog(mContext, null, getString(R.string.device_error, (TreadmillValue.errorCode.length() < 2) ? "E0" + TreadmillValue.errorCode : "E" + TreadmillValue.errorCode), null, getString(R.string.sure), null, new DialogInterface.OnClickListener() {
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
    }

    /**
     * Refreshes the total only when the event's type matches this page. It uses the same sport
     * codes as lazyLoad (run 1, bicycle 2, rowing 3, elliptical 10).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTotalKm(TotalKmEvent event) {
        Log.i(TAG, "getTotalKm: mType = " + mType);
        Log.i(TAG, "getTotalKm: event = " + event.type);
        if (TextUtils.equals(event.type, mType) && TextUtils.equals(event.type, "run")) {
            Log.i(TAG, "getTotalKm: 1");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
        } else if (TextUtils.equals(event.type, mType) && TextUtils.equals(event.type, "bicycle")) {
            Log.i(TAG, "getTotalKm: 2");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 2);
        } else if (TextUtils.equals(event.type, mType) && TextUtils.equals(event.type, "rowing")) {
            Log.i(TAG, "getTotalKm: 3");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 3);
        } else if (TextUtils.equals(event.type, mType) && TextUtils.equals(event.type, "elliptical")) {
            Log.i(TAG, "getTotalKm: 4");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in setUpView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LztLog.i(TAG, "onResume: ");
        // Refreshes the status after returning from the device list or a session, where the
        // connection may have changed.
        setViewStatus();
    }

    //当前类型是否连接
    private boolean is_connected() {
        // Only the run page can count a Wi-Fi connection. The other types rely on Bluetooth alone.
        boolean is_wifi = false;
        if (TextUtils.equals(mType, "run")) {
            // Also overwrites the deviceMac field as a side effect. GO relies on this, since it
            // calls this method just before passing deviceMac to the session.
            deviceMac = SPUtils.getTreadmillMac(getMContext());
            is_wifi = TreadmillValue.isWifiConnected;
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
            is_wifi = false;
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
            is_wifi = false;
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
            is_wifi = false;
        }
        // Connected means the saved MAC is connected over BLE, or the Wi-Fi flag is set on the run
        // page.
        boolean mIsConnected = BleUtils.is_connected(deviceMac);
        return mIsConnected || is_wifi;
    }

    /**
     * Shared by autoConnect, is_connected and the session launches. It always holds the MAC of the
     * most recent lookup.
     */
    private String deviceMac;


    @OnClick(R.id.cardView_music)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cardView_music:
                // The music card opens the music list whatever the connection state.
                ActivityUtils.launchActivity(mContext, RunMusicListAcitivity.class);
                break;
        }
    }

    /**
     * GO checks the connection, then the transport, then the selected mode. The other cases switch
     * modes or build an intent that is started at the end.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.go: //GO
                //判断是否连接
                boolean is_connected = is_connected();
                // A missing network only shows a warning. The session still starts.
                if (is_connected) {
                    if (!YJUtils.isNetWorkAvailable(mContext)) {
                        ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                    }
                    if (TextUtils.equals(mType, "run")) {
                        // Wi-Fi is checked first, so a run page with both links goes to the Wi-Fi
                        // session.
                        if (TreadmillValue.isWifiConnected) {//是wifi连接状态
                            int mode = SPUtils.getConnectWifiType(getMContext());
                            // A saved Wi-Fi type of 1 passes 0 to the session, and any other value
                            // passes 1.
                            boolean is_p = (mode == 1);
                            // If neither plan nor free is checked, the target branch is taken,
                            // including after a target event cleared the group.
                            if (mTrainRun.isChecked()) {
                                if (mTrainInfoBean != null) {
                                    requestBDPermissionSkipPlan(is_p ? 0 : 1, false);//wifi训练
                                } else {
                                    NToast.shortToast(R.string.please_select_a_plan);
                                }
                            } else if (mFreeRun.isChecked()) {//自由跑
                                FreeCPRunActivity.showFree(mContext, deviceMac, is_p ? 0 : 1, false);//wifi自由跑
                            } else {//目标跑
                                if (mRunHomeTargetEvent != null) {
                                    FreeCPRunActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent, is_p ? 0 : 1, false);//wifi目标跑
                                } else {
                                    NToast.shortToast(R.string.please_set_a_goal);
                                }
                            }
                        } else {//蓝牙连接状态
                            if (mTrainRun.isChecked()) {
                                if (mTrainInfoBean != null) {
                                    requestBDPermissionSkipPlan(-1, true);//蓝牙训练
                                } else {
                                    NToast.shortToast(R.string.please_select_a_plan);
                                }
                            } else if (mFreeRun.isChecked()) {
                                FreeRunActivity.showFree(mContext, deviceMac, false);//蓝牙自由跑
                            } else {
                                if (mRunHomeTargetEvent != null) {
                                    FreeRunActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent, false);//蓝牙目标跑
                                } else {
                                    NToast.shortToast(R.string.please_set_a_goal);
                                }
                            }
                        }
                        // Returns right away because the GO branch never builds an intent.
                        return;
                    } else {//单车、划船机、椭圆机
                        // Bicycle, rowing and elliptical all share FreeRideNewActivity and pass
                        // mType so it can tell the machines apart.
                        if (mTrainRun.isChecked()) {
                            if (mTrainInfoBean != null) {
                                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType, false);//训练
                            } else {
                                NToast.shortToast(R.string.please_select_a_plan);
                                return;
                            }
                        } else if (mFreeRun.isChecked()) {
                            FreeRideNewActivity.showFree(mContext, deviceMac, mType, false);//自由练
                        } else {
                            if (mRunHomeTargetEvent != null) {
                                FreeRideNewActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent, mType, false);//目标练
                            } else {
                                NToast.shortToast(R.string.please_set_a_goal);
                                return;
                            }
                        }
                    }
                } else {
                    // Not connected: shows a toast and simulates a tap on the connect button,
                    // which opens the device list below.
                    NToast.shortToast(R.string.please_connect_to_the_device);
                    mHomeRunLlConnect.performClick();
                }
                break;
            case R.id.free_run://切换自由跑
                // Free mode hides the target-setting button, and the label text follows the
                // machine type.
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
            case R.id.train_run://切换训练

                mTarget.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(mType, "run")) {
                    // A plan id of -1 means no saved plan. The page then asks other screens to
                    // switch and scroll to training and falls back to free mode. Otherwise the
                    // calendar opens with sportType 1 for run or 2 for rowing.
                    int planId = SPUtils.getRunPlanId(mContext);
                    if (planId == -1) {
                        EventBus.getDefault().post(new HomeSelectEvent(0));
                        EventBus.getDefault().post(new TrainScrollEvent());
                        mFreeRun.setChecked(true);
                        NToast.shortToast(R.string.make_running_plan_first);
                    } else {
                        Intent calendarIntent = new Intent(mContext, CalendarActivity.class);
                        calendarIntent.putExtra("plan_id", planId);
                        calendarIntent.putExtra("sportType", 1);
                        calendarIntent.putExtra("plan_name", SPUtils.getRunPlanName(mContext));
                        startActivity(calendarIntent);
                    }
                } else if (TextUtils.equals(mType, "rowing")) { //划船机
                    int planId = SPUtils.getRowPlanId(mContext);
                    if (planId == -1) {
                        EventBus.getDefault().post(new HomeSelectEvent(0));
                        EventBus.getDefault().post(new TrainScrollEvent());
                        mFreeRun.setChecked(true);
                        NToast.shortToast(R.string.make_rowing_plan_first);
                    } else {
                        Intent calendarIntent = new Intent(mContext, CalendarActivity.class);
                        calendarIntent.putExtra("plan_id", planId);
                        calendarIntent.putExtra("plan_name", SPUtils.getRowPlanName(mContext));
                        calendarIntent.putExtra("sportType", 2);
                        startActivity(calendarIntent);
                    }
                }
                break;
            case R.id.target_run://切换目标
                // Target mode only shows the button that opens target setup. GO checks later
                // whether a target exists.
                mTarget.setVisibility(View.VISIBLE);
                break;
            case R.id.target:
                //去选择目标
                intent = new Intent(getContext(), TargetSetActivity.class);
                intent.putExtra("fragmentType", mType);
                break;
            case R.id.home_run_ll_connect: //点击连接按钮

                // The device list gets the page type so it can show and save devices for this
                // machine.
                intent = new Intent(getMContext(), TreadmillListActivity.class);
                intent.putExtra("intent_ok", mType);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Requested only before a plan session starts, which is the case the denial toast calls voice
     * playback.
     */
    String[] permissions = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };

    /**
     * 带计划跳转时请求权限
     */
    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan(final int type, final boolean isBlueDevice) {
        // RxPermissions emits one Boolean for the whole array, which is true only when every
        // permission is granted.
        new RxPermissions((Activity) mContext)
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (isBlueDevice) {
                                // Bluetooth plan sessions use FreeRunActivity. Wi-Fi ones use
                                // FreeCPRunActivity with the 0/1 mode computed in onClick, and
                                // type is unused on the Bluetooth path, where GO passes -1.
                                FreeRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean);
                            } else {
                                FreeCPRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean, type);
                            }
                        } else {
                            com.lib.utils.toast.ToastUtils.show("权限拒绝，无法播放语音");
                        }
                    }
                });
    }


    /**
     * Circular reveal whose centre is computed from mGo's bounds. It grows from radius 0 to the
     * larger of the view's width and height over one second, and the view becomes visible when it
     * starts.
     */
    public void setposition(View view) {
        //开启动画
        //动画中心X Y
        int cx = (mGo.getLeft() + mGo.getRight()) / 2;
        int cy = (mGo.getTop() + mGo.getBottom()) / 2;
        int width = Math.max(view.getWidth(), view.getHeight());

        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, width);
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

    //RadioGroup全部不选中
    private void setRadioGroupDisAll(RadioGroup group) {
        // clearCheck fires the checked-change listener with id -1. That listener skips it because
        // the button it looks up is null.
        if (group != null) {
            group.clearCheck();
        }
    }

    /**
     * Reverse circular reveal centred on the view, shrinking from its width to 0 over one second.
     * The view is hidden when it ends.
     */
    public void inde(View view) {

        //开启动画
        //动画中心X Y
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;
        int width = view.getWidth();

        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, width, 0);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);

            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public void totalKmDone(Map<String, Float> map) {
        Activity activity = getActivity();
        // Results can arrive after the user leaves. A finishing activity or a detached fragment
        // skips the update.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isDetached()) {
            return;
        }
        // The presenter's map is read only under "total". The value is shown through
        // DoubleFormatTools.format2points.
        Float code = map.get("total");
        if (mDistance != null)
            mDistance.setText(DoubleFormatTools.format2points((float) code));
    }

    /**
     * Called by AutoConnectService. Logs which machine type is reconnecting, then repeats the
     * startup connection path if the treadmill service exists.
     */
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
        if (TreadmillValue.bluetoothTreadmillService != null) {
            autoConnect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in both onStart and onAttach. The single unregister happens in onDetach.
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
}
