/*
 * Runs a planned rowing-machine workout screen. The presenter's countdown comes first;
 * onDownTimeFinishDone then sends a start command over BLE and polls the machine every half
 * second, alternating between two request kinds. Each notification is parsed into the current*
 * strings, which refreshData shows and checks against the plan's segment durations and total time.
 * Heart rate comes from the machine reply, or from hr_info once isShouHuan is set; hr_info is
 * filled by ShouHuanHelp callbacks or, in test mode, by a timer. Reaching the plan's total time,
 * or holding the stop button until the ring fills, leads to upSportData and the presenter upload.
 * A successful upload opens the detail screen and closes this one.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.row;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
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
import com.prinero.yijian.view.SetDegreeProgressbar;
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
 * This one instance receives every callback the screen uses: the presenter view methods, BLE write
 * and notify results, the stop-button touch, the progress-ring change and the ShouHuan results.
 * They all share the fields below.
 */
public class PlanRowActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener,
        BleUtils.NotifyListener, BleUtils.WriteListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener,
        OnShouHuanXinLvListener, OnShouQuanListener {
    private static final String TAG = "";
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.run_nowjp)
    TextView runNowjp;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_nowkm)
    TextView runNowkm;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.ll)
    FrameLayout mLl;

    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;

    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;

    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;

    @BindView(R.id.run_setdegreepb)
    SetDegreeProgressbar runSetdegreepb;

    /**
     * Seven display options, built in initListData. Their list index is the value stored in
     * currentTypeKm, currentTypeTime and currentTypeCal, and it is the case number in the switches
     * of showKmTimeCalData.
     */
    private List<RunDialogItemBean> dialogItemBeanList;//弹窗界面的选择项

    /**
     * Index into dialogItemBeanList for the large value: 2 shows speed at start. The next two
     * fields do the same for the two smaller values: 1 (time) and 0 (distance).
     */
    private int currentTypeKm = 2;//当前千米选择项
    private int currentTypeTime = 1;//选择项
    private int currentTypeCal = 0;//选择项
    /**
     * Latest values parsed from machine replies, kept as display strings. currentKm and currentCal
     * start as "0", so parsing them in showVoice or upSportData still works before the first
     * distance reply.
     */
    private String currentSpeed = "0";
    private String currentZuli;
    private String currentPinlv = "0";
    private String currentXinlv = "0";
    private String currentWa;
    private String currentPo;
    private String currentDuan;
    private String currentKm = "0";
    private String currentCal = "0";
    private String currentNum;
    /**
     * These four builders gather comma-separated samples in refreshData, each value followed by a
     * comma, and upSportData sends them unchanged.
     */
    private StringBuilder spacedatas;//配速
    private StringBuilder speeddatas;//瞬时速度
    private StringBuilder jfdatas;//累计圈数
    private StringBuilder pldatas;//桨频

    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList;
    /**
     * Flipped by getRowingData after each request. refreshData runs its per-second checks only
     * while this is true, which is after a screen-data request has been sent, so that work happens
     * about once per two polls.
     */
    private boolean isGetKmData = true;//本次是否请求里程数据
    /**
     * Elapsed seconds as reported in the machine's 0x43 reply. The plan-progress bar, segment
     * lookup, completion check and the 60-second save threshold all use this value.
     */
    private int currentTime = 0;
    /**
     * Cumulative end second of the plan segment last matched in refreshData. Segment labels are
     * only looked up again once currentTime passes it.
     */
    private int tempTime = 0;
    /**
     * Seconds per 1000 distance units, computed from the 0x43 reply; it stays 0 while distance is
     * 0.
     */
    private int currentPs;//配速
    private String currentTimeHM;//当前次实时的时间
    private String currentTimeHMS;//当前次实时的时间

    private BleDevice connectbleDevice;//连接的蓝牙设备

    private int mTime;//时间
    /**
     * Heart-rate zone counters, each incremented once per refreshData pass whose rate falls in the
     * range. They count passes, not measured seconds.
     */
    private int anaerobic_time = 0;//无氧区间
    private int power_time = 0;//力量区间
    private int heart_lung_time = 0;//心肺区间
    private int fat_time = 0;//燃脂区间
    private int warm_relax_time = 0;//热身放松区间
    private String deviceMac;
    private UserPlanBean.TrainInfoBean trainInfoBean;
    private List<AddSportDataBean> list;
    private Disposable mDisposable;
    /**
     * Set once the plan's total time is reached; after that refreshData returns at once, so no
     * further display or counter updates happen.
     */
    private boolean isHaveStop;//训练是否已经结束
    /**
     * Completion flag last given to upSportData (1 from an early stop or a disconnect, 2 from
     * finishing the plan), kept so reUpSportData sends the same value.
     */
    private int isHaveDone;
    private VoiceSettingBean voiceSettingBean;
    /**
     * Wall-clock milliseconds at the end of the countdown; upSportData sends it divided by 1000.
     */
    private long sportStartTime;
    @Override
    protected int returnContentView() {
        return R.layout.activity_planrow;
    }

    /**
     * 开启半秒定时器，轮询划船机数据
     */
    private void reumeTime() {
        // Any earlier subscription is disposed first so that only one poll loop runs, since
        // runResume calls this again.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        //时间每隔半秒刷新一次
        mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                mTime++;
                getRowingData();//每隔半秒 获取一次划船机数据
            }
        });
    }

    private void stopTime() {
        // Only acts while polling is active. ShouHuan is ended here too, so a second call (for
        // example onDestroy after a finished workout) does nothing.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
            endShouHuan(this);
        }
    }

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The Parcelable under "intent_ok" is required: getTrain_setting is called on it straight
        // away. initProgressData and refreshData rely on the list it returns.
        RunHomeTargetEvent targetEvent = getIntent().getParcelableExtra("targetEvent");
        deviceMac = getIntent().getStringExtra("deviceMac");
        trainInfoBean = getIntent().getParcelableExtra("intent_ok");
        trainSettingBeanList = trainInfoBean.getTrain_setting();
        initProgressData();
        // initShouHuan must run before startShouHuan below, because it creates the helper that
        // startShouHuan starts.
        initShouHuan();

        List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
        // If several connected devices match deviceMac, the last one wins. If none matches,
        // connectbleDevice stays null and is still passed to every BleUtils call.
        for (BleDevice bleDevice : deviceList) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        BleUtils.notifyByte(connectbleDevice, this);//开启蓝牙监听

        //将倒计时页面设置为显示状态
        downTimerAnim.setVisibility(View.VISIBLE);
        // The countdown drives onDownTimeDone for each tick and onDownTimeFinishDone at the end;
        // polling does not start until then.
        presenter.startTimer();


        startShouHuan(this);

        String voiceString = SPUtils.getVoiceSetting(this);
        // With no saved setting a default VoiceSettingBean is used, so refreshData can always read
        // voiceSettingBean.
        voiceSettingBean =TextUtils.isEmpty(voiceString)?new VoiceSettingBean():GsonJsonTools.json2Obj(voiceString,VoiceSettingBean.class);
        // Registration lets refreshVoiceSetting replace the voice setting while the workout runs;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean bean){
        this.voiceSettingBean = bean;
    }

    /**
     * 根据计划数据，初始化进度条
     */
    private void initProgressData() {
        List<Integer> timeList = new ArrayList<>();
        for (UserPlanBean.TrainSettingBean trainSettingBean : trainSettingBeanList) {
            // Segment durations are in minutes. refreshData multiplies them by 60 to compare with
            // currentTime, and the bar maximum below is the total time in seconds for the same
            // reason.
            timeList.add(trainSettingBean.getAction_time());
        }
        runSetdegreepb.setDegree(timeList, trainInfoBean.getTotal_time());
        runSetdegreepb.setProgressMax(trainInfoBean.getTotal_time() * 60);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);

        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);
        initListData();
        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);
    }

    /**
     * 初始化 弹窗列表数据
     */
    private void initListData() {
        // The order here fixes the indices: 0 distance, 1 time, 2 speed, 3 calories, 4 paddle
        // frequency, 5 pace, 6 heart rate. These match the cases in showKmTimeCalData. Only the
        // first item starts checked.
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp, R.string.paddle_frequency, R.string.paddle_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart, R.string.heart_rate, R.string.heart_rate_unit, false));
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
        // Each countdown tick scales the number from 0.5x to 2.2x with a bounce while it fades in,
        // over one second.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        animator1.setInterpolator(new BounceInterpolator());
        animator2.setInterpolator(new BounceInterpolator());
        set.playTogether(animator1,
                animator2,
                ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1f)
        );
        set.setDuration(1000);
        set.start();
        // At 0 or below the number is blanked. The voice call below reads the shown text, so it
        // gets an empty string for that tick.
        timerNum.setText(time < 1 ? "" : (time + ""));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // Returns early when the overlay view is null, so nothing starts if the view is no longer
        // bound.
        if (downTimerAnim == null) return;
        ImmersionBar.with(this).statusBarColor(R.color.black_0b1a30).fitsSystemWindows(true).init();
        // Steps run in order: hide the overlay, send the start command, play the start voice,
        // begin polling, and record the start time that upSportData later sends.
        inde(downTimerAnim);
        startRowing();
        PlayVoice.startSports();
        reumeTime();
        sportStartTime = System.currentTimeMillis();
    }


    @Override
    public void addSportDataResult(AddSportDataResultInfo bean) {
        // A null result leaves the user on this screen. Otherwise a TotalKmEvent is posted, the
        // detail screen opens with the returned id, and this activity closes.
        if (bean != null) {
            EventBus.getDefault().post(new TotalKmEvent("rowing"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", bean.getId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int code, String msg) {
        // The retry button resends the list already built, through reUpSportData. The quit button
        // closes the screen without saving.
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit),
                new DialogInterface.OnClickListener() {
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


    private void startRowing() {
        byte[] value = new byte[]{};//开始锻炼
        BleUtils.writeByte(connectbleDevice, value, this);
    }

    private void getRowingData() {
        // Requests alternate: distance/time data when the flag is true, screen data when it is
        // false. Each kind therefore arrives about once a second.
        if (isGetKmData) {
            byte[] value = new byte[]{};//获取里程
            BleUtils.writeByte(connectbleDevice, value, this);
        } else {
            byte[] value1 = new byte[]{};//获取屏幕数据
            BleUtils.writeByte(connectbleDevice, value1, this);
        }
        isGetKmData = !isGetKmData;
    }

    private void pauseRowing() {
        PlayVoice.pauseSports();
        byte[] value1 = new byte[]{};//暂停运动
        BleUtils.writeByte(connectbleDevice, value1, this);
    }

    private void stopRowing() {
        PlayVoice.stopSports();
        byte[] value1 = new byte[]{};//结束运动
        BleUtils.writeByte(connectbleDevice, value1, this);
    }


    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    @Override
    public void onWriteFail(BleException exception) {
        // Only the disconnect failure (code 102 with that message) is handled; other write
        // failures are just ignored. Under 60 reported seconds the screen closes without saving.
        // Otherwise the data is uploaded as unfinished (1) and polling stops, and the upload
        // result then decides the next screen.
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {
            if (currentTime < 60) {
                stopTime();
                finish();
            } else {
                upSportData(1);
                stopTime();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] bytes) {
        // Every notification goes through rowingNotify, which always ends by calling refreshData.
        rowingNotify(bytes);
    }

    /**
     * 处理划船机回复数据
     * 状态回复 0x42
     * 里程回复 0x43
     *
     * @param data
     */
    private void rowingNotify(byte[] data) {
        // data[1] selects the reply type and, for 0x42, data[2] gives the machine state. States 02
        // and 03 read indices up to 12, so they expect replies of at least 13 bytes; a shorter
        // array throws on the direct index reads.
        switch (data[1]) {
            case 0x42:
                switch (data[2]) {
                    case 00://待机状态
                        Log.i(TAG, "");
                        NToast.shortToast("蓝牙设备待机中");
                        // On standby the paused controls are shown, but the poll timer keeps
                        // running.
                        runPause();
                        break;
                    case 01: //准备状态
                        Log.i(TAG, "");
                        Log.i(TAG, (int) data[3] + "");
                        break;
                    case 02: //运动状态
                        Log.i(TAG, "");
                        //将数据转化为int
                        byte[] bs = Arrays.copyOfRange(data, 3, 5);//实时速度
                        byte[] bs1 = Arrays.copyOfRange(data, 6, 8);//实时桨频
                        byte[] bs2 = Arrays.copyOfRange(data, 9, 11);//实时瓦数


                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs));
                        Log.i(TAG, "" + data[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs1));
                        Log.i(TAG, "" + data[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs2));
                        Log.i(TAG, "" + data[11]);
                        Log.i(TAG, "" + data[12]);
                        // Raw values are scaled: if bytes2Int gives 250, the speed is "2.50". The
                        // watt value is scaled by 0.1 in the same way, so 1234 becomes 123.4.
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(bs) * 0.01);
                        currentZuli = String.valueOf(data[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(bs1));
                        // Once ShouHuan data has arrived, the band value in hr_info replaces the
                        // machine's heart-rate byte.
                        if(isShouHuan){
                            currentXinlv = ""+hr_info;
                        }else{
                            // Masking with 0xFF reads the byte as unsigned, so a byte of -76
                            // becomes 180 instead of a negative rate.
                            currentXinlv = String.valueOf(data[8] & 0xFF);
                        }
                        currentWa = String.valueOf(BytesUtil.bytes2Int(bs2) * 0.1);
                        currentPo = String.valueOf(data[11]);
                        currentDuan = String.valueOf(data[12]);
                        break;

                    // State 03 parses exactly like state 02 and then also switches the controls to
                    // paused. As with standby, polling continues.
                    case 03:
                        Log.i(TAG, "");
                        byte[] bs3 = Arrays.copyOfRange(data, 3, 5);//实时速度
                        byte[] bs4 = Arrays.copyOfRange(data, 6, 8);//实时桨频
                        byte[] bs5 = Arrays.copyOfRange(data, 9, 11);//实时瓦数
                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs3));
                        Log.i(TAG, "" + data[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs4));
                        Log.i(TAG, "" + data[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(bs5));
                        Log.i(TAG, "" + data[11]);
                        Log.i(TAG, "" + data[12]);
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(bs3) * 0.01);
                        currentZuli = String.valueOf(data[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(bs4));
                        if(isShouHuan){
                            currentXinlv = ""+hr_info;
                        }else{
                            currentXinlv = String.valueOf(data[8] & 0xFF);
                        }
                        currentWa = String.valueOf(BytesUtil.bytes2Int(bs5) * 0.1);
                        currentPo = String.valueOf(data[11]);
                        currentDuan = String.valueOf(data[12]);
                        NToast.shortToast("运动已经暂停");
                        runPause();

                        break;
                    case 0x20:
                        Log.i(TAG, "");
                        break;
                    case 0x21:
                        Log.i(TAG, "");
                        break;
                }
                break;
            case 0x43:
                byte[] bs6 = Arrays.copyOfRange(data, 3, 5);//时间
                byte[] bs7 = Arrays.copyOfRange(data, 5, 7);//距离
                byte[] bs8 = Arrays.copyOfRange(data, 7, 9);//卡路里
                byte[] bs9 = Arrays.copyOfRange(data, 9, 11);//圈数

                Log.i(TAG, "" + BytesUtil.bytes2Int(bs6));
                Log.i(TAG, "" + BytesUtil.bytes2Int(bs7));
                Log.i(TAG, "" + BytesUtil.bytes2Int(bs8));
                Log.i(TAG, "" + BytesUtil.bytes2Int(bs9));
                // Bytes 3–4 give elapsed seconds; time is formatted twice, as HH:mm for the large
                // display and as a full time for the smaller ones.
                currentTime = BytesUtil.bytes2Int(bs6);
                currentTimeHM = DateUtil.secToHHmm(BytesUtil.bytes2Int(bs6));
                currentTimeHMS =DateUtil.secToTime(BytesUtil.bytes2Int(bs6));

                // The distance raw value is scaled by 0.001, so 1500 becomes "1.50".
                currentKm = DoubleFormatTools.format2points(BytesUtil.bytes2Int(bs7) * 0.001);
                currentCal = String.valueOf(BytesUtil.bytes2Int(bs8));
                currentNum = String.valueOf(BytesUtil.bytes2Int(bs9));
                // Pace = seconds × 1000 / distance, for example 300 s over 1200 gives 250. A zero
                // distance gives 0 instead of dividing by zero.
                currentPs = BytesUtil.bytes2Int(bs7) == 0 ? 0 : (BytesUtil.bytes2Int(bs6) * 1000 / BytesUtil.bytes2Int(bs7)); //配速 (秒）

                break;

        }

        StringBuilder stringBuilder = new StringBuilder();
        String hexString = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            stringBuilder.append(String.valueOf(b)).append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:byte --> " + stringBuilder.toString());
        Log.i(TAG, "" + hexString);
        // This also runs for reply types that matched no case, so the display is redrawn on every
        // notification.
        refreshData();
    }

    /**
     * Distance at the last distance-based voice prompt, so the same km value does not trigger it
     * again.
     */
    private double temptKm;

    /**
     * 刷新划船机数据
     */
    private void refreshData() {
        if (isHaveStop) return;//训练结束后不再刷新
        showKmTimeCalData();//跟新界面上下两层数据
        //每过半秒刷新一次数据 判断是否应该停止锻炼
        if (isGetKmData) {
            runSetdegreepb.setProgress(currentTime);
            // Example with segments of 5 and 10 minutes at currentTime 400: tempTime becomes 300
            // (too small), then 900, which is at least 400, so segment two's labels are shown and
            // tempTime stays 900 until second 901. Past the last segment, tempTime ends as the
            // total and the loop runs on every pass.
            if (currentTime > tempTime) {
                tempTime = 0;
                for (int i = 0; i < trainSettingBeanList.size(); i++) {
                    tempTime += trainSettingBeanList.get(i).getAction_time() * 60;
                    if (currentTime <= tempTime) {
                        runNowkm.setText(getString(R.string.current_part_distance,//当前分段公里
                                DoubleFormatTools.format2points(trainSettingBeanList.get(i).getDistance())));
                        runNowjp.setText(getString(R.string.current_part_paddle_frequency,//当前分段桨频
                                DoubleFormatTools.format1points(Double.parseDouble(trainSettingBeanList.get(i).getHz()))));
                        break;
                    }
                }
            }
            // isHaveStop is set before anything else, so notifications still in flight return
            // early from refreshData. The upload, marked complete (2), happens only when the
            // dialog is confirmed.
            if (currentTime >= trainInfoBean.getTotal_time() * 60) {
                isHaveStop = true;
                stopRowing();
                stopTime();
                CustomDialogTool.showDialog(this, null, getString(R.string.train_finished_hint), getString(R.string.sure), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        upSportData(2);
                    }
                }, null);
            }
            // Samples are taken on passes where the reported second ends in 1 (1, 11, 21, …), so
            // there is roughly one sample every ten seconds.
            if( currentTime %10 ==1){
                spacedatas.append(currentPs+",");
                speeddatas.append(currentSpeed+",");
                jfdatas.append(currentNum +",");
                pldatas.append(currentPinlv+",");
            }
            if(isShouHuan){
                currentXinlv =""+hr_info;
            }
            // Zones: 95–113 warm-up, 114–132 fat burn, 133–152 heart-lung, 155–170 power, 171–190
            // anaerobic. Rates of 153–154 and rates outside 95–190, including 0, add to no
            // counter.
            if(!TextUtils.isEmpty(currentXinlv)){
                int xinlv = Integer.parseInt(currentXinlv);
                if(xinlv>=171&&xinlv<=190){//无氧区间
                    anaerobic_time++;
                }else if(xinlv>=155&&xinlv<171){//力量区间
                    power_time++;
                }else if(xinlv>=133&&xinlv<=152){//心肺区间
                    heart_lung_time++;
                }else if(xinlv>=114&&xinlv<133){//燃脂区间
                    fat_time++;
                }else if(xinlv>=95&&xinlv<114){//热身放松区间
                    warm_relax_time++;
                }
            }
            if(voiceSettingBean.isOpenVoice()){
                if(voiceSettingBean.getVoiceHzType() == 0){
                    if(!TextUtils.isEmpty(currentKm)) {
                        // Distance mode speaks when km is a positive multiple of the set interval
                        // and differs from the last prompt. With an interval of 0.5, "1.00" gives
                        // 1.0 % 0.5 == 0, so it speaks and stores 1.0, and later passes at 1.00
                        // are skipped.
                        if (Double.parseDouble(currentKm) > 0 && Double.parseDouble(currentKm) % voiceSettingBean.getVoiceHzKm() == 0 && Double.parseDouble(currentKm) != temptKm) {
                            showVoice();//语音提醒
                            temptKm = Double.parseDouble(currentKm);
                        }
                    }
                }else{
                    // Time mode speaks whenever the elapsed seconds are a multiple of the interval
                    // in minutes × 60; for 5 minutes that is 300, 600, and so on.
                    if(currentTime>0&&currentTime%(voiceSettingBean.getVoiceHzTime()*60) == 0){
                        showVoice();//语音提醒
                    }
                }
            }
        }
    }

    /**
     * 根据存储的选择项 显示应该显示的数据
     */
    private void showKmTimeCalData() {
        // The icons and units for each display slot come from the chosen dialog item, so changing
        // a selection also changes the labels next to the value.
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());

        switch (currentTypeKm) {
            case 0:
                runningKm.setText(currentKm);
                break;
            case 1:
                // Only the large display shows time as HH:mm; the two smaller slots use the full
                // time string.
                runningKm.setText(currentTimeHM);
                break;
            case 2:
                runningKm.setText(currentSpeed);
                break;
            case 3:
                runningKm.setText(currentCal);
                break;
            case 4:
                runningKm.setText(currentPinlv);
                break;
            case 5:
                runningKm.setText(DateUtil.secToPs(currentPs));//配速
                break;
            case 6:
                // Heart rate is refreshed from hr_info first, so a ShouHuan reading is shown even
                // between machine replies.
                if(isShouHuan){
                    currentXinlv =""+hr_info;
                }
                runningKm.setText(currentXinlv);
                break;
        }
        switch (currentTypeTime) {
            case 0:
                runTime.setText(currentKm);
                break;
            case 1:
                runTime.setText(currentTimeHMS);
                break;
            case 2:
                runTime.setText(currentSpeed);
                break;
            case 3:
                runTime.setText(currentCal);
                break;
            case 4:
                runTime.setText(currentPinlv);
                break;
            case 5:
                runTime.setText(DateUtil.secToPs(currentPs));//配速
                break;
            case 6:
                if(isShouHuan){
                    currentXinlv =""+hr_info;
                }
                runTime.setText(currentXinlv);
                break;
        }
        switch (currentTypeCal) {
            case 0:
                runCal.setText(currentKm);
                break;
            case 1:
                runCal.setText(currentTimeHMS);
                break;
            case 2:
                runCal.setText(currentSpeed);
                break;
            case 3:
                runCal.setText(currentCal);
                break;
            case 4:
                runCal.setText(currentPinlv);
                break;
            case 5:
                runCal.setText(DateUtil.secToPs(currentPs));//配速
                break;
            case 6:
                if(isShouHuan){
                    currentXinlv =""+hr_info;
                }
                runCal.setText(currentXinlv);
                break;
        }
    }

    private void showVoice() {
        // currentKm and currentCal are parsed as floats; they start as "0" and are always written
        // from number formatting.
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(),Float.parseFloat(currentKm),
                voiceSettingBean.isOpenTime(),currentTime,
                voiceSettingBean.isOpenCal(),Float.parseFloat(currentCal));
    }

    public void inde(final View myView) {
        // Before Lollipop the overlay is just hidden. Otherwise a circular reveal shrinks it from
        // the view's full width down to half the stop button's width, centred on the stop button
        // offset by runPauseRl's position, and hides it when the animation ends.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            myView.setVisibility(View.GONE);
        } else {
            int cx = (runStop.getLeft() + runStop.getRight()) / 2;
            int cy = (runStop.getTop() + runStop.getBottom()) / 2;
            int x = runPauseRl.getLeft() + cx;
            int y = runPauseRl.getTop() + cy;
            int initialRadius = runStop.getWidth() / 2;
            int finalRadius = myView.getWidth();
            Animator anim = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                anim = ViewAnimationUtils.createCircularReveal(myView, x, y, finalRadius, initialRadius);
            }
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.GONE);
                }
            });
            anim.setDuration(1000);
            anim.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar menu is handled here; the other buttons go through onViewClicked.
        switch (v.getId()) {
            case R.id.toolbar_menu://设置
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }

    private void showMyDialog() {
        // The dialog gets the current large-display text. The checked flags live on the shared
        // item list, so each of the three dialogs shows whichever item was picked last in any of
        // them.
        BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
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
                //关闭当前弹窗 并且改变界面样式
                currentTypeKm = position;
                // Redraws at once with the new choice, but refreshData returns early once the
                // workout has finished, so a pick made then appears only if something else
                // redraws.
                refreshData();
            }
        });
    }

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
                //关闭当前弹窗 并且改变界面样式
                currentTypeTime = position;
                refreshData();
            }
        });
    }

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
                //关闭当前弹窗 并且改变界面样式
                currentTypeCal = position;
                refreshData();
            }
        });
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.planed_train);//设置标题
        // Without a navigation icon, and with Back swallowed in onKeyDown, the user can only leave
        // through the stop, completion or upload-result flows.
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText(R.string.setting);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    private void runPause() {
        // Shrinks the stop and lock buttons, then swaps to the resume pane and grows the other two
        // buttons. This changes the controls only: it sends no BLE command and does not stop
        // polling.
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
    }

    private void runResume() {
        PlayVoice.resumeSports();
        // The start command is sent again to resume. reumeTime below replaces any running poll
        // loop, so a second resume does not start a second one.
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
        reumeTime();
    }

    @OnClick({R.id.run_cal_ll, R.id.run_pause, R.id.run_resume, R.id.run_suo, R.id.run_time_ll, R.id.running_km})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_cal_ll:
                showMyDialog2();
                break;
            case R.id.run_pause://暂停
                // The pause command goes to the machine first, then the controls switch. Polling
                // keeps running so paused values are still read.
                pauseRowing();
                runPause();
                break;
            case R.id.run_resume://恢复运动
                runResume();
                break;
            case R.id.run_suo://锁定
                BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        runPauseRl.setVisibility(View.VISIBLE);
                        runResumeRl.setVisibility(View.GONE);
                    }
                });
                // The pause pane is hidden while the lock dialog is up. A successful slide shows
                // it again and hides the resume pane, so an unlock always returns to the running
                // controls.
                runPauseRl.setVisibility(View.GONE);
                break;
            case R.id.run_time_ll://选择时间显示项
                showMyDialog1();
                break;
            case R.id.running_km://千米数 显示项
                showMyDialog();
                break;
        }
    }

    /**
     * 缩小动画
     */
    private void showScaleSmallAni(View view1, View view2, Animation.AnimationListener aniListen) {
        // Scales from full size to nothing around the view centre. fillAfter keeps both views at
        // size zero until a later grow animation.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1F, 0F, 1F, 0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        if (aniListen != null) {
            scaleAnimation.setAnimationListener(aniListen);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        view1.startAnimation(scaleAnimation);
        // The same animation object runs on both views, so they shrink together.
        view2.startAnimation(scaleAnimation);
    }

    private void showScaleBigAni(View view1, View view2, Animation.AnimationListener aniListen) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0F, 1F, 0F, 1F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        if (aniListen != null) {
            scaleAnimation.setAnimationListener(aniListen);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        view1.startAnimation(scaleAnimation);
        view2.startAnimation(scaleAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling, and ShouHuan if polling was still active, are stopped before EventBus
        // registration is removed.
        stopTime();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Holding the stop button fills the ring to 100 over 1.5 seconds;
                // onProgressChanged acts only when it reaches exactly 100.
                runCirpb.setVisibility(View.VISIBLE);
                runCirpb.setProgressWithAnimation(100, 1500);
                break;
            case MotionEvent.ACTION_UP:
                // Releasing early cancels the fill and resets the ring to 0, so a short tap never
                // ends the workout. Returning true consumes every event.
                runCirpb.setVisibility(View.INVISIBLE);
                runCirpb.cancelProgressWithAnimation();
                runCirpb.setProgress(0);
                break;
        }
        return true;
    }

    @Override
    public void onStartTracking(CircleProgressbar progressbar) {

    }

    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        if (progress == 100f) {
            // Under 60 reported seconds nothing is saved: the continue button has no listener, and
            // exit sends the end command, stops polling and closes. At 60 or more the data is
            // uploaded as unfinished (1), and the upload result then decides the next screen.
            if (currentTime < 60) {//每次运动不足一分钟 那么不添加
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopRowing();
                                stopTime();
                                finish();
                            }
                        });
            } else {
                upSportData(1);
                stopRowing();
                stopTime();
            }
        }
    }

    @Override
    public void onStopTracking(CircleProgressbar progressbar) {

    }

    private void upSportData(int isHaveDone) {
        // Kept along with the list so that a failed upload can be retried unchanged through
        // reUpSportData.
        this.isHaveDone = isHaveDone;
        list = new ArrayList<>();
        AddSportDataBean addSportDataBean = new AddSportDataBean();
        addSportDataBean.setUser_id(SPUtils.getUserId(this));
        addSportDataBean.setSport_type(3);
        addSportDataBean.setEquip_id(5);
        // currentKm, currentCal and currentNum are parsed here, so they must hold numeric text
        // from the 0x43 reply.
        addSportDataBean.setTotal_kilometer(Double.parseDouble(currentKm));
        addSportDataBean.setTotal_time(currentTime);
        addSportDataBean.setTotal_kcal(Integer.parseInt(currentCal));
        addSportDataBean.setTotal_step(Integer.parseInt(currentNum));
        addSportDataBean.setSpace_data(spacedatas.toString());
        addSportDataBean.setSpeed_data(speeddatas.toString());
        addSportDataBean.setStride_data(jfdatas.toString());
        addSportDataBean.setRate_stride_data(pldatas.toString());
        addSportDataBean.setAnaerobic_time(anaerobic_time);
        addSportDataBean.setPower_time(power_time);
        addSportDataBean.setHeart_lung_time(heart_lung_time);
        addSportDataBean.setFat_time(fat_time);
        addSportDataBean.setWarm_relax_time(warm_relax_time);
        // Both start and end times are sent in whole seconds.
        addSportDataBean.setSport_start_time(sportStartTime/1000);
        addSportDataBean.setSport_end_time(System.currentTimeMillis()/1000);
        addSportDataBean.setSport_mode(4);
        addSportDataBean.setAdd_time((int) (System.currentTimeMillis() / 1000));
        list.add(addSportDataBean);
        // The plan id and date come from the Parcelable read in initData; the result arrives in
        // addSportDataResult or addSportDataFailed.
        presenter.addSportPlanData(SPUtils.getUserId(this), trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone, 3, list);
    }
    private void reUpSportData(){
        // Resends the last list without rebuilding it, so the retried data is the same as the data
        // sent the first time.
        presenter.addSportPlanData(SPUtils.getUserId(this), trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone, 3, list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key's down event is consumed, so Back never closes the workout screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     **********************心率***************************
     */

    private ShouHuanHelp shouHuanHelp;

    private void initShouHuan() {
        // In test mode no helper is created and isShouHuan is set straight away, so the simulated
        // hr_info is used from the start.
        if(HuaWeiUtil.isCeShi()){
            shouhuanmoni();
        }else{
            shouhuan();
        }
    }
    private void startShouHuan(Context context){
        // Starts the helper if initShouHuan created one. In test mode it also posts a message
        // every 100 ms that makes the handler store a new simulated heart rate.
        if(shouHuanHelp!=null){
            shouHuanHelp.start(context);
        }
        if(HuaWeiUtil.isCeShi()){
            if(scheduledExecutor1==null){
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
            }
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
    private void endShouHuan(Context context){
        if(shouHuanHelp!=null){
            shouHuanHelp.end(context);
        }
        if(HuaWeiUtil.isCeShi()){
            // The executor is shut down and cleared, so a later start creates a new one.
            if(scheduledExecutor1!=null){
                scheduledExecutor1.shutdownNow();
                scheduledExecutor1=null;
            }
        }

    }

    ScheduledExecutorService scheduledExecutor1;
    private boolean isShouHuan = false;
    private int hr_info = 0;//手环心率
    /**
     * The handler is built with no Looper argument while the activity is created on the main
     * thread. That ties it to the main thread, so hr_info is written on the same thread that reads
     * it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100://测试模式下生成模拟心率
                    hr_info = getMath();
                    break;
            }
        }
    };


    private int getMath(){
        Random random = new Random();
        // nextInt(200) gives 0–199, and num % 191 maps 191–199 to 0–8; adding 10 gives 10–200. For
        // example, 195 becomes 14 and 180 becomes 190.
        int num = random.nextInt(200);
        return (num%191+10);
    }


    @Override
    public void onGetXinLvSuccess() {
        isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        // The reset to 0 happens only after readings have arrived. A 0 rate shows as 0 and adds to
        // no zone counter.
        if(isShouHuan){
            hr_info = 0;
        }
    }

    /**
     * 手环心率数据回调
     * @param jsonObject
     */
    @Override
    public void onGetXinLvChange(JSONObject jsonObject) {
        // A JSONException from any of these reads skips the rest, leaving isShouHuan, hr_info and
        // currentXinlv unchanged.
        try {
            Log.i(TAG, ""+jsonObject.getInt(""));
            Log.i(TAG, "hr_info : " +jsonObject.getInt("hr_info"));
            Log.i(TAG, ""+jsonObject.getInt(""));
            Log.i(TAG, "time_info : " +jsonObject.getLong("time_info") );
            isShouHuan = true;
            hr_info = jsonObject.getInt("hr_info");
            currentXinlv = ""+hr_info;
        } catch (JSONException e) {
            Log.e(TAG, ""+e.getMessage());
        }
    }
    @Override
    public void onGetXinLvStop() {
    }
    @Override
    public void onSuccess() {
        // Starts the helper only when no readings have arrived yet, which avoids a second start.
        if(!isShouHuan){
            startShouHuan(this);
        }
    }

    @Override
    public void onFailure() {
        if(isShouHuan){
            hr_info = 0;
        }
    }
    void shouhuan(){
        // The helper is created and signed in only when both HuaWeiUtil checks pass. Otherwise
        // shouHuanHelp stays null and heart rate comes from the machine byte.
        if(HuaWeiUtil.isHuaWei()&&HuaWeiUtil.isAppExist(this,"")){
            shouHuanHelp = new ShouHuanHelp(this,this,this);
            shouHuanHelp.signIn();
        }
    }
    void shouhuanmoni(){
        // Test mode marks ShouHuan data as available so that rowingNotify and refreshData read the
        // simulated hr_info.
        isShouHuan =true;
    }
}
