/*
 * Home screen for one kind of exercise machine: run, bicycle, rowing or elliptical, chosen by the
 * "type" argument. It shows the user's total distance, fetched through the presenter and returned
 * in totalKmDone. It also shows whether the saved Bluetooth or Wi-Fi device is connected, and
 * offers free, plan and target modes. The GO button starts a workout activity chosen from the
 * machine type, the transport and the checked mode. Connection state is shared through static
 * TreadmillValue fields and the MACs and hosts saved in SPUtils. EventBus events (plan, target,
 * Wi-Fi, BLE, total km) and AutoConnectService callbacks keep that state and the screen in step.
 */
package com.prinero.yijian.mvp.ui.blacelet.huaweishouhuan.fragment;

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
 * Acts as the presenter's view (totalKmDone), as the click listener for its buttons, and as an
 * auto-connect listener registered with AutoConnectService.
 */
public class HuaWeiRunHomeFragment extends BaseFragment<RunHomeContract.View, RunHomePresenter<RunHomeContract.View>> implements RunHomeContract.View, View.OnClickListener, OnAutoConnectListener {

    private String TAG = "Treadmill";
    @BindView(R.id.distance)
    TextView mDistance;

    @BindView(R.id.cardView_music)
    CardView cardView_music;
    @BindView(R.id.home_motion_type)
    TextView mHomeMotionType;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.target)
    Button mTarget;
    @BindView(R.id.home_tv_go)
    TextView mHomeTvGo;
    @BindView(R.id.home_tv_go_type)
    TextView mHomeTvGoType;
    @BindView(R.id.go)
    FrameLayout mGo;
    @BindView(R.id.home_run_tv_connect_status)
    TextView mHomeRunTvConnectStatus;
    @BindView(R.id.home_run_ll_connect)
    LinearLayout mHomeRunLlConnect;
    @BindView(R.id.free_run)
    RadioButton mFreeRun;
    @BindView(R.id.train_run)
    RadioButton mTrainRun;
    @BindView(R.id.target_run)
    RadioButton mTargetRun;
    @BindView(R.id.home_run_radioGroup)
    RadioGroup mHomeRunRadioGroup;
    @BindView(R.id.run_fl)
    RelativeLayout mRunFl;
    /**
     * One of "run", "bicycle", "rowing" or "elliptical"; it selects the labels, the sport code
     * sent to the presenter, the saved MAC and the workout activity. Any other value leaves the
     * texts as the layout has them and leaves deviceMac unchanged.
     */
    private String mType;
    /**
     * Set to the device returned by a successful automatic BLE connection.
     */
    private BleDevice mMyBleDevice = null;
    /**
     * Re-read from SPUtils for the current type by autoConnect and is_connected, and handed to the
     * workout activities on GO.
     */
    private String deviceMac;
    private String mWifi_type;
    /**
     * Last target received over EventBus; GO in target mode refuses to start while it is null.
     */
    private RunHomeTargetEvent mRunHomeTargetEvent;
    private String targetType;
    /**
     * targetName is the subtitle shown once a target arrives; lazyLoad sets it per machine type.
     */
    private String targetName, targetNum;
    /**
     * Plan received over EventBus; plan mode needs it before a workout can start.
     */
    private UserPlanBean.TrainInfoBean mTrainInfoBean;
    /**
     * True while an error dialog is showing, so repeated Wi-Fi or BLE events don't stack dialogs;
     * the dialog's button clears it.
     */
    private boolean mIsErrorDialog = false;
    private UserPlanBean.TrainInfoBean bean;

    /**
     * The type goes into the arguments so it survives fragment recreation; setUpView reads it
     * back.
     */
    public static HuaWeiRunHomeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        HuaWeiRunHomeFragment fragment = new HuaWeiRunHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RunHomePresenter<RunHomeContract.View> createPresenter() {
        return new RunHomePresenter<>(getMContext());
    }

    @Override
    protected void setUpView() {
        // mType must be read before lazyLoad, because every branch there depends on it.
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        AppUtil.setFont(getMContext(), mDistance);
        // Loads now only if the page was already marked visible; otherwise setUserVisibleHint
        // triggers the load later.
        if (isVisible && presenter != null) {
            lazyLoad();
        }
    }

    @Override
    protected void setUpData() {

    }
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_run;
    }

    /**
     * A pager can call this before the views are bound. The mFreeRun check waits for ButterKnife
     * binding, and setUpView handles the case where the hint came first. The load is repeated each
     * time the page becomes visible, so the total distance is requested again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            if (mFreeRun != null && presenter != null) {
                onVisible();
            }
        } else {
            isVisible = false;
        }
    }


    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Shared by setUserVisibleHint and setUpView, so whichever of the two runs last performs the
     * first load.
     */
    protected boolean isVisible;

    /**
     * Configures the labels for the type and asks the presenter for the total distance using the
     * sport codes 1 (run), 2 (bicycle), 3 (rowing) and 10 (elliptical). The result arrives in
     * totalKmDone. Bicycle and elliptical hide the plan button. Rowing does not change visibility,
     * so it keeps whatever state the layout or an earlier load left.
     */
    protected void lazyLoad() {
        if (TextUtils.equals(mType, "run")) {
            mFreeRun.setText(R.string.free_run);
            mTrainRun.setText(R.string.plan_run);
            mTargetRun.setText(R.string.goal_run);
            targetName = getString(R.string.goal_run);
            mHomeMotionType.setText(R.string.run_total_miles);
            GlideTools.load(getMContext(), R.mipmap.treadmill_state, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
            mTrainRun.setVisibility(View.VISIBLE);
            mTargetRun.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(mType, "bicycle")) {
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
            // The elliptical distance label is a fixed string, not a resource.
            mHomeMotionType.setText("运动总公里");
            GlideTools.load(getMContext(), R.mipmap.elliptical_state1, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
        initViews();
    }

    /**
     * Wires listeners and first shows the "unconnected" text. setViewStatus then replaces it with
     * the real connection state.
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
        mHomeTvGo.setTextSize(15);
        mHomeTvGo.setText(getString(R.string.home_run_unconnected));
        setViewStatus();
        // Copies the checked button's text into the subtitle under GO. rb is null after
        // clearCheck, when no button is checked, and the subtitle is then left alone.
        mHomeRunRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(mHomeRunRadioGroup.getCheckedRadioButtonId());
                if (rb != null) {
                    mHomeTvGoType.setVisibility(View.VISIBLE);
                    mHomeTvGoType.setText(rb.getText());
                }
            }
        });
        // When this changes the checked button, the listener above shows the free-mode label. If
        // free mode was already checked from an earlier load, the listener does not fire.
        mFreeRun.setChecked(true);

        // Automatic connection needs the shared service, which receives the connected device.
        if (TreadmillValue.bluetoothTreadmillService != null) {
            Log.i(TAG, "bluetoothTreadmillService init");
            autoConnect();
        }

    }

    /**
     * Prefers Bluetooth: a non-empty saved MAC for this type is used first. Only the run type
     * falls back to Wi-Fi, and only with a saved host and a port other than -1. Other types with
     * no MAC do nothing.
     */
    private void autoConnect() {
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
        if (!TextUtils.isEmpty(deviceMac)) {
            Logger.d("自动连接蓝牙设备" + deviceMac);
            autoBleConnect(mType, deviceMac);
        } else if (TextUtils.equals(mType, "run") && !TextUtils.isEmpty(wifiHost) && wifiPort != -1) {
            Logger.d("自动连接wifi设备" + wifiHost);
            autoWifiConnect(wifiHost,wifiPort,wifiDeviceId);
        }

    }

    /**
     * Skips connecting when the default AsyncServer is already running. On success it notifies the
     * shared service, calls TreadmilSpClean with 0 (the BLE path passes 1), sends a machine_config
     * query and sets isWifiConnected. On failure it clears the flag and toasts the message.
     */
    private void autoWifiConnect(String host, int port, String deviceId) {
        TcpBaseBean bean = new TcpBaseBean();
        bean.setDevice_id(deviceId);
        if (!AsyncServer.getDefault().isRunning()) {
            Log.i(TAG, "onConnectCompleted start Connect autoWifiConnect");
            TcpSocketClient.Connect(host, port, bean, new TcpSocketClient.ConnectSocketListener() {
                @Override
                public void onConnectCompleted(Exception ex, final AsyncSocket socket) {

                    // A null exception means the socket connected.
                    if (ex == null) {
                        // Without the shared service the connection is left in place but nothing
                        // is updated, and the UI is not refreshed.
                        if (TreadmillValue.bluetoothTreadmillService == null) {
                            Log.i(TAG, "onConnectCompleted:  TreadmillValue.bluetoothTreadmillService = null");
                            return;
                        }
                        TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();

                        AppUtil.TreadmilSpClean(getMContext(),0);
                        Map queryMap = new HashMap<>();
                        queryMap.put("cmd_type", "machine_config");
                        // Asks the machine for its configuration right after connecting.
                        TcpSocketClient.writedQuery("0000001", queryMap);

                        TreadmillValue.isWifiConnected = true;
                        // The connect callback does not arrive on the UI thread, so view updates
                        // are posted to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                setViewStatus();
                            }
                        });
                    } else {
                        Log.e(TAG, "onConnectCompleted:ex " + ex.getMessage());
                        // Cleared on failure so that is_connected and the GO button stop treating
                        // the run machine as connected.
                        TreadmillValue.isWifiConnected = false;

                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                NToast.shortToast(ex.getMessage());
                                setViewStatus();
                            }
                        });

                    }
                }
            });
        } else {
            Log.i(TAG, "[Client] start Connect true");
        }

    }

    /**
     * Synchronized on the fragment, but the scan itself runs inside the permission callback. If
     * the MAC is already connected nothing happens. Otherwise the scan rule is narrowed to that
     * MAC and scanAndConnect connects to it.
     */
    private synchronized void autoBleConnect(String type, final String treadmillMac) {
        Log.i(TAG, "autoBleConnect: exception " + treadmillMac);
        BleUtils.checkBlePermission(getActivity(), new BleUtils.CheckBlePermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
                Log.i(TAG, "autoBleConnect onPermissionGranted: permission " + permission);
                final boolean connected = BleUtils.is_connected(treadmillMac);
                if (!connected) {
                    BleUtils.setScanRule(treadmillMac);
                    try {
                        // Exceptions thrown while starting the scan are caught here and only
                        // printed, so the screen stays as it was.
                        BleUtils.scanAndConnect(type, new BleUtils.ConnectListener() {
                            @Override
                            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt) {
                                Log.i(TAG, "autoBleConnect onConnectSuccess: ");
                                mMyBleDevice = bleDevice;
                                if (TreadmillValue.bluetoothTreadmillService == null) {
                                    Log.i(TAG, "autoBleConnect:  TreadmillValue.bluetoothTreadmillService = null");
                                    return;
                                }
                                // The connected device is handed to the shared service through
                                // yanzhan before the saved state is touched and the status
                                // refreshed.
                                TreadmillValue.bluetoothTreadmillService.yanzhan(bleDevice);
                                AppUtil.TreadmilSpClean(getMContext(),1);
                                setViewStatus();
                            }

                            @Override
                            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                                Log.i(TAG, "autoBleConnect onConnectFail: exception " + exception);
                                // A failed connection still refreshes the status, which then shows
                                // the type's "unconnected" text.
                                setViewStatus();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i(TAG, "autoBleConnect:  connected = " + connected);
                }
            }
        });

    }

    /**
     * May run before binding, when the connect view is null, or from late callbacks; any exception
     * while updating is printed and not rethrown. Connected shows a red pill, the success text,
     * "GO" at 50sp and the mode subtitle. Disconnected shows grey, 15sp text and the type's
     * "unconnected" message, and hides the subtitle.
     */
    private void setViewStatus() {
        try {
            if (mHomeRunLlConnect == null) {
                return;
            }
            boolean connected = is_connected();
            mHomeRunLlConnect.setBackgroundResource(connected ? R.drawable.button_semi_circle_red : R.drawable.button_semi_circle_grey);
            mHomeRunTvConnectStatus.setText(connected ? R.string.home_run_connect_success : R.string.home_run_connect_nil);
            mHomeTvGo.setTextSize(connected ? 50 : 15);
            mHomeTvGoType.setVisibility(connected ? View.VISIBLE : View.GONE);
            if (connected) {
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
     * Stores any plan that arrives, whatever the machine type. Plan type 1 selects plan mode only
     * on the run screen and type 2 only on the rowing screen; checking the button updates the
     * subtitle through the group listener.
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean trainInfoBean) {
        mTrainInfoBean = trainInfoBean;
        LogUtils.e("======"+(mTrainInfoBean.getVoiceBean()==null?"空数据":mTrainInfoBean.getVoiceBean().toString()));
        if (trainInfoBean.getType() == 1) {
            //跑步
            if (TextUtils.equals(mType, "run")) {
                mTrainRun.setChecked(true);
            }
        }
        if (trainInfoBean.getType() == 2) {
            //划船
            if (TextUtils.equals(mType, "rowing")) {
                mTrainRun.setChecked(true);
            }
        }
    }

    /**
     * The target is stored even when it belongs to another screen's type, but the UI switches only
     * when getFragmentType matches mType.
     */
    @Subscribe
    public void getEvent(RunHomeTargetEvent homeTargetEvent) {
        Log.i(TAG, "getEvent: " + homeTargetEvent.getTargetNum());
        Log.i(TAG, "getEvent: " + homeTargetEvent.getTargetType());
        mRunHomeTargetEvent = homeTargetEvent;
        homeTargetEvent.getTargetType();
        if (TextUtils.equals(homeTargetEvent.getFragmentType(), mType)) {
            mHomeTvGoType.setVisibility(View.VISIBLE);
            // Clearing first makes the following check a real change, so the group listener fires
            // even if target mode was already checked. The subtitle is then overwritten with
            // targetName.
            setRadioGroupDisAll(mHomeRunRadioGroup);
            mTargetRun.setChecked(true);
            mHomeTvGoType.setText(targetName);
        }
    }

    /**
     * Only the run machine uses Wi-Fi. An event that carries the service restarts auto-connect.
     * Otherwise the event's flag is copied; once connected nothing more is done here. When
     * disconnected, the status is refreshed and either a pending error is shown or a "connect"
     * event triggers a reconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWifiEvent(WifiConnectEvent event) {
        if (!TextUtils.equals(mType, "run")) {
            return;
        }
        if (event.bluetoothTreadmillService != null) {
            autoConnect();
            return;
        }
        TreadmillValue.isWifiConnected = event.isWifiConnect;

        if (TreadmillValue.isWifiConnected) {
            return;
        }
        setViewStatus();
        if (TextUtils.equals(mType, "run")) {
            // The error flag is consumed when the dialog opens, so each reported error is shown
            // once.
            if (TreadmillValue.wifi_isError && !mIsErrorDialog) {
                TreadmillValue.wifi_isError = false;
                mIsErrorDialog = true;
                String content;
                String errCord = TreadmillValue.wifi_errorCode;
                // The code is decorated only when there is an error message: E10 and E05 get fixed
                // descriptions, and any other code is shown as the message, two spaces, then the
                // code. With an empty message the raw code is shown.
                if (!TextUtils.isEmpty(TreadmillValue.wifi_errorMsg)) {
                    if(errCord.equals("E10")){
                        errCord = "电机故障" + "  " + errCord;
                    }else if(errCord.equals("E05")){
                        errCord = "过流保护" + "  " + errCord;
                    }else{
                        errCord =TreadmillValue.wifi_errorMsg + "  " + errCord;
                    }
                }
                content = getString(R.string.device_error, errCord);
                CustomDialogTool.showDialog(mContext, null, content, null, getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        mIsErrorDialog = false;
                    }
                });
            }else {
                // Only an event of type "connect" triggers a reconnect with the saved host, port
                // and device id.
                if (event.type.equals("connect")) {
                    autoWifiConnect(SPUtils.getWifiHost(getMContext()), SPUtils.getWifiPort(getMContext()), SPUtils.getWifiDeviceId(getMContext()));
                }
            }
        }
    }

    /**
     * The status is refreshed for every machine type, but error dialogs are shown only on the run
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        setViewStatus();

        if (!TextUtils.equals(mType, "run")) {
            return;
        }
        if (TreadmillValue.isError && !mIsErrorDialog) {
            // The flag is consumed before the code is checked, so an error with an empty code is
            // dropped without a dialog.
            TreadmillValue.isError = false;
            if (TextUtils.isEmpty(TreadmillValue.errorCode)) {
                return;
            }
            mIsErrorDialog = true;

            String content;
            if (!TextUtils.isEmpty(TreadmillValue.errorCode)) {
                // Codes "6" and "06" are reported as "10".
                if (TreadmillValue.errorCode.equals("6") || TreadmillValue.errorCode.equals("06")) {
                    TreadmillValue.errorCode = "10";
                }
            }
            Log.i(TAG, "getBleEvent: TreadmillValue.errorCode = " + TreadmillValue.errorCode);
            try {
                // One-character codes get an "E0" prefix and longer ones "E": "5" becomes E05,
                // "12" stays E12, and "6" becomes "10" above and then E10.
                content = getString(R.string.device_error, ((TreadmillValue.errorCode.length() < 2) ? "E0" : "E") + TreadmillValue.errorCode);
                CustomDialogTool.showDialog(mContext, null, content, null, getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        mIsErrorDialog = false;
                    }
                });
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the distance only when the event names this screen's type, using the same sport
     * codes as lazyLoad, so elliptical sends 10.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTotalKm(TotalKmEvent totalKmEvent) {
        Log.i(TAG, "getTotalKm: mType = " + mType);
        Log.i(TAG, "getTotalKm: event = " + totalKmEvent.type);

        if (TextUtils.equals(totalKmEvent.type, mType) && TextUtils.equals(totalKmEvent.type, "run")) {
            Log.i(TAG, "getTotalKm: 1");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
        } else if (TextUtils.equals(totalKmEvent.type, mType) && TextUtils.equals(totalKmEvent.type, "bicycle")) {
            Log.i(TAG, "getTotalKm: 2");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 2);
        } else if (TextUtils.equals(totalKmEvent.type, mType) && TextUtils.equals(totalKmEvent.type, "rowing")) {
            Log.i(TAG, "getTotalKm: 3");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 3);
        } else if (TextUtils.equals(totalKmEvent.type, mType) && TextUtils.equals(totalKmEvent.type, "elliptical")) {
            Log.i(TAG, "getTotalKm: 4");
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
    }


    @Override
    public void getPlan(UserPlanBean.TrainInfoBean bean) {

    }

    @Override
    public void getPlanfail() {

    }

    @Override
    public void ownMessageDone(OwnMessageBean ownMessageBean, int status) {


    }

    @Override
    public void ownMessageError(String message) {

    }

    /**
     * Unregisters in onDestroy to match the registration in setUpView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The connection may change while another activity, such as the device list, is in front, so
     * the status is refreshed on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        LztLog.i(TAG, "onResume: ");
        setViewStatus();
    }

    /**
     * Also refreshes deviceMac from the saved MAC for the type, which the GO launches depend on.
     * Wi-Fi counts only for run. A bicycle is connected only when BLE reports its saved MAC, while
     * run is connected over either Wi-Fi or BLE.
     */
    private boolean is_connected() {
        boolean connected = false;
        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(getMContext());
            connected = TreadmillValue.isWifiConnected;
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
        }

        return BleUtils.is_connected(deviceMac) || connected;
    }


    /**
     * The music card is bound through ButterKnife, separately from onClick.
     */
    @OnClick({R.id.cardView_music})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cardView_music:
                ActivityUtils.launchActivity(mContext,RunMusicListAcitivity.class);
                break;

        }
    }


    /**
     * Mode buttons switch the target button's visibility. GO checks the connection and launches a
     * workout. The connect pill and the target button build an intent that is started at the end.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.target_run:
                mTarget.setVisibility(View.VISIBLE);
                break;
            case R.id.free_run:
                mTarget.setVisibility(View.INVISIBLE);
                // Rowing and elliptical share the free_practice label.
                mHomeTvGoType.setVisibility(View.VISIBLE);
                if(TextUtils.equals(mType,"run")){
                    mHomeTvGoType.setText(getString(R.string.free_run));
                }else if(TextUtils.equals(mType,"bicycle")){
                    mHomeTvGoType.setText(getString(R.string.free_ride));
                }else{
                    mHomeTvGoType.setText(getString(R.string.free_practice));
                }
                break;
            // Run goes through goMakePlanActivity. Rowing uses the saved plan id, where -1 means
            // none. With no plan it posts events to select home tab 0 and scroll the training
            // list, reverts to free mode and returns early.
            case R.id.train_run:
                mTarget.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(mType, "run")) {
                    goMakePlanActivity();
                } else if (TextUtils.equals(mType, "rowing")) {
                    int plan_id = SPUtils.getRowPlanId(mContext);
                    if (plan_id == -1) {
                        EventBus.getDefault().post(new HomeSelectEvent(0));
                        EventBus.getDefault().post(new TrainScrollEvent());
                        mFreeRun.setChecked(true);
                        NToast.shortToast(R.string.make_rowing_plan_first);
                        return;
                    } else {
                        Intent calendarIntent = new Intent(mContext, CalendarActivity.class);
                        calendarIntent.putExtra("plan_id", plan_id);
                        calendarIntent.putExtra("plan_name", SPUtils.getRowPlanName(mContext));
                        calendarIntent.putExtra("sportType", 2);
                        startActivity(calendarIntent);
                    }
                }
                break;
            case R.id.go:
                if (is_connected()) {
                    // A missing network only shows a toast; the workout still starts.
                    if(!YJUtils.isNetWorkAvailable(mContext)){
                        ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                    }
                    if (TextUtils.equals(mType, "run")) {
                        if (TreadmillValue.isWifiConnected) {
                            // A saved Wi-Fi connect type of 1 gives flag 0, and any other value
                            // gives 1; FreeCPRunActivity receives it as the connection type.
                            int flag = (SPUtils.getConnectWifiType(getMContext()) == 1 ? 0 : 1);
                            if (mTrainRun.isChecked()) {
                                if (mTrainInfoBean != null) {
                                    // Plan workouts go through the permission request first.
                                    requestBDPermissionSkipPlan(flag,false);
                                } else {
                                    NToast.shortToast(R.string.please_select_a_plan);
                                }
                            } else if (mFreeRun.isChecked()) {
                                FreeCPRunActivity.showFree(mContext, deviceMac,flag,false);
                            } else {
                                if (mRunHomeTargetEvent != null) {
                                    FreeCPRunActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent,flag,false);
                                } else {
                                    NToast.shortToast(R.string.please_set_a_goal);
                                }
                            }
                        } else {
                            if (mTrainRun.isChecked()) {
                                if (mTrainInfoBean != null) {
                                    // The -1 is not read when isBlueDevice is true.
                                    requestBDPermissionSkipPlan(-1,true);
                                } else {
                                    NToast.shortToast(R.string.please_select_a_plan);
                                }
                            } else if (mFreeRun.isChecked()) {
                                FreeRunActivity.showFree(mContext, deviceMac,false);
                            } else {
                                if (mRunHomeTargetEvent != null) {
                                    FreeRunActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent,false);
                                } else {
                                    NToast.shortToast(R.string.please_set_a_goal);
                                }
                            }
                        }
                    }else{
                        if (mTrainRun.isChecked()) {
                            if (mTrainInfoBean != null) {
                                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType,false);
                            } else {
                                NToast.shortToast(R.string.please_select_a_plan);
                            }
                        } else if (mFreeRun.isChecked()) {
                            FreeRideNewActivity.showFree(mContext, deviceMac, mType,false);
                        } else {
                            if (mRunHomeTargetEvent != null) {
                                FreeRideNewActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent, mType,false);
                            } else {
                                NToast.shortToast(R.string.please_set_a_goal);
                            }
                        }
                    }

                } else {
                    NToast.shortToast(R.string.please_connect_to_the_device);
                    // Clicking the connect pill routes back through onClick and opens the device
                    // list.
                    mHomeRunLlConnect.performClick();
                }
                break;
            case R.id.home_run_ll_connect:
                intent = new Intent(getMContext(), TreadmillListActivity.class);
                // The device list receives this screen's type under "intent_ok".
                intent.putExtra("intent_ok", mType);
                break;
            case R.id.target:
                intent = new Intent(getContext(), TargetSetActivity.class);
                // getEvent(RunHomeTargetEvent) later compares the event's fragment type with
                // mType.
                intent.putExtra("fragmentType", mType);
                break;
            default:
                break;
        }
        // A single start for the cases that built an intent; the other cases start their own
        // activities or none.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Plan type is 1, or 2 for rowing. For run, the Wi-Fi and BLE branches behave the same way. A
     * held plan whose status is 2 opens its calendar; any other status, or no plan, opens plan
     * creation. Rowing opens plan creation with type 2 when no plan is held, and otherwise starts
     * the plan workout.
     */
    private void goMakePlanActivity() {
        int type = 1;
        Intent intent;
        if (TextUtils.equals(mType, "rowing")) {
            type = 2;
        }
        if (TextUtils.equals(mType, "run")) {
            if (TreadmillValue.isWifiConnected) {
                SPUtils.getConnectWifiType(mContext);
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext,mTrainInfoBean.getPlan_id(),mTrainInfoBean.getTrain_name(),type,mType);
                    } else {
                        jumpMakePlanActivity(type);
                    }
                } else {
                    jumpMakePlanActivity(type);
                }

            } else {
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2) {
                        CalendarActivity.show(mContext,mTrainInfoBean.getPlan_id(),mTrainInfoBean.getTrain_name(),type,mType);
                        return;
                    }
                    jumpMakePlanActivity(type);
                } else {
                    jumpMakePlanActivity(type);
                }
            }
        } else if (TextUtils.equals(mType,"rowing")){
            if(mTrainInfoBean==null){
                intent = new Intent(mContext, MakePlanActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("deviceType",mType);
                mContext.startActivity(intent);
            }else {
                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
            }
        }
    }

    /**
     * Passes the plan type and this screen's machine type to MakePlanActivity.
     */
    private void jumpMakePlanActivity(int type) {
        Intent intent;
        intent = new Intent(mContext, MakePlanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceType",mType);
        mContext.startActivity(intent);
    }

    /**
     * Requested before a plan workout starts.
     */
    String[] permissions = new String[]
            {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.CHANGE_WIFI_STATE
            };

    /**
     * mContext must be an Activity for the cast. A true result starts the BLE or Wi-Fi plan run,
     * passing the Wi-Fi flag as type. A false result shows a toast and no workout starts.
     */
    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan(int type,boolean isBlueDevice) {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            if(isBlueDevice) {
                                FreeRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean);
                            }else {
                                FreeCPRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean,type);
                            }
                        } else {
                            com.lib.utils.toast.ToastUtils.show("权限拒绝，无法播放语音");
                        }
                    }
                });
    }


    /**
     * Circular reveal of the given view over 1000 ms on API 21 and above, centred on the GO frame.
     * The radius is the larger of the view's width and height, and the view gets a grey background
     * and becomes visible when the animation starts.
     */
    public void setposition(final View view) {
        int cx = (mGo.getLeft() + mGo.getRight()) / 2;
        int cy = (mGo.getTop() + mGo.getBottom()) / 2;
        int radius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= 21) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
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
     * clearCheck fires the group listener with no checked button.
     */
    private void setRadioGroupDisAll(RadioGroup radioGroup) {
        if (radioGroup != null) {
            radioGroup.clearCheck();
        }
    }


    /**
     * Reverse circular reveal over 1000 ms on API 21 and above, shrinking from the view's width to
     * 0; the view is made invisible when it ends.
     */
    public void inde(final View view) {
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;
        int radius = view.getWidth();
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= 21) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0);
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

    /**
     * Ignores results that arrive after the activity is finishing or the fragment is detached, so
     * no views are touched then. Reads the "total" entry and formats it with format2points.
     */
    @Override
    public void totalKmDone(Map<String, Float> map) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (isDetached())
            return;
        Float total = map.get("total");
        if (mDistance != null) {
            mDistance.setText(DoubleFormatTools.format2points(total.floatValue()));
        }
    }

    /**
     * Logs the machine type, then reconnects only when the shared service exists, as initViews
     * does.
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

    /**
     * Registered both in onAttach and here; removal happens only in onDetach.
     */
    @Override
    public void onStart() {
        super.onStart();
        AutoConnectService.registerAutoConnectLister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AutoConnectService.registerAutoConnectLister(this);
    }

    /**
     * Stops auto-connect callbacks once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        AutoConnectService.unRegisterAutoConnectLister(this);
    }
}
