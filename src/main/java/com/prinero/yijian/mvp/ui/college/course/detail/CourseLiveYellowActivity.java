package com.prinero.yijian.mvp.ui.college.course.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.ToastCompat;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.url.UrlCode;
import com.lib.utils.view.ViewSetDataUtil;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.SportToJsDataBean;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.event.connect.WifiConnectEvent;
import com.prinero.yijian.bean.event.video.VideoStartSportEvent;
import com.prinero.yijian.bean.event.video.VideoStopSportEvent;
import com.prinero.yijian.bean.home.AddSportDataBeanYe;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.TreadmillConnectBean;
import com.prinero.yijian.controller.device.bicycle.ble.BleRideControllerImpl;
import com.prinero.yijian.controller.device.bicycle.ble.IBleRideController;
import com.prinero.yijian.controller.device.treadmill.ble.BleRunControllerImpl;
import com.prinero.yijian.controller.device.treadmill.ble.IBleRunController;
import com.prinero.yijian.controller.device.treadmill.wifi.IWifiRunController;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithJfImpl;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithQkImpl;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveDataBean;
import com.prinero.yijian.data.bean.socket.WebSocketYSendBean;
import com.prinero.yijian.data.bean.socket.WebSocketYSendDataBean;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.data.resp.yhome.ScenePlaySpeedBean;
import com.prinero.yijian.data.resp.yhome.VideoBarrageResp;
import com.prinero.yijian.manager.ActivityManager;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CourseLiveYellowPresenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.ICourseLiveYellowContract;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.video.adapter.VideoPlayerMvListAdapter;
import com.prinero.yijian.mvp.ui.video.dialog.IMvListListenter;
import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.AudioPlayer;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StatusBarCompat;
import com.prinero.yijian.util.ViewUtil;
import com.prinero.yijian.util.YJMediaIjk;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.util.YJVideoPlayInterface;
import com.prinero.yijian.util.anim.AnimUtils;
import com.prinero.yijian.util.danmaku.DanmuViewWrapper;
import com.prinero.yijian.util.huawei.HuaweiDeviceUtil;
import com.prinero.yijian.util.websocket.WebSocketClient;
import com.prinero.yijian.view.YJTextureView;
import com.prinero.yijian.view.course.CourseLiveRankListLayout;
import com.prinero.yijian.widget.CourseLiveProgressLayout;
import com.prinero.yijian.widget.dialog.PDialogChildListener;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PDialogWholeListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Presenter(CourseLiveYellowPresenter.class)
public class CourseLiveYellowActivity extends BaseActivity<ICourseLiveYellowContract.IPresenter> implements ICourseLiveYellowContract.IView, ITXLivePlayListener, YJMediaIjk.OnMediaPlayListener {
    @BindView(R.id.danmakuView)
    DanmakuView mDanmakuView;


    /**
     * Handles every overlay button by view id. Each case only reads and flips fields shared with
     * the playback and device code, so the click handlers hold no state of their own.
     */
    @OnClick({R.id.danmu_btn, R.id.ib_danmu_send, R.id.ib_link_device, R.id.iv_back, R.id.touping_btn, R.id.video_play_retry_btn, R.id.video_play_start_image, R.id.video_play_surface_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.danmu_btn:
                // mIsDanmu starts true, so the first tap hides the barrage overlay and swaps in
                // the closed icon. The flag flips after the views change, so it always names the
                // state just applied.
                if (mIsDanmu) {
                    mDanmuBtn.setImageResource(R.drawable.danmu_closed_live);
                    mDanmuViewWrapper.hide();
                } else {
                    mDanmuBtn.setImageResource(R.drawable.danmu_opened_live);
                    mDanmuViewWrapper.show();
                }
                mIsDanmu = !mIsDanmu;
                break;
            case R.id.ib_danmu_send:
                // Only ids from barrageListBeans can be chosen. That list comes from the live data
                // for modes 1 and 2, so before data arrives, or in scene mode where it is never
                // filled, the tap shows an error toast instead.
                if (barrageListBeans != null && barrageListBeans.size() > 0) {
                    PublicDialogs.showSendDanmuDialog(mContext, barrageListBeans, new PDialogListener() {
                        @Override
                        public void click(int position, Dialog dialog, Object o) {
                            LiveDataYResp.BarrageListBean bean = (LiveDataYResp.BarrageListBean) o;
                            // The chosen entry is sent over the websocket by setDanmuContent, not
                            // drawn locally. The screen shows barrages only when they come back
                            // through sendDanmu or from the timed list.
                            setDanmuContent(bean);
                        }
                    });
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("弹幕数据错误");
                }
                break;
            case R.id.ib_link_device:
                // If any of the four connection flags is set, a device is already in use and the
                // tap goes straight to the device list. Otherwise the "not connected" dialog
                // opens, and its button leads to the same list.
                if (blueIsRunning || blueIsRiding || qkIsRunning || cpIsRunning) {
                    jumpConnectDevice();
                } else {
                    showDeviceNoConnect();
                }


                break;
            case R.id.iv_back:
                onBackPressed();
                break;


            case R.id.touping_btn:
                // infos is filled by iBrowseListener after initLeboSdk binds, which happens only
                // in modes 2 and 3. With several receivers the picker panel opens with the last
                // choice highlighted. With exactly one, it connects at once, and onConnect then
                // starts playTouPing.
                if (infos != null && infos.size() > 0) {
                    if (infos.size() > 1) {
                        if (mvListAdapter != null) {
                            mvListAdapter.setCurrentPos(currentSelToupingPos);
                            mvListAdapter.notifyDataSetChanged();
                        }
                        llTouping.setVisibility(View.VISIBLE);

                    } else {
                        mSelectInfo = infos.get(0);
                        connect(mSelectInfo);
                    }
                } else {
                    ToastUtils.show("没有可用的投屏设备");
                }

                break;
            case R.id.video_play_retry_btn:
                // Retry goes through startVideo, which rebuilds the texture view and player state
                // from scratch rather than resuming.
                if (TextUtils.isEmpty(playUrl)) {
                    ToastCompat.show(mContext, getResources().getString(R.string.video_play_no_url), Toast.LENGTH_SHORT);
                    return;
                }
                startVideo();
                break;
            case R.id.video_play_start_image: {
                Log.i(TAG, "onClick start [" + hashCode() + "] ");
                if (TextUtils.isEmpty(playUrl)) {
                    ToastCompat.show(mContext, getResources().getString(R.string.video_play_no_url), Toast.LENGTH_SHORT);
                    return;
                }
                // The start button acts as a state machine on currentState. NORMAL starts
                // playback, PLAYING pauses, PAUSE resumes and AUTO_COMPLETE restarts. In scene
                // mode the background music follows the video. PREPARING and ERROR fall through
                // with no action, so taps while loading or after an error are ignored.
                if (currentState == CURRENT_STATE_NORMAL) {
                    mIsPlaying = true;
                    startVideo();
                    if (playType == 3 && audioPlayer != null) {
                        audioPlayer.start();
                    }
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    Log.d(TAG, "pauseVideo [" + hashCode() + "] ");
                    mediaInterface.pause();
                    onStatePause();
                    mIsPlaying = false;
                    if (playType == 3 && audioPlayer != null) {
                        audioPlayer.pause();
                    }
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    mIsPlaying = true;
                    mediaInterface.start();
                    onStatePlaying();
                    if (playType == 3 && audioPlayer != null) {
                        audioPlayer.start();
                    }
                } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    startVideo();
                    mIsPlaying = true;
                }
                break;
            }
            case R.id.video_play_surface_container:
                // The tap on the video surface toggles whether the header, rank list, bottom bar
                // and progress bar are slid off screen. mIsShowScreen records which way they last
                // moved.
                mIsShowScreen = !mIsShowScreen;
                showFullScreen(mIsShowScreen);
                if (mIsShowScreen) {
                    // After the slide the device-only panels get their visibility back from
                    // isDevice, so non-device sessions keep the rank list and metric bar hidden.
                    setIsDeviceLayout();
                }
                break;
        }
    }

    public static boolean TOOL_BAR_EXIST = true;
    /**
     * These are the player states kept in currentState. Only the onState* methods assign them, and
     * the click handler, lifecycle callbacks and progress timer all branch on them.
     */
    public static final int STATE_IDLE = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /**
     * The anonymous device-controller listeners use this to call back into the activity.
     */
    private CourseLiveYellowActivity self = this;
    /**
     * This holds the 5-second device poll from toConnectInfo. A null value means no poll is
     * running; toConnectInfo checks for that, and testConnect and onDestroy dispose it and set it
     * back to null.
     */
    private Disposable conDisposable;

    /**
     * The dialog hands itself back through setCurDialog and is stored in deviceConnectdialog.
     * doEvents and startSport use that reference to cancel an open copy before showing another, so
     * two copies do not stack.
     */
    private void showDeviceNoConnect() {
        if (isFinishing()) {
            return;
        }
        PublicDialogs.showDeviceNoConnectDialog(this, mMachineType, new PDialogChildListener() {
            @Override
            public void setCurDialog(Dialog dialog) {
                deviceConnectdialog = dialog;
            }

            @Override
            public void click(int position, Dialog dialog, Object o) {
                jumpConnectDevice();

            }
        });
    }

    private void jumpConnectDevice() {
        ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
    }

    /**
     * A true argument slides the rank list right and the bottom bar, header and progress bar
     * toward their edges; false brings them back. All four move together so the overlay stays
     * consistent.
     */
    private void showFullScreen(boolean isFullScreen) {
        AnimUtils.moveView(clrl_layout, AnimUtils.MoveOrientation.RIGHT, isFullScreen);
        AnimUtils.moveView(bottomContainer, AnimUtils.MoveOrientation.BOTTOM, isFullScreen);
        AnimUtils.moveView(mHeaderLl, AnimUtils.MoveOrientation.TOP, isFullScreen);
        AnimUtils.moveView(bottomProgressBar, AnimUtils.MoveOrientation.BOTTOM, isFullScreen);
    }


    public static int VIDEO_IMAGE_DISPLAY_TYPE;

    @BindView(R.id.clrl_layout)
    CourseLiveRankListLayout clrl_layout;
    @BindView(R.id.video_play)
    JzvdStd video_play;
    @BindView(R.id.danmu_btn)
    ImageButton mDanmuBtn;
    @BindView(R.id.ib_danmu_send)
    ImageButton mDanmuSend;
    @BindView(R.id.video_play_surface_container)
    public ViewGroup textureViewContainer;
    @BindView(R.id.video_play_start_image)
    ImageView startButton;
    @BindView(R.id.ib_link_device)
    ImageButton ibLinkDevice;
    @BindView(R.id.ll_live_phase_progress)
    LinearLayout ll_live_phase_progress;
    @BindView(R.id.header_ll)
    View mHeaderLl;
    @BindView(R.id.video_play_bottom_container)
    ViewGroup bottomContainer;
    @BindView(R.id.tv_bottom_left_time_desc)
    public TextView leftTimeTextViewDesc;
    @BindView(R.id.liveplayer_video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.param_container_1)
    public View mParam1;
    @BindView(R.id.param_container_2)
    public View mParam2;
    @BindView(R.id.param_container_3)
    public View mParam3;
    @BindView(R.id.param_container_4)
    public View mParam4;
    @BindView(R.id.param_container_5)
    public View mParam5;
    @BindView(R.id.param_title_1)
    public TextView mParamTitle1;
    @BindView(R.id.param_title_2)
    public TextView mParamTitle2;
    @BindView(R.id.param_title_3)
    public TextView mParamTitle3;
    @BindView(R.id.param_title_4)
    public TextView mParamTitle4;
    @BindView(R.id.param_title_5)
    public TextView mParamTitle5;
    @BindView(R.id.param_value_1)
    public TextView mParamValue1;
    @BindView(R.id.param_value_2)
    public TextView mParamValue2;
    @BindView(R.id.param_value_3)
    public TextView mParamValue3;
    @BindView(R.id.param_value_4)
    public TextView mParamValue4;
    @BindView(R.id.param_value_5)
    public TextView mParamValue5;
    @BindView(R.id.ll_sport_param)
    LinearLayout ll_sport_param;

    @BindView(R.id.ll_video_play_left_time)
    public LinearLayout lLeftTimeTextView;
    @BindView(R.id.video_play_left_time)
    public TextView leftTimeTextView;//剩余时间
    @BindView(R.id.video_play_title)
    TextView mTitleView;
    @BindView(R.id.video_seek_tv)
    TextView mVideoSeektv;
    @BindView(R.id.video_play_progress)
    public ProgressBar bottomProgressBar;
    @BindView(R.id.video_play_retry_container)
    public LinearLayout mRetryLayout;
    @BindView(R.id.video_play_loading_progress)
    public ProgressBar loadingProgressBar;
    @BindView(R.id.video_play_thumb_image)
    public ImageView thumbImageView;
    /**
     * There are exactly two phase slots. setLiveTopPhase treats index 0 and 1 as the current and
     * next plan, or as the previous and current plan once the last plan is reached.
     */
    @BindViews({R.id.clp_layout1, R.id.clp_layout2})
    List<CourseLiveProgressLayout> progressLayouts;
    private String comId;
    private boolean isDevice;
    /**
     * This selects the whole behaviour of the screen: which player exists, which buttons show,
     * whether music plays and which websocket message type is sent. It is read once from the
     * intent in init.
     */
    private int playType;
    private long mVideoDuration = 0;
    private long mVideoCurrentPosition = 0;
    public int videoRotation = 0;

    /**
     * The value starts at STATE_IDLE. In modes 2 and 3, getData calls onStateNormal, which moves
     * it to NORMAL, and the first programmatic start-button click depends on that to begin
     * playback.
     */
    public int currentState = -1;
    /**
     * A non-zero value is used once by onStatePrepared and then cleared. While it is zero, the
     * progress saved per URL by YJUtils is used instead.
     */
    public long seekToInAdvance = 0;
    private List<LiveDataYResp.BarrageListBean> barrageListBeans;
    /**
     * A value of -1 means no manual seek is pending. Otherwise onProgress ignores timer updates
     * until progress reaches this value, so the bar does not jump back while the player catches
     * up.
     */
    public int seekToManulPosition = -1;
    /**
     * This holds the 300 ms progress subscription. startProgressTimer disposes the old one before
     * creating a new one, so at most one runs.
     */
    private Disposable mUpdateDisposable = null;
    /**
     * 1:跑步 2:动感单车 3:划船 6:椭圆机
     */
    private int mMachineType = 0;
    /**
     * init overwrites the default for machine types 2, 3 and 6. stopSportDevice and
     * startSportDevice compare the value with "elliptical" to choose their start and stop calls.
     */
    private String mType = "bicycle";//动感单车 type是bicycle  划船 type是rowing 椭圆机 type是elliptical
    public YJVideoPlayInterface mediaInterface;
    /**
     * getLiveDataCallback replaces this with the server's value only when it is positive.
     * onDeviceConnected divides the current heart rate by it to get hrPercent.
     */
    private double maxHR = 189.8;//最大心率
    /**
     * The value is passed with TimeUnit.SECONDS to scheduleAtFixedRate, so websocket sport reports
     * go out every 5 seconds after a 3-second first delay.
     */
    private final int DEVICE_PERIOD_MINUTE = 5; // 上传设备运动数据周期（秒）
    private final int DEVICE_STATISTICS_DATA_PERIOD_MINUTE = 5;

    /**
     * Each refresh method appends one comma-terminated value here on every fifth device second,
     * when currentTime % 5 == 1. upSportData uploads the strings as built, and
     * isUploadSportDataAble needs the pace, speed and distance strings to be non-empty.
     */
    private StringBuilder spacedatas = new StringBuilder();
    private StringBuilder speeddatas = new StringBuilder();
    private StringBuilder jfdatas = new StringBuilder();
    private StringBuilder pldatas = new StringBuilder();

    private StringBuffer heartrateDatas = new StringBuffer();
    private StringBuilder distanceDatas = new StringBuilder();

    /**
     * These count refresh callbacks spent in each heart-rate band. Each callback adds one to at
     * most one counter, and upSportData sends the totals. resetData leaves them untouched.
     */
    private int anaerobic_time = 0;
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;


    private AddSportDataBeanYe bean;
    private SportToJsDataBean bluebean;

    private boolean isInnerMvList;
    private boolean isError;
    private boolean mStandby;
    private double showCurrentKm;
    private long xinlvTime;
    protected boolean mTouchingProgressBar;
    /**
     * This is the play_setting list from scene-mode data. setPlaySpeedBySportSpeed does nothing
     * while it is null or empty.
     */
    private List<ScenePlaySpeedBean> playSettinges;
    /**
     * This remembers the last rate given to mediaInterface.setSpeed, so the 5-second poll only
     * calls setSpeed when the mapped rate changes. It starts at 0, so the first mapped value is
     * always applied.
     */
    private float lastSportPlaySpeed;
    private AudioPlayer audioPlayer;

    /**
     * This is created lazily. getWifiEvent assigns the Qk implementation, and newJianFengControl
     * assigns the Jf one only while the field is still null.
     */
    private IWifiRunController mControllerWifi = null;
    /**
     * newBlueToothControl creates this on first use, so the calls to it on every later poll tick
     * do nothing.
     */
    private IBleRunController mControllerBlue = null;
    /**
     * This is built when the field is declared, unlike the other two controllers.
     * newBlueToothControlRide later calls init on it with the matching connected BLE device.
     */
    private IBleRideController mControllerBlueRide = new BleRideControllerImpl();


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_live_yellow;
    }

    /**
     * Reads the extras written by show(), using the same keys. TreadmillValue.isVideo is a
     * process-wide flag set here and cleared in onDestroy. A machine type other than 2, 3 or 6
     * leaves mType at "bicycle".
     */
    @Override
    public void init() {
        setRegisterEventBus(true);
        TreadmillValue.isVideo = true;
        setIsUseTheme(false);
        if (getIntent() != null) {
            comId = getIntent().getStringExtra("key_string");
            playUrl = getIntent().getStringExtra("key_string_i");
            playTitle = getIntent().getStringExtra("key_string_ii");
            isDevice = getIntent().getBooleanExtra("key_boolean", false);
            mMachineType = getIntent().getIntExtra("key_int", 0);

            switch (mMachineType) {
                case 2:
                    mType = "bicycle";
                    break;
                case 3:
                    mType = "rowing";
                    break;
                case 6:
                    mType = "elliptical";
                    break;
            }
            // 1 直播 2 视频课程 3 场景视频
            playType = getIntent().getIntExtra("key_int1", 0);
        }
    }

    @Override
    public void initView() {
        AppUtil.keepScreenLongLight(this);
    }

    @Override
    public void initListener() {
    }

    private void initPlayButton() {
    }


    /**
     * The order matters. The exit timer starts first so curExitTime counts from entry.
     * onDeviceConnected(0, 0, 0, 0) lays out zeroed metric slots for the machine type before any
     * device data, and getData asks for course data last.
     */
    @Override
    public void setViewsValue() {
        ActivityManager.getSingleManager().pushActivity(this);
        StatusBarCompat.setStatusBarFullScreen(this);
        startEnterCurLayoutTimer();
        onDeviceConnected(0, 0, 0, 0);
        setIsDeviceLayout();
        getData();
    }

    /**
     * isDevice comes from the intent. When false, the link button, rank list and metric bar stay
     * hidden, and startSport also returns early.
     */
    private void setIsDeviceLayout() {
        if (isDevice) {
            ibLinkDevice.setVisibility(View.VISIBLE);
            clrl_layout.setVisibility(View.VISIBLE);
            ll_sport_param.setVisibility(View.VISIBLE);
        } else {
            ibLinkDevice.setVisibility(View.GONE);
            clrl_layout.setVisibility(View.GONE);
            ll_sport_param.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter request goes first and its reply lands in getLiveDataCallback. Until then each
     * mode sets up its player and controls. Mode 1 must build the TX player here because startPlay
     * uses it directly. Doc event 208 runs this again, which builds a fresh TXLivePlayer or
     * YJMediaIjk.
     */
    private void getData() {
        getPresenter().getLiveData(comId, playType, false);
        if (playType == 1) {
            initPlayButton();
            initPlayView();
            startButton.setVisibility(View.GONE);
            leftTimeTextViewDesc.setText(mContext.getString(R.string.video_play_left_time_live));
            mToupingBtn.setVisibility(View.GONE);
            mDanmuBtn.setVisibility(View.VISIBLE);
            mDanmuSend.setVisibility(View.VISIBLE);
            initDamu();
            ll_live_phase_progress.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.GONE);

        } else if (playType == 2) {
            // onStateNormal runs before mediaInterface is assigned, so on the first pass its
            // release call is skipped. The call is here to move currentState to NORMAL and to set
            // the normal controls.
            onStateNormal();
            mediaInterface = new YJMediaIjk(this);
            startButton.setVisibility(View.VISIBLE);
            leftTimeTextViewDesc.setText(mContext.getString(R.string.video_play_left_time));
            mVideoPlayerConnectMvView.setListListenter(iMvListListenter);
            initTouPing();
            mToupingBtn.setVisibility(View.VISIBLE);
            mDanmuBtn.setVisibility(View.VISIBLE);
            mDanmuSend.setVisibility(View.VISIBLE);
            initDamu();
            ll_live_phase_progress.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.GONE);
        } else if (playType == 3) {
            onStateNormal();
            mediaInterface = new YJMediaIjk(this);
            // The scene video is muted because its sound comes from the separate AudioPlayer
            // started by setSceneMusicData.
            mediaInterface.setVolume(0, 0);
            startButton.setVisibility(View.VISIBLE);
            leftTimeTextViewDesc.setText(mContext.getString(R.string.video_play_left_time));
            mVideoPlayerConnectMvView.setListListenter(iMvListListenter);
            initTouPing();
            mToupingBtn.setVisibility(View.VISIBLE);
            mDanmuBtn.setVisibility(View.GONE);
            mDanmuSend.setVisibility(View.GONE);
            ll_live_phase_progress.setVisibility(View.GONE);
            mTitleView.setVisibility(View.VISIBLE);
            ViewSetDataUtil.setTextViewData(mTitleView, playTitle);
        }
    }


    /**
     * This is the single-thread scheduler for websocket sport reports. A non-null value means
     * reporting is active.
     */
    ScheduledExecutorService service;

    /**
     * Calling this again while a scheduler exists does nothing, so repeated websocket callbacks
     * cannot start a second reporter. Every 5 seconds the task builds a report from whichever
     * source matches mMachineType and sends it only when both the socket and live data exist.
     * Parse errors are caught inside the task, because an exception escaping a scheduleAtFixedRate
     * task would cancel every later run.
     */
    public void reprotDistance() {
        if (service != null) {
            return;
        }
        Runnable target = new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSocketClient != null && liveDataYResp != null) {
                        WebSocketYSendDataBean bean = null;
                        switch (mMachineType) {
                            case 1:
                                // A Wi-Fi treadmill is read from its controller's data bean.
                                // Distance becomes whole metres through ArithUtil.mul, so 1.234 km
                                // is sent as 1234 and any value at or below 0 is sent as 0.
                                if (TreadmillValue.isWifiConnected) {
                                    if (mControllerWifi != null) {
                                        bean = new WebSocketYSendDataBean(liveDataYResp.getJoin_id(),
                                                SPUtils.getUserIdString(mContext),
                                                (mControllerWifi.getDataBean().currentKm <= 0 ? 0 : (int) ArithUtil.mul
                                                        (mControllerWifi.getDataBean().currentKm, 1000)),
                                                Integer.parseInt(mControllerWifi.getDataBean().currentPinlv),
                                                Integer.parseInt(mControllerWifi.getDataBean().currentXinlv),
                                                hrPercent,
                                                Double.parseDouble(mControllerWifi.getDataBean().currentSpeed),
                                                mControllerWifi.getDataBean().currentCal);
                                    } else {
                                        // When Wi-Fi is connected but no controller exists yet,
                                        // this tick only creates the Jf controller. bean stays
                                        // null, so nothing is sent until the next tick.
                                        newJianFengControl();
                                    }
                                } else {
                                    // A Bluetooth treadmill is read from the static TreadmillValue
                                    // fields that its controller updates, using the same metre
                                    // conversion.
                                    bean = new WebSocketYSendDataBean(liveDataYResp.getJoin_id(),
                                            SPUtils.getUserIdString(mContext),

                                            (TreadmillValue.currentKmForShow <= 0 ? 0 : (int) ArithUtil.mul
                                                    (TreadmillValue.currentKmForShow, 1000)),
                                            TreadmillValue.currentPinlv,
                                            TreadmillValue.currentXinlv,
                                            hrPercent,
                                            TreadmillValue.currentSpeedForShow,
                                            TreadmillValue.currentCalForShow);
                                }
                                break;
                            case 2:
                            case 3:
                            case 6:
                                // The ride controller keeps its readings as strings, so each one
                                // is parsed here. A malformed string throws, and the outer catch
                                // drops that report.
                                if (mControllerBlueRide != null) {
                                    bean = new WebSocketYSendDataBean(liveDataYResp.getJoin_id(),
                                            SPUtils.getUserIdString(mContext),
                                            (Double.parseDouble(mControllerBlueRide.getDataBean().currentKm) <= 0 ?
                                                    0 : (int) ArithUtil.mul
                                                    (Double.parseDouble(mControllerBlueRide.getDataBean().currentKm),
                                                            1000)),
                                            Integer.parseInt(mControllerBlueRide.getDataBean().currentPinlv),
                                            Integer.parseInt(mControllerBlueRide.getDataBean().currentXinlv),
                                            hrPercent,
                                            Double.parseDouble(mControllerBlueRide.getDataBean().currentSpeed),
                                            Float.parseFloat(mControllerBlueRide.getDataBean().currentCal));
                                }
                                break;
                        }


                        if (bean != null) {
                            // Scene mode tags the message "scene" and the other modes tag it
                            // "live", with action "sport". setDanmuContent uses the same split.
                            mSocketClient.sendText(new WebSocketYSendBean(playType == 3 ? "scene" :
                                    "live", "sport", bean).toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(target, 3, DEVICE_PERIOD_MINUTE, TimeUnit.SECONDS);
    }

    /**
     * shutdownNow stops the schedule and the field is set to null, so a later websocket callback
     * can start reporting again through reprotDistance.
     */
    public void reprotDistanceStop() {
        try {
            if (service != null) {
                service.shutdownNow();
                service = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This counts whole seconds since the screen was set up and is incremented on the Timer
     * thread. showQuitAlertDialog treats more than 60 as a finished session and shows the feeling
     * dialog; otherwise it shows the short-watch dialog.
     */
    public int curExitTime = 0;
    private Timer enterCurLayoutTimer;
    private List<LiveDataYResp.FeelRemarkListBean> feelRemarkListBeans;
    private List<LiveDataYResp.LeaveRemarkListBean> leaveRemarkListBeans;

    /**
     * The first tick comes at 500 ms and then one every second, so curExitTime first passes 60
     * about 61 seconds after entry.
     */
    private void startEnterCurLayoutTimer() {
        curExitTime = 0;
        enterCurLayoutTimer = new Timer();
        enterCurLayoutTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    curExitTime++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500, 1000);
    }

    private void stopEnterCurLayoutTimer() {
        if (enterCurLayoutTimer != null) {
            enterCurLayoutTimer.cancel();
        }
    }

    private Timer liveTimer;

    private void stopLiveTimer() {
        if (liveTimer != null) {
            liveTimer.cancel();
        }
    }

    /**
     * This is the course clock in seconds, seeded from the server's take_time. It drives the phase
     * bars, the barrage fetches and timed display in mode 2, the elapsed-time label in mode 1, and
     * the time attached to outgoing barrages. onStateAutoComplete sets it back to 0.
     */
    public long curLiveBotTime = 0;
    private List<VideoBarrageResp> videoBarrageResps;

    /**
     * Any earlier timer is cancelled first, so only one clock ticks. Each tick posts its work to
     * the UI thread because it touches views and calls the presenter.
     */
    private void startLiveTimer(long takeTime, LiveDataYResp resp) {
        stopLiveTimer();
        curLiveBotTime = takeTime;
        liveTimer = new Timer();
        liveTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // In recorded mode the clock only moves while mIsPlaying, so pausing
                            // freezes phase progress and barrages. Barrages are fetched at second
                            // 0 and on every multiple of 50. At 0 it asks from 0; later it asks
                            // from the current second plus 10, so at 100 it asks from 110.
                            // senFormerBarrage then shows entries due at the current second before
                            // the clock advances.
                            if (playType == 2) {
                                if (mIsPlaying) {
                                    if ((curLiveBotTime == 0 || curLiveBotTime % 50 == 0)) {
                                        getPresenter().getVideoBarrage(comId, curLiveBotTime >= 50 ? curLiveBotTime +
                                                10 : 0);
                                    }
                                    senFormerBarrage();
                                    curLiveBotTime++;
                                }
                            } else {
                                // Live and scene modes count every tick whether or not anything is
                                // playing.
                                curLiveBotTime++;
                            }
                            if (playType == 1) {
                                leftTimeTextView.setText(DateUtil.secToTime((int) curLiveBotTime));
                            }
                            // Phase slots update only when the response has a non-empty plan list.
                            // Both branches make the same call, with the phase index from
                            // resp.getCurPhase.
                            if (resp != null && resp.getPlan_list() != null && resp.getPlan_list().size() > 0) {
                                if (playType == 2 && mIsPlaying) {
                                    setLiveTopPhase(resp.getCurPhase(curLiveBotTime), curLiveBotTime, resp);
                                } else {
                                    setLiveTopPhase(resp.getCurPhase(curLiveBotTime), curLiveBotTime, resp);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500, 1000);
    }

    /**
     * This holds the trial seconds left for users without access. It counts down once per second
     * and triggers the VIP prompt at 0.
     */
    public long curLiveVipCountDownTime = 0;
    private Timer liveVipCountDownTimer;

    private void stopLiveVipCountDownTimer() {
        if (liveVipCountDownTimer != null) {
            liveVipCountDownTimer.cancel();
        }
    }

    /**
     * With 3 seconds left, the ticks go 3→2→1→0 and the next tick stops the timer, halts playback
     * and shows the VIP dialog. The dialog therefore appears about 4.5 seconds after the start,
     * since the first tick comes at 500 ms.
     */
    private void startLiveVipCountDownTimer(long remainTryTime) {
        curLiveVipCountDownTime = remainTryTime;
        liveVipCountDownTimer = new Timer();
        liveVipCountDownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (curLiveVipCountDownTime <= 0) {
                                stopLiveVipCountDownTimer();
                                setVipOrginData();
                                showVipDialog();
                            } else {
                                curLiveVipCountDownTime--;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500, 1000);
    }

    /**
     * Fills the two phase slots from the plan list. One plan shows only slot 0, with its live
     * progress, and hides slot 1. With more plans, slot 0 is current and slot 1 is next until the
     * last plan; then slot 1 becomes current and slot 0 shows the previous plan. An empty list
     * hides both slots, and this method never makes a hidden slot visible again.
     */
    private void setLiveTopPhase(int curIndex, long takeTime, LiveDataYResp resp) {
        List<LiveDataYResp.PlanListBean> planListBeans = resp.getPlan_list();
        if (planListBeans != null && planListBeans.size() > 0) {
            if (planListBeans.size() > 1) {
                // At the first phase, slot 0 shows plan 1 with live progress and an enabled index,
                // and slot 1 shows plan 2 with empty progress and a disabled index. The text set
                // before the if is overwritten in both slots.
                if (curIndex == 0) {
                    for (int i = 0; i < progressLayouts.size(); i++) {
                        CourseLiveProgressLayout courseLiveProgressLayout = progressLayouts.get(i);
                        courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex).getMusic_name());
                        courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex).getAction());
                        if (i == 0) {//替换当前进度
                            courseLiveProgressLayout.tv_index.setEnabled(true);
                            courseLiveProgressLayout.pb_bar_live_phase.setProgress(resp.getCurPhasePercent(takeTime,
                                    curIndex));
                            courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 1));
                            courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex).getMusic_name());
                            courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex).getAction());
                        } else {//替换下一进度
                            courseLiveProgressLayout.tv_index.setEnabled(false);
                            courseLiveProgressLayout.pb_bar_live_phase.setProgress(0);
                            courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 2));
                            courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex + 1)
                                    .getMusic_name());
                            courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex + 1)
                                    .getAction());
                        }
                    }
                } else {
                    for (int i = 0; i < progressLayouts.size(); i++) {
                        CourseLiveProgressLayout courseLiveProgressLayout = progressLayouts.get(i);
                        // On the last phase there is no next plan to show, so the current plan
                        // moves to slot 1. For 3 plans at index 2, slot 0 shows "2" with plan
                        // index 1 and slot 1 shows "3" with plan index 2 and its progress.
                        if (curIndex + 1 >= planListBeans.size()) {//已经超出最大
                            if (i == 1) {//替换当前进度
                                courseLiveProgressLayout.tv_index.setEnabled(true);
                                courseLiveProgressLayout.pb_bar_live_phase.setProgress(resp.getCurPhasePercent
                                        (takeTime, curIndex));
                                courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 1));
                                courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex)
                                        .getMusic_name());
                                courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex)
                                        .getAction());
                            } else {//替换上一进度
                                courseLiveProgressLayout.tv_index.setEnabled(false);
                                courseLiveProgressLayout.pb_bar_live_phase.setProgress(0);
                                courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex));
                                courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex - 1)
                                        .getMusic_name());
                                courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex - 1)
                                        .getAction());
                            }
                        } else {//还未超出最大值
                            // While another plan follows, slot 1 shows the next plan at index
                            // curIndex + 1, labelled curIndex + 2. For 4 plans at index 1, slot 0
                            // shows "2" with progress and slot 1 shows "3".
                            if (i == 1) {//替换下一进度
                                courseLiveProgressLayout.tv_index.setEnabled(false);
                                courseLiveProgressLayout.pb_bar_live_phase.setProgress(0);
                                courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 2));
                                courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex + 1)
                                        .getMusic_name());
                                courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex + 1)
                                        .getAction());
                            } else {//替换当前进度
                                courseLiveProgressLayout.tv_index.setEnabled(true);
                                courseLiveProgressLayout.pb_bar_live_phase.setProgress(resp.getCurPhasePercent
                                        (takeTime, curIndex));
                                courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 1));
                                courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex)
                                        .getMusic_name());
                                courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex)
                                        .getAction());
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < progressLayouts.size(); i++) {
                    CourseLiveProgressLayout courseLiveProgressLayout = progressLayouts.get(i);
                    courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex).getMusic_name());
                    courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex).getAction());
                    if (i == 0) {
                        courseLiveProgressLayout.tv_index.setEnabled(true);
                        courseLiveProgressLayout.pb_bar_live_phase.setProgress(resp.getCurPhasePercent(takeTime,
                                curIndex));
                        courseLiveProgressLayout.tv_index.setText(String.valueOf(curIndex + 1));
                        courseLiveProgressLayout.tv_top_content.setText(planListBeans.get(curIndex).getMusic_name());
                        courseLiveProgressLayout.tv_bottom_content.setText(planListBeans.get(curIndex).getAction());
                    } else {
                        courseLiveProgressLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            for (int i = 0; i < progressLayouts.size(); i++) {
                CourseLiveProgressLayout courseLiveProgressLayout = progressLayouts.get(i);
                courseLiveProgressLayout.setVisibility(View.GONE);
            }
        }
    }

    private DanmuViewWrapper mDanmuViewWrapper;

    /**
     * The wrapper is created only in modes 1 and 2. Scene mode leaves it null, and sendDanmu and
     * the release calls check for that.
     */
    private void initDamu() {
        mDanmuViewWrapper = new DanmuViewWrapper(mDanmakuView);
    }


    @Override
    public void initWindow() {
        super.initWindow();
        initWindowStyle();

    }

    /**
     * Android rejects requestWindowFeature once content has been added, so this must stay in the
     * window hook that runs before the layout is set. The sensor landscape setting lets the screen
     * flip between the two landscape directions but not turn portrait.
     */
    protected void initWindowStyle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
    }


    /**
     * The presenter supplies this through initWebSocketCallback. It is read by the report task on
     * the scheduler thread and by setDanmuContent.
     */
    private WebSocketClient mSocketClient = null;

    /**
     * The success flag is not checked. Reporting starts as soon as a client is handed over, and
     * the report task itself skips sending while the client or the live data is null.
     */
    @Override
    public void initWebSocketCallback(boolean success, WebSocketClient mSocketClient) {
        this.mSocketClient = mSocketClient;
        reprotDistance();
    }

    /**
     * The rank update is posted to the UI thread before binding, because only that thread may
     * touch views.
     */
    @Override
    public void updateUserRank(WebSocketYReceiveDataBean data) {
        if (data == null || data.getRank_list() == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clrl_layout.bindData(data);
            }
        });

    }

    /**
     * Incoming barrages carry only an id. The text is looked up in the local barrage list, and an
     * id with no match gives an empty string, so nothing is drawn.
     */
    @Override
    public void sendDanmu(WebSocketYReceiveDataBean data) {
        if (mDanmuViewWrapper != null && data != null && !TextUtils.isEmpty(getDanMuContent(data.getBarrage_id()))) {
            mDanmuViewWrapper.addDanmaku(getDanMuContent(data.getBarrage_id()));
        }
    }

    /**
     * The dialog appears only for device sessions on a live activity, and its button leaves
     * through exitLiveCallback. Plain viewing sessions ignore the event.
     */
    @Override
    public void reLoadJoinId() {
        if (DeviceUtils.isActivityDestroy(this) || !isDevice) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PublicDialogs.showBreakWebsocketDialog(mContext, new PDialogListener() {
                    @Override
                    public void click(int position, Dialog dialog, Object o) {
                        exitLiveCallback();
                    }
                });
            }
        });

    }

    /**
     * This is a linear search by id. A missing list, an empty list or an unknown id all return "",
     * which callers treat as "do not draw".
     */
    private String getDanMuContent(int id) {
        if (barrageListBeans != null && barrageListBeans.size() > 0) {
            for (LiveDataYResp.BarrageListBean bean : barrageListBeans) {
                if (bean.getId() == id) {
                    return bean.getContent();
                }
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

        }
    }

    /**
     * A live stream only needs its player stopped. For on-demand video, playUrl is cleared first
     * so startVideo and the retry and start buttons refuse to play again, then the player is
     * paused, stopped and reset.
     */
    private void setVipOrginData() {
        if (playType == 1) {
            stopPlay();
            stopLiveVipCountDownTimer();
        } else {
            playUrl = "";
            onStatePause();
            mIsPlaying = false;
            if (mediaInterface != null) {
                mediaInterface.pause();
                mediaInterface.stop();
            }
            reset();
        }
    }

    /**
     * Position 1 opens the VIP payment screen and leaves this screen running. Any other button
     * tells the server the session ended and then exits.
     */
    private void showVipDialog() {
        if (DeviceUtils.isActivityDestroy(this)) {
            return;
        }
        PublicDialogs.showOpeningVipLiveDialog(mContext, new PDialogListener() {
            @Override
            public void click(int position, Dialog dialog, Object o) {
                if (position == 1) {
                    ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                } else {
                    if (liveDataYResp != null) {
                        getPresenter().exitLive(liveDataYResp.getJoin_id(), true, null, null, false, playType, true);
                    }
                    exitLiveCallback();
                }
            }
        });
    }

    private LiveDataYResp liveDataYResp;

    /**
     * A null response in live mode posts events 212 and 211 and closes the screen; in other modes
     * it does nothing. Otherwise the presenter gets the join id and opens the websocket. A reload
     * stops there, so a reconnect does not restart playback, timers or dialogs.
     */
    @Override
    public void getLiveDataCallback(LiveDataYResp liveDataYResp, boolean isReload) {
        if (liveDataYResp != null) {
            this.liveDataYResp = liveDataYResp;
            if (getPresenter() != null) {
                getPresenter().init(liveDataYResp.getJoin_id(), playType);
                String userId = SPUtils.getUserIdString(mContext);
                getPresenter().initWebSocket(userId);
            }
            if (isReload) {
                isReLoadJoinId = false;
                return;
            }

            if (liveDataYResp.getMax_heart_rate() > 0) {
                maxHR = liveDataYResp.getMax_heart_rate();
            }

            leaveRemarkListBeans = liveDataYResp.getLeave_remark_list();
            feelRemarkListBeans = liveDataYResp.getFeel_remark_list();

            // A user without access and with no trial time left gets playback blocked and the VIP
            // dialog, and the method stops here. With trial time left, the countdown starts and
            // setup continues.
            if (!liveDataYResp.getIs_auth()) {
                if (liveDataYResp.getRemain_try_time() <= 0) {
                    ll_live_phase_progress.setVisibility(View.GONE);
                    setVipOrginData();
                    showVipDialog();
                    return;
                } else {
                    startLiveVipCountDownTimer(liveDataYResp.getRemain_try_time());
                }
            }


            String play_url = "";
            String cover_mg_url = "";
            // Scene mode keeps barrageListBeans null, which blocks the send button and hides every
            // incoming barrage.
            if (playType != 3) {
                barrageListBeans = liveDataYResp.getBarrage_list();
            }

            if (playType == 1) {
                if (liveDataYResp != null && liveDataYResp.getPlan_list() != null && liveDataYResp.getPlan_list()
                        .size() > 0) {
                    ll_live_phase_progress.setVisibility(View.VISIBLE);
                } else {
                    ll_live_phase_progress.setVisibility(View.GONE);
                }

                // startPlay also starts the course clock from take_time, so the live branch does
                // not start the timer itself.
                startPlay(liveDataYResp);
            } else if (playType == 2) {
                play_url = liveDataYResp.getPlay_url();
                this.playUrl = play_url;
                cover_mg_url = liveDataYResp.getCover_img();
                this.thumbImageView.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setImageViewData(this.thumbImageView, cover_mg_url);
                startLiveTimer(liveDataYResp.getTake_time(), liveDataYResp);
                if (liveDataYResp != null && liveDataYResp.getPlan_list() != null && liveDataYResp.getPlan_list()
                        .size() > 0) {
                    ll_live_phase_progress.setVisibility(View.VISIBLE);
                } else {
                    ll_live_phase_progress.setVisibility(View.GONE);
                }
                // The click is simulated. currentState is NORMAL here because getData called
                // onStateNormal, so the click handler runs startVideo and sets mIsPlaying, which
                // lets the course clock run.
                startButton.performClick();
            } else if (playType == 3) {
                this.video_play.setVisibility(View.GONE);
                textureViewContainer.setVisibility(View.VISIBLE);
                play_url = liveDataYResp.getPlay_url();
                this.playUrl = play_url;
                cover_mg_url = liveDataYResp.getCover_img();
                this.thumbImageView.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setImageViewData(this.thumbImageView, cover_mg_url);
                playSettinges = liveDataYResp.getPlay_setting();
                if (liveDataYResp.getMusic() != null && !TextUtils.isEmpty(liveDataYResp.getMusic().getUrl())) {
                    setSceneMusicData(liveDataYResp.getMusic().getUrl());
                }
                // In scene mode the same simulated click also starts the background music, if
                // setSceneMusicData created a player just above.
                startButton.performClick();
            }
        } else if (playType == 1) {
            EventBus.getDefault().post(new EventBusUtils.Events<>(212));
            EventBus.getDefault().post(new EventBusUtils.Events<>(211));
            finish();
        }
    }

    /**
     * Any earlier music player is reset before a new one is made. The completion callback restarts
     * playback, so the track loops for as long as the screen keeps it.
     */
    private void setSceneMusicData(String musicUrl) {
        if (audioPlayer != null) {
            audioPlayer.reset();
        }
        audioPlayer = new AudioPlayer();
        audioPlayer.playUrl(musicUrl);
        audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }

            @Override
            public void cancleDialog() {
            }

            @Override
            public void onPrepardCompletion(MediaPlayer mediaPlayer) {
            }
        });
    }

    /**
     * Stops the music player, detaches its listeners and views, then drops the reference, so the
     * later null checks skip it.
     */
    private void resetSceneMusicPlayer() {
        if (audioPlayer != null) {
            audioPlayer.setPlay(false);
            audioPlayer.stop();
            audioPlayer.setAllListenerNull();
            audioPlayer.setListener(null);
            audioPlayer.destroyAllViews();
            audioPlayer = null;
        }
    }

    /**
     * 通过websocket发送弹幕
     */
    private void setDanmuContent(LiveDataYResp.BarrageListBean bean) {
        // The message carries the barrage id and the current second of curLiveBotTime. Nothing is
        // drawn locally here.
        if (mSocketClient != null && liveDataYResp != null && bean != null) {
            WebSocketYSendDataBean bean1 = new WebSocketYSendDataBean(liveDataYResp.getJoin_id(),
                    SPUtils.getUserIdString(mContext),
                    bean.getId(), (int) curLiveBotTime);
            mSocketClient.sendText(new WebSocketYSendBean(playType == 3 ? "scene" : "live", "barrage", bean1)
                    .toString());
        }
    }

    /**
     * Shows every fetched barrage whose send_time equals the current clock second. The clock moves
     * one step per tick right after this call, so an entry at second 57 is drawn once, on the tick
     * when curLiveBotTime is 57.
     */
    private void senFormerBarrage() {
        if (videoBarrageResps != null && videoBarrageResps.size() > 0) {
            for (VideoBarrageResp videoBarrageResp : videoBarrageResps) {
                if (videoBarrageResp.getSend_time() == curLiveBotTime) {
                    if (mDanmuViewWrapper != null && videoBarrageResp != null && !TextUtils.isEmpty(getDanMuContent
                            (videoBarrageResp.getBarrage_id()))) {
                        mDanmuViewWrapper.addDanmaku(getDanMuContent(videoBarrageResp.getBarrage_id()));
                    }
                }
            }
        }
    }

    /**
     * This is a linear search by id that returns null when the list is missing or has no match.
     */
    private LiveDataYResp.BarrageListBean getBarrageContent(int barrage_id) {
        if (barrageListBeans != null && barrageListBeans.size() > 0) {
            for (LiveDataYResp.BarrageListBean bean : barrageListBeans) {
                if (barrage_id == bean.getId()) {
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public void getVideoBarrageCallback(List<VideoBarrageResp> videoBarrageResps) {
        this.videoBarrageResps = videoBarrageResps;
    }

    private boolean isReLoadJoinId;

    /**
     * This is the common exit path. It stops music, the TX player, timers and on-demand playback,
     * stops device controllers that are in use, releases barrages and the presenter, stops
     * websocket reports and finishes. Everything runs inside one try block, so a throw from an
     * earlier step stops the steps after it, including finish.
     */
    @Override
    public void exitLiveCallback() {
        try {
            if (playType == 3 && audioPlayer != null) {
                audioPlayer.pause();
            }
            resetSceneMusicPlayer();
            resetLiveConfig();
            resetAllVideos();
            if (TreadmillValue.isWifiConnected) {
                resetTreadmillsWifiControlData();
            }
            if (blueIsRiding) {
                resetTreadmillsBlueControlData();
            }
            if (mDanmuViewWrapper != null) {
                mDanmuViewWrapper.release();
            }
            if (getPresenter() != null) {
                getPresenter().release();
            }

            reprotDistanceStop();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //重置直播数据
    private void resetLiveConfig() {
        stopPlay();
        stopEnterCurLayoutTimer();
        stopLiveVipCountDownTimer();
        stopLiveTimer();
        pauseVideoIfNecessary();
        onStateAutoComplete();
    }

    /**
     * startSport runs on every resume. It returns early for non-device sessions or when a device
     * is already tracked. Any on-demand video in PAUSE is resumed, including one the user paused,
     * together with scene music. The live stream resumes only if it was playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startSport();


        if (mLivePlayer != null && playType == 1 && mIsPlaying) {
            mLivePlayer.resume();
        }
        if (mediaInterface != null) {
            if ((playType == 2 || playType == 3) && currentState == CURRENT_STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
                if (playType == 3 && audioPlayer != null) {
                    audioPlayer.start();
                }
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the live stream is paused here. On-demand video keeps playing until onStop.
        if (mLivePlayer != null && playType == 1) {
            mLivePlayer.pause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here puts currentState in PAUSE. That is the state onResume looks for to resume
        // automatically when the user returns.
        if ((playType == 3 || playType == 2) && (currentState == CURRENT_STATE_PLAYING)) {
            Log.d(TAG, "pauseVideo [" + hashCode() + "] ");
            mediaInterface.pause();
            onStatePause();
            mIsPlaying = false;
            if (playType == 3 && audioPlayer != null) {
                audioPlayer.pause();
            }
        }
    }


    /**
     * super is not called, so back never closes the screen directly. Closing happens only through
     * the quit dialogs.
     */
    @Override
    public void onBackPressed() {
        onStateNotSaved();
        showQuitAlertDialog();

    }

    /**
     * Used when the session was too short for the feeling dialog. Cancel exits at once. Confirm
     * only sends the chosen leave id through exitLive and does not call exitLiveCallback here.
     * Without reasons from the server the method toasts, stops playback and finishes.
     */
    private void showExitCauseDialog() {
        if (leaveRemarkListBeans != null && leaveRemarkListBeans.size() > 0) {
            PublicDialogs.showLiveExitCauseDialog(mContext, leaveRemarkListBeans, new PDialogWholeListener() {
                @Override
                public void clickCancel(int position, Dialog dialog, Object o) {
                    exitLiveCallback();
                }

                @Override
                public void clickConirm(int position, Dialog dialog, Object o) {
                    int leave_id = (int) o;
                    if (liveDataYResp != null) {
                        getPresenter().exitLive(liveDataYResp.getJoin_id(), false, leave_id + "", null, true,
                                playType, false);
                    }

                }

                @Override
                public void clickChildView(int position, Dialog dialog, Object o, int index) {

                }
            });
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort("退出原因数据错误");
            pauseVideoIfNecessary();
            onStateAutoComplete();
            finish();
        }
    }


    /**
     * Sessions over 60 seconds get the feeling dialog, which needs feel reasons from the live
     * data; shorter ones get the short-watch dialog, which leads to the leave-reason dialog. With
     * curExitTime at 45, the short-watch dialog appears.
     */
    private void showQuitAlertDialog() {
        try {
            if (curExitTime > 60) {
                if (feelRemarkListBeans == null || feelRemarkListBeans.size() <= 0) {
                    com.blankj.utilcode.util.ToastUtils.showShort("退出感受 数据错误");
                    // Returning here leaves the user on the screen with playback untouched, so
                    // back does nothing until the feel reasons exist.
                    return;
                }
                // The dialog shows the statistics option only when speed and distance samples
                // exist, which needs at least one sampled device second.
                boolean isShowStatistic = false;
                if (!TextUtils.isEmpty(speeddatas.toString()) && !TextUtils.isEmpty(distanceDatas.toString())) {
                    isShowStatistic = true;
                }
                final boolean showStatistic = isShowStatistic;
                PublicDialogs.showSportCompleteEvaluateDialog(mContext, feelRemarkListBeans, isShowStatistic, new
                        PDialogWholeListener() {
                            @Override
                            public void clickCancel(int position, Dialog dialog, Object o) {
                                int feel_id = (int) o;
                                if (liveDataYResp != null) {
                                    // The fifth argument is true when no upload will follow.
                                    // Cancel uploads with isCancel true, which skips the result
                                    // screen in addSportDataCallback.
                                    getPresenter().exitLive(liveDataYResp.getJoin_id(), true, null, feel_id + "",
                                            !isUploadSportDataAble(), playType, false);
                                }
                                if (isUploadSportDataAble()) {
                                    upSportData(true);
                                }
                            }

                            @Override
                            public void clickConirm(int position, Dialog dialog, Object o) {
                                int feel_id = (int) o;
                                if (liveDataYResp != null) {
                                    getPresenter().exitLive(liveDataYResp.getJoin_id(), true, null, feel_id + "",
                                            !isUploadSportDataAble(), playType, false);
                                }
                                // Confirm uploads with isCancel false. addSportDataCallback then
                                // opens SportDoneDetailActivity when the server returns a non-zero
                                // record id.
                                if (isUploadSportDataAble()) {
                                    upSportData(false);
                                }
                            }

                            @Override
                            public void clickChildView(int position, Dialog dialog, Object o, int Index) {
                                int feel_id = (int) o;
                                if (liveDataYResp != null) {
                                    // The child view decides its flag from showStatistic (speed
                                    // and distance only) and never uploads from here.
                                    getPresenter().exitLive(liveDataYResp.getJoin_id(), true, null, feel_id + "",
                                            !showStatistic, playType, false);
                                }
                            }
                        });
            } else {
                PublicDialogs.showWatchTimeShortDialog(mContext, new PDialogListener() {
                    @Override
                    public void click(int position, Dialog dialog, Object o) {
                        showExitCauseDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Doc event 207 clears the Bluetooth treadmill flag and shows a fresh "not connected" dialog
     * in place of any open one. Doc event 208 fetches the course data again and rebuilds the
     * mode's player through getData.
     */
    @Override
    public void doEvents(EventBusUtils.Events e) {
        super.doEvents(e);
        switch (e.cmd) {
            case 207:
                blueIsRunning = false;
                if (deviceConnectdialog != null) {
                    deviceConnectdialog.cancel();
                    deviceConnectdialog = null;
                }
                showDeviceNoConnect();
                break;
            case 208:
                getData();
                break;
        }
    }

    /**
     * Only scene mode restarts here, and only when mIsPlaying is still true. onStop sets that flag
     * to false when it pauses, so the usual return from background resumes through onResume
     * instead.
     */
    @Override
    protected void onStart() {
        try {
            if (DeviceUtils.isActivityDestroy(this)) {
                return;
            }

            if (playType != 1) {
                if (playType != 2) {
                    if (mIsPlaying) {
                        startVideo();
                    }
                }
            }
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tears down everything the screen may own, much as exitLiveCallback does, because the
     * activity can also be destroyed without that path. Device controllers are stopped only while
     * a flag shows one in use. After that, resetData clears the flags and the shared
     * TreadmillValue fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (video_play != null) {
                Jzvd.goOnPlayOnPause();
                JzvdStd.releaseAllVideos();
                video_play = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        ActivityManager.getSingleManager().popActivity(this);
        stopEnterCurLayoutTimer();
        stopLiveTimer();
        if (blueIsRunning || blueIsRiding || qkIsRunning || cpIsRunning) {
            switch (mMachineType) {
                case 1:
                    if (mControllerWifi != null) {
                        mControllerWifi.stopNoVoice();
                    }
                    if (mControllerBlue != null) {
                        // The Bluetooth treadmill controller is marked stopped before its data
                        // loading and running flag are switched off.
                        mControllerBlue.setHaveStop(true);//标记已经关闭
                        mControllerBlue.stopNoVoice();
                        mControllerBlue.stopLoadData();
                        mControllerBlue.setRuning(false);
                    }
                    break;
                case 2:
                case 3:
                case 6:
                    stopSportDevice();
                    break;
            }
        }

        resetData();
        stopTouPing();
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.release();
        }
        if (conDisposable != null) {
            conDisposable.dispose();
            conDisposable = null;
        }

        if (getPresenter() != null) {
            getPresenter().release();
        }
        stopPlay();

        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }

        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
        mPlayerConfig = null;
        cancelProgressTimer();
        TreadmillValue.isVideo = false;
        reprotDistanceStop();
        resetAllVideos();
    }

    /*********************************************乐播投屏SDK开始*******************************************/
    private List<LelinkServiceInfo> infos = new ArrayList<>();
    /**
     * This is the index of the chosen receiver in infos; -1 means none is chosen. It is handed to
     * the picker adapter to highlight the row.
     */
    private int currentSelToupingPos = -1;
    /**
     * This is the callback from the in-player cast panel. click is bounds-checked against infos,
     * stops the current cast before connecting to another receiver, and lets onConnect begin
     * playback. showDevicesList opens the picker only when more than one receiver is known.
     */
    private IMvListListenter iMvListListenter = new IMvListListenter() {
        @Override
        public void click(String title, int position) {
            if (infos.size() > position) {
                isInnerMvList = true;
                stopTouPing();
                currentSelToupingPos = position;
                mVideoPlayerConnectMvView.setCurrentPos(position);
                mSelectInfo = infos.get(position);
                if (mSelectInfo != null) {
                    connect(mSelectInfo);
                } else {
                    ToastUtils.show("投屏设备错误，请退出重试");
                }
            }
        }

        @Override
        public void stop() {
            stopTouPing();
        }

        @Override
        public void showDevicesList() {
            if (infos != null) {
                if (infos.size() > 1) {
                    if (mvListAdapter != null) {
                        mvListAdapter.setCurrentPos(currentSelToupingPos);
                        mvListAdapter.notifyDataSetChanged();
                    }
                    llTouping.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.show("没有可用的投屏设备");
            }
        }
    };
    private BleDevice connectbleDevice;

    /**
     * The SDK calls these off the main thread, so view and flag updates that touch the cast panel
     * are posted with runOnUiThread. A successful connect goes straight on to playTouPing.
     */
    IConnectListener iConnectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int type) {
            LogUtils.e(TAG, "connect success:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isTouPingConnect = true;
                    mVideoPlayerConnectMvView.isConnect = true;
                    mVideoPlayerConnectMvView.setStatusText("连接成功");
                    playTouPing();
                }
            });

        }

        @Override
        public void onDisconnect(final LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
            LeLog.d(TAG, "onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + i + " extra:" + i1);
            // For this disconnect type the connected flags are cleared and the panel shows the
            // disconnected state.
            if (i == 212000) {
                LogUtils.e(TAG, "disConnect success:");
                String tip = "";
                if (!TextUtils.isEmpty(lelinkServiceInfo.getName())) {
                    tip = lelinkServiceInfo.getName() + "连接断开";
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isTouPingConnect = false;
                        mVideoPlayerConnectMvView.isConnect = false;
                        mVideoPlayerConnectMvView.setConnectBTText();
                        mVideoPlayerConnectMvView.setStatusText("已断开连接");
                    }
                });
            } else if (i == 212010) {
                if (i1 == 212011) {
                    final String tip = lelinkServiceInfo.getName() + "连接失败";
                    LogUtils.e(TAG, "connect failure 连接失败:");
                    isTouPingConnect = false;
                    mVideoPlayerConnectMvView.isConnect = false;
                } else if (i1 == 212012) {
                    String tip = lelinkServiceInfo.getName() + "等待确认";
                } else if (i1 == 212013) {
                    String tip = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (i1 == 212014) {
                    String tip = lelinkServiceInfo.getName() + "连接超时";
                } else if (i1 == 212015) {
                    String tip = lelinkServiceInfo.getName() + "连接黑名单";
                }

            }
        }
    };
    /**
     * sdk播放回调接口
     */
    ILelinkPlayerListener lelinkPlayerListener = new ILelinkPlayerListener() {
        String text = null;

        @Override
        public void onLoading() {
            LogUtils.e(TAG, "callback loading  开始加载");
            ToastUtils.show("开始加载...");
        }

        @Override
        public void onStart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Starting playback on the receiver clears isPause, so the next playTouPing
                    // call plays the media afresh instead of resuming.
                    isPause = false;
                    mIsPlaying = true;
                    LogUtils.e(TAG, "callback play 开始播放");
                    isTouPingPlaying = true;
                    mVideoPlayerConnectMvView.isConnect = true;
                    mVideoPlayerConnectMvView.setConnectBTText();

                    if (mediaInterface != null) {
                        LogUtils.e("==============mediaInterface.getCurrentPosition()：" + mediaInterface
                                .getCurrentPosition());
                        LelinkSourceSDK.getInstance().seekTo((int) ((mediaInterface
                                .getCurrentPosition()) / 1000) + 4);
                    }
                }
            });
        }

        @Override
        public void onPause() {
            mIsPlaying = false;
            // isPause is set here so that playTouPing resumes the receiver rather than sending the
            // media again.
            isPause = true;
            LogUtils.e(TAG, "callback pause 暂停播放");

        }

        @Override
        public void onCompletion() {
            LogUtils.e(TAG, "callback completion 播放完成");
            if (playType == 3) {
                if (mSelectInfo != null) {
                    connect(mSelectInfo);
                }
            }
        }

        @Override
        public void onStop() {
            LogUtils.e(TAG, "callback stop  播放结束");
            mIsPlaying = false;
            isTouPingPlaying = false;

        }

        @Override
        public void onSeekComplete(int i) {
            LogUtils.e(TAG, "callback seek 设置进度 :" + i);
        }

        @Override
        public void onError(int i, int i1) {
            Log.d(TAG, "onError what:" + i + " extra:" + i1);
            if (i == 210000) {
                if (i1 == 210001) {
                    text = "文件不存在";
                } else if (i1 == 210004) {
                    text = "IM TV不在线";
                } else if (i1 != 210002) {
                    if (i1 == 210003) {
                        text = "IM不支持的媒体类型";
                    } else {
                        text = "未知";
                    }
                }
            } else if (i == 211000) {
                if (i1 == 211001) {
                    text = "不支持镜像";
                } else if (i1 == 211002) {
                    text = "镜像权限拒绝";
                } else if (i1 == 211004) {
                    text = "设备不支持镜像";
                } else if (i1 == 211026) {
                    text = "请输入投屏码";
                }
            } else if (i == 211010) {
                if (i1 == 211012) {
                    text = "获取镜像信息出错";
                } else if (i1 == 211011) {
                    text = "获取镜像端口出错";
                } else if (i1 == 211026) {
                    text = "请输入投屏码";
                    if (i1 == 211027) {
                        text = "投屏码模式不支持抢占";
                    }
                } else if (i == 210010) {
                    if (i1 == 210012) {
                        text = "播放无响应";
                    } else if (i1 == 211026) {
                        text = "请输入投屏码";
                    } else if (i1 == 22100) {
                        text = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (i1 == 211027) {
                        text = "投屏码模式不支持抢占";
                    }
                } else if (i == 210030) {
                    if (i1 == 210012) {
                        text = "退出 播放无响应";
                    }
                } else if (i == 210020) {
                    if (i1 == 210012) {
                        text = "暂停无响应";
                    }
                } else if (i == 210040 && i1 == 210012) {
                    text = "恢复无响应";
                }
            } else if (i == 211005) {
                if (i1 == 211031) {
                    text = "接收端断开";
                } else if (i1 == 211030) {
                    text = "镜像被抢占";
                }
            } else if (i == 211020 && i1 == 211036) {
                text = "镜像网络断开";
            }
            final String msg = text;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onVolumeChanged(float volume) {
            LogUtils.e(TAG, "音量变化 onVolumeChanged :");
        }

        @Override
        public void onInfo(int what, int type) {
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            LogUtils.e(TAG, "callback position update 进度更新 :");
            LogUtils.e(TAG, "ToastUtil " + "总长度：" + duration + " 当前进度:" + position);
        }
    };
    /**
     * A code of -1 gives an authorisation failure toast. A non-empty list replaces infos and is
     * passed to the cast panel, then the picker is rebuilt on the UI thread because setToupingList
     * touches views. An empty or null list leaves the old receivers in place.
     */
    IBrowseListener iBrowseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int i, List<LelinkServiceInfo> list) {
            if (i == -1) {
                Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
            } else if (list != null && list.size() != 0) {
                infos.clear();
                for (LelinkServiceInfo mInfo : list) {
                    infos.add(mInfo);
                }
                for (LelinkServiceInfo i1 : infos) {
                    LogUtils.e("==========可投屏设备：" + i1.toString());
                }
                if (infos.size() > 0) {
                    mVideoPlayerConnectMvView.setInfos(infos);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setToupingList(infos);
                        }
                    });
                } else {
                    ToastUtils.show("没有搜索到设备");
                }
            }

        }
    };
    /**
     * These are the four connection flags. blueIsRunning is a Bluetooth treadmill, qkIsRunning and
     * cpIsRunning are the two Wi-Fi treadmill kinds, and blueIsRiding is a Bluetooth bike, rower
     * or elliptical. If any is true, startSport returns early, the link button opens the device
     * list and onDestroy stops devices; resetData clears all four.
     */
    private boolean blueIsRunning = false;
    private boolean qkIsRunning = false;
    private boolean cpIsRunning = false;
    private String speed = "0.8";
    private boolean isPause = false;
    private String currentPo = "1";
    private boolean isGetKmData = true;
    private boolean blueIsRiding = false;
    /**
     * This is set when a device session starts and sent in seconds as sport_start_time. If it was
     * never set it stays 0.
     */
    private long sportStartTime;

    /**
     * Binds the SDK with the application context. Only on success are the browse, connect and play
     * listeners registered and browsing started, so without a successful bind the receiver list
     * stays empty. Debug mode is turned on whatever the bind result.
     */
    private void initLeboSdk() {
        LelinkSourceSDK.getInstance().bindSdk(HostHelper.getInstance().getAppContext(), "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean isSuccess) {
                if (isSuccess) {
                    /**
                     * 设置sdk 回调接口
                     */
                    LelinkSourceSDK.getInstance().setBrowseResultListener(iBrowseListener);
                    LelinkSourceSDK.getInstance().setConnectListener(iConnectListener);
                    LelinkSourceSDK.getInstance().setPlayListener(lelinkPlayerListener);

                    browse();
                }
                LelinkSourceSDK.getInstance().setDebugMode(true);
            }
        });

    }

    private void stopTouPing() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    private LelinkServiceInfo mSelectInfo;
    private YJTextureView textureView;

    /**
     * Needs a URL and at least one connected receiver. A paused cast is resumed; otherwise the URL
     * is sent as a network URL when it contains "http" or "rtmp" and as a local path otherwise,
     * URL-encoded either way. Local playback is then paused so only the receiver plays, and the
     * cast panel is shown.
     */
    private void playTouPing() {
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.show("视频地址错误");
            return;
        }
        String url = playUrl;
        final List<LelinkServiceInfo> lelinkServiceInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        if (lelinkServiceInfos == null || lelinkServiceInfos.isEmpty()) {
            ToastUtils.show("请先连接设备");
            return;
        } else {
            if (isPause) {
                LogUtils.e(TAG, "resume click");

                isPause = false;
                LelinkSourceSDK.getInstance().resume();
            } else {
                LogUtils.e(TAG, "play click");
                LogUtils.e("================videoUrl:" + url);
                try {
                    LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("http") || url.contains("rtmp")) {
                            lelinkPlayerInfo.setUrl(UrlCode.toUrlEncode(url));
                        } else {
                            lelinkPlayerInfo.setLocalPath(UrlCode.toUrlEncode(url));
                        }
                        lelinkPlayerInfo.setType(102);//设置播放媒体类型
                        lelinkPlayerInfo.setLelinkServiceInfo(mSelectInfo);

                        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
                        mVideoPlayerConnectMvView.setVisibility(View.VISIBLE);
                        isInnerMvList = false;
                        onStatePause();
                        mIsPlaying = false;
                        if (mediaInterface != null) {
                            mediaInterface.pause();
                        }
                    } else {
                        ToastUtils.show("播放地址有误");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void browse() {
        LelinkSourceSDK.getInstance().startBrowse();
    }

    private void stopBrowse() {
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * Browsing stops before connecting and is not restarted here, so the receiver list freezes
     * from this point on.
     */
    private void connect(LelinkServiceInfo info) {
        try {

            stopBrowse();
            LelinkSourceSDK.getInstance().connect(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isTouPingConnect, isTouPingPlaying;
    @BindView(R.id.recyclerView_touping)
    RecyclerView recyclerViewTouping;
    @BindView(R.id.tv_confirm_touping)
    TextView tvConfirmTouping;
    @BindView(R.id.tv_cancel_touping)
    TextView tvCancelTouping;
    @BindView(R.id.ll_touping)
    LinearLayout llTouping;
    @BindView(R.id.touping_btn)
    ImageButton mToupingBtn;
    @BindView(R.id.video_player_connect_mv_view)
    VideoPlayerMvView mVideoPlayerConnectMvView;
    private VideoPlayerMvListAdapter mvListAdapter;

    /**
     * Runs again for every browse result. The adapter is created once and its data replaced, and
     * the click listeners are set again each time. Tapping a row only records the choice; confirm
     * hides the panel and connects to mSelectInfo, while cancel just hides the panel.
     */
    private void setToupingList(final List<LelinkServiceInfo> infos) {
        recyclerViewTouping.setLayoutManager(new LinearLayoutManager(mContext));
        if (mvListAdapter == null) {
            mvListAdapter = new VideoPlayerMvListAdapter(mContext, currentSelToupingPos);
        }
        mvListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BaseBean>() {
            @Override
            public void click(String title, int position) {
                mVideoPlayerConnectMvView.setCurrentPos(position);
                currentSelToupingPos = position;
                mVideoPlayerConnectMvView.setMvTitle(infos.get(position).getName());
                mSelectInfo = infos.get(position);

            }

            @Override
            public void click(BaseBean o, int position) {

            }
        });
        mvListAdapter.getDataList().clear();
        mvListAdapter.addData(infos);
        recyclerViewTouping.setAdapter(mvListAdapter);
        tvConfirmTouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llTouping.setVisibility(View.GONE);
                    }
                });
                connect(mSelectInfo);
            }
        });
        tvCancelTouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llTouping.setVisibility(View.GONE);
                    }
                });

            }
        });


    }

    /*******************************************乐播投屏sdk结束*******************************************/


    /*******************************************计算开始*************************************/
    private void onDeviceConnected(double currentKm, double currentSpeed, int currentPinlv, int
            currentXinlv) {
        if (currentXinlv > 0) {
            try {
                hrPercent = (int) (ArithUtil.div(currentXinlv, maxHR, 2) * 100);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        switch (mMachineType) {
            case 1:
                // Only the first slot's title differs between machine types. Heart rate, speed,
                // distance to two decimals and heart-rate percentage fill slots 2 to 5 in the same
                // way for every type.
                mParamTitle1.setText(R.string.step_rpm);
                mParamValue1.setText("" + currentPinlv);
                ViewUtil.VISIBLE(mParam1);
                mParamTitle2.setText(R.string.heart_rate_bpm);
                mParamValue2.setText("" + currentXinlv);
                ViewUtil.VISIBLE(mParam2);
                mParamTitle3.setText(R.string.speed_kmh1);
                mParamValue3.setText("" + currentSpeed);
                ViewUtil.VISIBLE(mParam3);
                mParamTitle4.setText(R.string.distance_km);
                mParamValue4.setText(DoubleFormatTools.format2point2(currentKm));
                ViewUtil.VISIBLE(mParam4);
                mParamTitle5.setText(R.string.heart_rate_percent);
                mParamValue5.setText(hrPercent + "%");
                ViewUtil.VISIBLE(mParam5);
                break;
            case 2:
                mParamTitle1.setText(R.string.cadence_rpm);
                mParamValue1.setText("" + currentPinlv);
                ViewUtil.VISIBLE(mParam1);
                mParamTitle2.setText(R.string.heart_rate_bpm);
                mParamValue2.setText("" + currentXinlv);
                ViewUtil.VISIBLE(mParam2);
                mParamTitle3.setText(R.string.speed_kmh1);
                mParamValue3.setText("" + currentSpeed);
                ViewUtil.VISIBLE(mParam3);
                mParamTitle4.setText(R.string.distance_km);
                mParamValue4.setText(DoubleFormatTools.format2point2(currentKm));
                ViewUtil.VISIBLE(mParam4);
                mParamTitle5.setText(R.string.heart_rate_percent);
                mParamValue5.setText(hrPercent + "%");
                ViewUtil.VISIBLE(mParam5);
                break;
            case 3:
                mParamTitle1.setText(R.string.paddle_frequency_tempo);
                mParamValue1.setText("" + currentPinlv);
                ViewUtil.VISIBLE(mParam1);
                mParamTitle2.setText(R.string.heart_rate_bpm);
                mParamValue2.setText("" + currentXinlv);
                ViewUtil.VISIBLE(mParam2);
                mParamTitle3.setText(R.string.speed_kmh1);
                mParamValue3.setText("" + currentSpeed);
                ViewUtil.VISIBLE(mParam3);
                mParamTitle4.setText(R.string.distance_km);
                mParamValue4.setText(DoubleFormatTools.format2point2(currentKm));
                ViewUtil.VISIBLE(mParam4);
                mParamTitle5.setText(R.string.heart_rate_percent);
                mParamValue5.setText(hrPercent + "%");
                ViewUtil.VISIBLE(mParam5);
                break;
            case 6:
                mParamTitle1.setText(R.string.revolution_number);
                mParamValue1.setText("" + currentPinlv);
                ViewUtil.VISIBLE(mParam1);
                mParamTitle2.setText(R.string.heart_rate_bpm);
                mParamValue2.setText("" + currentXinlv);
                ViewUtil.VISIBLE(mParam2);
                mParamTitle3.setText(R.string.speed_kmh1);
                mParamValue3.setText("" + currentSpeed);
                ViewUtil.VISIBLE(mParam3);
                mParamTitle4.setText(R.string.distance_km);
                mParamValue4.setText(DoubleFormatTools.format2point2(currentKm));
                ViewUtil.VISIBLE(mParam4);
                mParamTitle5.setText(R.string.heart_rate_percent);
                mParamValue5.setText(hrPercent + "%");
                ViewUtil.VISIBLE(mParam5);
                break;
            default:
                ViewUtil.INVISIBLE(mParam1);
                ViewUtil.INVISIBLE(mParam2);
                ViewUtil.INVISIBLE(mParam3);
                ViewUtil.INVISIBLE(mParam4);
                ViewUtil.INVISIBLE(mParam5);
                break;
        }


    }


    /**
     * Does nothing for viewing-only sessions or while a device is already tracked. A treadmill
     * counts as connected through Bluetooth with the stored MAC or through Wi-Fi. The other types
     * set blueIsRiding, pick the stored MAC for their type and, if it is connected, start the poll
     * and init the ride controller.
     */
    private void startSport() {
        if (!isDevice) {
            return;
        }
        if (!blueIsRunning && !blueIsRiding && !qkIsRunning && !cpIsRunning) {
            if (mMachineType == 1) {
                deviceMac = SPUtils.getTreadmillMac(this);
                if (BleUtils.is_connected(deviceMac) || TreadmillValue.isWifiConnected) {
                    NToast.shortToast("设备已连接");
                    toConnectInfo();
                } else {
                    if (deviceConnectdialog != null) {
                        deviceConnectdialog.cancel();
                        deviceConnectdialog = null;
                    }
                    showDeviceNoConnect();

                }
            } else {
                blueIsRiding = true;
                switch (mMachineType) {
                    case 2:
                        deviceMac = SPUtils.getBicycleMac(this);
                        break;
                    case 3:
                        deviceMac = SPUtils.getRowingMac(this);
                        break;
                    case 6:
                        deviceMac = SPUtils.getEllipticalMac(this);
                        break;
                }
                if (BleUtils.is_connected(deviceMac)) {
                    if (deviceConnectdialog != null) {
                        deviceConnectdialog.cancel();
                        deviceConnectdialog = null;
                    }

                    toConnectInfo();
                    NToast.shortToast("设备已连接");
                    newBlueToothControlRide(true);
                } else {
                    showDeviceNoConnect();

                }
            }
        }

    }

    Dialog deviceConnectdialog;
    private String deviceMac;

    /**
     * Runs on the main thread. type comes from SPUtils, as the comment above explains.
     * isFirstEnter is set to true so toCPData may once ask whether to keep data the treadmill
     * already shows. Type 1 builds the Jf controller and starts the poll; type 2 installs the Qk
     * controller without starting the poll here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWifiEvent(WifiConnectEvent event) {
        if (event.isWifiConnect) {

            // 连接了剑峰是 返回1 连接了千卡是 返回2
            cpIsRunning = true;

            isFirstEnter = true;
            int type = SPUtils.getConnectWifiType(mContext);
            if (type == 1) {
                cpIsRunning = true;
                TreadmillValue.isRunning = true;
                newJianFengControl();
                toConnectInfo();
            } else if (type == 2) {
                qkIsRunning = true;
                TreadmillValue.isRunning = true;
                mControllerWifi = new WifiRunControllerWithQkImpl();
            }

        } else {
            cpIsRunning = false;
        }
    }

    /**
     * testConnect runs first so the flags match the real links before this event is handled. On a
     * connect the flag and controller for the machine type are set up and the poll starts. On a
     * disconnect only the two Bluetooth flags are cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent event) {
        testConnect();
        if (event.isBleConnect) {
            setBooleToothDeviceStatusType();

            toConnectInfo();
        } else {
            blueIsRunning = false;
            blueIsRiding = false;


        }
    }

    private void setBooleToothDeviceStatusType() {
        switch (mMachineType) {
            case 1:
                blueIsRunning = true;

                newBlueToothControl();
                break;
            case 2:
            case 3:
            case 6:
                blueIsRiding = true;
                newBlueToothControlRide(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(TreadmillConnectBean event) {
        boolean isWifiConnected = TreadmillValue.isWifiConnected;
    }


    /**
     * This only records the start time for the upload and starts the Bluetooth treadmill run, and
     * only when a device is tracked. Ride controllers start through startSportDevice, and Wi-Fi
     * treadmills through their own onStart callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoStartSport(VideoStartSportEvent event) {
        if (blueIsRunning || blueIsRiding || qkIsRunning || cpIsRunning) {
            sportStartTime = System.currentTimeMillis();
            switch (mMachineType) {
                case 1:
                    if (BleUtils.is_connected(deviceMac)) {
                        if (mControllerBlue != null) {
                            mControllerBlue.startRunNoVoice();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A Wi-Fi treadmill is stopped through its controller, with the same call for both kinds; a
     * Bluetooth one through TreadmillValue. Then the flags and shared readings are cleared and the
     * metric slots drop back to zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoStopSport(VideoStopSportEvent event) {
        if (TreadmillValue.isWifiConnected) {
            int type = SPUtils.getConnectWifiType(mContext);
            if (type == 1) {
                if (mControllerWifi != null) {
                    mControllerWifi.stopNoVoice();
                }
            } else if (type == 2) {
                if (mControllerWifi != null) {
                    mControllerWifi.stopNoVoice();
                }
            }
        } else {
            TreadmillValue.stopRunNoVoice();
        }
        resetData();
        onDeviceConnected(0, 0, 0, 0);
    }

    // 每5秒检查一次设备连接并刷新运动数据
    private void toConnectInfo() {
        // Only one poll exists at a time; a null field means none is running. The first tick fires
        // at once on the main thread. testConnect runs before any refresh and may dispose this
        // poll and clear every flag, in which case the rest of that tick does nothing.
        if (conDisposable == null) {
            conDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long number) {
                            testConnect();
                            if (blueIsRunning) {
                                newBlueToothControl();
                                toBlueToothData();
                            }
                            if (qkIsRunning) {
                                toQkData();
                            }
                            if (cpIsRunning) {
                                toCPData();
                            }
                            if (blueIsRiding) {
                                toBlueToothRideData();
                            }
                        }
                    });
        }
    }

    /**
     * Re-checks the link for the current machine type. A Wi-Fi treadmill just sets cpIsRunning.
     * Any Bluetooth device whose stored MAC is no longer connected gets a toast, has all flags and
     * shared readings cleared, and has the poll disposed, so data stops updating until a new
     * connect event.
     */
    private void testConnect() {
        switch (mMachineType) {
            case 1:
                if (TreadmillValue.isWifiConnected) {
                    cpIsRunning = true;
                } else {
                    cpIsRunning = false;
                    deviceMac = SPUtils.getTreadmillMac(this);
                    if (BleUtils.is_connected(deviceMac)) {
                        blueIsRunning = true;
                    } else {
                        NToast.shortToast("设备连接已断开");
                        resetData();
                        if (conDisposable != null) {
                            conDisposable.dispose();
                            conDisposable = null;
                        }
                    }
                }
                break;
            case 2:
                deviceMac = SPUtils.getBicycleMac(this);
                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
            case 3:
                deviceMac = SPUtils.getRowingMac(this);
                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
            case 6:
                deviceMac = SPUtils.getEllipticalMac(this);
                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
        }
    }

    /**
     * This lets toCPData show the "existing treadmill data" prompt at most once per Wi-Fi
     * connection. getWifiEvent sets it back to true.
     */
    private boolean isFirstEnter = true;

    private void resetTreadmillsBlueControlData() {
        if (mControllerBlue != null) {
            mControllerBlue.setHaveStop(true);
            mControllerBlue.stopNoVoice();
            mControllerBlue.stopLoadData();
        }
    }

    private void resetTreadmillsWifiControlData() {
        if (mControllerWifi != null) {
            mControllerWifi.stopNoVoice();
            mControllerWifi.stopLoadData();
        }
    }

    /**
     * Runs on each poll tick. Each call schedules a check 5 seconds later, but only the first
     * check can show the prompt, because both branches clear isFirstEnter. The prompt appears when
     * the treadmill already shows more than 10 units of time or more than 0.05 km; button 0 exits
     * and any other clears the controller data.
     */
    private void toCPData() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstEnter && mControllerWifi != null && (mControllerWifi.getDataBean().currentTime > 10 ||
                        mControllerWifi.getDataBean().currentKm > 0.05)) {
                    isFirstEnter = false;
                    PublicDialogs.showLiveingTreadmillHaveSportDataDialog(mContext, getString(R.string.treadmill), new
                            PDialogListener() {
                                @Override
                                public void click(int position, Dialog dialog, Object o) {
                                    if (position == 0) {
                                        exitLiveCallback();
                                    } else {
                                        resetTreadmillsWifiControlData();
                                    }
                                }
                            });
                } else {
                    isFirstEnter = false;
                }

            }
        }, 5000);


        // The readings are applied right away, not after the delay. Speed feeds the scene playback
        // rate, and an empty heart rate string counts as 0.
        if (mControllerWifi != null) {

            setPlaySpeedBySportSpeed(Float.parseFloat(mControllerWifi.getDataBean().currentSpeed));


            onDeviceConnected(mControllerWifi.getDataBean().currentKm,
                    Double.parseDouble(mControllerWifi.getDataBean().currentSpeed),
                    Integer.parseInt(mControllerWifi.getDataBean().currentPinlv),
                    TextUtils.isEmpty(mControllerWifi.getDataBean().currentXinlv) ? 0 :
                            Integer.parseInt(mControllerWifi.getDataBean().currentXinlv));

            LogUtils.e("=================" + TAG + ": 剑峰返回数据：" + mControllerWifi.getDataBean().currentKm + "  " + mControllerWifi
                    .getDataBean().currentCal + "  " + mControllerWifi.getDataBean().currentSpeed + "  " +
                    mControllerWifi.getDataBean().currentXinlv);
        }
    }

    /**
     * Only scene mode with play settings and a player adjusts the rate. The treadmill or ride
     * speed goes through resp.getPlaySpeed, and setSpeed is called only when that result differs
     * from the last one applied.
     */
    private void setPlaySpeedBySportSpeed(float sportSpeed) {
        if (playType != 3 || liveDataYResp == null || playSettinges == null || playSettinges.size() <= 0 ||
                mediaInterface == null) {
            return;
        }
        LogUtils.e("===========当前倍速：" + liveDataYResp.getPlaySpeed(sportSpeed));
        if (lastSportPlaySpeed != liveDataYResp.getPlaySpeed(sportSpeed)) {
            mediaInterface.setSpeed(liveDataYResp.getPlaySpeed(sportSpeed));
            lastSportPlaySpeed = liveDataYResp.getPlaySpeed(sportSpeed);
        }
    }


    /**
     * The Qk treadmill readings come from the shared TreadmillValue fields, and cadence is shown
     * as 0.
     */
    private void toQkData() {
        onDeviceConnected(TreadmillValue.currentKmForShow, TreadmillValue
                .currentSpeedForShow, 0, TreadmillValue.currentXinlv);
    }

    private void toBlueToothData() {
        setPlaySpeedBySportSpeed((float) TreadmillValue.currentSpeedForShow);

        onDeviceConnected(TreadmillValue.currentKmForShow, TreadmillValue
                .currentSpeedForShow, TreadmillValue.currentPinlv, TreadmillValue.currentXinlv);
        LogUtils.e("=================" + TAG + ": 蓝牙返回数据：" + TreadmillValue.currentKmForShow + "  " + TreadmillValue
                .currentPinlv + "  " + TreadmillValue.currentSpeedForShow + "  " + TreadmillValue.currentXinlv);

    }


    /**
     * Called by the Bluetooth treadmill controller's refresh callback. Samples are added only when
     * currentTime % 5 == 1, so at seconds 1, 6, 11 and so on. Every call then adds one to the band
     * counter for the current heart rate.
     */
    private void refreshDataBlue() {


        if (TreadmillValue.currentTime % 5 == 1) {
            LogUtils.e("================== 蓝牙配速：" + TreadmillValue.currentPs);
            spacedatas.append(TreadmillValue.currentPs + ",");
            speeddatas.append(TreadmillValue.currentSpeedForShow + ",");
            jfdatas.append(TreadmillValue.currentBf + ",");
            pldatas.append(TreadmillValue.currentPinlv + ",");
            distanceDatas.append(ArithUtil.getFromatNumber1(TreadmillValue.currentKm) + ",");
            heartrateDatas.append(TreadmillValue.currentXinlv + ",");

            LogUtils.e("================== refreshDataBlue speeddatas：" + speeddatas.toString());
            LogUtils.e("================== refreshDataBlue spacedatas：" + spacedatas.toString());
            LogUtils.e("================== refreshDataBlue distanceDatas：" + distanceDatas.toString());
            LogUtils.e("================== refreshDataBlue jfdatas：" + jfdatas.toString());
            LogUtils.e("================== refreshDataBlue pldatas：" + pldatas.toString());
            LogUtils.e("================== refreshDataBlue heartrateDatas：" + heartrateDatas.toString());
        }

        // The bands are 171–190 anaerobic, 155–170 power, 133–152 heart-lung, 114–132 fat burning
        // and 95–113 warm-up and relax. A heart rate outside every band counts nowhere.
        if (TreadmillValue.currentXinlv >= 171 && TreadmillValue.currentXinlv <= 190) {
            anaerobic_time++;
        } else if (TreadmillValue.currentXinlv >= 155 && TreadmillValue.currentXinlv < 171) {
            power_time++;
        } else if (TreadmillValue.currentXinlv >= 133 && TreadmillValue.currentXinlv <= 152) {
            heart_lung_time++;
        } else if (TreadmillValue.currentXinlv >= 114 && TreadmillValue.currentXinlv < 133) {
            fat_time++;
        } else if (TreadmillValue.currentXinlv >= 95 && TreadmillValue.currentXinlv < 114) {
            warm_relax_time++;
        }

    }

    /**
     * This is the Wi-Fi form of the same sampling. Values come from the controller's data bean,
     * except stride, which is read from TreadmillValue.wifi_currentBf. An empty heart rate string
     * skips the band counting.
     */
    private void refreshDataWifi() {
        if (mControllerWifi != null) {
            if (mControllerWifi.getDataBean().currentTime % 5 == 1) {
                LogUtils.e("================== wifi配速：" + mControllerWifi.getDataBean().currentPs);

                distanceDatas.append(mControllerWifi.getDataBean().currentKm + ",");
                spacedatas.append(mControllerWifi.getDataBean().currentPs + ",");
                speeddatas.append(mControllerWifi.getDataBean().currentSpeed + ",");
                jfdatas.append(TreadmillValue.wifi_currentBf + ",");
                pldatas.append(mControllerWifi.getDataBean().currentPinlv + ",");
            }


            if (!TextUtils.isEmpty(mControllerWifi.getDataBean().currentXinlv)) {
                int xinlv = Integer.parseInt(mControllerWifi.getDataBean().currentXinlv);
                if (xinlv >= 171 && xinlv <= 190) {
                    anaerobic_time++;
                } else if (xinlv >= 155 && xinlv < 171) {
                    power_time++;
                } else if (xinlv >= 133 && xinlv <= 152) {
                    heart_lung_time++;
                } else if (xinlv >= 114 && xinlv < 133) {
                    fat_time++;
                } else if (xinlv >= 95 && xinlv < 114) {
                    warm_relax_time++;
                }

            }

        }


    }

    /**
     * Clears the connection flags and the shared TreadmillValue readings. The sample strings and
     * band counters stay as they are, so an upload after a reconnect still holds the earlier
     * samples.
     */
    private void resetData() {
        blueIsRunning = false;
        qkIsRunning = false;
        cpIsRunning = false;
        blueIsRiding = false;
        TreadmillValue.isRunning = false;
        TreadmillValue.ble_isRunning = false;
        TreadmillValue.currentSpeed = 0;
        TreadmillValue.currentKm = 0;
        TreadmillValue.currentTime = 0;
        TreadmillValue.currentCal = 0;
        TreadmillValue.currentXinlv = 0;
        TreadmillValue.currentPinlv = 0;
    }

    /**********************************剑峰数据监听**********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TreadmilDataEvent event) {
        String jsonData = event.getJson();
        if (mControllerWifi != null) {
            mControllerWifi.notifyData(jsonData);
        }
    }


    /**
     * The controller is created only when none exists, so an installed Qk controller stays in
     * place. Its onStart records the session start, its onStop brings scene playback back to
     * normal speed, and each refresh adds Wi-Fi samples.
     */
    private void newJianFengControl() {
        if (mControllerWifi == null) {
            mControllerWifi = new WifiRunControllerWithJfImpl();
            mControllerWifi.setOnControllerListener(new IWifiRunController.OnBaseControllerListener() {
                @Override
                public void onStart() {
                    sportStartTime = System.currentTimeMillis();
                }

                @Override
                public void onStop() {
                    if (playType == 3 && mediaInterface != null) {
                        mediaInterface.setSpeed(1.0f);
                    }
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void refreshData() {
                    self.refreshDataWifi();

                }
            });
        }
    }

    /**
     * The controller is created once and starts loading data right away. Later calls from the poll
     * do nothing. Its refresh callback adds Bluetooth treadmill samples.
     */
    private void newBlueToothControl() {
        if (mControllerBlue == null) {
            mControllerBlue = new BleRunControllerImpl();
            mControllerBlue.setRuning(true);
            mControllerBlue.startLoadData();
            mControllerBlue.setOnControllerListener(new IBleRunController.OnBaseControllerListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    if (playType == 3 && mediaInterface != null) {
                        mediaInterface.setSpeed(1.0f);
                    }
                }


                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void refreshData() {
                    self.refreshDataBlue();
                }


            });
        }
    }

    /**
     * Finds the connected BLE device whose MAC matches the stored one. If none matches,
     * connectbleDevice keeps whatever it held before. After init and the listener, prepare runs
     * after 1 second and the device is started and begins loading data after 5 seconds, so the
     * steps happen in that order. Each refresh both samples and redraws the metric slots.
     */
    private void newBlueToothControlRide(boolean isStart) {
        if (mControllerBlueRide == null) {
            return;
        }
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            if (TextUtils.equals(device.getMac(), deviceMac)) {
                connectbleDevice = device;
            }
        }
        mControllerBlueRide.init(connectbleDevice);
        mControllerBlueRide.setOnControllerListener(new IBleRideController.OnBaseControllerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                if (playType == 3 && mediaInterface != null) {
                    mediaInterface.setSpeed(1.0f);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void refreshData() {
                self.refreshDataBlueRide();
                setViewData();
            }

            @Override
            public void requestPermission() {
                new RxPermissions(self).request("android.permission.BLUETOOTH")
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mControllerBlueRide.prepare();
            }
        }, 1000);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSportDevice(true);
                mControllerBlueRide.startLoadData();
            }
        }, 5000);
    }

    /**
     * An elliptical whose stored scan record passes HuaweiDeviceUtil.isHuaweiDevice uses its own
     * start call whatever isStart says. Other devices start only when isStart is true.
     */
    private void startSportDevice(boolean isStart) {
        String resultHuaWei = SPUtils.getEllipticalHuaweiScanRecord(HostHelper.getInstance().getAppContext());
        if (!TextUtils.isEmpty(resultHuaWei) && HuaweiDeviceUtil.isHuaweiDevice(resultHuaWei)
                && !TextUtils.isEmpty(mType) && mType.equals("elliptical")) {
            mControllerBlueRide.startHuaiWeiElliptical();
        } else {
            if (isStart) {
                mControllerBlueRide.start();
            }
        }

    }

    /**
     * Uses the same elliptical check as startSportDevice so the stop call matches the start call
     * that was used. Data loading is stopped in both cases.
     */
    private void stopSportDevice() {
        String resultHuaWei = SPUtils.getEllipticalHuaweiScanRecord(HostHelper.getInstance().getAppContext());
        if (!TextUtils.isEmpty(resultHuaWei) && HuaweiDeviceUtil.isHuaweiDevice(resultHuaWei)
                && !TextUtils.isEmpty(mType) && mType.equals("elliptical")) {
            mControllerBlueRide.stopHuaiWeiEllipticalNoVoice();
        } else {
            //结束运动
            mControllerBlueRide.stopNoVoice();
        }
        mControllerBlueRide.stopLoadData();
    }

    /**
     * Runs on each poll tick for ride machines. The ride speed is parsed to adjust scene playback,
     * then the metric slots are redrawn.
     */
    private void toBlueToothRideData() {
        if (mControllerBlueRide != null) {
            setPlaySpeedBySportSpeed(Float.parseFloat(mControllerBlueRide.getDataBean().currentSpeed));
        }
        setViewData();
    }

    /**
     * The ride controller keeps its readings as strings, so each is parsed here. A malformed value
     * throws out of the poll callback.
     */
    private void setViewData() {
        if (mControllerBlueRide != null) {
            onDeviceConnected(Double.parseDouble(mControllerBlueRide.getDataBean().currentKm),
                    Double.parseDouble(mControllerBlueRide.getDataBean().currentSpeed),
                    Integer.parseInt(mControllerBlueRide.getDataBean().currentPinlv),
                    Integer.parseInt(mControllerBlueRide.getDataBean().currentXinlv));
        }
    }


    private int hrPercent; //心率百分比

    private double lastDistance = 0;


    /**
     * This is the ride form of the sampling. jfdatas gets the ride's currentNum, and heart rate is
     * counted into the same bands as for the treadmill.
     */
    private void refreshDataBlueRide() {

        if (mControllerBlueRide != null) {

            if (mControllerBlueRide.getDataBean().currentTime % 5 == 1) {
                LogUtils.e("================== 其他蓝牙配速：" + mControllerBlueRide.getDataBean().currentPs);
                spacedatas.append(mControllerBlueRide.getDataBean().currentPs + ",");
                speeddatas.append(mControllerBlueRide.getDataBean().currentSpeed + ",");

                jfdatas.append(mControllerBlueRide.getDataBean().currentNum + ",");

                pldatas.append(mControllerBlueRide.getDataBean().currentPinlv + ",");
                distanceDatas.append(mControllerBlueRide.getDataBean().currentKm + ",");
            }


            if (!TextUtils.isEmpty(mControllerBlueRide.getDataBean().currentXinlv)) {
                int xinlv = Integer.parseInt(mControllerBlueRide.getDataBean().currentXinlv);
                if (xinlv >= 171 && xinlv <= 190) {
                    anaerobic_time++;
                } else if (xinlv >= 155 && xinlv < 171) {
                    power_time++;
                } else if (xinlv >= 133 && xinlv <= 152) {
                    heart_lung_time++;
                } else if (xinlv >= 114 && xinlv < 133) {
                    fat_time++;
                } else if (xinlv >= 95 && xinlv < 114) {
                    warm_relax_time++;
                }

            }

        }
    }

    /*********************************************计算结束*******************************************************/

    /**************************************************video开始*************************************************/
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    private String playUrl, playTitle;
    public static int ON_PLAY_PAUSE_TMP_STATE = 0;

    /**
     * A local path, one starting with "file" or "/", skips the network checks. A network URL needs
     * a connection and, off Wi-Fi, acceptance of the mobile-data prompt once; accepting calls this
     * method again.
     */
    public void startVideo() {
        if (TextUtils.isEmpty(playUrl)) {
            ToastCompat.show(mContext, getResources().getString(R.string.video_play_no_url), Toast.LENGTH_SHORT);
            return;
        }
        if (!playUrl.startsWith("file") && !playUrl.startsWith("/")) {
            if (!YJUtils.isNetWorkAvailable(mContext)) {
                ToastCompat.show(mContext, R.string.video_play_network_not_available, Toast.LENGTH_SHORT);
                return;
            }
            if (!YJUtils.isWifiConnected(mContext) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
        }
        startVideoImpl();
    }

    /**
     * reset drops any old player surface before a new YJTextureView is attached with
     * mediaInterface as its surface listener. Transient audio focus is requested and the screen is
     * kept on. The state becomes PREPARING until onPrepared moves it to PLAYING.
     */
    private void startVideoImpl() {
        Log.d(TAG, "startVideo [" + hashCode() + "] ");

        reset();
        addTextureView();

        ((AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(onAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    public void resetAllVideos() {
        Log.d(TAG, "resetAllVideos");
        reset();
    }

    @Override
    public String getCurVideoUrl() {
        return playUrl;
    }

    @Override
    public SurfaceTexture getCurSurfaceTexture() {
        // Returns the texture of the view made by addTextureView. Before the first startVideoImpl,
        // textureView is still null.
        return textureView.getSurfaceTexture();
    }

    @Override
    public void onPrepared() {
        // Seeking happens before the state becomes PLAYING, so playback resumes from the seek
        // target or from the progress saved per URL.
        Log.i(TAG, "onPrepared  [" + hashCode() + "] ");
        onStatePrepared();
        onStatePlaying();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.i(TAG, "onVideoSizeChanged  [" + hashCode() + "] ");

        // The video is scaled by screen height over video width: on a screen 1080 pixels tall, a
        // 1920×1080 video gives 0.5625 and a texture 607 pixels tall, full width. A quotient of 0
        // falls back to 1.12.
        float density = (float) HostHelper.getInstance().getAppContext().getResources().getDisplayMetrics().heightPixels /
                width;
        if (density == 0) {
            density = 1.12f;
        }
        if (textureView != null) {
            if (videoRotation != 0) {
                textureView.setRotation(videoRotation);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (height * density));
            textureView.setLayoutParams(layoutParams);
            textureView.setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * density));
        }
    }

    @Override
    public void onError(int what, int extra) {
        Log.e(TAG, "onError " + what + " - " + extra + " [" + hashCode() + "] ");
        // Any error whose codes include 38, -38 or an extra of -19 is only logged. Other errors
        // move to the error UI and release the player.
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();

            mediaInterface.release();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        Log.d(TAG, "onInfo what - " + what + " extra - " + extra);
    }

    /**
     * The saved progress for this URL is reset to 0 so the next start begins at the start. The
     * progress timer is cancelled before the player is released so it no longer asks a freed
     * player for its position.
     */
    @Override
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Log.i(TAG, "onAutoCompletion  [" + hashCode() + "] ");
        cancelProgressTimer();
        onStateAutoComplete();
        mediaInterface.release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        YJUtils.saveProgress(mContext, playUrl, 0);
    }

    /**
     * Losing focus for good resets the player and saves its position. A transient loss is only
     * logged and playback goes on.
     */
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    resetAllVideos();
                    Log.d(TAG, "AUDIOFOCUS_LOSS [" + hashCode() + "]");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT [" + hashCode() + "]");
                    break;
            }
        }
    };

    /**
     * Does anything only in PLAYING, so calling it while paused, idle or finished is harmless.
     */
    private void pauseVideoIfNecessary() {
        if (currentState == CURRENT_STATE_PLAYING) {
            Log.d(TAG, "pauseVideo [" + hashCode() + "] ");
            mediaInterface.pause();
            onStatePause();
        }
    }

    private void resumeVideoIfNecessary() {
        if (currentState == CURRENT_STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }



    /**
     * Maps a state constant to its onState* method. The extra arguments are not used, and
     * PREPARING_CHANGING_URL and STATE_IDLE match no case.
     */
    public void setState(int state) {
        setState(state, 0, 0);
    }

    public void setState(int state, int urlMapIndex, int seekToInAdvance) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                onStateNormal();
                break;
            case CURRENT_STATE_PREPARING:
                onStatePreparing();
                break;
            case CURRENT_STATE_PLAYING:
                onStatePlaying();
                break;
            case CURRENT_STATE_PAUSE:
                onStatePause();
                break;
            case CURRENT_STATE_ERROR:
                onStateError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
        }
    }


    /**
     * The player is released here, so reset and startVideoImpl get a fresh player and not a
     * half-used one.
     */
    public void onStateNormal() {
        Log.i(TAG, "onStateNormal  [" + hashCode() + "] ");
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        changeUiToNormal();
    }

    public void onStatePreparing() {
        Log.i(TAG, "onStatePreparing  [" + hashCode() + "] ");
        currentState = CURRENT_STATE_PREPARING;
        resetProgressAndTime();
        changeUiToPreparing();
    }


    /**
     * seekToInAdvance wins over saved progress and is used once. A saved position of 0 means no
     * seek.
     */
    public void onStatePrepared() {
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        } else {
            long position = YJUtils.getSavedProgress(mContext, playUrl);
            if (position != 0) {
                mediaInterface.seekTo(position);
            }
        }
    }

    public void onStatePlaying() {
        Log.i(TAG, "onStatePlaying  [" + hashCode() + "] ");
        currentState = CURRENT_STATE_PLAYING;
        startProgressTimer();
        changeUiToPlayingClear();
    }

    /**
     * The progress timer keeps running while paused so the remaining time and bar still match the
     * paused position.
     */
    public void onStatePause() {
        Log.i(TAG, "onStatePause  [" + hashCode() + "] ");
        currentState = CURRENT_STATE_PAUSE;
        startProgressTimer();
        changeUiToPauseShow();
    }

    public void onStateError() {
        Log.i(TAG, "onStateError  [" + hashCode() + "] ");
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
        changeUiToError();
    }

    /**
     * Besides changing the UI, this sets mIsPlaying false and curLiveBotTime to 0.
     * exitLiveCallback and addSportDataCallback call it to stop the course clock.
     */
    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        leftTimeTextView.setText("00:00");
        mIsPlaying = false;
        curLiveBotTime = 0;
        changeUiToComplete();
        bottomProgressBar.setProgress(100);
    }

    public void onClickUiToggle() {
        if (currentState == CURRENT_STATE_PREPARING) {
            changeUiToPreparing();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    /**
     * Does nothing before mediaInterface exists. The current position is saved only in PLAYING or
     * PAUSE, since getCurrentPositionWhenPlaying gives 0 in other states. The texture views are
     * removed and audio focus is released.
     */
    public void reset() {
        if (mediaInterface == null) {
            return;
        }
        Log.i(TAG, "reset  [" + hashCode() + "] ");
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();

            YJUtils.saveProgress(mContext, playUrl, position);
        }
        cancelProgressTimer();

        onStateNormal();

        textureViewContainer.removeAllViews();
        mediaInterface.resetSurfaceTexture();

        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaInterface.release();
    }

    /**
     * The old texture view is removed before a new one is made, so the container holds only the
     * current surface. The texture view and mediaInterface are linked both ways because the player
     * renders into it.
     */
    public void addTextureView() {
        Log.d(TAG, "addTextureView [" + hashCode() + "] ");
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        textureView = new YJTextureView(mContext);
        textureView.setSurfaceTextureListener(mediaInterface);
        mediaInterface.setYJTextureView(textureView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textureView.setLayoutParams(layoutParams);
        textureViewContainer.addView(textureView, layoutParams);
    }

    /**
     * Ticks every 300 ms on the main thread, starting at once. Progress is a whole percentage with
     * 1 as divisor when the duration is 0: 45,000 ms of 180,000 ms gives 25.
     */
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer:  [" + hashCode() + "] ");
        cancelProgressTimer();
        mUpdateDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                            final long position = getCurrentPositionWhenPlaying();
                            final long duration = getDuration();
                            final int progress = (int) (100 * position / (duration == 0 ? 1 : duration));
                            onProgress(progress, position, duration);
                        }
                    }
                });
    }

    public void cancelProgressTimer() {
        if (mUpdateDisposable != null) {
            mUpdateDisposable.dispose();
        }
    }

    /**
     * A pending manual seek hides updates until progress reaches it. With seekToManulPosition at
     * 40, progress 35 is skipped and progress 42 clears the target and is drawn. A zero position
     * or progress leaves the earlier label and bar in place.
     */
    public void onProgress(int progress, long position, long duration) {
        this.mVideoDuration = duration;
        this.mVideoCurrentPosition = position;
        if (!mTouchingProgressBar) {
            if (seekToManulPosition != -1) {
                if (seekToManulPosition > progress) {
                    return;
                } else {
                    seekToManulPosition = -1;
                }
            }
        }


        if (position != 0) {
            leftTimeTextView.setText(YJUtils.getLeftTimeStr(position, duration));
        }
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    public void resetProgressAndTime() {
        leftTimeTextView.setText("--:--");
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    /**
     * The player is asked only in PLAYING or PAUSE. Otherwise, or if the player throws
     * IllegalStateException, the result is 0.
     */
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (currentState == CURRENT_STATE_PLAYING ||
                currentState == CURRENT_STATE_PAUSE) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
        }
        return position;
    }

    /**
     * An IllegalStateException from the player gives 0, which startProgressTimer turns into a
     * divisor of 1.
     */
    public long getDuration() {
        long duration = 0;
        try {
            duration = mediaInterface.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return duration;
        }
        return duration;
    }

    /**
     * This is a Timer form of the progress update. It checks the state on the timer thread and
     * then does the view work on the UI thread.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        int progress = (int) (100 * position / (duration == 0 ? 1 : duration));
                        onProgress(progress, position, duration);
                    }
                });
            }
        }
    }


    /**
     * The left button sets the static flag and tries startVideo again. The right button only
     * dismisses, so the video stays unstarted.
     */
    public void showWifiDialog() {
        try {
            CommonTipDialog.create(mContext)
                    .setMessage(getResources().getString(R.string.video_play_no_wifi_networks))
                    .setLeftButton(getResources().getString(R.string.video_play_no_wifi_confirm), new BaseDialog
                            .OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            WIFI_TIP_DIALOG_SHOWED = true;
                            dialog.dismiss();
                            startVideo();
                        }
                    })
                    .setRightButton(getResources().getString(R.string.video_play_no_wifi_cancel), new BaseDialog
                            .OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View view, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show(this);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each changeUiTo* call passes seven visibility values in a fixed order to
     * setAllControlsVisiblity and then updates the start icon. Only the loading, thumbnail and
     * retry values change anything on screen.
     */
    public void changeUiToNormal() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);

        updateStartImage();

    }

    public void changeUiToPreparing() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();

    }

    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE,
                View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();

    }

    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE,
                View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    public void changeUiToComplete() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }


    public void changeUiToError() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE,
                View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        updateStartImage();
    }

    /**
     * The start button and bottom progress bar are always made visible, and the top, bottom and
     * toggle values are ignored. Only loading, thumbnail and retry follow the arguments.
     */
    public void setAllControlsVisiblity(int topCon, int bottomCon,
                                        int toggleBottomCon, int loadingProgress,
                                        int thumb, int bottomProgress,
                                        int retryLayout) {
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(loadingProgress);
        thumbImageView.setVisibility(thumb);
        bottomProgressBar.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(retryLayout);

    }

    /**
     * PLAYING shows the pause icon and ERROR hides the button. Every other state shows the play
     * icon. On reaching AUTO_COMPLETE in scene mode the video starts again, which loops scenes.
     */
    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.pause_bt_live);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.play_bt_live);
            if (playType == 3) {
                startVideo();
            }
        } else {
            startButton.setImageResource(R.drawable.play_bt_live);
        }
    }

    /**
     * Launches the screen with the same extra keys that init reads. playType selects live (1),
     * recorded course (2) or scene (3), and isDevice turns on device tracking.
     */
    public static void show(Context context, int machineType, int playType, String comId, String playUrl,
                            String playTitle, boolean isDevice) {
        Intent intent = new Intent(context, CourseLiveYellowActivity.class);
        intent.putExtra("key_int", machineType);
        intent.putExtra("key_int1", playType);
        intent.putExtra("key_string", comId);
        intent.putExtra("key_string_i", playUrl);
        intent.putExtra("key_string_ii", playTitle);
        intent.putExtra("key_boolean", isDevice);
        ActivityUtils.launchActivity(context, intent);
    }

    /**
     * Upload needs at least one sample in each of pace, speed and distance. All three are filled
     * together every fifth device second, so one sampled second is enough.
     */
    private boolean isUploadSportDataAble() {
        if (TextUtils.isEmpty(spacedatas.toString())) {
            return false;
        }
        if (TextUtils.isEmpty(speeddatas.toString())) {
            return false;
        }
        return !TextUtils.isEmpty(distanceDatas.toString());
    }

    /**
     * Totals come from whichever source is active, checked in the order Wi-Fi Jf treadmill,
     * Bluetooth treadmill, ride controller. Sport type and equipment then change by machine type:
     * 2 gives 2 and 3, 3 gives 3 and 5, 6 gives 10 and 7. A treadmill keeps sport type 1. Times
     * are sent as epoch seconds.
     */
    private void upSportData(boolean isCancel) {
        bean = new AddSportDataBeanYe();
        bean.setSport_type(1);
        if (cpIsRunning) {
            bean.setEquip_id(2);
            if (mControllerWifi != null) {
                bean.setTotal_kilometer(mControllerWifi.getDataBean().currentKm);
                bean.setTotal_time(mControllerWifi.getDataBean().currentTime);
                bean.setTotal_kcal(mControllerWifi.getDataBean().currentCal);
                bean.setTotal_step(Integer.parseInt(mControllerWifi.getDataBean().currentNum));
            }
        } else if (blueIsRunning) {
            bean.setEquip_id(1);
            bean.setTotal_kilometer(TreadmillValue.currentKmForShow);
            bean.setTotal_time(TreadmillValue.currentTime);
            bean.setTotal_kcal(TreadmillValue.currentCalForShow);
            bean.setTotal_step(TreadmillValue.currentBs);
        } else if (blueIsRiding) {
            bean.setEquip_id(3);
            try {
                if (mControllerBlueRide != null) {
                    bean.setTotal_kilometer(Double.parseDouble(mControllerBlueRide.getDataBean().currentKm));
                    bean.setTotal_time(mControllerBlueRide.getDataBean().currentTime);
                    bean.setTotal_kcal(Float.parseFloat(mControllerBlueRide.getDataBean().currentCal));
                    bean.setTotal_step(Integer.parseInt(mControllerBlueRide.getDataBean().currentNum));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        bean.setSpace_data(spacedatas.toString());
        bean.setSpeed_data(speeddatas.toString());
        bean.setStride_data(jfdatas.toString());
        bean.setRate_stride_data(pldatas.toString());
        bean.setDistance_data(distanceDatas.toString());
        bean.setAnaerobic_time(anaerobic_time);
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);
        bean.setSport_start_time((int) (sportStartTime / 1000L));
        bean.setSport_end_time((int) (System.currentTimeMillis() / 1000L));
        bean.setSport_mode(1);
        switch (mMachineType) {
            case 2:
                bean.setSport_type(2);
                bean.setEquip_id(3);
                break;
            case 3:
                bean.setSport_type(3);
                bean.setEquip_id(5);
                break;
            case 6:
                bean.setSport_type(10);
                bean.setEquip_id(7);
                break;
        }
        getPresenter().addSportData(bean, isCancel);
    }

    /**
     * The screen is stopped and closed whatever the result. The result screen opens only for a
     * confirmed upload with a non-zero record id.
     */
    @Override
    public void addSportDataCallback(AddSportDataResultInfo info, boolean isCancel) {
        pauseVideoIfNecessary();
        onStateAutoComplete();
        exitLiveCallback();
        if (!isCancel && info != null && info.getId() != 0) {
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", info.getId());
            startActivity(intent);
        }
        finish();
    }

    /**************************************************video结束*************************************************/
    private boolean mIsDanmu = true; // 开启弹幕
    private boolean mIsShowScreen = false; // 全屏显示
    private boolean mHWDecode = false; // 硬解
    private String mPlayURL = "";
    /**
     * This is shared by the live and on-demand paths. It gates the course clock in mode 2,
     * onResume's live resume, onStart's scene restart and the early return in stopPlay.
     */
    private boolean mIsPlaying = false;
    private boolean mFetching = false;
    private boolean mIsAcc = false;
    private long mStartPlayTS = 0; //开始播放的时间戳
    private String mAccPlayURL = "";
    private int mCacheStrategy = 2;
    private int mActivityPlayType = 1; // 记录当前的直播类型
    private int mCurrentPlayURLType = 0; // 播放URL类型


    private int mRenderMode = 0;
    private int mRenderRotation = 0;

    private TXLivePlayer mLivePlayer;
    private TXLivePlayConfig mPlayerConfig;

    /**
     * Only mode 1 builds these, so the live-player calls elsewhere check mLivePlayer for null.
     */
    private void initPlayView() {
        mPlayerConfig = new TXLivePlayConfig();
        mLivePlayer = new TXLivePlayer(mContext);
    }

    /**
     * The player is fully configured before startPlay, with the stream URL type from
     * mCurrentPlayURLType. mIsPlaying holds whether the request went out, and the course clock
     * starts from take_time whatever the result.
     */
    private void startPlay(LiveDataYResp liveDataYResp) {
        mLivePlayer.setPlayerView(mVideoView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(mHWDecode);
        mLivePlayer.setRenderRotation(mRenderRotation);
        mLivePlayer.setRenderMode(mRenderMode);
        mLivePlayer.setConfig(mPlayerConfig);
        int result = mLivePlayer.startPlay(liveDataYResp.getPlay_link(), mCurrentPlayURLType); // result 返回 0 代表播放请求已经成功发起
        mIsPlaying = (result == 0 ? true : false);

        startLiveTimer(liveDataYResp.getTake_time(), liveDataYResp);
    }

    /**
     * Returns at once when mIsPlaying is false, so calling it more than once does nothing. The
     * listener is detached before stopping so no more events arrive. onDestroy stops the player
     * separately whatever the flag says.
     */
    private void stopPlay() {
        if (!mIsPlaying) {
            return;
        }
        if (mLivePlayer != null) {
            mLivePlayer.stopRecord();
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
        mIsPlaying = false;
    }

    private void togglePlay() {
        Log.d(TAG, "togglePlay: mIsPlaying:" + mIsPlaying + ", mCurrentPlayType:" + mActivityPlayType);
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Log.d(TAG, "receive event: " + event + ", " + bundle.getString("EVT_MSG"));

        // The network-disconnect and play-end events both leave through exitLiveCallback and post
        // events 212 and 211, as a missing live response does. First render falls through to the
        // I-frame log. Message events decode their bytes as UTF-8 and toast the text, which may be
        // empty.
        switch (event) {
            case -2301: {// 网络连接断开，且经过几次重试都不成功
                LogUtils.e("===========TXLiveConstants.PLAY_ERR_NET_DISCONNECT");
                ToastUtils.show("主播暂时不在线");
                exitLiveCallback();
                EventBus.getDefault().post(new EventBusUtils.Events<>(212));
                EventBus.getDefault().post(new EventBusUtils.Events<>(211));
                break;
            }
            case 2004: {
                Log.d("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - mStartPlayTS));
            }
            // 继续执行下一个分支
            case 2003: {
                LogUtils.e("===========TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME");
                break;
            }
            case 2006: {
                LogUtils.e("===========TXLiveConstants.PLAY_EVT_PLAY_END");
                exitLiveCallback();
                EventBus.getDefault().post(new EventBusUtils.Events<>(212));
                EventBus.getDefault().post(new EventBusUtils.Events<>(211));
                break;
            }
            case 2007: {
                LogUtils.e("===========TXLiveConstants.PLAY_EVT_PLAY_LOADING");
                break;
            }
            case 2009: {
                Log.d(TAG, "size " + bundle.getInt("EVT_PARAM1") + "x" + bundle.getInt("EVT_PARAM2"));
                break;
            }
            case 2011: {
                LogUtils.e("===========TXLiveConstants.PLAY_EVT_CHANGE_ROTATION");
                break;
            }
            case 2012: {
                byte[] byteArray = bundle.getByteArray("EVT_GET_MSG");
                String msg = "";
                if (byteArray != null && byteArray.length > 0) {
                    try {
                        msg = new String(byteArray, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }


    @Override
    public void onNetStatus(Bundle bundle) {
        // Only logs the player's network and decoding figures; nothing on screen changes.
        Log.d(TAG, "Current status, CPU:" + bundle.getString("CPU_USAGE") +
                ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") +
                ", SPD:" + bundle.getInt("NET_SPEED") +
                "Kbps, FPS:" + bundle.getInt("VIDEO_FPS") +
                ", ARA:" + bundle.getInt("AUDIO_BITRATE") +
                "Kbps, VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");
    }

    /**
     * Called only in modes 2 and 3, so live streams never bind the cast SDK or list receivers.
     */
    private void initTouPing() {
        initLeboSdk();
    }


    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void setBufferProgress(int i) {

    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void showSpeed(String s) {

    }

}
