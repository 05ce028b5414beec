/*
 * Runs one treadmill session over Wi-Fi on a single screen. initData picks an IWifiRunController
 * implementation from the launch extras and hands it the JSON carried by each TreadmilDataEvent.
 * The controller's refreshData callback redraws three user-chosen readouts, the lap ring and the
 * speed/slope box, then applies target or plan logic, plan voice prompts, ten-second sampling,
 * heart-band counting and periodic voice. Target and plan modes stop the run when their limit is
 * reached, and plan mode also sends each segment's speed to the treadmill. upSportData snapshots
 * the run into fields that reUpSportData sends through the presenter, so a snapshot must exist
 * before any upload or retry, and a successful upload opens the detail screen and closes this one.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.siyamed.shapeimageview.path.parser.IoUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.view.ViewUtils;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.PlanSportVoiceBean;
import com.prinero.yijian.bean.event.DisTreadmilEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.controller.device.treadmill.wifi.IWifiRunController;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithJfImpl;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithQkImpl;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth.FreeRunActivity;
import com.prinero.yijian.mvp.ui.music.dialog.MusicDialogs;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.service.MusicPlayerService;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouHuanXinLvListener;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouQuanListener;
import com.prinero.yijian.util.huaweiShiuhuan.ShouHuanHelp;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.util.voice.SoundPoolVoice;
import com.prinero.yijian.view.BaseLockDialog;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;
import com.prinero.yijian.view.SlideLockView;
import com.prinero.yijian.view.progress.shape.ShapeProgressView;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the run screen and as the listener for its buttons, the stop ring and the two
 * shouHuanHelp callback interfaces. All of these handlers share the fields below, so a change to
 * one flag, such as mTouchKeying or isShouHuan, affects readouts drawn by the others.
 */
public class FreeCPRunActivity extends BaseActivityCustomToolBar<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View, View.OnClickListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener,OnShouHuanXinLvListener, OnShouQuanListener {
    /**
     * The resume and pause containers are swapped by runPause, runResume and the controller's
     * onStart and onPause callbacks, so only one of them shows after each of those calls.
     */
    @BindView(R.id.run_resume_rl)
    RelativeLayout mRunResumeRl;
    @BindView(R.id.run_pause_rl)
    RelativeLayout mRunPauseRl;


    /**
     * Values of the EXTRA_WIFI_CONNECT_TYEP extra. initData builds WifiRunControllerWithJfImpl for
     * 0 and WifiRunControllerWithQkImpl for any other value, and startLoadData is called only for
     * the QK type.
     */
    public static final int CONNECT_TYPE_JIAN_FENG = 0;
    public static final int CONNECT_TYPE_QK = 1;
    @BindView(R.id.data_ll)
    RelativeLayout mDataLl;
    /**
     * 显示参数类型 km
     */
    public static final int DISPLAY_PARAMS_TYPE_KM = 0;
    /**
     * 显示参数类型 time
     */
    public static final int DISPLAY_PARAMS_TYPE_TIME = 1;
    /**
     * 显示参数类型 speed
     */
    public static final int DISPLAY_PARAMS_TYPE_SPEED = 2;
    /**
     * 显示参数类型 calories
     */
    public static final int DISPLAY_PARAMS_TYPE_CAL = 3;
    /**
     * 显示参数类型 step frequency
     */
    public static final int DISPLAY_PARAMS_TYPE_BP = 4;
    /**
     * 显示参数类型 pace
     */
    public static final int DISPLAY_PARAMS_TYPE_PS = 5;
    /**
     * 显示参数类型 step number
     */
    public static final int DISPLAY_PARAMS_TYPE_BS = 6;
    /**
     * 显示参数类型 heart rate
     */
    public static final int DISPLAY_PARAMS_TYPE_HEART = 7;
    /**
     * 显示参数类型 slope
     */
    public static final int DISPLAY_PARAMS_TYPE_PO = 8;

    private static final String TAG = "FreeCPRunActivity";
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;
    @BindView(R.id.timer_num)
    TextView mTimerNum;
    @BindView(R.id.run_setdegreepb)
    SetDegreeProgressbar mRunSetdegreepb;
    @BindView(R.id.run_nowkm)
    TextView mRunNowkm;
    @BindView(R.id.run_nowjp)
    TextView mRunNowjp;
    @BindView(R.id.plan_ll)
    LinearLayout mPlanLl;
    @BindView(R.id.run_goal)
    TextView mRunGoal;
    @BindView(R.id.run_pb)
    ProgressBar mRunPb;
    @BindView(R.id.run_goal_iv)
    ImageView mRunGoalIv;
    @BindView(R.id.target_ll)
    LinearLayout mTargetLl;
    @BindView(R.id.run_stop)
    RelativeLayout mRunStop;
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;
    @BindView(R.id.run_resume)
    RelativeLayout mRunResume;
    @BindView(R.id.run_pause)
    RelativeLayout mRunPause;
    @BindView(R.id.center_x_iv)
    ImageView mCenterXIv;
    @BindView(R.id.params1_tv)
    TextView mParams1Tv;
    @BindView(R.id.params1_unit_tv)
    TextView mParams1UnitTv;
    @BindView(R.id.params1_ll)
    LinearLayout mParams1Ll;
    @BindView(R.id.params2_tv)
    TextView mParams2Tv;
    @BindView(R.id.params2_unit_tv)
    TextView mParams2UnitTv;
    @BindView(R.id.params2_ll)
    LinearLayout mParams2Ll;
    @BindView(R.id.params3_tv)
    TextView mParams3Tv;
    @BindView(R.id.params3_unit_tv)
    TextView mParams3UnitTv;
    @BindView(R.id.params3_ll)
    LinearLayout mParams3Ll;
    @BindView(R.id.navigation_ll)
    RelativeLayout mNavigationLl;
    @BindView(R.id.run_progress_view)
    ShapeProgressView mRunProgressView;
    /**
     * Holds the one-item list built by upSportData; addSportPlanData receives it as the plan
     * upload list.
     */
    private Disposable mDisposable;
    private List<AddSportDataBean> list;
    /**
     * Last record built by upSportData. reUpSportData sends this same object, so a retry after a
     * failed upload resends the old snapshot rather than newer figures.
     */
    private AddSportDataBean bean;
    /**
     * 1 for ordinary stops and 2 when the plan's total time has run out; passed to
     * addSportPlanData as the completion value.
     */
    private int isHaveDone;
    /**
     * Shows the treadmill's current speed or slope in the controller box unless a target set with
     * the +/- buttons is still pending. The pending flag clears only when the device reports
     * exactly the target: for example setSpeed 85 gives changeSpeed 8.5, and the box keeps showing
     * 8.5 until currentSpeed parses to 8.5. An unparsable reading also clears the flag, so the box
     * cannot stay frozen on a value the device never reports.
     */
    private void updateShowControllerParams() {
        // While a +/- button is held, and for one second after release, the handler's stepped
        // value stays on screen instead of the device reading.
        if (mTouchKeying) return;
        try {
            if (mControllerType == FreeRunActivity.ControllerType.SPEED) {
                if (changeSpeed == Double.parseDouble(mController.getDataBean().currentSpeed)) { // 设备已达到设定值
                    isChangeSpeedOrSlope = false;
                }
                if (isChangeSpeedOrSlope) { // 设定值尚未生效，不刷新显示
                    return;
                }
                mControllerParamTv.setText(mController.getDataBean().currentSpeed);
            } else {
                if (changeSlope == Integer.parseInt(mController.getDataBean().currentPo)) { // 设备已达到设定值
                    isChangeSpeedOrSlope = false;
                }
                if (isChangeSpeedOrSlope) {
                    return;
                }
                mControllerParamTv.setText(mController.getDataBean().currentPo);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            isChangeSpeedOrSlope = false;
        }
    }

    @BindView(R.id.controller_subtract_btn)
    ImageButton mControllerSubtractBtn;
    @BindView(R.id.controller_param_tv)
    TextView mControllerParamTv;
    @BindView(R.id.controller_unit_tv)
    TextView mControllerUnitTv;
    @BindView(R.id.controller_add_btn)
    ImageButton mControllerAddBtn;
    @BindView(R.id.slope_controller_ll)
    LinearLayout mSlopeControllerLl;
    @BindView(R.id.setting_btn)
    ImageButton mSettingBtn;
    @BindView(R.id.speed_controller_line_iv)
    ImageView mSpeedControllerLineIv;
    @BindView(R.id.speed_controller_ll)
    LinearLayout mSpeedControllerLl;
    @BindView(R.id.slope_controller_line_iv)
    ImageView mSlopeControllerLineIv;
    @BindView(R.id.running_ll)
    LinearLayout mRunningLl;
    @BindView(R.id.lock_btn)
    ImageButton mLockBtn;
    /**
     * One tick list per readout picker, indexed by the DISPLAY_PARAMS_TYPE values. Lists 2 and 3
     * are filled from this one by IoUtil.deepCopy in initListData; if that throws they stay the
     * empty lists created here and their default tick is skipped by the size checks.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private List<RunDialogItemBean> dialogItemBeanList2 = new ArrayList<>();
    private List<RunDialogItemBean> dialogItemBeanList3 = new ArrayList<>();
    // 目标值及目标类型：1-公里，2-时间，3-卡路里
    private String goal;
    /**
     * Filled by initTargetProgress from the target type 0, 1 or other as 1, 2 or 3; goal then
     * holds the km text, whole minutes from timeToSec divided by 60, or the kcal text.
     */
    private int goaltype;

    //距离，配速，速度，步幅，频率
    private StringBuilder distanceDatas, spacedatas, speeddatas, jfdatas, pldatas;

    private VoiceSettingBean voiceSettingBean;
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;
    private int anaerobic_time = 0;// 无氧时间
    private int power_time = 0; // 力量耐力时间
    private int heart_lung_time = 0;// 心肺功能时间
    private int fat_time = 0;// 减脂燃脂时间
    private int warm_relax_time = 0; // 热身放松时间
    private boolean isStop = false;

    private boolean isPause = false;// 是否暂停


    private RunHomeTargetEvent targetEvent = null;
    private UserPlanBean.TrainInfoBean trainInfoBean = null;
    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList = null;
    /**
     * 跑步类型
     */
    private static final int TYPE_FREE = 0;
    private static final int TYPE_TARGET = 1;
    private static final int TYPE_PLAN = 2;

    private int mTime;

    /**
     * Running sum of segment lengths in seconds for refreshDataWithPlan. It is left at the end
     * second of the segment last found, so the segment search only reruns once currentTime passes
     * that second; with segments of 5 and 10 minutes it becomes 300 and then 900.
     */
    private int tempTime = 0;
    private int mType = TYPE_FREE;
    private IWifiRunController mController = null;
    /**
     * Lets the anonymous controller listener call this activity's private refreshData.
     */
    private FreeCPRunActivity self = this;
    /**
     * Repeats a held +/- step; it is replaced on each press and shut down on release and in
     * onDestroy, so two repeaters never run together.
     */
    private ScheduledExecutorService scheduledExecutor;
    ScheduledExecutorService scheduledExecutor1;

    // 当前计划语音播报到第几条，从0开始
    private int curBcPos;

    /**
     * Plan voice script from the launch extras. It is null unless the plan launcher found a voice
     * bean, and while null no plan prompt is spoken.
     */
    private PlanSportVoiceBean mPlanSportVoiceBean;

    /**
     * Wall-clock milliseconds when the countdown finished, uploaded in seconds as
     * sport_start_time; it stays 0 if the countdown never finished.
     */
    private long sportStartTime;

    // 上一次调用的路程
    private double voiceCurrentKm;
    /**
     * Last km reading and last second at which the periodic voice ran, so the same reading seen on
     * several refreshes speaks once.
     */
    private int voiceCurrentTime;

    private String deviceMac;

    /**
     * True while a +/- button is held and for one second after release; updateShowControllerParams
     * returns early while it is set.
     */
    private boolean mTouchKeying = false;
    // 连接类型
    private int mConnectType = CONNECT_TYPE_JIAN_FENG;
    /**
     * Readout slot types that index dialogItemBeanList and match the DISPLAY_PARAMS_TYPE values.
     * The defaults show km, time and speed, and initData replaces them with the choices saved by
     * SPUtils.
     */
    private int mDisplayParamsType1 = 0;
    private int mDisplayParamsType2 = 1;
    private int mDisplayParamsType3 = 2;
    /**
     * Lap bookkeeping for updateCircleProgressView: the duration in ms of the last completed lap,
     * the run time in ms at which it ended, and the distance in metres at which it ended, which is
     * always a multiple of mMaxCircleDistance.
     */
    private long mPreRunCircleTime = 0;
    private long mPreRunCircleEndTime = 0;
    private long mPreRunCircleDistance = 0;
    /**
     * Lap length in metres used for the ring position and lap detection.
     */
    private int mMaxCircleDistance = 400;

    /**
     * Chooses whether the +/- buttons and the controller box work on speed or on slope.
     */
    private FreeRunActivity.ControllerType mControllerType = FreeRunActivity.ControllerType.SPEED;


    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_running;
    }
    /**
     * The stop ring only acts through onProgressChanged, so the tracking callbacks do nothing.
     */
    @Override
    public void onStartTracking(CircleProgressbar progressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar progressbar) {

    }

    /**
     * Set on each repeat tick of a +/- press and cleared once the device reports the target value
     * held in changeSpeed or changeSlope.
     */
    private boolean isChangeSpeedOrSlope;
    private double changeSpeed;
    private int changeSlope;
    /**
     * Runs the repeat steps that updateAddOrSubtract posts every 150 ms, using the pressed
     * button's view id as the message code. It is also given to BDVoiceHelper.init and used for
     * the one-second mTouchKeying delay in onTouch.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.controller_add_btn:
                    isChangeSpeedOrSlope = true;
                    if (mControllerType == FreeRunActivity.ControllerType.SPEED) {
                        // setSpeed is in tenths of km/h, for example 85 for 8.5, so each tick
                        // moves 0.1 km/h. The bound is checked before stepping, so the value stops
                        // at TreadmillValue.maxSpeed and the slope stops at wifi_incline_max.
                        if (setSpeed >= TreadmillValue.maxSpeed) return;
                        setSpeed++;
                        reSpeed();
                    } else {
                        if (setPo >= TreadmillValue.wifi_incline_max) return;
                        setPo++;
                        reSpeed();
                    }
                    break;
                case R.id.controller_subtract_btn:
                    isChangeSpeedOrSlope = true;
                    if (mControllerType == FreeRunActivity.ControllerType.SPEED) {
                        // Speed is not stepped below minSpeed or from zero, and slope is not
                        // stepped below wifi_incline_min.
                        if (setSpeed <= TreadmillValue.minSpeed || setSpeed == 0) return;
                        setSpeed--;
                        reSpeed();
                    } else {
                        if (setPo <= TreadmillValue.wifi_incline_min) return;
                        setPo--;
                        reSpeed();
                    }
                    break;
            }
        }
    };


    /**
     * 此方法可以在初始化操作前先进行一些参数的设置
     *
     * @param savedInstanceState
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // All launch extras are read first, because the controller choice, the mode views set up
        // in initValues and the plan voice prompts depend on them.
        canStop = getIntent().getBooleanExtra(CAN_STOP, true);
        isYiJian = getIntent().getBooleanExtra(IS_YIJIAN,false);
        mConnectType = getIntent().getIntExtra(EXTRA_WIFI_CONNECT_TYEP, CONNECT_TYPE_JIAN_FENG);
        targetEvent = getIntent().getParcelableExtra(EXTRA_TARGET_BEAN);
        deviceMac = getIntent().getStringExtra(EXTRA_DEVICE_MAC);
        trainInfoBean = getIntent().getParcelableExtra(EXTRA_PLAN_BEAN);
        mPlanSportVoiceBean = (PlanSportVoiceBean) getIntent().getSerializableExtra(EXTRA_PLAN_VOICE_BEAN);
        mType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_FREE);
        // When true the presenter's countdown is not started; onDownTimeFinishDone sets it to true
        // once a countdown ends.
        mIsDownTime = getIntent().getBooleanExtra(EXTRA_IS_DOWNTIME, false);
        isHuaWei = getIntent().getBooleanExtra(IS_HUAWEI,false);


        if (mConnectType == CONNECT_TYPE_JIAN_FENG) {
            mController = new WifiRunControllerWithJfImpl();
        } else {
            mController = new WifiRunControllerWithQkImpl();
        }
        // The running flag is set as soon as the controller exists; onDestroy clears it.
        mController.setRuning(true); // 正在跑步
        mDisplayParamsType1 = SPUtils.getRunParams1Type(mContext);
        mDisplayParamsType2 = SPUtils.getRunParams2Type(mContext);
        mDisplayParamsType3 = SPUtils.getRunParams3Type(mContext);
        // The listener is attached before start() is called below, so any callback that start()
        // makes already reaches this screen.
        initListener();
        // initValues needs targetEvent in target mode and trainInfoBean in plan mode, both read
        // from the extras above.
        initValues();
        initShouHuan();

        // Voice engine setup errors are caught and logged, so the run still starts without speech.
        try {
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The countdown overlay stays visible until onDownTimeFinishDone hides it with inde.
        mDownTimerAnim.setVisibility(View.VISIBLE);
        if (!mIsDownTime) {
            presenter.startTimer();
        }

        // The controller starts during the countdown; only the QK data loading and the start time
        // wait for the countdown to end.
        mController.start();
        startShouHuan(this);
        String setting=SPUtils.getVoiceSetting(this);
        // An empty stored setting gives a fresh VoiceSettingBean instead of being parsed.
        voiceSettingBean = TextUtils.isEmpty(setting)?new VoiceSettingBean():GsonJsonTools.json2Obj(setting,VoiceSettingBean.class);
        // Registration comes after the controller is built, because the TreadmilDataEvent and
        // DisTreadmilEvent handlers call mController; onDestroy unregisters.
        EventBus.getDefault().register(this);

        LogUtils.e(TAG,"================MusicSPUtils.getIsUseMuisc()："+MusicSPUtils.getIsUseMuisc()+"  ======MusicPlayerService.isPlaying()"+MusicPlayerService.isPlaying());
        // Background music starts only when the user enabled it and the player is not already
        // playing.
        if(MusicSPUtils.getIsUseMuisc()&&!MusicPlayerService.isPlaying()){
            MusicPlayerService.play(mContext);
        }
    }

    /**
     * Free mode shows no extra views. Target mode shows the goal bar and plan mode the segment
     * bar, and each needs its bean from the extras to be non-null.
     */
    private void initValues() {
        if (mType == TYPE_TARGET) {
            mTargetLl.setVisibility(View.VISIBLE);
            initTargetProgress();
        } else if (mType == TYPE_PLAN) {
            mPlanLl.setVisibility(View.VISIBLE);
            trainSettingBeanList = trainInfoBean.getTrain_setting();
            initPlanProgressData();
        }
    }

    /**
     * Sets the bar's max in the unit refreshDataWithTarget feeds it: percent for distance, seconds
     * for time and kcal for calories. For example, a time target that timeToSec turns into 1800
     * gives max 1800 and goal "30".
     */
    private void initTargetProgress() {
        if (targetEvent.getTargetType() == 0) {
            mRunGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            mRunPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) {
            mRunGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            mRunPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            goal = DateUtil.timeToSec(targetEvent.getTargetNum()) / 60 + "";
        } else {
            mRunGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            mRunPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }

    /**
     * Passes each segment's action_time in minutes and the plan's total_time to the degree bar,
     * then sets its max to total_time times 60. That matches the seconds value refreshDataWithPlan
     * uses as progress.
     */
    private void initPlanProgressData() {

        List<Integer> list = new ArrayList<>();
        for (UserPlanBean.TrainSettingBean bean : trainSettingBeanList) {
            list.add(bean.getAction_time());
        }
        mRunSetdegreepb.setDegree(list, trainInfoBean.getTotal_time());
        mRunSetdegreepb.setProgressMax(trainInfoBean.getTotal_time() * 60);
    }

    /**
     * Maps controller callbacks onto this screen: start and pause swap the pause and resume
     * buttons, refreshData triggers a full redraw, onStop builds and uploads the record, and
     * onFinish closes the activity.
     */
    private void initListener() {
        mController.setOnControllerListener(new IWifiRunController.OnBaseControllerListener() {
            @Override
            public void onStart() {
                mRunPauseRl.setVisibility(View.VISIBLE);
                mRunResumeRl.setVisibility(View.GONE);
            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {
                mRunPauseRl.setVisibility(View.GONE);
                mRunResumeRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void refreshData() {
                self.refreshData();
            }

            @Override
            public void onStop() {
                // The record is built first because reUpSportData sends the bean that upSportData
                // has just stored.
                upSportData();
                reUpSportData();
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }


    /**
     * Extra keys shared by the static launchers below and initData; both sides must use the same
     * key for each value.
     */
    private static final String EXTRA_DEVICE_MAC = "extra_device_mac";
    private static final String EXTRA_WIFI_CONNECT_TYEP = "extra_wifi_connect_tyep";
    private static final String EXTRA_TARGET_BEAN = "extra_target_bean";
    private static final String EXTRA_PLAN_BEAN = "extra_plan_bean";
    private static final String EXTRA_PLAN_VOICE_BEAN = "extra_plan_voice_bean";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_IS_DOWNTIME = "extra_is_downtime";
    private static final String IS_HUAWEI = "is_huawei";
    private static final String IS_YIJIAN = "is_yijian";
    private static final String CAN_STOP ="can_stop" ;
    private boolean mIsDownTime = false;

    /**
     * Stores the countdown-finished flag under the same key as the launch extra.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_DOWNTIME, mIsDownTime);
    }

    /**
     * Replaces the voice settings with a VoiceSettingBean posted on EventBus, so the next refresh
     * speaks by the new rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean){
        this.voiceSettingBean=voiceSettingBean;
    }

    /**
     * The stop button and the +/- buttons take touches rather than clicks: the stop needs a long
     * press to fill the ring, and the +/- buttons repeat while held. initListData ticks the
     * readout items given by mDisplayParamsType1 to 3 as they stand when it runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        mRunPause.setOnClickListener(this);
        mRunResume.setOnClickListener(this);
        mRunStop.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);
        mParams1Ll.setOnClickListener(this);
        mParams2Ll.setOnClickListener(this);
        mParams3Ll.setOnClickListener(this);
        mSpeedControllerLl.setOnClickListener(this);
        mSlopeControllerLl.setOnClickListener(this);

        mControllerSubtractBtn.setOnTouchListener(this);
        mControllerAddBtn.setOnTouchListener(this);
        initListData();
    }

    /**
     * The raw JSON is passed unchanged to the controller, which parses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TreadmilDataEvent event) {
        String json = event.getJson();
        mController.notifyData(json);
    }

    /**
     * On a device disconnect the run ends at once, and no record is built or uploaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDisEvent(DisTreadmilEvent disTreadmilEvent) {
        mController.stop();
        endShouHuan(this);
        curBcPos = 0;
        finish();
    }

    /**
     * Item order must match the DISPLAY_PARAMS_TYPE constants, because saved slot types and picker
     * positions index these lists directly. The size checks keep a saved index past the end from
     * throwing; in that case no item in that list is ticked.
     */
    private void initListData() {
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_bp, R.string.step_frequency, R.string.step_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_bs, R.string.step_number, R.string.step_number_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart, R.string.heart_rate, R.string.heart_rate_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_po, R.string.slope, R.string.slope_unit, false));
        try {
            dialogItemBeanList2 = IoUtil.deepCopy(dialogItemBeanList);
            dialogItemBeanList3 = IoUtil.deepCopy(dialogItemBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认选择
        if (dialogItemBeanList.size() > mDisplayParamsType1) {
            dialogItemBeanList.get(mDisplayParamsType1).setChecked(true);
        }
        if (dialogItemBeanList2.size() > mDisplayParamsType2) {
            dialogItemBeanList2.get(mDisplayParamsType2).setChecked(true);
        }
        if (dialogItemBeanList3.size() > mDisplayParamsType3) {
            dialogItemBeanList3.get(mDisplayParamsType3).setChecked(true);
        }

        // The sample buffers are created here, so refreshData and upSportData need initListData to
        // have run first.
        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
        distanceDatas = new StringBuilder();

    }

    /**
     * Voice playback is paused while the screen is stopped and resumed in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BDVoiceHelper.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BDVoiceHelper.getInstance().resume();
    }

    /**
     * Called with each countdown value. It animates the number with a bounce scale and a fade-in
     * over one second and speaks it; a count below 1 shows and speaks "GO".
     */
    @Override
    public void onDownTimeDone(int count) {
        AnimatorSet mAnimatorSet = new AnimatorSet();//组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTimerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTimerNum, "scaleY", 0.5f, 2.2f);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mTimerNum, "alpha", 0.2f, 1f);
        mAnimatorSet.playTogether(scaleX, scaleY, alpha);
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.start();
        String tts = "";

        if (count < 1) {
            tts = "GO";
        } else {
            tts = "" + count;
        }
        mTimerNum.setText(tts);
        PlayVoice.countDownTime(tts);
    }

    /**
     * Marks the countdown as done and, while the overlay view exists, hides it with the reveal
     * animation and plays the start sound. Three seconds later the first plan prompt is spoken if
     * a plan voice bean exists. QK connections begin loading data here, and sportStartTime is
     * taken at this moment.
     */
    @Override
    public void onDownTimeFinishDone() {
        mIsDownTime = true;
        if (mDownTimerAnim != null) {
            // Sets the status bar colour once the overlay starts to go away.
            ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
            inde(mDownTimerAnim);
            PlayVoice.startSports();
            int time = 3000;
            CountDownTimer ctimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // curBcPos is reset so the first prompt spoken is text 0; broadcastPlanType
                    // then handles the later prompts by run time.
                    curBcPos = 0;
                    if (mPlanSportVoiceBean !=null) {
                        if (mPlanSportVoiceBean.isTestVoiceBroadcast()) {
                            broadcastRealPersonPlanVoice();
                        }else {
                            broadcastPlanVoice();
                        }
                    }

                }
            }.start();
            if (mConnectType == CONNECT_TYPE_QK) {
                mController.startLoadData();
            }
            sportStartTime = System.currentTimeMillis();
        }
    }

    /**
     * A null result does nothing and the screen stays open. Otherwise a TotalKmEvent is posted,
     * the detail screen opens with the returned id, and this screen closes.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo addSportDataResultInfo) {
        if (addSportDataResultInfo != null) {
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", addSportDataResultInfo.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Retry sends the same stored bean or plan list again through reUpSportData; quit closes the
     * screen without saving.
     */
    @Override
    public void addSportDataFailed(int code, String msg) {
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reUpSportData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * Makes showFinishDialog act once, even though a reached goal stays reached on every later
     * refresh.
     */
    private boolean showFinish = true;
    /**
     * Set when a lap completes; while true, each refresh moves the previous-lap marker, whose
     * sweep lasts mPreRunCircleTime ms from mFinishCircleTime.
     */
    private boolean mFinsihCircle = false;
    private long mFinishCircleTime = 0;

    /**
     * Takes the snapshot first, then stops the controller, data loading and shouHuanHelp and
     * resets the prompt position. The upload happens only when the user presses the dialog button.
     */
    private void showFinishDialog() {
        if (showFinish) {
            showFinish = false;
            upSportData();
            mController.stop();
            mController.stopLoadData();
            endShouHuan(this);
            curBcPos = 0;
            CustomDialogTool.showDialog(this, null, getString(R.string.goal_finished_hint), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    reUpSportData();
                }
            }, null);
        }
    }

    /**
     * For a distance target the progress is the percent of the target km: 1.5 km of a 5 km target
     * gives (int)(150 / 5) = 30, and the goal completes when it reaches the bar's max of 100.
     */
    private void refreshDataWithTarget() {
        if (targetEvent.getTargetType() == 0) {
            if (!TextUtils.isEmpty(DoubleFormatTools.format1points(mController.getDataBean().currentKm))) {
                int pbProgress = (int) ((mController.getDataBean().currentKm * 100) / Double.parseDouble(targetEvent.getTargetNum()));
                mRunPb.setProgress(pbProgress);
                if (pbProgress >= mRunPb.getMax()) {
                    showFinishDialog();
                }
            }
        } else if (targetEvent.getTargetType() == 1) {
            // Time and calorie targets finish once the reading reaches the bar's max. The max
            // is in seconds for time and in kcal for calories.
            mRunPb.setProgress(mController.getDataBean().currentTime);
            if (mController.getDataBean().currentTime >= mRunPb.getMax()) {
                showFinishDialog();
            }

        } else {
            // String.valueOf of the calorie value is checked before the progress and the finish
            // test are applied.
            if (!TextUtils.isEmpty(String.valueOf(mController.getDataBean().currentCal))) {
                mRunPb.setProgress(mController.getDataBean().currentCal);
                if (mController.getDataBean().currentCal >= mRunPb.getMax()) {
                    showFinishDialog();
                }
            }


        }
    }

    /**
     * Finds the segment that holds currentTime by adding segment minutes as seconds, shows its
     * speed and the next segment's speed, and sends that speed with the current slope to the
     * treadmill. For example, with segments of 5 and 10 minutes at hz 6.0 and 8.0, second 301
     * lands in the second segment, setSpeed becomes 80, and the next-speed text is hidden because
     * it is the last segment.
     */
    private void refreshDataWithPlan() {
        mRunSetdegreepb.setProgress(mController.getDataBean().currentTime);
        if (mController.getDataBean().currentTime > tempTime) {
            tempTime = 0;
            for (int i = 0; i < trainSettingBeanList.size(); i++) {

                tempTime += trainSettingBeanList.get(i).getAction_time() * 60;


                if (mController.getDataBean().currentTime <= tempTime) {

                    trainSettingBeanList.get(i).getDistance();
                    float hz1 = Float.parseFloat(trainSettingBeanList.get(i).getHz());
                    mRunNowkm.setText(getString(R.string.current_part_speed, DoubleFormatTools.format1points(hz1)));
                    if (i == trainSettingBeanList.size() - 1) {
                        mRunNowjp.setVisibility(View.INVISIBLE);
                    } else {
                        mRunNowjp.setVisibility(View.VISIBLE);
                        float hz2 = Float.parseFloat(trainSettingBeanList.get(i + 1).getHz());
                        mRunNowjp.setText(getString(R.string.next_part_speed, DoubleFormatTools.format1points(hz2)));
                    }
                    // hz is a km/h value, so times 10 gives the controller's tenths: 6.5 becomes
                    // 65. It is then capped at TreadmillValue.wifi_speed_max.
                    int setSpeed = (int) (Float.parseFloat(trainSettingBeanList.get(i).getHz()) * 10);
                    // The slope is resent at the device's current value, so only the speed
                    // changes.
                    int setPo = Integer.parseInt(mController.getDataBean().currentPo);


                    Log.i(TAG, "refreshData: wifi_speed_max = " + TreadmillValue.wifi_speed_max);
                    Log.i(TAG, "refreshData: getHz = " + setSpeed);
                    Log.i(TAG, "refreshData: setPo = " + setPo);

                    if (setSpeed > TreadmillValue.wifi_speed_max) {
                        setSpeed = TreadmillValue.wifi_speed_max;
                    }

                    Log.i(TAG, "refreshData: setPo = " + setSpeed);
                    mController.setData(setSpeed, setPo);
                    break;
                }
            }
        }

        // The plan ends once currentTime reaches total_time minutes in seconds. When
        // TreadmillValue.isHaveStop is already set, this block does nothing. Otherwise the
        // controller is marked stopped before it is stopped and the completion dialog is shown.
        if (mController.getDataBean().currentTime >= trainInfoBean.getTotal_time() * 60) {
            if (TreadmillValue.isHaveStop) {

            } else {
                mController.setHaveStop(true);
                mController.stop();
                mController.stopLoadData();
                endShouHuan(this);
                curBcPos = 0;
                CustomDialogTool.showDialog(this, null, getString(R.string.train_finished_hint), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Plan completion is uploaded with isHaveDone 2, and only after the user
                        // confirms the dialog.
                        upSportData(2);
                        reUpSportData();
                    }
                }, null);
            }
        }
    }

    /**
     * Free mode has no goal or segment logic, so nothing runs for it here.
     */
    private void refreshWithType() {
        if (mType == TYPE_TARGET) { // 目标
            refreshDataWithTarget();
        } else if (mType == TYPE_PLAN) { // 计划
            refreshDataWithPlan();
        }
    }

    /**
     * Launch flag read by isShowHuaWei; when true that check passes without looking at the other
     * flags.
     */
    private boolean isHuaWei=false;
    /**
     * Called by the controller listener and after each readout choice. It redraws readouts and the
     * lap ring, checks target or plan progress, runs the plan prompts, takes samples, counts heart
     * bands and runs the periodic voice. Each heart-band counter grows by one on every call whose
     * reading falls in its band.
     */
    private void refreshData() {

        showKmTimeCalData();
        refreshWithType();
        broadcastPlanType(mController.getDataBean().currentTime);
        // Samples when currentTime ends in 1 (1, 11, 21 and so on), so a 25-second run gives three
        // entries per buffer, each ending with a comma.
        if (mController.getDataBean().currentTime % 10 == 1) { //每十秒记录一次
            distanceDatas.append(mController.getDataBean().currentKm + ",");// 距离
            spacedatas.append(mController.getDataBean().currentPs + ",");// 配速
            speeddatas.append(mController.getDataBean().currentSpeed + ",");// 速度
            jfdatas.append(TreadmillValue.wifi_currentBf + ",");// 步幅
            pldatas.append(mController.getDataBean().currentPinlv + ",");// 频率
        }
        // The treadmill's heart reading is used when present. When it is empty and isShouHuan is
        // set, the last hr_info from onGetXinLvChange is used instead. The bands are 171 to 190,
        // 155 to 170, 133 to 152, 114 to 132 and 95 to 113, and a reading outside all of them adds
        // to no counter.
        if (!TextUtils.isEmpty(mController.getDataBean().currentXinlv)) {
            int hr_info = Integer.parseInt(mController.getDataBean().currentXinlv);
            if (hr_info >= 171 && hr_info <=190){
                anaerobic_time = anaerobic_time + 1;
            }else if (hr_info >= 155 && hr_info < 171){
                power_time = power_time + 1;
            }else if (hr_info >= 133 && hr_info <=152){
                heart_lung_time = heart_lung_time + 1;
            }else if (hr_info >= 114 && hr_info < 133){
                fat_time = fat_time + 1;
            }else if (hr_info >= 95 && hr_info < 114){
                warm_relax_time = warm_relax_time + 1;
            }
        }else {
            if (isShouHuan){
                if (hr_info >= 171 && hr_info <=190){
                    anaerobic_time = anaerobic_time + 1;
                }else if (hr_info >= 155 && hr_info < 171){
                    power_time = power_time + 1;
                }else if (hr_info >= 133 && hr_info <=152){
                    heart_lung_time = heart_lung_time + 1;
                }else if (hr_info >= 114 && hr_info < 133){
                    fat_time = fat_time + 1;
                }else if (hr_info >= 95 && hr_info < 114){
                    warm_relax_time = warm_relax_time + 1;
                }

            }
        }



        // In distance mode the voice speaks when currentKm is a positive exact multiple of
        // getVoiceHzKm, for example 2.0 with an interval of 1, and voiceCurrentKm stops a repeat
        // at the same reading. Time mode turns the minute interval into seconds, so 5 minutes
        // speaks at 300, 600 and so on.
        if (voiceSettingBean.isOpenVoice()) {
            if (voiceSettingBean.getVoiceHzType() == 0) {
                if (mController.getDataBean().currentKm > 0 && (mController.getDataBean().currentKm % voiceSettingBean.getVoiceHzKm() == 0 ) && voiceCurrentKm != mController.getDataBean().currentKm) {
                    voiceCurrentKm=mController.getDataBean().currentKm;
                    showVoice();
                }
            } else {
                if (mController.getDataBean().currentTime > 0 && mController.getDataBean().currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0 && voiceCurrentTime != mController.getDataBean().currentTime) { // 分钟转成秒
                    voiceCurrentTime=mController.getDataBean().currentTime;
                    showVoice();
                }
            }
        }
    }



    /**
     * 播报计划
     *
     * @param currentTime 跑步运行的时间
     */
    private void broadcastPlanType(int currentTime) {
        if ((mPlanSportVoiceBean !=null) && (mPlanSportVoiceBean.getTimes() != null) && (mPlanSportVoiceBean.getTimes().size() != 0) && (curBcPos <= mPlanSportVoiceBean.getTimes().size())) {

            int planSplitTime = 0;

            for (int i =0; i < mPlanSportVoiceBean.getTimes().size(); i++) {

                int index = mPlanSportVoiceBean.getTimes().get(i);

                if (curBcPos <= mPlanSportVoiceBean.getTimes().size()) {
                    if (i < curBcPos) {
                        planSplitTime = planSplitTime + index;
                    }
                }
            }

            int setTime = 0;
            if (planSplitTime > 0) {
                setTime = planSplitTime * 60;
            }

            if (curBcPos == mPlanSportVoiceBean.getTimes().size()) {
                setTime = setTime - 10;
            }

            if (currentTime > 0 && setTime > 0 && currentTime == setTime) {
                if (mPlanSportVoiceBean.isTestVoiceBroadcast()) {
                    broadcastRealPersonPlanVoice();
                }else {
                    broadcastPlanVoice();
                }

            }
        }
    }


    /**
     * 播报计划 真人版
     */
    private void broadcastRealPersonPlanVoice() {
        try {
            if (mPlanSportVoiceBean !=null) {

                if ((mPlanSportVoiceBean.getBdSoundTexts() != null) && (mPlanSportVoiceBean.getBdSoundTexts().size() != 0) && (mPlanSportVoiceBean.getBdSoundTexts().size() > curBcPos)) {
                    LogUtils.e(TAG, "==========播报声音文字为 播报真人声音 :" + mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                    String speak = mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos);
                    if (!TextUtils.isEmpty(speak)) {
                        String[] split = speak.split(",");
                        ArrayList<String> list = new ArrayList<>();
                        if (split.length > 0) {
                            for (String s: split) {
                                list.add(s);
                            }

                            SoundPoolVoice.getInstance().speakPlan(list);

                        }
                    }
                    curBcPos++;
                } else {
                    LogUtils.e(TAG, "==========播报声音文字 播报真人声音  为空");
                }
            } else {
                LogUtils.e(TAG, "==========播报声音对象 播报真人声音 为空000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播报计划
     */
    private void broadcastPlanVoice() {
        try {
            if (mPlanSportVoiceBean !=null) {

                if ((mPlanSportVoiceBean.getBdSoundTexts() != null) && (mPlanSportVoiceBean.getBdSoundTexts().size() != 0) && (mPlanSportVoiceBean.getBdSoundTexts().size() > curBcPos)) {
                    LogUtils.e(TAG, "==========播报声音文字为:" + mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                    BDVoiceHelper.getInstance().speak(mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                    curBcPos++;
                } else {
                    LogUtils.e(TAG, "==========播报声音文字为空");
                }
            } else {
                LogUtils.e(TAG, "==========播报声音对象为空000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 秒转分钟
     */
    public int secToint(int s) {

        if (s <= 0) {
            return 0;
        }

        int m = s / 60;

        return m;
    }

    /**
     * Targets for the +/- controls: speed in tenths of km/h, so 8 means 0.8, and slope in device
     * units. They are reloaded from the device in updateAddOrSubtract and sent by
     * stopAddOrSubtract.
     */
    private int setSpeed = 8;
    private int setPo = 0;

    /**
     * Fills one readout slot for the given type. The unit comes from dialogItemBeanList, which has
     * one item per type, so type must be 0 to 8. The heart readout shows hr_info instead of the
     * treadmill value once isShouHuan is set.
     */
    private void setDisplayParamsContent(int type, TextView tv, TextView unitTv) {
        unitTv.setText(dialogItemBeanList.get(type).getUnit());
        switch (type) {
            case DISPLAY_PARAMS_TYPE_KM:
                tv.setText(DoubleFormatTools.format2point2(mController.getDataBean().currentKm));
                break;
            case DISPLAY_PARAMS_TYPE_TIME:
                tv.setText(DateUtil.secToTime(mController.getDataBean().currentTime));
                break;
            case DISPLAY_PARAMS_TYPE_SPEED:
                tv.setText(mController.getDataBean().currentSpeed + "");
                break;
            case DISPLAY_PARAMS_TYPE_CAL:
                tv.setText(mController.getDataBean().currentCal + "");
                break;
            case DISPLAY_PARAMS_TYPE_BP:
                tv.setText(mController.getDataBean().currentPinlv + "");
                break;
            case DISPLAY_PARAMS_TYPE_PS:
                tv.setText(DateUtil.secToPs(mController.getDataBean().currentPs));
                break;
            case DISPLAY_PARAMS_TYPE_BS:
                tv.setText(mController.getDataBean().currentNum + "");
                break;
            case DISPLAY_PARAMS_TYPE_HEART:
                tv.setText(mController.getDataBean().currentXinlv + "");
                if (isShouHuan){
                    tv.setText(hr_info + "");
                }
                break;
            case DISPLAY_PARAMS_TYPE_PO:
                tv.setText(mController.getDataBean().currentPo + "");
                break;
        }
    }

    /**
     * 展示跑步数据
     */
    private void showKmTimeCalData() {
        setDisplayParamsContent(mDisplayParamsType1, mParams1Tv, mParams1UnitTv);
        setDisplayParamsContent(mDisplayParamsType2, mParams2Tv, mParams2UnitTv);
        setDisplayParamsContent(mDisplayParamsType3, mParams3Tv, mParams3UnitTv);
        // The controller box is redrawn under the same hold and pending-target rules as when the
        // user switches it.
        updateShowControllerParams();

        // 更新自定义view
        updateCircleProgressView();
    }

    /**
     * Turns km into whole metres and draws the position within a 400 m lap: 1.0 km is 1000 m, and
     * 1000 % 400 = 200 gives half of the max. An exact positive multiple, such as 800 m, shows a
     * full ring instead of an empty one.
     */
    private void updateCircleProgressView() {
        long currDis = (long)(mController.getDataBean().currentKm * 1000); // 米
        // 一圈400米
        if (currDis % mMaxCircleDistance == 0 && (currDis > 0)) {
            mRunProgressView.setProgress(mRunProgressView.getMax());
        } else {
            mRunProgressView.setProgress((int)(( (float)(currDis % mMaxCircleDistance) / mMaxCircleDistance * mRunProgressView.getMax())) % mRunProgressView.getMax());
        }
        // 大于一圈
        if (currDis - mPreRunCircleDistance >= mMaxCircleDistance) {

            // Moves the boundary down to the last multiple of 400. At 830 m it becomes 800, and if
            // two laps passed between refreshes only one lap is recorded.
            mPreRunCircleDistance = currDis - (currDis % mMaxCircleDistance);

            // The lap duration comes from the controller's seconds, in ms: a lap ending at 240 s
            // after one that ended at 120 s gives 120000.
            mPreRunCircleTime =  (mController.getDataBean().currentTime * 1000) - mPreRunCircleEndTime;
            mPreRunCircleEndTime = mController.getDataBean().currentTime * 1000;
            mRunProgressView.setShowPreAvatar(true);
            mFinsihCircle = true;
            mFinishCircleTime = System.currentTimeMillis(); // 获取完成一圈的时间
            LogUtils.e(TAG, "==========完成跑圈：m=" + currDis + " mPreRunCircleDistance=" + mPreRunCircleDistance + " mPreRunCircleTime=" + mPreRunCircleTime + " "
                    + "mController.getDataBean().currentTime * 1000=" + mController.getDataBean().currentTime * 1000
                    + " mPreRunCircleTime=" + mPreRunCircleTime);
        }

        // 显示上一圈 动画
        if (mFinsihCircle) {
            long currTime = System.currentTimeMillis();
            if ((mFinishCircleTime + mPreRunCircleTime) < currTime) { // 够时间了
                mRunProgressView.setPreProgress(mRunProgressView.getMax());
                mRunProgressView.setShowPreAvatar(false);
                mFinsihCircle = false;
            } else {
                int proceess = (int)((float)(currTime - mFinishCircleTime) / (float)(mPreRunCircleTime) * (float)(mRunProgressView.getMax())) ;
                LogUtils.e(TAG, "================> 上一圈进度:" + proceess);
                mRunProgressView.setPreProgress(proceess);
            }
        }



    }

    /**
     * Speaks km, time and calories, each only if it is enabled in the voice settings.
     */
    private void showVoice() {

        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(),(float) mController.getDataBean().currentKm,
                voiceSettingBean.isOpenTime(),mController.getDataBean().currentTime,
                voiceSettingBean.isOpenCal(),mController.getDataBean().currentCal
        );
    }

    /**
     * Hides the given view. Below API 21 it is simply set to gone. Otherwise a circular reveal
     * shrinks it from a radius equal to its own width down to half the pause button's width,
     * centred on coordinates taken from ViewUtils.getViewLocation for the pause button, and the
     * view is set to gone when the animation ends. Exceptions are caught and logged.
     */
    public void inde(View view) {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                //4.4只有到这一步了
                view.setVisibility(View.GONE);
                return;
            }
            //x轴中心点
            int cx = (mRunPause.getLeft() + mRunPause.getRight()) / 2;
            int[] location = ViewUtils.getViewLocation(mContext, mRunPause);
            int cy = location[0] + mRunPause.getWidth() / 2;
            int cy1 = location[1];
            int initialRadius = mRunPause.getWidth() / 2;
            int endRadius = view.getWidth();
            Animator anim = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && !DeviceUtils.isActivityDestroy(mContext)) {
                anim = ViewAnimationUtils.createCircularReveal(view, cy, cy1, endRadius, initialRadius);
            }
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            anim.setDuration(1000);
            anim.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker for slot 1. It ticks only the chosen item, saves the position as the slot type
     * through SPUtils so later runs start with it, and redraws at once through refreshData.
     */
    private void showMyDialog(final TextView tv) {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(tv));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                mDisplayParamsType1 = position;
                SPUtils.setRunParams1Type(mContext, mDisplayParamsType1);
                refreshData();
            }
        });
    }

    /**
     * Works as showMyDialog does, for slot 2 with its own tick list and saved setting.
     */
    private void showMyDialog1(final TextView tv) {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList2, StringTools.getTextviewString(tv));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList2.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList2.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList2.get(i).setChecked(false);
                    }
                }
                mDisplayParamsType2 = position;
                SPUtils.setRunParams2Type(mContext, mDisplayParamsType2);
                refreshData();
            }
        });
    }

    /**
     * Works as showMyDialog does, for slot 3 with its own tick list and saved setting.
     */
    private void showMyDialog2(final TextView tv) {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList3, StringTools.getTextviewString(tv));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();

                for (int i = 0; i < dialogItemBeanList3.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList3.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList3.get(i).setChecked(false);
                    }
                }
                mDisplayParamsType3 = position;
                SPUtils.setRunParams3Type(mContext, mDisplayParamsType3);
                refreshData();
            }
        });
    }

    /**
     * Passes the current speed to pause and swaps the buttons here at once, as well as in the
     * listener's onPause.
     */
    private void runPause() {
        mController.pause(Float.parseFloat(mController.getDataBean().currentSpeed));
        mRunPauseRl.setVisibility(View.GONE);
        mRunResumeRl.setVisibility(View.VISIBLE);
    }

    /**
     * A controller in standby is started again and shouHuanHelp is restarted; otherwise the run
     * resumes at the last reported speed.
     */
    private void runResume() {
        if (mController.getStandby()) {
            mController.start();
            startShouHuan(this);
        }else{
            mController.resume(Float.parseFloat(mController.getDataBean().currentSpeed));
        }
        mRunPauseRl.setVisibility(View.VISIBLE);
        mRunResumeRl.setVisibility(View.GONE);
    }

    /**
     * Opens the music settings dialog.
     */
    @OnClick({R.id.bt_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_music:
                MusicDialogs.showMusicSetDialog(mContext, null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.run_pause:
                runPause();
                break;
            case R.id.run_resume:
                runResume();
                break;
            case R.id.run_stop:
                runPause();
                break;
            case R.id.params1_ll:
                showMyDialog(mParams1Tv);
                break;
            case R.id.params2_ll:
                showMyDialog1(mParams2Tv);
                break;
            case R.id.params3_ll:
                showMyDialog2(mParams3Tv);
                break;
            // Switching the controller box to speed or slope redraws it from device readings under
            // the same hold and pending-target rules.
            case R.id.speed_controller_ll:
                mControllerType = FreeRunActivity.ControllerType.SPEED;
                mSpeedControllerLineIv.setVisibility(View.VISIBLE);
                mSlopeControllerLineIv.setVisibility(View.INVISIBLE);
                mControllerUnitTv.setText(R.string.kmh);
                mControllerUnitTv.setVisibility(View.VISIBLE);
                updateShowControllerParams();
                break;

            case R.id.slope_controller_ll:
                mControllerType = FreeRunActivity.ControllerType.SLOPE;
                mSpeedControllerLineIv.setVisibility(View.INVISIBLE);
                mSlopeControllerLineIv.setVisibility(View.VISIBLE);
                mControllerUnitTv.setVisibility(View.INVISIBLE);
                updateShowControllerParams();
                break;

            case R.id.setting_btn:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;

            // The lock dialog closes only after the slide completes.
            case R.id.lock_btn:
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     *  缩小动画
     * @param v1
     * @param v2
     * @param mAnimationListener
     */
    private void showScaleSmallAni(View v1,View v2, Animation.AnimationListener mAnimationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (mAnimationListener != null) {
            scaleAnimation.setAnimationListener(mAnimationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        if (v1 != null) {
            v1.startAnimation(scaleAnimation);
        }
        if (v2 != null) {
            v2.startAnimation(scaleAnimation);
        }
    }

    private void showScaleBigAni(View v1,View v2, Animation.AnimationListener mAnimationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (mAnimationListener != null) {
            scaleAnimation.setAnimationListener(mAnimationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        if (v1 != null) {
            v1.startAnimation(scaleAnimation);
        }
        if (v2 != null) {
            v2.startAnimation(scaleAnimation);
        }
    }

    private boolean mIsButtonDown = false;

    /**
     * For the +/- buttons, a press sets mTouchKeying and starts a 150 ms repeat, and a release
     * stops it, sends the final targets and clears mTouchKeying one second later. For the stop
     * button, a press animates the ring to 100 over 1.5 s and a release resets it; reaching 100
     * calls onProgressChanged. Returning true consumes every event, so these views never get click
     * callbacks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.run_stop) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchKeying = true;
                    updateAddOrSubtract(v.getId());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTouchKeying = false;
                        }
                    }, 1000);
                    stopAddOrSubtract();
                    break;
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRunCirpb.setVisibility(View.VISIBLE);
                    mRunCirpb.setProgressWithAnimation(100f, 1500);
                    break;
                case MotionEvent.ACTION_UP:
                    mRunCirpb.setVisibility(View.INVISIBLE);
                    mRunCirpb.cancelProgressWithAnimation();
                    mRunCirpb.setProgress(0f);
                    break;

            }
        }
        return true;
    }

    /**
     * If more than 2 s have passed since TreadmillValue.wifi_set_speed_time, the targets are
     * reloaded from the device, so 6.5 km/h gives 65. Within 2 s the last targets are kept, so
     * quick repeated presses build on them. Any earlier repeater is shut down first, and the first
     * tick fires immediately.
     */
    private void updateAddOrSubtract(final int viewId) {
        if (System.currentTimeMillis() - TreadmillValue.wifi_set_speed_time > 2000) {
            setPo = Integer.parseInt(mController.getDataBean().currentPo);
            setSpeed = (int) (Float.parseFloat(mController.getDataBean().currentSpeed) * 10);
        }

        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = viewId;
                // The step is posted to handler, so it runs on the handler's thread rather than on
                // the executor thread.
                handler.sendMessage(msg);
            }
        }, 0, 150, TimeUnit.MILLISECONDS);
    }

    /**
     * The final targets are sent to the treadmill once, on release, rather than on each tick.
     */
    private void stopAddOrSubtract() {

        mIsButtonDown = false;
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        mController.setData(setSpeed, setPo);

    }

    /**
     * Shows the new target and records it as the value the device must report before live readings
     * return. Speed is rounded to one decimal, so 65 gives 6.5, which can then equal the parsed
     * device value.
     */
    private void reSpeed() {

        if (mControllerType == FreeRunActivity.ControllerType.SPEED) {
            changeSpeed = new BigDecimal(setSpeed * 0.1).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            mControllerParamTv.setText(DoubleFormatTools.format1points(setSpeed * 0.1));
        } else {
            changeSlope = setPo;
            mControllerParamTv.setText(setPo + "");
        }
    }

    /**
     * 停止
     * @param progressbar
     * @param progress
     * @param fromUser
     */
    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        if (progress == 100) {
            if (!YJUtils.isNetWorkAvailable(mContext)) {
                ToastUtils.showShort(R.string.video_play_network_not_available_sport);

                mController.stop();
                mController.stopLoadData();
                endShouHuan(this);
                curBcPos = 0;
                finish();
                return;
            }

            upSportData();

            if (mController.getDataBean().currentTime < 60) {
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mController.stopLoadData();
                        mController.stop();
                        endShouHuan(FreeCPRunActivity.this);
                        curBcPos = 0;
                        finish();
                    }
                });
            } else {
                // Only the QK connection stops data loading here; the controller is stopped for
                // both types.
                if (mConnectType == CONNECT_TYPE_QK) {
                    mController.stopLoadData();
                }
                mController.stop();
                endShouHuan(this);
                curBcPos = 0;
                reUpSportData();
            }
        }
    }

    /**
     * Ordinary stops mark the record as 1.
     */
    private AddSportDataBean upSportData() {
        return upSportData(1);
    }

    /**
     * Snapshots the totals, the comma sample strings and the heart-band counters into a new bean
     * and a one-item list, kept in fields for reUpSportData and retries. The sport type is 1 and
     * the equipment is 2. sport_mode is 1 for free, 5 for target with the goal fields, and 4 for
     * plan with add_time. Times are Unix seconds, so a run whose countdown never finished has
     * start time 0.
     */
    private AddSportDataBean upSportData(int isHaveDone) {
        this.isHaveDone = isHaveDone;
        list = new ArrayList<>();
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(1);
        bean.setEquip_id(2);

        bean.setTotal_kilometer(mController.getDataBean().currentKm);// 总里程(公里)
        bean.setTotal_time(mController.getDataBean().currentTime);// 总时间(秒)
        bean.setTotal_kcal(mController.getDataBean().currentCal);// 总热量(大卡)
        bean.setTotal_step(Integer.parseInt(mController.getDataBean().currentNum));// 总步数
        bean.setSpace_data(spacedatas.toString());// 配速
        bean.setSpeed_data(speeddatas.toString());// 速度
        bean.setStride_data(jfdatas.toString());//步幅
        bean.setRate_stride_data(pldatas.toString());// 频率
        bean.setDistance_data(distanceDatas.toString());// 距离


        bean.setAnaerobic_time(anaerobic_time);
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);

        bean.setSport_start_time((int)(sportStartTime / 1000));
        bean.setSport_end_time((int)(System.currentTimeMillis() / 1000));
        bean.setSport_mode(1);

        Logger.d(bean.toString());

        if (mType == TYPE_TARGET) { // 目标
            bean.setSport_mode(5);
            bean.setGoal_type(goaltype);
            bean.setGoal(goal);
        } else if (mType == TYPE_PLAN) { // 计划
            bean.setSport_mode(4);

            bean.setAdd_time((int)(System.currentTimeMillis() / 1000));
        }
        list.add(bean);
        return bean;

    }

    /**
     * Plan runs upload through addSportPlanData with the plan id, date, isHaveDone and the
     * one-item list; every other mode sends the single bean. upSportData must have run first, or
     * bean is still null.
     */
    private void reUpSportData() {
        if (mType == TYPE_FREE) {
            presenter.addSportData(bean);
        } else if (mType == TYPE_TARGET) {
            presenter.addSportData(bean);
        }
        else if (mType == TYPE_PLAN)
        {
            presenter.addSportPlanData(SPUtils.getUserId(this),trainInfoBean.getPlan_id(),trainInfoBean.getDate(),isHaveDone,1,list);
        }
        else
        {
            presenter.addSportData(bean);
        }

    }

    /**
     * Back is swallowed on key down, so leaving the run needs one of the in-screen stop paths.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stops the repeater, marks the controller as not running and stops it and its loading, then
     * unregisters from EventBus and releases the lap view, the voice engine and the music player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        if (mController != null) {
            mController.setRuning(false);
            mController.stop();
            mController.stopLoadData();
            curBcPos = 0;
        }
        EventBus.getDefault().unregister(this);
        if (mRunProgressView != null) {
            mRunProgressView.release();
        }
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();
        try {
            MusicPlayerService.releaseMedia(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private String getTitleStr() {
        if (mType == TYPE_FREE) {
            return getString(R.string.free_ride);
        } else if (mType == TYPE_TARGET) {
            return getString(R.string.goal_ride);
        } else {
            return getString(R.string.course_ride);
        }
    }

    /**
     * Sets IS_YIJIAN, which makes isShowHuaWei fail unless IS_HUAWEI is also set. showFree,
     * showFree1 and showFree2 take the same parameter types, so the boolean's meaning depends on
     * which name is called.
     */
    public static void showFree2(Context context, String deviceMac ,int connectType,boolean isYijian) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(IS_YIJIAN,isYijian);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    /**
     * Unset flags take initData's defaults: canStop true, the others false.
     */
    public static void showFree(Context context, String deviceMac ,int connectType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    /**
     * Same as showTarget with the IS_YIJIAN flag; the target bean is required, because
     * initTargetProgress reads it.
     */
    public static void showTarget2(Context context, String deviceMac, RunHomeTargetEvent targetEvent, int connectType, boolean isYijian) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, targetEvent);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(IS_YIJIAN,isYijian);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    public static void showTarget(Context context, String deviceMac, RunHomeTargetEvent targetEvent, int connectType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, targetEvent);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    /**
     * The voice bean extra is set only when the plan carries one; without it mPlanSportVoiceBean
     * is null and no plan prompt plays.
     */
    public static void showPlan(Context context, String devacieMac, UserPlanBean.TrainInfoBean trainInfoBean, int connectType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, devacieMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        if( trainInfoBean != null && trainInfoBean.getVoiceBean() != null) {
            bundle.putSerializable(EXTRA_PLAN_VOICE_BEAN, trainInfoBean.getVoiceBean());
        }
        bundle.putInt(EXTRA_TYPE, TYPE_PLAN);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    /**
     * Sets IS_HUAWEI, which lets device readings from shouHuanHelp set isShouHuan without the
     * other checks.
     */
    public static void showFree1(Context context, String deviceMac ,int connectType,boolean isHuaWei) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(IS_HUAWEI,isHuaWei);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }
    /**
     * Sets CAN_STOP; with false, ending the run leaves shouHuanHelp running.
     */
    public static void showFree(Context context, String deviceMac ,int connectType,boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(CAN_STOP,canStop);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    public static void showTarget(Context context, String deviceMac, RunHomeTargetEvent targetEvent, int connectType, boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, targetEvent);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(CAN_STOP,canStop);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    public static void showTarget1(Context context, String deviceMac, RunHomeTargetEvent targetEvent, int connectType,boolean isHuaWei) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, targetEvent);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        bundle.putBoolean(IS_HUAWEI,isHuaWei);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }


    /**
     * Plan launcher that also sets CAN_STOP; the voice bean rule is the same as in the other
     * showPlan.
     */
    public static void showPlan(Context context, String devacieMac, UserPlanBean.TrainInfoBean trainInfoBean, int connectType,boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, devacieMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putBoolean(CAN_STOP, canStop);
        if( trainInfoBean != null && trainInfoBean.getVoiceBean() != null) {
            bundle.putSerializable(EXTRA_PLAN_VOICE_BEAN, trainInfoBean.getVoiceBean());
        }
        bundle.putInt(EXTRA_TYPE, TYPE_PLAN);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYEP, connectType);
        ActivityUtils.launchActivity(context, FreeCPRunActivity.class, bundle);
    }

    /**
     * Created only by shouhuan() when HuaWeiUtil.isHuaWei() holds and isAppExist finds the checked
     * package; otherwise it stays null and every start and end call skips it.
     */
    private ShouHuanHelp shouHuanHelp;
    /**
     * Last hr_info from onGetXinLvChange, used by the heart readout and the band counting; it is
     * reset to 0 on failures once isShouHuan is set.
     */
    private int hr_info = 0;
    /**
     * Set by onGetXinLvSuccess or onGetXinLvChange while isShowHuaWei() holds, and never cleared
     * in this class.
     */
    private boolean isShouHuan = false;
    /**
     * When false, endShouHuan leaves shouHuanHelp running after the run ends.
     */
    boolean canStop = true;
    private boolean isYiJian = false;

    private void initShouHuan(){
        shouhuan();
    }

    private void startShouHuan(Context context){
        if(shouHuanHelp != null){
            shouHuanHelp.start(context);
        }
    }

    private void endShouHuan(Context context){
        if (canStop) {
            if (shouHuanHelp != null) {
                shouHuanHelp.end(context);
            }
        }
    }


    /**
     * Starts shouHuanHelp on success unless readings have already set isShouHuan.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan){
            startShouHuan(this);
        }
    }

    @Override
    public void onFailure() {
        if (isShouHuan){
            hr_info = 0 ;
        }

    }

    @Override
    public void onGetXinLvSuccess() {
        if (isShowHuaWei()){
            isShouHuan = true;
        }
    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan){
            hr_info = 0;
        }
    }

    /**
     * Reads hr_info from the report; the other keys are only logged. A missing key throws
     * JSONException before hr_info is set, and hr_info then falls back to 0.
     */
    @Override
    public void onGetXinLvChange(JSONObject report) {
        try {
            Log.i(TAG, "hri_info : " + report.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + report.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : " + report.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : " + report.getLong("time_info"));
            hr_info = report.getInt("hr_info");
            if (isShowHuaWei()){
                isShouHuan = true;
            }

        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * signIn is called right after construction.
     */
    void shouhuan(){
        if(HuaWeiUtil.isHuaWei()){
            if(HuaWeiUtil.isAppExist(this, "com.huawei.health")){
                shouHuanHelp = new ShouHuanHelp(this,this,this);
                shouHuanHelp.signIn();
            }
        }
    }

    /**
     * Decides whether readings from shouHuanHelp may set isShouHuan: always with the IS_HUAWEI
     * flag, otherwise not for IS_YIJIAN runs, and otherwise only when
     * BraceletSPUtils.getBlueState() is false.
     */
    private boolean isShowHuaWei(){
        if (isHuaWei){
            return true;
        }else {
            if (isYiJian){
                return false;
            }else {
                return !BraceletSPUtils.getBlueState();
            }
        }
    }
}
