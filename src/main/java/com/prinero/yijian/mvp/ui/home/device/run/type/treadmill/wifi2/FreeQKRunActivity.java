/*
 * Runs a free-run session on a network-connected treadmill. After an on-screen countdown it sends
 * a start command over TcpSocketClient, then a one-second RxJava tick adds distance from the last
 * speed the machine reported and derives calories, steps, cadence, pace and heart-rate band time.
 * Machine status JSON arrives as TreadmilDataEvent on the EventBus and only updates speed and
 * heart rate or handles stop and error; the tick does all counting and redraws three
 * user-selectable stat slots. Holding plus or minus steps a pending speed or incline that is sent
 * on release, and a 2 s hold-off keeps notifies from overwriting it. Ending the run, by holding
 * stop or by a machine stop notify, builds an AddSportDataBean and uploads it through the
 * presenter unless under 60 s elapsed.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.treadmill.wifi2;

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
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.event.DisTreadmilEvent;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.event.connect.WifiConnectEvent;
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
import com.prinero.yijian.util.GsonUtil;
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
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.QkStateBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeQKRunActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener, View.OnTouchListener,
        CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {
    private static final String TAG = "WifiConnect";
    /**
     * Indices into dialogItemBeanList choosing what each of the three stat slots shows: the big
     * slot starts on distance (0), the runTime slot on time (1) and the runCal slot on calories
     * (3). The index order is the one built in initListData and matched by the switch cases in
     * showKmTimeCalData.
     */
    private int currentTypeKm = 0;
    private int currentTypeTime = 1;
    private int currentTypeCal = 3;

    /**
     * Display speed with one decimal, rebuilt from speed on each notify; it also seeds setSpeed,
     * in tenths, when a button hold starts.
     */
    private String currentSpeed = "0.8";
    private String currentPinlv = "0";
    /**
     * Pace in seconds per kilometre, computed as currentTime / currentKm; e.g. 600 s over 1.0 km
     * gives 600, which DateUtil.secToPs formats for the slots.
     */
    private int currentPs = 0;
    private String currentXinlv = "0";
    /**
     * Slope text; the tick sets it back to "0" every second, so this is what runPo shows once the
     * 2 s hold-off after a set has passed.
     */
    private String currentPo = "0";
    private String currentTimeHM = "00:00";
    private String currentTimeHMS = "00:00:00";
    /**
     * Raw accumulated distance in km; showCurrentKm is its two-decimal copy used for display,
     * voice triggers and upload.
     */
    private double currentKm = 0;
    private double showCurrentKm = 0;
    private int currentCal = 0;
    /**
     * Step count as text, rewritten each tick and parsed back with parseInt when the upload is
     * built.
     */
    private String currentNum = "0";

    private boolean isGetKmData = true;
    /**
     * Elapsed seconds, bumped once per tick; the 60 s save threshold, the 10 s sampling and the
     * time-based voice prompts all read it.
     */
    private int currentTime = 0;
    /**
     * Wall-clock start in milliseconds, set when the countdown finishes or restored from saved
     * state; uploaded as seconds.
     */
    private long sportStartTime;
    // 有氧无氧心率数据
    private int anaerobic_time = 0;
    /**
     * Seconds spent in each heart-rate band, incremented in refreshData; a rate outside every band
     * adds to none.
     */
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;
    /**
     * Subscription of the one-second tick; stopTime disposes it.
     */
    private Disposable mDisposable;
    @BindView(R.id.ll)
    FrameLayout mLl;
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
    @BindView(R.id.run_speed_jian)
    ImageView runSpeedJian;
    @BindView(R.id.run_speed)
    TextView runSpeed;
    @BindView(R.id.run_speed_jia)
    ImageView runSpeedJia;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_po_jian)
    ImageView runPoJian;
    @BindView(R.id.run_po)
    TextView runPo;
    @BindView(R.id.run_po_jia)
    ImageView runPoJia;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_pause_rl)
    LinearLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    LinearLayout runResumeRl;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    /**
     * Latest heart rate from the ShouHuanHelp callbacks or from getMath; it replaces the machine's
     * value whenever isShouHuan is true, and the failure callbacks set it to 0.
     */
    private int hr_info = 0;
    private BleDevice connectbleDevice;
    private VoiceSettingBean voiceSettingBean;
    /**
     * Second and distance at which the last voice prompt fired, so the same second or distance
     * does not prompt twice.
     */
    private int voiceCurrentTime;
    private double voiceCurrentKm;
    /**
     * Last speed string taken from a notify, kept when a notify carries none; the tick parses it
     * with Float.parseFloat to add distance.
     */
    private String speed = "0.8";
    /**
     * Shared option list for all three stat dialogs; its order fixes the meaning of the
     * currentType indices.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private double temptKm;
    /**
     * Last built upload payload, kept so reUpSportData can resend it after a failed upload.
     */
    private AddSportDataBean bean;
    /**
     * Set while a plus or minus button is held so repeated ACTION_DOWN events do not start a
     * second repeat executor.
     */
    private boolean mIsButtonDown = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.run_po_jia:
                    if (setPo < TreadmillValue.wifi_incline_max) {
                        setPo++;
                        runPo.setText(String.valueOf(setPo));
                    }
                    break;
                case R.id.run_po_jian:
                    if (setPo > TreadmillValue.wifi_incline_min) {
                        setPo--;
                        runPo.setText(String.valueOf(setPo));
                    }
                    break;
                case R.id.run_speed_jia:
                    if (setSpeed < TreadmillValue.wifi_speed_max) {
                        // setSpeed is in tenths: 65 shows "6.5", and one step up to 66 shows
                        // "6.6".
                        setSpeed++;
                        Log.i(TAG, "onViewClicked: ？？？？？ = " + setSpeed);
                        String speedStr111 = DoubleFormatTools.format1points(setSpeed * 0.1);
                        Log.i(TAG, "onViewClicked: speedStr111 = " + speedStr111);
                        runSpeed.setText(speedStr111);
                    }
                    break;
                case R.id.run_speed_jian:
                    if (setSpeed > TreadmillValue.wifi_speed_min) {
                        setSpeed--;
                        Log.i(TAG, "onViewClicked: ？？？？？ = " + setSpeed);
                        String speedStr111 = DoubleFormatTools.format1points(setSpeed * 0.1);
                        Log.i(TAG, "onViewClicked: speedStr111 = " + speedStr111);
                        runSpeed.setText(speedStr111);
                    }
                    break;
                // Posted every 100 ms by startShouHuan, only when HuaWeiUtil.isCeShi() holds.
                case 100:
                    hr_info = getMath();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Set once a stop is sent or handled, so a later machine stop notify does not save a second
     * time.
     */
    private boolean isStop = false;

    /**
     * Comma-terminated samples appended every 10 s by refreshData and sent as the upload's series
     * fields: pace, speed, the step divisor, cadence and raw distance.
     */
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private StringBuilder distanceDatas;
    /**
     * True once the countdown has finished; saved across recreation so a restored screen skips the
     * countdown and the machine start command.
     */
    private boolean mIsDownTime = false;
    /**
     * Pending speed in tenths and pending incline while a button is held; sent to the machine by
     * setRowing on release.
     */
    private int setSpeed;
    private int setPo;

    /**
     * Starts the one-second tick on the main thread; the first tick fires at once, so currentTime
     * is already 1 right after start. Each tick adds distance, derives every other stat and then
     * calls refreshData. Call stopTime before starting it again, since mDisposable holds only the
     * newest subscription.
     */
    private void reumeTime() {
        mDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        currentTime++;
                        currentTimeHMS = DateUtil.secToTime(currentTime);
                        currentTimeHM = DateUtil.secToHHmm(currentTime);
                        // speed must hold numeric text here. It is the last speed a notify
                        // carried, and "0.8" before any notify.
                        float v = Float.parseFloat(speed);
                        Log.i(TAG, "rowingNotify: speed = " + speed);
                        Log.i(TAG, "rowingNotify: currentSpeed = " + currentSpeed);
                        Log.i(TAG, "rowingNotify: v = " + v);
                        // Speed is taken per hour and one tick is one second: at "6.0" each tick
                        // adds 6/3600 ≈ 0.00167 km, so 600 ticks give 1.0 km.
                        currentKm += v * 1f / 3600;
                        showCurrentKm = DoubleFormatTools.format2pointToDouble(currentKm);
                        // Calories at 70 per km, truncated: 1.0 km gives 70.
                        currentCal = (int) (currentKm * 100 * 0.7);
                        // Steps are the distance in metres divided by
                        // TreadmillValue.wifi_currentBf, truncated.
                        int step = (int) ((currentKm * 1000) / TreadmillValue.wifi_currentBf);
                        currentNum = String.valueOf(step);
                        if (currentTime > 0) {
                            // Cadence in steps per minute over the whole run, with integer
                            // division; e.g. 1200 steps after 600 s gives 120.
                            currentPinlv = String.valueOf(step * 60 / currentTime);
                            if (currentKm > 0) {
                                // The distance guard keeps pace at 0 until some distance exists,
                                // which avoids dividing by zero.
                                currentPs = (int) (currentTime / currentKm);
                            } else {
                                currentPs = 0;
                            }
                        } else {
                            currentPinlv = "0";
                            currentPs = 0;
                        }
                        currentPo = "0";
                        // The machine's heart rate drops to "0" once no notify with data has
                        // arrived for 2 s; xinlvTime is stamped in rowingNotify.
                        if ((System.currentTimeMillis() - xinlvTime) > 2000) {
                            currentXinlv = "0";
                        }
                        refreshData();
                    }
                });
    }

    /**
     * Disposes the tick if it is running; once disposed, further calls do nothing.
     */
    private void stopTime() {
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
        Intent intent = getIntent();
        RunHomeTargetEvent runHomeTargetEvent = intent.getParcelableExtra("targetEvent");
        // Global running flag, cleared again in onDestroy.
        TreadmillValue.isRunning = true;
        downTimerAnim.setVisibility(View.VISIBLE);
        initShouHuan();
        if (savedInstanceState != null) {
            mIsDownTime = savedInstanceState.getBoolean("isDownTime");
        }
        // Without a saved finished countdown, the presenter's timer is started and the machine
        // start command sent; otherwise the countdown overlay is hidden and the per-second tick
        // resumes directly.
        if (!mIsDownTime) {
            presenter.startTimer();
            startRowing();
        } else {
            downTimerAnim.setVisibility(View.GONE);
            // Only reached with a non-null savedInstanceState, because mIsDownTime can only be
            // true here when it was read from that bundle.
            sportStartTime = savedInstanceState.getLong("sportStartTime");
            reumeTime();
        }
        // Starts heart-rate tracking after initShouHuan has created the helper, if any.
        startShouHuan(this);

        String voiceSettingSaveStr = SPUtils.getVoiceSetting(this);
        // Without a stored setting a default VoiceSettingBean is used; refreshVoiceSetting
        // replaces it when a new one is posted.
        if (TextUtils.isEmpty(voiceSettingSaveStr)) {
            voiceSettingBean = new VoiceSettingBean();
        } else {
            voiceSettingBean = GsonJsonTools.json2Obj(voiceSettingSaveStr, VoiceSettingBean.class);
        }
        // Registered last, so notifies and disconnect events posted before this point do not reach
        // this screen; unregistered in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean) {
        this.voiceSettingBean = voiceSettingBean;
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

        toolbar_title.setText(R.string.free_run);
        initListData();

        // Stop, plus and minus use touch listeners rather than clicks so a hold can be measured in
        // onTouch.
        runStop.setOnTouchListener(this);

        runCirpb.setOnProgressbarChangeListener(this);

        runSpeedJian.setOnTouchListener(this);
        runSpeedJia.setOnTouchListener(this);
        runPoJian.setOnTouchListener(this);
        runPoJia.setOnTouchListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TreadmilDataEvent event) {
        String json = event.getJson();
        rowingNotify(json);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDisEvent(DisTreadmilEvent event) {
        finish();
    }

    /**
     * Builds the nine stat options in index order 0 distance, 1 time, 2 speed, 3 calories, 4 step
     * frequency, 5 pace, 6 steps, 7 heart rate, 8 slope, with only the first checked, and creates
     * the sample buffers. It must run before refreshData is first called, since refreshData
     * appends to those buffers.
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

        spacedatas = new StringBuilder();
        speeddatas = new StringBuilder();
        jfdatas = new StringBuilder();
        pldatas = new StringBuilder();
        distanceDatas = new StringBuilder();
    }


    @Override
    protected void onStop() {
        super.onStop();

    }


    //跑步开始数字说动画
    @Override
    public void onDownTimeDone(int timeNum) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator
                .ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaleY = ObjectAnimator
                .ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());

        ObjectAnimator alpha = ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1f);
        set.playTogether(scaleX, scaleY, alpha);
        set.setDuration(1000);
        set.start();
        String num = timeNum < 1 ? "GO" : String.valueOf(timeNum);
        timerNum.setText(num);
        PlayVoice.countDownTime(num);
    }

    @Override
    public void onDownTimeFinishDone() {
        mIsDownTime = true;
        if (downTimerAnim != null) {

            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            inde(downTimerAnim);
            PlayVoice.startSports();
            reumeTime();
            sportStartTime = System.currentTimeMillis();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isDownTime", mIsDownTime);
        outState.putLong("sportStartTime", sportStartTime);
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo bean) {
        if (bean == null) {
            return;
        }
        EventBus.getDefault().post(new TotalKmEvent("run"));
        Intent intent = new Intent(this, SportDoneDetailActivity.class);
        intent.putExtra("intent_ok", bean.getId());
        startActivity(intent);
        finish();
    }

    @Override
    public void addSportDataFailed(int code, String message) {
        Logger.d("----------------");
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
     * Sends machine_start with speed 8 and incline 0; speed uses the same tenth units as setSpeed,
     * matching the 0.8 default shown.
     */
    private void startRowing() {
        Map data = new HashMap();
        data.put("cmd_type", "machine_start");
        Map data1 = new HashMap();
        data1.put("speed", 8);
        data1.put("incline", 0);
        data.put("data", data1);
        TcpSocketClient.writedControl("0000003", data);
    }

    /**
     * Sets isStop before sending machine_stop, so a machine stop notify that follows does not save
     * again.
     */
    private void stopRowing() {
        isStop = true;
        PlayVoice.stopSports();
        Map data = new HashMap();
        data.put("cmd_type", "machine_stop");
        Map data1 = new HashMap();
        data1.put("speed", 8);
        data1.put("incline", 0);
        data.put("data", data1);
        TcpSocketClient.writedControl("0000003", data);
    }

    /**
     * Stamps wifi_set_speed_time before the range check, so the 2 s display hold-off starts even
     * when nothing is sent. The command goes out only when speed lies within the wifi speed bounds
     * and incline within the incline bounds; when both incline bounds are 0, any incline is
     * accepted. E.g. with speed bounds 10..120, a speed of 130 is not sent.
     */
    private void setRowing(int speed, int incline) {
        TreadmillValue.wifi_set_speed_time = System.currentTimeMillis();
        Log.i(TAG, "setRowing: wifi_incline_max " + TreadmillValue.wifi_incline_max);
        Log.i(TAG, "setRowing: wifi_incline_min " + TreadmillValue.wifi_incline_min);
        Log.i(TAG, "setRowing: wifi_speed_max " + TreadmillValue.wifi_speed_max);
        Log.i(TAG, "setRowing: wifi_speed_min " + TreadmillValue.wifi_speed_min);
        boolean isIncline = incline <= TreadmillValue.wifi_incline_max && incline >= TreadmillValue.wifi_incline_min;
        if (TreadmillValue.wifi_incline_max == 0 && TreadmillValue.wifi_incline_min == 0)
            isIncline = true;
        if (speed <= TreadmillValue.wifi_speed_max && speed >= TreadmillValue.wifi_speed_min && isIncline) {
            Log.i(TAG, "setRowing: speed " + speed);
            Log.i(TAG, "setRowing: incline " + incline);
            Map data = new HashMap();
            data.put("cmd_type", "machine_set");
            Map data1 = new HashMap();
            data1.put("speed", speed);
            data1.put("incline", incline);
            data.put("data", data1);
            TcpSocketClient.writedControl("0000003", data);
        }
    }

    private long xinlvTime;

    /**
     * Parses one status JSON; input that does not parse and any msg_type other than "notify" are
     * ignored. A "stop" state ends the run, while every other state falls through to read the data
     * block.
     */
    private void rowingNotify(String res) {
        QkStateBean qkStateBean = GsonUtil.parseJsonToBean(res, QkStateBean.class);
        if (qkStateBean == null) return;
        if (TextUtils.equals(qkStateBean.getMsg_type(), "notify")) {
            QkStateBean.MsgBodyBean msg_body = qkStateBean.getMsg_body();
            switch (msg_body.getState()) {
                case "Start":

                    break;
                case "running":

                    break;
                case "stop":
                    // Under 60 s the screen closes without saving; otherwise, only once, the tick
                    // stops and the bean is built by upSportData and sent by reUpSportData.
                    if (currentTime < 60) {
                        finish();
                    } else if (!isStop) {
                        isStop = true;
                        stopTime();
                        upSportData();
                        reUpSportData();
                    }
                    return;
                default:
            }
            QkStateBean.MsgBodyBean.DataBean data = msg_body.getData();
            if (data != null) {
                // Any non-empty error code ends the screen without saving.
                if (!TextUtils.isEmpty(data.get_$ErrorErrorCode())) {
                    finish();
                    return;
                }

                // A notify without speed keeps the previous value, so distance keeps growing at
                // that rate.
                if (data.getCurrentSpeed() != null) {
                    speed = data.getCurrentSpeed();
                }
                currentXinlv = data.getHeartRate();
                // While the wearable source is active, its value replaces the machine's heart
                // rate.
                if (isShouHuan)
                    currentXinlv = hr_info + "";
                if (speed != null) {
                    currentSpeed = DoubleFormatTools.format1points(Float.parseFloat(speed));
                }
                // Stamp read by the tick to expire the machine's heart rate after 2 s without
                // data.
                xinlvTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Redraws the slots, takes a sample every 10 s, counts the heart-rate band and fires voice
     * prompts. The tick calls it once per second and each slot selection calls it once more, and
     * every call can add to a band counter.
     */
    private void refreshData() {
        showKmTimeCalData();
        // currentTime % 10 == 1 samples at 1, 11, 21 s and so on, so a 60 s run holds six samples
        // per series.
        if (currentTime % 10 == 1) {
            spacedatas.append(currentPs + ",");
            speeddatas.append(currentSpeed + ",");
            jfdatas.append(TreadmillValue.wifi_currentBf + ",");
            pldatas.append(currentPinlv + ",");
            distanceDatas.append(currentKm + ",");
        }
        if (isShouHuan)
            currentXinlv = hr_info + "";
        if (!TextUtils.isEmpty(currentXinlv)) {
            // currentXinlv must hold integer text for parseInt; e.g. 160 falls in 155–170 and adds
            // one to power_time, while 200 adds to no band.
            int xinlv = Integer.parseInt(currentXinlv);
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

        if (voiceSettingBean.isOpenVoice()) {
            if (voiceSettingBean.getVoiceHzType() == 0) {
                // Distance mode fires when the two-decimal distance is an exact multiple of
                // getVoiceHzKm; showCurrentKm stays at 1.0 for many ticks, so voiceCurrentKm stops
                // repeats at that value.
                if (showCurrentKm > 0 && showCurrentKm % voiceSettingBean.getVoiceHzKm() == 0 && voiceCurrentKm != showCurrentKm) {
                    voiceCurrentKm = showCurrentKm;
                    showVoice();
                }
            } else {
                // Time mode multiplies getVoiceHzTime by 60, so a value of 5 fires at 300, 600,
                // 900 s; voiceCurrentTime prevents a second prompt in the same second.
                if (currentTime > 0 && currentTime % (60 * voiceSettingBean.getVoiceHzTime()) == 0 && voiceCurrentTime != currentTime) {
                    voiceCurrentTime = currentTime;
                    showVoice();
                }
            }
        }

    }

    /**
     * Fills each slot from its currentType index; the big slot shows time as HH:mm while the other
     * two show HH:mm:ss.
     */
    private void showKmTimeCalData() {
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());
        // Within 2 s of a set command, the speed and slope fields keep the value the user chose
        // instead of the machine's report.
        if ((System.currentTimeMillis() - TreadmillValue.wifi_set_speed_time) > 2000) {
            runPo.setText(currentPo);
            runSpeed.setText(currentSpeed);
        }

        switch (currentTypeKm) {
            case 0:
                runningKm.setText(String.valueOf(showCurrentKm));
                break;
            case 1:
                runningKm.setText(currentTimeHM);
                break;
            case 2:
                runningKm.setText(currentSpeed);
                break;
            case 3:
                runningKm.setText(String.valueOf(currentCal));
                break;
            case 4:
                runningKm.setText(currentPinlv);
                break;
            case 5:
                runningKm.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runningKm.setText(currentNum);
                break;
            case 7:
                // Heart rate is refreshed from hr_info here too, so switching a slot to heart rate
                // shows the wearable value at once.
                if (isShouHuan)
                    currentXinlv = hr_info + "";
                runningKm.setText(currentXinlv);
                break;
            case 8:
                runningKm.setText(currentPo);
                break;
            default:
                break;
        }

        switch (currentTypeTime) {
            case 0:
                runTime.setText(String.valueOf(showCurrentKm));
                break;
            case 1:
                runTime.setText(currentTimeHMS);
                break;
            case 2:
                runTime.setText(currentSpeed);
                break;
            case 3:
                runTime.setText(String.valueOf(currentCal));
                break;
            case 4:
                runTime.setText(currentPinlv);
                break;
            case 5:
                runTime.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runTime.setText(currentNum);
                break;
            case 7:
                if (isShouHuan)
                    currentXinlv = hr_info + "";
                runTime.setText(currentXinlv);
                break;
            case 8:
                runTime.setText(currentPo);
                break;
            default:
                break;
        }

        switch (currentTypeCal) {
            case 0:
                runCal.setText(String.valueOf(showCurrentKm));
                break;
            case 1:
                runCal.setText(currentTimeHMS);
                break;
            case 2:
                runCal.setText(currentSpeed);
                break;
            case 3:
                runCal.setText(String.valueOf(currentCal));
                break;
            case 4:
                runCal.setText(currentPinlv);
                break;
            case 5:
                runCal.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                runCal.setText(currentNum);
                break;
            case 7:
                if (isShouHuan)
                    currentXinlv = hr_info + "";
                runCal.setText(currentXinlv);
                break;
            case 8:
                runCal.setText(currentPo);
                break;
            default:
                break;
        }

    }

    private void showVoice() {
        // Speaks distance, time and calories, each only when it is enabled in voiceSettingBean.
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) showCurrentKm, voiceSettingBean.isOpenTime(),
                TreadmillValue.currentTime, voiceSettingBean.isOpenCal(), currentCal);
    }

    /**
     * Hides the countdown overlay with a circular reveal centred on the stop button, shrinking
     * from the overlay's width down to half the stop button's width, then sets it GONE. Below
     * Lollipop the overlay is simply hidden with no animation.
     */
    public void inde(final View view) {
        // API 5.0+
        //                  圆心x，          圆心y，      开始半径，              结束半径
        Animator animator;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
            return;
        }
        // Centre of runStop within runPauseRl, shifted by runPauseRl's left and top so the centre
        // is measured from the enclosing layout.
        int x = (runStop.getLeft() + runStop.getRight()) / 2;
        int y = (runStop.getTop() + runStop.getBottom()) / 2;
        x = x + runPauseRl.getLeft();
        y += +runPauseRl.getTop();

        float stratR = runStop.getWidth() / 2;
        float endR = view.getWidth();
        animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator = ViewAnimationUtils.createCircularReveal(view, x, y, endR, stratR);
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


    @OnClick({2131297841, 2131297848, 2131297855, 2131297865, 2131297858, 2131297833})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.run_time_ll:
                showMyDialog1();
                break;
            case R.id.run_suo:
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        // Unlocking shows the pause row and hides the resume row.
                        runPauseRl.setVisibility(View.VISIBLE);
                        runResumeRl.setVisibility(View.GONE);
                    }
                });
                runPauseRl.setVisibility(View.GONE);
                break;
            case R.id.run_cal_ll:
                showMyDialog2();
                break;
            case R.id.running_km:
                showMyDialog();
                break;
        }
    }


    /**
     * 动画-缩小效果
     *
     * @param ll
     * @param circlar
     * @param listener 监听动画的执行情况
     */
    private void showScaleSmallAni(View ll, View circlar, Animation.AnimationListener listener) {
        // One ScaleAnimation instance is started on both views, so they shrink together about
        // their centres over 300 ms and stay at scale 0.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        if (listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        scaleAnimation.setDuration(300);
        //动画停留在结束位置
        scaleAnimation.setFillAfter(true);
        ll.startAnimation(scaleAnimation);
        circlar.startAnimation(scaleAnimation);
    }

    /**
     * 动画-放大效果
     *
     * @param ll
     * @param circlar
     * @param listener 监听动画的执行情况
     */
    private void showScaleBigAni(View ll, View circlar, Animation.AnimationListener listener) {
        // Mirror of showScaleSmallAni, growing both views from 0 to full size over 300 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        if (listener != null) {
            scaleAnimation.setAnimationListener(listener);
        }
        scaleAnimation.setDuration(300);
        //动画停留在结束位置
        scaleAnimation.setFillAfter(true);
        ll.startAnimation(scaleAnimation);
        circlar.startAnimation(scaleAnimation);
    }


    private void showMyDialog() {
        // Opens the option list for the big slot; picking an item moves the single check mark to
        // it, stores its index in currentTypeKm and redraws at once. The list is shared, so the
        // check mark always reflects the last choice made in any slot.
        final BaseRunDialog runDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
        runDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                runDialog.dissmiss();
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

    private void showMyDialog1() {
        // Same as showMyDialog, but the chosen index goes to currentTypeTime.
        final BaseRunDialog runDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runTime));
        runDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                runDialog.dissmiss();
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

    private void showMyDialog2() {
        // Same as showMyDialog, but the chosen index goes to currentTypeCal.
        final BaseRunDialog runDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runCal));
        runDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                runDialog.dissmiss();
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
        toolbar_title.setText("" + "自由跑");
        // Removes the navigation icon, in line with onKeyDown swallowing back; the menu text opens
        // voice settings through onClick.
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText("" + "设置");
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().post(new WifiConnectEvent(false, TreadmillValue.bluetoothTreadmillService));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tick, heart-rate tracking and the EventBus registration, and clears the
        // global running flag.
        stopTime();
        endShouHuan(this);
        EventBus.getDefault().unregister(this);
        TreadmillValue.isRunning = false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stop needs a hold: pressing runs the circle progress to 100 over 1500 ms, releasing
        // cancels and resets it, and reaching 100 calls onProgressChanged. Plus and minus start a
        // 100 ms repeat on press and send the result on release or cancel; returning true consumes
        // every event.
        int totalTime = 1500;
        switch (v.getId()) {
            case R.id.run_stop:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        runCirpb.setVisibility(View.VISIBLE);
                        runCirpb.setProgressWithAnimation(100, totalTime);
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        runCirpb.setVisibility(View.INVISIBLE);
                        runCirpb.cancelProgressWithAnimation();
                        runCirpb.setProgress(0);
                    }

                    default:
                        break;
                }

                break;
            default:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!mIsButtonDown) {
                            mIsButtonDown = true;
                            updateAddOrSubtract(v.getId());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopAddOrSubtract();
                        break;
                    default:
                        break;
                }
                break;
        }
        return true;
    }

    private ScheduledExecutorService scheduledExecutor;

    private void updateAddOrSubtract(int vid) {
        // Reseeds the pending values from the last reported slope and speed unless a set was sent
        // within 2 s, so quick successive holds continue from the value just sent. E.g.
        // currentSpeed "6.5" seeds setSpeed 65.
        if ((System.currentTimeMillis() - TreadmillValue.wifi_set_speed_time) > 2000) {
            setPo = Integer.parseInt(currentPo);
            setSpeed = (int) (Float.parseFloat(currentSpeed) * 10);
        }
        // The executor posts the view id to handler immediately and then every 100 ms, so a
        // one-second hold steps about ten times.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = vid;
                handler.sendMessage(message);
            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops the repeat, then sends the pending values and shows them in the speed and slope fields
     * and in any slot currently set to speed (2) or slope (8).
     */
    private void stopAddOrSubtract() {
        mIsButtonDown = false;
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
            scheduledExecutor = null;
        }
        setRowing(setSpeed, setPo);
        String speedStr = DoubleFormatTools.format1points(setSpeed * 0.1);

        String poStr = String.valueOf(setPo);
        Log.i(TAG, "onViewClicked: speedStr = " + speedStr);
        switch (currentTypeKm) {
            case 2:
                runningKm.setText(speedStr);
                break;
            case 8:
                runningKm.setText(poStr);
                break;
            default:
                break;
        }
        switch (currentTypeTime) {
            case 2:
                runTime.setText(speedStr);
                break;
            case 8:
                runTime.setText(poStr);
                break;
            default:
                break;
        }
        switch (currentTypeCal) {
            case 2:
                runCal.setText(speedStr);
                break;
            case 8:
                runCal.setText(poStr);
                break;
            default:
                break;
        }
        runSpeed.setText(speedStr);
        runPo.setText(poStr);
    }

    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        // A full circle means a completed stop hold, and the bean is built first in either case.
        // Under 60 s a dialog appears: one button has no listener, and the other stops the
        // machine, tick and tracking and closes without uploading. Otherwise everything stops and
        // the bean is uploaded, answered by addSportDataResult or addSportDataFailed.
        if (progress == 100.0f) {
            AddSportDataBean bean = upSportData();

            if (currentTime < 60) {
                CustomDialogTool.showDialog(FreeQKRunActivity.this, null,
                        getString(R.string.cannot_savedata),
                        getString(R.string.con_sport), getString(R.string.sure_exit), null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopRowing();
                                stopTime();
                                endShouHuan(FreeQKRunActivity.this);
                                finish();
                            }
                        });
            } else {
                stopRowing();
                stopTime();
                endShouHuan(this);
                presenter.addSportData(bean);
            }
        }
    }

    /**
     * Builds the upload from the current totals, sample series and band counters, stores it in
     * bean for retries and returns it. Start and end times are epoch seconds cast to int;
     * currentNum must hold integer text for parseInt.
     */
    private AddSportDataBean upSportData() {
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(1);// 跑步
        bean.setEquip_id(2);
        bean.setTotal_kilometer(showCurrentKm);
        bean.setTotal_time(currentTime);
        bean.setTotal_kcal(currentCal);
        bean.setTotal_step(Integer.parseInt(currentNum));

        bean.setSpace_data(spacedatas.toString());
        bean.setSpeed_data(speeddatas.toString());
        // The stride series repeats TreadmillValue.wifi_currentBf for every sample.
        bean.setStride_data(jfdatas.toString());
        bean.setRate_stride_data(pldatas.toString());
        bean.setDistance_data(distanceDatas.toString());

        bean.setAnaerobic_time(anaerobic_time);
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);
        bean.setSport_start_time((int) (sportStartTime / 1000));
        bean.setSport_end_time((int) (System.currentTimeMillis() / 1000));
        bean.setSport_mode(1);
        Logger.d(bean.toString());
        return bean;
    }

    /**
     * Resends the bean stored by the latest upSportData; it must have been built first, or the
     * presenter receives null.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the back key cannot leave the run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Repeat executor that feeds random heart-rate values; created only when HuaWeiUtil.isCeShi()
     * holds.
     */
    ScheduledExecutorService scheduledExecutor1;
    /**
     * True once a wearable heart-rate reading has arrived, or from the start when
     * HuaWeiUtil.isCeShi() holds; while true, hr_info replaces the machine's heart rate.
     */
    private boolean isShouHuan = false;
    private ShouHuanHelp shouHuanHelp;

    /**
     * Uses the random source when HuaWeiUtil.isCeShi() holds; otherwise it tries to create and
     * sign in a ShouHuanHelp.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    /**
     * Starts the helper if one exists and, when HuaWeiUtil.isCeShi() holds, schedules message 100
     * to the handler every 100 ms. Called from initData and again from onSuccess while isShouHuan
     * is false.
     */
    private void startShouHuan(Context cxt) {
        if (shouHuanHelp != null)
            shouHuanHelp.start(cxt);
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 == null)
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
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
     * Counterpart of startShouHuan; reached from a stop hold and from onDestroy, so it can run
     * twice.
     */
    private void endShouHuan(Context cxt) {
        if (shouHuanHelp != null)
            shouHuanHelp.end(cxt);
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 != null) {
                scheduledExecutor1.shutdownNow();
                scheduledExecutor1 = null;
            }
        }
    }

    /**
     * Returns 10 to 200: nextInt gives 0–199, values up to 190 map to 10–200, and 191–199 wrap to
     * 10–18, e.g. 195 gives 14.
     */
    private int getMath() {
        Random random = new Random();
        int i = random.nextInt(200);
        return i % 191 + 10;
    }

    @Override
    public void onSuccess() {

        // Sign-in succeeded: tracking is started unless readings are already arriving.
        if (!isShouHuan) {
            startShouHuan(FreeQKRunActivity.this);
        }
    }

    @Override
    public void onFailure() {
        // While the wearable source is active, a failure shows 0 until the next reading arrives.
        if (isShouHuan)
            hr_info = 0;
    }

    @Override
    public void onGetXinLvSuccess() {
        isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan)
            hr_info = 0;
    }

    @Override
    public void onGetXinLvStop() {

    }

    @Override
    public void onGetXinLvChange(JSONObject json) {
        // Reads hr_info from each reading and marks the wearable source active; a missing key
        // throws before the assignment and sets hr_info to 0.
        try {
            Log.i(TAG, "hri_info : " + json.getInt("hri_info"));
            Log.i(TAG, "hr_info : " + json.getInt("hr_info"));
            Log.i(TAG, "hrsqi_info : " + json.getInt("hrsqi_info"));
            Log.i(TAG, "time_info : " + json.getLong("time_info"));
            isShouHuan = true;
            hr_info = json.getInt("hr_info");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerun_po;
    }

    /**
     * 手环
     */
    void shouhuan() {
        // A helper is created only when HuaWeiUtil.isHuaWei() holds and isAppExist finds the named
        // package; otherwise shouHuanHelp stays null and the start and end calls skip it.
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "com.huawei.health")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }

    void shouhuanmoni() {
        // Marks the wearable source active at once so the random hr_info values are shown.
        isShouHuan = true;
    }
}
