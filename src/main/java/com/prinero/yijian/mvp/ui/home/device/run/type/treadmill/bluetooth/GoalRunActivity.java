/*
 * Runs a goal-based treadmill session with a distance, time or calorie target: a countdown, then a
 * one-second tick that redraws live figures, fills a progress bar and checks the goal. Shared
 * TreadmillValue statics hold the live readings and run state, and are changed by this screen's
 * buttons and by EventBus events. When the goal is reached, or a long press on stop fills the
 * ring, upSportData builds one AddSportDataBean and reUpSportData sends it through the presenter.
 * addSportDataResult then opens the detail screen and finishes. Heart rate comes from the
 * treadmill, or from ShouHuanHelp or a simulator once isShouHuan is set.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.event.SpeedPoNotifyEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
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

public class GoalRunActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View, View.OnClickListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.run_pb)
    ProgressBar runPb;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_goal)
    TextView runGoal;
    @BindView(R.id.run_goal_iv)
    ImageView runGoalIv;
    private Disposable mDisposable;
    /**
     * Indexes into dialogItemBeanList (0 km, 1 time, 2 speed, 3 calorie, 4 step frequency, 5 pace,
     * 6 steps, 7 heart rate, 8 slope) that choose what each of the three display slots shows; the
     * picker dialogs change them.
     */
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;
    /**
     * Nine entries in a fixed order that the switch statements in showKmTimeCalData and reSpeed
     * depend on; reordering the list changes what every slot shows.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    /**
     * Last distance at which a distance voice prompt played, so the prompt sounds once per
     * matching distance rather than on every tick while the distance stays the same.
     */
    private double temptKm;

    /**
     * Sets isHaveStop to false and starts a main-thread interval that fires at once and then every
     * 1000 ms, calling refreshData on each tick; pause and stop end it through stopTime.
     */
    private void reumeTime() {
        TreadmillValue.isHaveStop = false;
        mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                refreshData();
            }
        });
    }

    /**
     * Ends the tick loop by disposing the subscription, after asking the presenter to stop its own
     * timer; the null and isDisposed checks let pause, finish and onDestroy all call it safely.
     */
    private void stopTime() {
        presenter.onStopTimer();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
        }
    }

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    private RunHomeTargetEvent targetEvent;
    private VoiceSettingBean voiceSettingBean;
    private long sportStartTime;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Flag shared through TreadmillValue; onDestroy clears it again.
        TreadmillValue.ble_isRunning = true;
        targetEvent = getIntent().getParcelableExtra("targetEvent");
        // initProgress reads targetEvent, so the intent extra must be read first.
        initProgress();
        // Must run before startShouHuan below, because it is what creates shouHuanHelp when the
        // heart-rate helper is used.
        initShouHuan();
        deviceMac = getIntent().getStringExtra("deviceMac");

        // If several connected devices match the MAC, the last one wins; if none match,
        // connectbleDevice stays null.
        List<BleDevice> connectedDeviceList = BleManager.getInstance().getAllConnectedDevice();
        for (int i = 0; i < connectedDeviceList.size(); i++) {
            BleDevice device = connectedDeviceList.get(i);
            if (TextUtils.equals(device.getMac(), deviceMac)) {
                connectbleDevice = device;
            }
        }

        // Shows the countdown overlay; the presenter's timer then drives onDownTimeDone for each
        // count and onDownTimeFinishDone at the end.
        downTimerAnim.setVisibility(View.VISIBLE);
        presenter.startTimer();
        startShouHuan(this);
        // 读取声音设置
        String json = SPUtils.getVoiceSetting(this);
        // With no saved setting, a default VoiceSettingBean is used so refreshData can always read
        // the voice options.
        if (TextUtils.isEmpty(json)) {
            voiceSettingBean = new VoiceSettingBean();
        } else {
            voiceSettingBean = GsonJsonTools.json2Obj(json, VoiceSettingBean.class);
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean setting) {
        this.voiceSettingBean = setting;
    }

    /**
     * Sets the bar maximum, goaltype and goal for the upload. Distance uses a fixed 100-step
     * percentage with the raw target as goal. Time uses seconds as the maximum and whole minutes
     * as goal, for example 1800 s gives goal "30". Anything else is taken as calories, and a
     * non-integer target makes parseInt throw.
     */
    private void initProgress() {
        if (targetEvent.getTargetType() == 0) {
            runGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            runPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) {
            runGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            runPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            goal = (DateUtil.timeToSec(targetEvent.getTargetNum()) / 60) + "";
        } else {
            runGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            runPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);
        AppUtil.setFont(this, runPo);
        AppUtil.setFont(this, runSpeed);
        toolbar_title.setText(R.string.goal_run);
        initListData();

        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);

        runGoalIv.setBackgroundResource(R.mipmap.sporting_run);
        runSpeedJian.setOnTouchListener(this);
        runSpeedJia.setOnTouchListener(this);
        runPoJian.setOnTouchListener(this);
        runPoJia.setOnTouchListener(this);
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

        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDownTimeDone(int currentCount) {
        // Each countdown step scales the number from 0.5 to 2.2 with a bounce and fades it in from
        // 0.2 to 1 alpha over one second.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scalex = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        scalex.setInterpolator(new BounceInterpolator());
        scaley.setInterpolator(new BounceInterpolator());
        set.playTogether(scalex,
                scaley,
                ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1f)
        );
        set.setDuration(1000);
        set.start();
        // Counts of 1 and above are shown as digits, and anything below 1 shows "GO"; the same
        // text is then passed to the voice player.
        timerNum.setText(currentCount < 1 ? "GO" : String.valueOf(currentCount));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // The null check skips the transition when the view is no longer bound.
        if (downTimerAnim != null) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            // Hides the overlay with the circular reveal in inde, then starts the run and records
            // the start time that upSportData later sends as sport_start_time.
            inde(downTimerAnim);
            TreadmillValue.startRun();
            sportStartTime = System.currentTimeMillis();
            runPo.setText(TreadmillValue.currentPo + "");
            // Raw speed is stored in tenths, for example 65 is shown as 6.5.
            runSpeed.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1d));
        }
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo info) {
        // A null result does nothing. A non-null one announces the new total distance, opens the
        // detail screen with the returned id and closes this screen.
        if (info != null) {
            EventBus.getDefault().post(new TotalKmEvent("run"));
            Intent intentok = new Intent(GoalRunActivity.this, SportDoneDetailActivity.class);
            intentok.putExtra("intent_ok", info.getId());
            startActivity(intentok);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int code, String msg) {
        // Retry sends the same bean again without rebuilding it; quit closes the screen, so the
        // session is not saved.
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
     * Sample series built in refreshData and sent in upSportData as comma-separated strings, each
     * value followed by a comma.
     */
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;

    @BindView(R.id.run_po)
    TextView runPo;
    @BindView(R.id.run_po_jia)
    ImageView runPoJia;
    @BindView(R.id.run_po_jian)
    ImageView runPoJian;
    @BindView(R.id.run_speed)
    TextView runSpeed;
    @BindView(R.id.run_speed_jia)
    ImageView runSpeedJia;
    @BindView(R.id.run_speed_jian)
    ImageView runSpeedJian;
    private StringBuilder distanceDatas = new StringBuilder();


    /**
     * Counters of ticks spent in each heart-rate band, incremented once per refreshData call while
     * the heart rate falls inside one of the bands.
     */
    private int anaerobic_time = 0;//无氧运动时间
    private int power_time = 0;//力量训练时间
    private int heart_lung_time = 0;//心肺训练时间
    private int fat_time = 0;//燃脂训练时间
    private int warm_relax_time = 0;//热身放松时间

    /**
     * Runs on every tick. If another part of the app set isHaveStop, the session ends: under 60 s
     * it closes without saving, otherwise it builds and sends the record. Otherwise it redraws
     * values, advances the goal bar, takes periodic samples, counts heart-rate bands and plays
     * voice prompts. The picker dialogs also call it, and those calls count the same way.
     */
    private void refreshData() {
        if (TreadmillValue.isHaveStop) {
            if (TreadmillValue.currentTime < 60) {
                TreadmillValue.stopRun();
                stopTime();
                finish();
                endShouHuan(this);
            } else {
                // upSportData must come first because reUpSportData sends the bean it builds; the
                // screen closes later, in addSportDataResult or from the failure dialog.
                upSportData();
                reUpSportData();
                TreadmillValue.stopRun();
                stopTime();
                endShouHuan(this);
            }
        } else {
            showKmTimeCalData();
            if (targetEvent.getTargetType() == 0) {
                double target = Double.parseDouble(targetEvent.getTargetNum());
                // Distance progress is a truncated percentage, for example 2.37 of 5 km gives 47.
                // The finish check compares this computed value with the bar max of 100, so it
                // fires once the truncated value reaches 100.
                int progress = (int) (TreadmillValue.currentKmForShow * 100D / target);
                runPb.setProgress(progress);
                if (progress >= runPb.getMax()) {
                    showFinishDialog();
                }


            } else if (targetEvent.getTargetType() == 1) {
                // For a time goal, the bar is filled in seconds, matching the maximum set in
                // initProgress.
                runPb.setProgress(TreadmillValue.currentTime);
                if (TreadmillValue.currentTime >= runPb.getMax()) {
                    showFinishDialog();
                }
            } else {
                // For a calorie goal, the bar is filled with the displayed calories and finishes
                // when they reach the target.
                runPb.setProgress(TreadmillValue.currentCalForShow);
                if (TreadmillValue.currentCalForShow >= runPb.getMax()) {
                    showFinishDialog();
                }
            }


            // Samples at seconds 11, 21, 31 and so on; second 1 is skipped by the greater-than-3
            // check.
            if (TreadmillValue.currentTime % 10 == 1 && TreadmillValue.currentTime > 3) {
                spacedatas.append(TreadmillValue.currentPs + ",");
                speeddatas.append(TreadmillValue.currentSpeedForShow + ",");
                jfdatas.append(TreadmillValue.currentBf + ",");
                pldatas.append(TreadmillValue.currentPinlv + ",");
                distanceDatas.append(TreadmillValue.currentKm + ",");

            }

            // Uses the treadmill's heart rate unless isShouHuan is set, in which case hr_info from
            // ShouHuanHelp or the simulator replaces it.
            int currentXinlv = TreadmillValue.currentXinlv;
            if (isShouHuan) {//如果链接上华为手环  使用获取的心率值
                currentXinlv = hr_info;
            }

            // Bands follow the field comments: 171 to 190, 155 to 170, 133 to 154, 114 to 132 and
            // 95 to 113; values outside 95 to 190 are counted in none of them.
            if (currentXinlv >= 171 && currentXinlv <= 190) {
                anaerobic_time++;
            } else if (currentXinlv >= 155 && currentXinlv < 171) {
                power_time++;
            } else if (currentXinlv >= 133 && currentXinlv < 155) {
                heart_lung_time++;
            } else if (currentXinlv >= 114 && currentXinlv < 133) {
                fat_time++;
            } else if (currentXinlv >= 95 && currentXinlv < 114) {
                warm_relax_time++;
            }

            //语音相关
            if (voiceSettingBean.isOpenVoice()) {
                if (voiceSettingBean.getVoiceHzType() == 0) {//距离
                    // With a 1 km interval, 2.0 km matches and plays once, after which temptKm
                    // holds 2.0 so the next ticks at 2.0 do not repeat it.
                    if (TreadmillValue.currentKmForShow > 0 && (TreadmillValue.currentKmForShow % voiceSettingBean.getVoiceHzKm() == 0 && TreadmillValue.currentKmForShow != temptKm)) {
                        // 播放声音
                        showVoice();
                        temptKm = TreadmillValue.currentKmForShow;
                    }
                } else {//时间
                    // The interval is set in minutes, so 5 plays a prompt every 300 s of run time.
                    if (TreadmillValue.currentTime > 0 && TreadmillValue.currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                        // 播放声音
                        showVoice();
                    }
                }

            }
        }
    }

    /**
     * Sets the unit text, and the icons of the second and third slots, from the chosen list
     * entries. Each slot then fills in its value through the same nine-way switch. The top slot
     * shows time as secToHHmm while the others use secToTime, and the heart-rate case shows
     * hr_info instead when isShouHuan is set.
     */
    private void showKmTimeCalData() {
        //初始化dialoglayout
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
                runningKm.setText(DateUtil.secToHHmm(TreadmillValue.currentTime));
                break;
            case 2:
                runningKm.setText(TreadmillValue.currentSpeedForShow + "");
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
                runningKm.setText(TreadmillValue.currentXinlv + "");
                if (isShouHuan) {
                    runningKm.setText(hr_info + "");

                }
                break;
            case 8:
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
                runTime.setText(TreadmillValue.currentSpeedForShow + "");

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
                runTime.setText(TreadmillValue.currentXinlv + "");
                if (isShouHuan) {
                    runTime.setText(hr_info + "");

                }
                break;
            case 8:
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
                runCal.setText(TreadmillValue.currentSpeedForShow + "");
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
                runCal.setText(TreadmillValue.currentXinlv + "");
                if (isShouHuan) {
                    runCal.setText(hr_info + "");

                }
                break;
            case 8:
                runCal.setText(TreadmillValue.currentPo + "");
                break;
        }

        // Slope and speed are written on every tick whatever the slots show, so the adjuster
        // labels stay current.
        runPo.setText(TreadmillValue.currentPo + "");
        runPo.setText(TreadmillValue.currentPo + "");

        runSpeed.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1d) + "");

        runSpeed.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1d) + "");


    }

    private void showVoice() {
        // Each of distance, time and calories is spoken only if its own switch is on in the voice
        // setting.
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) TreadmillValue.currentKmForShow,
                voiceSettingBean.isOpenTime(), TreadmillValue.currentTime,
                voiceSettingBean.isOpenCal(), TreadmillValue.currentCalForShow);
    }

    /**
     * Builds the record and stops the run, tick loop and heart-rate source before the dialog, so
     * the goal check cannot fire again. The upload only starts when the confirm button is pressed.
     */
    private void showFinishDialog() {
        upSportData();
        TreadmillValue.stopRun();
        stopTime();
        endShouHuan(this);
        CustomDialogTool.showDialog(this, null, getString(R.string.goal_finished_hint), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                reUpSportData();
            }
        }, null);
    }

    /**
     * Hides the countdown overlay with a circular reveal that shrinks from the overlay's width
     * down to half the stop button's width. The centre is the stop button's centre, shifted by
     * runPauseRl's offset, since runStop's bounds are relative to that parent. Before Lollipop the
     * view is simply hidden.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
            return;
        }
        int cx = (runStop.getLeft() + runStop.getRight()) / 2;
        int cy = (runStop.getTop() + runStop.getBottom()) / 2;

        cx += runPauseRl.getLeft();
        cy += runPauseRl.getTop();

        // For example, a 120 px wide stop button ends the circle at a 60 px radius.
        int initialRadius = runStop.getWidth() / 2;
        int finalRadius = view.getWidth();
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, initialRadius);
        }
        AnimatorListenerAdapter mAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Setting GONE only after the animation ends keeps the overlay visible while it
                // shrinks.
                view.setVisibility(View.GONE);
            }
        };
        animator.addListener(mAnimatorListener);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar menu is handled here; it opens the voice settings screen, whose result
        // comes back through refreshVoiceSetting.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;

        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_goalrun_po;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.goal_run);
        // The navigation icon is removed and onKeyDown swallows the back key, so the session can
        // only be left through the stop ring, the goal dialog or the stop flag.
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText(R.string.setting);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Pauses the run and shrinks the stop and lock buttons. When that ends, it swaps the pause
     * panel for the resume panel and grows the resume and stop buttons. stopTime freezes the
     * on-screen figures until runResume.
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
     * Mirror of runPause. reumeTime restarts the one-second tick and also clears isHaveStop.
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
    }


    /**
     * The slope and speed ids listed here have no case below, since onTouch consumes their touches
     * and drives the repeat stepping.
     */
    @OnClick({R.id.run_cal_ll, R.id.run_suo, R.id.run_pause, R.id.running_km, R.id.run_time_ll, R.id.run_resume, R.id.run_po_jia, R.id.run_po_jian, R.id.run_speed_jia, R.id.run_speed_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_cal_ll:
                showMyDialog2();
                break;
            case R.id.run_pause:
                runPause();
                break;
            case R.id.run_resume:
                runResume();
                break;
            case R.id.run_suo:
                // Locking hides the pause panel while the slide dialog is up; a completed slide
                // restores it and keeps the resume panel hidden.
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        runPauseRl.setVisibility(View.VISIBLE);
                        runResumeRl.setVisibility(View.GONE);
                    }
                });
                runPauseRl.setVisibility(View.GONE);
                break;

            case R.id.run_time_ll:
                showMyDialog1();
                break;
            case R.id.running_km:
                showMyDialog();
                break;

        }
    }

    /**
     * Shows the picker for the top slot, preselected by the text it currently shows. Choosing an
     * item marks only that item as checked and stores its index. refreshData then redraws at once
     * instead of waiting for the next tick. The checked flags live in the one shared list, so they
     * reflect the last slot edited.
     */
    private void showMyDialog() {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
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
                currentTypeKm = position;
                refreshData();
            }
        });
    }

    /**
     * Same picker as showMyDialog, but it sets the middle slot through currentTypeTime.
     */
    private void showMyDialog1() {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runTime));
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
                currentTypeTime = position;
                refreshData();
            }
        });
    }

    /**
     * Same picker as showMyDialog, but it sets the calorie slot through currentTypeCal.
     */
    private void showMyDialog2() {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runCal));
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
                currentTypeCal = position;
                refreshData();
            }
        });
    }

    /**
     * Shrinks both views to zero about their centres in 300 ms; fillAfter keeps them at zero scale
     * until another animation replaces it. The listener is attached to the one animation shared by
     * both views.
     */
    private void showScaleSmallAni(View view1, View view2, Animation.AnimationListener listener) {
        ScaleAnimation animaiton = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            animaiton.setAnimationListener(listener);
        }
        animaiton.setDuration(300);// 设置动画持续时间
        animaiton.setFillAfter(true);
        view1.startAnimation(animaiton);
        view2.startAnimation(animaiton);
    }

    /**
     * Reverse of showScaleSmallAni, growing both views from zero to full size in 300 ms.
     */
    private void showScaleBigAni(View view1, View view2, Animation.AnimationListener listener) {
        ScaleAnimation animaiton = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            animaiton.setAnimationListener(listener);
        }
        animaiton.setDuration(300);// 设置动画持续时间
        animaiton.setFillAfter(true);
        view1.startAnimation(animaiton);
        view2.startAnimation(animaiton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick loop and heart-rate source and unregisters from the EventBus registration
        // made in initData; ble_isRunning goes back to false.
        stopTime();
        endShouHuan(this);
        EventBus.getDefault().unregister(this);
        TreadmillValue.ble_isRunning = false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The stop button needs a held press. The other touch-listening views are the slope and
        // speed adjusters, which repeat while held. Returning true consumes every event so they
        // act only through this listener.
        switch (v.getId()) {
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any running repeat is stopped first, so a new press never leaves an
                        // earlier executor still sending messages.
                        stopAddOrSubtract();
                        updateAddOrSubtract(v.getId());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopAddOrSubtract();
                        break;
                }
                break;
            case R.id.run_stop:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        runCirpb.setVisibility(View.VISIBLE);
                        // Holding fills the ring to 100 over 1.5 s. Reaching 100 triggers
                        // onProgressChanged, which ends the session. Letting go earlier cancels
                        // the fill and resets it to 0.
                        runCirpb.setProgressWithAnimation(100, 1500);
                        break;
                    case MotionEvent.ACTION_UP:
                        runCirpb.setVisibility(View.INVISIBLE);
                        runCirpb.cancelProgressWithAnimation();
                        runCirpb.setProgress(0);
                        break;
                }
                break;

        }

        return true;
    }


    private ScheduledExecutorService scheduledExecutor;

    /**
     * Starts a fresh single-thread executor that, at once and then every 100 ms, posts a message
     * whose what is the pressed view's id. The main-thread handler applies the step, so holding a
     * button for one second gives about ten steps.
     */
    private void updateAddOrSubtract(final int viewId) {
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = viewId;
                handler.sendMessage(msg);
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes the final slope and speed to their labels and shuts the repeat executor down.
     * ACTION_UP, ACTION_CANCEL, each new press and onPause all call it.
     */
    private void stopAddOrSubtract() {
        Log.i(TAG, "onViewClicked: currentSpeed = " + TreadmillValue.currentSpeed);
        Log.i(TAG, "onViewClicked: currentPo = " + TreadmillValue.currentPo);
        runPo.setText(String.valueOf(TreadmillValue.currentPo));
        runSpeed.setText(DoubleFormatTools.format1points(TreadmillValue.currentSpeed * 0.1d));
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
    }


    private static final String TAG = "myBle";
    /**
     * Set from the intent in initData and used to look up connectbleDevice among the connected
     * devices.
     */
    private String deviceMac;
    private BleDevice connectbleDevice;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void speedPoNotify(SpeedPoNotifyEvent event) {
        reSpeed();
    }

    private void reSpeed() {
        // Converts the raw tenths value to two decimals, for example 65 becomes 6.5. Only slots
        // set to speed (2) or slope (8) and the two adjuster labels are updated.
        TreadmillValue.currentSpeedForShow = DoubleFormatTools.format2pointToDouble(TreadmillValue.currentSpeed * 0.1d);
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
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        // Fires when the hold on the stop button fills the ring. Under 60 s of run time, a dialog
        // offers to keep going or to exit without saving. Otherwise the record is built and sent
        // at once, and the screen closes after the upload result arrives.
        if (progress == 100) {

            if (TreadmillValue.currentTime < 60) {
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TreadmillValue.stopRun();
                        stopTime();
                        endShouHuan(GoalRunActivity.this);
                        finish();
                    }
                });
            } else {
                upSportData();
                reUpSportData();
                TreadmillValue.stopRun();
                stopTime();
                endShouHuan(this);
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
    private int goaltype;
    private String goal;

    /**
     * Builds the record from the current TreadmillValue totals, the comma-separated sample strings
     * and the heart-rate band counters. Start and end times are sent as Unix seconds. goaltype and
     * goal come from initProgress. It must run before reUpSportData, which only sends whatever
     * bean was last built.
     */
    private void upSportData() {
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
        bean.setDistance_data(distanceDatas.toString());
        bean.setAnaerobic_time(anaerobic_time);
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);

        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);

        bean.setSport_mode(5);

        bean.setGoal_type(goaltype);
        bean.setGoal(goal);


        Logger.d(bean.toString());

    }

    /**
     * Sends the last built bean. Both the goal dialog and the failure-dialog retry call it, so a
     * retry resends the same data.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back-key presses keeps the session from being left without the stop flow.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends any held-button repeat when the screen leaves the foreground, so values stop
        // changing with no finger on the button.
        stopAddOrSubtract();
    }


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 100 comes from the simulator started in startShouHuan and replaces
                // hr_info with a getMath value.
                case 100:
                    hr_info = getMath();//模拟
                    break;
                case R.id.run_po_jia:
                    // Slope steps by one between 0 and TreadmillValue.maxPo, and speed steps
                    // between minSpeed and maxSpeed but never below 0. A step at a limit returns
                    // before reSpeed, so nothing changes.
                    if (TreadmillValue.currentPo >= TreadmillValue.maxPo) {
                        return;
                    }
                    TreadmillValue.currentPo++;
                    reSpeed();
                    break;
                case R.id.run_po_jian:
                    if (TreadmillValue.currentPo == 0) {
                        return;
                    }
                    TreadmillValue.currentPo--;
                    reSpeed();
                    break;
                case R.id.run_speed_jia:
                    if (TreadmillValue.currentSpeed >= TreadmillValue.maxSpeed) {
                        return;
                    }
                    TreadmillValue.currentSpeed++;
                    reSpeed();
                    break;
                case R.id.run_speed_jian:
                    if (TreadmillValue.currentSpeed <= TreadmillValue.minSpeed || TreadmillValue.currentSpeed == 0) {
                        return;
                    }
                    TreadmillValue.currentSpeed--;
                    reSpeed();
                    break;
            }
        }
    };

    /**
     * Executor for the simulated heart rate, separate from scheduledExecutor so releasing a speed
     * or slope button does not stop it.
     */
    ScheduledExecutorService scheduledExecutor1;

    /**
     * 心率
     */
    private boolean isShouHuan;
    /**
     * Stays null unless shouhuan created it, and startShouHuan and endShouHuan skip it in that
     * case.
     */
    private ShouHuanHelp shouHuanHelp;
    /**
     * Latest heart rate from ShouHuanHelp or the simulator; failures reset it to 0. refreshData
     * and the display use it in place of the treadmill value while isShouHuan is set.
     */
    private int hr_info = 0;

    /**
     * When HuaWeiUtil.isCeShi() is true, the simulator sets isShouHuan at once; otherwise shouhuan
     * may create the ShouHuanHelp source.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    /**
     * Starts ShouHuanHelp if it exists, and in the isCeShi case schedules message 100 every 100
     * ms. A second call reuses the executor but adds another schedule to it.
     */
    private void startShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 == null) {
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
            }
            scheduledExecutor1.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 100;
                    handler.sendMessage(msg);
                }
            }, 0, 100, TimeUnit.MILLISECONDS);

        }

    }

    /**
     * Stops ShouHuanHelp and shuts the simulator down, so no message 100 reaches the handler after
     * the session ends.
     */
    private void endShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.end(context);
        }
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 != null) {
                scheduledExecutor1.shutdownNow();
                scheduledExecutor1 = null;
            }
        }
    }

    /**
     * nextInt(200) gives 0 to 199, and % 191 folds 191 to 199 onto 0 to 8, so the result is 10 to
     * 200; for example 195 becomes 4 + 10 = 14.
     */
    private int getMath() {
        int t;
        Random random = new Random();
        t = random.nextInt(200);
        t = t % 191 + 10;
        return t;
    }

    /**
     * Called back through the OnShouQuanListener passed to ShouHuanHelp; it starts reading only if
     * no heart-rate values have arrived yet.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }


    }

    @Override
    public void onFailure() {
        // Only resets hr_info when that source is in use; the treadmill value is unaffected.
        if (isShouHuan) {
            hr_info = 0;

        }

    }

    @Override
    public void onGetXinLvSuccess() {
        // From here on, refreshData and the heart-rate slot use hr_info instead of
        // TreadmillValue.currentXinlv.
        isShouHuan = true;

    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }

    }

    @Override
    public void onGetXinLvChange(JSONObject info) {
        // getInt and getLong throw JSONException for a missing or non-numeric key, and then
        // hr_info is reset to 0. Each field is logged before hr_info is taken.
        try {
            Log.i(TAG, "hri_info : " + info.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + info.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : " + info.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : " + info.getLong("time_info"));
            isShouHuan = true;
            hr_info = info.getInt("hr_info");

        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }

    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * Creates ShouHuanHelp and signs in only when both HuaWeiUtil checks pass. Otherwise
     * shouHuanHelp stays null, isShouHuan stays false and the treadmill heart rate is used.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei()) {//华为手机
            if (HuaWeiUtil.isAppExist(GoalRunActivity.this, "com.huawei.health")) {
                shouHuanHelp = new ShouHuanHelp(this, this, this);
                shouHuanHelp.signIn();
            }
        }


    }

    /**
     * The simulated source needs no sign-in; marking isShouHuan true is enough, and hr_info then
     * comes from getMath.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }
}
