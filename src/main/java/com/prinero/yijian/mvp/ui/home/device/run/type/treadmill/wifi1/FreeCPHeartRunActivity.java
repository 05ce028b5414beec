/*
 * Runs a heart-rate-driven treadmill session from preparation to upload. initData reads the plan
 * and extras, picks the controller, starts a 20.5 s preparation bar and registers with EventBus;
 * after the presenter's countdown, onDownTimeFinishDone starts the controller. Treadmill reports
 * arrive as TreadmilDataEvent and go to the controller, whose refreshData callback makes this
 * activity redraw, sample data and advance the plan by mData.currentTime in seconds. The plan's
 * step counters live in fields, and aiSpeed holds the last speed sent, in tenths. Plan completion
 * or the long-press stop calls finishRun, whose upload result opens the detail page or offers a
 * retry.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.constants.Keys;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.event.DisTreadmilEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.controller.device.treadmill.bean.ControllerDataBean;
import com.prinero.yijian.controller.device.treadmill.wifi.IWifiRunController;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithJfImpl;
import com.prinero.yijian.controller.device.treadmill.wifi.WifiRunControllerWithQkImpl;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveAIRunTypeResp;
import com.prinero.yijian.mvp.ui.blacelet.common.BAISportSchemeHelper;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.mvp.ui.music.dialog.MusicDialogs;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.view.BaseLockDialog;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;
import com.prinero.yijian.view.SlideLockView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WiFi跑步机的心率驱动跑（有屏走Jf控制器，无屏走Qk控制器）：准备20秒、倒计时，然后按AI方案分三个阶段调速
 * （0 速度提升，1 速度保持，2 速度下降），速度通过控制器的setData发给跑步机；心率取跑步机上报的，
 * 有手环时取手环的。跑完或长按停止后上传（心率驱动接口）。
 */
public class FreeCPHeartRunActivity extends BaseActivityCustomToolBar<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener {
    /**
     * Intent extra keys shared by launch, which writes them, and initData, which reads them.
     */
    private static final String EXTRA_DEVICE_MAC = "extra_device_mac";
    private static final String EXTRA_WIFI_CONNECT_TYPE = "extra_wifi_connect_type";
    private static final String EXTRA_PLAN_BEAN = "extra_plan_bean";
    private static final String EXTRA_HEART_DRIVE_RUN_ID = "extra_heart_drive_run_id";
    private static final String EXTRA_HEART_DRIVE_RUN_TIME_VALUE = "extra_heart_drive_run_time_value";
    private static final String EXTRA_HEART_DRIVE_RUN_AGE = "extra_heart_drive_run_age";
    private static final String EXTRA_HEART_DRIVE_RUN_AGE_ISMALE = "extra_heart_drive_run_ismale";
    private static final String EXTRA_HEART_DRIVE_RUN_AIBEAN = "extra_heart_drive_run_aibean";

    ImageButton mLockBtn;
    ImageButton mSettingBtn;
    RelativeLayout mNavigationLl;
    ImageView mCenterXIv;
    TextView mParams1Tv;
    TextView mParams1UnitTv;
    LinearLayout mParams1Ll;
    TextView mParams2Tv;
    TextView mParams2UnitTv;
    LinearLayout mParams2Ll;
    TextView mParams3Tv;
    TextView mParams3UnitTv;
    LinearLayout mParams3Ll;
    ImageView iv_item_heart;
    TextView mParams4Tv;
    TextView mParams4UnitTv;
    LinearLayout mParams4Ll;
    RelativeLayout mDataLl;
    ImageView mSpeedControllerLineIv;
    LinearLayout mSpeedControllerLl;
    ImageView mSlopeControllerLineIv;
    LinearLayout mSlopeControllerLl;
    ImageButton mControllerSubtractBtn;
    TextView mControllerParamTv;
    ImageButton mControllerAddBtn;
    TextView mControllerUnitTv;
    ImageView mRunGoalIv;
    TextView mRunGoal;
    ProgressBar mRunPb;
    LinearLayout mTargetLl;
    TextView mRunNowkm;
    TextView mRunNowjp;
    SetDegreeProgressbar mRunSetdegreepb;
    LinearLayout mPlanLl;
    RelativeLayout mRunPause;
    RelativeLayout mRunPauseRl;
    RelativeLayout mRunResume;
    CircleProgressbar mRunCirpb;
    RelativeLayout mRunStop;
    RelativeLayout mRunResumeRl;
    LinearLayout mRunningLl;
    TextView mTimerNum;
    FrameLayout mDownTimerAnim;
    ImageView ivSelHeartDrive;
    TextView tv_sel_heart_drive;
    TextView tv_recovery_hr;
    LinearLayout ll_soon_start;
    ProgressBar pb_bar;
    LinearLayout ll_ai_person;
    TextView tv_ai_percent;
    /**
     * Phase labels at indexes 0, 1 and 2; setCurrentPhase enables only the one at the given index.
     */
    List<TextView> tvPhases;

    /**
     * Chosen once in initData from mConnectType; every start, stop, speed and heart-rate command
     * goes through it.
     */
    private IWifiRunController mController;
    /**
     * Taken from the controller once, so its fields hold whatever the controller last stored; all
     * display, sampling and plan timing read from it.
     */
    private ControllerDataBean mData;
    private int mConnectType = FreeCPRunActivity.CONNECT_TYPE_JIAN_FENG;
    private HeartDriveAIRunTypeResp aiRunTypeResp;
    private int hRunId;
    private int runTimeValue;
    private int age;
    private boolean isMale;
    private int hRunTotalTime;
    private long sportStartTime;
    private boolean mSpeedController = true;
    private boolean isCheckedHeartDrive;
    private int curPhasePos;
    private final Handler mHandler = new Handler();
    private int timeCount;

    // 心率：手环的优先，其次跑步机上报的
    private int hr_info;
    /**
     * Set by the band-status event; while false, band heart rates are ignored and the treadmill's
     * rate is used.
     */
    private boolean isShouHuan;
    /**
     * Positive heart rates seen while aiSpeed is 80 to 84 (8.0 to 8.4); upSportData averages them
     * into curUp8kmHRValue.
     */
    private final ArrayList<Integer> km8HeartRates = new ArrayList<>();
    /**
     * last8kmHRValue comes from the plan and curUp8kmHRValue from this run; both are passed to the
     * detail page.
     */
    private int last8kmHRValue;
    private int curUp8kmHRValue;

    /**
     * Comma-terminated samples appended by refreshData every 10 s and sent as plain strings by
     * upSportData.
     */
    private final StringBuilder spacedatas = new StringBuilder();
    private final StringBuilder speeddatas = new StringBuilder();
    private final StringBuilder jfdatas = new StringBuilder();
    private final StringBuilder pldatas = new StringBuilder();
    private final StringBuilder distanceDatas = new StringBuilder();
    private final StringBuilder heartrateDatas = new StringBuilder();
    /**
     * Zone counters, incremented once per refreshData call according to the current heart rate.
     */
    private int anaerobic_time, power_time, heart_lung_time, fat_time, warm_relax_time;
    private AddSportDataBean bean;
    /**
     * isInvokeFinishAPI stops refreshDataWithHeart once finishRun has run; isCompleteAIRun marks a
     * plan that reached its end, so the upload carries the plan id.
     */
    private boolean isInvokeFinishAPI;
    private boolean isCompleteAIRun;

    // AI方案的状态：速度为10倍整数
    private int aiSpeed;
    /**
     * Speed floor in tenths, overwritten from phase11StartSpeed on every plan step.
     */
    private int treadMillionMinSpeed = 10;
    /**
     * Step counters start at 1 and stop at their phase's step count; the next step falls at the
     * phase start plus counter times interval.
     */
    private int curPhase11AddTimes1 = 1;
    private int curPhase11AddTimes2 = 1;
    private int curPhase12AddTimes = 1;
    private int curPhase13AddOrSubTimes = 1;
    private int curPhase3subTimes1 = 1;
    private int curPhase3subTimes2 = 1;
    /**
     * Epoch seconds at which the current phase 2 averaging window began.
     */
    private long curPhase2LastTime;
    private int lastDididiTime;
    private final ArrayList<Integer> hrPhase12ArrayList = new ArrayList<>();
    private final ArrayList<Integer> hrPhase2ArrayList = new ArrayList<>();
    /**
     * Keys of announcements already spoken. An announcement's trigger second can be seen on
     * several refreshes, and this list keeps it from repeating.
     */
    private final ArrayList<String> aiTexts = new ArrayList<>();

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerun_cp_heart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each extra falls back to a default when missing: the Jf type, id 0, 20 minutes, age 25,
        // female.
        mConnectType = getIntent().getIntExtra(EXTRA_WIFI_CONNECT_TYPE, FreeCPRunActivity.CONNECT_TYPE_JIAN_FENG);
        hRunId = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_ID, 0);
        runTimeValue = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, 20);
        age = getIntent().getIntExtra(EXTRA_HEART_DRIVE_RUN_AGE, 25);
        isMale = getIntent().getBooleanExtra(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, false);
        aiRunTypeResp = getIntent().getParcelableExtra(EXTRA_HEART_DRIVE_RUN_AIBEAN);
        // A plan with an empty id still drives speeds later, but leaves hRunTotalTime and
        // last8kmHRValue at 0 and the scheme unrecorded.
        if (aiRunTypeResp != null && !TextUtils.isEmpty(aiRunTypeResp.getId())) {
            // Whole minutes: 300 s of phase 1, a 20-minute phase 2 and 180 s of phase 3 give 5 +
            // 20 + 3 = 28; integer division drops partial minutes.
            hRunTotalTime = aiRunTypeResp.getPhase1TotalTime() / 60 + runTimeValue + aiRunTypeResp.phase3TotalTime / 60;
            BAISportSchemeHelper.updateAIScheme(aiRunTypeResp.getId());
            last8kmHRValue = aiRunTypeResp.eight_hour_heart_rate;
        }
        // Only the Jf value selects WifiRunControllerWithJfImpl; every other connect type gets the
        // Qk implementation.
        mController = mConnectType == FreeCPRunActivity.CONNECT_TYPE_JIAN_FENG
                ? new WifiRunControllerWithJfImpl() : new WifiRunControllerWithQkImpl();
        mData = mController.getDataBean();
        // Marked running before any data arrives; onDestroy clears the mark.
        mController.setRuning(true);
        mController.setOnControllerListener(new IWifiRunController.OnBaseControllerListener() {
            @Override
            public void onStart() {
                // The controller can report start, pause and stop from its side, so the pause and
                // resume buttons follow it as well as local taps.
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
            public void onStop() {
                // Builds and sends the upload like finishRun, but does not set isInvokeFinishAPI
                // or stop the controller again.
                upSportData();
                presenter.addHeartRate(bean);
            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void refreshData() {
                FreeCPHeartRunActivity.this.refreshData();
            }
        });
        // Speech setup failures are caught, so the run still starts, only without the welcome
        // message.
        try {
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), null);
            BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_welcome, hRunTotalTime + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 准备阶段的进度，满了之后倒计时
        startTimer(20500);
        // Registered after the controller exists, because the handlers call mController at once. A
        // sticky band-status event posted earlier is delivered during this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRunPause.setOnClickListener(this);
        mRunResume.setOnClickListener(this);
        mLockBtn.setOnClickListener(this);
        mSettingBtn.setOnClickListener(this);
        mSpeedControllerLl.setOnClickListener(this);
        mSlopeControllerLl.setOnClickListener(this);
        mRunStop.setOnTouchListener(this);
        mControllerAddBtn.setOnTouchListener(this);
        mControllerSubtractBtn.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);
        // changeSelStatus toggles the selection, so this first call turns heart-drive selection on
        // from its false default.
        changeSelStatus();
        setCurrentPhase(curPhasePos);
    }

    /**
     * Polls every 100 ms after a 200 ms start and converts ticks to percent of time. With 20500,
     * tick 100 shows 100*100*100/20500 = 48%, and tick 205 meets 205*100 >= 20500, shows 100%,
     * hides the bar and starts the presenter's countdown. The loop reposts itself only while not
     * done; onDestroy removes any pending post.
     */
    private void startTimer(final int time) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean done = timeCount * 100 >= time;
                int progress = done ? 100 : timeCount * 100 * 100 / time;
                timeCount++;
                pb_bar.setProgress(progress);
                tv_ai_percent.setText(progress + "%");
                if (done) {
                    ll_soon_start.setVisibility(View.GONE);
                    ll_ai_person.setVisibility(View.GONE);
                    mDownTimerAnim.setVisibility(View.VISIBLE);
                    presenter.startTimer();
                } else {
                    mHandler.postDelayed(this, 100);
                }
            }
        }, 200);
    }

    @Override
    public void onDownTimeDone(int num) {
        // Counts below 1 are shown and spoken as GO.
        String tts = num < 1 ? "GO" : String.valueOf(num);
        mTimerNum.setText(tts);
        PlayVoice.countDownTime(tts);
    }

    @Override
    public void onDownTimeFinishDone() {
        // The controller starts only after the countdown. sportStartTime is set only in this
        // block, so a session stopped earlier uploads a start time of 0.
        if (mDownTimerAnim != null) {
            ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
            mDownTimerAnim.setVisibility(View.GONE);
            PlayVoice.startSports();
            mController.start();
            // 无屏跑步机的时间由本地计时
            if (mConnectType == FreeCPRunActivity.CONNECT_TYPE_QK) {
                mController.startLoadData();
            }
            sportStartTime = System.currentTimeMillis();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TreadmilDataEvent event) {
        // Each report is handed to the controller as raw JSON; nothing is parsed in this activity.
        mController.notifyData(event.getJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDisEvent(DisTreadmilEvent event) {
        // A disconnect stops the controller and closes the page without passing through finishRun.
        mController.stop();
        finish();
    }

    /**
     * Sticky with priority 1, so a band status posted before this page existed is still received
     * once it registers.
     */
    @Subscribe(sticky = true, priority = 1, threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events event) {
        // Band rates count only after the band-status event has reported a band; the rate is also
        // forwarded to the treadmill.
        if (event.cmd == Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE && isShouHuan) {
            // 手环心率，发给跑步机显示
            hr_info = (int) event.data;
            mController.setHeartData(hr_info);
        } else if (event.cmd == Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET) {
            isShouHuan = (boolean) event.data;
        }
    }

    /**
     * The band rate wins when a band is present and has reported a positive value. Otherwise
     * currentXinlv is parsed, and a null or non-numeric string gives 0.
     */
    private int currentRate() {
        if (isShouHuan && hr_info > 0) {
            return hr_info;
        }
        try {
            return Integer.parseInt(mData.currentXinlv);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void refreshData() {
        showParams();
        int rate = currentRate();
        // aiSpeed is in tenths, so 80 to 84 means 8.0 to 8.4; only positive rates count toward
        // that average.
        if (aiSpeed >= 80 && aiSpeed < 85 && rate > 0) {
            km8HeartRates.add(rate);
        }
        // Samples at times 11, 21, 31 and so on; the first three seconds are excluded, so time 1
        // never produces a sample.
        if (mData.currentTime % 10 == 1 && mData.currentTime > 3) {
            spacedatas.append(mData.currentPs).append(",");
            speeddatas.append(mData.currentSpeed).append(",");
            jfdatas.append(TreadmillValue.wifi_currentBf).append(",");
            pldatas.append(mData.currentPinlv).append(",");
            distanceDatas.append(DoubleFormatTools.format2pointToDouble(mData.currentKm)).append(",");
            heartrateDatas.append(rate).append(",");
        }
        // Zones are tested from the highest down; a rate in none of these ranges, such as 0, adds
        // to no counter.
        if (rate >= 171 && rate <= 190) {
            anaerobic_time++;
        } else if (rate >= 155 && rate < 171) {
            power_time++;
        } else if (rate >= 133 && rate <= 152) {
            heart_lung_time++;
        } else if (rate >= 114 && rate < 133) {
            fat_time++;
        } else if (rate >= 95 && rate < 114) {
            warm_relax_time++;
        }
        refreshDataWithHeart();
    }

    private void showParams() {
        mParams1Tv.setText(DoubleFormatTools.format2point2(mData.currentKm));
        mParams1UnitTv.setText(R.string.kilometre);
        mParams2Tv.setText(DateUtil.secToTime(mData.currentTime));
        mParams2UnitTv.setText(R.string.time_unit);
        mParams3Tv.setText(String.valueOf(mData.currentCal));
        mParams3UnitTv.setText(R.string.calories_unit);
        mParams4Tv.setText(String.valueOf(currentRate()));
        mParams4UnitTv.setText(R.string.heart_rate_unit);
        // The controller box shows speed or slope, whichever tab was last chosen in onClick.
        mControllerParamTv.setText(mSpeedController ? mData.currentSpeed : mData.currentPo);
    }

    /**
     * 高亮当前阶段 0速度提升阶段 1速度保持阶段 2速度下降阶段
     */
    private void setCurrentPhase(int position) {
        for (int i = 0; i < tvPhases.size(); i++) {
            tvPhases.get(i).setEnabled(i == position);
        }
    }

    private void changeSelStatus() {
        // Toggles rather than sets, so each call flips the icon and text color between selected
        // and unselected.
        isCheckedHeartDrive = !isCheckedHeartDrive;
        ivSelHeartDrive.setImageResource(isCheckedHeartDrive ? R.drawable.b_heart_sel : R.drawable.b_heart_nosel);
        tv_sel_heart_drive.setTextColor(ContextCompat.getColor(mContext, isCheckedHeartDrive ? R.color.color_e7372f : R.color.white));
    }

    // 后台返回的速度乘以10即为跑步机的速度值，例如 7.5 -> 75
    private int getAISetSpeed(double speed) {
        // Converts to the treadmill's integer tenths; a fraction below a tenth is truncated, not
        // rounded.
        return (int) ArithUtil.mul(speed, 10);
    }

    private double getDivSpeed(double speed) {
        // Inverse of getAISetSpeed: 75 tenths becomes 7.5.
        return speed / 10;
    }

    private static int stepsOf(double gap, double per) {
        // Rounds up so a partial step still counts: gap 1.5 with step 0.5 gives 3 steps, gap 1.6
        // gives 4.
        return (int) Math.ceil(gap / per);
    }

    // 根据公式 计算最大心率值
    private int getAIMaxHR() {
        // maxHR minus hrPercentage times age, with the product truncated to an int and the result
        // floored at 100; maxHR 220, hrPercentage 1 and age 30 give 190.
        int offset = (int) ArithUtil.mul(aiRunTypeResp.hrPercentage, age);
        return Math.max(aiRunTypeResp.maxHR - offset, 100);
    }

    /**
     * 第二小阶段的平均心率不超过最大心率的phase12hrPercentage为合适
     */
    private boolean getPhase12RHIsWell() {
        // Samples come only from phase 1.2, and only positive rates are added, so a zero total
        // means no samples.
        int total = 0;
        for (int v : hrPhase12ArrayList) {
            total += v;
        }
        // No samples counts as not well, which makes phase13Target choose the low final speed.
        if (total <= 0) {
            return false;
        }
        // Samples 140 and 150 average 145; with a max of 190 and phase12hrPercentage 0.8 the limit
        // is 152, so the check passes.
        return (double) total / hrPhase12ArrayList.size() <= getAIMaxHR() * aiRunTypeResp.phase12hrPercentage;
    }

    private double phase13Target() {
        // The high or low final target depends on the phase 1.2 heart rates and the runner's sex.
        return getPhase12RHIsWell() ? aiRunTypeResp.getfinalTargetSpeedHigh(isMale) : aiRunTypeResp.getfinalTargetSpeedLow(isMale);
    }

    // 第三小阶段 进阶（加速）还是基础；第二阶段的目标速度随之确定
    private boolean getPhase13PostitiveOrNegative() {
        // Overwrites phase2TargetSpeed on the shared plan object on every call, and phase 1.3 and
        // phase 2 read that field.
        aiRunTypeResp.phase2TargetSpeed = phase13Target();
        // True when the chosen target is above the standard speed, meaning phase 1.3 speeds up;
        // otherwise it slows down.
        return aiRunTypeResp.phase2TargetSpeed - aiRunTypeResp.getfinalStandardSpeed(isMale) > 0;
    }

    private void setAISpeed(int speed) {
        aiSpeed = speed;
        // The current slope is sent along with the speed; an empty slope string is sent as 0.
        int po = TextUtils.isEmpty(mData.currentPo) ? 0 : Integer.parseInt(mData.currentPo);
        mController.setData(aiSpeed, po);
    }

    private void playDiDiDi() {
        // Beeps at most once per 3 s of run time, so the repeated > checks in phases 1.3 and 3 do
        // not beep on every refresh.
        if (mData.currentTime - lastDididiTime > 3) {
            lastDididiTime = mData.currentTime;
            PlayVoice.diDiDi();
        }
    }

    private void speakOnce(String key, String text) {
        // The key, not the text, decides repetition, so each phase message is spoken once per
        // session.
        if (!aiTexts.contains(key)) {
            aiTexts.add(key);
            BDVoiceHelper.getInstance().speak(text);
        }
    }

    /**
     * 心率驱动方案，每次收到跑步数据时按跑步时间走
     */
    private void refreshDataWithHeart() {
        // Called on every refresh; after finishRun or before time starts it does nothing. Many
        // steps test t for equality, so they fire only if a refresh lands on that exact second.
        if (aiRunTypeResp == null || mData.currentTime <= 0 || isInvokeFinishAPI) {
            return;
        }
        HeartDriveAIRunTypeResp ai = aiRunTypeResp;
        int t = mData.currentTime;
        int phase1 = ai.getPhase1TotalTime();
        // phase2End in seconds: phase 1 seconds plus runTimeValue minutes times 60.
        int phase2End = phase1 + runTimeValue * 60;
        // Recomputed on every call, so the phase 2 and phase 3 minimums follow phase11StartSpeed.
        treadMillionMinSpeed = getAISetSpeed(ai.phase11StartSpeed);
        if (t <= phase1) {
            if (t <= ai.phase11Time) {
                // 1.1 先按小步加到phase11TargetSpeed，到提速点后按大步加到标准速度
                int addTimes1 = stepsOf(ai.phase11TargetSpeed - ai.phase11StartSpeed, ai.phase11LowLiftSpeedPer);
                // Low-step interval: start 4.0, target 6.0 and step 0.5 give 4 steps; with
                // phase11LiftTime 120 a step comes every 30 s, at t = 30, 60 and 90, and t = 120
                // jumps straight to the target.
                int addTime1 = addTimes1 == 0 ? 0 : ai.phase11LiftTime / addTimes1;
                int addTimes2 = stepsOf(ai.getfinalStandardSpeed(isMale) - ai.phase11TargetSpeed, ai.phase11HighLiftSpeedPer);
                // High steps share the rest of phase 1.1 after the lift point; a zero gap gives no
                // steps and an interval of 0.
                int addTime2 = addTimes2 == 0 ? 0 : (ai.phase11Time - ai.phase11LiftTime) / addTimes2;
                // The first second resets the phase 1.2 samples and starts the belt at the floor
                // speed.
                if (t == 1) {
                    speakOnce("11", getString(R.string.ai_sport_11, phase1 + "", ai.phase11Time + "", ai.getfinalStandardSpeed(isMale) + ""));
                    setCurrentPhase(0);
                    hrPhase12ArrayList.clear();
                    setAISpeed(treadMillionMinSpeed);
                }
                if (t == ai.phase11Time) {
                    speakOnce("12", getString(R.string.ai_sport_12, ai.phase12Time + ""));
                }
                // Beeps 3 s before the lift point and 3 s before each high step.
                if (t == ai.phase11LiftTime + curPhase11AddTimes2 * addTime2 - 3 || t == ai.phase11LiftTime - 3) {
                    playDiDiDi();
                }
                if (t == ai.phase11LiftTime + curPhase11AddTimes2 * addTime2) {
                    // Each high step is capped at the standard speed. The counter stops at
                    // addTimes2, so the final mark fires once and the speed holds.
                    setAISpeed(Math.min(aiSpeed + getAISetSpeed(ai.phase11HighLiftSpeedPer), getAISetSpeed(ai.getfinalStandardSpeed(isMale))));
                    if (curPhase11AddTimes2 < addTimes2) {
                        curPhase11AddTimes2++;
                    }
                } else if (t == ai.phase11LiftTime) {
                    setAISpeed(getAISetSpeed(ai.phase11TargetSpeed));
                } else if (t == addTime1 * curPhase11AddTimes1 && t < ai.phase11LiftTime) {
                    setAISpeed(Math.min(aiSpeed + getAISetSpeed(ai.phase11LowLiftSpeedPer), getAISetSpeed(ai.phase11TargetSpeed)));
                    if (curPhase11AddTimes1 < addTimes1) {
                        curPhase11AddTimes1++;
                    }
                }
            } else if (t <= ai.phase11Time + ai.phase12Time) {
                // 1.2 保持速度，采集心率
                int perTime = (int) Math.ceil((double) ai.phase12Time / ai.phase12GatherTimes);
                // The interval is rounded up: phase12Time 60 with 4 gathers gives 15 s. A sample
                // is taken at the first refresh past +15, +30 and +45, and the counter then stops
                // at the gather count.
                if (t > ai.phase11Time + perTime * curPhase12AddTimes) {
                    if (currentRate() > 0) {
                        hrPhase12ArrayList.add(currentRate());
                    }
                    if (curPhase12AddTimes < ai.phase12GatherTimes) {
                        curPhase12AddTimes++;
                    }
                }
                // At the end of 1.2 the collected rates decide the high or low target, and the
                // announcement states the chosen level and speed.
                if (t == ai.phase11Time + ai.phase12Time) {
                    boolean toLevel = getPhase13PostitiveOrNegative();
                    speakOnce("13", getString(R.string.ai_sport_13, toLevel ? "高级" : "一般", toLevel ? "进阶" : "基础",
                            ai.phase13Time + "", toLevel ? "增加" : "降低", ai.phase2TargetSpeed + ""));
                }
            } else {
                // 1.3 按心率情况加速或减速到第二阶段的目标速度
                boolean togo = getPhase13PostitiveOrNegative();
                // togo is recomputed on every 1.3 refresh, so phase2TargetSpeed is reset from the
                // 1.2 samples each time.
                double per = togo ? ai.phase13AddSpeedPerTime : ai.phase13SubSpeedPerTime;
                double gap = Math.abs(phase13Target() - ai.getfinalStandardSpeed(isMale));
                int addTimes = stepsOf(gap, per);
                // Interval floored: gap 1.0 and step 0.2 over phase13Time 60 give 5 steps, one
                // every 12 s.
                int addTime = gap == 0 ? 0 : (int) Math.floor(ai.phase13Time / (gap / per));
                int start = ai.phase11Time + ai.phase12Time;
                // Unlike 1.1 these checks use >, so a step fires at the first refresh past each
                // mark; after the last step every refresh re-sends the clamped target.
                if (t > start + curPhase13AddOrSubTimes * addTime - 3) {
                    playDiDiDi();
                }
                if (t > start + curPhase13AddOrSubTimes * addTime) {
                    int target = getAISetSpeed(ai.phase2TargetSpeed);
                    // Steps toward phase2TargetSpeed in the chosen direction, clamped so the
                    // target is never passed.
                    setAISpeed(togo ? Math.min(aiSpeed + getAISetSpeed(per), target) : Math.max(aiSpeed - getAISetSpeed(per), target));
                    if (curPhase13AddOrSubTimes < addTimes) {
                        curPhase13AddOrSubTimes++;
                    }
                }
            }
            // The last second of phase 1 snaps the speed to the phase 2 target and starts the
            // first averaging window.
            if (t == phase1) {
                setAISpeed(getAISetSpeed(ai.phase2TargetSpeed));
                curPhase2LastTime = System.currentTimeMillis() / 1000;
                hrPhase2ArrayList.clear();
                // Spoken range in beats per minute, truncated, from the max heart rate and the two
                // phase 2 percentages.
                int high = (int) (getAIMaxHR() * ai.phase2hrPercentage);
                int low = (int) (getAIMaxHR() * ai.phase2hrPercentageLow);
                speakOnce("20", getString(R.string.ai_sport_2, low + "", high + "", runTimeValue + ""));
            }
        } else if (t < phase2End) {
            // 2 速度保持阶段：每分钟按平均心率微调速度
            setCurrentPhase(1);
            // setCurrentPhase runs on every phase 2 refresh, which also overrides any manual skip
            // of the highlight.
            if (t == phase2End - 60) {
                speakOnce("23", getString(R.string.ai_sport_2_last_1minute));
            }
            if (t == phase2End - 30) {
                speakOnce("24", getString(R.string.ai_sport_2_last_30_second));
            }
            // Every positive rate in the window is kept; the window closes once more than 60
            // wall-clock seconds have passed since curPhase2LastTime.
            if (currentRate() > 0) {
                hrPhase2ArrayList.add(currentRate());
            }
            long now = System.currentTimeMillis() / 1000;
            if (now - curPhase2LastTime > 60 && hrPhase2ArrayList.size() > 0) {
                int total = 0;
                for (int v : hrPhase2ArrayList) {
                    total += v;
                }
                // Average rounded up: 150 and 151 give 151. Above the high bound the speed drops
                // one step, no lower than the floor; below the low bound it rises one step, no
                // higher than the phase 2 target.
                int average = (int) Math.ceil((double) total / hrPhase2ArrayList.size());
                if (average > getAIMaxHR() * ai.phase2hrPercentage && aiSpeed > treadMillionMinSpeed) {
                    playDiDiDi();
                    BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_high, ai.phase2SubSpeedPerTime + ""));
                    setAISpeed(Math.max(aiSpeed - getAISetSpeed(ai.phase2SubSpeedPerTime), treadMillionMinSpeed));
                } else if (average < getAIMaxHR() * ai.phase2hrPercentageLow && aiSpeed < getAISetSpeed(ai.phase2TargetSpeed)) {
                    playDiDiDi();
                    BDVoiceHelper.getInstance().speak(getString(R.string.ai_sport_2_low, ai.phase2AddSpeedPerTime + ""));
                    setAISpeed(Math.min(aiSpeed + getAISetSpeed(ai.phase2AddSpeedPerTime), getAISetSpeed(ai.phase2TargetSpeed)));
                }
                // The window restarts even when no change was made.
                curPhase2LastTime = now;
                hrPhase2ArrayList.clear();
            }
        } else {
            // 3 速度下降阶段：先在phase3FallTime内大步降到phase3TargetSpeed，再小步降到起始速度
            setCurrentPhase(2);
            // Entering phase 3, the plan's phase 2 target becomes the actual current speed. The
            // phase 3 target is lowered to that speed if the belt is already slower, so gap1 is
            // not negative.
            if (t == phase2End) {
                ai.phase2TargetSpeed = getDivSpeed(aiSpeed);
                if (aiSpeed < getAISetSpeed(ai.phase3TargetSpeed)) {
                    ai.phase3TargetSpeed = getDivSpeed(aiSpeed);
                }
                speakOnce("30", getString(R.string.ai_sport_3, ai.phase3TotalTime + ""));
            }
            // Announced when only the last phase3FallTime seconds of phase 3 remain.
            if (t == phase2End + ai.phase3TotalTime - ai.phase3FallTime) {
                speakOnce("31", getString(R.string.ai_sport_31, ai.phase3FallTime + ""));
            }
            double gap1 = ai.phase2TargetSpeed - ai.phase3TargetSpeed;
            int subTimes1 = gap1 <= 0 ? 0 : stepsOf(gap1, ai.phase3HighLiftSpeedPer);
            // High-step interval, capped at phase3FallTime: gap1 2.0, step 1.0 and fall time 60
            // give 2 steps, one every 30 s.
            int subTime1 = gap1 <= 0 ? 0 : Math.min((int) Math.floor(ai.phase3FallTime / (gap1 / ai.phase3HighLiftSpeedPer)), ai.phase3FallTime);
            double gap2 = ai.phase3TargetSpeed - getDivSpeed(treadMillionMinSpeed);
            int subTimes2 = gap2 == 0 ? 0 : stepsOf(gap2, ai.phase3LowLiftSpeedPer);
            // Low steps split the time left after the fall: gap2 1.0, step 0.5 and 120 s remaining
            // give 60.
            int subTime2 = gap2 == 0 ? 0 : (int) Math.floor((ai.phase3TotalTime - ai.phase3FallTime) / (gap2 / ai.phase3LowLiftSpeedPer));
            if (subTime2 - 1 >= 1) {
                // The interval is reduced by 1 whenever that leaves it at least 1, so 60 becomes
                // 59.
                subTime2--;
            }
            if (t == phase2End + curPhase3subTimes1 * subTime1 - 3 && gap1 > 0
                    || t == phase2End + ai.phase3FallTime + curPhase3subTimes2 * subTime2 - 3 && gap2 > 0) {
                playDiDiDi();
            }
            // The low-step branch is tested first and runs until phase 3 ends; high steps apply
            // only up to phase2End + phase3FallTime. Each fires on every refresh at or past its
            // mark and is clamped at its floor.
            if (t >= phase2End + ai.phase3FallTime + curPhase3subTimes2 * subTime2 && t < phase2End + ai.phase3TotalTime) {
                setAISpeed(Math.max(aiSpeed - getAISetSpeed(ai.phase3LowLiftSpeedPer), treadMillionMinSpeed));
                if (curPhase3subTimes2 < subTimes2) {
                    curPhase3subTimes2++;
                }
            } else if (t >= phase2End + curPhase3subTimes1 * subTime1 && t <= phase2End + ai.phase3FallTime) {
                setAISpeed(Math.max(aiSpeed - getAISetSpeed(ai.phase3HighLiftSpeedPer), getAISetSpeed(ai.phase3TargetSpeed)));
                if (curPhase3subTimes1 < subTimes1) {
                    curPhase3subTimes1++;
                }
            }
            // Completion is marked before finishRun, so upSportData attaches the plan id;
            // isInvokeFinishAPI then stops further plan steps.
            if (t >= phase2End + ai.phase3TotalTime) {
                // 方案完成：上传并停止跑步机
                isCompleteAIRun = true;
                finishRun();
            }
        }
    }

    /**
     * Shared end path for plan completion and the long-press stop. The flag is set first so no
     * further plan step runs. The upload is built and sent before the treadmill and data loading
     * are stopped.
     */
    private void finishRun() {
        isInvokeFinishAPI = true;
        upSportData();
        presenter.addHeartRate(bean);
        mController.setHaveStop(true);
        mController.stop();
        mController.stopLoadData();
    }

    private void upSportData() {
        // A fresh bean is built on each call from mData and the accumulated samples; sport_type 1,
        // equip_id 2 and sport_mode 6 are fixed for this screen.
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(1);
        bean.setEquip_id(2);
        bean.setTotal_kilometer(mData.currentKm);
        bean.setTotal_time(mData.currentTime);
        bean.setTotal_kcal(mData.currentCal);
        // currentNum must hold digits; parseInt throws on anything else.
        bean.setTotal_step(Integer.parseInt(mData.currentNum));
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
        // Start and end times are sent in epoch seconds.
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(6);
        bean.setAdd_time((int) (System.currentTimeMillis() / 1000));
        bean.setId(hRunId);
        // 8公里/小时 速度下的平均心率
        int total = 0;
        // Integer average: 150, 152 and 155 give 457 / 3 = 152; an empty list gives 0.
        for (int v : km8HeartRates) {
            total += v;
        }
        curUp8kmHRValue = km8HeartRates.isEmpty() ? 0 : total / km8HeartRates.size();
        bean.setEight_hour_heart_rate(curUp8kmHRValue);
        // The plan id goes out only when the plan ran to its end, not after a manual stop.
        if (isCompleteAIRun && aiRunTypeResp != null) {
            bean.setHeart_rate_programme_id(aiRunTypeResp.id);
        }
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo info) {
        // A null result does nothing and leaves the page open. Otherwise it posts event 2113 and a
        // TotalKmEvent, then opens the detail page with the record id and both heart-rate values.
        if (info != null) {
            EventBus.getDefault().post(new EventBusUtils.Events<>(2113));
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent i = new Intent(this, SportDoneDetailActivity.class);
            i.putExtra("intent_ok", info.getId());
            i.putExtra("key_int", last8kmHRValue);
            i.putExtra("key_int1", curUp8kmHRValue);
            i.putExtra("key_boolean", true);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int code, String msg) {
        // Retry resends the bean built before the failure; quitting closes the page without
        // another attempt.
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.addHeartRate(bean);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_music:
                MusicDialogs.showMusicSetDialog(mContext, null);
                break;
            case R.id.iv_sel_heart_drive:
                changeSelStatus();
                break;
            case R.id.rl_skip_phase:
                // Skipping moves only the highlighted label, at most to the last one. The speed
                // plan keeps following run time, and phases 2 and 3 reset the highlight on every
                // refresh.
                if (curPhasePos < tvPhases.size() - 1) {
                    curPhasePos++;
                    setCurrentPhase(curPhasePos);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.run_pause:
                // Pause and resume pass the displayed speed, parsed as a float, and toggle the
                // buttons here as well as in the controller callbacks.
                mController.pause(Float.parseFloat(mData.currentSpeed));
                mRunPauseRl.setVisibility(View.GONE);
                mRunResumeRl.setVisibility(View.VISIBLE);
                break;
            case R.id.run_resume:
                mController.resume(Float.parseFloat(mData.currentSpeed));
                mRunPauseRl.setVisibility(View.VISIBLE);
                mRunResumeRl.setVisibility(View.GONE);
                break;
            case R.id.speed_controller_ll:
            case R.id.slope_controller_ll:
                // Both tabs share one handler; the tab tapped decides whether the add and subtract
                // buttons change speed or slope.
                mSpeedController = v.getId() == R.id.speed_controller_ll;
                mSpeedControllerLineIv.setVisibility(mSpeedController ? View.VISIBLE : View.INVISIBLE);
                mSlopeControllerLineIv.setVisibility(mSpeedController ? View.INVISIBLE : View.VISIBLE);
                mControllerUnitTv.setVisibility(mSpeedController ? View.VISIBLE : View.INVISIBLE);
                showParams();
                break;
            case R.id.setting_btn:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
            case R.id.lock_btn:
                // The lock dialog closes only after a completed slide.
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing starts a 1.5 s fill of the circle, and releasing early cancels and resets it. A
        // full circle reaches onProgressChanged, which ends the run.
        if (v.getId() == R.id.run_stop) {
            // 长按1.5秒结束
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mRunCirpb.setVisibility(View.VISIBLE);
                mRunCirpb.setProgressWithAnimation(100, 1500);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mRunCirpb.setVisibility(View.INVISIBLE);
                mRunCirpb.cancelProgressWithAnimation();
                mRunCirpb.setProgress(0);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 手动调速调坡：取消心率驱动的选中状态
            if (isCheckedHeartDrive) {
                // Any manual adjustment clears the heart-drive selection; the plan itself still
                // runs.
                changeSelStatus();
            }
            boolean add = v.getId() == R.id.controller_add_btn;
            // Speed in tenths: 6.5 becomes 65, and one tap gives 66 or 64; the slope moves by 1.
            int speed = (int) (Float.parseFloat(mData.currentSpeed) * 10);
            int po = Integer.parseInt(mData.currentPo);
            if (mSpeedController) {
                speed += add ? 1 : -1;
                // AI方案之后从手动设的速度接着调
                aiSpeed = speed;
            } else {
                po += add ? 1 : -1;
            }
            mController.setData(speed, po);
        }
        // Returning true consumes every event, so these buttons never get click handling.
        return true;
    }

    @Override
    public void onProgressChanged(CircleProgressbar view, float progress, boolean fromUser) {
        // Only a full circle counts; progress updates on the way there are ignored.
        if (progress != 100) {
            return;
        }
        // Under 60 s of run time nothing is uploaded. Continue only closes the dialog, and exit
        // stops the controller and closes the page without finishRun.
        if (mData.currentTime < 60) {
            CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mController.stop();
                    mController.stopLoadData();
                    finish();
                }
            });
            return;
        }
        finishRun();
    }

    @Override
    public void onStartTracking(CircleProgressbar view) {
    }

    @Override
    public void onStopTracking(CircleProgressbar view) {
    }

    /**
     * The back key is swallowed on the down action, so leaving is possible only through the
     * long-press stop.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 跑步中返回键无效，只能长按停止
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending prep-timer posts are removed before the controller is stopped and EventBus and
        // speech are released.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mController.setRuning(false);
        mController.stop();
        mController.stopLoadData();
        EventBus.getDefault().unregister(this);
        BDVoiceHelper.getInstance().stop();
    }

    private static void launch(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean, int connectType, int id,
                               int hRunTotalTime, int age, boolean isMale, HeartDriveAIRunTypeResp aiBean) {
        // The value passed as hRunTotalTime is stored under the run-time key and read back as
        // runTimeValue, which sets the phase 2 length in minutes.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, trainInfoBean);
        bundle.putInt(EXTRA_WIFI_CONNECT_TYPE, connectType);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_ID, id);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_TIME_VALUE, hRunTotalTime);
        bundle.putInt(EXTRA_HEART_DRIVE_RUN_AGE, age);
        bundle.putBoolean(EXTRA_HEART_DRIVE_RUN_AGE_ISMALE, isMale);
        bundle.putParcelable(EXTRA_HEART_DRIVE_RUN_AIBEAN, aiBean);
        ActivityUtils.launchActivity(context, FreeCPHeartRunActivity.class, bundle);
    }

    /**
     * 华为手环页进入（isHuaWei）
     */
    public static void showHeartRate1(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean, int connectType, int id,
                                      int hRunTotalTime, int age, boolean isMale, HeartDriveAIRunTypeResp aiBean, boolean isHuaWei) {
        launch(context, deviceMac, trainInfoBean, connectType, id, hRunTotalTime, age, isMale, aiBean);
    }

    /**
     * Both public entry points forward the same arguments to launch.
     */
    public static void showHeartRate2(Context context, String deviceMac, UserPlanBean.TrainInfoBean trainInfoBean, int connectType, int id,
                                      int hRunTotalTime, int age, boolean isMale, HeartDriveAIRunTypeResp aiBean, boolean isCurELite) {
        launch(context, deviceMac, trainInfoBean, connectType, id, hRunTotalTime, age, isMale, aiBean);
    }
}
