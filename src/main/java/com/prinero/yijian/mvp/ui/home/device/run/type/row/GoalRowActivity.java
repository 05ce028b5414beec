package com.prinero.yijian.mvp.ui.home.device.run.type.row;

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
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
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
import com.prinero.yijian.util.NToast;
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
 * One activity object serves as the presenter's view, the BLE notify and write listener, the stop
 * button's touch listener, the circular progress listener and the heart-rate callback target, so
 * every callback of the session reaches the same instance and the same fields.
 */
public class GoalRowActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract
        .View>> implements RunningContract.View, View.OnClickListener, BleUtils.NotifyListener, BleUtils.WriteListener,
        View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {

    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;

    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.run_goal_iv)
    ImageView runGoalIv;
    @BindView(R.id.run_goal)
    TextView runGoal;
    @BindView(R.id.run_pb)
    ProgressBar runPb;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;
    @BindView(R.id.run_cal)
    TextView runCal;

    /**
     * Handle of the 500 ms polling subscription; stopTime disposes it and reumeTime replaces it,
     * so pause and resume must alternate to avoid two live pollers.
     */
    private Disposable mDisposable;
    /**
     * Incremented on every poll tick but read nowhere else here; elapsed time for goals and upload
     * comes from currentTime instead.
     */
    private int mTime;
    private long sportStartTime;// 运动开始时间，毫秒
    private BleDevice connectbleDevice;
    private String deviceMac;
    /**
     * Slot selectors: each holds an index into dialogItemBeanList (0 km, 1 time, 2 speed, 3
     * calories, 4 stroke rate, 5 pace, 6 heart rate). The defaults show speed in the big slot,
     * time in the second and distance in the third.
     */
    private int currentTypeKm = 2;
    private int currentTypeTime = 1;
    private int currentTypeCal = 0;

    private String currentSpeed = "0";
    private String currentPinlv = "0";
    private String currentXinlv = "0";
    private String currentKm = "0";
    private String currentCal = "0";
    private String currentTimeHM;
    private String currentTimeHMS;
    private String currentWa;
    private String currentPo;
    private String currentDuan;
    private String currentZuli;
    private String currentNum;

    /**
     * Flipped after every poll write in getRowingData; refreshData only updates progress, samples,
     * band counters and voice when the flag is true at the moment a notification arrives.
     */
    private boolean isGetKmData = true;
    /**
     * Pace in seconds per kilometre, computed from the last 0x43 notification; 0 while the
     * distance is still 0.
     */
    private int currentPs;
    /**
     * Elapsed seconds as reported by the machine in 0x43 notifications, not counted locally; the
     * 60 s save threshold and the time goal both use it.
     */
    private int currentTime = 0;
    private RunHomeTargetEvent targetEvent;
    private static final String TAG = "";

    /**
     * Distance at which the last distance-based voice report was played, so the same
     * whole-interval value is not announced twice.
     */
    private double temptKm;

    private VoiceSettingBean voiceSettingBean;
    private List<RunDialogItemBean> dialogItemBeanList = new ArrayList<>();

    private StringBuilder distanceDatas = new StringBuilder();// 服务端定义键位distance_data type:int arr
    private StringBuilder spacedatas;   // 服务端定义键位space_data type:int arr
    private StringBuilder speeddatas;   // 服务端定义键位speed_data type:double arr
    private StringBuilder jfdatas;      // 服务端定义键位stride_data type:int arr
    private StringBuilder pldatas;      // 服务端定义键位rate_stride_data type:int arr
    /**
     * Counters of processed notifications whose heart rate fell in each band; they count
     * refreshData passes, not seconds.
     */
    private int anaerobic_time = 0; // 无氧健身时间 type:int
    private int power_time = 0; // 力量健身时间 type:int
    private int heart_lung_time = 0;    // 心肺健身时间 type:int
    private int fat_time = 0;    // 减脂健身时间 type:int
    private int warm_relax_time = 0; // 热身放松时间 type:int

    /**
     * Kept after upSportData so a failed upload can be resent unchanged by reUpSportData.
     */
    private AddSportDataBean bean;
    /**
     * Goal type code for upload: 1 distance, 2 time, 3 calories, set by initProgress from
     * targetEvent's type 0, 1 or other.
     */
    private int goaltype;
    private String goal;
    /**
     * Set once the goal dialog has been triggered; refreshData then returns at once, so the dialog
     * and stop commands fire only once even if more notifications arrive.
     */
    private boolean isHaveStop;
    /**
     * Only used when HuaWeiUtil.isCeShi() is true, to post simulated heart-rate messages;
     * endShouHuan shuts it down and nulls it so startShouHuan can make a new one.
     */
    ScheduledExecutorService scheduledExecutor1;

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }


    /**
     * Starts polling: the first tick fires immediately and then every 500 ms on the main thread,
     * and each tick sends one data request to the machine.
     */
    private void reumeTime() {
        mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mTime++;
                        getRowingData();
                    }
                });

    }

    /**
     * Stopping polling also stops the external heart-rate source, but only if the subscription is
     * still live; a second call is therefore a no-op for both.
     */
    private void stopTime() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
            endShouHuan(GoalRowActivity.this);
        }
    }

    /**
     * Reads the goal and target MAC from the intent, picks the already-connected BleDevice with
     * that MAC, subscribes to its notifications and starts the countdown. If no connected device
     * matches, connectbleDevice stays null and is passed on as is.
     */
    @Override
    protected void initData(Bundle saveInstanceState) {
        targetEvent = getIntent().getParcelableExtra("targetEvent");
        initProgress();
        initShouHuan();
        deviceMac = getIntent().getStringExtra("deviceMac");
        List<BleDevice> connectdevices = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : connectdevices) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }

        // Notifications must be enabled before any command is written, because replies to the
        // prepare and poll commands arrive only through onCharacteristicChanged.
        BleUtils.notifyByte(connectbleDevice, this);
        // 开始动画倒计时
        downTimerAnim.setVisibility(View.VISIBLE);
        // The presenter drives the countdown through onDownTimeDone and onDownTimeFinishDone;
        // polling does not start until the latter.
        presenter.startTimer();
        startShouHuan(GoalRowActivity.this);
        // 初始化声音设置
        String json = SPUtils.getVoiceSetting(this);
        // With no stored voice settings, a default VoiceSettingBean is used, so voiceSettingBean
        // is never null when refreshData reads it.
        if (TextUtils.isEmpty(json)) {
            voiceSettingBean = new VoiceSettingBean();
        } else {
            voiceSettingBean = GsonJsonTools.json2Obj(json, VoiceSettingBean.class);
        }
        // Registration lets VoiceSettingActivity push changed settings into refreshVoiceSetting
        // while the session runs; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces the voice settings as soon as another screen posts a new VoiceSettingBean; it runs
     * on the main thread like refreshData, which reads them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean bean) {
        voiceSettingBean = bean;
    }

    /**
     * Sets the goal label, the progress bar maximum and the upload goal fields from targetEvent.
     * Distance uses a percentage scale (max 100), while time and calories use their raw units as
     * the maximum.
     */
    private void initProgress() {
        if (targetEvent.getTargetType() == 0) { // 公里数
            runGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            runPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) { // 时间
            runGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            // The time goal string is converted to seconds for the bar, so progress can be set
            // straight from currentTime; for example, 1800 s gives max 1800.
            runPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            // The uploaded time goal is in whole minutes: 1800 s becomes "30"; a goal of 90 s
            // would truncate to "1".
            goal = DateUtil.timeToSec(targetEvent.getTargetNum()) / 60 + "";
        } else {    // 卡路里
            runGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            runPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        // 保持屏幕常亮
        AppUtil.keepScreenLongLight(GoalRowActivity.this);
        AppUtil.setFont(GoalRowActivity.this, timerNum);
        AppUtil.setFont(GoalRowActivity.this, runningKm);
        AppUtil.setFont(GoalRowActivity.this, runCal);
        AppUtil.setFont(GoalRowActivity.this, runTime);
        initListData();
        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);
        runGoalIv.setBackgroundResource(R.mipmap.sporting_elliptical);
    }

    private void initListData() {
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp, R.string.paddle_frequency, R.string
                .paddle_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart, R.string.heart_rate, R.string
                .heart_rate_unit, false));
        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called once per countdown step. When the step reaches 2 the prepare command is written, so
     * the machine is readied before the count ends; each step also bounces and fades in the number
     * and plays its voice.
     */
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public void onDownTimeDone(int downTime) {
        if (downTime == 2) {
            prepareRowing();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAni = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        scaleXAni.setInterpolator(new BounceInterpolator());
        scaleYAni.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(scaleXAni, scaleYAni, ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1f));
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Steps below 1 show an empty label, and that empty text is what is passed to the voice
        // call.
        timerNum.setText(downTime < 1 ? "" : String.valueOf(downTime));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    /**
     * Runs when the countdown ends: it hides the overlay with the reveal animation, announces the
     * start, begins polling and records the start time used for upload.
     */
    @Override
    public void onDownTimeFinishDone() {// 动画倒计时完成
        // The view check guards against the callback arriving after the views are gone.
        if (downTimerAnim != null) {
            ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
            inde(downTimerAnim);
            PlayVoice.startSports();
            // sportStartTime is taken after polling starts; the uploaded start and end times are
            // both derived from System.currentTimeMillis() divided by 1000.
            reumeTime();
            sportStartTime = System.currentTimeMillis();
        }
    }

    /**
     * A non-null result means the record was saved: a TotalKmEvent is posted, the detail screen is
     * opened with the returned id, and this session closes.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo resultInfo) { // 历史数据保存成功
        // A null result does nothing, leaving the user on this screen with polling already
        // stopped.
        if (resultInfo != null) {
            EventBus.getDefault().post(new TotalKmEvent("rowing"));
            Intent intent = new Intent(GoalRowActivity.this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", resultInfo.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Offers a retry that resends the same bean, or quitting, which closes the screen and drops
     * the record.
     */
    @Override
    public void addSportDataFailed(int code, String msg) {
        CustomDialogTool.showDialog(GoalRowActivity.this, getString(R.string.upfailed), getString(R.string.sure_re),
                getString(R.string.quit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Resending reuses the bean built earlier, so any data arriving after the
                        // first attempt is not included.
                        reUpSportData();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
    }

    /**
     * Prepare command, sent at countdown step 2; the machine answers with a 0x44 notification
     * whose sub-code 0x01 triggers startRowing.
     */
    private void prepareRowing() {// 搅桨准备
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    private void startRowing() {// 搅桨开始
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    /**
     * Sends the next poll request. The flag alternates on each tick, so consecutive ticks take
     * alternate branches of this if.
     */
    private void getRowingData() {// 准备运动成功，获取距离、速度、心率等数据
        if (isGetKmData) {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        } else {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        }
        // The flip happens after the write, so refreshData sees the new value when the reply
        // arrives.
        isGetKmData = !isGetKmData;
    }

    private void pauseRowing() {// 搅桨暂停
        PlayVoice.pauseSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    private void stopRowing() {// 搅桨停止
        PlayVoice.stopSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    /**
     * Only a disconnection (code 102 with that message) is handled; other write failures are
     * ignored.
     */
    @Override
    public void onWriteFail(BleException exception) {
        // Matching on the exception text as well as the code means this path depends on the
        // library's message wording.
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {
            NToast.shortToast("设备连接已断开");
            // Sessions under 60 machine seconds are discarded without upload, the same threshold
            // as the manual stop; longer ones are uploaded and polling stops, and the screen then
            // waits for the upload result.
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
     * Parses one notification. Byte 1 selects the command and byte 2 the sub-command; multi-byte
     * values are read with BytesUtil.bytes2Int on two-byte slices. Any notification, even an
     * unknown one, ends with refreshData.
     */
    private void rowingNotify(byte[] data) {
        // The switch reads data[1] and data[2] without a length check, so each notification must
        // have at least those bytes, and the 0x42/0x02 and 0x03 and 0x43 layouts need at least 13
        // and 11 bytes.
        switch (data[1]) {
            case 0x42:    // 切换单位
                Log.i(TAG, data[2] + "");
                switch (data[2]) {
                    case 0x00://0-设置英制
                        Log.i(TAG, "");
                        break;
                    case 0x01://1-设置公制
                        Log.i(TAG, "");
                        Log.i(TAG, data[3] + "");
                        break;
                    case 0x02://2-运动时
                        Log.i(TAG, "");
                        // Slices for speed (bytes 3-4), stroke rate (6-7) and power (9-10); bytes
                        // 5, 8, 11 and 12 are single-byte values between them.
                        byte[] data31 = Arrays.copyOfRange(data, 3, 5);
                        byte[] data32 = Arrays.copyOfRange(data, 6, 8);
                        byte[] data33 = Arrays.copyOfRange(data, 9, 11);
                        Log.i(TAG, BytesUtil.bytes2Int(data31) + "");
                        Log.i(TAG, data[5] + "");
                        Log.i(TAG, BytesUtil.bytes2Int(data32) + "");
                        Log.i(TAG, data[8] + "");
                        Log.i(TAG, BytesUtil.bytes2Int(data33) + "");
                        Log.i(TAG, data[11] + "");
                        Log.i(TAG, data[12] + "");
                        // Speed is the raw value in hundredths, for example 1234 becomes "12.34".
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(data31) * 0.01);
                        currentZuli = data[5] + "";
                        currentPinlv = BytesUtil.bytes2Int(data32) + "";
                        if (isShouHuan) {
                            currentXinlv = hr_info + "";
                        } else {
                            // Masking with 0xFF reads the heart-rate byte as unsigned, so a byte
                            // of -106 gives 150 instead of a negative rate.
                            currentXinlv = (data[8] & 0xFF) + "";
                        }
                        // Power is in tenths, for example 1500 becomes "150.0"; it is stored but
                        // not shown or uploaded here.
                        currentWa = BytesUtil.bytes2Int(data33) * 0.1 + "";
                        currentPo = data[11] + "";
                        currentDuan = data[12] + "";
                        break;
                    case 0x03://3-运动暂停
                        Log.i(TAG, "");
                        byte[] data34 = Arrays.copyOfRange(data, 3, 5);
                        byte[] data35 = Arrays.copyOfRange(data, 6, 8);
                        byte[] data36 = Arrays.copyOfRange(data, 9, 11);
                        Log.i(TAG, BytesUtil.bytes2Int(data34) + "");
                        Log.i(TAG, data[5] + "");
                        Log.i(TAG, BytesUtil.bytes2Int(data35) + "");
                        Log.i(TAG, data[8] + "");
                        Log.i(TAG, BytesUtil.bytes2Int(data36) + "");
                        Log.i(TAG, data[11] + "");
                        Log.i(TAG, data[12] + "");
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(data34) * 0.01);
                        currentZuli = data[5] + "";
                        currentPinlv = BytesUtil.bytes2Int(data35) + "";
                        if (isShouHuan) {
                            currentXinlv = hr_info + "";
                        } else {
                            currentXinlv = (data[8] & 0xFF) + "";
                        }
                        currentWa = BytesUtil.bytes2Int(data36) * 0.1 + "";
                        currentPo = data[11] + "";
                        currentDuan = data[12] + "";
                        NToast.shortToast("运动已经暂停");
                        // A pause reported by the machine runs the same path as the pause button,
                        // sending the pause command and stopping polling.
                        runPause();
                        break;
                    case 0x20://4-锁定
                        Log.i(TAG, "");
                        break;
                    case 0x21://5-解锁
                        Log.i(TAG, "");
                        break;
                }
                break;
            // Live totals: seconds in bytes 3-4, distance in 5-6, calories in 7-8 and stroke count
            // in 9-10. This is the only place currentTime, currentKm, currentCal and currentNum
            // change.
            case 0x43:    // 运动（实时）
                byte[] data1 = Arrays.copyOfRange(data, 3, 5);
                byte[] data2 = Arrays.copyOfRange(data, 5, 7);
                byte[] data3 = Arrays.copyOfRange(data, 7, 9);
                byte[] data4 = Arrays.copyOfRange(data, 9, 11);
                Log.i(TAG, BytesUtil.bytes2Int(data1) + "");
                Log.i(TAG, BytesUtil.bytes2Int(data2) + "");
                Log.i(TAG, BytesUtil.bytes2Int(data3) + "");
                Log.i(TAG, BytesUtil.bytes2Int(data4) + "");
                // Stored raw so that goal progress, the sampling rule and the 60 s threshold work
                // on plain seconds.
                currentTime = BytesUtil.bytes2Int(data1);
                currentTimeHM = DateUtil.secToHHmm(BytesUtil.bytes2Int(data1));
                currentTimeHMS = DateUtil.secToTime(BytesUtil.bytes2Int(data1));
                // The distance raw value is multiplied by 0.001 to give kilometres, so it is in
                // metres; 1250 becomes "1.25".
                currentKm = DoubleFormatTools.format2points(BytesUtil.bytes2Int(data2) * 0.001);
                currentCal = BytesUtil.bytes2Int(data3) + "";
                currentNum = BytesUtil.bytes2Int(data4) + "";
                // Pace is seconds times 1000 divided by metres. For example, 300 s over 1250 m
                // gives 240 s per km. A zero distance gives 0 so there is no division by zero.
                currentPs = BytesUtil.bytes2Int(data2) == 0 ? 0 : (int) (BytesUtil.bytes2Int(data1) * 1000 / BytesUtil
                        .bytes2Int(data2));//秒/公里
                break;
            // The machine's answer to the prepare command; sub-code 0x01 means it is ready, and
            // the start command is sent back.
            case 0x44://D-搅桨运动
                switch (data[2]) {
                    case 0x01:
                        startRowing();
                        // 准备好了，开始
                        break;
                }
                break;
        }
        // Every notification is logged in full as signed decimals and as hex before the screen is
        // updated.
        StringBuilder builder = new StringBuilder();
        String hexString = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            builder.append(String.valueOf(b)).append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:byte --> " + builder.toString());
        Log.i(TAG, hexString + "");
        // Runs after every notification, so the display updates as often as the machine replies,
        // not on the poll timer.
        refreshData();
    }

    /**
     * Updates the three slots on every call. Goal progress, samples, heart-rate bands and voice
     * are updated only when isGetKmData is true. The slot dialogs also call this to redraw after a
     * selection.
     */
    private void refreshData() {
        // After the goal dialog has been shown, nothing more is drawn or counted, even if
        // notifications still arrive.
        if (isHaveStop) {
            return;
        }
        showKmTimeCalData();
        if (isGetKmData) {
            if (targetEvent.getTargetType() == 0) { // 公里数
                if (!TextUtils.isEmpty(currentKm)) {
                    // Distance progress is a percentage: 1.25 km toward a goal of 5 gives 25. The
                    // goal must parse as a number, and a goal of 0 makes the division infinite,
                    // which reaches the maximum at once.
                    int progress = (int) (100 * Double.parseDouble(currentKm) / Double.parseDouble(targetEvent
                            .getTargetNum()));
                    runPb.setProgress(progress);
                    if (progress >= runPb.getMax()) {
                        showFinishDialog();
                    }
                }
            } else if (targetEvent.getTargetType() == 1) { // 时间
                // The bar's maximum is the goal in seconds, so the raw machine time is the
                // progress; at 1800 of 1800 the goal is reached.
                runPb.setProgress(currentTime);
                if (currentTime >= runPb.getMax()) {
                    showFinishDialog();
                }
            } else { // 卡路里
                if (!TextUtils.isEmpty(currentCal)) {
                    runPb.setProgress(Integer.parseInt(currentCal));
                    if (Integer.parseInt(currentCal) >= runPb.getMax()) {
                        showFinishDialog();
                    }
                }
            }

            // A sample row is added whenever the machine time ends in 1 (1, 11, 21 s and so on).
            // Each processed notification in such a second appends again, and a second that is
            // never processed is skipped.
            if ((currentTime % 10) == 1) {
                spacedatas.append(currentPs + ",");
                speeddatas.append(currentSpeed + ",");
                jfdatas.append(currentNum + ",");
                pldatas.append(currentPinlv + ",");
                distanceDatas.append(currentKm + ",");
            }

            if (isShouHuan) {
                currentXinlv = hr_info + "";
            }

            // The band counters need a numeric heart rate; the string is parsed as an int each
            // time.
            if (!TextUtils.isEmpty(currentXinlv)) {
                int heartRate = Integer.parseInt(currentXinlv);
                // Bands: 171-190 anaerobic, 155-170 power, 133-152 heart-lung, 114-132 fat
                // burning, 95-113 warm-up; each match adds one to its counter.
                if (heartRate >= 171 && heartRate <= 190) {
                    anaerobic_time++;
                } else if (heartRate >= 155 && heartRate < 171) {
                    power_time++;
                } else if (heartRate >= 133 && heartRate <= 152) {
                    heart_lung_time++;
                } else if (heartRate >= 114 && heartRate < 133) {
                    fat_time++;
                } else if (heartRate >= 95 && heartRate < 114) {
                    warm_relax_time++;
                }
            }

            // Voice reports are either by distance interval or by minute interval, chosen by
            // getVoiceHzType (0 means distance).
            if (voiceSettingBean.isOpenVoice()) { // 语音播报
                if (voiceSettingBean.getVoiceHzType() == 0) {   // 公里
                    // Reports when the distance is a whole multiple of the interval and differs
                    // from the last reported value. With an interval of 1, 2.00 km triggers once,
                    // and temptKm stops 2.00 from triggering again.
                    if ((!TextUtils.isEmpty(currentKm) && Double.parseDouble(currentKm) > 0) &&
                            (Double.parseDouble(currentKm) % voiceSettingBean.getVoiceHzKm()) == 0 &&
                            Double.parseDouble(currentKm) != temptKm) {
                        showVoice();
                        temptKm = Double.parseDouble(currentKm);
                    }
                } else {
                    // The time interval is in minutes: with 5, reports fire at 300, 600 s and so
                    // on, once for each processed notification whose time equals a multiple.
                    if (currentTime > 0 && (currentTime % (voiceSettingBean.getVoiceHzTime() * 60)) == 0) {
                        showVoice();
                    }
                }
            }
        }
    }

    /**
     * Each slot takes its icon or unit from the same list entry its index points to, so the slot
     * index and the order of initListData must stay in step.
     */
    private void showKmTimeCalData() {
        // 设置数据的单位
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());
        // 设置数据
        switch (currentTypeKm) {
            case 0://公里
                runningKm.setText(currentKm);
                break;
            case 1://时间
                runningKm.setText(currentTimeHM);
                break;
            case 2://实时速度
                runningKm.setText(currentSpeed);
                break;
            case 3://卡路里
                runningKm.setText(currentCal);
                break;
            case 4://桨频
                runningKm.setText(currentPinlv);
                break;
            case 5://秒/公里
                runningKm.setText(DateUtil.secToPs(currentPs));
                break;
            case 6://心率
                if (isShouHuan) {
                    currentXinlv = hr_info + "";
                }
                runningKm.setText(currentXinlv);
                break;
        }

        switch (currentTypeTime) {
            case 0://公里
                runTime.setText(currentKm);
                break;
            case 1://时间
                runTime.setText(currentTimeHMS);
                break;
            case 2://实时速度
                runTime.setText(currentSpeed);
                break;
            case 3://卡路里
                runTime.setText(currentCal);
                break;
            case 4://桨频
                runTime.setText(currentPinlv);
                break;
            case 5://秒/公里
                runTime.setText(DateUtil.secToPs(currentPs));
                break;
            case 6://心率
                if (isShouHuan) {
                    currentXinlv = hr_info + "";
                }
                runTime.setText(currentXinlv);
                break;
        }

        switch (currentTypeCal) {
            case 0://公里
                runCal.setText(currentKm);
                break;
            case 1://时间
                runCal.setText(currentTimeHMS);
                break;
            case 2://实时速度
                runCal.setText(currentSpeed);
                break;
            case 3://卡路里
                runCal.setText(currentCal);
                break;
            case 4://桨频
                runCal.setText(currentPinlv);
                break;
            case 5://秒/公里
                runCal.setText(DateUtil.secToPs(currentPs));
                break;
            case 6://心率
                if (isShouHuan) {
                    currentXinlv = hr_info + "";
                }
                runCal.setText(currentXinlv);
                break;
        }
    }

    /**
     * Announces distance, time and calories, each only if enabled in the voice settings; distance
     * and calories are parsed as floats from the current strings.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), Float.parseFloat(currentKm), voiceSettingBean.isOpenTime(),
                currentTime, voiceSettingBean.isOpenCal(), Float.parseFloat(currentCal));
    }

    /**
     * Ends the session when the goal is reached: the flag is set first so later notifications
     * stop, then the machine is stopped and polling ends. Upload starts only when the user
     * confirms the dialog.
     */
    private void showFinishDialog() {
        isHaveStop = true;
        stopRowing();
        stopTime();
        CustomDialogTool.showDialog(GoalRowActivity.this, null, getString(R.string.goal_finished_hint), getString(R
                .string.sure), null, new DialogInterface
                .OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                upSportData();
            }
        }, null);
    }


    /**
     * Hides the countdown overlay with a circular reveal toward the stop button. Below API 21 it
     * is hidden at once and the animator path is never reached.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < 21) {
            view.setVisibility(View.GONE);
            return;
        }
        // The centre of the stop button is offset by runPauseRl's own position, giving the
        // button's centre in the coordinates of the overlay's parent layout.
        int x = (runStop.getLeft() + runStop.getRight()) / 2;
        int y = (runStop.getTop() + runStop.getBottom()) / 2;
        int startX = x + runPauseRl.getLeft();
        int startY = y + runPauseRl.getTop();
        // The circle shrinks from the overlay's width to half the stop button's width over 1000
        // ms; the overlay is set GONE when it ends.
        int radius = runStop.getWidth() / 2;
        Animator animator = null;
        int startRadius = view.getWidth();
        if (Build.VERSION.SDK_INT >= 21) {
            animator = ViewAnimationUtils.createCircularReveal(view, startX, startY, startRadius, radius);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(GoalRowActivity.this, VoiceSettingActivity.class);
                break;
        }
    }

    /**
     * Lets the user choose what the large slot shows. The chosen row is marked checked and all
     * others unchecked in the shared list, and the slot index becomes the row's position.
     */
    private void showMyDialog() {
        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(runningKm));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                // The three slot dialogs share one list, so the checked mark shows the last choice
                // made in any slot, not this slot's choice.
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(true);
                    } else {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(false);
                    }
                }
                // Changing the slot index takes effect in the redraw that refreshData performs
                // right after.
                currentTypeKm = position;
                refreshData();
            }
        });
    }

    private void showMyDialog1() {
        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(runTime));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(true);
                    } else {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(false);
                    }
                }
                currentTypeTime = position;
                refreshData();
            }
        });
    }

    private void showMyDialog2() {
        BaseRunDialog dialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(runCal));
        dialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(true);
                    } else {
                        ((RunDialogItemBean) dialogItemBeanList.get(i)).setChecked(false);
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
        toolbar_title.setText(R.string.goal_rowing);
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText(R.string.setting);//设置
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Pausing sends the pause command and voice, swaps the stop and lock buttons out, then shows
     * the resume row, and stops polling and the external heart-rate source.
     */
    private void runPause() {// 暂停
        pauseRowing();
        // The pause row is hidden and the resume row shown only when the shrink animation ends,
        // 300 ms later.
        showScaleSmallAni(runStop, runSuo, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                runPauseRl.setVisibility(View.GONE);
                runResumeRl.setVisibility(View.VISIBLE);
                showScaleBigAni(runResume, runPause, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Polling stops right away, not after the animation, so no further data requests go out
        // during the transition.
        stopTime();
    }

    /**
     * Resuming sends the start command, swaps the buttons back, and restarts both polling and the
     * external heart-rate source that stopTime ended.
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
                showScaleBigAni(runStop, runSuo, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A new subscription is created; this relies on stopTime having disposed the previous one
        // during pause.
        reumeTime();
        startShouHuan(GoalRowActivity.this);
    }

    /**
     * Click targets: pause, resume, the lock button, and the three slots, each of which opens its
     * own selection dialog.
     */
    @OnClick({R.id.run_pause, R.id.run_resume, R.id.run_suo, R.id
            .run_time_ll, R.id.running_km, R.id.run_cal_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_time_ll:
                showMyDialog1();
                break;
            case R.id.run_pause:// 暂停
                runPause();
                break;
            case R.id.run_resume:// 恢复
                runResume();
                break;
            case R.id.run_suo:// 解锁
                // The lock button hides the pause row and opens a slide-to-unlock dialog; sliding
                // to the end closes it and brings the pause row back.
                BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() { // 解锁成功
                        baseLockDialog.dismiss();
                        runPauseRl.setVisibility(View.VISIBLE);
                        runResumeRl.setVisibility(View.GONE);
                    }
                });
                runPauseRl.setVisibility(View.GONE);
                break;
            case R.id.running_km:
                showMyDialog();
                break;
            case R.id.run_cal_ll:
                showMyDialog2();
                break;
        }
    }

    /**
     * Shrinks both views to zero about their centres over 300 ms. One animation object is shared
     * by both views, and the listener is attached to it once.
     */
    private void showScaleSmallAni(View view1, View view2, Animation.AnimationListener
            listener) {
        ScaleAnimation smallAni = new ScaleAnimation(1f, 0f, 1f, 0f, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            smallAni.setAnimationListener(listener);
        }
        smallAni.setDuration(300);
        // Fill-after keeps the views at zero scale after the animation, so they stay invisible
        // until showScaleBigAni runs on them.
        smallAni.setFillAfter(true);
        view1.startAnimation(smallAni);
        view2.startAnimation(smallAni);
    }

    private void showScaleBigAni(View view1, View view2, Animation.AnimationListener
            listener) {
        ScaleAnimation bigAni = new ScaleAnimation(0f, 1f, 0f, 1f, Animation
                .RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            bigAni.setAnimationListener(listener);
        }
        bigAni.setDuration(300);
        bigAni.setFillAfter(true);
        view1.startAnimation(bigAni);
        view2.startAnimation(bigAni);
    }

    /**
     * Stopping the timer here also stops the heart-rate source if the session was still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts a 1500 ms fill of the circular progress while the stop button is pressed, and resets
     * it on release; only a press held until the fill reaches 100 stops the session.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                runCirpb.setVisibility(View.VISIBLE);
                runCirpb.setProgressWithAnimation(100, 1500);
                break;
            // Releasing before the fill completes cancels the animation and sets progress back to
            // 0, so onProgressChanged never sees 100.
            case MotionEvent.ACTION_UP:
                runCirpb.setVisibility(View.INVISIBLE);
                runCirpb.cancelProgressWithAnimation();
                runCirpb.setProgress(0);
                break;
        }
        return true;
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }

    /**
     * Called as the stop-button fill advances; only the value 100 acts.
     */
    @Override
    public void onProgressChanged(CircleProgressbar circleProgressbar, float progress, boolean fromUser) {
        if (progress == 100f) {
            // Under 60 machine seconds nothing can be saved; the dialog lets the user keep rowing,
            // or exit by stopping the machine and closing without upload.
            if (currentTime < 60) {
                CustomDialogTool.showDialog(GoalRowActivity.this, null, getString(R.string
                                .cannot_savedata),
                        getString(R.string.con_sport), getString(R.string.sure_exit),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopRowing();
                                stopTime();
                                finish();
                            }
                        });
            } else {
                // From 60 s on, the upload starts first and the machine and polling are stopped
                // afterward; the screen waits for addSportDataResult or addSportDataFailed.
                upSportData();
                stopRowing();
                stopTime();
            }
        }
    }

    /**
     * Builds the record from the latest parsed values and the collected sample strings, and sends
     * it through the presenter. The result arrives in addSportDataResult or addSportDataFailed.
     */
    private void upSportData() {
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this)); //	String	M	用户Id
        //	运动类型Id 1:有氧健身 2:跑步机 3:搅桨机|划船机 4:超级划
        bean.setSport_type(3);
        bean.setEquip_id(5); //	int	M	equip_id
        // These parses need numeric strings: currentKm and currentCal start as "0", but currentNum
        // starts null and is set only by a 0x43 notification.
        bean.setTotal_kilometer(Double.parseDouble(currentKm));  //	double	M	总公里数 单位：km
        bean.setTotal_time(currentTime); //	int	M	运动总时间 单位：秒
        bean.setTotal_kcal(Integer.parseInt(currentCal)); //	int	M	总卡路里 单位：卡
        bean.setTotal_step(Integer.parseInt(currentNum)); //	int	M	总步、圈、转数；单位：步、圈、转
        // The sample strings are comma-separated with a trailing comma, for example "240,238,".
        bean.setSpace_data(spacedatas.toString());   // 服务端定义键位space_data type:int arr
        bean.setSpeed_data(speeddatas.toString());   // 服务端定义键位speed_data type:double arr
        bean.setStride_data(jfdatas.toString());      // 服务端定义键位stride_data type:int arr
        bean.setRate_stride_data(pldatas.toString());      // 服务端定义键位rate_stride_data type:int arr
        bean.setDistance_data(distanceDatas.toString());// 服务端定义键位distance_data type:int arr
        bean.setAnaerobic_time(anaerobic_time); // 无氧健身时间 type:int
        bean.setPower_time(power_time); // 力量健身时间 type:int
        bean.setHeart_lung_time(heart_lung_time);    // 心肺健身时间 type:int
        bean.setFat_time(fat_time);    // 减脂健身时间 type:int
        bean.setWarm_relax_time(warm_relax_time); // 热身放松时间 type:int
        // Start and end are sent in seconds since the epoch; the end is taken at build time, so a
        // retry keeps the original end time.
        bean.setSport_start_time(sportStartTime / 1000); //	long	M	运动开始时间 单位：秒
        bean.setSport_end_time(System.currentTimeMillis() / 1000); //	long	M	运动结束时间 单位：秒
        //		运动模式
        //		1:U模式 2:间歇模式 3:耐力模式 4:普通跑步 5:目标运动
        bean.setSport_mode(5);
        bean.setGoal_type(goaltype);
        bean.setGoal(goal);
        presenter.addSportData(bean);
    }

    /**
     * Resends the bean from the last upSportData; it must have run at least once.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_goalrow;
    }

    /**
     * The back key is swallowed on key-down, so the session can only be left through the stop,
     * goal or disconnect paths.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //HuaWei
    private int hr_info = 0;

    /**
     * Runs on the main thread; message 100 (posted every 100 ms by the simulated source) replaces
     * hr_info with a new random value.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    hr_info = getMath();
                    break;
                default:
                    break;
            }
        }
    };
    private ShouHuanHelp shouHuanHelp;

    /**
     * Picks the heart-rate source: the simulated one marks isShouHuan true at once, and the real
     * one signs in through ShouHuanHelp when the checks in shouhuan pass.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    /**
     * Starts the real heart-rate helper if one exists and, in the simulated case, schedules
     * messages every 100 ms starting at once.
     */
    private void startShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 == null) {
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
            }

            // Each call schedules another repeating task on the same executor if it was not shut
            // down in between; endShouHuan shuts it down and clears it.
            scheduledExecutor1.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 100;
                    handler.sendMessage(message);
                }
            }, 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops the helper and, in the simulated case, interrupts and drops the executor so the next
     * start creates a new one.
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
     * nextInt(200) gives 0-199, and % 191 folds 191-199 down to 0-8, so the result is 10-200: for
     * example, 195 becomes 4 and then 14.
     */
    private int getMath() {
        Random rand = new Random();
        int rand_int1 = rand.nextInt(200);
        return rand_int1 % 191 + 10;
    }

    /**
     * Once true, the machine's heart-rate byte is ignored and hr_info is used everywhere a heart
     * rate is read.
     */
    private boolean isShouHuan = false;

    /**
     * Sign-in success starts the helper unless a heart-rate feed is already active.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(GoalRowActivity.this);
        }
    }

    /**
     * On failure, only an active feed is reset to a heart rate of 0; otherwise the machine's value
     * stays in use.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * Marks the external feed active, so hr_info replaces the machine's byte from the next
     * notification on.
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
     * Reads hr_info from the callback JSON into both hr_info and currentXinlv; any missing key
     * throws JSONException, and the rate falls back to 0.
     */
    @Override
    public void onGetXinLvChange(JSONObject info) {
        try {
            Log.i(TAG, "" + info.getInt(""));
            Log.i(TAG, "hr_info : " + info.getInt("hr_info"));
            Log.i(TAG, "" + info.getInt(""));
            Log.i(TAG, "time_info : " + info.getLong("time_info"));
            isShouHuan = true;
            // Setting currentXinlv here as well means the heart-rate slot shows the new value at
            // the next redraw even before a machine notification is parsed.
            hr_info = info.getInt("hr_info");
            currentXinlv = hr_info + "";
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * Creates and signs in the helper only when both HuaWeiUtil checks pass; otherwise
     * shouHuanHelp stays null and start and end skip it.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }

    /**
     * The simulated path only sets the flag; values come from the executor and handler started in
     * startShouHuan.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }
    //HuaWei
}
