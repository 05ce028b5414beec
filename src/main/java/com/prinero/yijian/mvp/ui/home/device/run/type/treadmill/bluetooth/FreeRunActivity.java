/*
 * Runs one treadmill session over Bluetooth in free, target or plan mode, chosen by the EXTRA_TYPE
 * extra that the static show* launchers put in the bundle. initData resolves the connected device,
 * prepares the mode's progress views and starts a countdown; when the countdown ends,
 * onDownTimeFinishDone starts the IBleRunController. From then on, the controller's refreshData
 * callback drives refreshData, which reads the shared static TreadmillValue fields to update the
 * display, target or plan progress, ten-second samples, heart-rate zone counters and voice
 * prompts. A stop builds an AddSportDataBean snapshot with upSportData and sends it with
 * reUpSportData, always in that order. The presenter then either opens the detail screen or offers
 * a retry.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.PlanSportVoiceBean;
import com.prinero.yijian.bean.event.ControlFreeRunEvent;
import com.prinero.yijian.bean.event.SpeedPoNotifyEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.TouchHomeOrLockEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.controller.device.treadmill.ble.BleRunControllerImpl;
import com.prinero.yijian.controller.device.treadmill.ble.IBleRunController;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.mvp.ui.music.dialog.MusicDialogs;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.receiver.HomeKeyReceiver;
import com.prinero.yijian.service.MusicPlayerService;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.RunStartValueConfig;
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
 * Acts as the presenter's view, takes clicks and touches for its own controls, hears the
 * long-press stop ring through OnProgressbarChangeListener, and gets ShouHuanHelp sign-in and
 * heart-rate callbacks through the two ShouHuan listener interfaces.
 */
public class FreeRunActivity extends BaseActivityCustomToolBar<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouQuanListener, OnShouHuanXinLvListener {

    private static final String TAG = "FreeRunActivity";

    @BindView(R.id.run_pause_rl)
    LinearLayout mRunPauseRl;         //暂停按钮
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;        //停止进度条
    @BindView(R.id.run_pb)
    ProgressBar mRunPb;              //目标进度
    @BindView(R.id.run_nowkm)
    TextView mRunNowkm;             //当前小节跑步速度
    @BindView(R.id.run_nowjp)
    TextView mRunNowjp;             //下个小节跑步速度
    @BindView(R.id.run_resume)
    RelativeLayout mRunResume;           //继续按钮
    @BindView(R.id.run_pause)
    RelativeLayout mRunPause;            //暂停按钮
    @BindView(R.id.run_stop)
    RelativeLayout mRunStop;            //停止按钮
    @BindView(R.id.run_goal)
    TextView mRunGoal;              //跑步目标
    @BindView(R.id.running_ll)
    LinearLayout mRunningLl;          //正在跑步部分
    @BindView(R.id.run_goal_iv)
    ImageView mRunGoalIv;
    @BindView(R.id.run_resume_rl)
    LinearLayout mRunResumeRl;          //暂停
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;        //倒计时动画
    @BindView(R.id.timer_num)
    TextView mTimerNum;             //倒计时数字
    @BindView(R.id.run_setdegreepb)
    SetDegreeProgressbar mRunSetdegreepb;  //训练小节多进度条
    @BindView(R.id.plan_ll)
    LinearLayout mPlanLl;            //训练
    @BindView(R.id.target_ll)
    LinearLayout mTargetLl;          //目标
    @BindView(R.id.params1_unit_tv)
    TextView mParams1UnitTv;
    @BindView(R.id.params2_unit_tv)
    TextView mParams2UnitTv;
    @BindView(R.id.params3_unit_tv)
    TextView mParams3UnitTv;
    @BindView(R.id.center_x_iv)
    ImageView mCenterXIv;
    @BindView(R.id.lock_btn)
    ImageButton mLockBtn;
    @BindView(R.id.setting_btn)
    ImageButton mSettingBtn;
    @BindView(R.id.speed_controller_ll)
    LinearLayout mSpeedControllerLl;
    @BindView(R.id.speed_controller_line_iv)
    ImageView mSpeedControllerLineIv;
    @BindView(R.id.slope_controller_ll)
    LinearLayout mSlopeControllerLl;
    @BindView(R.id.slope_controller_line_iv)
    ImageView mSlopeControllerLineIv;
    @BindView(R.id.controller_subtract_btn)
    ImageButton mControllerSubtractBtn;
    @BindView(R.id.controller_param_tv)
    TextView mControllerParamTv;
    @BindView(R.id.controller_unit_tv)
    TextView mControllerUnitTv;
    @BindView(R.id.controller_add_btn)
    ImageButton mControllerAddBtn;
    @BindView(R.id.navigation_ll)
    RelativeLayout mNavigationLl;
    @BindView(R.id.data_ll)
    RelativeLayout mDataLl;
    @BindView(R.id.params1_tv)
    TextView mParams1Tv;
    @BindView(R.id.params2_tv)
    TextView mParams2Tv;
    @BindView(R.id.params3_tv)
    TextView mParams3Tv;
    @BindView(R.id.params1_ll)
    LinearLayout mParams1Ll;
    @BindView(R.id.params2_ll)
    LinearLayout mParams2Ll;
    @BindView(R.id.params3_ll)
    LinearLayout mParams3Ll;
    @BindView(R.id.run_progress_view)
    ShapeProgressView mRunProgressView;

    /**
     * Each of the three display slots has its own item list, so each slot keeps its own checked
     * item; lists 2 and 3 become deep copies of the first in initListData.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private List<RunDialogItemBean> dialogItemBeanList2 = new ArrayList<>();
    private List<RunDialogItemBean> dialogItemBeanList3 = new ArrayList<>();


    /**
     * Distance at the last distance-based voice prompt, so one kilometre mark is announced only
     * once while currentKmForShow stays on it.
     */
    private double temptKm;          //记录播报公里数
    private PlanSportVoiceBean mPlanSportVoiceBean;
    //目标跑步
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;

    /**
     * Set by upSportData: 1 for ordinary stops and 2 when a plan runs to its full length; only the
     * plan upload in reUpSportData sends it.
     */
    private int isHaveDone;                 //判断计划是否中断过

    /**
     * These buffers grow by one comma-terminated value per ten-second sample in refreshData and go
     * into the upload as strings such as "6.0,6.5,". distanceDatas is created here, and the others
     * are created in initListData.
     */
    private StringBuilder spacedatas;         //间隔
    private StringBuilder speeddatas;         //	速度
    private StringBuilder jfdatas;            // 每步距离
    private StringBuilder pldatas;            //步率
    private StringBuilder distanceDatas = new StringBuilder();
    private StringBuffer heartrateDatas;      //心率
    /**
     * Counters for seconds spent in each heart-rate band; each refreshData call past the start
     * check adds 1 to at most one of them.
     */
    private int anaerobic_time = 0;       //无氧时长
    private int power_time = 0;           //强有氧时长
    private int heart_lung_time = 0;      //心肺功能时长
    private int fat_time = 0;             //燃脂时长
    private int warm_relax_time = 0;      //热身放松时长
    private RunHomeTargetEvent targetEvent = null;
    private UserPlanBean.TrainInfoBean trainInfoBean = null;
    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList = null;
    /**
     * End, in seconds, of the plan section found by the last scan; refreshDataWithPlan scans the
     * sections again only after currentTime passes this value.
     */
    private int tempTime = 0;
    private BleDevice connectbleDevice;       //连接的蓝牙
    /**
     * From the CAN_STOP extra, true when absent; when false, endShouHuan leaves the ShouHuanHelp
     * session running.
     */
    boolean canStop = true;
    /**
     * goaltype is 1 for distance, 2 for time and 3 for calories, and goal is the matching target
     * text; both are set in initTargetProgress and sent only with target-mode uploads.
     */
    private int goaltype;
    private String goal;
    private VoiceSettingBean voiceSettingBean;
    /**
     * Mode: 0 free, 1 target, 2 plan, matching TYPE_FREE, TYPE_TARGET and TYPE_PLAN below.
     */
    private int mType;
    private IBleRunController mController = new BleRunControllerImpl();

    /**
     * Lets the anonymous controller listener call the activity's private refreshData, because
     * inside the listener the bare name refers to the listener's own refreshData.
     */
    private FreeRunActivity self = this;
    private String deviceMac;

    /**
     * These are indices into the dialog item lists and the DISPLAY_PARAMS_TYPE constants; initData
     * replaces them with the values saved by SPUtils.
     */
    private int mDisplayParamsType1 = 0; // 跑步界面 要显示的第一个是什么数据，默认value 0 的值 ，是公里
    private int mDisplayParamsType2 = 1; // 跑步界面 要显示的第二个是什么数据，默认value 1 的值 ，是时间
    private int mDisplayParamsType3 = 2; // 跑步界面 要显示的第三个是什么数据，默认value 2 的值 ，是速度

    /**
     * Lap tracking for updateCircleProgressView: the duration of the last completed lap in ms, the
     * run time in ms at which it ended, and the metre mark where it ended. A lap is
     * mMaxCircleDistance metres long.
     */
    private long mPreRunCircleTime = 0;
    private long mPreRunCircleEndTime = 0;
    private long mPreRunCircleDistance = 0;
    private int mMaxCircleDistance = 400;

    /**
     * Selects what the add and subtract buttons change and what mControllerParamTv shows: speed in
     * tenths of a unit, or slope.
     */
    private ControllerType mControllerType = ControllerType.SPEED;

    /**
     * Gives the presenter this activity as its view, so presenter results come back through the
     * RunningContract.View callbacks below.
     */
    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    private boolean isHuaWei = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Marks the controller as running for the activity's lifetime; onDestroy clears the mark.
        mController.setRuning(true);
        isHuaWei = getIntent().getBooleanExtra(IS_HUAWEI, false);
        canStop = getIntent().getBooleanExtra(CAN_STOP, true);
        // 目标跑步的参数
        targetEvent = getIntent().getParcelableExtra(FreeRunActivity.EXTRA_TARGET_BEAN);
        // 蓝牙MAC地址
        deviceMac = getIntent().getStringExtra(EXTRA_DEVICE_MAC);
        // 用户计划的bean
        trainInfoBean = getIntent().getParcelableExtra(FreeRunActivity.EXTRA_PLAN_BEAN);
        // 语音播报的bean
        mPlanSportVoiceBean = (PlanSportVoiceBean) getIntent().getSerializableExtra(FreeRunActivity.EXTRA_PLAN_VOICE_BEAN);
        // 运动的类型
        mType = getIntent().getIntExtra(FreeRunActivity.EXTRA_TYPE, FreeRunActivity.TYPE_FREE);
        // The MAC saved in preferences replaces the one from the intent, and the loop keeps the
        // connected device with that MAC. If no connected device matches, connectbleDevice stays
        // null and that null is what mController.init receives.
        deviceMac = SPUtils.getTreadmillMac(mContext);
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : allConnectedDevice) {
            String mac = bleDevice.getMac();
            if (TextUtils.equals(mac, deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        // 初始化跑步的参数
        initValues();

        // Chooses between the simulated heart-rate source and a real ShouHuanHelp sign-in.
        initShouHuan();


        try {
            // The voice helper receives the same handler that processes the add and subtract
            // repeats; any failure to initialise is only printed, so the run continues without
            // synthesised speech.
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), handler);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //开始倒计时动画
        mDownTimerAnim.setVisibility(View.VISIBLE);
        // Starts the countdown in the presenter; its steps come back through onDownTimeDone and
        // its end through onDownTimeFinishDone, which starts the treadmill.
        presenter.startTimer();

        String voiceSettingsStr = SPUtils.getVoiceSetting(this);
        // An empty stored setting falls back to a default VoiceSettingBean; otherwise the stored
        // JSON is parsed.
        voiceSettingBean = TextUtils.isEmpty(voiceSettingsStr) ? new VoiceSettingBean() :
                GsonJsonTools.json2Obj(voiceSettingsStr, VoiceSettingBean.class);
        // Registration is needed for the @Subscribe handlers below and is paired with the
        // unregistration in onDestroy.
        EventBus.getDefault().register(this);
        registerHomeKeyReceiver(this);

        //启用了运动音乐且未在播放时开始播放
        try {
            // Music starts only when the user enabled it and nothing is playing yet; a failure
            // here is printed and does not stop the run.
            if (MusicSPUtils.getIsUseMuisc()) {
                if (!MusicPlayerService.isPlaying()) {
                    MusicPlayerService.play(mContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restores the three display slot choices that the selection dialogs save.
        mDisplayParamsType1 = SPUtils.getRunParams1Type(mContext);
        mDisplayParamsType2 = SPUtils.getRunParams2Type(mContext);
        mDisplayParamsType3 = SPUtils.getRunParams3Type(mContext);

        // The controller is initialised with the possibly null device before its listener is set,
        // and its data loading starts later in initView.
        mController.init(connectbleDevice);//初始化数据 和加载监听
        // Only three callbacks do work: onStop uploads, onFinish closes the screen, and
        // refreshData forwards each data update to the activity.
        mController.setOnControllerListener(new IBleRunController.OnBaseControllerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onStop() {
                // upSportData must run first because reUpSportData sends the bean and list that
                // upSportData fills.
                upSportData();
                reUpSportData();
            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void refreshData() {
                self.refreshData();
            }
        });
    }

    /**
     * Mode 0 (free) sets up neither panel. Plan mode with no plan bean gets an empty section list,
     * so the section loops in the plan code run zero times.
     */
    private void initValues() {
        if (mType == 1) {
            // 目标跑步
            mTargetLl.setVisibility(View.VISIBLE);
            initTargetProgress();
        } else if (mType == 2) {
            // 计划跑步
            mPlanLl.setVisibility(View.VISIBLE);
            if (trainInfoBean != null) {
                trainSettingBeanList = trainInfoBean.getTrain_setting();
            } else {
                trainSettingBeanList = new ArrayList<>();
            }
            initPlanProgressData();
        }
    }

    //目标跑步进度条
    private void initTargetProgress() {
        // Target mode needs a non-null targetEvent. Distance uses a 0 to 100 percent bar; time
        // uses seconds from DateUtil.timeToSec; calories use the integer target as the maximum.
        if (targetEvent.getTargetType() == 0) {
            mRunGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            mRunPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) {
            mRunGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            //设置时间进度最大值
            mRunPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            // The time goal is sent in whole minutes, so a target of 1830 seconds gives goal "30"
            // because of integer division.
            goal = DateUtil.timeToSec(targetEvent.getTargetNum()) / 60 + "";
        } else {
            mRunGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            mRunPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }


    /**
     * Each section's action_time is in minutes. The bar is split by these times and has a maximum
     * of total_time * 60, so it can be driven directly by TreadmillValue.currentTime in seconds.
     */
    private void initPlanProgressData() {
        List<Integer> times = new ArrayList<Integer>();
        for (UserPlanBean.TrainSettingBean trainSettingBean : trainSettingBeanList) {
            times.add(trainSettingBean.getAction_time());
        }
        mRunSetdegreepb.setDegree(times, trainInfoBean.getTotal_time());
        mRunSetdegreepb.setProgressMax(trainInfoBean.getTotal_time() * 60);
    }

    /**
     * 语音播报设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceBean) {
        // Replaces the voice settings as soon as a VoiceSettingBean is posted, so the next
        // refreshData uses the new prompt rules.
        this.voiceSettingBean = voiceBean;
    }

    /**
     * Keeps the screen on, wires the stop long-press and the repeating add and subtract buttons
     * through onTouch, starts ShouHuanHelp and the controller's data loading, then builds the
     * display item lists.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        mRunStop.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);

        mParams1Ll.setOnClickListener(this);
        mParams2Ll.setOnClickListener(this);
        mParams3Ll.setOnClickListener(this);

        mSpeedControllerLl.setOnClickListener(this);
        mSlopeControllerLl.setOnClickListener(this);

        // The add and subtract buttons use touch rather than click so that holding them repeats
        // the step every 100 ms.
        mControllerSubtractBtn.setOnTouchListener(this);
        mControllerAddBtn.setOnTouchListener(this);

        startShouHuan(this);

        mController.startLoadData();
        initListData();

    }

    /**
     * The nine items are added in the same order as the DISPLAY_PARAMS_TYPE constants 0 to 8, so a
     * list index is also a display type.
     */
    private void initListData() {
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

        // Deep copies make the checked flags of each slot independent. If copying throws, lists 2
        // and 3 stay the empty lists from their field initialisers, and the size checks below then
        // skip marking them.
        try {
            dialogItemBeanList2 = (List<RunDialogItemBean>) IoUtil.deepCopy(dialogItemBeanList);
            dialogItemBeanList3 = (List<RunDialogItemBean>) IoUtil.deepCopy(dialogItemBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The size check keeps a stored index beyond the list from throwing.
        if (dialogItemBeanList.size() > mDisplayParamsType1) {
            //  设置为默认的显示值
            dialogItemBeanList.get(mDisplayParamsType1).setChecked(true);
        }

        if (dialogItemBeanList2.size() > mDisplayParamsType2) {
            //  设置为默认的显示值
            dialogItemBeanList2.get(mDisplayParamsType2).setChecked(true);
        }

        if (dialogItemBeanList3.size() > mDisplayParamsType3) {
            //  设置为默认的显示值
            dialogItemBeanList3.get(mDisplayParamsType3).setChecked(true);
        }

        // The sample buffers are created here, so upSportData relies on initListData having run.
        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
        heartrateDatas = new StringBuffer();
    }

    /**
     * Speech pauses and ShouHuanHelp ends while the screen is hidden; onResume resumes only
     * speech, and ShouHuanHelp restarts through runResume or the onSuccess callback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        BDVoiceHelper.getInstance().pause();
        endShouHuan(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BDVoiceHelper.getInstance().resume();
    }


    /**
     * Each countdown step grows the number from 0.5x to 2.2x with a bounce and fades it from 0.2
     * to 1 over 1000 ms.
     */
    @Override
    public void onDownTimeDone(int num) {
        AnimatorSet animSet = new AnimatorSet();//组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTimerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTimerNum, "scaleY", 0.5f, 2.2f);
        scaleX.setInterpolator(new BounceInterpolator());//插值器  弹跳效果
        scaleY.setInterpolator(new BounceInterpolator());//插值器  弹跳效果
        ObjectAnimator alp = ObjectAnimator.ofFloat(mTimerNum, "alpha", 0.2f, 1f);
        animSet.playTogether(scaleX, scaleY, alp);
        animSet.setDuration(1000);
        animSet.start();
        // A value below 1 shows "GO". The text is set before the voice call because PlayVoice
        // reads the text back from the view.
        mTimerNum.setText(num < 1 ? "GO" : String.valueOf(num));
        //播放倒计时语音
        PlayVoice.countDownTime(StringTools.getTextviewString(mTimerNum));
    }

    /**
     * The null check guards against a finish callback arriving without the bound overlay view; the
     * treadmill only starts inside this branch.
     */
    @Override
    public void onDownTimeFinishDone() {
        if (mDownTimerAnim != null) {
            // Switches the status bar to the running screen's colour, then hides the countdown
            // overlay with the reveal animation in inde.
            ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
            inde(mDownTimerAnim);
            // 开始传输数据
            mController.start();
            // 运动开始的时间
            sportStartTime = System.currentTimeMillis();
            // Shows the starting speed right away, before the first refresh arrives.
            updateShowControllerParams();
            // Three seconds after the start, the plan voice index goes back to 0 and the first
            // plan prompt plays; speaking it moves curBcPos to 1, which broadcastPlanType then
            // uses to time the next prompt.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    curBcPos = 0;
                    if (mPlanSportVoiceBean != null) {
                        if (mPlanSportVoiceBean.isTestVoiceBroadcast()) {
                            // 播报真人语音
                            broadcastRealPersonPlanVoice();
                        } else {
                            // 百度语音播报
                            broadcastPlanVoice();
                        }
                    }
                }
            }.start();
        }
    }


    /**
     * A null result does nothing. Otherwise the code posts a total-distance refresh event tagged
     * "run", opens the detail screen with the new record id under "intent_ok", and closes this
     * screen.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo info) {
        if (info != null) {
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", info.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * The error description is appended only in debug builds. Retry sends the same bean and list
     * again without rebuilding them; quit closes the screen without saving.
     */
    @Override
    public void addSportDataFailed(int code, String desc) {
        LogUtils.d("----------------");
        CustomDialogTool.showDialog(this, getString(R.string.upfailed) + (HostHelper.getInstance().isDebug() ? desc : ""), getString(R.string.sure_re), getString(R.string.quit),
                (dialog, which) -> {
                    dialog.dismiss();
                    reUpSportData();
                },
                (dialog, which) -> {
                    finish();
        });
    }

    // 完成目标
    private void showFinishDialog() {
        // The snapshot is taken before the controller stops, so it holds the values at the moment
        // the target was reached. The upload itself happens only when the dialog is confirmed,
        // because the dialog has no second button.
        upSportData();
        mController.stop();
        mController.stopLoadData();
        endShouHuan(this);
        curBcPos = 0;
        CustomDialogTool.showDialog(this, null, getString(R.string.goal_finished_hint)
                , getString(R.string.sure), null,
                (dialog, which) -> {
                    dialog.dismiss();
                    reUpSportData();
                },
                null);
    }

    /**
     * 目标跑步正在跑的进度
     */
    private void refreshDataWithTarget() {

        // Each branch sets the bar and opens the finish dialog once the value reaches the maximum
        // set in initTargetProgress: a percentage for distance, seconds for time, or calories.
        if (targetEvent.getTargetType() == 0) {
            // Progress is a percentage. For example, 2.5 km of a "5" km target gives 2.5 * 100 / 5
            // = 50. The goal is met once it reaches 100.
            int progress = (int) (TreadmillValue.currentKmForShow * 100 / Double.parseDouble(targetEvent.getTargetNum()));
            mRunPb.setProgress(progress);
            if (progress >= mRunPb.getMax()) {
                //完成目标
                showFinishDialog();
            }
        } else if (targetEvent.getTargetType() == 1) {
            //时间
            mRunPb.setProgress(TreadmillValue.currentTime);
            if (TreadmillValue.currentTime >= mRunPb.getMax()) {
                //完成目标
                showFinishDialog();
            }
        } else {
            // 卡路里的显示
            mRunPb.setProgress(TreadmillValue.currentCalForShow);
            if (TreadmillValue.currentCalForShow >= mRunPb.getMax()) {
                //完成目标
                showFinishDialog();
            }
        }
    }


    /**
     * 计划跑步正在跑的进度
     */
    private void refreshDataWithPlan() {

        // Plan progress follows elapsed seconds directly, since the bar's maximum is total_time *
        // 60.
        mRunSetdegreepb.setProgress(TreadmillValue.currentTime);
        //计算训练小节当前速度
        if (TreadmillValue.currentTime > tempTime) {
            // Walks the sections, adding each one's length in seconds, until it finds the section
            // containing currentTime. For sections of 5 and 10 minutes with hz "6.0" and "8.5": at
            // second 1 the first sum is 300, so section 0 applies with speed 60 and next speed 85,
            // and tempTime stays at 300. The next scan happens at second 301 and picks section 1,
            // which is last, so the next-speed label is hidden.
            tempTime = 0;
            for (int i = 0; i < trainSettingBeanList.size(); i++) {
                tempTime += (trainSettingBeanList.get(i).getAction_time() * 60);
                if (TreadmillValue.currentTime <= tempTime) {
                    // hz is parsed as a decimal and stored in tenths, then clamped to [minSpeed,
                    // maxSpeed], so "6.0" becomes 60.
                    int nowspeed = (int) (Float.parseFloat(trainSettingBeanList.get(i).getHz()) * 10);
                    if (nowspeed > TreadmillValue.maxSpeed) {
                        nowspeed = TreadmillValue.maxSpeed;
                    }
                    if (nowspeed < TreadmillValue.minSpeed) {
                        nowspeed = TreadmillValue.minSpeed;
                    }

                    // Writing the shared currentSpeed makes the section's speed the value that the
                    // controller display and the add and subtract buttons work from.
                    TreadmillValue.currentSpeed = nowspeed;

                    //当前跑步速度
                    mRunNowkm.setText(getString(R.string.current_part_speed, DoubleFormatTools.format1points(nowspeed / 10d)));

                    if (i == trainSettingBeanList.size() - 1) {
                        //最后一节
                        mRunNowjp.setVisibility(View.INVISIBLE);
                    } else {
                        //下节跑步速度
                        int nexspeed = (int) (Float.parseFloat(trainSettingBeanList.get(i + 1).getHz()) * 10);
                        if (nexspeed > TreadmillValue.maxSpeed) {
                            nexspeed = TreadmillValue.maxSpeed;
                        }
                        if (nexspeed < TreadmillValue.minSpeed) {
                            nexspeed = TreadmillValue.minSpeed;
                        }
                        mRunNowjp.setVisibility(View.VISIBLE);
                        mRunNowjp.setText(getString(R.string.next_part_speed, DoubleFormatTools.format1points(nexspeed / 10d)));
                    }
                    break;
                }
            }
        }

        // Completion is tested for equality with the plan length in seconds, so a 15-minute plan
        // completes at currentTime 900, and only while TreadmillValue.isHaveStop is false.
        if (TreadmillValue.currentTime == trainInfoBean.getTotal_time() * 60 && !TreadmillValue.isHaveStop) {
            //完成计划
            LogUtils.e(TAG, "=======================> TreadmillValue.currentTime=" + TreadmillValue.currentTime + " trainInfoBean.getTotal_time()=" + trainInfoBean.getTotal_time());
            // Plan completion builds the snapshot with isHaveDone = 2. The dialog's confirm button
            // uploads it.
            upSportData(2);
            // Stops the treadmill, data loading and ShouHuanHelp, and resets the voice index; the
            // snapshot built above waits for the dialog's confirm.
            mController.setHaveStop(true);
            mController.stop();
            mController.stopLoadData();
            endShouHuan(this);
            curBcPos = 0;
            CustomDialogTool.showDialog(this, null, getString(R.string.goal_finished_hint)
                    , getString(R.string.sure), null,
                    (dialog, which) -> {
                        dialog.dismiss();
                        reUpSportData();
                    },
                    null);
        }
    }

    /**
     * 根据不同的运动类型来做不同的处理
     */
    private void refreshWithType() {
        // Free mode (0) has no progress logic, so only the shared display and sampling apply.
        if (mType == 1) {
            // 目标跑步的逻辑
            refreshDataWithTarget();
        } else if (mType == 2) {
            // 计划跑步的逻辑
            refreshDataWithPlan();
        }
    }

    /**
     * 结合TreadmillValue 进行数据的刷新
     */
    private void refreshData() {
        // Until the treadmill reports that timing has started, the controller value shows "--" and
        // nothing else runs, so counters, samples and voice prompts only change after the start.
        if (!TreadmillValue.isStartTime) {
            mControllerParamTv.setText("--");
            return;
        }

        // Plan voice timing is checked first, then the screen, mode progress, samples, heart-rate
        // bands and finally the user's own voice prompts.
        broadcastPlanType(TreadmillValue.currentTime);
        terTime = System.currentTimeMillis();
        showKmTimeCalData();
        refreshWithType();
        LogUtils.e(TAG, "====================> refreshData  TreadmillValue.currentTime=" + TreadmillValue.currentTime);
        // A sample is taken when the time ends in 1 and is past 3 seconds, so at seconds 11, 21,
        // 31 and so on. Heart rate comes from hr_info when the ShouHuanHelp source is active,
        // otherwise from the treadmill.
        if (TreadmillValue.currentTime % 10 == 1 && TreadmillValue.currentTime > 3) {
            spacedatas.append(TreadmillValue.currentPs + ",");
            speeddatas.append(TreadmillValue.currentSpeedForShow + ",");
            jfdatas.append(ArithUtil.getFromatNumber2(TreadmillValue.currentBf) + ",");
            pldatas.append(TreadmillValue.currentPinlv + ",");
            distanceDatas.append(ArithUtil.getFromatNumber1(TreadmillValue.currentKm) + ",");
            if (isShouHuan) {
                heartrateDatas.append(hr_info + ",");
            } else {
                heartrateDatas.append(TreadmillValue.currentXinlv + ",");
            }
        }
        // 手环可用时使用手环的心率
        int isShouHuanXinLv = isShouHuan ? hr_info : TreadmillValue.currentXinlv;
        // Bands in beats per minute: 171 to 190, 155 to 170, 133 to 152, 114 to 132 and 95 to 113.
        // Any other value, including 0, adds to no band.
        if (isShouHuanXinLv >= 171 && isShouHuanXinLv <= 190) {//无氧  最大心率的90%至100%
            anaerobic_time += 1;
        } else if (isShouHuanXinLv >= 155 && isShouHuanXinLv < 171) {//力量  最大心率的80%至89%
            power_time += 1;
        } else if (isShouHuanXinLv >= 133 && isShouHuanXinLv <= 152) {// 心肺功能  最大心率的70%至79%
            heart_lung_time += 1;
        } else if (isShouHuanXinLv >= 114 && isShouHuanXinLv < 133) {// 燃脂  最大心率的60%至69%
            fat_time += 1;
        } else if (isShouHuanXinLv >= 95 && isShouHuanXinLv < 114) {// 热身放松  最大心率的50%至59%
            warm_relax_time += 1;
        }

        //语音播报
        if (!voiceSettingBean.isOpenVoice()) {
            return;
        }
        // Distance prompts need a positive distance that is an exact multiple of the interval and
        // differs from the last announced one. With a 1 km interval, 2.0 km speaks and stores 2.0,
        // and later refreshes at 2.0 stay silent. Time prompts fire whenever currentTime is a
        // multiple of the interval in seconds; for 5 minutes that is 300, 600 and so on.
        if (voiceSettingBean.getVoiceHzType() == 0) {
            //公里 达到设置公里数满足播报
            if (TreadmillValue.currentKmForShow > 0 && TreadmillValue.currentKmForShow % voiceSettingBean.getVoiceHzKm() == 0 && TreadmillValue.currentKmForShow != temptKm) {
                showVoice();
                temptKm = TreadmillValue.currentKmForShow;
            }
        } else {
            if (TreadmillValue.currentTime > 0) {
                //时间播报(分钟)
                int voiceHzTime = voiceSettingBean.getVoiceHzTime() * 60;
                if (TreadmillValue.currentTime % voiceHzTime == 0) {
                    showVoice();
                }
            }
        }
    }


    /**
     * 播报当前距离的内容
     */
    private void broadcastPlanType(int currTime) {
        // Needs a plan voice bean with a non-empty times list. Each entry in times is the length
        // in minutes of one voice segment, and curBcPos is the next text to speak.
        if (mPlanSportVoiceBean != null &&
                mPlanSportVoiceBean.getTimes() != null &&
                mPlanSportVoiceBean.getTimes().size() != 0) {

            // planTime is the sum of the first curBcPos entries in seconds. For times [2, 3, 4]
            // and curBcPos 1, it is 120, so text 1 plays at second 120.
            if (curBcPos <= mPlanSportVoiceBean.getTimes().size()) {
                // times 是一个 单位为一分钟的集合
                ArrayList<Integer> times = mPlanSportVoiceBean.getTimes();
                // 这个要播放到第几个...
                int planTime = 0;
                for (int i = 0; i < mPlanSportVoiceBean.getTimes().size(); i++) {
                    int i1 = mPlanSportVoiceBean.getTimes().get(i);
                    if (curBcPos <= mPlanSportVoiceBean.getTimes().size()) {
                        if (i < curBcPos) {
                            planTime += i1;
                        }
                    }
                }

                //将分钟转换成秒
                planTime = planTime * 60;
                // The last position is timed 10 seconds early. With times [2, 3] and curBcPos 2,
                // it becomes (2 + 3) * 60 - 10 = 290.
                if (curBcPos == mPlanSportVoiceBean.getTimes().size()) {
                    planTime = planTime - 10;
                }
                if (currTime > 0 && planTime > 0 && currTime == planTime) {
                    //播报
                    if (mPlanSportVoiceBean.isTestVoiceBroadcast()) {
                        // 播报真人语音
                        broadcastRealPersonPlanVoice();
                    } else {
                        // 百度语音播报
                        broadcastPlanVoice();
                    }
                } else if (currTime > 0 && planTime > 0 && currTime > planTime) {
                    // If the timer has passed planTime without hitting it, the position is
                    // recomputed from the current minute, taking the first index whose running sum
                    // exceeds it. For times [2, 3, 4] at second 250, currMinute is 5 and the sums
                    // are 2, 5 and 9, so curBcPos becomes 2 and the next prompt is timed for
                    // second 300.
                    if (times != null && times.size() > 0) {
                        // 当currTime > planTime 可以认为有误差, 修改播报位置
                        int currMinute = currTime / 60 + 1; // 当前时间的分钟
                        int sum = 0;
                        for (int i = 0; i < times.size(); i++) {
                            sum += times.get(i);
                            if (sum > currMinute) {
                                curBcPos = i;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 播报真人语音
     */
    private void broadcastRealPersonPlanVoice() {
        // The text at curBcPos is split on commas and the pieces are handed to SoundPoolVoice as
        // one list. curBcPos advances even when the text is empty but not when it is out of range;
        // any exception is logged and swallowed.
        try {
            if (mPlanSportVoiceBean != null) {
                if (mPlanSportVoiceBean.getBdSoundTexts() != null && mPlanSportVoiceBean.getBdSoundTexts().size() != 0
                        && mPlanSportVoiceBean.getBdSoundTexts().size() > curBcPos) {
                    LogUtils.e(TAG, " ==========播报声音文字为 播报真人声音 :" + mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos));
                    String vText = mPlanSportVoiceBean.getBdSoundTexts().get(curBcPos);
                    if (!TextUtils.isEmpty(vText)) {
                        String[] split = vText.split(",");
                        ArrayList<String> list = new ArrayList<String>();
                        if (split.length > 0) {
                            for (String s : split) {
                                list.add(s);
                            }
                            SoundPoolVoice.getInstance().speakPlan(list);
                        }

                        LogUtils.e(TAG, " ==========list:" + list.toString() + "   --list.size:" + list.size());
                    } else {
                        LogUtils.e(TAG, " ==========TextUtils.isEmpty(vText) ：");
                    }
                    curBcPos++;
                } else {
                    LogUtils.e(TAG, " ==========播报声音文字 播报真人声音  为空");
                }
            } else {
                LogUtils.e(TAG, " ==========播报声音对象 播报真人声音 为空000");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, " ========== 异常 异常 异常 异常：" );
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils.e(TAG, " ==========播报声音对象 播报真人声音 异常：" + e.getMessage());
            }
        }
    }

    /**
     * 百度语音播报
     */
    private void broadcastPlanVoice() {
        // Speaks the whole text at curBcPos through the voice helper and advances the index only
        // when a text exists at that position.
        try {
            if (mPlanSportVoiceBean != null) {
                if (mPlanSportVoiceBean.getBdSoundTexts() != null && mPlanSportVoiceBean.getBdSoundTexts().size() != 0
                        && mPlanSportVoiceBean.getBdSoundTexts().size() > curBcPos) {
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
     * Index of the next plan voice text; a stop, finish or destroy resets it to 0.
     */
    private int curBcPos;
    /**
     * Latest heart rate from ShouHuanHelp callbacks or EventBus events; failures set it to 0.
     */
    private int hr_info = 0;
    /**
     * Wall-clock time in ms of the last refresh that passed the start check.
     */
    private long terTime;
    /**
     * Wall-clock ms at which the treadmill was started; the upload sends it divided by 1000.
     */
    private long sportStartTime;

    /**
     * 秒转换为分钟
     */
    public int secToint(int seconds) {
        // Zero or negative input gives 0; otherwise whole minutes, so 125 gives 2.
        return seconds <= 0 ? 0 : seconds / 60;
    }

    /**
     * Fills the three chosen slots, the controller value and the lap track; raising the slope also
     * calls this directly to refresh the slope slot.
     */
    private void showKmTimeCalData() {
        setDisplayParamsContent(mDisplayParamsType1, mParams1Tv, mParams1UnitTv);
        setDisplayParamsContent(mDisplayParamsType2, mParams2Tv, mParams2UnitTv);
        setDisplayParamsContent(mDisplayParamsType3, mParams3Tv, mParams3UnitTv);
        updateShowControllerParams();

        updateCircleProgressView();
    }

    /**
     * State for replaying the previous lap on the track after a lap is completed, and the
     * wall-clock time when it was completed.
     */
    private boolean mFinsihCircle = false;
    private long mFinishCircleTime = 0;

    /**
     * 更新跑道的情况
     */
    private void updateCircleProgressView() {

        // 当前运动的距离（米）
        long distance = (long) (TreadmillValue.currentKmForShow * 1000);

        // Distance is converted to whole metres. 1.25 km gives 1250, and 1250 % 400 = 50, so the
        // track shows 50/400 of its maximum. An exact positive multiple of 400 shows a full track
        // instead of an empty one.
        if ((distance % mMaxCircleDistance == 0) && (distance > 0)) {
            mRunProgressView.setProgress(mRunProgressView.getMax());
        } else {
            int p = (int) ((distance % mMaxCircleDistance) / (float) mMaxCircleDistance * mRunProgressView.getMax()) % mRunProgressView.getMax();
            mRunProgressView.setProgress(p);
        }

        long distanceSub = distance - mPreRunCircleDistance;

        // A lap is counted once the distance is at least 400 m past the last lap mark. At 1250 m
        // after a mark at 800, the new mark is 1200, and the lap time is the current run time in
        // ms minus the previous lap's end.
        if (distanceSub >= mMaxCircleDistance) {
            // 完成跑圈
            mPreRunCircleDistance = distance - distance % mMaxCircleDistance;
            mPreRunCircleTime = TreadmillValue.currentTime * 1000 - mPreRunCircleEndTime;
            mPreRunCircleEndTime = TreadmillValue.currentTime * 1000;
            mRunProgressView.setShowPreAvatar(true);
            mFinsihCircle = true;
            mFinishCircleTime = System.currentTimeMillis();
            LogUtils.e(TAG, "==========完成跑圈：m=" + distance + " mPreRunCircleDistance=" + mPreRunCircleDistance + " mPreRunCircleTime="
                    + mPreRunCircleTime + " TreadmillValue.currentTime * 1000=" + (TreadmillValue.currentTime * 1000) + " mPreRunCircleTime=" + mPreRunCircleTime);
        }

        // While replaying, the previous-lap marker moves by elapsed wall time over the last lap's
        // duration. For a 120000 ms lap, 30000 ms after completion it sits at a quarter of the
        // maximum; once the full duration has passed, it is set to full and hidden.
        if (mFinsihCircle) {
            if ((mFinishCircleTime + mPreRunCircleTime) < System.currentTimeMillis()) {
                mRunProgressView.setPreProgress(mRunProgressView.getMax());
                mRunProgressView.setShowPreAvatar(false);
                mFinsihCircle = false;
            } else {
                int r = (int) (((float) (System.currentTimeMillis() - mFinishCircleTime) / (float) mPreRunCircleTime) * mRunProgressView.getMax());
                LogUtils.e(TAG, "================> 上一圈进度:" + r);
                mRunProgressView.setPreProgress(r);
            }
        }
    }

    /**
     * 更新显示的速度
     */
    private void updateShowControllerParams() {
        // Speed is kept in tenths, so 85 shows as "8.5"; slope is shown as the raw integer.
        if (mControllerType == ControllerType.SPEED) {
            mControllerParamTv.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1));
        } else {
            mControllerParamTv.setText(TreadmillValue.currentPo + "");
        }
    }

    /**
     * Says the distance, time and calories that are each switched on in the user's voice settings.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) TreadmillValue.currentKmForShow, voiceSettingBean.isOpenTime(),
                TreadmillValue.currentTime, voiceSettingBean.isOpenCal(), TreadmillValue.currentCalForShow);
    }


    /**
     * Shrinks the countdown overlay in a circular reveal from the overlay's width down to half the
     * stop button's width. The centre is at the stop button's centre offset by the pause row's
     * left edge, vertically at the button's screen position plus the status bar. The overlay is
     * hidden after 1000 ms.
     */
    public void inde(final View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int cx = (mRunStop.getLeft() + mRunStop.getRight()) / 2;
                int[] ints = ViewUtils.getViewLocation(mContext, mRunStop);
                int left = mRunPauseRl.getLeft() + cx;
                int top = ints[1] + DeviceUtils.getStatusBarHeight(this);

                int endRadius = mRunStop.getWidth() / 2;
                int width = view.getWidth();

                Animator animator = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    animator = ViewAnimationUtils.createCircularReveal(view, left, top, width, endRadius);
                }
                // The end listener hides the overlay on the UI thread so it no longer covers the
                // running screen.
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
            } else {
                // Before Lollipop, circular reveal does not exist, so the overlay is hidden at
                // once.
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Which treadmill value the add and subtract buttons control.
     */
    public enum ControllerType {
        SPEED, SLOPE
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerun_po;
    }

    // 显示音乐弹窗
    @OnClick({R.id.bt_music})
    public void onViewClicked(View view) {
        // Only the music button is bound through ButterKnife here; it opens the music settings
        // dialog.
        int id = view.getId();
        if (id == R.id.bt_music) {
            MusicDialogs.showMusicSetDialog(mContext, null);
        }
    }


    @Override
    public void onClick(View v) {
        // The speed and slope tabs move the underline and switch mControllerType. The unit label
        // is hidden for slope because slope shows a bare integer.
        switch (v.getId()) {
            case R.id.slope_controller_ll:
                //坡度
                mSpeedControllerLineIv.setVisibility(View.INVISIBLE);
                mSlopeControllerLineIv.setVisibility(View.VISIBLE);
                mControllerUnitTv.setVisibility(View.INVISIBLE);

                mControllerType = ControllerType.SLOPE;
                updateShowControllerParams();
                break;
            case R.id.speed_controller_ll:
                //速度
                mSpeedControllerLineIv.setVisibility(View.VISIBLE);
                mSlopeControllerLineIv.setVisibility(View.INVISIBLE);
                mControllerUnitTv.setVisibility(View.VISIBLE);

                mControllerType = ControllerType.SPEED;
                updateShowControllerParams();
                break;
            case R.id.lock_btn:
                // Locking hides the stop button until the slide gesture succeeds; success restores
                // it and hides the resume row.
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        mRunStop.setVisibility(View.VISIBLE);
                        mRunResumeRl.setVisibility(View.GONE);
                    }
                });
                mRunStop.setVisibility(View.GONE);
                break;
            case R.id.params1_ll:
                //选择第一个显示参数
                showMyDialog(mParams1Tv);
                break;
            case R.id.params2_ll:
                //选择第二个显示参数
                showMyDialog1(mParams2Tv);
                break;
            case R.id.params3_ll:
                //选择第三个显示参数
                showMyDialog2(mParams3Tv);
                break;
            case R.id.run_resume:
                //继续
                runResume();
                break;
            case R.id.run_stop:
                //暂停
                runPause();
                break;
            case R.id.setting_btn:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }


    }


    /**
     * Opens the slot's dialog with the current slot text. A choice checks exactly one item, saves
     * its index as the slot's display type and redraws at once. showMyDialog1 and showMyDialog2 do
     * the same for slots 2 and 3 with their own lists.
     */
    private void showMyDialog(TextView view) {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(view));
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
                // The list position is used directly as the display type because the list order
                // matches the DISPLAY_PARAMS_TYPE constants.
                mDisplayParamsType1 = position;
                SPUtils.setRunParams1Type(mContext, mDisplayParamsType1);
                refreshData();
            }
        });
    }

    private void showMyDialog1(TextView view) {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList2,
                StringTools.getTextviewString(view));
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

    private void showMyDialog2(TextView view) {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList3,
                StringTools.getTextviewString(view));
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
     * Pauses the controller, shrinks the stop button, and when the shrink ends swaps to the resume
     * row and grows the resume and stop buttons; the controller's stop is then called at once,
     * without waiting for the animation.
     */
    private void runPause() {
        mController.pause();
        showScaleSmallAni(mRunStop, null, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRunPauseRl.setVisibility(View.GONE);
                mRunResumeRl.setVisibility(View.VISIBLE);

                showScaleBigAni(mRunResume, mRunStop, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mController.stop();
    }


    /**
     * 继续跑步
     */
    private void runResume() {
        // Resumes the controller and swaps back to the pause row with the same shrink-then-grow
        // sequence, then restarts ShouHuanHelp and data loading, which the stop paths end.
        mController.resume();
        showScaleSmallAni(mRunResume, mRunPause, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRunPauseRl.setVisibility(View.VISIBLE);
                mRunResumeRl.setVisibility(View.GONE);

                showScaleBigAni(mRunPause, null, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startShouHuan(this);
        mController.startLoadData();

    }

    private void showScaleSmallAni(View viewShow, View viewHide, Animation.AnimationListener aniListener) {
        // Scales from full size to nothing around the view's centre in 300 ms. fillAfter keeps the
        // view at zero scale afterwards, and both views share one animation instance.
        ScaleAnimation aniSmall = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (aniListener != null) {
            aniSmall.setAnimationListener(aniListener);
        }
        aniSmall.setDuration(300);
        aniSmall.setFillAfter(true);
        if (viewShow != null) {
            viewShow.startAnimation(aniSmall);
        }
        if (viewHide != null) {
            viewHide.startAnimation(aniSmall);
        }

    }

    /**
     * The reverse of showScaleSmallAni: grows from nothing to full size in 300 ms and stays there.
     */
    private void showScaleBigAni(View viewShow, View viewHide, Animation.AnimationListener aniListener) {
        ScaleAnimation aniBig = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (aniListener != null) {
            aniBig.setAnimationListener(aniListener);
        }
        aniBig.setDuration(300);
        aniBig.setFillAfter(true);
        if (viewShow != null) {
            viewShow.startAnimation(aniBig);
        }
        if (viewHide != null) {
            viewHide.startAnimation(aniBig);
        }

    }

    /**
     * This unregisters from EventBus and the home key to match the registration in initData, and marks the
     * controller as no longer running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        curBcPos = 0;
        EventBus.getDefault().unregister(this);
        unRegisterHomeKeyReceiver(this);
        mController.setRuning(false);
        // Releases the track view, the voice helper and the music player, which were all used
        // during the run.
        mRunProgressView.release();
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();

        try {
            MusicPlayerService.releaseMedia(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 用于长按的定时器
    private ScheduledExecutorService scheduledExecutor;
    ScheduledExecutorService scheduledExecutor1;

    /**
     * The stop button fills its ring to 100 over 1500 ms while held; lifting earlier cancels and
     * resets it, and a full ring reaches onProgressChanged. For the add and subtract buttons,
     * press starts repeating and lift or cancel stops it. Every event is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.run_stop) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://点击
                    mRunCirpb.setVisibility(View.VISIBLE);
                    mRunCirpb.setProgressWithAnimation(100, 1500);
                    break;
                case MotionEvent.ACTION_UP://抬起
                    mRunCirpb.setVisibility(View.INVISIBLE);
                    mRunCirpb.cancelProgressWithAnimation();
                    mRunCirpb.setProgress(0);
                    break;
            }
            return true;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://点击
                    updateAddOrSubtract(v.getId());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP://抬起
                    stopAddOrSubtract();
                    break;
            }
        }
        return true;
    }

    /**
     * Only one repeater may run at a time, so an earlier executor is shut down first. With no
     * initial delay the first step is immediate, and each later message is sent 100 ms after the
     * previous one, so a one-second hold gives about ten steps.
     */
    private void updateAddOrSubtract(final int viewId) {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = viewId;
                handler.sendMessage(message);
            }
        }, 0, 100, TimeUnit.MILLISECONDS);

    }

    /**
     * Created on the UI thread that builds the activity, so the steps below change the shared
     * treadmill values on that thread. Messages are told apart by view id, and any other what
     * value does nothing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Nothing changes before timing starts. Speed stops at minSpeed (or at 0), slope stops
            // at 0, speed rises to maxSpeed and slope to maxPo. Speed changes recompute the shown
            // speed through reSpeed, while a slope increase redraws all slots.
            switch (msg.what) {
                case R.id.controller_subtract_btn:
                    //减
                    if (!TreadmillValue.isStartTime) return;
                    if (mControllerType == ControllerType.SPEED) {
                        if (TreadmillValue.currentSpeed <= TreadmillValue.minSpeed || TreadmillValue.currentSpeed == 0)
                            return;

                        TreadmillValue.currentSpeed--;
                        reSpeed();
                    } else {
                        if (TreadmillValue.currentPo <= 0) return;

                        TreadmillValue.currentPo--;
                        reSpeed();
                    }

                    break;
                case R.id.controller_add_btn:
                    //加
                    if (!TreadmillValue.isStartTime) return;
                    if (mControllerType == ControllerType.SPEED) {
                        if (TreadmillValue.currentSpeed >= TreadmillValue.maxSpeed) return;


                        TreadmillValue.currentSpeed++;

                        reSpeed();
                    } else {
                        if (TreadmillValue.currentPo >= TreadmillValue.maxPo) return;

                        TreadmillValue.currentPo++;

                        // 坡度的刷新
                        showKmTimeCalData();
                    }
                    break;
            }
        }
    };

    /**
     * Display type codes; each equals the index of its item in the dialog lists built by
     * initListData.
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
     * The unit is looked up before the switch, so displayType must be a valid index into
     * dialogItemBeanList; all three lists share the same units, so the first list serves every
     * slot.
     */
    private void setDisplayParamsContent(int displayType, TextView displayTV, TextView unitTV) {
        unitTV.setText(dialogItemBeanList.get(displayType).getUnit());
        switch (displayType) {
            case DISPLAY_PARAMS_TYPE_KM:
                displayTV.setText(DoubleFormatTools.format2point2(TreadmillValue.currentKm));
                break;
            case DISPLAY_PARAMS_TYPE_TIME:
                displayTV.setText(DateUtil.secToTime(TreadmillValue.currentTime));
                break;
            case DISPLAY_PARAMS_TYPE_SPEED:
                displayTV.setText(TreadmillValue.currentSpeedForShow + "");
                break;
            case DISPLAY_PARAMS_TYPE_CAL:
                displayTV.setText(TreadmillValue.currentCalForShow + "");
                break;
            case DISPLAY_PARAMS_TYPE_BP:
                displayTV.setText(TreadmillValue.currentPinlv + "");
                break;
            case DISPLAY_PARAMS_TYPE_PS:
                displayTV.setText(DateUtil.secToPs(TreadmillValue.currentPs));
                break;
            case DISPLAY_PARAMS_TYPE_BS:
                displayTV.setText(TreadmillValue.currentBs + "");
                break;
            case DISPLAY_PARAMS_TYPE_HEART:
                Log.e(TAG, "hhhhhhhhhhhhmmmm        " + isShouHuan + "       " + hr_info);
                // The heart-rate slot shows the ShouHuanHelp value when that source is active,
                // otherwise the treadmill's own reading.
                if (isShouHuan) {
                    displayTV.setText(hr_info + "");
                } else {
                    displayTV.setText(TreadmillValue.currentXinlv + "");
                }
                break;
            case DISPLAY_PARAMS_TYPE_PO:
                displayTV.setText(TreadmillValue.currentPo + "");
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the controller value with the final step, then stops the repeater; with no repeater
     * running, only the redraw happens.
     */
    private void stopAddOrSubtract() {
        Log.i(TAG, "onViewClicked: currentSpeed = " + TreadmillValue.currentSpeed);
        Log.i(TAG, "onViewClicked: currentPo = " + TreadmillValue.currentPo);
        updateShowControllerParams();
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    /**
     * 暂停跑步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speedPoNotify(ControlFreeRunEvent controlFreeRunEvent) {
        // Pauses the treadmill when this event arrives, without changing the pause and resume
        // buttons.
        mController.pause();
    }


    /**
     * 更新速度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speedPoNotify(SpeedPoNotifyEvent baseSendEvent) {
        // Recomputes the shown speed when the speed or slope is reported changed elsewhere.
        reSpeed();
    }

    /**
     * Converts tenths to the shown speed rounded to two decimals, so 85 becomes 8.5, then redraws
     * the controller value.
     */
    private void reSpeed() {
        TreadmillValue.currentSpeedForShow = DoubleFormatTools.format2pointToDouble(TreadmillValue.currentSpeed * 0.1);
        updateShowControllerParams();
    }

    /**
     * Acts only when the stop ring is full. Without a network, the run stops and closes without
     * saving. After at least 60 seconds it is saved and uploaded, and the screen stays until the
     * upload result closes it. Shorter runs get a dialog where only the second choice has a
     * listener, and that listener stops and closes without saving.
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
                RunStartValueConfig.isStart_FreeRunActivity = false;
                finish();
                return;
            }
            // The upload is sent before the controller stops, and the ordinary stop mode of 1 is
            // recorded with it.
            if (TreadmillValue.currentTime >= 60) {
                upSportData();
                reUpSportData();
                mController.stop();
                mController.stopLoadData();
                endShouHuan(this);
                curBcPos = 0;
                RunStartValueConfig.isStart_FreeRunActivity = false;
            } else {
                CustomDialogTool.showDialog(this,
                        null,
                        getString(R.string.cannot_savedata),
                        getString(R.string.con_sport),
                        getString(R.string.sure_exit),
                        null,
                        (dialog, which) -> {
                            mController.stop();
                            mController.stopLoadData();
                            endShouHuan(this);
                            curBcPos = 0;
                            RunStartValueConfig.isStart_FreeRunActivity = false;
                            finish();
                        }
                );
            }
        }
    }

    @Override
    public void onStartTracking(CircleProgressbar progressbar) {
    }

    @Override
    public void onStopTracking(CircleProgressbar progressbar) {
    }

    private AddSportDataBean bean;
    private List<AddSportDataBean> list;

    /**
     * 上传数据
     */
    private void upSportData() {
        // An ordinary stop records 1; plan completion passes 2 instead.
        upSportData(1);
    }

    /**
     * Only builds the snapshot and does not send it. Totals come from TreadmillValue, samples from
     * the buffers, and times are in epoch seconds.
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
        bean.setSport_end_time((System.currentTimeMillis() / 1000));
        bean.setSport_mode(1);
        // The bean is added to the list before the mode fields are set; the list holds the same
        // object, so it still sees them.
        list.add(bean);
        LogUtils.d(bean.toString());
        // sport_mode 1 stays for free runs. Target runs switch to 5 with the goal type and value;
        // plan runs switch to 4 with an add time in epoch seconds.
        if (mType == 1) {
            bean.setSport_mode(5);
            bean.setGoal_type(goaltype);
            bean.setGoal(goal);
        } else if (mType == 2) {
            //计划跑步
            bean.setSport_mode(4);
            bean.setAdd_time((int) (System.currentTimeMillis() / 1000));
        }
    }


    /**
     * 重新上传
     */
    private void reUpSportData() {

        // Sends whatever upSportData last built, so it must have been called first. Free and
        // target runs send the single bean; plan runs send the list with the plan id, date and
        // isHaveDone.
        if (mType == 1) {
            presenter.addSportData(bean);
        } else if (mType == 2) {
            presenter.addSportPlanData(SPUtils.getUserId(this), trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone, 1, list);
        } else {
            presenter.addSportData(bean);
        }
    }


    /**
     * The back key is consumed on press, so the screen can only be left through the stop, finish
     * or upload flows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops any held add or subtract repeat so the speed or slope does not keep changing after the
     * screen loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //停止点击事件
        stopAddOrSubtract();
    }


    /**
     * Title text by mode; any mode other than 0 or 1 gets the plan title.
     */
    private String getTitleStr() {
        String title;
        // 0 自由跑步, 1 目标跑步, 2 计划跑步
        if (mType == FreeRunActivity.TYPE_FREE) {
            title = getString(R.string.free_ride);
        } else if (mType == FreeRunActivity.TYPE_TARGET) {
            title = getString(R.string.goal_ride);
        } else {
            title = getString(R.string.course_ride);
        }
        return title;
    }

    /**
     * Bundle keys and mode values shared by the launchers below and by initData.
     */
    private static final String EXTRA_DEVICE_MAC = "extra_device_mac";
    private static final int TYPE_FREE = 0;
    private static final int TYPE_TARGET = 1;
    private static final int TYPE_PLAN = 2;
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TARGET_BEAN = "extra_target_bean";
    private static final String EXTRA_PLAN_BEAN = "extra_plan_bean";
    private static final String EXTRA_PLAN_VOICE_BEAN = "extra_plan_voice_bean";
    private static final String CAN_STOP = "can_stop";
    private static final String IS_HUAWEI = "is_huawei";


    /**
     * 普通跑步
     */
    public static void showFree(Context from, String deviceMac) {
        // Launches a free run; CAN_STOP and IS_HUAWEI are absent, so initData uses their defaults
        // of true and false.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }

    /**
     * Same as showFree but sets CAN_STOP, and showFree1 also sets IS_HUAWEI.
     */
    public static void showFree(Context from, String deviceMac, boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putBoolean(CAN_STOP, canStop);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }

    public static void showFree1(Context from, String deviceMac, boolean canStop, boolean isHuaWei) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_FREE);
        bundle.putBoolean(CAN_STOP, canStop);
        bundle.putBoolean(IS_HUAWEI, isHuaWei);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }


    /**
     * 目标跑步
     */
    public static void showTarget(Context from, String deviceMac, RunHomeTargetEvent bean) {
        // Launches a target run. initTargetProgress reads the bean, so a target launch needs a
        // non-null bean.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }


    public static void showTarget(Context from, String deviceMac, RunHomeTargetEvent bean, boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putBoolean(CAN_STOP, canStop);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }

    /**
     * Target launch that also sets CAN_STOP and IS_HUAWEI.
     */
    public static void showTarget1(Context from, String deviceMac, RunHomeTargetEvent bean, boolean canStop, boolean isHuawei) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_TARGET);
        bundle.putBoolean(CAN_STOP, canStop);
        bundle.putBoolean(IS_HUAWEI, isHuawei);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }

    /**
     * 计划跑步
     */
    public static void showPlan(Context from, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean) {
        // Launches a plan run. The voice bean goes in only when the plan has one; without it,
        // mPlanSportVoiceBean is null and no plan prompts are spoken.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        if (trainInfoBean != null) {
            if (trainInfoBean.getVoiceBean() != null) {
                bundle.putSerializable(EXTRA_PLAN_VOICE_BEAN, trainInfoBean.getVoiceBean());
            }
        }
        bundle.putInt(EXTRA_TYPE, TYPE_PLAN);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }

    public static void showPlan(Context from, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean, boolean canStop) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putBoolean(CAN_STOP, canStop);
        if (trainInfoBean != null) {
            if (trainInfoBean.getVoiceBean() != null) {
                bundle.putSerializable(EXTRA_PLAN_VOICE_BEAN, trainInfoBean.getVoiceBean());
            }
        }
        bundle.putInt(EXTRA_TYPE, TYPE_PLAN);
        ActivityUtils.launchActivity(from, FreeRunActivity.class, bundle);
    }


    private HomeKeyReceiver mHomeKeyReceiver = null;

    /**
     * 注册home键监听
     */
    public void registerHomeKeyReceiver(Context context) {
        // Listens for the system close-dialogs broadcast that the home key sends; a failure to
        // register is printed and ignored.
        try {
            if (null == mHomeKeyReceiver) {
                mHomeKeyReceiver = new HomeKeyReceiver();
            }
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(mHomeKeyReceiver, homeFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册home键监听
     *
     * @param context
     */
    public void unRegisterHomeKeyReceiver(Context context) {
        // Unregistering a receiver that was never registered throws, and that exception is printed
        // and ignored here.
        try {
            context.unregisterReceiver(mHomeKeyReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting this event marks the run as still in progress in RunStartValueConfig.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void touchHomeOrLock(TouchHomeOrLockEvent touchHomeOrLockEvent) {
        // 标记运动中
        RunStartValueConfig.isStart_FreeRunActivity = true;
    }

    private void initShouHuan() {
        // The simulated path only sets isShouHuan, so heart rate then comes from hr_info, which
        // stays 0 unless the EventBus events below update it.
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    private ShouHuanHelp shouHuanHelp;

    /**
     * Does nothing when no ShouHuanHelp was created in shouhuan().
     */
    private void startShouHuan(Context context) {
        Log.e(TAG, "hhhhhhhhhhhh7        " + isShouHuan);
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
    }

    /**
     * Ends ShouHuanHelp only when this screen was allowed to stop it, through the CAN_STOP extra.
     */
    private void endShouHuan(Context context) {
        if (shouHuanHelp != null && canStop) {
            shouHuanHelp.end(context);
        }
    }

    /**
     * Sign-in succeeded; start reading heart rate unless readings already arrive.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    /**
     * On failure, the ShouHuanHelp heart rate falls back to 0, but only while that source is
     * active.
     */
    @Override
    public void onFailure() {
        Log.e(TAG, "hhhhhhhhhhhh4       " + isShouHuan);
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * Marks the ShouHuanHelp heart rate as the source used by the display, samples and zone
     * counters.
     */
    @Override
    public void onGetXinLvSuccess() {
        isShouHuan = true;
        Log.e(TAG, "hhhhhhhhhhhh5        " + isShouHuan);
    }

    @Override
    public void onGetXinLvFailure() {
        Log.e(TAG, "hhhhhhhhhhhh6       " + isShouHuan);
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {
    }

    /**
     * All four keys are read in the logs first, so a missing key throws before the source is
     * marked active and hr_info is then set to 0.
     */
    @Override
    public void onGetXinLvChange(JSONObject object) {
        try {
            Log.i(TAG, "hri_info : " + object.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + object.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : " + object.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : " + object.getLong("time_info"));

            isShouHuan = true;
            hr_info = object.getInt("hr_info");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }
    }

    /**
     * A ShouHuanHelp is created and signed in only when HuaWeiUtil.isHuaWei() holds and isAppExist
     * finds the named package; otherwise shouHuanHelp stays null and every start and end call does
     * nothing.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "com.huawei.health")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }

    /**
     * Simulated source: marks heart rate as coming from hr_info without any ShouHuanHelp.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }

    /**
     * When true, hr_info replaces the treadmill's heart rate everywhere it is read.
     */
    private boolean isShouHuan = false;

    /**
     * Heart-rate events carry an int value and availability events carry a boolean; the data is
     * cast to that type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE:
                // 更新手环心率
                hr_info = (int) events.data;
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET:
                // 手环是否可用
                isShouHuan = (boolean) events.data;
                break;
            default:
                break;
        }
    }

}
