/*
 * Builds the home screen for one exercise machine kind, chosen by the "type" argument ("run",
 * "bicycle", "rowing" or "elliptical"). It shows the total distance, the machine's connection
 * state and a bracelet heart-rate readout, across two tabs: a normal tab with free, plan and
 * target modes, and a heart-driven tab whose run themes come from the server. setUpView builds the
 * tabs, registers with EventBus, sets the labels for the machine kind, then auto-connects by
 * stored BLE MAC or, for "run" only, by stored WiFi host. A GO press on the heart tab walks a
 * chain: bracelet, profile, machine, run-time screen, then event 2114, setgoRunAIHeartRunValue and
 * goRunAIHeartRun. Connection and error state is shared through static TreadmillValue fields.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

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
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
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
 * Acts as the presenter's view, receiving totalKmDone, ownMessageDone and getPlan. It is also the
 * click listener for the mode buttons and the connect area, and a listener that AutoConnectService
 * calls back on reconnect.
 */
public class RunHeartHomeFragment extends BaseFragment<RunHomeContract.View, RunHomePresenter<RunHomeContract.View>> implements RunHomeContract.View, View.OnClickListener, OnAutoConnectListener {

    /**
     * The GO area; its centre is also the origin of the reveal animation in setposition.
     */
    @BindView(R.id.go)
    FrameLayout mGo;
    @BindView(R.id.home_motion_type)
    TextView mHomeMotionType;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.home_tv_go)
    TextView mHomeTvGo;
    @BindView(R.id.home_run_tv_connect_status)
    TextView mHomeRunTvConnectStatus;
    @BindView(R.id.home_run_ll_connect)
    LinearLayout mHomeRunLlConnect;
    @BindView(R.id.target)
    Button mTarget;
    /**
     * Label under GO naming the chosen mode; it is hidden on the heart tab and while disconnected.
     */
    @BindView(R.id.home_tv_go_type)
    TextView mHomeTvGoType;
    @BindView(R.id.home_run_radioGroup)
    RadioGroup mHomeRunRadioGroup;

    @BindView(R.id.ll_bot_normal_type)
    LinearLayout ll_bot_normal_type;
    @BindView(R.id.cardView_music)
    CardView cardView_music;
    /**
     * Profile loaded by presenter.ownMessage; it stays null until ownMessageDone, and the
     * heart-tab GO refuses to go on while it is null.
     */
    private OwnMessageBean ownMessageBean;
    /**
     * Created in initHeartRunTypes, which setUpView runs before getRunThemeList, so the list
     * response finds a non-null adapter.
     */
    private RunHeartHomeFragmentAdapter heartHomeFragmentAdapter;
    /**
     * Currently chosen heart-drive theme, set from the server list at cusThemePos or by an item
     * click; it goes to the heart run screens and supplies the question-tip text.
     */
    private HeartDriveAIRunTypeResp typeResp;
    /**
     * Index of the top tab; 1 is the heart-driven tab, and because it starts at 1 the fragment
     * opens on that tab. GO handling and setViewStatus branch on it.
     */
    private int currentSelTopIndex = 1;
    /**
     * Position of the last clicked theme, 0 by default, used to pick typeResp again after the list
     * reloads.
     */
    private int cusThemePos;
    /**
     * Id of the theme converted by coverHeartRunData, or 0 when the response had no start speed.
     */
    private int curHeartDriveId;
    private String targetType;
    /**
     * Last target received over EventBus; target mode refuses to start while it is null.
     */
    private RunHomeTargetEvent mRunHomeTargetEvent;

    /**
     * Text put on the mode label when a matching target event arrives; setUpView picks it per
     * machine kind.
     */
    private String targetName;
    private String targetNum;

    @BindView(R.id.train_run)
    RadioButton mTrainRun;
    @BindView(R.id.target_run)
    RadioButton mTargetRun;
    @BindView(R.id.free_run)
    RadioButton mFreeRun;
    @BindView(R.id.run_fl)
    RelativeLayout mRunFl;
    /**
     * Machine kind from the arguments; each per-kind branch compares against the four literal
     * values. Any other value leaves the labels at their layout defaults and deviceMac unset.
     */
    private String mType;

    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;

    /**
     * Tab titles; getCount in initTab returns a fixed 2, which has to match this array's length.
     */
    private String[] mTitles = {"普通跑步","心率驱动跑步"};
    private List<String> mDataList = Arrays.asList(mTitles);
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    @BindView(R.id.tv_bracelet_status)
    TextView tv_bracelet_status;
    /**
     * Last heart GIF loaded by setPlayNote, kept so onDestroyView can stop it.
     */
    private GifDrawable gifDrawable;

    @BindView(R.id.iv_item_heart)
    ImageView iv_item_heart;
    @BindView(R.id.tv_item_heart_value)
    TextView tv_item_heart_value;
    @BindView(R.id.tv_run_hr_sta)
    TextView tv_run_hr_sta;
    @BindView(R.id.iv_question_tip)
    ImageView iv_question_tip;

    private String TAG = "Treadmill";
    /**
     * Device handed back by a successful BLE auto-connect.
     */
    private BleDevice mMyBleDevice = null;

    private String mWifi_type;
    /**
     * Set while a device error dialog is open so that repeated WiFi or BLE events don't stack
     * dialogs; the dialog's button clears it.
     */
    private boolean mIsErrorDialog = false;

    @BindView(R.id.rv_heart_run_types)
    RecyclerView rv_heart_run_types;

    /**
     * Fallback age sent to the heart run; it is replaced only when the parsed birthday yields an
     * age above 0.
     */
    private int userAge=25;
    private boolean isMale;
    private String deviceMac;
    private int currentRate;
    /**
     * Plan built by coverHeartRunData and passed as the plan to the heart run screens; it stays
     * null until that conversion runs.
     */
    private UserPlanBean.TrainInfoBean bean;
    /**
     * Current training plan, set by the EventBus event or by getPlan; getPlan ignores null, so an
     * earlier plan survives a call that finds none.
     */
    private UserPlanBean.TrainInfoBean mTrainInfoBean;
    /**
     * Heart run duration in the units the time-set screen sends back. Starting at 1 makes the
     * first heart-tab GO open that screen; event 2114 raises it to at least 20, and it is reset to
     * 1 after each launch, so every session asks again.
     */
    private int hRunTime = 1;
    /**
     * Permissions asked for by requestBDPermissionSkipPlan before a plan run is started.
     */
    String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};

    /**
     * The type is stored in the arguments, not in a field, so setUpView can read it back even if
     * the system re-creates the fragment.
     */
    public static RunHeartHomeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RunHeartHomeFragment mRunHomeFragment = new RunHeartHomeFragment();
        mRunHomeFragment.setArguments(bundle);
        return mRunHomeFragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_run_heart;
    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected RunHomePresenter<RunHomeContract.View> createPresenter() {
        return new RunHomePresenter<>(getMContext());
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Order matters here: the tabs exist before refreshData; the labels for the machine kind are
     * set before initViews checks free mode, so the radio listener copies the right text; and
     * initHeartRunTypes creates the adapter before getRunThemeList fills it.
     */
    @Override
    protected void setUpView() {
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        goRealtimeHeart();
        initTab();
        refreshData();
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        AppUtil.setFont(getMContext(), mDistance);
        if (TextUtils.equals(mType, "run")) {
            mFreeRun.setText(R.string.free_run);
            mTrainRun.setText(R.string.plan_run);
            mTargetRun.setText(R.string.goal_run);
            targetName = getString(R.string.goal_run);
            mHomeMotionType.setText(R.string.run_total_miles);
            GlideTools.load(getMContext(), R.mipmap.treadmill_state, mIcon);
            // The presenter's distance code per machine kind is 1 for run, 2 for bicycle, 3 for
            // rowing and 10 for elliptical; getTotalKm uses the same mapping.
            presenter.totalKm(SPUtils.getUserId(getMContext()), 1);
            mTrainRun.setVisibility(View.VISIBLE);
            mTargetRun.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(mType, "bicycle")) {
            // Bicycles have no plan mode, so only free and target buttons stay visible.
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
            // Elliptical also hides plan mode; rowing keeps all three buttons.
            mTrainRun.setVisibility(View.GONE);
            mFreeRun.setText(getString(R.string.free_practice));
            mTargetRun.setText(getString(R.string.goal_prac));
            targetName = getString(R.string.goal_prac);
            mHomeMotionType.setText("运动总公里");
            GlideTools.load(getMContext(), R.mipmap.elliptical_state1, mIcon);
            presenter.totalKm(SPUtils.getUserId(getMContext()), 10);
        }
        initViews();
        initHeartRunTypes();
        getRunThemeList();
    }

    @Override
    public void ownMessageError(String errorMsg) {

    }

    /**
     * Asks for the profile with type 0, so ownMessageDone only stores it and doesn't start a run.
     */
    private void initViews() {
        presenter.ownMessage(SPUtils.getUserId(getMContext()), 0);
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
        // Copies the checked button's text to the mode label. After clearCheck the checked id is
        // -1, findViewById finds nothing, and the null check skips the update.
        mHomeRunRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(mHomeRunRadioGroup.getCheckedRadioButtonId());
                if (radioButton != null) {
                    mHomeTvGoType.setVisibility(View.VISIBLE);
                    mHomeTvGoType.setText(radioButton.getText());
                }
            }
        });
        // Free mode is the default; checking it fires the listener above, so the label shows the
        // free-mode text for this machine kind.
        mFreeRun.setChecked(true);
        // Auto-connect needs the treadmill service published in TreadmillValue, because both the
        // BLE and WiFi success paths hand the connection to it.
        if (TreadmillValue.bluetoothTreadmillService != null) {
            Log.i(TAG, "bluetoothTreadmillService init");
            autoConnect();
        }
    }

    /**
     * BLE wins whenever a MAC is stored for this machine kind; WiFi is tried only for "run", with
     * a non-empty host and a port other than -1. For example, a "run" fragment with no stored
     * treadmill MAC and a stored host connects over TCP.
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
            autoWifiConnect(wifiHost, wifiPort, wifiDeviceId);
        }
    }

    /**
     * A running default AsyncServer is taken as an open or pending socket, and no second connect
     * is made. The view updates are posted to the main thread so they don't run on the socket
     * callback's thread.
     */
    private void autoWifiConnect(final String rrl, int port, String username) {
        final TcpBaseBean bean = new TcpBaseBean();
        bean.setDevice_id(username);
        if (AsyncServer.getDefault().isRunning()) {
            Log.i(TAG, "[Client] start Connect true");
        } else {
            Log.i(TAG, "onConnectCompleted start Connect autoWifiConnect");
            TcpSocketClient.Connect(rrl, port, bean, new TcpSocketClient.ConnectSocketListener() {
                @Override
                public void onConnectCompleted(final Exception ex, AsyncSocket socket) {
                    // On failure the WiFi flag is cleared before the posted refresh runs, so
                    // setViewStatus shows the disconnected state along with the error toast.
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
                    // Without the service the connection is not recorded, and isWifiConnected
                    // keeps its earlier value.
                    if (TreadmillValue.bluetoothTreadmillService == null) {
                        Log.i(TAG, "onConnectCompleted:  TreadmillValue.bluetoothTreadmillService = null");
                        return;
                    }
                    TreadmillValue.bluetoothTreadmillService.wifiCallBackCompleted();
                    // The second argument is 0 on this WiFi path and 1 on the BLE path in
                    // autoBleConnect.
                    AppUtil.TreadmilSpClean(getMContext(), 0);
                    Map map = new HashMap<>();
                    map.put("cmd_type", "machine_config");
                    // Asks the machine for its configuration right after connecting; the reply is
                    // handled outside this fragment.
                    TcpSocketClient.writedQuery("0000001", map);
                    // The flag is set before the refresh is posted, so is_connected reads true
                    // when setViewStatus runs.
                    TreadmillValue.isWifiConnected = true;
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            setViewStatus();
                        }
                    });

                }
            });
        }
    }

    /**
     * Runs once the BLE permission check grants access, and returns early if the MAC is already
     * connected. Otherwise it limits scanning to this MAC, then scans and connects; both success
     * and failure refresh the status view. An exception thrown by scanAndConnect is only printed.
     */
    private synchronized void autoBleConnect(final String type, final String treadmillMac4) {
        Log.i(TAG, "autoBleConnect: exception " + treadmillMac4);

        BleUtils.checkBlePermission(getActivity(), new BleUtils.CheckBlePermissionListener() {
            @Override
            public void onPermissionGranted(String permission) {
                Log.i(TAG, "autoBleConnect onPermissionGranted: permission " + permission);
                boolean connected = BleUtils.is_connected(treadmillMac4);
                if (connected) {
                    Log.i(TAG, "autoBleConnect:  connected = " + connected);
                    return;
                }
                BleUtils.setScanRule(treadmillMac4);
                try {
                    BleUtils.scanAndConnect(type, new BleUtils.ConnectListener() {
                        @Override
                        public void onConnectSuccess(BleDevice device, BluetoothGatt gatt) {
                            Log.i(TAG, "autoBleConnect onConnectSuccess: ");
                            mMyBleDevice = device;
                            if (TreadmillValue.bluetoothTreadmillService == null) {
                                Log.i(TAG, "autoBleConnect:  TreadmillValue.bluetoothTreadmillService = null");
                                return;
                            }
                            // The connected device is passed to the treadmill service, which owns
                            // the link from here on; without the service the fragment keeps only
                            // mMyBleDevice.
                            TreadmillValue.bluetoothTreadmillService.yanzhan(device);
                            AppUtil.TreadmilSpClean(getMContext(), 1);
                            setViewStatus();
                        }

                        @Override
                        public void onConnectFail(BleDevice device, BleException exception) {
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
     * Can be called from late connection callbacks after the views are unbound, so a null connect
     * area ends it early. Connected shows a red pill, "GO" at size 50 and the mode label (except
     * on the heart tab). Disconnected shows a grey pill and a size-15 prompt for the machine kind.
     * Any exception is printed and ignored.
     */
    private void setViewStatus() {
        try {
            if(mHomeRunLlConnect==null){
                return;
            }
            boolean connected = is_connected();
            mHomeRunLlConnect.setBackgroundResource(connected ? R.drawable.button_semi_circle_red : R.drawable.button_semi_circle_grey);
            mHomeRunTvConnectStatus.setText(connected ? R.string.home_run_connect_success : R.string.home_run_connect_nil);
            mHomeTvGo.setTextSize(connected ? 50 : 15);
            if (currentSelTopIndex != 1) {
                mHomeTvGoType.setVisibility(connected ? View.VISIBLE : View.GONE);
            }else{
                mHomeTvGoType.setVisibility( View.GONE );
            }
            if (connected) {
                mHomeTvGo.setText("GO");
            } else {
                if (TextUtils.equals(mType, "run"))
                    mHomeTvGo.setText(getString(R.string.home_treadmill_unconnected));
                else if (TextUtils.equals(mType, "bicycle"))
                    mHomeTvGo.setText(getString(R.string.home_bicycle_unconnected));
                else if (TextUtils.equals(mType, "rowing"))
                    mHomeTvGo.setText(getString(R.string.home_row_unconnected));
                else if (TextUtils.equals(mType, "elliptical"))
                    mHomeTvGo.setText(getString(R.string.home_elliptical_unconnected));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A plan event checks plan mode only when the plan kind matches the machine: 1 for run, 2 for
     * rowing. For other machines it just stores the plan, which GO uses in plan mode.
     */
    @Subscribe
    public void getEvent(UserPlanBean.TrainInfoBean trainBean) {
        mTrainInfoBean = trainBean;
        LogUtils.e("======"+(mTrainInfoBean.getVoiceBean()==null ?  "空数据" : mTrainInfoBean.getVoiceBean().toString() ));
        if (trainBean.getType() == 1 && TextUtils.equals(mType, "run"))
            mTrainRun.setChecked(true);
        if (trainBean.getType() == 2 && TextUtils.equals(mType, "rowing"))
            mTrainRun.setChecked(true);
    }

    /**
     * The target is stored even when it belongs to another machine kind, but the mode buttons
     * change only for a matching one.
     */
    @Subscribe
    public void getEvent(RunHomeTargetEvent event) {
        Log.i(TAG, "getEvent: " + event.getTargetNum());
        mRunHomeTargetEvent = event;
        event.getTargetType();
        if (TextUtils.equals(event.getFragmentType(), mType)) {

            mHomeTvGoType.setVisibility(View.VISIBLE);
            // Clearing first makes setChecked report a change even if target mode was already
            // checked; the label is then overwritten with targetName after the listener has copied
            // the button text.
            setRadioGroupDisAll(mHomeRunRadioGroup);
            mTargetRun.setChecked(true);
            mHomeTvGoType.setText(targetName);
        }
    }

    /**
     * Only the "run" fragment reacts. With the service present it simply retries auto-connect, BLE
     * first. Otherwise it takes the WiFi state from the event, and on a disconnect shows at most
     * one error dialog, or reconnects when the event type is "connect".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWifiEvent(WifiConnectEvent event) {
        if (TextUtils.equals(mType, "run")) {
            if (TreadmillValue.bluetoothTreadmillService != null)
                autoConnect();
            else {
                TreadmillValue.isWifiConnected = event.isWifiConnect;
                if (!TreadmillValue.isWifiConnected) {
                    setViewStatus();
                    if (TextUtils.equals(mType, "run")) {
                        if (TreadmillValue.wifi_isError && !mIsErrorDialog) {
                            // The error flag is consumed here, so one WiFi error produces one
                            // dialog even if more disconnect events follow.
                            TreadmillValue.wifi_isError = false;
                            mIsErrorDialog = true;
                            String errorCode = TreadmillValue.wifi_errorCode;
                            String msg= "";
                            // With message "M" and code "C" the dialog shows "M  C"; with an empty
                            // message it shows only the code.
                            if (!TextUtils.isEmpty(TreadmillValue.wifi_errorMsg)){
                                msg = TreadmillValue.wifi_errorMsg +"  "+errorCode;
                            }else {
                                msg =  errorCode;
                            }
                            CustomDialogTool.showDialog(mContext, null,
                                    getString(R.string.device_error, msg), null,
                                    getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.cancel();
                                            mIsErrorDialog = false;
                                        }
                                    });
                        } else if (event.type.equals("connect")) {
                            autoWifiConnect(SPUtils.getWifiHost(getMContext()), SPUtils.getWifiPort(getMContext()), SPUtils.getWifiDeviceId(getMContext()));
                        }
                    }
                }
            }
        }
    }

    /**
     * The status view is refreshed for every machine kind, but error dialogs are shown only for
     * "run".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        setViewStatus();
        if (!TextUtils.equals(mType, "run"))
            return;
        if (TreadmillValue.isError && !mIsErrorDialog) {
            // The flag is cleared before the empty-code check, so an error with no code is dropped
            // without a dialog.
            TreadmillValue.isError = false;
            if (TextUtils.isEmpty(TreadmillValue.errorCode))
                return;
            mIsErrorDialog = true;
            if(!TextUtils.isEmpty(TreadmillValue.errorCode)){
                // Codes "6" and "06" are shown as "10", so both end up displayed as "E10".
                if(TreadmillValue.errorCode.equals("6")||TreadmillValue.errorCode.equals("06")){
                    TreadmillValue.errorCode="10";
                }
            }
            Log.i(TAG, "getBleEvent: TreadmillValue.errorCode = " + TreadmillValue.errorCode);
            try {
                // Single-character codes get a leading zero: "3" becomes "E03", while "12" becomes
                // "E12".
                CustomDialogTool.showDialog(mContext, null,
                        getString(R.string.device_error, TreadmillValue.errorCode.length() < 2 ? "E0" + TreadmillValue.errorCode : "E" + TreadmillValue.errorCode), null,
                        getString(R.string.sure), null, new DialogInterface.OnClickListener() {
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
     * Reloads the distance only when the event names this fragment's machine kind, using the same
     * codes as setUpView.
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

    /**
     * Stops the heart GIF so it doesn't keep animating once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != gifDrawable) {
            gifDrawable.stop();
        }
    }

    /**
     * Unregistering here, not in onDestroyView, keeps events arriving while the view is unbound;
     * setViewStatus guards against that with its null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Each return to the screen reloads the plan (always asked for as "treadmill") and repaints
     * the connection state, which may have changed on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        LztLog.i(TAG, "onResume: ");
        presenter.getPlan(SPUtils.getUserId(getMContext()), "treadmill");
        setViewStatus();
    }

    /**
     * Also refreshes the deviceMac field as a side effect, and the run screens launched afterwards
     * use it. The WiFi flag counts only for "run": a bicycle with the WiFi flag set but no BLE
     * link reports false.
     */
    private boolean is_connected() {
        boolean is_connected = false;

        if (TextUtils.equals(mType, "run")) {
            deviceMac = SPUtils.getTreadmillMac(getMContext());
            is_connected = TreadmillValue.isWifiConnected;
        } else if (TextUtils.equals(mType, "bicycle")) {
            deviceMac = SPUtils.getBicycleMac(getMContext());
        } else if (TextUtils.equals(mType, "rowing")) {
            deviceMac = SPUtils.getRowingMac(getMContext());
        } else if (TextUtils.equals(mType, "elliptical")) {
            deviceMac = SPUtils.getEllipticalMac(getMContext());
        }

        if (BleUtils.is_connected(deviceMac) || is_connected) {
            is_connected = true;
        }
        return is_connected;
    }

    /**
     * ButterKnife click handler for the music card, the theme help icon and the heart statistics
     * text.
     */
    @OnClick({R.id.cardView_music, R.id.iv_question_tip, R.id.tv_run_hr_sta})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cardView_music:
                ActivityUtils.launchActivity(mContext, RunMusicListAcitivity.class);
                break;
            case R.id.iv_question_tip:
                // Falls back to a fixed text when no theme is chosen or its description is empty.
                if (null == typeResp || TextUtils.isEmpty( typeResp.getDescription())) {
                    showQuestionTip("该方案暂无描述");
                }else{
                    showQuestionTip(typeResp.getDescription());
                }
                break;
            case R.id.tv_run_hr_sta:
                ActivityUtils.launchActivity(mContext, BraceletRHChangeListAcitivity.class);
                break;

        }
    }

    /**
     * Tip dialog with a single button that dismisses it.
     */
    public void showQuestionTip(String content) {
        CommonTipDialog.create(mContext)
                .setMessage(content)
                .setLeftButton("我知道了", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        dialog.dismiss();
                    }
                }).show(getActivity());
    }

    private void jumpFreeCPHeartRun(){
        boolean isWifiConnected = TreadmillValue.isWifiConnected;
    }

    /**
     * Requires ownMessageBean to be non-null. The birthday's year and month markers become dashes
     * and the day marker is dropped, e.g. "1990年5月3日" becomes "1990-5-3" before the age is
     * computed. A non-positive age keeps the previous userAge.
     */
    private void setgoRunAIHeartRunValue(){
        if (TextUtils.isEmpty(ownMessageBean.getBirthday())){
            ToastUtils.show("用户年龄错误");
            return ;
        }
        String birthday = ownMessageBean.getBirthday().replace("年","-").replace("月","-").replace("日","").trim();
        if(BUtils.getAgeByBirthday(birthday)>0){
            userAge = BUtils.getAgeByBirthday(birthday);
        }
        isMale = ownMessageBean.isMale();
        goRunAIHeartRun();
    }

    /**
     * Not connected leads to a click on the connect area, which opens the device list. On the
     * heart tab it starts the heart run over WiFi or BLE with the chosen theme. On the normal tab
     * it picks the free, plan or target screen for the connection and machine kind; target mode
     * and machine plan mode need their stored event or plan.
     */
    private void goRunAIHeartRun(){
        if (is_connected()) {
            if (currentSelTopIndex == 1) {
                if(typeResp==null){
                    ToastUtils.show("当前运动计划数据错误");
                    return ;
                }
                // The connect type is 1 unless the stored WiFi connect type is 1, in which case it
                // becomes 0.
                int connectType = 1;
                if (SPUtils.getConnectWifiType(getMContext()) == 1) {
                    connectType = 0;
                }
                if (TreadmillValue.isWifiConnected) {
                    Log.e("tag","mmmmmmmmmmmmmmmm            1      ");
                    FreeCPHeartRunActivity.showHeartRate2(mContext, deviceMac, bean, connectType, 0,hRunTime,userAge,isMale,typeResp,true);
                } else {
                    Log.e("tag","mmmmmmmmmmmmmmmm            2     ");
                    FreeHeartRunActivity.showHeartRate2(mContext, deviceMac, bean, 0,hRunTime,userAge,isMale,typeResp,true);
                }
                // Resetting the duration makes the next heart-tab GO ask for a run time again.
                hRunTime = 1;
            }else {
                if (TextUtils.equals(mType, "run")) {
                    if (TreadmillValue.isWifiConnected) {
                        int connectType = 1;
                        if (SPUtils.getConnectWifiType(getMContext()) == 1) {
                            connectType = 0;
                        }
                        if (mTrainRun.isChecked()) {
                            goMakePlanActivity();
                        } else if (mFreeRun.isChecked()) {
                            FreeCPRunActivity.showFree2(mContext, deviceMac, connectType,true);
                        } else {
                            if (mRunHomeTargetEvent == null) {
                                NToast.shortToast(R.string.please_set_a_goal);
                                return;
                            }
                            FreeCPRunActivity.showTarget2(mContext, deviceMac, mRunHomeTargetEvent, connectType,true);
                        }
                    } else {
                        if (mTrainRun.isChecked()) {
                            goMakePlanActivity();
                        } else if (mFreeRun.isChecked()) {
                            FreeRunActivity.showFree(mContext, deviceMac,false);
                        } else {
                            if (mRunHomeTargetEvent == null) {
                                NToast.shortToast(R.string.please_set_a_goal);
                                return;
                            }
                            FreeRunActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent,false);
                        }
                    }
                } else {//骑跑机
                    if (mTrainRun.isChecked()) {//计划锻炼
                        if (mTrainInfoBean == null) {
                            NToast.shortToast(R.string.please_select_a_plan);
                            return;
                        }
                        FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
                    } else if (mFreeRun.isChecked()) {
                        FreeRideNewActivity.showFree(mContext, deviceMac, mType);
                    } else {
                        if (mRunHomeTargetEvent == null) {
                            NToast.shortToast(R.string.please_set_a_goal);
                            return;
                        }
                        FreeRideNewActivity.showTarget(mContext, deviceMac, mRunHomeTargetEvent, mType);
                    }
                }
            }
        } else {
            if (mHomeRunLlConnect != null) {
                mHomeRunLlConnect.performClick();
            }
        }
    }

    /**
     * Mode buttons mainly toggle the target button; GO and the connect and target areas start
     * screens. The intent built by a branch is launched once at the end, and branches that start
     * their screens themselves leave it null.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.free_run:
                mTarget.setVisibility(View.INVISIBLE);
                mHomeTvGoType.setVisibility(View.VISIBLE);
                // Rowing and elliptical share the generic free-practice label.
                if (TextUtils.equals(mType, "run")) {
                    mHomeTvGoType.setText(getString(R.string.free_run));
                } else if (TextUtils.equals(mType, "bicycle")) {
                    mHomeTvGoType.setText(getString(R.string.free_ride));
                } else {
                    mHomeTvGoType.setText(getString(R.string.free_practice));
                }
                break;
            case R.id.go: {
                // A missing network only triggers a warning toast; GO continues.
                if(!YJUtils.isNetWorkAvailable(mContext)){
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                }
                // The heart tab checks in a fixed order: bracelet, profile present, gender and
                // birthday filled (else the profile editor opens), machine connected, then run
                // time.
                if (currentSelTopIndex == 1) {
                    if (!BraceletSPUtils.getBlueState()) {
                        ToastUtils.show("请先连接手环");
                        return;
                    }
                    if(ownMessageBean==null){
                        ToastUtils.show("个人信息数据错误");
                        return ;
                    }
                    if (TextUtils.isEmpty(ownMessageBean.getGender()) || StringTools.equals("0",ownMessageBean.getGender())
                            || TextUtils.isEmpty(ownMessageBean.getBirthday())  || StringTools.equals("0",ownMessageBean.getBirthday())) {
                        Intent intent1 = new Intent(getContext(), BraceletSettingDataActivity.class);
                        intent1.putExtra("intent_ok", (Parcelable) ownMessageBean);
                        startActivity(intent1);
                        return;
                    }
                    if (!is_connected()) {
                        mHomeRunLlConnect.performClick();
                        return;
                    }
                    //跳转到 心率训练时间的设置界面
                    if (hRunTime < 20) {
                        isMale = ownMessageBean.isMale();
                        BraceletHeartRunTimeSetActivity.showActivity(mContext,isMale,typeResp);
                    }else {
                        setgoRunAIHeartRunValue();
                    }
                } else {
                    goRunAIHeartRun();
                }
            }
            break;
            // The device list receives the machine kind so it can offer matching devices.
            case R.id.home_run_ll_connect:
                intent = new Intent(getMContext(), TreadmillListActivity.class);
                intent.putExtra("intent_ok", mType);
                break;
            case R.id.target:
                intent = new Intent(getContext(), TargetSetActivity.class);
                intent.putExtra("fragmentType", mType);
                break;
            case R.id.target_run:
                mTarget.setVisibility(View.VISIBLE);
                break;
            case R.id.train_run:
                mTarget.setVisibility(View.INVISIBLE);
                if (TextUtils.equals(mType, "run")) {
                    goMakePlanActivity();
                } else if (TextUtils.equals(mType, "rowing")) {
                    // -1 means no rowing plan is stored: the app is sent to tab 0 of the home
                    // selector and scrolled to training, the mode falls back to free, and nothing
                    // is started.
                    int planId = SPUtils.getRowPlanId(mContext);
                    if (planId == -1) {
                        EventBus.getDefault().post(new HomeSelectEvent(0));
                        EventBus.getDefault().post(new TrainScrollEvent());
                        mFreeRun.setChecked(true);
                        NToast.shortToast(R.string.make_rowing_plan_first);
                        return;
                    }
                    intent = new Intent(mContext, CalendarActivity.class);
                    intent.putExtra("plan_id", planId);
                    intent.putExtra("plan_name", SPUtils.getRowPlanName(mContext));
                    intent.putExtra("sportType", 2);
                }
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * For "run", a plan with status 2 opens its calendar with sport type 1, and any other state
     * opens plan creation with type 1. The WiFi and BLE branches act the same. For "rowing", an
     * existing plan starts the ride screen at once, and without one plan creation opens with type
     * 2.
     */
    private void goMakePlanActivity() {
        if (TextUtils.equals(mType, "run")) {
            if (TreadmillValue.isWifiConnected) {
                SPUtils.getConnectWifiType(mContext);
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2)
                        CalendarActivity.show(mContext, mTrainInfoBean.getPlan_id(), mTrainInfoBean.getTrain_name(), 1, mType);
                    else
                        jumpMakePlanActivity(1);
                } else {
                    jumpMakePlanActivity(1);
                }
            } else {
                if (mTrainInfoBean != null) {
                    if (mTrainInfoBean.getStatus() == 2)
                        CalendarActivity.show(mContext, mTrainInfoBean.getPlan_id(), mTrainInfoBean.getTrain_name(), 1, mType);
                    else
                        jumpMakePlanActivity(1);
                } else {
                    jumpMakePlanActivity(1);
                }
            }
        } else if (TextUtils.equals(mType, "rowing")) {
            if (mTrainInfoBean != null)
                FreeRideNewActivity.showPlan(mContext, deviceMac, mTrainInfoBean, mType);
            else{
                Intent intent = new Intent(mContext, MakePlanActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("deviceType", mType);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * The type argument goes to MakePlanActivity as "type", alongside the machine kind.
     */
    private void jumpMakePlanActivity(int type) {
        Intent intent = new Intent(mContext, MakePlanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceType", mType);
        mContext.startActivity(intent);
    }

    /**
     * RxPermissions emits a single true only when every permission in the array is granted; then
     * the plan run starts on the BLE or the WiFi screen. Otherwise a toast says voice playback
     * can't work.
     */
    @SuppressLint("CheckResult")
    private void requestBDPermissionSkipPlan(final int type, final boolean isBlueDevice) {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (isBlueDevice)
                                FreeRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean, false);
                            else
                                FreeCPRunActivity.showPlan(mContext, deviceMac, mTrainInfoBean, type);
                        } else {
                            ToastUtils.show("权限拒绝，无法播放语音");
                        }
                    }
                });
    }

    /**
     * Circular reveal centred on the GO area, growing from radius 0 to the larger of the view's
     * width and height over one second; the view is made visible when the animation starts.
     */
    public void setposition(View view) {
        Animator animator = null;
        int x = (mGo.getLeft() + mGo.getRight()) / 2;
        int y = (mGo.getTop() + mGo.getBottom()) / 2;
        int startradius = 0;
        int endradius = Math.max(view.getWidth(), view.getHeight());
        if (Build.VERSION.SDK_INT >= 21) {
            animator = ViewAnimationUtils.createCircularReveal(
                    view,
                    x,
                    y,
                    startradius,
                    endradius);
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
     * 设置RadioGroup全都不选中
     */
    private void setRadioGroupDisAll(RadioGroup radioGroup) {
        if (radioGroup != null) {
            radioGroup.clearCheck();
        }
    }


    /**
     * Reverse of setposition: shrinks from the view's width to 0 around its own centre and hides
     * it at the end; any exception is printed and ignored.
     */
    public void inde(final View view) {
        try {
            Animator animator = null;
            int x = (view.getLeft() + view.getRight()) / 2;
            int y = (view.getTop() + view.getBottom()) / 2;
            int startradius = view.getWidth();
            int endradius = 0;

            if (Build.VERSION.SDK_INT >= 21) {
                animator = ViewAnimationUtils.createCircularReveal(
                        view,
                        x,
                        y,
                        startradius,
                        endradius);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result may arrive after the fragment has left its activity, so it is dropped when the
     * activity is gone or finishing or the fragment is detached. The "total" value is shown with
     * two decimal places.
     */
    @Override
    public void totalKmDone(Map<String, Float> result) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        if (isDetached())
            return;
        Float total = result.get("total");
        if (mDistance != null){
            mDistance.setText(DoubleFormatTools.format2points(total));
        }
    }

    /**
     * The type echoes the second argument given to presenter.ownMessage: 0 (initViews) only stores
     * the profile, and 1 (event 2114) goes on to the heart run.
     */
    @Override
    public void ownMessageDone(OwnMessageBean bean,int type) {
        ownMessageBean = bean;
        if(type>0){
            setgoRunAIHeartRunValue();
        }
    }

    @Override
    public void getPlanfail() {
    }

    @Override
    public void getPlan(UserPlanBean.TrainInfoBean bean) {
        if (bean != null)
            mTrainInfoBean = bean;
    }

    /**
     * Called by AutoConnectService. It logs the machine kind and reconnects only while the
     * treadmill service exists, like setUpView.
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
     * Registration happens both on attach and on each start; only onDetach unregisters.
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

    @Override
    public void onDetach() {
        super.onDetach();
        AutoConnectService.unRegisterAutoConnectLister(this);
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        int cmd = event.cmd;
        switch (cmd){
            case 2107: // bracelet connection state changed
                refreshData();
                break;
            case 2112: // heart rate value
                // The payload is cast straight to int, so a 2112 event has to carry an Integer.
                currentRate = (int)event.data;
                ViewSetDataUtil.setTextViewData(tv_item_heart_value,""+currentRate);
                // Replays the heart GIF once per reading, so the heart beats with each new value.
                setPlayNote(iv_item_heart, R.drawable.beating_heart);
                break;
            case 2113: // heart run theme list changed
                getRunThemeList();
                break;
            case 2114: // heart run time chosen
                // A duration below 20 is raised to 20, e.g. 15 becomes 20, which also lets later
                // GO presses skip the time screen until the launch resets it.
                hRunTime = (int)event.data;
                if( hRunTime<20){
                    hRunTime = 20;
                }
                // With gender or birthday missing or "0", the profile is reloaded with type 1 so
                // ownMessageDone finishes the launch. Otherwise the launch goes on now.
                if (TextUtils.isEmpty(ownMessageBean.getGender()) || StringTools.equals("0",ownMessageBean.getGender())
                        || TextUtils.isEmpty(ownMessageBean.getBirthday()) || StringTools.equals("0",ownMessageBean.getBirthday())) {
                    presenter.ownMessage(SPUtils.getUserId(getMContext()), 1);
                }else {
                    setgoRunAIHeartRunValue();
                }
                break;

        }
    }

    /**
     * Two fixed tabs over the pager. A title click moves the pager, stores the index, publishes it
     * in BUtils.isSelHeartDriveRun and swaps the layout. currentSelTopIndex changes only in that
     * click listener, while ViewPagerHelper keeps the indicator in step with the pager.
     */
    private void initTab() {
        mVpPager.setAdapter(mExamplePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false); // scrollview
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5b5b5b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_e7372f));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpPager.setCurrentItem(index);
                        currentSelTopIndex = index;
                        BUtils.isSelHeartDriveRun = (index == 1);
                        showRunTypeLayout(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineHeight(SizeUtils.dp2px(3));
                indicator.setLineWidth(SizeUtils.dp2px(15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.font_color_e7372f));
                return indicator;
            }
        });
        mMiIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMiIndicator, mVpPager);
        BUtils.isSelHeartDriveRun = false;
        // Shows the starting tab, the heart tab by default, and lays out the screen to match it.
        mVpPager.setCurrentItem(currentSelTopIndex);
        BUtils.isSelHeartDriveRun = (currentSelTopIndex == 1);
        showRunTypeLayout(currentSelTopIndex);

    }

    /**
     * Index 1 shows the theme grid, the help icon and the heart statistics link, and hides the
     * normal mode row and target button. Any other index restores the normal row. Each switch also
     * requests a fresh bracelet heart measurement.
     */
    private void showRunTypeLayout(int index) {
        goRealtimeHeart();
        if (index == 1) {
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

    /**
     * Heart rate is requested only when a bracelet address is stored; the readings come back as
     * event 2112.
     */
    private void goRealtimeHeart(){
        if(TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())){
            LogUtils.e("==============手环未连接");
        }else {
            BraceletSDKHelper.getInstance().measuringHeartRate();
        }
    }

    /**
     * Called at setup and on event 2107, so the text follows the stored bracelet connection state.
     */
    public void refreshData() {
        try {
            if (BraceletSPUtils.getBlueState()) {
                tv_bracelet_status.setText("已连接手环");
            } else {
                tv_bracelet_status.setText("未连接手环");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only GIF results are shown; each is set to play a single loop and kept in gifDrawable so it
     * can be stopped later.
     */
    private void setPlayNote(ImageView iv, int res) {
        try {
            RequestOptions requestOptions = new RequestOptions() .centerInside();

            Glide.with(mContext).load(res).apply(requestOptions).into(new SimpleTarget<Drawable>() {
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

    /**
     * Posts an empty body to the theme list endpoint. A non-empty result replaces the grid's data
     * and chooses the theme at cusThemePos again. An empty or null result only shows an error
     * toast, and a failure shows the exception's message.
     */
    public void getRunThemeList() {
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/heartProgrammeList", map, new HttpCallback<List<HeartDriveAIRunTypeResp>>() {

            @Override
            public void onError(int code, Throwable throwable) {
                if (throwable != null) {
                    ToastUtils.show(throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(List<HeartDriveAIRunTypeResp> resp, int code, String msg) {
                if (resp != null && resp.size()>0) {
                    if ( heartHomeFragmentAdapter != null) {
                        if (null!=resp && resp.size() > 0) {
                            heartHomeFragmentAdapter.clearData();
                            heartHomeFragmentAdapter.addData(resp);
                            typeResp = resp.get(cusThemePos);
                        }
                    }
                }else {
                    ToastUtils.show("跑步类别数据错误");
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }
    /**
     * Three-column grid of themes; a click records both the position and the item, so a later
     * reload chooses the same position again.
     */
    private void initHeartRunTypes() {
        heartHomeFragmentAdapter = new RunHeartHomeFragmentAdapter(mContext);
        GridLayoutManager FriendsLayoutManager = new GridLayoutManager(mContext, 3);
        rv_heart_run_types.setLayoutManager(FriendsLayoutManager);
        rv_heart_run_types.setAdapter(heartHomeFragmentAdapter);
        heartHomeFragmentAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(Object data, final int position) {
                cusThemePos = position;
                typeResp = (HeartDriveAIRunTypeResp) data;
            }

            @Override
            public void click(String type, int position) {

            }
        });
    }
    /**
     * Turns one heart-drive response into a four-step plan (start, step, run and fast phases),
     * each with its speed, minutes and a low-to-high heart rate range. The total is the sum of the
     * four phases' minutes, e.g. 5 + 10 + 20 + 5 = 40. A response without a start speed only
     * resets curHeartDriveId to 0 and leaves bean as it was.
     */
    private void coverHeartRunData(HeartDriveRunTypeResp resp){
        if(null==resp || TextUtils.isEmpty(resp.getStart_speed())){
            curHeartDriveId = 0;
            return;
        }
        curHeartDriveId = resp.getId();
        bean = new UserPlanBean.TrainInfoBean();
        List<UserPlanBean.TrainSettingBean> trainData = new ArrayList<>();

        UserPlanBean.TrainSettingBean train0 = new UserPlanBean.TrainSettingBean();
        train0.setSort(1);
        train0.setAction("心率驱动跑步");
        train0.setHz(resp.getStart_speed());
        train0.setAction_time(resp.getStart_time_minute());
        train0.setHighRate(resp.getStart_heart_rate_end());
        train0.setLowRate(resp.getStart_heart_rate_begin());
        train0.setScore(resp.getStart_score());
        trainData.add(train0);
        UserPlanBean.TrainSettingBean train1 = new UserPlanBean.TrainSettingBean();
        train1.setSort(2);
        train1.setAction("心率驱动跑步");
        train1.setHz(resp.getStep_speed());
        train1.setAction_time(resp.getStep_time_minute());
        train1.setHighRate(resp.getStep_heart_rate_end());
        train1.setLowRate(resp.getStep_heart_rate_begin());
        train1.setScore(resp.getStep_score());
        trainData.add(train1);
        UserPlanBean.TrainSettingBean train2 = new UserPlanBean.TrainSettingBean();
        train2.setSort(3);
        train2.setAction("心率驱动跑步");
        train2.setHz(resp.getRun_speed());
        train2.setAction_time(resp.getRun_time_minute());
        train2.setHighRate(resp.getRun_heart_rate_end());
        train2.setLowRate(resp.getRun_heart_rate_begin());
        train2.setScore(resp.getRun_score());
        trainData.add(train2);
        UserPlanBean.TrainSettingBean train3 = new UserPlanBean.TrainSettingBean();
        train3.setSort(3);
        train3.setAction("心率驱动跑步");
        train3.setHz(resp.getFast_speed());
        train3.setAction_time(resp.getFast_time_minute());
        train3.setHighRate(resp.getFast_heart_rate_end());
        train3.setLowRate(resp.getFast_heart_rate_begin());
        train3.setScore(resp.getFast_score());
        trainData.add(train3);

        int totelTime = resp.getStart_time_minute() + resp.getStep_time_minute() + resp.getRun_time_minute()
                + resp.getFast_time_minute();
        bean.setTotal_time(totelTime);
        bean.setTrain_setting(trainData);
    }
}
