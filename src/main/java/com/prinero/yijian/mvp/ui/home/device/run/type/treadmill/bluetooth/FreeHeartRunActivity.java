package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.github.siyamed.shapeimageview.path.parser.IoUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.constants.Keys;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.PlanSportVoiceBean;
import com.prinero.yijian.bean.event.SpeedPoNotifyEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddScoreDataBean;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.controller.device.treadmill.ble.BleRunControllerImpl;
import com.prinero.yijian.controller.device.treadmill.ble.IBleRunController;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BAISportSchemeHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSDKHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.mvp.ui.music.dialog.MusicDialogs;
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
import com.prinero.yijian.view.SlideLockView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RunningContract.View for the presenter's countdown and upload callbacks, click and
 * touch listeners for the buttons, the ring listener for the long-press stop, and the two
 * wristband listener interfaces for sign-in and heart-rate results.
 */
public class FreeHeartRunActivity extends BaseActivityCustomToolBar<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View
        , View.OnClickListener
        , View.OnTouchListener
        , CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {
    private static final String TAG = "FreeHeartRunActivity";
    /**
     * Intent extra keys: the static show* methods write them and initData reads each one once,
     * falling back to 0, false, 20 minutes and age 25 when an extra is absent.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_DEVICE_MAC = "extra_device_mac";
    private static final String EXTRA_TARGET_BEAN = "extra_target_bean";
    private static final String EXTRA_PLAN_BEAN = "extra_plan_bean";
    private static final String EXTRA_PLAN_VOICE_BEAN = "extra_plan_voice_bean";
    private static final String EXTRA_HEART_DRIVE_RUN_ID = "extra_heart_drive_run_id";
    private static final String EXTRA_HEART_DRIVE_RUN_TIME_VALUE = "extra_heart_drive_run_time_value";
    private static final String EXTRA_HEART_DRIVE_RUN_AGE = "extra_heart_drive_run_age";
    private static final String EXTRA_HEART_DRIVE_RUN_AGE_ISMALE = "extra_heart_drive_run_ismale";
    private static final String IS_HUAWEI = "is_huawei";
    private static final String IS_YIJIAN = "is_yijian";
    private static final String EXTRA_HEART_DRIVE_RUN_AIBEAN = "extra_heart_drive_run_aibean";
    /**
     * Values of EXTRA_TYPE kept in mType. refreshWithType acts only on TYPE_TARGET and
     * TYPE_HEART_RATE, upSportData maps target, plan and heart-rate to sport_mode 5, 4 and 6 (1
     * otherwise), and reUpSportData sends any other value through the free-run route.
     */
    private static final int TYPE_FREE = 0;
    private static final int TYPE_TARGET = 1;
    private static final int TYPE_PLAN = 2;
    private static final int TYPE_HEART_RATE = 3;
    /**
     * Choice lists for the four stat slots, one per slot. initListData fills the first and
     * deep-copies it into the other three so each slot keeps its own checked flag; if the copy
     * throws, the other three stay as these empty lists.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private List<RunDialogItemBean> dialogItemBeanList2 = new ArrayList<>();
    private List<RunDialogItemBean> dialogItemBeanList3 = new ArrayList<>();
    private List<RunDialogItemBean> dialogItemBeanList4 = new ArrayList<>();

    private int currentClickedSkipTime; //当前快速到下一个阶段跳转点时的时间
    /**
     * Phase index moved by the skip button, clamped to the last entry of tvPhases; initData
     * highlights it once, so phase 0 shows at start.
     */
    private int curPhasePos;

    /**
     * Sample strings: refreshData appends one comma-terminated value to each every 10 run seconds
     * and upSportData copies them into the bean unchanged, e.g. speeds 7.5 then 8.0 give
     * "7.5,8.0,".
     */
    private StringBuffer heartrateDatas;
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private StringBuilder distanceDatas = new StringBuilder();
    /**
     * Zone counters: refreshData adds 1 to at most one of them per call according to the heart
     * rate, and upSportData sends them as anaerobic, power, heart-lung, fat-burn and warm-up
     * times.
     */
    private int anaerobic_time = 0;
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;
    /**
     * Read from EXTRA_HEART_DRIVE_RUN_ID, 0 when absent, and sent as the id of every uploaded bean
     * and score record.
     */
    private int hRunId; //心率请求返回的id
    /**
     * Wall-clock milliseconds taken when the countdown ends and the controller starts; upSportData
     * sends it in seconds as the start time.
     */
    private long sportStartTime;
    /**
     * Bean and one-element list rebuilt by every upSportData call; reUpSportData and the retry
     * button in addSportDataFailed send these same objects, so a retry resends the figures from
     * the last build, not current ones.
     */
    private AddSportDataBean bean;
    private List<AddSportDataBean> list;
    /**
     * Connected BLE device whose MAC equals the launch MAC, looked up in initData; stays null when
     * no connected device matches.
     */
    private BleDevice connectbleDevice;
    /**
     * Launch targets: targetEvent for target runs, trainInfoBean for plan and heart-rate runs;
     * trainSettingBeanList is the plan's train settings, or an empty list when no plan was passed.
     */
    private RunHomeTargetEvent targetEvent = null;
    private UserPlanBean.TrainInfoBean trainInfoBean = null;
    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList = null;
    private VoiceSettingBean voiceSettingBean;
    private String deviceMac;
    /**
     * Goal sent with target-run uploads, set in initTargetProgress: goaltype 1 is distance, 2 is
     * time with goal in whole minutes, 3 is calories.
     */
    private int goaltype;
    private String goal;
    private int tempTime = 0;
    /**
     * Run type from EXTRA_TYPE, one of the TYPE_ constants; 0 (free) when the extra is missing.
     */
    private int mType = 0;
    /**
     * Receives the start, pause, resume and stop calls made by this screen and reports back
     * through the listener set in initData.
     */
    private IBleRunController mController = new BleRunControllerImpl();
    /**
     * Reference to the activity for use inside anonymous listeners, where this would mean the
     * listener object.
     */
    private FreeHeartRunActivity self = this;
    @BindView(R.id.ll_soon_start)
    LinearLayout ll_soon_start;
    @BindView(R.id.center_x_iv)
    ImageView mCenterXIv;
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;
    @BindView(R.id.timer_num)
    TextView mTimerNum;
    @BindView(R.id.speed_controller_line_iv)
    ImageView mSpeedControllerLineIv;
    @BindView(R.id.speed_controller_ll)
    LinearLayout mSpeedControllerLl;
    @BindView(R.id.slope_controller_line_iv)
    ImageView mSlopeControllerLineIv;
    @BindView(R.id.slope_controller_ll)
    LinearLayout mSlopeControllerLl;
    @BindView(R.id.controller_subtract_btn)
    ImageButton mControllerSubtractBtn;
    @BindView(R.id.controller_param_tv)
    TextView mControllerParamTv;
    @BindView(R.id.controller_unit_tv)
    TextView mControllerUnitTv;
    @BindView(R.id.controller_add_btn)
    ImageButton mControllerAddBtn;
    @BindView(R.id.lock_btn)
    ImageButton mLockBtn;
    @BindView(R.id.target_ll)
    LinearLayout mTargetLl;
    @BindView(R.id.running_ll)
    LinearLayout mRunningLl;
    @BindView(R.id.params1_tv)
    TextView mParams1Tv;
    @BindView(R.id.params2_tv)
    TextView mParams2Tv;
    @BindView(R.id.params3_tv)
    TextView mParams3Tv;
    @BindView(R.id.params4_tv)
    TextView mParams4Tv;
    @BindView(R.id.params1_unit_tv)
    TextView mParams1UnitTv;
    @BindView(R.id.params2_unit_tv)
    TextView mParams2UnitTv;
    @BindView(R.id.params3_unit_tv)
    TextView mParams3UnitTv;
    @BindView(R.id.params4_unit_tv)
    TextView mParams4UnitTv;
    @BindView(R.id.run_goal)
    TextView mRunGoal;
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;
    @BindView(R.id.params1_ll)
    LinearLayout mParams1Ll;
    @BindView(R.id.params2_ll)
    LinearLayout mParams2Ll;
    @BindView(R.id.params3_ll)
    LinearLayout mParams3Ll;
    @BindView(R.id.params4_ll)
    LinearLayout mParams4Ll;
    @BindView(R.id.data_ll)
    RelativeLayout mDataLl;
    @BindView(R.id.run_goal_iv)
    ImageView mRunGoalIv;
    @BindView(R.id.run_pb)
    ProgressBar mRunPb;
    @BindView(R.id.run_resume)
    RelativeLayout mRunResume;
    @BindView(R.id.run_pause)
    RelativeLayout mRunPause;
    @BindView(R.id.run_stop)
    RelativeLayout mRunStop;
    @BindView(R.id.run_pause_rl)
    LinearLayout mRunPauseRl;
    @BindView(R.id.navigation_ll)
    RelativeLayout mNavigationLl;
    @BindView(R.id.setting_btn)
    ImageButton mSettingBtn;
    @BindView(R.id.iv_item_heart)
    ImageView iv_item_heart;
    @BindView(R.id.iv_sel_heart_drive)
    ImageView ivSelHeartDrive;
    @BindView(R.id.tv_sel_heart_drive)
    TextView tv_sel_heart_drive;
    @BindView(R.id.tv_recovery_hr)
    TextView tv_recovery_hr;
    @BindViews({R.id.tv_number1, R.id.tv_number2, R.id.tv_number3})
    List<TextView> tvPhases;
    @BindView(R.id.tv_ai_percent)
    TextView tv_ai_percent;
    @BindView(R.id.pb_bar)
    ProgressBar pb_bar;
    @BindView(R.id.ll_ai_person)
    LinearLayout ll_ai_person;
    /**
     * Plan voice data from EXTRA_PLAN_VOICE_BEAN: per-segment lengths in minutes and the text for
     * each boundary; null when the extra is absent.
     */
    private PlanSportVoiceBean mPlanSportVoiceBean;
    /**
     * Index of the next plan voice segment; the broadcast methods advance it after speaking and
     * every stop path sets it back to 0.
     */
    private int curBcPos;
    /**
     * Last distance announced by the per-distance voice, so the same shown distance is not
     * announced twice.
     */
    private double temptKm;
    /**
     * GIF from the last heart-icon load, kept so onDestroy can stop it.
     */
    private GifDrawable gifDrawable;
    ScheduledExecutorService scheduledExecutor1;
    /**
     * AI schedule for heart-rate runs. initData replaces this initial object with the
     * EXTRA_HEART_DRIVE_RUN_AIBEAN extra, which may be null, in which case refreshDataWithHeart
     * does nothing; during the run refreshDataWithHeart rewrites phase2TargetSpeed and
     * phase3TargetSpeed on it.
     */
    private HeartDriveAIRunTypeResp aiRunTypeResp = new HeartDriveAIRunTypeResp();
    private long mPreRunCircleTime = 0;
    private long mPreRunCircleEndTime = 0;
    private long mPreRunCircleDistance = 0;
    private int mMaxCircleDistance = 400;
    /**
     * Flags set by the skip-phase button and the +/- buttons; isAIChangeSpeed, once true, makes
     * refreshDataWithHeart only watch for the end time.
     */
    private boolean isClickedSkipPhase;
    private boolean isChangeSpeedInCurPhase;
    private boolean isAIChangeSpeed;


    /**
     * Seconds since the epoch of the last phase-2 heart-rate evaluation; a new evaluation happens
     * once more than 60 seconds have passed.
     */
    private long curPhase2LastTime;
    /**
     * Heart-drive toggle shown by ivSelHeartDrive; it starts false and initView toggles it once,
     * so the screen opens selected, and any +/- press turns it off.
     */
    private boolean isCheckedHeartDrive;
    /**
     * Completion flag from the last upSportData call: 1 from the plain overload, 2 when the
     * schedule ends or the long press finishes the run; passed on in the plan upload.
     */
    private int isHaveDone;

    /**
     * Guards the end-of-schedule upload so it is sent once while refreshes past the end time keep
     * arriving; the long-press stop sets it too.
     */
    private boolean isInvokeFinishAPI;
    /**
     * Phase-2 length in minutes (default 20); multiplied by 60 wherever it is compared with run
     * seconds.
     */
    private int runTimeValue;
    private boolean isMale;
    private int age;
    private int hRunHeartSpeed;
    private long hRunHeartTime;
    /**
     * Whole program length in minutes for the welcome line: phase-1 and phase-3 seconds divided by
     * 60 plus runTimeValue.
     */
    private int hRunTotalTime;
    /**
     * Set only when the schedule reaches its end without a manual override; upSportData then
     * attaches the program id.
     */
    private boolean isCompleteAIRun;

    /**
     * 手动调速后停止AI自动调速
     */
    private void isAIManulChangeSpeed() {
        // Runs after each manual speed step. A step within 1 s of the schedule's last setSpeed
        // record is ignored; after that, a speed different from changeSpeed, the last scheduled
        // speed, sets isAIChangeSpeed, which nothing here resets. Before the schedule sets any
        // speed changeSpeed is 0 and nothing happens.
        if ((System.currentTimeMillis() - setSpeedLastTime) > 1000) {
            if (changeSpeed > 0 && changeSpeed != TreadmillValue.currentSpeed) {
                isAIChangeSpeed = true;
            }
        }
    }

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    /**
     * Starts the preparation stage: the slide animation plus a Timer that runs every 100 ms after
     * a 200 ms delay, advancing timeCount and the bar until timeCount × 100 reaches time in
     * milliseconds. initData passes 20500, so the bar completes on the tick at timeCount 205,
     * about 20.7 s after the start, and the countdown begins.
     */
    private void startTimer(int time) {
        //准备阶段的进度动画
        translate(time);
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The exit test comes before the step, so the last run cancels the timer and
                    // reports 100 instead of a computed value; with time 20500 this happens when
                    // timeCount reaches 205.
                    if (timeCount * 100 >= time) {
                        timer.cancel();

                        startSprotVoice(true, 100);
                        return;
                    }
                    // Percent done: timeCount × 100 ms over time kept to two decimals, times 100;
                    // with timeCount 41 and time 20500 that is 4100 / 20500 = 0.20, so 20.
                    int progress = (int) ArithUtil.mul(ArithUtil.div(timeCount * 100, time, 2), 100, 0);

                    pb_bar.setProgress(progress);
                    startSprotVoice(false, progress);
                    timeCount++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200, 100);
    }

    /**
     * Tick count of the preparation timer, each tick standing for 100 ms; it is not reset here, so
     * a second startTimer call would continue from the old count.
     */
    private int timeCount = 0;
    private Timer timer;

    /**
     * 更新准备进度，满了之后开始倒计时
     *
     * @param isBroadcast
     * @param prograss
     */
    private void startSprotVoice(boolean isBroadcast, int prograss) {
        // Called from the Timer's background thread, so the bar, the percent label and the switch
        // to the countdown are posted to the UI thread; with isBroadcast true it hides the
        // preparation views, shows the countdown layer and starts the presenter's countdown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pb_bar.setProgress(prograss);
                tv_ai_percent.setText(prograss + "%");
                if (isBroadcast) {
                    ll_soon_start.setVisibility(View.GONE);
                    ll_ai_person.setVisibility(View.GONE);
                    mDownTimerAnim.setVisibility(View.VISIBLE);
                    presenter.startTimer();
                }
            }
        });

    }

    public void translate(int time) {
        // Slides ll_ai_person from its place to 92% of its own width to the right over time + 500
        // ms, 21 s for the 20500 passed in, running once without repeat.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.92f,
                Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f);
        translate.setDuration(time + 500);//动画运行时间
        translate.setRepeatCount(0);//设置重复次数
        translate.setRepeatMode(Animation.RESTART);//重复模式
        ll_ai_person.startAnimation(translate);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Empties the 8 km/h heart-rate samples so the average uploaded later covers only this
        // run.
        km8HeartRates.clear();
        // When a bracelet address is saved, asks the bracelet SDK to start measuring now;
        // refreshData repeats the request every 30 seconds.
        if (!TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
            BraceletSDKHelper.getInstance().measuringHeartRate();//手环快启动
        }
        // setRuning(true) here and setRuning(false) in onDestroy bracket the screen's lifetime for
        // the controller.
        mController.setRuning(true);
        targetEvent = getIntent().getParcelableExtra(EXTRA_TARGET_BEAN);
        deviceMac = getIntent().getStringExtra(EXTRA_DEVICE_MAC);
        trainInfoBean = getIntent().getParcelableExtra(EXTRA_PLAN_BEAN);
        hRunId = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_ID, 0);
        mPlanSportVoiceBean = (PlanSportVoiceBean) getIntent().getSerializableExtra(EXTRA_PLAN_VOICE_BEAN);
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        isHuaWei = getIntent().getBooleanExtra(IS_HUAWEI, false);
        isYiJian = getIntent().getBooleanExtra(IS_YIJIAN, false);
        // Heart-rate run parameters: runTimeValue is the phase-2 length in minutes, while age and
        // isMale feed getAIMaxHR and the gender-specific speeds of the schedule.
        runTimeValue = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, 20);
        age = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_AGE, 25);
        isMale = getIntent().getBooleanExtra(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, false);
        aiRunTypeResp = getIntent().getParcelableExtra(EXTRA_HEART_DRIVE_RUN_AIBEAN);
        if (aiRunTypeResp != null && !TextUtils.isEmpty(aiRunTypeResp.getId())) {
            // Whole minutes of the program, e.g. phase 1 of 600 s, runTimeValue 20 and phase 3 of
            // 300 s give 10 + 20 + 5 = 35; integer division drops leftover seconds, so 630 s
            // counts as 10.
            hRunTotalTime = aiRunTypeResp.getPhase1TotalTime() / 60 + runTimeValue + aiRunTypeResp.phase3TotalTime / 60;
            BAISportSchemeHelper.updateAIScheme(aiRunTypeResp.getId());
            // Stored 8 km/h heart rate from the program, passed to the detail screen next to the
            // value measured in this run.
            last8kmHRValue = aiRunTypeResp.eight_hour_heart_rate;
        }
        // Picks the connected BLE device with the launch MAC; with several matches the last one
        // wins, with none the field stays null.
        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        // initValues reads mType and the plan extras, so it has to follow the reads above;
        // initShouHuan may create the wristband helper, and while it is null startShouHuan and
        // endShouHuan do nothing.
        initValues();
        initShouHuan(); //手环初始化
        // Forgets the AI lines spoken before, so each key line can be spoken once in this run.
        aiTexts.clear();
        try {
            // The voice engine receives the activity handler; handleMessage reacts only to the +/-
            // button ids, so any message with another what value is ignored. The welcome line with
            // hRunTotalTime minutes follows 500 ms later.
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), handler);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_welcome, hRunTotalTime + ""));
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置准备的加载时间
        startTimer(20500);
        // Voice settings from preferences, or a new VoiceSettingBean when none are saved;
        // refreshVoiceSetting replaces them when a VoiceSettingBean event arrives.
        String voiceSetting = SPUtils.getVoiceSetting(this);
        voiceSettingBean = TextUtils.isEmpty(voiceSetting) ? new VoiceSettingBean() : GsonJsonTools.json2Obj(voiceSetting, VoiceSettingBean.class);
        EventBus.getDefault().register(this);
        // Saved choice for each stat slot: an index into the nine-item lists, matching the
        // DISPLAY_PARAMS_TYPE_ constants.
        mDisplayParamsType1 = SPUtils.getRunParams1Type(mContext);
        mDisplayParamsType2 = SPUtils.getRunParams2Type(mContext);
        mDisplayParamsType3 = SPUtils.getRunParams3Type(mContext);
        mDisplayParamsType4 = SPUtils.getRunParams4Type(mContext);
        // Controller callbacks: onStop packs the current data as unfinished and uploads it,
        // refreshData drives every screen update and schedule step, and onFinish closes the
        // screen.
        mController.setOnControllerListener(new IBleRunController.OnBaseControllerListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                upSportData();
                reUpSportData();

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void refreshData() {
                self.refreshData();
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
        setCurrentPhase(curPhasePos); //先把第一个阶段的红色背景切出来
    }


    /**
     * 高亮当前阶段 0速度提升阶段 1速度保持阶段 2速度下降阶段
     *
     * @param position
     */
    private void setCurrentPhase(int position) {
        // Only the phase view at position is enabled, which marks it as current; a position
        // outside 0 to 2 leaves all three disabled.
        for (int i = 0; i < tvPhases.size(); i++) {
            tvPhases.get(i).setEnabled(i == position);
        }
    }

    private void initValues() {
        // Prepares state by run type: target runs show the goal bar, plan and heart-rate runs take
        // the plan's train settings or an empty list, and free runs need nothing here.
        if (mType == TYPE_TARGET) { //跑步 目标跑
            mTargetLl.setVisibility(View.VISIBLE);
            initTargetProgress();  //设置目标跑的文字和总时长


        } else if (mType == TYPE_PLAN) { //课程跑
            if (trainInfoBean != null) {
                trainSettingBeanList = trainInfoBean.getTrain_setting();
            } else {
                trainSettingBeanList = new ArrayList<>();
            }
        } else if (mType == TYPE_HEART_RATE) { //心率驱动
            if (trainInfoBean != null) {
                trainSettingBeanList = trainInfoBean.getTrain_setting();
            } else {
                trainSettingBeanList = new ArrayList<>();
            }

        }
    }

    private void initTargetProgress() {
        // Maps the target type to bar maximum and upload goal. Type 0 is distance: the bar counts
        // percent with max 100 and goal stays the km text. Type 1 is time: max is the target in
        // seconds and goal whole minutes, e.g. 1800 s gives "30". Any other type is calories,
        // where max and goal are the kcal text, which must parse as an integer or parseInt throws.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean) {
        // Replaces the voice settings read by the next refreshData; delivered on the main thread.
        this.voiceSettingBean = voiceSettingBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen lit for the whole run.
        AppUtil.keepScreenLongLight(this);
        ll_soon_start.setOnClickListener(this);
        // The stop button is driven by touch: holding it fills mRunCirpb and a full ring ends the
        // run in onProgressChanged.
        mRunStop.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);
        mParams1Ll.setOnClickListener(this);
        mParams2Ll.setOnClickListener(this);
        mParams3Ll.setOnClickListener(this);
        mParams4Ll.setOnClickListener(this);

        mSpeedControllerLl.setOnClickListener(this);
        mSlopeControllerLl.setOnClickListener(this);
        // The +/- buttons use touch listeners so that holding one repeats the step through
        // updateAddOrSubtract.
        mControllerSubtractBtn.setOnTouchListener(this);
        mControllerAddBtn.setOnTouchListener(this);
        // Data loading starts at screen creation, before the countdown; mController.start()
        // follows only in onDownTimeFinishDone.
        mController.startLoadData();

        startShouHuan(this);
        // isCheckedHeartDrive starts false, so this first toggle shows heart drive as selected.
        changeSelStatus();
        // Has to run before any slot dialog or setDisplayParamsContent, which index
        // dialogItemBeanList, and before refreshData appends to the sample builders.
        initListData();
    }

    /**
     * 初始化保存数据的stringbuilder
     */
    private void initListData() {
        // Nine choices in the order of the DISPLAY_PARAMS_TYPE_ constants, km at 0 through slope
        // at 8; setDisplayParamsContent reads the unit by the same index.
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_bp, R.string.step_frequency, R.string.step_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_bs, R.string.step_number, R.string.step_number_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart, R.string.heart_rate, R.string.heart_rate_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_po, R.string.slope, R.string.slope_unit, false));
        try {
            // Deep copies give the four slots separate item objects; one shared list would make a
            // pick in one slot move the check mark in all four.
            dialogItemBeanList2 = (List<RunDialogItemBean>) IoUtil.deepCopy(dialogItemBeanList);
            dialogItemBeanList3 = (List<RunDialogItemBean>) IoUtil.deepCopy(dialogItemBeanList);
            dialogItemBeanList4 = (List<RunDialogItemBean>) IoUtil.deepCopy(dialogItemBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks each slot's saved choice; a saved index of 9 or more marks nothing.
        if (dialogItemBeanList.size() > mDisplayParamsType1) {
            dialogItemBeanList.get(mDisplayParamsType1).setChecked(true);
        }
        if (dialogItemBeanList2.size() > mDisplayParamsType2) {
            dialogItemBeanList2.get(mDisplayParamsType2).setChecked(true);
        }
        if (dialogItemBeanList3.size() > mDisplayParamsType3) {
            dialogItemBeanList3.get(mDisplayParamsType3).setChecked(true);
        }
        if (dialogItemBeanList4.size() > mDisplayParamsType4) {
            dialogItemBeanList4.get(mDisplayParamsType4).setChecked(true);
        }
        // Sample builders start empty here; upSportData reads them, so they must exist before the
        // first upload.
        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
        heartrateDatas = new StringBuffer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses speech while the screen is hidden; onResume resumes it.
        BDVoiceHelper.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BDVoiceHelper.getInstance().resume();
    }

    /**
     * 倒计时数字的动画
     */
    @Override
    public void onDownTimeDone(int num) {
        // Countdown number effect: the number grows from half to 2.2 times its size with a bounce
        // while fading in over one second, and the voice reads the same text.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator obaniX = ObjectAnimator.ofFloat(mTimerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator obaniY = ObjectAnimator.ofFloat(mTimerNum, "scaleY", 0.5f, 2.2f);
        obaniX.setInterpolator(new BounceInterpolator());
        obaniY.setInterpolator(new BounceInterpolator());
        ObjectAnimator obaniAlpha = ObjectAnimator.ofFloat(mTimerNum, "alpha", 0.2f, 1f);
        animatorSet.playTogether(obaniX, obaniY, obaniAlpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Zero or less shows GO instead of a number.
        mTimerNum.setText(num < 1 ? "GO" : String.valueOf(num));

        PlayVoice.countDownTime(StringTools.getTextviewString(mTimerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // 倒计时结束之后恢复状态栏
        if (mDownTimerAnim != null) {
            // Once the countdown ends: restores the status bar, closes the countdown layer with a
            // reveal, starts the controller and records the start time used in the upload.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            inde(mDownTimerAnim);

            mController.start();
            sportStartTime = System.currentTimeMillis();
            // Shows the current speed or slope in the controller area before the first refresh.
            updateShowControllerParams();
        }
    }

    /**
     * 上传跑步数据结果
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo info) {
        // A null result is ignored and the screen stays open; otherwise two EventBus events are
        // posted, the detail screen opens with the saved record id and the stored and measured 8
        // km/h heart rates, and this screen finishes.
        if (info != null) {
            EventBus.getDefault().post(new EventBusUtils.Events<>(2113));
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent i = new Intent(this, SportDoneDetailActivity.class);
            i.putExtra("intent_ok", info.getId());
            i.putExtra("key_int", last8kmHRValue);
            i.putExtra("key_int1", curUp8kmHRValue);
            i.putExtra("key_boolean", true); //心率驱动
            startActivity(i);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int code, String msg) {
        LogUtils.d("----------------");
        // The server message is appended only when HostHelper reports debug. Retry resends the
        // bean built last; quit closes the screen without saving.
        CustomDialogTool.showDialog(this, getString(R.string.upfailed) + (HostHelper.getInstance().isDebug() ? msg : "")
                , getString(R.string.sure_re)
                , getString(R.string.quit)
                , new DialogInterface.OnClickListener() {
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
     * Target reached: packs the data as unfinished with upSportData(1), stops the controller, the
     * data load and the wristband, and sends the upload only when the dialog is confirmed.
     */
    private void showFinishDialog() {
        upSportData();
        mController.stop();
        mController.stopLoadData();

        endShouHuan(this);

        curBcPos = 0; //播报的位置清0
        CustomDialogTool.showDialog(self, null, getString(R.string.goal_finished_hint)
                , getString(R.string.sure)
                , null
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reUpSportData();
                    }
                }, null);
    }

    /**
     * 根据目标刷新数据
     */
    private void refreshDataWithTarget() {
        // Distance progress is a percent of the target: 1.5 of 3 km gives 50. Every branch shows
        // the finish dialog once its value reaches the bar max.
        if (targetEvent.getTargetType() == 0) {
            // 公里
            int progress = (int) (TreadmillValue.currentKmForShow * 100f / Double.parseDouble(targetEvent.getTargetNum()));
            mRunPb.setProgress(progress);
            if (progress >= mRunPb.getMax()) {
                showFinishDialog();
            }
        } else if (targetEvent.getTargetType() == 1) {
            // Time targets: the bar max is the target in seconds, so run seconds compare with it
            // directly.
            mRunPb.setProgress(TreadmillValue.currentTime);
            if (TreadmillValue.currentTime >= mRunPb.getMax()) {
                showFinishDialog();
            }
        } else {
            // 卡路里
            mRunPb.setProgress(TreadmillValue.currentCalForShow);
            // For calorie targets the bar max is the target kcal.
            if (TreadmillValue.currentCalForShow >= mRunPb.getMax()) {
                showFinishDialog();
            }
        }
    }

    // 后台返回的速度乘以10即为跑步机的速度值，例如 7.5 -> 75
    private int getAISetSpeed(double speed) {
        return (int) ArithUtil.mul(speed, 10);
    }

    /**
     * Turns treadmill tenths back into km/h, e.g. 75 gives 7.5; returns 0 if the division throws.
     */
    private double getDivSpeed(double speed) {
        try {
            return ArithUtil.div(speed, 10, 1);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    //根据公式 计算最大心率值
    private int getAIMaxHR() {
        // Offset is hrPercentage × age, truncated, and the result is maxHR minus it with a floor
        // of 100; e.g. maxHR 220, hrPercentage 1.0 and age 25 give 195, and any result of 100 or
        // less gives 100.
        int age_hrOffset = (int) ArithUtil.mul(aiRunTypeResp.hrPercentage, age);
        return aiRunTypeResp.maxHR - age_hrOffset > 100 ? (aiRunTypeResp.maxHR - age_hrOffset) : 100;
    }

    /**
     * 当前阶段第一个方案的跑步速度变化时间
     *
     * @return
     */
    private int getPhase11addSpeedTime1() {
        // Seconds between phase-1 low-lift steps: steps = ceil((target − start) / per-step) and
        // interval = floor(liftTime / steps); e.g. 6.0 to 8.0 km/h by 0.5 is 4 steps, so a 120 s
        // lift gives 30 s. Returns 3 if a division throws.
        try {
            double addSpeedTime1Temp = ArithUtil.div(aiRunTypeResp.phase11TargetSpeed - aiRunTypeResp.phase11StartSpeed, aiRunTypeResp.phase11LowLiftSpeedPer, 2);
            addSpeedTime1Temp = Math.ceil(addSpeedTime1Temp);
            addSpeedTime1Temp = Math.floor(ArithUtil.div(aiRunTypeResp.phase11LiftTime, addSpeedTime1Temp, 2));
            return (int) addSpeedTime1Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /***
     * 当前阶段第一个方案加速的次数
     * @return
     */
    private int getPhase11addSpeedTimes1() {
        // Number of low-lift steps, the same ceiling as above: a gap of 2.0 by 0.5 gives 4, a gap
        // of 2.2 gives 4.4 and so 5. refreshDataWithHeart stops its step counter at this value.
        try {
            double result = ArithUtil.div(aiRunTypeResp.phase11TargetSpeed - aiRunTypeResp.phase11StartSpeed, aiRunTypeResp.phase11LowLiftSpeedPer, 2);
            result = Math.ceil(result);
            return (int) result;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;

    }

    /**
     * 当前阶段第二个方案的跑步速度变化时间
     *
     * @return
     */
    private int getPhase11addSpeedTime2() {
        // Seconds between high-lift steps after the lift time: steps from the phase-1 target up to
        // the standard speed, spread over the rest of sub-phase 1. E.g. 8.0 to 10.0 by 0.5 is 4
        // steps, and phase11Time 240 minus liftTime 120 leaves 120 s, so 30 s.
        try {
            double addSpeedTime2Temp = ArithUtil.div(aiRunTypeResp.getfinalStandardSpeed(isMale) - aiRunTypeResp.phase11TargetSpeed, aiRunTypeResp.phase11HighLiftSpeedPer, 2);
            addSpeedTime2Temp = Math.ceil(addSpeedTime2Temp);
            addSpeedTime2Temp = Math.floor(ArithUtil.div(aiRunTypeResp.phase11Time - aiRunTypeResp.phase11LiftTime, addSpeedTime2Temp, 2));
            return (int) addSpeedTime2Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /***
     * 当前阶段第二个方案加速的次数
     * @return
     */
    private int getPhase11addSpeedTimes2() {
        // Number of high-lift steps, the ceiling of (standard − target) / high per-step.
        try {
            double result = ArithUtil.div(aiRunTypeResp.getfinalStandardSpeed(isMale) - aiRunTypeResp.phase11TargetSpeed, aiRunTypeResp.phase11HighLiftSpeedPer, 2);
            result = Math.ceil(result);
            return (int) result;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;
    }

    // 第二小阶段 每次采集心率的间隔时间
    private int getPhase12GatherRHPerTime() {
        // Seconds between sub-phase-2 heart-rate samples: ceil(phase12Time / phase12GatherTimes),
        // e.g. 120 / 4 gives 30 and 100 / 3 = 33.33 gives 34; returns 30 if the division throws.
        try {
            double result = ArithUtil.div(aiRunTypeResp.phase12Time, aiRunTypeResp.phase12GatherTimes, 2);
            result = Math.ceil(result);
            return (int) result;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 30;
    }

    /**
     * 对 心率合不合适进行判断
     *
     * @return
     */
    private boolean getPhase12RHIsWell() {
        // True when the mean of the sub-phase-2 samples is at most maxHR × phase12hrPercentage;
        // e.g. samples 140 and 150 average 145, and with max 195 and 0.8 the limit is 156, so
        // true. No samples or a zero sum give false, which selects the low target speed.
        int totalRHValue = 0;
        double pRHValue;
        try {
            if (hrPhase12ArrayList.size() <= 0) {
                return false;
            }
            for (int hrvalue : hrPhase12ArrayList) {
                totalRHValue = totalRHValue + hrvalue;
            }
            if (totalRHValue <= 0) {
                return false;
            }
            pRHValue = ArithUtil.div((int) totalRHValue, hrPhase12ArrayList.size(), 2);
            pRHValue = pRHValue - getAIMaxHR() * aiRunTypeResp.phase12hrPercentage;
            return !(pRHValue > 0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 第二阶段的目标速度
     *
     * @return
     */
    private double getPhase2TargetSpeed() {
        // High phase-2 target when the sub-phase-2 heart rate stayed within the limit, otherwise
        // the low one.
        return getPhase12RHIsWell() ? aiRunTypeResp.getfinalTargetSpeedHigh(isMale) : aiRunTypeResp.getfinalTargetSpeedLow(isMale);
    }

    /*
     * 阶段第三 要进行进阶还是基础；
     *  true 是进阶  就是 要加速
     *  false 是 基础的
     * */
    private boolean getPhase13PostitiveOrNegative() {
        // Chooses the phase-2 target the same way as getPhase2TargetSpeed, stores it in
        // phase2TargetSpeed and returns whether it is above the standard speed, which means
        // sub-phase 3 speeds up. It is called on every refresh in sub-phase 3 and for its
        // announcement, so the stored target is rewritten each time.
        double result;
        // 根据心率如果很好的话  就进行进阶处理  否则 就进行基础处理
        if (getPhase12RHIsWell()) {
            result = aiRunTypeResp.getfinalTargetSpeedHigh(isMale);
        } else {
            //如果不好 那就是 基础的要求 目标速度
            result = aiRunTypeResp.getfinalTargetSpeedLow(isMale);
        }
        //然后第二阶段 就直接变成 上面 求出来的 目标速度了。是为了对比 第三阶段的 目标速度
        aiRunTypeResp.phase2TargetSpeed = result;
        // 和标准速度进行 运算
        result = result - aiRunTypeResp.getfinalStandardSpeed(isMale);
        return (result > 0);
    }

    /**
     * 第三小阶段 每次调整速度时间
     *
     * @return
     */
    private int getPhase13addOrSubSpeedTime(double addSpeedPerTime) {
        // Seconds between sub-phase-3 steps: floor(phase13Time / (|phase-2 target − standard| /
        // step)); e.g. target 10.5, standard 10.0 and step 0.1 make 5 steps, so 60 s over 300 s.
        // Returns 3 if a division throws.
        double addTime1Temp = 0;
        try {
            addTime1Temp = ArithUtil.div(Math.abs(ArithUtil.sub(getPhase12RHIsWell() ? aiRunTypeResp.getfinalTargetSpeedHigh(isMale) : aiRunTypeResp.getfinalTargetSpeedLow(isMale), aiRunTypeResp.getfinalStandardSpeed(isMale))), addSpeedPerTime, 2);
            addTime1Temp = Math.floor(ArithUtil.div(aiRunTypeResp.phase13Time, addTime1Temp, 2));
            return (int) addTime1Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;
    }

    /**
     * Number of sub-phase-3 steps, the ceiling of the same gap over the step; 0.5 / 0.2 = 2.5
     * gives 3.
     */
    private int getPhase13addOrSubSpeedTimes(double addSpeedPerTime) {
        double addTime2Temp = 0;
        try {
            addTime2Temp = Math.abs(ArithUtil.sub(getPhase12RHIsWell() ? aiRunTypeResp.getfinalTargetSpeedHigh(isMale) : aiRunTypeResp.getfinalTargetSpeedLow(isMale), aiRunTypeResp.getfinalStandardSpeed(isMale)));
            addTime2Temp = Math.ceil(ArithUtil.div(addTime2Temp, addSpeedPerTime, 2));
            return (int) addTime2Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 3;
    }

    //计算 第二阶段  平均心率
    private int getPhase2AverageHRvalue(ArrayList<Integer> hrPhase2ArrayList) {
        // Mean of the phase-2 samples rounded up, e.g. 140 and 141 give 141; an empty list or zero
        // sum gives 0 and a throw gives 80.
        int RValue = 0;
        double value;
        try {
            if (hrPhase2ArrayList.size() <= 0) {
                return 0;
            }
            for (int hrvalue : hrPhase2ArrayList) {
                RValue = RValue + hrvalue;
            }
            if (RValue <= 0) {
                return 0;
            }
            value = ArithUtil.div(RValue, hrPhase2ArrayList.size(), 2);
            value = Math.ceil(value);
            return (int) value;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 80;
    }

    /**
     * Seconds between phase-3 high-lift drops: the gap from the phase-2 target down to the phase-3
     * target in steps of phase3HighLiftSpeedPer, spread over phase3FallTime. E.g. 9.0 to 7.0 by
     * 0.5 is 4 steps over 120 s, so 30 s; a phase-3 target at or above phase 2 gives 0.
     */
    private int getPhase3SubSpeedTime1() {
        try {
            if ((aiRunTypeResp.phase2TargetSpeed - aiRunTypeResp.phase3TargetSpeed) <= 0) {
                return 0;
            }
            double subTime1Temp = ArithUtil.div(aiRunTypeResp.phase2TargetSpeed - aiRunTypeResp.phase3TargetSpeed, aiRunTypeResp.phase3HighLiftSpeedPer, 2);
            subTime1Temp = Math.floor(ArithUtil.div(aiRunTypeResp.phase3FallTime, subTime1Temp, 2));
            return (int) subTime1Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Number of high-lift drops, the ceiling of the same gap over the step; 0 when phase 3 is not
     * below phase 2.
     */
    private int getPhase3SubSpeedTimes1() {
        try {
            if ((aiRunTypeResp.phase2TargetSpeed - aiRunTypeResp.phase3TargetSpeed) <= 0) {
                return 0;
            }
            double result = ArithUtil.div(aiRunTypeResp.phase2TargetSpeed - aiRunTypeResp.phase3TargetSpeed, aiRunTypeResp.phase3HighLiftSpeedPer, 2);
            result = Math.ceil(result);
            return (int) result;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Seconds between phase-3 low-lift drops from the phase-3 target to the minimum speed in km/h,
     * over the phase-3 time left after the fall. E.g. 7.0 to 6.0 by 0.5 is 2 steps over 300 − 120
     * = 180 s, so 90 s; equal speeds give 0.
     */
    private int getPhase3SubSpeedTime2() {
        try {
            if ((aiRunTypeResp.phase3TargetSpeed - getDivSpeed(treadMillionMinSpeed)) == 0) {
                return 0;
            }
            double subTime2Temp = ArithUtil.div(aiRunTypeResp.phase3TargetSpeed - getDivSpeed(treadMillionMinSpeed), aiRunTypeResp.phase3LowLiftSpeedPer, 2);
            subTime2Temp = Math.floor(ArithUtil.div(aiRunTypeResp.phase3TotalTime - aiRunTypeResp.phase3FallTime, subTime2Temp, 2));
            return (int) subTime2Temp;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Number of low-lift drops, the ceiling of that gap over the step; 0 when the two speeds are
     * equal.
     */
    private int getPhase3SubSpeedTimes2() {
        try {
            if ((aiRunTypeResp.phase3TargetSpeed - getDivSpeed(treadMillionMinSpeed)) == 0) {
                return 0;
            }
            double result = ArithUtil.div(aiRunTypeResp.phase3TargetSpeed - getDivSpeed(treadMillionMinSpeed), aiRunTypeResp.phase3LowLiftSpeedPer, 2);
            result = Math.ceil(result);
            return (int) result;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Schedule step counters, each starting at 1 so step n fires at start + n × interval;
     * refreshDataWithHeart advances each up to its step count and resets the phase-1 ones when
     * phase 1 ends.
     */
    private int curPhase11AddTimes1 = 1;
    private int curPhase11AddTimes2 = 1;
    private int curPhase12AddTimes = 1;
    /**
     * Heart rates sampled in sub-phase 2 and judged by getPhase12RHIsWell; cleared at run second
     * 1.
     */
    private ArrayList<Integer> hrPhase12ArrayList = new ArrayList<>();
    private int curPhase13AddOrSubTimes = 1;
    /**
     * Heart rates gathered on each phase-2 refresh, averaged and cleared at each evaluation.
     */
    private ArrayList<Integer> hrPhase2ArrayList = new ArrayList<>();
    /**
     * Lowest speed in tenths the schedule drops to; refreshDataWithHeart overwrites it on each
     * refresh with the phase-1 start speed, e.g. 6.0 km/h gives 60.
     */
    private int treadMillionMinSpeed = 10;
    private int curPhase3subTimes1 = 1;
    private int curPhase3subTimes2 = 1;
    //设置速度改变时的速度值
    private double changeSpeed;
    //记录 上一次 增加 速度并且播放滴滴滴的时间
    private int lastDididiTime = 0;

    //上一次记录调速的时间
    private long setSpeedLastTime;

    /**
     * Records the speed the schedule just set and the time, at most once per second;
     * isAIManulChangeSpeed compares later manual speeds with this record.
     */
    private void setSpeed() {
        long nowTime = System.currentTimeMillis();
        if ((nowTime - setSpeedLastTime) > 1000) {
            changeSpeed = TreadmillValue.currentSpeed;
            setSpeedLastTime = nowTime;
        }
    }

    /**
     * 播放滴滴滴的语音
     */
    private void playDiDiDi() {
        // Beeps at most once per more than 3 run seconds: after a beep at 10, a call at 13 stays
        // silent and one at 14 beeps.
        if ((TreadmillValue.currentTime - lastDididiTime) > 3) {
            lastDididiTime = TreadmillValue.currentTime;
            PlayVoice.diDiDi();
        }
    }

    /**
     * Keys of AI lines already spoken, such as "11" or "30", checked before speaking so each line
     * is said once per run.
     */
    private ArrayList<String> aiTexts = new ArrayList<>();


    /**
     * 判断当前播报的文案是否已经播报过了
     *
     * @param text
     * @return
     */
    private boolean isContainAIContent(String text) {
        // A null or empty list means nothing has been spoken yet.
        if ((aiTexts == null) || (aiTexts.size() == 0)) {
            return false;
        }
        return aiTexts.contains(text);
    }

    /**
     * 心率驱动方案
     */
    private void refreshDataWithHeart() {
        // Runs one schedule step per refresh; nothing happens before TreadmillValue.isStartTime is
        // set or without a schedule. Most steps compare the run second for equality, so they
        // depend on a refresh seeing that exact second.
        if (!TreadmillValue.isStartTime) {
            return;
        }
        if (aiRunTypeResp == null) {
            return;
        }
        //速度被改变后 就不进入自动 调整速度了
        if (isAIChangeSpeed) {
            // After a manual override only the end is watched: at phase-1 + phase-2 + phase-3
            // seconds the data is uploaded once as finished (2) and everything stops, without the
            // program id since isCompleteAIRun stays false.
            if (TreadmillValue.currentTime >= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3TotalTime)) {
                if (isInvokeFinishAPI) {
                    return;
                }
                isInvokeFinishAPI = true;
                upSportData(2);
                reUpSportData();

                mController.setHaveStop(true);
                mController.stop();
                mController.stopLoadData();

                endShouHuan(this);
                curBcPos = 0; //播报的位置清0

            }
        } else {
            // The minimum speed for this run is the phase-1 start speed in tenths.
            treadMillionMinSpeed = getAISetSpeed(aiRunTypeResp.phase11StartSpeed);
            LogUtils.e("AI ==================> 当前初始速度 : treadMillionMinSpeed：" + treadMillionMinSpeed);
            LogUtils.e("AI ==================> 当前时间 时间  TreadmillValue.currentTime:" + TreadmillValue.currentTime);
            // 1、第一阶段
            if (TreadmillValue.currentTime <= aiRunTypeResp.getPhase1TotalTime()) {
                // Phase 1 lasts getPhase1TotalTime seconds in three sub-phases: sub-phase 1 ramps
                // the speed, sub-phase 2 holds it while sampling heart rate, sub-phase 3 moves
                // toward the phase-2 target chosen from those samples.
                if (TreadmillValue.currentTime <= aiRunTypeResp.phase11Time) {
                    LogUtils.e("AI ==================> 进入 第一小阶段 ");
                    //每隔多少秒加速一次
                    int addTime1 = getPhase11addSpeedTime1();

                    //要进行多少次的叠加后才到达目标值
                    int addTimes1 = getPhase11addSpeedTimes1();

                    //第二段 每隔多少秒加速一次
                    int addTime2 = getPhase11addSpeedTime2();

                    //第二段 要进行多少次的叠加后才到达标准速度
                    int addTimes2 = getPhase11addSpeedTimes2();
                    LogUtils.e("AI ==================> 进入 第一小阶段 addTime1:" + addTime1 + "秒 -- addTimes1:" + addTimes1 + "\n -- addTime2:" + addTime2 + "秒 -- addTimes2:" + addTimes2
                            + "\n -- curPhase11AddTimes1:" + curPhase11AddTimes1 + " -- curPhase11AddTimes2:" + curPhase11AddTimes2);
                    LogUtils.e("AI ==================> 进入 第一小阶段 addTime1*curPhase11AddTimes1:" + (addTime1 * curPhase11AddTimes1));
                    // Second 1 sets the start speed, highlights phase 0 and clears the sub-phase-2
                    // samples; the intro line is spoken once.
                    if (TreadmillValue.currentTime == 1) {
                        if (!isContainAIContent("11")) {
                            aiTexts.add("11");
                            BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_11, aiRunTypeResp.getPhase1TotalTime() + "",
                                    aiRunTypeResp.phase11Time + "", aiRunTypeResp.getfinalStandardSpeed(isMale) + ""));
                        }
                        TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase11StartSpeed);
                        setCurrentPhase(0);
                        hrPhase12ArrayList.clear();
                    }
                    if (TreadmillValue.currentTime == aiRunTypeResp.phase11Time) {
                        if (!isContainAIContent("12")) {
                            aiTexts.add("12");
                            BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_12, aiRunTypeResp.phase12Time + ""));
                        }
                    }
                    // Beeps 3 s before each high-lift step and 3 s before the lift time, e.g. at
                    // 117 and 147 when liftTime is 120 and the interval 30.
                    if (TreadmillValue.currentTime == (aiRunTypeResp.phase11LiftTime + (curPhase11AddTimes2 * addTime2) - 3) ||
                            TreadmillValue.currentTime == (aiRunTypeResp.phase11LiftTime) - 3) {
                        LogUtils.e("AI ==================> 进入 dididi 第一小阶段: 时间：" + TreadmillValue.currentTime);
                        playDiDiDi();
                    }
                    // High-lift step at liftTime + n × interval: add phase11HighLiftSpeedPer but
                    // never pass the standard speed. E.g. 30 s steps of 0.5 from 8.0 toward 10.0
                    // give 8.5 at 150, 9.0 at 180, 9.5 at 210 and 10.0 at 240.
                    if (TreadmillValue.currentTime == (aiRunTypeResp.phase11LiftTime + (curPhase11AddTimes2 * addTime2))) {
                        //叠加小于等于目标值 直接加
                        if ((getAISetSpeed(aiRunTypeResp.phase11HighLiftSpeedPer) + TreadmillValue.currentSpeed) <=
                                getAISetSpeed(aiRunTypeResp.getfinalStandardSpeed(isMale))) {
                            TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase11HighLiftSpeedPer) + TreadmillValue.currentSpeed;
                            LogUtils.e("AI ==================> 进入 第一小阶段 设置速度222222222 ");
                        } else {
                            //叠加大于目标值 强制 等于目标值
                            TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.getfinalStandardSpeed(isMale));
                            LogUtils.e("AI ==================> 进入 第一小阶段 设置速度33333333 ");
                        }
                        setSpeed();
                        // The counter stops at the step count.
                        if (curPhase11AddTimes2 < addTimes2) {
                            curPhase11AddTimes2 = curPhase11AddTimes2 + 1;
                        }
                    } else if (TreadmillValue.currentTime == aiRunTypeResp.phase11LiftTime) {
                        TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase11TargetSpeed);
                        setSpeed();
                    } else if (TreadmillValue.currentTime == (addTime1 * curPhase11AddTimes1) &&
                            TreadmillValue.currentTime < aiRunTypeResp.phase11LiftTime) {
                        //叠加小于等于目标值 直接加
                        if ((getAISetSpeed(aiRunTypeResp.phase11LowLiftSpeedPer) + TreadmillValue.currentSpeed) <=
                                getAISetSpeed(aiRunTypeResp.phase11TargetSpeed)) {
                            // Low-lift step at n × interval before the lift time, capped at the
                            // phase-1 target; e.g. start 6.0, target 8.0 and 0.5 every 30 s give
                            // 6.5 at 30, 7.0 at 60, 7.5 at 90, then 8.0 at the lift time 120.
                            TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase11LowLiftSpeedPer) + TreadmillValue.currentSpeed;
                        } else {
                            //叠加大于目标值 强制 等于目标值
                            TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase11TargetSpeed);
                        }
                        setSpeed();
                        LogUtils.e("AI ==================> 进入 第一小阶段 设置速度11111111 ");
                        if (curPhase11AddTimes1 < addTimes1) {
                            curPhase11AddTimes1 = curPhase11AddTimes1 + 1;
                        }
                    } else {
                        LogUtils.e("AI ==================> 进入 第一小阶段 设置速度 最后else ");
                    }
                } else if (TreadmillValue.currentTime > aiRunTypeResp.phase11Time &&
                        TreadmillValue.currentTime <= (aiRunTypeResp.phase11Time) + aiRunTypeResp.phase12Time) {
                    LogUtils.e("AI ==================> 进入 第二小阶段 ");
                    // Sub-phase 2 keeps the speed and samples heart rate at intervals past
                    // phase11Time.
                    int phase12GatherRHPerTime = getPhase12GatherRHPerTime();
                    // Takes a sample once run time passes phase11Time + interval × counter, using
                    // the band rate while isShouHuan is set and skipping zero rates; once the
                    // counter stops at phase12GatherTimes, every later refresh in the sub-phase
                    // adds a sample.
                    if (TreadmillValue.currentTime > (aiRunTypeResp.phase11Time) + (phase12GatherRHPerTime * curPhase12AddTimes)) {

                        currentRate = isShouHuan ? hr_info : currentRate;
                        if (currentRate > 0) {
                            hrPhase12ArrayList.add(currentRate);
                        }
                        if (curPhase12AddTimes < aiRunTypeResp.phase12GatherTimes) {
                            curPhase12AddTimes = curPhase12AddTimes + 1;
                        }
                    }
                    // End of sub-phase 2: announces once whether the next sub-phase goes up or
                    // down and the phase-2 target just stored by getPhase13PostitiveOrNegative.
                    if (TreadmillValue.currentTime == (aiRunTypeResp.phase11Time + aiRunTypeResp.phase12Time)) {
                        if (!isContainAIContent("13")) {
                            aiTexts.add("13");
                            boolean toLeve = getPhase13PostitiveOrNegative();
                            BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_13,
                                    toLeve ? "高级" : "一般",
                                    toLeve ? "进阶" : "基础",
                                    aiRunTypeResp.phase13Time + "",
                                    toLeve ? "增加" : "降低",
                                    aiRunTypeResp.phase2TargetSpeed + ""));
                        }
                    }
                } else if (TreadmillValue.currentTime > (aiRunTypeResp.phase11Time + aiRunTypeResp.phase12Time)) {
                    LogUtils.e("AI ==================> 进入 第三小阶段 ");
                    // Sub-phase 3 steps toward the phase-2 target: up by phase13AddSpeedPerTime
                    // when that target is above the standard speed, otherwise down by
                    // phase13SubSpeedPerTime, clamped at the target.
                    boolean togo = getPhase13PostitiveOrNegative();
                    double speedPerTime = 0;
                    if (togo) {
                        speedPerTime = aiRunTypeResp.phase13AddSpeedPerTime;
                    } else {
                        speedPerTime = aiRunTypeResp.phase13SubSpeedPerTime;
                    }
                    int addTime1 = getPhase13addOrSubSpeedTime(speedPerTime);
                    int addTimes1 = getPhase13addOrSubSpeedTimes(speedPerTime);
                    // Beeps from 3 s before each step time; playDiDiDi keeps it to once per 4 s.
                    if (TreadmillValue.currentTime > ((aiRunTypeResp.phase11Time + aiRunTypeResp.phase12Time) + (curPhase13AddOrSubTimes * addTime1) - 3)) {
                        LogUtils.e("AI ==================> 进入 dididi 第三小阶段:时间：" + TreadmillValue.currentTime);
                        playDiDiDi();

                    }
                    // Uses > rather than ==, so a step fires on the first refresh past its time;
                    // once the counter is capped each later refresh tries a step, and the clamp at
                    // the target keeps the speed from passing it.
                    if (TreadmillValue.currentTime > ((aiRunTypeResp.phase11Time + aiRunTypeResp.phase12Time) + (curPhase13AddOrSubTimes * addTime1))) {
                        LogUtils.e("AI ==================> 进入 第三小阶段 目标速度 ：" + aiRunTypeResp.phase2TargetSpeed);
                        if (togo) {
                            if ((getAISetSpeed(aiRunTypeResp.phase13AddSpeedPerTime) + TreadmillValue.currentSpeed) <=
                                    getAISetSpeed(aiRunTypeResp.phase2TargetSpeed)) {
                                TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase13AddSpeedPerTime) + TreadmillValue.currentSpeed;
                                LogUtils.e("AI ==================> 进入 第三小阶段 加速 777777777777 ");
                            } else {
                                TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase2TargetSpeed);
                                LogUtils.e("AI ==================> 进入 第三小阶段 加速 6666666666666 ");
                            }
                            setSpeed();
                        } else {
                            if ((TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase13SubSpeedPerTime)) >=
                                    getAISetSpeed(aiRunTypeResp.phase2TargetSpeed)) {
                                TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase13SubSpeedPerTime);
                                LogUtils.e("AI ==================> 进入 第三小阶段 减速 999999999999 ");
                            } else {
                                TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase2TargetSpeed);
                                LogUtils.e("AI ==================> 进入 第三小阶段 减速 88888888888888 ");
                            }
                            setSpeed();
                        }
                        if (curPhase13AddOrSubTimes < addTimes1) {
                            curPhase13AddOrSubTimes = curPhase13AddOrSubTimes + 1;
                        }
                    }
                } else {
                    LogUtils.e("AI ==================> 进入 阶段1 速度提升阶段 的最后的else ");
                }

                // End of phase 1: sets the phase-2 target speed, opens the first phase-2
                // heart-rate window, resets the phase-1 counters and announces the target
                // heart-rate band.
                if (TreadmillValue.currentTime == aiRunTypeResp.getPhase1TotalTime()) {
                    TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase2TargetSpeed);
                    setSpeed();
                    curPhase2LastTime = System.currentTimeMillis() / 1000;
                    hrPhase2ArrayList.clear();
                    //重置第一阶段的变速计数
                    curPhase11AddTimes1 = 1;
                    curPhase11AddTimes2 = 1;
                    curPhase12AddTimes = 1;
                    curPhase13AddOrSubTimes = 1;
                    // Band limits in bpm, e.g. max 195 with 0.8 and 0.7 gives 156 and 136, the
                    // second truncated from 136.5.
                    int o = (int) (getAIMaxHR() * aiRunTypeResp.phase2hrPercentage);
                    int o1 = (int) (getAIMaxHR() * aiRunTypeResp.phase2hrPercentageLow);
                    if (!isContainAIContent("20")) {
                        aiTexts.add("20");
                        BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2,
                                o1 + "", o + "", runTimeValue + ""));
                    }
                }
            } else if (TreadmillValue.currentTime > aiRunTypeResp.getPhase1TotalTime() && TreadmillValue.currentTime < (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60))) {
                // Phase 2 holds the target speed and adjusts it from the average heart rate about
                // once a minute.
                LogUtils.e("AI ==================> 进入 阶段2  速度保持阶段 ");
                LogUtils.e("AI ==================> 进入 阶段2  最大心率值 ： " + getAIMaxHR());
                // Spoken once each, 60 s and 30 s before phase 2 ends.
                if (TreadmillValue.currentTime == (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) - 1 * 60)) {
                    if (!isContainAIContent("23")) {
                        aiTexts.add("23");
                        BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_last_1minute));
                    }
                }
                if (TreadmillValue.currentTime == (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) - 30)) {
                    if (!isContainAIContent("24")) {
                        aiTexts.add("24");
                        BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_last_30_second));
                    }
                }
                setCurrentPhase(1);
                //根据当前心率 情况 改变速度
                long currentS = System.currentTimeMillis() / 1000;
                // Each refresh adds the current rate, band or event, when above 0.
                currentRate = isShouHuan ? hr_info : currentRate;
                if (currentRate > 0) {
                    hrPhase2ArrayList.add(currentRate);
                }
                // When more than 60 s have passed since the last evaluation, compares the
                // rounded-up average with the band; the window restarts whatever the outcome.
                if ((currentS - curPhase2LastTime) > 60 && (hrPhase2ArrayList.size() > 0)) {
                    LogUtils.e("AI ==================> 进入 阶段2  平均平均心率值 ： " + getPhase2AverageHRvalue(hrPhase2ArrayList));
                    LogUtils.e("AI ==================> 进入 阶段2  百分比最大心率值 ： " + (getAIMaxHR() * aiRunTypeResp.phase2hrPercentage));
                    LogUtils.e("AI ==================> 进入 阶段2  百分比最小心率值 ： " + (getAIMaxHR() * aiRunTypeResp.phase2hrPercentageLow));

                    // Above the upper limit: slow down by phase2SubSpeedPerTime, not below the
                    // minimum speed, and announce it; e.g. average 160 over 156 at 8.0 km/h with a
                    // 0.5 step gives 7.5.
                    if (getPhase2AverageHRvalue(hrPhase2ArrayList) > (getAIMaxHR() * aiRunTypeResp.phase2hrPercentage)) {
                        if (TreadmillValue.currentSpeed > treadMillionMinSpeed) {
                            if ((TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase2SubSpeedPerTime)) >= treadMillionMinSpeed) {
                                TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase2SubSpeedPerTime);
                                LogUtils.e("AI ==================> 进入 阶段2  速度保持阶段 加速 cccccccccc ");
                                playDiDiDi();
                                BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_high,
                                        aiRunTypeResp.phase2SubSpeedPerTime + ""));
                            } else {
                                TreadmillValue.currentSpeed = treadMillionMinSpeed;
                                LogUtils.e("AI ==================> 进入 阶段2  速度保持阶段 加速 dddddddddddd ");
                            }
                            setSpeed();
                        }
                    } else if (getPhase2AverageHRvalue(hrPhase2ArrayList) < (getAIMaxHR() * aiRunTypeResp.phase2hrPercentageLow)) {
                        // Below the lower limit: speed up by phase2AddSpeedPerTime, not above the
                        // phase-2 target, and announce it.
                        if (TreadmillValue.currentSpeed < getAISetSpeed(aiRunTypeResp.phase2TargetSpeed)) {
                            if ((TreadmillValue.currentSpeed + getAISetSpeed(aiRunTypeResp.phase2AddSpeedPerTime)) <=
                                    getAISetSpeed(aiRunTypeResp.phase2TargetSpeed)) {
                                TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase2AddSpeedPerTime) + TreadmillValue.currentSpeed;
                                LogUtils.e("AI ==================> 进入 阶段2  速度保持阶段 减速 aaaaaaaaa ");
                                playDiDiDi();
                                BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_low,
                                        aiRunTypeResp.phase2AddSpeedPerTime + ""));
                            } else {
                                TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase2TargetSpeed);
                                LogUtils.e("AI ==================> 进入 阶段2  速度保持阶段 减速 bbbbbbbbbbb ");
                            }
                            setSpeed();
                        }
                    } else {
                        LogUtils.e("AI ==================> 心率值 正好 不做速度改变");
                    }
                    //重新准备下一趟计算
                    curPhase2LastTime = currentS;
                    hrPhase2ArrayList.clear();

                }


            } else if (TreadmillValue.currentTime >= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60))) {
                //进入第三阶段
                if (TreadmillValue.currentTime == (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60))) {
                    //重新设置 阶段二的  目标速度
                    aiRunTypeResp.phase2TargetSpeed = getDivSpeed(TreadmillValue.currentSpeed);
                    // First second of phase 3: the phase-2 target becomes the speed actually
                    // reached, and the phase-3 target is lowered to it when the run is already
                    // slower, so no high-lift drops remain.
                    if (TreadmillValue.currentSpeed < getAISetSpeed(aiRunTypeResp.phase3TargetSpeed)) {
                        aiRunTypeResp.phase3TargetSpeed = getDivSpeed(TreadmillValue.currentSpeed);
                    }
                    if (!isContainAIContent("30")) {
                        aiTexts.add("30");
                        BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_3, aiRunTypeResp.phase3TotalTime + ""));
                    }
                }
                // Announced once, phase3FallTime seconds before phase 3 ends.
                if (TreadmillValue.currentTime == (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + (aiRunTypeResp.phase3TotalTime - aiRunTypeResp.phase3FallTime))) {
                    if (!isContainAIContent("31")) {
                        aiTexts.add("31");
                        BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_31, aiRunTypeResp.phase3FallTime + ""));
                    }
                }
                LogUtils.e("AI ==================> 进入 阶段3  速度下降阶段 ");
                setCurrentPhase(2);
                // Intervals and counts for the two phase-3 parts: high-lift drops in the first
                // phase3FallTime seconds, then low-lift drops until the end.
                int addPhase3Time1 = getPhase3SubSpeedTime1();

                int addPhase3Times1 = getPhase3SubSpeedTimes1();

                // The low-lift interval is one second shorter when that still leaves at least 1,
                // e.g. 90 becomes 89 and 1 stays 1.
                int addPhase3Time2 = getPhase3SubSpeedTime2() - 1 >= 1 ? getPhase3SubSpeedTime2() - 1 : getPhase3SubSpeedTime2();

                int addPhase3Times2 = getPhase3SubSpeedTimes2();

                // An interval longer than the fall window is cut to it, so at least one drop fits.
                if (addPhase3Time1 > aiRunTypeResp.phase3FallTime) {
                    addPhase3Time1 = aiRunTypeResp.phase3FallTime;
                }
                // Beep 3 s before each low-lift drop, only when the phase-3 target is above the
                // minimum speed.
                if (aiRunTypeResp.phase3TargetSpeed > getDivSpeed(treadMillionMinSpeed)) {
                    if (TreadmillValue.currentTime == ((aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3FallTime + (curPhase3subTimes2 * addPhase3Time2) - 3))) {
                        playDiDiDi();
                    }
                }

                // Beep 3 s before each high-lift drop, only when phase 3 is below phase 2.
                if (aiRunTypeResp.phase2TargetSpeed > aiRunTypeResp.phase3TargetSpeed) {
                    if (TreadmillValue.currentTime == ((aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + (curPhase3subTimes1 * addPhase3Time1) - 3))) {
                        playDiDiDi();
                    }
                }

                LogUtils.e("AI ==================> 进入 阶段3 阶段3:" + addPhase3Time1 + " -- addPhase3Time2:" + addPhase3Time2
                        + " \n-- addPhase3Times1:" + addPhase3Times1 + "       -- addPhase3Times2:" + addPhase3Times2
                        + " \n-- curPhase3subTimes1:" + curPhase3subTimes1 + " -- curPhase3subTimes2:" + curPhase3subTimes2);
                // Low-lift part: from phase3FallTime + n × interval until the end, drop by
                // phase3LowLiftSpeedPer, never below the minimum; e.g. minimum 6.0 from 7.0 by 0.5
                // every 89 s gives 6.5, then 6.0.
                if (TreadmillValue.currentTime >= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3FallTime + (curPhase3subTimes2 * addPhase3Time2)) &&
                        (TreadmillValue.currentTime < (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3TotalTime))) {

                    if ((TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase3LowLiftSpeedPer)) >=
                            treadMillionMinSpeed) {
                        TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase3LowLiftSpeedPer);
                        LogUtils.e("AI ==================> 进入 阶段3  速度下降阶段 减速 qqqqqqqqqq ");
                    } else {
                        TreadmillValue.currentSpeed = treadMillionMinSpeed;
                        LogUtils.e("AI ==================> 进入 阶段3  速度下降阶段 减速 wwwwwwwww " + "treadMillionMinSpeed: " + treadMillionMinSpeed);
                    }
                    setSpeed();
                    if (curPhase3subTimes2 < addPhase3Times2) {
                        curPhase3subTimes2 = curPhase3subTimes2 + 1;
                    }
                } else if (TreadmillValue.currentTime >= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + (curPhase3subTimes1 * addPhase3Time1)) &&
                        (TreadmillValue.currentTime <= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3FallTime))) {

                    // High-lift part: drop by phase3HighLiftSpeedPer at n × interval inside the
                    // fall window, never below the phase-3 target; e.g. 9.0 to 7.0 by 0.5 every 30
                    // s gives 8.5 at 30 s into phase 3, then 8.0, 7.5 and 7.0.
                    if ((TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase3HighLiftSpeedPer)) >=
                            getAISetSpeed(aiRunTypeResp.phase3TargetSpeed)) {
                        TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - getAISetSpeed(aiRunTypeResp.phase3HighLiftSpeedPer);
                        LogUtils.e("AI ==================> 进入 阶段3  速度下降阶段 减速 eeeeeeeeeeeeee ");
                    } else {
                        TreadmillValue.currentSpeed = getAISetSpeed(aiRunTypeResp.phase3TargetSpeed);
                        LogUtils.e("AI ==================> 进入 阶段3  速度下降阶段 减速 ffffffffff  getAISetSpeed(aiRunTypeResp.phase3TargetSpeed):" + getAISetSpeed(aiRunTypeResp.phase3TargetSpeed));
                    }
                    setSpeed();
                    if (curPhase3subTimes1 < addPhase3Times1) {
                        curPhase3subTimes1 = curPhase3subTimes1 + 1;
                    }
                } else {
                    LogUtils.e("AI ==================> 进入 阶段3 阶段3 最后的else ");
                }
                // Schedule end: uploads once as finished with the program id, then stops the
                // controller, the data load and the wristband and resets the plan voice position.
                if (TreadmillValue.currentTime >= (aiRunTypeResp.getPhase1TotalTime() + (runTimeValue * 60) + aiRunTypeResp.phase3TotalTime)) {
                    if (isInvokeFinishAPI) {
                        return;
                    }
                    isInvokeFinishAPI = true;
                    isCompleteAIRun = true;
                    upSportData(2);
                    reUpSportData();

                    mController.setHaveStop(true);
                    mController.stop();
                    mController.stopLoadData();
                    endShouHuan(this);
                    curBcPos = 0; //播报的位置清0

                }

            } else {
                LogUtils.e("AI ==================> 进入最后的else ");
            }
        }
    }

    /**
     * Highest plan step already rewarded; -1 means none yet.
     */
    private int curWillGivePos = -1;

    /**
     * Shows a reward toast and reports the score once per step index, only for a step past the
     * last rewarded one whose score is positive.
     */
    private void showPresentSocre(int toda) {
        if ((curWillGivePos < toda) && (trainSettingBeanList.get(toda).getScore() > 0)) {
            ToastUtils.show("当前阶段完成，赠送" + trainSettingBeanList.get(toda).getScore() + "积分");
            curWillGivePos = toda;
            reportScore(toda);
        }
    }

    /**
     * Sends the reached step with the user and run ids through the presenter.
     */
    private void reportScore(int todo) {
        AddScoreDataBean bean = new AddScoreDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setStep(todo);
        bean.setId(hRunId);
        presenter.addScoreData(bean);
    }

    /**
     * Per-refresh hook for the run type; plan and free runs get nothing here.
     */
    private void refreshWithType() {
        if (mType == TYPE_TARGET) {
            refreshDataWithTarget();
        } else if (mType == TYPE_PLAN) {
            // 课程跑在此不做处理
        } else if (mType == TYPE_HEART_RATE) {
            refreshDataWithHeart();
        }
    }

    /**
     * Rounds to two places half-up for the distance samples, e.g. 2.346 becomes 2.35.
     */
    private double formatDoubleNum(double dNum) {
        BigDecimal bd = new BigDecimal(dNum);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留2位数
    }

    /**
     * Restarts bracelet heart-rate measuring when a bracelet address is saved; otherwise it only
     * logs.
     */
    private void goRealtimeHeart() {
        if (TextUtils.isEmpty(BraceletSPUtils.getBraceletBlueAddress())) {
            LogUtils.e("==============手环未连接");
        } else {
            BraceletSDKHelper.getInstance().measuringHeartRate();
        }
    }

    /**
     * Wall-clock milliseconds of the last bracelet restart; 0 at start, so the first refresh
     * restarts it.
     */
    private long terTime;

    /**
     * One screen update: stats, type logic, periodic samples, zone counting, then voice reports,
     * in that order; called by the controller and after each slot change.
     */
    private void refreshData() {
        //每隔30秒 重新启动一次手环心率测量
        long tertime = System.currentTimeMillis();
        if ((tertime - terTime) > 30 * 1000) {
            terTime = tertime;
            goRealtimeHeart();
        }

        showKmTimeCalData();
        refreshWithType();
        LogUtils.e(TAG, "====================> refreshData  TreadmillValue.currentTime=" + TreadmillValue.currentTime);
        // Samples every 10 run seconds at 11, 21, 31 and so on; the > 3 test leaves out second 1.
        if (TreadmillValue.currentTime % 10 == 1 && TreadmillValue.currentTime > 3) {
            LogUtils.e(TAG, "====================> refreshData addData  TreadmillValue.currentTime=" + TreadmillValue.currentTime);
            spacedatas.append(TreadmillValue.currentPs + ",");
            speeddatas.append(TreadmillValue.currentSpeedForShow + ",");
            jfdatas.append(TreadmillValue.currentBf + ",");
            pldatas.append(TreadmillValue.currentPinlv + ",");
            distanceDatas.append(formatDoubleNum(TreadmillValue.currentKm) + ",");
            currentRate = isShouHuan ? hr_info : currentRate;

            // A band or event rate above 0 is used, otherwise the treadmill's own reading.
            heartrateDatas.append((currentRate > 0 ? currentRate : TreadmillValue.currentXinlv) + ",");
        }

        // Zone counting per refresh: 171–190 anaerobic, 155–170 power, 133–152 heart-lung, 114–132
        // fat burn, 95–113 warm-up; e.g. 160 adds to power, and rates outside these ranges count
        // nowhere.
        currentRate = isShouHuan ? hr_info : currentRate;
        int curRate = currentRate > 0 ? currentRate : TreadmillValue.currentXinlv;
        if (curRate >= 171 && curRate <= 190) {
            anaerobic_time = anaerobic_time + 1;
        } else if (curRate >= 155 && curRate < 171) {
            //功率
            power_time = power_time + 1;
        } else if (curRate >= 133 && curRate <= 152) {
            //心肺
            heart_lung_time = heart_lung_time + 1;
        } else if (curRate >= 114 && curRate < 133) {
            //燃脂
            fat_time = fat_time + 1;
        } else if (curRate >= 95 && curRate < 114) {
            //热身放松
            warm_relax_time = warm_relax_time + 1;
        }

        // Voice reports end here when switched off, after all data has been recorded.
        if (!voiceSettingBean.isOpenVoice()) {
            return;
        }
        if (voiceSettingBean.getVoiceHzType() == 0) {
            // Per-distance mode speaks when the shown distance is a whole multiple of the setting,
            // once per value thanks to temptKm; with setting 1 it speaks at 1.0 and 2.0 km but not
            // at 1.5.
            if (TreadmillValue.currentKmForShow > 0 && TreadmillValue.currentKmForShow % voiceSettingBean.getVoiceHzKm() == 0
                    && TreadmillValue.currentKmForShow != temptKm
                    ) {
                //每隔多少公里
                showVoice();
                temptKm = TreadmillValue.currentKmForShow;
            }
        } else {
            //每隔多少分钟
            if (TreadmillValue.currentTime > 0 && (TreadmillValue.currentTime % (voiceSettingBean.getVoiceHzTime() * 60)) == 0) {
                // Per-minute mode speaks when run seconds are a multiple of the minutes × 60, e.g.
                // every 300 s for a setting of 5.
                showVoice();
            }
        }
    }

    /**
     * Plan voice timing: segment lengths in minutes before curBcPos are summed and turned into
     * seconds, and at that second the line at curBcPos is spoken, as recorded clips or synthesis
     * according to isTestVoiceBroadcast. E.g. times [5, 10, 5] with curBcPos 1 speak at 300 s,
     * then aim at 900 s.
     */
    private void broadcastPlanType(int time) {
        if (mPlanSportVoiceBean == null
                || mPlanSportVoiceBean.getTimes() == null
                || mPlanSportVoiceBean.getTimes().size() == 0) {
            return;
        }
        List<Integer> times = mPlanSportVoiceBean.getTimes();
        if (curBcPos > mPlanSportVoiceBean.getTimes().size()) {
            return;
        }
        int totalTime = 0;
        for (int i = 0; i < mPlanSportVoiceBean.getTimes().size(); i++) {
            int val = mPlanSportVoiceBean.getTimes().get(i);
            if ((curBcPos <= mPlanSportVoiceBean.getTimes().size()) && (i < curBcPos)) {
                totalTime = totalTime + val;
            }

        }
        totalTime = totalTime * 60;
        // Once every segment has been passed, the boundary moves 10 s before the end of the last
        // segment.
        if (curBcPos == mPlanSportVoiceBean.getTimes().size()) {
            totalTime = totalTime - 10;
        }
        if (time > 0 && totalTime > 0 && time == totalTime) {
            //播放
            if (mPlanSportVoiceBean.isTestVoiceBroadcast()) {
                broadcastRealPersonPlanVoice();
            } else {
                broadcastPlanVoice();
            }
        } else if (time > 0 && totalTime > 0 && (time) > totalTime) {
            if (times != null && times.size() > 0) {
                // Run time already past the boundary: curBcPos is reset to the first segment whose
                // running total in minutes exceeds the current minute + 1; at 700 s with [5, 10,
                // 5], curT is 12 and the totals are 5 and 15, so curBcPos becomes 1.
                int curT = (time / 60) + 1;
                int tTempTime = 0;
                for (int k = 0; k < times.size(); k++) {
                    int soc = times.get(k);
                    tTempTime = tTempTime + soc;
                    if (tTempTime > curT) {
                        curBcPos = k;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 播报真人声音
     */
    private void broadcastRealPersonPlanVoice() {
        // Plays the line at curBcPos as recorded parts: the text is split at commas, handed to
        // SoundPoolVoice, and curBcPos moves on; a missing or too-short text list returns without
        // advancing.
        try {
            if (mPlanSportVoiceBean != null) {
                if (mPlanSportVoiceBean.getBdSoundTexts() == null
                        || mPlanSportVoiceBean.getBdSoundTexts().size() == 0
                        || mPlanSportVoiceBean.getBdSoundTexts().size() <= curBcPos) {
                    LogUtils.e(TAG, " ==========播报声音文字 播报真人声音  为空");
                    return;
                }
                LogUtils.e(TAG, " ==========播报声音文字为 播报真人声音 :" + mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));

                String vText = mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos);
                if (!TextUtils.isEmpty(vText)) {
                    // An empty text is logged and skipped, but curBcPos still advances below.
                    String[] svoiceList = vText.split(",");
                    List<String> list = new ArrayList<>();
                    if (svoiceList.length > 0) {
                        for (String sv : svoiceList) {
                            list.add(sv);
                        }
                        SoundPoolVoice.getInstance().speakPlan(list);
                    }
                    LogUtils.e(TAG, " ==========list:" + list.toString() + "   --list.size:" + list.size());
                } else {
                    LogUtils.e(TAG, " ==========TextUtils.isEmpty(vText) ：");
                }
                curBcPos++;
            } else {
                LogUtils.e(TAG, " ==========播报声音对象 播报真人声音 为空000");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, " ========== 异常 异常 异常 异常：");
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils.e(TAG, " ==========播报声音对象 播报真人声音 异常：" + e.getMessage());
            }
        }
    }

    /**
     * AI语音合成
     */
    private void broadcastPlanVoice() {
        // Speaks the text at curBcPos with the voice engine and advances, with the same bounds
        // check as the recorded version.
        try {
            if (mPlanSportVoiceBean != null) {
                if (mPlanSportVoiceBean.getBdSoundTexts() == null
                        || mPlanSportVoiceBean.getBdSoundTexts().size() == 0
                        || mPlanSportVoiceBean.getBdSoundTexts().size() <= curBcPos) {
                    LogUtils.e(TAG, "==========播报声音文字为空");
                    return;
                }
                LogUtils.e(TAG, "==========播报声音文字为:" + mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                BDVoiceHelper.getInstance().speak(mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                curBcPos++;
            } else {
                LogUtils.e(TAG, "==========播报声音对象为空000");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whole minutes from seconds, 0 for zero or negative input, e.g. 150 gives 2.
     */
    public int secToint(int time) {
        if (time <= 0) {
            return 0;
        } else {
            time = time / 60;
            return time;
        }
    }

    /**
     * Choice per stat slot, defaulting to km, time, speed and heart until initData loads the saved
     * ones.
     */
    private int mDisplayParamsType1 = DISPLAY_PARAMS_TYPE_KM;
    private int mDisplayParamsType2 = DISPLAY_PARAMS_TYPE_TIME;
    private int mDisplayParamsType3 = DISPLAY_PARAMS_TYPE_SPEED;
    private int mDisplayParamsType4 = DISPLAY_PARAMS_TYPE_HEART;
    /**
     * Indexes into the nine-item choice lists; the order has to match initListData.
     */
    public static final int DISPLAY_PARAMS_TYPE_KM = 0;
    public static final int DISPLAY_PARAMS_TYPE_TIME = 1;
    public static final int DISPLAY_PARAMS_TYPE_SPEED = 2;
    public static final int DISPLAY_PARAMS_TYPE_CAL = 3;
    public static final int DISPLAY_PARAMS_TYPE_BP = 4;
    public static final int DISPLAY_PARAMS_TYPE_PS = 5;
    public static final int DISPLAY_PARAMS_TYPE_BS = 6;
    public static final int DISPLAY_PARAMS_TYPE_HEART = 7;
    public static final int DISPLAY_PARAMS_TYPE_PO = 8;

    /**
     * Writes one slot's value and unit; type must be 0 to 8 because it indexes dialogItemBeanList.
     * The heart case shows the shared icon and every other case hides it.
     */
    private void setDisplayParamsContent(int type, TextView valueTv, TextView unitTv) {
        unitTv.setText(dialogItemBeanList.get(type).getUnit());

        switch (type) {
            case DISPLAY_PARAMS_TYPE_KM:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(DoubleFormatTools.format2point2(TreadmillValue.currentKm));
                break;
            case DISPLAY_PARAMS_TYPE_TIME:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(DateUtil.secToTime(TreadmillValue.currentTime));
                break;
            case DISPLAY_PARAMS_TYPE_SPEED:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(TreadmillValue.currentSpeedForShow + "");
                break;
            case DISPLAY_PARAMS_TYPE_CAL:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(TreadmillValue.currentCalForShow + "");
                break;
            case DISPLAY_PARAMS_TYPE_BP:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(TreadmillValue.currentPinlv + "");
                break;
            case DISPLAY_PARAMS_TYPE_PS:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(DateUtil.secToPs(TreadmillValue.currentPs));
                break;
            case DISPLAY_PARAMS_TYPE_BS:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(TreadmillValue.currentBs + "");
                break;
            case DISPLAY_PARAMS_TYPE_HEART:

                iv_item_heart.setVisibility(View.VISIBLE);
                // Reloads the heart GIF on each refresh, so it plays once per update.
                setPlayNote(iv_item_heart, R.drawable.beating_heart);
                Log.e("tag", "mmmmmmmmmmmmmmmm            3     " + isShouHuan);

                // Band rate while isShouHuan is set, else the last event rate, falling back to the
                // treadmill's reading when that is 0.
                currentRate = isShouHuan ? hr_info : currentRate;
                if (currentRate > 0) {
                    valueTv.setText(currentRate + "");
                } else {
                    valueTv.setText(TreadmillValue.currentXinlv + "");
                }
                break;
            case DISPLAY_PARAMS_TYPE_PO:
                iv_item_heart.setVisibility(View.GONE);
                valueTv.setText(TreadmillValue.currentPo + "");
                break;
        }
    }


    /**
     * Loads a drawable with Glide and only when it decodes as a GIF plays it once and keeps it for
     * onDestroy; any other result is not shown.
     */
    private void setPlayNote(final ImageView iv_play, int url) {
        try {
            RequestOptions requestOptions = new RequestOptions().centerInside();

            Glide.with(mContext).load(url)
                    .apply(requestOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (resource instanceof GifDrawable) {
                        gifDrawable = (GifDrawable) resource;
                        gifDrawable.setLoopCount(1);
                        iv_play.setImageDrawable(resource);
                        gifDrawable.start();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新 公里 时间 卡路里
     */
    private void showKmTimeCalData() {
        // Redraws all four slots and the controller value.
        setDisplayParamsContent(mDisplayParamsType1, mParams1Tv, mParams1UnitTv);
        setDisplayParamsContent(mDisplayParamsType2, mParams2Tv, mParams2UnitTv);
        setDisplayParamsContent(mDisplayParamsType3, mParams3Tv, mParams3UnitTv);
        setDisplayParamsContent(mDisplayParamsType4, mParams4Tv, mParams4UnitTv);
        updateShowControllerParams();
    }

    /**
     * 更新显示调速器参数
     */
    private void updateShowControllerParams() {
        // Speed is stored in tenths and shown with one decimal, so 75 shows 7.5; slope is shown as
        // its raw value.
        if (mControllerType == ControllerType.SPEED) {
            mControllerParamTv.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1d));
        } else {
            mControllerParamTv.setText(TreadmillValue.currentPo + "");
        }
    }

    /**
     * Speaks distance, time and calories, each only when enabled in the voice settings.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) TreadmillValue.currentKmForShow, voiceSettingBean.isOpenTime(), TreadmillValue.currentTime, voiceSettingBean.isOpenCal(), TreadmillValue.currentCalForShow);
    }

    /**
     * Closes a full-screen layer with a circular reveal that shrinks from the layer's width to
     * half the stop button's width around the stop button; below API 21 it hides the view at once,
     * and errors are logged with the view left as it is.
     */
    public void inde(final View view) {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                view.setVisibility(View.GONE);
                return;
            }

            // Circle centre: the stop button's horizontal centre shifted by its container's left
            // edge, and its on-screen y plus the status bar height.
            int cx = (mRunStop.getLeft() + mRunStop.getRight()) / 2;

            int location[] = ViewUtils.getViewLocation(mContext, mRunStop);
            int x = cx + mRunPauseRl.getLeft();
            int y = location[1] + DeviceUtils.getStatusBarHeight(self);
            int startRadius = mRunStop.getWidth() / 2;
            int endRadius = view.getWidth();
            Animator animator = null;
            if (Build.VERSION.SDK_INT >= 21) {
                animator = ViewAnimationUtils.createCircularReveal(view, x, y, endRadius, startRadius);
            }

            // The view is set GONE when the reveal ends, so it stops taking touches.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.GONE);
                        }
                    });
                }
            });
            animator.setDuration(1000);
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife click handler for the music, heart-drive and skip-phase buttons; ids without a
     * case do nothing.
     */
    @OnClick({R.id.bt_music, R.id.iv_sel_heart_drive, R.id.rl_skip_phase, 2131298601})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_music:
                MusicDialogs.showMusicSetDialog(mContext, null);
                break;
            case R.id.iv_sel_heart_drive:
                changeSelStatus();
                break;
            case R.id.rl_skip_phase:
                // Skip moves the highlight to the next phase and records the run second of the
                // press; at the last phase it stays there and records nothing.
                isChangeSpeedInCurPhase = false;
                curPhasePos++;
                if (curPhasePos >= tvPhases.size()) {
                    curPhasePos = tvPhases.size() - 1;
                } else {
                    isClickedSkipPhase = true;
                    currentClickedSkipTime = TreadmillValue.currentTime;
                    setCurrentPhase(curPhasePos);
                }

                break;

        }
    }

    /**
     * Flips heart-drive selection and updates its icon and text color, red when selected and white
     * when not.
     */
    private void changeSelStatus() {
        isCheckedHeartDrive = !isCheckedHeartDrive;
        LogUtils.e("=========================设置 FreeHeartRunActivity心率驱动 ----当前是否选择：" + isCheckedHeartDrive);
        ivSelHeartDrive.setImageResource(isCheckedHeartDrive ? R.drawable.b_heart_sel : R.drawable.b_heart_nosel);
        tv_sel_heart_drive.setTextColor(isCheckedHeartDrive ? ContextCompat.getColor(mContext, R.color.color_e7372f) : ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Routes view clicks: slot areas open their choice dialogs, the two tabs switch the controller
     * between speed and slope, and lock opens a slide-to-unlock dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.run_stop:
                runPause();
                break;
            case R.id.run_resume:
                runResume();
                break;
            case R.id.setting_btn:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
            case R.id.lock_btn:
                // The lock dialog stays open until the slide completes.
                final BaseLockDialog baseLockDialog = new BaseLockDialog(self);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                    }
                });
                break;
            // Speed tab: underlines speed, shows the unit and redraws the value in km/h.
            case R.id.speed_controller_ll:
                // 切换速度参数
                mControllerType = ControllerType.SPEED;
                mSpeedControllerLineIv.setVisibility(View.VISIBLE);
                mSlopeControllerLineIv.setVisibility(View.INVISIBLE);
                mControllerUnitTv.setVisibility(View.VISIBLE);
                updateShowControllerParams();
                break;
            // Slope tab: slope has no unit, so the unit text is hidden.
            case R.id.slope_controller_ll:
                // 切换坡度参数
                mControllerType = ControllerType.SLOPE;
                mSpeedControllerLineIv.setVisibility(View.INVISIBLE);
                mSlopeControllerLineIv.setVisibility(View.VISIBLE);
                mControllerUnitTv.setVisibility(View.INVISIBLE);
                updateShowControllerParams();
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
            case R.id.params4_ll:
                showMyDialog3(mParams4Tv);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the choice dialog for slot 1 with its saved choice checked; a pick moves the check,
     * saves the index and redraws through refreshData, which also runs the type logic and
     * sampling. Slots 2 to 4 repeat this with their own lists and keys.
     */
    private void showMyDialog(TextView vt) {
        resetSelShowData(dialogItemBeanList, mDisplayParamsType1);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(vt));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                for (int j = 0; j < dialogItemBeanList.size(); j++) {
                    if (j == position) {
                        dialogItemBeanList.get(j).setChecked(true);
                    } else {
                        dialogItemBeanList.get(j).setChecked(false);
                    }
                }
                mDisplayParamsType1 = position;
                SPUtils.setRunParams1Type(mContext, mDisplayParamsType1);
                refreshData();
            }
        });
    }

    /**
     * 重置选中数据
     */
    private void resetSelShowData(List<RunDialogItemBean> list, int type) {
        // Checks only the item at type; a type past the end of the list leaves all unchecked.
        for (int j = 0; j < list.size(); j++) {
            if (j == type && list.size() > type) {
                list.get(j).setChecked(true);
            } else {
                list.get(j).setChecked(false);
            }
        }
    }

    /**
     * Slot 2 version of showMyDialog, using dialogItemBeanList2 and mDisplayParamsType2.
     */
    private void showMyDialog1(TextView vt) {
        resetSelShowData(dialogItemBeanList2, mDisplayParamsType2);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList2,
                StringTools.getTextviewString(vt));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                baseRunDialog.dissmiss();
                for (int j = 0; j < dialogItemBeanList2.size(); j++) {
                    if (j == position) {
                        dialogItemBeanList2.get(j).setChecked(true);
                    } else {
                        dialogItemBeanList2.get(j).setChecked(false);
                    }
                }
                mDisplayParamsType2 = position;
                SPUtils.setRunParams2Type(mContext, mDisplayParamsType2);
                refreshData();
            }
        });
    }

    /**
     * Slot 3 version of showMyDialog, using dialogItemBeanList3 and mDisplayParamsType3.
     */
    private void showMyDialog2(TextView vt) {
        resetSelShowData(dialogItemBeanList3, mDisplayParamsType3);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList3,
                StringTools.getTextviewString(vt));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                baseRunDialog.dissmiss();
                for (int j = 0; j < dialogItemBeanList3.size(); j++) {
                    if (j == position) {
                        dialogItemBeanList3.get(j).setChecked(true);
                    } else {
                        dialogItemBeanList3.get(j).setChecked(false);
                    }
                }
                mDisplayParamsType3 = position;
                SPUtils.setRunParams3Type(mContext, mDisplayParamsType3);
                refreshData();
            }
        });
    }

    /**
     * Slot 4 version of showMyDialog, using dialogItemBeanList4 and mDisplayParamsType4.
     */
    private void showMyDialog3(TextView vt) {
        resetSelShowData(dialogItemBeanList4, mDisplayParamsType4);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList4,
                StringTools.getTextviewString(vt));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                baseRunDialog.dissmiss();
                for (int j = 0; j < dialogItemBeanList4.size(); j++) {
                    if (j == position) {
                        dialogItemBeanList4.get(j).setChecked(true);
                    } else {
                        dialogItemBeanList4.get(j).setChecked(false);
                    }
                }
                mDisplayParamsType4 = position;
                SPUtils.setRunParams4Type(mContext, mDisplayParamsType4);
                refreshData();
            }
        });
    }


    /**
     * 暂停跑步
     */
    private void runPause() {
        // Pause: calls pause on the controller, shrinks the stop button, grows the resume button
        // in its place once that ends, and calls stop on the controller.
        mController.pause();
        showScaleSmallAni(mRunStop, null, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showScaleBigAni(mRunResume, mRunStop, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mController.stop();
    }

    /**
     * 恢复跑步
     */
    private void runResume() {
        // Resume: calls resume on the controller, shrinks the resume and pause views, grows the
        // pause view, and restarts the data load and the wristband.
        mController.resume();
        showScaleSmallAni(mRunResume, mRunPause, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showScaleBigAni(mRunPause, null, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mController.startLoadData();
        startShouHuan(this);
    }

    private void showScaleSmallAni(View view, View view1, Animation.AnimationListener listener) {
        // Shrinks to nothing around the centre in 300 ms; fillAfter keeps the result, and both
        // views share one Animation instance.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        if (view != null) {
            view.startAnimation(animation);
        }
        if (view1 != null) {
            view1.startAnimation(animation);
        }
    }

    private void showScaleBigAni(View view, View view1, Animation.AnimationListener listener) {
        // Grows from nothing to full size around the centre in 300 ms.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        if (view != null) {
            view.startAnimation(animation);
        }
        if (view1 != null) {
            view1.startAnimation(animation);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what initData set up: the EventBus registration, the controller's running flag,
        // the voice engine, the heart GIF and music playback.
        super.onDestroy();
        curBcPos = 0; //播报的位置清0
        EventBus.getDefault().unregister(this);
        mController.setRuning(false);
        BDVoiceHelper.getInstance().stop();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        try {
            MusicPlayerService.releaseMedia(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 速度、坡度按钮相关=========start=======

    /**
     * 设置调速器参数类型,是速度调速器还是坡度调速器
     */
    public enum ControllerType {
        SPEED,
        SLOPE
    }

    /**
     * Which value the +/- buttons change; speed by default.
     */
    private ControllerType mControllerType = ControllerType.SPEED;

    /**
     * Consumes every touch on the views it is attached to by returning true.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        switch (arg0.getId()) {
            case R.id.run_stop://暂停--开始
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing the stop button fills the ring over 1.5 s; reaching 100 ends
                        // the run in onProgressChanged.
                        mRunCirpb.setVisibility(View.VISIBLE);
                        mRunCirpb.setProgressWithAnimation(100, 1500);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing early hides and resets the ring, so a short tap does nothing.
                        mRunCirpb.setVisibility(View.INVISIBLE);
                        mRunCirpb.cancelProgressWithAnimation();
                        mRunCirpb.setProgress(0);
                        break;
                }
                break;
            case R.id.controller_add_btn:
            case R.id.controller_subtract_btn:
                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press starts repeating steps; release or cancel stops them.
                        updateAddOrSubtract(arg0.getId());
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        stopAddOrSubtract();
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * Repeats one +/- step every 100 ms while held, starting at once: a background scheduler posts
     * the button id to handler, which changes values on the main thread. Holding for 1 s gives
     * about 10 steps, i.e. 1.0 km/h.
     */
    private void updateAddOrSubtract(final int vid) {
        // A running repeater is stopped first so two never run together.
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        // 按住期间立即执行一次，之后每隔100毫秒执行一次
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = vid;
                handler.sendMessage(msg);
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private ScheduledExecutorService scheduledExecutor;

    /**
     * Created on the main thread as a field, so its messages run there; messages whose what is not
     * a +/- button id are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.controller_add_btn:
                    // A manual change marks the phase as changed and turns heart drive off; a speed
                    // change is also checked against the AI's last speed, so the AI stops adjusting.
                    // Speed moves in tenths between minSpeed and maxSpeed; slope moves between 0 and
                    // maxPo.
                    isChangeSpeedInCurPhase = true;
                    if (isCheckedHeartDrive) {
                        changeSelStatus();
                    }
                    if (mControllerType == ControllerType.SPEED) {
                        if (TreadmillValue.currentSpeed >= TreadmillValue.maxSpeed) {
                            return;
                        }
                        TreadmillValue.currentSpeed++;
                        reSpeed();
                        isAIManulChangeSpeed();
                    } else {
                        if (TreadmillValue.currentPo >= TreadmillValue.maxPo) {
                            return;
                        }
                        TreadmillValue.currentPo++;
                        showKmTimeCalData();
                    }
                    break;
                case R.id.controller_subtract_btn:
                    isChangeSpeedInCurPhase = true;
                    if (isCheckedHeartDrive) {
                        changeSelStatus();
                    }
                    if (mControllerType == ControllerType.SPEED) {
                        // Speed does not go below minSpeed, and a speed of 0 is left unchanged.
                        if (TreadmillValue.currentSpeed <= TreadmillValue.minSpeed || TreadmillValue.currentSpeed == 0) {
                            return;
                        }
                        TreadmillValue.currentSpeed--;
                        reSpeed();
                        isAIManulChangeSpeed();
                    } else {
                        // Slope does not go below 0.
                        if (TreadmillValue.currentPo <= 0) {
                            return;
                        }
                        TreadmillValue.currentPo--;
                        reSpeed();
                    }
                    break;
            }
        }
    };

    /**
     * Ends a +/- repeat and shows the final value.
     */
    private void stopAddOrSubtract() {
        Log.i("FreeHeartRunActivity", "onViewClicked: currentSpeed = " + TreadmillValue.currentSpeed);
        Log.i("FreeHeartRunActivity", "onViewClicked: currentPo = " + TreadmillValue.currentPo);
        updateShowControllerParams();
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }


    /**
     * Speed or slope changed elsewhere: recompute the shown speed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speedPoNotify(SpeedPoNotifyEvent event) {
        reSpeed();
    }


    /**
     * Shown speed in km/h from tenths with two decimals, e.g. 83 gives 8.3.
     */
    private void reSpeed() {
        TreadmillValue.currentSpeedForShow = DoubleFormatTools.format2pointToDouble(TreadmillValue.currentSpeed * 0.1d);
    }

    /**
     * The long-press ring reached 100. Without network the run stops and closes without saving;
     * under 60 run seconds a dialog offers to continue or to exit without saving; otherwise the
     * run is uploaded as finished and everything stops.
     */
    @Override
    public void onProgressChanged(CircleProgressbar view, float progress, boolean fromUser) {
        if (progress == 100) {
            if (!(YJUtils.isNetWorkAvailable(mContext))) {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.video_play_network_not_available_sport);
                mController.stop();
                mController.stopLoadData();

                endShouHuan(this);
                curBcPos = 0; //播报的位置清0

                finish();
                return;
            }
            if (TreadmillValue.currentTime < 60) {
                CustomDialogTool.showDialog(this, null
                        , getString(R.string.cannot_savedata)
                        , getString(R.string.con_sport)
                        , getString(R.string.sure_exit)
                        , null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mController.stop();
                                mController.stopLoadData();

                                endShouHuan(self);

                                curBcPos = 0; //播报的位置清0

                                finish();
                            }
                        });
                return;
            }
            // Keeps the end-of-schedule upload from sending a second record.
            isInvokeFinishAPI = true;
            upSportData(2);
            reUpSportData();

            mController.setHaveStop(true);
            mController.stop();
            mController.stopLoadData();

            endShouHuan(this);
            curBcPos = 0; //播报的位置清0

        }
    }

    @Override
    public void onStartTracking(CircleProgressbar view) {

    }

    @Override
    public void onStopTracking(CircleProgressbar view) {

    }

    /**
     * Packs the data as not finished, flag 1.
     */
    private void upSportData() {
        upSportData(1);
    }

    /**
     * Builds a new bean from TreadmillValue, the sample strings and the zone counters without
     * sending it; start and end times are seconds since the epoch.
     */
    private void upSportData(int isHaveDone) {
        this.isHaveDone = isHaveDone;
        list = new ArrayList<>();
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(1);
        bean.setEquip_id(1);
        bean.setTotal_kilometer(TreadmillValue.currentKmForShow);
        bean.setTotal_time(TreadmillValue.currentTime);
        bean.setTotal_kcal(TreadmillValue.currentCalForShow);
        bean.setTotal_step(TreadmillValue.currentBs);
        bean.setSpace_data(spacedatas.toString());
        bean.setSpeed_data(speeddatas.toString());
        bean.setStride_data(jfdatas.toString());
        bean.setRate_stride_data(pldatas.toString());
        bean.setHeartrate_datas(heartrateDatas.toString());
        bean.setDistance_data(distanceDatas.toString());
        bean.setAnaerobic_time(anaerobic_time);
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(1);
        bean.setId(hRunId);
        /*
         * 计算 8公里/小时 速度下的平均心率值
         * */
        curUp8kmHRValue = getAverage8kmHeartRate();
        bean.setEight_hour_heart_rate(curUp8kmHRValue);
        // The program id is attached only when the schedule ran to its end.
        if (isCompleteAIRun && aiRunTypeResp != null) {
            bean.setHeart_rate_programme_id(aiRunTypeResp.id);
        }
        // The list holds the same bean, so the mode and goal fields set below still reach the plan
        // upload; free runs keep sport_mode 1.
        list.add(bean);
        LogUtils.d(bean.toString());
        if (mType == TYPE_TARGET) {
            bean.setSport_mode(5);
            bean.setGoal_type(goaltype);
            bean.setGoal(goal);
        } else if (mType == TYPE_PLAN) {
            bean.setSport_mode(4);
            bean.setAdd_time((int) (System.currentTimeMillis() / 1000));
        } else if (mType == TYPE_HEART_RATE) {
            bean.setSport_mode(6);
            bean.setAdd_time((int) (System.currentTimeMillis() / 1000));
        }
    }

    /**
     * Sends the last built bean by run type: target and free through addSportData, heart-rate
     * through addHeartRate, and plan through addSportPlanData with the plan id, date, completion
     * flag and list.
     */
    private void reUpSportData() {
        if (mType == TYPE_TARGET) {
            presenter.addSportData(bean);
        } else if (mType == TYPE_HEART_RATE) {
            presenter.addHeartRate(bean);
        } else if (mType == TYPE_PLAN) {
            // Plan uploads read trainInfoBean, which showPlan passes.
            presenter.addSportPlanData(SPUtils.getUserId(this), trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone, 1, list);
        } else {
            //自由跑
            presenter.addSportData(bean);
        }
    }

    /**
     * Back is swallowed on press, so leaving goes through the stop ring or the dialogs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 表示任何情况按键back是不能响应的了
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Stops any +/- repeat when the screen leaves the foreground, so a held button does not
        // keep changing the speed.
        super.onPause();
        stopAddOrSubtract();
    }
    // 速度、坡度按钮相关=========end=======

    private String getTitleStr() {
        // Title by run type: free, target, and course for every other type.
        String title = "";
        if (mType == TYPE_FREE) {
            title = getString(R.string.free_ride);
        } else if (mType == TYPE_TARGET) {
            title = getString(R.string.goal_ride);
        } else {
            title = getString(R.string.course_ride);
        }
        return title;
    }

    /**
     * Launches a free run on the treadmill with the given MAC.
     */
    public static void showFree(Context context, String deviceMac) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }

    /**
     * Launches a target run; targetEvent must be set, since initTargetProgress reads it.
     */
    public static void showTarget(Context context, String deviceMac, RunHomeTargetEvent targetEvent) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, targetEvent);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }

    /**
     * Launches a plan run; the plan's voice bean is added only when present.
     */
    public static void showPlan(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        if (trainInfoBean != null && trainInfoBean.getVoiceBean() != null) {
            bundle.putSerializable(EXTRA_PLAN_VOICE_BEAN, trainInfoBean.getVoiceBean());
        }
        bundle.putInt(EXTRA_TYPE, TYPE_PLAN);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }

    /**
     * Launches a heart-rate run: hRunTotalTime is stored as the phase-2 minutes read into
     * runTimeValue, hRunTotalTime2 as the age, and aiBean is the schedule.
     */
    public static void showHeartRate(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean,
                                     int id, int hRunTotalTime, int hRunTotalTime2, boolean isMale, HeartDriveAIRunTypeResp aiBean) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putInt(EXTRA_TYPE, TYPE_HEART_RATE);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_ID, id);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, hRunTotalTime);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_AGE, hRunTotalTime2);
        bundle.putBoolean(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, isMale);
        bundle.putParcelable(EXTRA_HEART_DRIVE_RUN_AIBEAN, aiBean);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }

    /**
     * Same as showHeartRate plus IS_YIJIAN, which makes isShowHuaWei false unless IS_HUAWEI is
     * also set.
     */
    public static void showHeartRate2(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean,
                                      int id, int hRunTotalTime, int hRunTotalTime2, boolean isMale, HeartDriveAIRunTypeResp aiBean, boolean isCurELite) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putInt(EXTRA_TYPE, TYPE_HEART_RATE);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_ID, id);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, hRunTotalTime);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_AGE, hRunTotalTime2);
        bundle.putBoolean(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, isMale);
        bundle.putParcelable(EXTRA_HEART_DRIVE_RUN_AIBEAN, aiBean);

        bundle.putBoolean(IS_YIJIAN, isCurELite);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }

    /**
     * Same as showHeartRate plus IS_HUAWEI, which makes isShowHuaWei true whatever else is set.
     */
    public static void showHeartRate1(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean,
                                      int id, int hRunTotalTime, int hRunTotalTime2, boolean isMale, HeartDriveAIRunTypeResp aiBean, boolean isHuaWei) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putInt(EXTRA_TYPE, TYPE_HEART_RATE);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_ID, id);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, hRunTotalTime);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_AGE, hRunTotalTime2);
        bundle.putBoolean(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, isMale);
        //是否华为手环
        bundle.putBoolean(IS_HUAWEI, isHuaWei);
        bundle.putParcelable(EXTRA_HEART_DRIVE_RUN_AIBEAN, aiBean);
        ActivityUtils.launchActivity(context, FreeHeartRunActivity.class, bundle);
    }


    /**
     * Sticky subscriber, so a sticky event already posted is delivered when initData registers.
     */
    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events event) {
        switch (event.cmd) {
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE:
                // 手环心率
                if (isShouHuan) {
                    // Band rate, taken only while the band is the source.
                    hr_info = (int) event.data;
                    currentRate = hr_info;
                    // Samples at 8.0 to 8.4 km/h, 80 to 84 tenths, feed the 8 km/h average
                    // uploaded with the run.
                    if (TreadmillValue.currentSpeed >= 80 && TreadmillValue.currentSpeed < 85) {
                        km8HeartRates.add(currentRate);
                    }
                }

                break;
            case 2112:
                // 设备心率
                currentRate = (int) event.data;
                // Same 8 km/h sampling for this event's rate, whatever the band state.
                if (TreadmillValue.currentSpeed >= 80 && TreadmillValue.currentSpeed < 85) {
                    km8HeartRates.add(currentRate);
                }
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET:
                // Takes the band flag carried by the event only when isShowHuaWei allows the band.
                if (isShowHuaWei()) {
                    isShouHuan = (boolean) event.data;
                }
                break;
            case 2116:
                // Once per screen: stops the automatic schedule and shows the recovery heart-rate
                // label.
                if (!isShowOnce) {
                    isAIChangeSpeed = true;
                    tv_recovery_hr.setVisibility(View.VISIBLE);
                    isShowOnce = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rates sampled at about 8 km/h; emptied in initData.
     */
    private ArrayList<Integer> km8HeartRates = new ArrayList<>();
    private boolean isYiJian;

    /*
     * 计算 8公里/小时 速度下的平均心率值
     * */
    private int getAverage8kmHeartRate() {
        // Integer mean, truncated: 150 and 151 give 150; an empty list gives 0.
        int totalValue = 0;
        int currentAverageVaule;
        if (km8HeartRates == null || km8HeartRates.size() == 0) {
            return 0;
        }
        for (int currentValue : km8HeartRates) {
            totalValue += currentValue;

        }
        currentAverageVaule = totalValue / km8HeartRates.size();
        return currentAverageVaule;

    }

    /**
     * last8kmHRValue is the stored 8 km/h rate from the schedule, isShowOnce guards the once-only
     * event, and curUp8kmHRValue is this run's value, set by upSportData.
     */
    private int last8kmHRValue;
    private boolean isShowOnce;
    private int curUp8kmHRValue;
    /**
     * Latest heart rate from any source; reads replace it with hr_info while isShouHuan is set.
     */
    private int currentRate;
    /**
     * True while the band is the heart-rate source.
     */
    private boolean isShouHuan;
    /**
     * Last band rate; set to 0 when the band reports a failure.
     */
    private int hr_info = 0;
    /**
     * Band helper, created only by shouhuan; while it is null, start and end do nothing.
     */
    private ShouHuanHelp shouHuanHelp;
    private boolean isHuaWei;

    // 初始化手环
    private void initShouHuan() {
        shouhuan();
    }

    /**
     * 启动手环
     *
     * @param context
     */
    private void startShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
    }

    /**
     * 结束手环
     *
     * @param context
     */
    private void endShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.end(context);
        }
    }


    /**
     * Sign-in callback: starts the band when it is not yet the source.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    /**
     * Clears the band rate, so readings fall back to the treadmill's own value.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvSuccess() {

        // Band measurement works: makes it the source when isShowHuaWei allows.
        if (isShowHuaWei()) {
            isShouHuan = true;
        }
        Log.e("tag", "mmmmmmmmmmmmmmmm            5     " + isShouHuan);
    }

    /**
     * Same as onFailure: the band rate is cleared so readings fall back.
     */
    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvChange(JSONObject data) {
        // Reads the band's JSON; each key must be present or getInt throws and the rest is
        // skipped, leaving hr_info unchanged. The rate becomes the source only when isShowHuaWei
        // allows.
        try {
            Log.i(TAG, "hri_info : " + data.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + data.getInt("hr_info"));// 心率
            Log.i(TAG, "hrsqi_info : " + data.getInt("hrsqi_info"));// 信号强度上报
            Log.i(TAG, "time_info : " + data.getLong("time_info"));// 时间戳上报

            hr_info = data.getInt("hr_info");
            if (isShowHuaWei()) {
                isShouHuan = true;
                currentRate = hr_info;
            }
            Log.e("tag", "mmmmmmmmmmmmmmmm            4     " + isShouHuan);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
        }

    }

    @Override
    public void onGetXinLvStop() {
    }

    //华为手环
    void shouhuan() {
        // Creates the band helper and signs in only when HuaWeiUtil.isHuaWei() holds and the
        // health app package checked by isAppExist is installed.
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "com.huawei.health")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();

        }
    }

    /**
     * Band allowed as source: IS_HUAWEI forces yes, IS_YIJIAN forces no, otherwise yes when the
     * saved bracelet blue state is false.
     */
    private boolean isShowHuaWei() {
        if (isHuaWei) {
            return true;
        }
        if (isYiJian) {
            return false;
        }
        return !BraceletSPUtils.getBlueState();
    }

    @Override
    protected int returnContentView() {
        // Layout whose views ButterKnife binds to the fields above.
        return R.layout.activity_freerun_po_heart;
    }

}
