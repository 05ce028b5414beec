/*
 * Runs a timed treadmill plan-run screen. After a countdown it ticks once a second, reads the
 * shared live values in TreadmillValue, moves the target speed through the plan's segments,
 * tallies heart-rate band seconds and samples, and at the end builds and submits one sport record.
 * The tick subscription mDisposable calls refreshData on the main thread; pausing disposes it,
 * resuming creates a new one, and stopTime also ends the heart-rate source. Speed and slope
 * buttons repeat through a background executor that posts to the main-thread handler, which is
 * where TreadmillValue speed and slope are stepped. A run ends by a long press on stop, by
 * reaching the plan's total time, or when TreadmillValue.isHaveStop is set; under 60 seconds
 * nothing is saved, otherwise upSportData must run before reUpSportData submits the list it built.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.bluetooth;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.event.SpeedPoNotifyEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouHuanXinLvListener;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouQuanListener;
import com.prinero.yijian.util.huaweiShiuhuan.ShouHuanHelp;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.view.BaseLockDialog;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;
import com.prinero.yijian.view.SlideLockView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计划跑
 */
public class PlanRunActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener, View.OnTouchListener,
        CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener ,OnShouQuanListener{

    /**
     * Plan progress bar: its segment marks come from initProgressData and its progress is set in
     * seconds on each tick.
     */
    @BindView(R.id.run_setdegreepb)
    SetDegreeProgressbar runSetdegreepb;
    /**
     * Ring that fills while the stop button is held; reaching 100 in onProgressChanged ends the
     * run.
     */
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    /**
     * Shows the current speed, held in tenths in TreadmillValue.currentSpeed and scaled by 0.1, so
     * 85 shows as 8.5.
     */
    @BindView(R.id.run_speed)
    TextView runSpeed;
    @BindView(R.id.run_speed_jia)
    ImageView runSpeedJia;
    @BindView(R.id.run_speed_jian)
    ImageView runSpeedJian;
    @BindView(R.id.run_po)
    TextView runPo;
    @BindView(R.id.run_po_jia)
    ImageView runPoJia;
    @BindView(R.id.run_po_jian)
    ImageView runPoJian;

    /**
     * Countdown overlay; made visible in initData and hidden by the circular animation in inde
     * once the countdown finishes.
     */
    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;
    /**
     * runNowkm shows the active segment's target speed and runNowjp the next one's; runNowjp is
     * hidden in the last segment.
     */
    @BindView(R.id.run_nowkm)
    TextView runNowkm;
    @BindView(R.id.run_nowjp)
    TextView runNowjp;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    /**
     * Stop acts only on a long press through onTouch; its centre also anchors the reveal animation
     * in inde.
     */
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    /**
     * runPause and runResume swap these two rows, and the lock hides runPauseRl until the slide
     * unlock succeeds.
     */
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;

    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;

    /**
     * Nine display types in a fixed order: 0 distance, 1 time, 2 speed, 3 calories, 4 step
     * frequency, 5 pace, 6 step count, 7 heart rate, 8 slope. The switch cases in
     * showKmTimeCalData and reSpeed use these indices, so the order must stay in step with them.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    /**
     * Index into dialogItemBeanList for the large slot; the time slot starts at 1 and the lower
     * slot at 3, which match their default labels.
     */
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;

    /**
     * Loaded from stored JSON in initData and replaced by refreshVoiceSetting; read on every tick
     * for announcements.
     */
    private VoiceSettingBean voiceSettingBean;

    /**
     * Plan passed in the intent; its total_time is in minutes and is compared with currentTime in
     * seconds after multiplying by 60.
     */
    private UserPlanBean.TrainInfoBean trainInfoBean;
    /**
     * Ordered segments; each action_time is in minutes, and getHz is a decimal string parsed as
     * that segment's target speed.
     */
    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList;
    private String deviceMac;

    private BleDevice connectbleDevice;

    /**
     * 记录时间间隔怎么加
     */
    private int tempTime = 0;
    private int mTime;
    /**
     * refreshData appends each sample followed by a comma every 10 s, so each string ends with a
     * trailing comma; for example, two samples give "1,2,".
     */
    private StringBuilder spacedatas;//增加路程
    private StringBuilder speeddatas;//跑步速度
    private StringBuilder jfdatas;//跑步步幅
    private StringBuilder pldatas;//跑步频率
    /**
     * Seconds spent in each heart-rate band, raised by one per refreshData call. Rates below 95,
     * above 190, or equal to 153 or 154 add to no band.
     */
    private int anaerobic_time = 0;//无氧 190-171
    private int power_time = 0;//力量 170-155
    private int heart_lung_time = 0;//心肺 152-133
    private int fat_time = 0;//燃脂 132-114
    private int warm_relax_time = 0;//热身放松 113-95

    /**
     * Result code set by upSportData and sent by reUpSportData: 1 when the run is stopped, 2 when
     * the plan's total time is reached.
     */
    private int isHaveDone;
    /**
     * Single-entry list built by upSportData and kept so that a failed upload can be resent
     * unchanged.
     */
    private List<AddSportDataBean> list;
    private long sportStartTime;//记录提交给服务器的 值 * 1000 位 （秒值）
    /**
     * Executor for hold-to-repeat on the speed and slope buttons; it is replaced on each press and
     * shut down on release or in onPause.
     */
    private ScheduledExecutorService scheduledExecutor;
    private static final String TAG = "myBle";


    /**
     * Runs on the main thread. It receives hold-repeat messages whose what is the pressed view id,
     * and what 100 from the simulated heart-rate feed.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.run_speed_jia:
                    // Speed is held in tenths: each step adds 1, which is 0.1 on screen, and
                    // stepping stops at maxSpeed.
                    if (TreadmillValue.currentSpeed >= TreadmillValue.maxSpeed) {
                        return;
                    }
                    TreadmillValue.currentSpeed = TreadmillValue.currentSpeed + 1;
                    reSpeed();
                    break;
                case R.id.run_speed_jian:
                    // Decrements stop at minSpeed, and also at 0 even if minSpeed is below that.
                    if (TreadmillValue.currentSpeed <= TreadmillValue.minSpeed || TreadmillValue.currentSpeed == 0) {
                        return;
                    }
                    TreadmillValue.currentSpeed = TreadmillValue.currentSpeed - 1;
                    reSpeed();
                    break;
                case R.id.run_po_jia:
                    if (TreadmillValue.currentPo >= TreadmillValue.maxPo) {
                        return;
                    }
                    TreadmillValue.currentPo = TreadmillValue.currentPo + 1;
                    reSpeed();
                    break;
                case R.id.run_po_jian:
                    // Slope has only a floor of 0 here, not a minimum taken from TreadmillValue.
                    if (TreadmillValue.currentPo == 0) {
                        return;
                    }
                    TreadmillValue.currentPo = TreadmillValue.currentPo - 1;
                    reSpeed();
                    break;
                case 100:
                    // Simulated mode: hr_info gets a new random value every 100 ms.
                    hr_info = getMath();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Starts the once-per-second tick on the main thread with an immediate first tick. It clears
     * the stop flag first so that refreshData does not end the run at once. runPause disposes the
     * previous tick through stopTime before runResume calls this again.
     */
    private void reumeTime() {
        TreadmillValue.isHaveStop = false;
        mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        //需要给data赋值
                        refreshData();
                    }
                });

    }

    /**
     * Stops everything timed: the presenter's timer, the heart-rate source and the tick. The
     * dispose is guarded, so later calls from other stop paths or onDestroy skip a tick that is
     * already disposed.
     */
    private void stopTime() {

        presenter.onStopTimer();

        endShouHuan(this);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
        }
    }

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Marks a run as active in shared state; onDestroy clears the flag.
        TreadmillValue.ble_isRunning = true;

        RunHomeTargetEvent targetEvent = getIntent().getParcelableExtra("targetEvent");
        deviceMac = getIntent().getStringExtra("deviceMac");
        trainInfoBean = getIntent().getParcelableExtra("intent_ok");
        // Without a plan there are no segments to build, so the screen shows a toast and finishes.
        if (trainInfoBean != null) {
            trainSettingBeanList = trainInfoBean.getTrain_setting();

            initShouHuan();

            initProgressData();

            // Picks the connected BLE device whose MAC matches the one in the intent; if several
            // match the last one wins, and the field stays null if none does.
            for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
                if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                    connectbleDevice = bleDevice;
                }
            }

            downTimerAnim.setVisibility(View.VISIBLE);
            // Starts the presenter's countdown, which drives onDownTimeDone for each step and
            // onDownTimeFinishDone at the end, where the run itself starts.
            presenter.startTimer();

            startShouHuan(this);

            String voiceSettingString = SPUtils.getVoiceSetting(this);
            // An empty stored setting falls back to a default bean instead of being parsed.
            voiceSettingBean = TextUtils.isEmpty(voiceSettingString) ? new VoiceSettingBean()
                    : GsonJsonTools.json2Obj(voiceSettingString, VoiceSettingBean.class);
            // Registered only after the plan has loaded; it receives voice setting changes and
            // SpeedPoNotifyEvent redraws.
            EventBus.getDefault().register(this);

        } else {
            ToastUtils.show(R.string.toast_params_failed);
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean) {
        this.voiceSettingBean = voiceSettingBean;
    }

    /**
     * Gives the progress bar one mark per segment, using each action_time in minutes against the
     * plan total. Its max is total minutes × 60 so that it matches currentTime in seconds; for
     * example, 30 min gives 1800.
     */
    private void initProgressData() {
        List<Integer> times = new ArrayList<>();
        for (UserPlanBean.TrainSettingBean bean : trainSettingBeanList) {
            times.add(bean.getAction_time());
        }
        runSetdegreepb.setDegree(times, trainInfoBean.getTotal_time());
        runSetdegreepb.setProgressMax(trainInfoBean.getTotal_time() * 60);

    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_planrun_po;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        //大字体
        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);
        AppUtil.setFont(this, runPo);
        AppUtil.setFont(this, runSpeed);

        toolbar_title.setText(R.string.plan_run);
        initListData();
        //停止键长按才会有效
        runStop.setOnTouchListener(this);
        //停止键进度动画监听
        runCirpb.setOnProgressbarChangeListener(this);

        // Speed and slope buttons use touch instead of click so that holding them repeats through
        // updateAddOrSubtract.
        runSpeedJian.setOnTouchListener(this);
        runSpeedJia.setOnTouchListener(this);
        runPoJian.setOnTouchListener(this);
        runPoJia.setOnTouchListener(this);

        // The tick starts here, before the countdown ends, so refreshData runs each second from
        // the moment the view is built.
        reumeTime();

    }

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

        // The sample buffers start empty, and upSportData sends whatever has been appended by
        // then.
        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
    }

    @Override
    public void onDownTimeDone(int time) {
        // Each countdown step pops the number from half size to 2.2× with a bounce while fading it
        // in over one second.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorx = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator animatory = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        animatorx.setInterpolator(new BounceInterpolator());
        animatory.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animatorx, animatory, ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1));
        animatorSet.setDuration(1000);
        animatorSet.start();
        // A value below 1 shows GO instead of 0, and the spoken count uses the text exactly as
        // displayed.
        timerNum.setText(time < 1 ? "GO" : time + "");
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // Runs only while the overlay view is bound.
        if (downTimerAnim != null) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            inde(downTimerAnim);
            // The run starts in shared state only at this point. sportStartTime is taken in
            // milliseconds and divided by 1000 when the record is built.
            TreadmillValue.startRun();
            sportStartTime = System.currentTimeMillis();

            // Shows the starting slope and the speed from tenths; for example, 30 shows as 3.0.
            runPo.setText(TreadmillValue.currentPo + "");
            runSpeed.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed));
        }
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo resultInfo) {
        // A null result is ignored and the screen stays open.
        if (resultInfo != null) {
            // Tells listeners to refresh totals, opens the detail screen with the new record id,
            // and closes this screen.
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", resultInfo.getId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int status, String msg) {
        // Retry resends the record already built by upSportData; quit leaves without saving.
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re),
                getString(R.string.quit), new DialogInterface.OnClickListener() {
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
     * Tick subscription created by reumeTime and disposed by stopTime.
     */
    private Disposable mDisposable;

    /**
     * Runs once per tick and also right after a slot type is picked. Each call therefore counts
     * one more second toward a heart-rate band and repeats the sampling, finish and voice checks.
     */
    private void refreshData() {
        // Stop set from outside: under 60 s the run is dropped and the screen closes. Otherwise a
        // record is built with result 1 and submitted, and the screen closes later in
        // addSportDataResult or through the failure dialog.
        if (TreadmillValue.isHaveStop) {
            if (TreadmillValue.currentTime < 60) {
                TreadmillValue.stopRun();
                stopTime();
                finish();
            } else {
                upSportData(1);
                reUpSportData();
                TreadmillValue.stopRun();
                stopTime();
            }
            return;
        }
        showKmTimeCalData();
        // Progress is in seconds, against the max set in initProgressData.
        runSetdegreepb.setProgress(TreadmillValue.currentTime);

        // tempTime holds the cumulative seconds at the end of the current segment, so the segment
        // scan reruns only when time passes that boundary. Example: segments of 5 and 10 min give
        // bounds 300 and 900; at 301 s the scan stops at segment 1, and it does not run again
        // until 901 s.
        if (TreadmillValue.currentTime > tempTime) {//TreadmillValue.currentTime大于当前累计的运动长度，就跳到下一组运动
            tempTime = 0;
            for (int i = 0; i < trainSettingBeanList.size(); i++) {
                tempTime = tempTime + trainSettingBeanList.get(i).getAction_time() * 60;
                if (TreadmillValue.currentTime <= tempTime) {//说明该组
                    // getHz is parsed, scaled to tenths, truncated, then clamped to
                    // minSpeed..maxSpeed; for example, "8.5" becomes 85 and shows as 8.5. A
                    // non-numeric string makes Float.parseFloat throw NumberFormatException.
                    int temp = (int) (Float.parseFloat(trainSettingBeanList.get(i).getHz()) * 10);
                    if (temp > TreadmillValue.maxSpeed) {
                        temp = TreadmillValue.maxSpeed;
                    }
                    if (temp < TreadmillValue.minSpeed) {
                        temp = TreadmillValue.minSpeed;
                    }
                    TreadmillValue.currentSpeed = temp;
                    runNowkm.setText(getString(R.string.current_part_speed, DoubleFormatTools.format1points(temp / 10.0)));
                    // The last segment has no next speed, so the hint is hidden.
                    if (i == trainSettingBeanList.size() - 1) {
                        runNowjp.setVisibility(View.INVISIBLE);
                    } else {
                        int temp2 = (int) (Float.parseFloat(trainSettingBeanList.get(i + 1).getHz()) * 10);
                        if (temp2 > TreadmillValue.maxSpeed) {
                            temp2 = TreadmillValue.maxSpeed;
                        }
                        if (temp2 < TreadmillValue.minSpeed) {
                            temp2 = TreadmillValue.minSpeed;
                        }
                        runNowjp.setVisibility(View.VISIBLE);
                        runNowjp.setText(getString(R.string.next_part_speed, DoubleFormatTools.format1points(temp2 / 10.0)));
                    }
                    break;
                }
            }
        }

        // The check is an exact equality, so the finish fires only on the tick where currentTime
        // equals total minutes × 60, for example 1800 for 30 min. The record is built with result
        // 2 and sent once the dialog is confirmed.
        if (TreadmillValue.currentTime == trainInfoBean.getTotal_time() * 60) {
            upSportData(2);
            TreadmillValue.stopRun();
            stopTime();
            CustomDialogTool.showDialog(this, null, getString(R.string.goal_finished_hint), getString(R.string.sure),
                    null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            reUpSportData();
                        }
                    }, null);
        }
        //记录这些数据,间隔10秒
        if (TreadmillValue.currentTime % 10 == 1 && TreadmillValue.currentTime > 3) {
            spacedatas.append(TreadmillValue.currentPs + ",");
            speeddatas.append(TreadmillValue.currentSpeedForShow + ",");
            jfdatas.append(TreadmillValue.currentBf + ",");
            pldatas.append(TreadmillValue.currentPinlv + ",");
        }
        //记录有氧,代谢心率数据
        int newHr = TreadmillValue.currentXinlv;
        // When the external heart-rate feed is in use, its hr_info replaces the treadmill's own
        // value.
        if (isShouHuan) {
            newHr = hr_info;
        }
        // Bands follow the field comments; for example, 160 adds one second of power_time, while
        // 153 matches no band.
        if (newHr >= 171 && newHr <= 190) {
            anaerobic_time++;
        } else if (newHr >= 155 && newHr < 171) {
            power_time++;
        } else if (newHr >= 133 && newHr <= 152) {
            heart_lung_time++;
        } else if (newHr >= 114 && newHr < 133) {
            fat_time++;
        } else if (newHr >= 95 && newHr < 114) {
            warm_relax_time++;
        }
        //语音播报
        if (voiceSettingBean.isOpenVoice()) {
            if (voiceSettingBean.getVoiceHzType() == 0) {//按距离播报
                // Distance mode announces when the distance is a positive multiple of the chosen
                // step. temptKm stops repeats while the distance stays at that value; for example,
                // with a step of 1, 2.0 is announced once.
                if (TreadmillValue.currentKmForShow > 0 && TreadmillValue.currentKmForShow % voiceSettingBean.getVoiceHzKm() == 0
                        && TreadmillValue.currentKmForShow != temptKm) {
                    showVoice();
                    temptKm = TreadmillValue.currentKmForShow;
                }
            } else {//按时间播报
                // Time mode announces every chosen number of minutes; for example, 5 announces at
                // 300 s, 600 s and so on.
                if (TreadmillValue.currentTime > 0 && TreadmillValue.currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                    showVoice();
                }
            }
        }
    }

    /**
     * Redraws the three configurable slots plus the fixed speed and slope labels. Each slot's icon
     * and unit come from dialogItemBeanList at its selected index, and the switch cases follow
     * that list's order.
     */
    private void showKmTimeCalData(){
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());

        switch (currentTypeKm) {
            case 0:
                runningKm.setText(TreadmillValue.currentKmForShow + "");
                break;
            case 1:
                // Time in the large slot uses secToHHmm, while the other two slots use secToTime.
                runningKm.setText(DateUtil.secToHHmm(TreadmillValue.currentTime));
                break;
            case 2:
                runningKm.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed) + "");
                runningKm.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed) + "");
                break;
            case 3:
                runningKm.setText(TreadmillValue.currentCalForShow + "");
                break;
            case 4:
                runningKm.setText(TreadmillValue.currentPinlv + "");
                break;
            case 5:
                runningKm.setText(DateUtil.secToPs(TreadmillValue.currentPs));
                break;
            case 6:
                runningKm.setText(TreadmillValue.currentBs + "");
                break;
            case 7:
                // Heart rate shows hr_info while the external feed is active, otherwise the
                // treadmill's value.
                if (isShouHuan) {
                    runningKm.setText(hr_info + "");
                } else {
                    runningKm.setText(TreadmillValue.currentXinlv + "");
                }
                break;
            case 8:
                runningKm.setText(TreadmillValue.currentPo + "");
                runningKm.setText(TreadmillValue.currentPo + "");
                break;
        }

        switch (currentTypeTime) {
            case 0:
                runTime.setText(TreadmillValue.currentKmForShow + "");
                break;
            case 1:
                runTime.setText(DateUtil.secToTime(TreadmillValue.currentTime));
                break;
            case 2:
                runTime.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                        + "");
                runTime.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                        + "");
                break;
            case 3:
                runTime.setText(TreadmillValue.currentCalForShow + "");
                break;
            case 4:
                runTime.setText(TreadmillValue.currentPinlv + "");
                break;
            case 5:
                runTime.setText(DateUtil.secToPs(TreadmillValue.currentPs));
                break;
            case 6:
                runTime.setText(TreadmillValue.currentBs + "");
                break;
            case 7:
                if (isShouHuan) {
                    runTime.setText(hr_info + "");
                } else {
                    runTime.setText(TreadmillValue.currentXinlv + "");
                }
                break;
            case 8:
                runTime.setText(TreadmillValue.currentPo + "");
                runTime.setText(TreadmillValue.currentPo + "");
                break;
        }

        switch (currentTypeCal) {
            case 0:
                runCal.setText(TreadmillValue.currentKmForShow + "");
                break;
            case 1:
                runCal.setText(DateUtil.secToTime(TreadmillValue.currentTime));
                break;
            case 2:
                runCal.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                        + "");
                runCal.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                        + "");
                break;
            case 3:
                runCal.setText(TreadmillValue.currentCalForShow + "");
                break;
            case 4:
                runCal.setText(TreadmillValue.currentPinlv + "");
                break;
            case 5:
                runCal.setText(DateUtil.secToPs(TreadmillValue.currentPs));
                break;
            case 6:
                runCal.setText(TreadmillValue.currentBs + "");
                break;
            case 7:
                if (isShouHuan) {
                    runCal.setText(hr_info + "");
                } else {
                    runCal.setText(TreadmillValue.currentXinlv + "");
                }
                break;
            case 8:
                runCal.setText(TreadmillValue.currentPo + "");
                runCal.setText(TreadmillValue.currentPo + "");
                break;
        }

        runPo.setText(TreadmillValue.currentPo + "");
        runPo.setText(TreadmillValue.currentPo + "");
        runSpeed.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                + "");
        runSpeed.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed)
                + "");
    }

    /**
     * Last distance announced, so that each distance value is announced only once.
     */
    private double temptKm;

    /**
     * Announces distance, elapsed seconds and calories, each included only when its own voice
     * switch is on.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) TreadmillValue.currentKmForShow
                , voiceSettingBean.isOpenTime(), TreadmillValue.currentTime
                , voiceSettingBean.isOpenCal(), TreadmillValue.currentCalForShow);
    }

    /**
     * Hides the countdown overlay. From Lollipop on, a circular reveal shrinks it toward the stop
     * button's centre, which is moved into the parent's coordinates by adding runPauseRl's left
     * and top. For example, stop centred at (60,40) in a row at (100,800) gives (160,840). The
     * radius goes from the overlay width to half the stop width, and then the view is set to GONE.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
        } else {
            int cx = (runStop.getLeft() + runStop.getRight()) / 2;
            int cy = (runStop.getTop() + runStop.getBottom()) / 2;
            cx += runPauseRl.getLeft();
            cy += runPauseRl.getTop();
            int finalRadius = runStop.getWidth() / 2;
            int initRadius = view.getWidth();
            Animator animator = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, initRadius, finalRadius);
            }

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }

    /**
     * Lets the user pick what the large slot shows, and only the chosen item is marked checked.
     * Because the three slots share one list, the check marks reflect the latest pick in any slot.
     */
    private void showMyDialog() {

        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                // Setting the index and then calling refreshData redraws at once instead of
                // waiting for the next tick.
                currentTypeKm = position;
                refreshData();
            }
        });
    }

    /**
     * Same picker for the time slot, writing currentTypeTime.
     */
    private void showMyDialog1() {
        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runTime));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                currentTypeTime = position;
                refreshData();
            }
        });
    }

    /**
     * Same picker for the lower slot, writing currentTypeCal.
     */
    private void showMyDialog2() {
        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runCal));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                currentTypeCal = position;
                refreshData();
            }
        });
    }


    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.plan_run);
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText(R.string.setting);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Pauses shared state, shrinks stop and lock, and when that ends swaps to the resume row and
     * grows resume and stop. stopTime halts the tick and the heart-rate source, so refreshData
     * does not run while paused.
     */
    private void runPause() {
        TreadmillValue.pauseRun();
        showScaleSmallAni(runStop, runSuo, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                runPauseRl.setVisibility(View.GONE);
                runResumeRl.setVisibility(View.VISIBLE);
                showScaleBigAni(runResume, runStop, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        stopTime();
    }

    /**
     * Mirror of runPause: shrinks resume and pause, swaps to the pause row, grows pause and lock,
     * then restarts the tick and the heart-rate source.
     */
    private void runResume() {
        TreadmillValue.resumeRun();
        showScaleSmallAni(runResume, runPause, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                runPauseRl.setVisibility(View.VISIBLE);
                runResumeRl.setVisibility(View.GONE);
                showScaleBigAni(runPause, runSuo, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        reumeTime();
        startShouHuan(this);
    }

    @OnClick({R.id.run_pause, R.id.run_resume, R.id.run_suo, R.id.running_km, R.id.run_time_ll, R.id.run_cal_ll,
            R.id.run_po_jia, R.id.run_po_jian, R.id.run_speed_jia, R.id.run_speed_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_pause:
                runPause();
                break;
            case R.id.run_resume:
                runResume();
                break;
            case R.id.run_suo:
                // The lock hides the pause row while the slide dialog is open; only a completed
                // slide shows the pause row again and hides the resume row.
                BaseLockDialog lockDialog = new BaseLockDialog(this);
                lockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        lockDialog.dismiss();
                        runPauseRl.setVisibility(View.VISIBLE);
                        runResumeRl.setVisibility(View.GONE);
                    }
                });
                runPauseRl.setVisibility(View.GONE);
                break;
            // Tapping a slot opens its type picker.
            case R.id.running_km:
                showMyDialog();
                break;
            case R.id.run_time_ll:
                showMyDialog1();
                break;
            case R.id.run_cal_ll:
                showMyDialog2();
                break;
        }
    }

    /**
     * Shrinks both views to nothing around their centres in 300 ms and keeps them shrunk. One
     * animation instance is shared by both views, and the listener is set on it once.
     */
    private void showScaleSmallAni(View view, View view1, Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
        view1.startAnimation(scaleAnimation);

    }

    /**
     * Grows both views from nothing back to full size, with the same timing as the shrink.
     */
    private void showScaleBigAni(View view, View view1, Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        view.startAnimation(scaleAnimation);
        view1.startAnimation(scaleAnimation);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick and the heart-rate source, unregisters from EventBus, and marks no run as
        // active.
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
        TreadmillValue.ble_isRunning = false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every view, so these touches are consumed.
        switch (v.getId()) {
            case R.id.run_stop:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Holding stop fills the ring to 100 over 1.5 s, and onProgressChanged
                        // ends the run at 100. Releasing before then cancels the fill and resets
                        // the ring.
                        runCirpb.setVisibility(View.VISIBLE);
                        runCirpb.setProgressWithAnimation(100, 1500);
                        break;
                    case MotionEvent.ACTION_UP:
                        runCirpb.setVisibility(View.INVISIBLE);
                        runCirpb.cancelProgressWithAnimation();
                        runCirpb.setProgress(0);
                        break;
                }
                break;
            case R.id.run_speed_jia:
            case R.id.run_speed_jian:
            case R.id.run_po_jian:
            case R.id.run_po_jia:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press starts the repeating steps; release or cancel stops them.
                        updateAddOrSubtract(v.getId());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopAddOrSubtract();
                        break;
                }
                break;
        }
        return true;
    }

    /**
     * Replaces any running repeat, then sends the view id to the main-thread handler at once and
     * every 100 ms after that. For example, holding speed + for one second gives about ten steps,
     * which is about 1.0 on screen.
     */
    private void updateAddOrSubtract(final int viewId) {
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                //交给主线程的handler处理
                Message msg = new Message();
                msg.what = viewId;
                handler.sendMessage(msg);
            }
        },0,100,TimeUnit.MILLISECONDS);
    }

    /**
     * Ends repeating and redraws speed and slope; it is called on release and from onPause so that
     * steps do not continue while the screen is not in front.
     */
    private void stopAddOrSubtract() {
        Log.i(TAG, "onViewClicked: currentSpeed = " + TreadmillValue.currentSpeed);
        Log.i(TAG, "onViewClicked: currentPo = " + TreadmillValue.currentPo);
        runPo.setText(String.valueOf(TreadmillValue.currentPo));
        runSpeed.setText(DoubleFormatTools.format1points(0.1 * TreadmillValue.currentSpeed));
        if(scheduledExecutor!=null){
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speedPoNotify(SpeedPoNotifyEvent event) {
       reSpeed();
    }

    /**
     * Recomputes the displayed speed from tenths, so 85 gives 8.5. It redraws only slots showing
     * speed (2) or slope (8), plus the fixed labels, and leaves slots of other types alone.
     */
    private void reSpeed() {
        TreadmillValue.currentSpeedForShow = DoubleFormatTools.format2pointToDouble(0.1 * TreadmillValue.currentSpeed);
        switch (currentTypeKm) {
            case 2:
                runningKm.setText(TreadmillValue.currentSpeedForShow + "");
                runningKm.setText(TreadmillValue.currentSpeedForShow + "");
                break;
            case 8:
                runningKm.setText(TreadmillValue.currentPo + "");
                runningKm.setText(TreadmillValue.currentPo + "");

                break;
        }

        switch (currentTypeTime) {
            case 2:
                runTime.setText(TreadmillValue.currentSpeedForShow + "");
                runTime.setText(TreadmillValue.currentSpeedForShow + "");
                break;
            case 8:
                runTime.setText(TreadmillValue.currentPo + "");
                runTime.setText(TreadmillValue.currentPo + "");
                break;

        }

        switch (currentTypeCal) {
            case 2:
                runCal.setText(TreadmillValue.currentSpeedForShow + "");
                runCal.setText(TreadmillValue.currentSpeedForShow + "");
                break;
            case 8:
                runCal.setText(TreadmillValue.currentPo + "");
                runCal.setText(TreadmillValue.currentPo + "");
                break;

        }

        runPo.setText(TreadmillValue.currentPo + "");
        runPo.setText(TreadmillValue.currentPo + "");
        runSpeed.setText(TreadmillValue.currentSpeedForShow + "");
        runSpeed.setText(TreadmillValue.currentSpeedForShow + "");
    }


    @Override
    public void onProgressChanged(CircleProgressbar circleProgressbar, float progress, boolean fromUser) {
        if (progress == 100) {
            if (TreadmillValue.currentTime < 60) {
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport),
                        getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TreadmillValue.stopRun();
                                stopTime();
                                finish();
                            }
                        });
            } else {
                upSportData(1);
                reUpSportData();
                TreadmillValue.stopRun();
                stopTime();
            }
        }
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }

    /**
     * Builds the single record from shared totals and this screen's samples and band times; start
     * and end times go out in seconds. It must run before reUpSportData, which sends list and
     * isHaveDone as set here.
     */
    private void upSportData(int result) {
        isHaveDone = result;
        list = new ArrayList<>();
        AddSportDataBean bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(1);
        bean.setEquip_id(1);
        bean.setTotal_kilometer(TreadmillValue.currentKmForShow);//总公里数
        bean.setTotal_time(TreadmillValue.currentTime);//运动时间 ，单位秒
        bean.setTotal_kcal(TreadmillValue.currentCalForShow);//总kcal
        bean.setTotal_step(TreadmillValue.currentBs);//总步数
        bean.setSpace_data(spacedatas.toString());
        bean.setSpeed_data(speeddatas.toString());
        bean.setStride_data(jfdatas.toString());
        bean.setRate_stride_data(pldatas.toString());
        bean.setAnaerobic_time(anaerobic_time);//无氧运动时长
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);
        bean.setSport_start_time(sportStartTime / 1000);//开始时间（秒）
        bean.setSport_end_time(System.currentTimeMillis() / 1000);//结束时间 本地时间
        bean.setSport_mode(4);//运动方式：4 计划
        // The add time is cast to int seconds, unlike the long start and end values.
        bean.setAdd_time((int) (System.currentTimeMillis() / 1000));//添加时间
        list.add(bean);
    }


    /**
     * Sends the record with the plan id and date; the retry dialog calls this again with the same
     * list.
     */
    private void reUpSportData() {
        ((RunningPresenter) presenter).addSportPlanData(SPUtils.getUserId(this),
                trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone, 1, list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the screen is left only through the stop, finish or upload paths.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any hold-repeat so that steps are not posted while the screen is not in front.
        stopAddOrSubtract();
    }

    //华为手环
    private boolean isShouHuan = false;
    /**
     * Last heart rate from the external feed, or from getMath in simulated mode; set to 0 after a
     * feed failure.
     */
    private int hr_info = 0;

    private ShouHuanHelp shouHuanHelp;


    /**
     * HuaWeiUtil.isCeShi selects the simulated feed, which marks the external source active at
     * once. Otherwise shouhuan creates a ShouHuanHelp only when both of its checks pass; if not,
     * shouHuanHelp stays null and the treadmill's heart rate is used.
     */
    private void initShouHuan() {
        if(HuaWeiUtil.isCeShi()){
            shouhuanmoni();
        }else {
            shouhuan();
        }
    }

    /**
     * Starts the real feed if one exists. In simulated mode it also schedules message 100 every
     * 100 ms so that the handler refreshes hr_info.
     */
    private void startShouHuan(Context context) {

        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }

        if(HuaWeiUtil.isCeShi()){
            if (scheduledExecutor1 == null) {
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
            }
            scheduledExecutor1.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    //交给主线程的handler处理
                    Message msg = new Message();
                    msg.what = 100;
                    handler.sendMessage(msg);
                }
            }, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Ends the real feed and, in simulated mode, shuts down and clears the executor so that
     * startShouHuan creates a new one.
     */
    private void endShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.end(context);
        }

        if(HuaWeiUtil.isCeShi()){
            if(scheduledExecutor1!=null){
                scheduledExecutor1.shutdownNow();
                scheduledExecutor1 = null;
            }
        }
    }

    /**
     * nextInt(200) gives 0..199, % 191 folds 191..199 onto 0..8, and adding 10 gives a range of
     * 10..200.
     */
    private int getMath(){
        return new Random().nextInt(200) % 191 + 10;
    }

    ScheduledExecutorService scheduledExecutor1;


    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }

    }

    @Override
    public void onFailure() {
      // Zeroes the reading while the feed is in use, so band counting and the heart-rate slot stop
      // using the old value.
      if(isShouHuan){
          hr_info = 0;
      }
    }

    @Override
    public void onGetXinLvSuccess() {
          isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        if(isShouHuan){
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    @Override
    public void onGetXinLvChange(JSONObject jsonObject) {
        // Every key is read before hr_info is set, so a missing key throws JSONException and
        // leaves hr_info and the flag unchanged.
        try {
            Log.i(TAG, "hri_info : " + jsonObject.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + jsonObject.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : " + jsonObject.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : " + jsonObject.getLong("time_info"));
            isShouHuan = true;
            hr_info = jsonObject.getInt("hr_info");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
        }
    }

    void shouhuan() {
        // Both checks must pass before the helper is created, and signIn is called on it right
        // away.
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "com.huawei.health")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }


    /**
     * Simulated mode only sets the flag; the values come from getMath through the handler.
     */
    void shouhuanmoni(){
        isShouHuan = true;
    }

}
