/*
 * Runs a target-based riding session against a connected BLE device and uploads the result when it
 * ends. After a countdown, an Rx interval polls the device every three seconds, and each
 * notification is parsed into the current* fields. refreshData then updates the three display
 * slots, moves the goal progress bar, samples the data series, counts heart-rate zone hits and
 * fires voice prompts. Reaching the goal, holding the stop button, or a device disconnect after at
 * least 60 s snapshots everything into an AddSportDataBean and hands it to the presenter; a
 * successful upload posts TotalKmEvent and opens the detail screen. Heart rate comes from the
 * packet unless ShouHuanHelp or the HuaWeiUtil.isCeShi() simulation supplies hr_info.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.old;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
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
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;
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
import java.util.Arrays;
import java.util.Iterator;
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

public class GoalRideActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View,
        View.OnClickListener, BleUtils.NotifyListener, BleUtils.WriteListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouQuanListener, OnShouHuanXinLvListener {
    private static final String TAG = "";

    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_goal)
    TextView runGoal;
    @BindView(R.id.run_goal_iv)
    ImageView runGoalIv;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_pb)
    ProgressBar runPb;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.timer_num)
    TextView timerNum;

    /**
     * Loaded from SPUtils in initData and replaced whenever a VoiceSettingBean arrives on the
     * EventBus; refreshData reads it on every packet to decide whether to speak.
     */
    private VoiceSettingBean voiceSettingBean;
    /**
     * Read from the launching intent in initData; getTargetType() 0, 1 or other selects a
     * distance, time or calorie goal, and getTargetNum() holds the goal as a string.
     */
    private RunHomeTargetEvent targetEvent;
    /**
     * Shared by all three display slots and their picker dialogs; its order (distance, time,
     * speed, calorie, tread frequency, pace, tread number, heart rate, slope) must match the case
     * numbers in showKmTimeCalData.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private BleDevice connectbleDevice;
    private String deviceMac;

    /**
     * Index into dialogItemBeanList for the large runningKm slot; 2 is the speed item, so that
     * slot shows speed by default despite its name.
     */
    private int currentTypeKm = 2;
    /**
     * Index for the runTime slot; 1 is the time item.
     */
    private int currentTypeTime = 1;
    /**
     * Index for the runCal slot; 0 is the distance item.
     */
    private int currentTypeCal = 0;
    /**
     * Distance in km at two decimals, derived from the packet's hundredths value.
     */
    private double currentKm = 0;
    private int currentCal = 0;
    /**
     * Flipped after every poll so getRowingData alternates between its two writes.
     */
    private boolean isGetKmData = true;
    /**
     * Elapsed seconds as reported by the device, not counted locally; the 60-second save threshold
     * and the time goal both use it.
     */
    private int currentTime = 0;
    private double currentSpeed;
    private int currentZuli;
    private int currentXinlv;
    private int currentNum;
    private int currentPo;

    /**
     * Comma-separated distance samples, appended together with the other series in refreshData.
     */
    private StringBuilder distanceDatas = new StringBuilder();

    /**
     * These five counters each count packets whose heart rate fell into one band, so they grow
     * once per processed notification, not once per second.
     */
    private int anaerobic_time = 0;
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;

    /**
     * Goal code sent with the upload: 1 distance, 2 time, 3 calories, mapped from target types 0,
     * 1 and other in initProgress.
     */
    private int goaltype;
    /**
     * Goal value sent with the upload: the raw target for distance and calories, whole minutes for
     * a time goal.
     */
    private String goal;

    /**
     * Wall-clock start in milliseconds, set when the countdown finishes; upSportData sends it in
     * seconds.
     */
    private long sportStartTime;
    private int mTime;
    /**
     * Last distance at which a distance voice prompt fired, so the prompt is not repeated while
     * currentKm stays on the same multiple.
     */
    private double temptKm;
    //数据合集
    private StringBuilder spacedatas;
    /**
     * spacedatas, speeddatas, jfdatas and pldatas collect pace, speed, count and per-minute
     * frequency samples as comma-terminated strings, e.g. "240,25.3,"; they are sent unchanged in
     * upSportData.
     */
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private int currentPs;
    private int currentPinlv;
    private AddSportDataBean bean;

    private ShouHuanHelp shouHuanHelp;
    private boolean isShouHuan = false;
    /**
     * Latest heart rate from the ShouHuanHelp callbacks or from the simulation; 0 after a failure.
     */
    private int hr_info = 0;
    private String currentTimeHM;
    private String currentTimeHMS;
    private String currentDuan;
    private String currentWa;
    ScheduledExecutorService scheduledExecutor1;
    private Disposable mDisposable;
    /**
     * The no-argument Handler binds to the thread that builds the activity, so what 100 messages
     * from the background executor update hr_info on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                hr_info = getMath();
            }
        }
    };
    /**
     * Interval starts with no delay, so the first poll is sent immediately, then every 3000 ms on
     * the main thread; each tick bumps mTime and sends one poll. The subscription is kept in
     * mDisposable so stopTime can cancel it.
     */
    private void reumeTime() {
        mDisposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mTime++;
                        getRowingData();
                    }
                });
    }
    /**
     * Only acts while a poll subscription is live; the heart-rate source is stopped here too, so
     * if polling was already disposed, endShouHuan is not called again.
     */
    private void stopTime() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            //我们可以通过 dispose() 来切断水管
            mDisposable.dispose();
            endShouHuan(this);
        }
    }
    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on for the whole session and applies the custom font to the countdown
        // and the three value views.
        AppUtil.keepScreenLongLight(this);
        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);
        initListData();
        // The stop button takes raw touch events so a long press can drive the runCirpb ring in
        // onTouch instead of a plain click.
        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);
        runGoalIv.setBackgroundResource(R.mipmap.sporting_qi);
    }

    /**
     * Builds the nine selectable metrics with only the first item checked, and creates the four
     * sample buffers; it must run before any packet reaches refreshData.
     */
    private void initListData() {
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp, R.string.tread_frequency, R.string.tread_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ts, R.string.tread_number, R.string.tread_number_unit, false));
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
    public void onDownTimeDone(int time) {
        // Each tick pops the countdown number from half size to 2.2x with a bounce while fading it
        // in over one second.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        sx.setInterpolator(new BounceInterpolator());
        sy.setInterpolator(new BounceInterpolator());
        set.playTogether(sx, sy, ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1.0f));
        set.setDuration(1000);
        set.start();
        // A tick below 1 clears the text, and the voice call then receives that empty text.
        timerNum.setText(time < 1 ? "" : String.valueOf(time));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // The null check skips the session start if the bound views are already gone when the
        // countdown completes.
        if (downTimerAnim != null) {
            ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
            // Hides the countdown overlay; the start command, voice cue, polling and start
            // timestamp follow in that order.
            inde(downTimerAnim);
            startRowing();
            PlayVoice.startSports();
            reumeTime();
            sportStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo data) {
        // A null result is ignored, leaving the activity open; otherwise the totals event is
        // posted before the detail screen opens with the returned id and this screen finishes.
        if (data != null) {
            EventBus.getDefault().post(new TotalKmEvent("bicycle"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", data.getId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int errCode, String msg) {
        // Retry resends the bean built by the last upSportData, so the retried upload carries the
        // original snapshot rather than fresh values; Quit just finishes.
        CustomDialogTool.showDialog(GoalRideActivity.this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit),
                (dialog, which) -> {
                    dialog.dismiss();
                    reUpSportData();
                }, (dialog, which) -> finish());
    }

    private void startRowing() {
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    /**
     * Both branches write to the same device and toggle isGetKmData, so successive polls alternate
     * between the two commands.
     */
    private void getRowingData() {
        if (isGetKmData) {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        } else {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        }
        isGetKmData = !isGetKmData;
    }

    private void pauseRowing() {
        PlayVoice.pauseSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    private void stopRowing() {
        PlayVoice.stopSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    @Override
    public void onWriteFail(BleException exception) {
        // Only a disconnect failure (code 102 with that message) is handled; all other write
        // failures are ignored. Under 60 s of device time the session is dropped without upload,
        // otherwise it is uploaded before polling stops and the activity waits for the upload
        // callback.
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {
            if (currentTime < 60) {
                stopTime();
                finish();
            } else {
                upSportData();
                stopTime();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        rowingNotify(data);
    }

    /**
     * Packets must be at least 16 bytes: shorter ones throw on the indexed or range reads, while
     * bytes 16–17 are zero-padded by copyOfRange when absent.
     */
    private void rowingNotify(byte[] data) {
        //运动状态
        byte status = data[3];
        // data[3] is read as the status byte but not used; data[4] is the resistance level.
        currentZuli = BytesUtil.byteToHexToInt(data[4]);
        // Speed arrives in tenths in bytes 5–6; a raw 253 becomes 25.3.
        currentSpeed = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 5, 7));
        currentSpeed = DoubleFormatTools.format2pointToDouble(0.1 * currentSpeed);
        // Bytes 7–8 give elapsed seconds.
        currentTime = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 7, 9));
        // Distance in hundredths of a km: when data[9] is greater than zero both bytes are read,
        // otherwise only data[10]; a raw 305 becomes 3.05 km.
        if (data[9] > 0) {
            currentKm = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 9, 11));
            currentKm = DoubleFormatTools.format2pointToDouble(currentKm * 0.01);
        } else {
            currentKm = BytesUtil.byteToHexToInt(data[10]);
            currentKm = DoubleFormatTools.format2pointToDouble(currentKm * 0.01);
        }
        // Calories in tenths follow the same two-byte or one-byte rule and are truncated; a raw
        // 125 becomes 12.
        if (data[11] > 0) {
            currentCal = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 11, 13));
            currentCal = (int) (currentCal * 0.1);
        } else {
            currentCal = BytesUtil.byteToHexToInt(data[12]);
            currentCal = (int) (currentCal * 0.1);
        }
        // Once a band or the simulation is active the packet's own heart-rate byte data[13] is
        // ignored.
        if (isShouHuan) {
            currentXinlv = hr_info;
        } else {
            currentXinlv = BytesUtil.byteToHexToInt(data[13]);
        }
        // Bytes 14–15 give the revolution or stroke count used for frequency and the tread number
        // display.
        currentNum = BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 14, 16));
        BytesUtil.byteToHexToInt(Arrays.copyOfRange(data, 16, 18));
        //频率圈每分
        if (currentTime != 0) {
            // Integer per-minute rate: 90 counts at 120 s gives 45. At time 0 the previous value
            // is kept.
            currentPinlv = currentNum * 60 / currentTime;
        }
        if (currentKm != 0) {
            // Seconds per km, truncated: 600 s over 2.5 km gives 240. Left unchanged while
            // distance is 0.
            currentPs = (int) (currentTime / currentKm);
        }
        StringBuilder s = new StringBuilder();
        String s1 = BytesUtil.bytes2Hex(data);
        for (byte a : data) {
            s.append(String.valueOf(a));
            s.append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:byte --> " + s.toString());
        Log.i(TAG, s1 + "");
        // Every parsed packet drives the full UI, goal, sampling, zone and voice update.
        refreshData();

    }

    /**
     * Called once per notification and again after each slot choice in the picker dialogs, so
     * every call can also append samples, count zone hits and fire prompts.
     */
    private void refreshData() {
        showKmTimeCalData();
        // Distance goals use a 0–100 percentage bar; time and calorie goals use the raw value
        // against the max set in initProgress.
        if (targetEvent.getTargetType() == 0) {
            if (currentKm != 0) {
                // Percent of target: 3.0 km of a "5" target gives 60; a non-numeric target string
                // throws here.
                int p = (int) ((currentKm * 100) / Double.parseDouble(targetEvent.getTargetNum()));
                runPb.setProgress(p);
                if (p >= runPb.getMax()) {
                    showFinishDialog();
                }
            }
        } else if (targetEvent.getTargetType() == 1) {
            // Time goal: the bar max is the target in seconds, so progress is elapsed seconds
            // directly.
            runPb.setProgress(currentTime);
            if (currentTime >= runPb.getMax()) {
                showFinishDialog();
            }
        } else {
            // Calorie progress, like distance, is not updated while the value is still 0.
            if (currentCal != 0) {
                runPb.setProgress(currentCal);
                if (currentCal >= runPb.getMax()) {
                    showFinishDialog();
                }
            }
        }

        // A sample is taken only when a packet reports a time ending in 1 (1, 11, 21 s …); a
        // second that no packet reports adds nothing, and two packets with the same time append
        // twice.
        if (currentTime % 10 == 1) {
            spacedatas.append(currentPs + ",");
            speeddatas.append(currentSpeed + ",");
            jfdatas.append(currentNum + ",");
            pldatas.append(currentPinlv + ",");
            distanceDatas.append(currentKm + ",");
        }
        // Re-reads hr_info because it may have changed since rowingNotify ran, e.g. through the
        // 100 ms simulation.
        if (isShouHuan) {
            currentXinlv = hr_info;
        }
        // Zones as coded: 171–190, 155–170, 133–152, 114–132 and 95–113; readings outside these
        // ranges, or 0, count toward none.
        if (currentXinlv != 0) {
            if (currentXinlv >= 171 && currentXinlv <= 190) {
                anaerobic_time++;
            } else if (currentXinlv >= 155 && currentXinlv < 171) {
                power_time++;
            } else if (currentXinlv >= 133 && currentXinlv <= 152) {
                heart_lung_time++;
            } else if (currentXinlv >= 114 && currentXinlv < 133) {
                fat_time++;
            } else if (currentXinlv >= 95 && currentXinlv < 114) {
                warm_relax_time++;
            }
        }

        // Voice prompts are driven by packets, so they can only fire on a second or distance that
        // a packet happens to report.
        if (voiceSettingBean.isOpenVoice()) {
            if (voiceSettingBean.getVoiceHzType() == 0) {
                // Distance prompts need an exact multiple under double modulo: with a 1 km
                // interval, 2.0 fires once and 2.01 does not; temptKm blocks a second prompt at
                // the same distance.
                if (currentKm > 0 && currentKm % voiceSettingBean.getVoiceHzKm() == 0 && currentKm != temptKm) {
                    showVoice();
                    temptKm = currentKm;
                }
            } else {
                // Time prompts fire when elapsed seconds divide by the interval in minutes times
                // 60, e.g. 300 and 600 s for 5; no last-fired value is kept here.
                if (currentTime > 0 && currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                    showVoice();
                }
            }
        }
    }

    /**
     * Each slot looks up its item by index for unit and icon, then switches on the same index to
     * pick the value; the large slot updates only its unit, not an icon.
     */
    private void showKmTimeCalData() {

        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());
        //公里
        switch (currentTypeKm) {
            // Case numbers follow the initListData order; adding or reordering items there
            // requires matching cases in all three switches.
            case 0:
                runningKm.setText(currentKm + "");
                break;
            case 1:
                // The large slot formats time with secToHHmm while the other two slots use
                // secToTime.
                runningKm.setText(DateUtil.secToHHmm(currentTime));
                break;
            case 2:
                runningKm.setText(currentSpeed + "");
                break;
            case 3:
                runningKm.setText(currentCal + "");
                break;
            case 4:
                runningKm.setText(currentPinlv + "");
                break;
            case 5:
                runningKm.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runningKm.setText(currentNum + "");
                break;
            case 7:
                if (isShouHuan) {
                    currentXinlv = hr_info;
                }
                runningKm.setText(currentXinlv + "");
                break;
            case 8:
                runningKm.setText(currentPo + "");
                break;
        }
        //时间
        switch (currentTypeTime) {
            case 0:
                runTime.setText(currentKm + "");
                break;
            case 1:
                // Time shown with DateUtil.secToTime, the default content of this slot.
                runTime.setText(DateUtil.secToTime(currentTime));
                break;
            case 2:
                runTime.setText(currentSpeed + "");
                break;
            case 3:
                runTime.setText(currentCal + "");
                break;
            case 4:
                runTime.setText(currentPinlv + "");
                break;
            case 5:
                runTime.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runTime.setText(currentNum + "");
                break;
            case 7:
                if (isShouHuan) {
                    currentXinlv = hr_info;
                }
                runTime.setText(currentXinlv + "");
                break;
            case 8:
                runTime.setText(currentPo + "");
                break;
        }
        //卡路里
        switch (currentTypeCal) {
            case 0:
                runCal.setText(currentKm + "");
                break;
            case 1:
                runCal.setText(DateUtil.secToTime(currentTime));
                break;
            case 2:
                runCal.setText(currentSpeed + "");
                break;
            case 3:
                runCal.setText(currentCal + "");
                break;
            case 4:
                runCal.setText(currentPinlv + "");
                break;
            case 5:
                runCal.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runCal.setText(currentNum + "");
                break;
            case 7:
                if (isShouHuan) {
                    currentXinlv = hr_info;
                }
                runCal.setText(currentXinlv + "");
                break;
            case 8:
                runCal.setText(currentPo + "");
                break;
        }
    }

    /**
     * Speaks distance, time and calories, each included only if enabled in the voice settings.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) currentKm,
                voiceSettingBean.isOpenTime(), currentTime, voiceSettingBean.isOpenCal(), currentCal);
    }

    /**
     * Polling and the heart-rate source stop before the dialog shows; the upload starts only when
     * the user confirms.
     */
    private void showFinishDialog() {
        stopRowing();
        stopTime();
        // No negative button or cancel action is given, so confirming is the path that saves the
        // session.
        CustomDialogTool.showDialog(GoalRideActivity.this, null, getString(R.string.goal_finished_hint),
                getString(R.string.sure), null,
                (dialog, which) -> {
                    dialog.dismiss();
                    upSportData();
                }, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // targetEvent must be present: initProgress and every refreshData dereference it.
        targetEvent = getIntent().getParcelableExtra("targetEvent");
        initProgress();
        initShouHuan();//华为手环
        deviceMac = getIntent().getStringExtra("deviceMac");
        // Picks the connected device whose MAC matches the intent extra; if none matches,
        // connectbleDevice stays null and is still passed to the BLE writes and notify setup.
        Iterator<BleDevice> iterator = BleManager.getInstance().getAllConnectedDevice().iterator();
        while (iterator.hasNext()) {
            BleDevice bleDevice = iterator.next();
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        // Notifications are subscribed before the countdown starts, so packets reaching
        // onCharacteristicChanged already update the views during the countdown.
        BleUtils.notifyByte(connectbleDevice, this);
        downTimerAnim.setVisibility(View.VISIBLE);
        // Starts the countdown handled by the presenter; the session itself begins in
        // onDownTimeFinishDone.
        presenter.startTimer();
        startShouHuan(this);
        // An empty stored setting falls back to a default VoiceSettingBean; otherwise the saved
        // JSON is parsed.
        String voiceSetting = SPUtils.getVoiceSetting(this);
        this.voiceSettingBean = TextUtils.isEmpty(voiceSetting) ? new VoiceSettingBean() :
                GsonJsonTools.json2Obj(voiceSetting, VoiceSettingBean.class);
        // Registration pairs with the unregister in onDestroy; the subscriber below replaces the
        // voice settings on the main thread.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSetting) {
        this.voiceSettingBean = voiceSetting;
    }

    /**
     * Sets the goal label, bar max, upload goal code and goal string from the target type.
     */
    private void initProgress() {
        if (targetEvent.getTargetType() == 0) {//公里
            runGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            runPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) {//时间
            runGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            // Time targets are strings converted by DateUtil.timeToSec; the bar max is that number
            // of seconds.
            runPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            // Integer minutes for the upload, e.g. 1800 s gives "30".
            goal = DateUtil.timeToSec(targetEvent.getTargetNum()) / 60 + "";
        } else {//卡路里
            runGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            runPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }

    /**
     * Below API 21 the overlay is simply hidden; otherwise it shrinks in a circular reveal onto
     * the stop button and is hidden when the animation ends.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < 21) {
            view.setVisibility(View.GONE);
            return;
        }
        // runStop's centre is offset by runPauseRl's position to place it in the overlay's
        // coordinates.
        int cx = (runStop.getLeft() + runStop.getRight()) / 2;
        int cy = (runStop.getTop() + runStop.getBottom()) / 2;
        cx += runPauseRl.getLeft();
        cy += runPauseRl.getTop();
        int rs = runStop.getWidth() / 2;
        // Start radius is the overlay's full width and end radius half the stop button's width, so
        // the circle closes in on the button.
        int rd = view.getWidth();

        Animator anim = null;
        if (Build.VERSION.SDK_INT >= 21) {
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, rd, rs);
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
    }

    @Override
    @SuppressLint("ResourceType")
    protected int returnContentView() {
        return R.layout.activity_goalrow;
    }

    /**
     * Tapping a value slot opens its metric picker; pause, resume and lock change the session
     * state.
     */
    @OnClick({R.id.run_cal_ll, R.id.run_pause, R.id.run_time_ll, R.id.run_suo, R.id.run_resume, R.id.running_km})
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
                // Locking hides the pause row so the controls cannot be used until the slide
                // gesture succeeds, which restores the pause row and hides the resume row.
                BaseLockDialog baseLockDialog = new BaseLockDialog(this);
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
     * The toolbar menu opens the voice settings screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }

    /**
     * Picker for the large slot; it starts with that slot's current text.
     */
    private void showMyDialog() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                // The checked flag lives in the shared list, so after this loop it marks the
                // choice just made in any of the three pickers.
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                currentTypeKm = position;
                // Redraws at once instead of waiting for the next packet, which also reruns the
                // goal, sampling, zone and voice logic.
                refreshData();
            }
        });
    }

    /**
     * Same picker flow, setting the index for the runTime slot.
     */
    private void showMyDialog1() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runTime));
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
     * Same picker flow, setting the index for the runCal slot.
     */
    private void showMyDialog2() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runCal));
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

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.goal_riding);
        // No navigation icon is shown, and with the back key consumed in onKeyDown the session can
        // only be left through the stop or upload flows.
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText(R.string.setting);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Sends the pause command, shrinks stop and lock, swaps to the resume row, then grows resume
     * and stop.
     */
    private void runPause() {
        pauseRowing();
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
        // Stops polling and the heart-rate source while paused; device-pushed packets are still
        // handled.
        stopTime();
    }

    /**
     * Resumes voice and device, swaps back to the pause row with the mirrored animation, then
     * restarts polling and the heart-rate source.
     */
    private void runResume() {
        PlayVoice.resumeSports();
        startRowing();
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

    /**
     * One ScaleAnimation instance is started on both views, and fill-after leaves them scaled to
     * zero until another animation runs on them.
     */
    private void showScaleSmallAni(View view, View view1, Animation.AnimationListener am) {
        Animation mScaleAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (am != null) {
            mScaleAnimation.setAnimationListener(am);
        }
        mScaleAnimation.setDuration(300);
        mScaleAnimation.setFillAfter(true);
        view.startAnimation(mScaleAnimation);
        view1.startAnimation(mScaleAnimation);
    }

    /**
     * Growing counterpart of showScaleSmallAni: 0 to full size about the centre in 300 ms.
     */
    private void showScaleBigAni(View view, View view1, Animation.AnimationListener am) {
        Animation mScaleAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (am != null) {
            mScaleAnimation.setAnimationListener(am);
        }
        mScaleAnimation.setDuration(300);
        mScaleAnimation.setFillAfter(true);
        view.startAnimation(mScaleAnimation);
        view1.startAnimation(mScaleAnimation);
    }

    /**
     * Cancels polling and the heart-rate source if still running, and removes the EventBus
     * subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    /**
     * Holding the stop button fills the ring to 100 over 1.5 s; releasing before then cancels and
     * resets it. Returning true consumes the touch so no click fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                runCirpb.setVisibility(View.VISIBLE);
                runCirpb.setProgressWithAnimation(100, 1500);
                break;
            case MotionEvent.ACTION_UP:
                runCirpb.setVisibility(View.INVISIBLE);
                runCirpb.cancelProgressWithAnimation();
                runCirpb.setProgress(0);
                break;
        }
        return true;
    }

    /**
     * Only a full ring triggers stopping.
     */
    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        if (progress == 100) {
            // Under 60 s of device time the session cannot be saved: the first button keeps riding
            // with no action, the second stops device, polling and the heart-rate source and
            // exits.
            if (currentTime < 60) {
                CustomDialogTool.showDialog(GoalRideActivity.this, null, getString(R.string.cannot_savedata),
                        getString(R.string.con_sport), getString(R.string.sure_exit), null, (dialog, which) -> {
                            stopRowing();
                            stopTime();
                            finish();
                        });
            } else {
                // The upload starts before the stop command, and the activity finishes later in
                // addSportDataResult.
                upSportData();
                stopRowing();
                stopTime();
            }
        }
    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }

    /**
     * Snapshots all totals, series, zone counts and times into a new bean kept in the field for
     * retries, then asks the presenter to upload it.
     */
    private void upSportData() {
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        // sport_type, equip_id and sport_mode are fixed codes sent as they are.
        bean.setSport_type(2);
        bean.setEquip_id(3);
        bean.setTotal_kilometer(currentKm);
        bean.setTotal_time(currentTime);
        bean.setTotal_kcal(currentCal);
        bean.setTotal_step(currentNum);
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

        // Both timestamps go in whole seconds; the end time is taken at upload time.
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(5);
        bean.setGoal_type(goaltype);
        bean.setGoal(goal);
        Logger.d(bean.toString());
        presenter.addSportData(bean);
    }

    /**
     * Resends the stored bean without rebuilding it.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }


    /**
     * Swallows the back key's down event so the session cannot be left by pressing back; other
     * keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the heart-rate source once per screen: the simulation when HuaWeiUtil.isCeShi() is
     * true, otherwise the helper set up in shouhuan.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    /**
     * Starts the helper if one was created; in test mode it also schedules a what 100 message
     * every 100 ms, and each call adds another repeating task to the same executor until
     * endShouHuan shuts it down.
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
     * Ends the helper and, in test mode, shuts the executor down and clears it so the next start
     * builds a fresh one.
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
     * nextInt(200) gives 0–199; % 191 folds 191–199 onto 0–8, and +10 yields 10–200, with 10–18
     * slightly more likely.
     */
    private int getMath() {
        Random random = new Random();
        return random.nextInt(200) % (191) + 10;
    }

    /**
     * Once sign-in succeeds the heart-rate stream is started, unless a source is already active.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    /**
     * A sign-in failure zeroes the last heart rate, but only if a band source was active.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * Marks the band as the heart-rate source, so packet heart rates are no longer used.
     */
    @Override
    public void onGetXinLvSuccess() {
        isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * Any missing key or type error lands in the catch, which sets hr_info to 0; otherwise the new
     * reading is stored in both hr_info and currentXinlv.
     */
    @Override
    public void onGetXinLvChange(JSONObject object) {
        try {
            Log.i(TAG, object.getInt("") + "");
            Log.i(TAG, "hr_info : " + object.getInt("hr_info"));
            Log.i(TAG, object.getInt("") + "");
            Log.i(TAG, "time_info : " + object.getLong("time_info"));

            // Receiving a reading also makes the band the source, even without onGetXinLvSuccess.
            isShouHuan = true;
            hr_info = object.getInt("hr_info");
            currentXinlv = hr_info;
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage() + "");
            // A bad payload yields 0, which the zone counter in refreshData skips.
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * The helper is created and signed in only when both HuaWeiUtil checks pass; otherwise
     * shouHuanHelp stays null, start and end skip it, and heart rate comes from the packet.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei()) {//是否是华为手机
            if (HuaWeiUtil.isAppExist(this, "")) {//是否安装huawei health
                // This activity is passed as the context and as both listener arguments, so
                // sign-in and heart-rate results arrive in the callbacks above.
                shouHuanHelp = new ShouHuanHelp(this, this, this);
                shouHuanHelp.signIn();
            }
        }
    }

    /**
     * Test mode only flags the band source as active, so rowingNotify takes hr_info from the
     * simulated values.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }
}
