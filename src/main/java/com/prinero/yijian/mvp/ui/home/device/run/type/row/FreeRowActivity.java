/*
 * Runs the live screen of a free rowing-machine session: a countdown, then polling of a connected
 * BLE device, parsing of its notifications, live display and voice reports, and finally upload of
 * the session summary. After the presenter's countdown ends, reumeTime polls the device every 500
 * ms, and each reply goes through onCharacteristicChanged to rowingNotify, which updates the
 * shared current* fields, and then to refreshData, which redraws the three metric slots and
 * collects samples. Heart rate comes from the machine's reply byte unless a wristband helper
 * (ShouHuanHelp) reports readings; after that, hr_info overrides it everywhere. Holding the stop
 * button for the full progress ring ends the session, and sessions of at least 60 device seconds
 * are uploaded through the presenter. The result then opens the detail screen, or a failed upload
 * offers a retry.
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
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 划船机自由运动正在运行页面
 */
public class FreeRowActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>>
        implements RunningContract.View, View.OnClickListener, BleUtils.NotifyListener, BleUtils.WriteListener,
        View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {

    private static final String TAG = "";

    /**
     * Indexes into dialogItemBeanList that choose which metric each display slot shows: runningKm
     * reads currentTypeKm, runTime reads currentTypeTime and runCal reads currentTypeCal. The list
     * order is 0 distance, 1 time, 2 speed, 3 calorie, 4 paddle frequency, 5 pace, 6 heart rate.
     * So by default the large slot shows speed, the second shows time and the third shows
     * distance, whatever the field names say.
     */
    private int currentTypeKm = 2;
    private int currentTypeTime = 1;
    private int currentTypeCal = 0;

    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;

    /**
     * Latest readings, kept as display text; refreshData, showVoice and upSportData parse several
     * of them back into numbers, so they must stay numeric strings.
     */
    private String currentSpeed = "0";
    private String currentPinlv = "0";
    private String currentXinlv = "0";
    private String currentKm = "0";
    private String currentCal = "0";
    private String currentZuli;
    private String currentPo;
    private String currentDuan;
    private String currentWa;
    private String currentNum;

    /**
     * Flipped on every poll tick by getRowingData to alternate between the two query commands.
     * refreshData only samples data, counts heart zones and triggers voice while it is true.
     */
    private boolean isGetKmData = true;

    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;

    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;

    /**
     * Comma-terminated sample lists built by refreshData and sent as-is in the upload, for example
     * "0.00,0.12,0.25,".
     */
    private StringBuilder distanceDatas = new StringBuilder();
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;

    /**
     * Shared by all three slot dialogs and by showKmTimeCalData; the position chosen in a dialog
     * is stored directly as a slot index, so the order set in initListData must match the switch
     * cases in showKmTimeCalData.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private BleDevice connectbleDevice;

    /**
     * Heart-rate zone counters. Each refreshData pass with isGetKmData true and a heart value
     * inside a band adds one, so they count qualifying passes, not seconds.
     */
    private int anaerobic_time = 0;//无氧
    private int power_time = 0;//力量
    private int heart_lung_time = 0;//心肺
    private int fat_time = 0;//减脂
    private int warm_relax_time = 0;//拉伸
    private long sportStartTime;

    /**
     * mTime only counts poll ticks. currentTime is the elapsed seconds reported by the device in
     * 0x43 replies, and it drives the 60-second save rule, sampling and voice timing.
     */
    private int mTime;// 计数器
    private int currentTime = 0;// 总计时

    private Disposable mDisposable;
    private String deviceMac;
    private int currentPs;
    /**
     * Formatted forms of currentTime: the hours-minutes-seconds form is used by the time and
     * calorie slots, the shorter one by the large slot.
     */
    private String currentTimeHMS;
    private String currentTimeHM;
    /**
     * Last distance that was announced by voice, so the same distance value is not spoken twice in
     * a row.
     */
    private double temptKm;
    private VoiceSettingBean voiceSettingBean;
    /**
     * Kept after upSportData so reUpSportData can resend the exact same summary after a failed
     * upload.
     */
    private AddSportDataBean bean;
    /**
     * Once true, every heart-rate display, sample and zone count uses hr_info instead of the byte
     * from the rowing machine; nothing in this class sets it back to false.
     */
    private boolean isShouHuan = false;  // 是否有心率数据
    private int hr_info = 0;  //心率

    ScheduledExecutorService scheduledExecutor1;
    private ShouHuanHelp shouHuanHelp;

    /**
     * On message 100, hr_info is replaced by a value from getMath in the range 10 to 200.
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
     * 新建并启用一个计时器
     * 每0.5秒执行一次：发送指令获取当前数据
     */
    private void reumeTime() {
        // Emits immediately and then every 500 ms on the main thread, so each tick sends one query
        // right away. The subscription is kept in mDisposable so stopTime can cancel it on pause,
        // stop or destroy.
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
     * 停止计时器
     */
    private void stopTime() {
        // Only an active subscription is disposed, and the wristband reading is ended in the same
        // step. If polling was already stopped, the wristband is not ended again.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
            endShouHuan(FreeRowActivity.this);
        }
    }

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Called with the intent carrying deviceMac; the device must already be connected, because
        // it is only looked up among BleManager's connected devices, not connected here.
        RunHomeTargetEvent targetEvent = getIntent().getParcelableExtra("targetEvent");
        deviceMac = getIntent().getStringExtra("deviceMac");

        //  设备状态  设备已经在连接状态,根据deviceMac获取设备
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            // If several connected devices match, the last one wins; with no match,
            // connectbleDevice stays null and is still passed to notifyByte and every later write.
            if (TextUtils.equals(device.getMac(), deviceMac)) {
                connectbleDevice = device;
            }
        }
        // Subscribing to notifications before the countdown starts means the prepare and start
        // replies sent during the countdown reach rowingNotify.
        BleUtils.notifyByte(connectbleDevice, this);

        initShouHuan();


        // 倒计时
        downTimerAnim.setVisibility(View.VISIBLE);
        // The presenter drives the countdown through onDownTimeDone for each count and
        // onDownTimeFinishDone at the end; polling does not begin before that.
        presenter.startTimer();

        startShouHuan(FreeRowActivity.this);

        // Stored JSON settings are used when present; otherwise a fresh VoiceSettingBean supplies
        // the defaults. The EventBus registration that follows is undone in onDestroy.
        String voiceSetting = SPUtils.getVoiceSetting(this);
        if (TextUtils.isEmpty(voiceSetting)) {
            voiceSettingBean = new VoiceSettingBean();
        } else {
            voiceSettingBean = GsonJsonTools.json2Obj(voiceSetting, VoiceSettingBean.class);
        }
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Any VoiceSettingBean posted on the default bus replaces the current settings, so changes
     * take effect on the next refreshData pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean settingBean) {
        voiceSettingBean = settingBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on for the session, applies the custom font to the four number views,
        // builds the metric list and wires the hold-to-stop button to the progress ring.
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
     * The order added here defines the slot indexes 0 to 6 used everywhere else; the first entry
     * starts checked.
     */
    private void initListData() {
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

    /**
     * Called by the presenter once per countdown step. At count 2 the prepare command is written
     * so the device can answer before polling; every step replays a 1-second bounce-and-fade on
     * the number and speaks it.
     */
    @Override
    public void onDownTimeDone(int count) {
        if (count == 2) {
            prepareRowing();
        }
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5F, 2.2F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5F, 2.2F);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(timerNum, "alpha", 0.2F, 1F);
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Counts below 1 show an empty label, and that empty text is also what gets passed to the
        // voice call.
        timerNum.setText(count < 1 ? "" : String.valueOf(count));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    /**
     * Runs once the countdown ends: recolours the status bar, plays the reveal animation that
     * hides the countdown overlay, then starts polling and records the start time in milliseconds
     * for the upload.
     */
    @Override
    public void onDownTimeFinishDone() {
        // The null check skips all of this, including starting polling, if the bound overlay view
        // is missing.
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

    /**
     * A non-null result posts a TotalKmEvent with "rowing", opens SportDoneDetailActivity with the
     * returned id under "intent_ok" and closes this screen; a null result leaves the screen as it
     * is.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo sportDataResultInfo) {
        if (sportDataResultInfo != null) {
            //更新判断使用
            EventBus.getDefault().post(new TotalKmEvent("rowing"));
            Intent intent1 = new Intent(FreeRowActivity.this, SportDoneDetailActivity.class);
            intent1.putExtra("intent_ok", sportDataResultInfo.getId());
            startActivity(intent1);
            finish();
        }
    }

    /**
     * The dialog offers a retry, which resends the cached bean, or quitting, which closes the
     * screen without saving.
     */
    @Override
    public void addSportDataFailed(int type, String msg) {
        CustomDialogTool.showDialog(FreeRowActivity.this,
                getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit),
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

    /**
     * 划船机类型蓝牙数据指令
     */

    private void prepareRowing() {
        // Prepare command, written from onDownTimeDone when the countdown reaches 2.
        byte[] PrepareBleData = new byte[]{};
        BleUtils.writeByte(connectbleDevice, PrepareBleData, this);
    }

    private void startRowing() {
        byte[] StartBleData = new byte[]{};
        BleUtils.writeByte(connectbleDevice, StartBleData, this);
    }

    /**
     * Alternates between two query commands on successive ticks; with the 500 ms interval each one
     * is sent about once per second.
     */
    private void getRowingData() {
        if (isGetKmData) {
            byte[] YundongBleData = new byte[]{};
            BleUtils.writeByte(connectbleDevice, YundongBleData, this);
        } else {
            byte[] secondBleData = new byte[]{};
            BleUtils.writeByte(connectbleDevice, secondBleData, this);
        }
        // The flag is flipped after the write, so refreshData sees the value for the next tick,
        // not the one just sent.
        isGetKmData = !isGetKmData;
    }

    /**
     * Pause command, also used when the device reports idle or paused, together with the pause
     * voice prompt.
     */
    private void pauseRowing() {
        PlayVoice.pauseSports();
        byte[] PauseBleData = new byte[]{};
        BleUtils.writeByte(connectbleDevice, PauseBleData, this);
    }

    private void stopRowing() {
        PlayVoice.stopSports();
        byte[] StopBleData = new byte[]{};
        BleUtils.writeByte(connectbleDevice, StopBleData, this);
    }

    /**
     * 蓝牙写数据的回调
     */
    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    /**
     * A disconnect is recognised only by code 102 together with that message text; other write
     * failures are ignored. Sessions of at least 60 device seconds are uploaded, and the screen
     * then closes through addSportDataResult, while shorter ones close without saving.
     */
    @Override
    public void onWriteFail(BleException exception) {
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {
            NToast.shortToast("设备连接已断开");
            if (currentTime < 60) {  //存在时间小于60秒时不写数据
                stopTime();
                finish();
            } else {
                upSportData();
                stopTime();
            }
        }
    }

    /**
     * 蓝牙读数据的回调
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        // Logs each byte both as signed decimals and as hex, then hands the raw array on
        // unchanged.
        StringBuilder dataString = new StringBuilder();
        String dataHex = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            dataString.append(String.valueOf(b)).append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:data --> " + dataString.toString());
        Log.i(TAG, "" + dataHex);
        rowingNotify(data);
    }

    /**
     * 划船机硬件返回数据统一处理
     *
     * @param message
     */
    private void rowingNotify(byte[] message) {
        // The second byte selects the reply type and the third the sub-status. Parsed values go
        // into the shared current* fields, and refreshData runs after every notification, even one
        // with an unknown type.
        byte orderCodB1s = message[1];

//返回数据的操作
        switch (orderCodB1s) {
            case 0x42:
                Log.i(TAG, "" + (int) message[2]);
                switch (message[2]) {
//设备空闲并且显示出  开始
                    case 0x00:
                        Log.i(TAG, "");
                        NToast.shortToast("蓝牙设备待机中");
                        runPause();
                        break;
//设备跑步中
                    case 0x01:
                        Log.i(TAG, "");
                        Log.i(TAG, "" + (int) message[3] + "");
                        break;

                    case 0x20:
                        Log.i(TAG, "");
                        break;

                    case 0x21:
                        Log.i(TAG, "");
                        break;

                    case 0x02:
                        Log.i(TAG, "");
                        // Status replies carry two-byte speed, paddle frequency and power fields
                        // at offsets 3, 6 and 9, with single bytes for resistance at 5, heart rate
                        // at 8 and two more fields at 11 and 12; the message must therefore be at
                        // least 13 bytes long.
                        byte[] speedB2and3 = Arrays.copyOfRange(message, 3, 5);
                        byte[] pinlvB2and3 = Arrays.copyOfRange(message, 6, 8);
                        byte[] waB2and3 = Arrays.copyOfRange(message, 9, 11);

                        Log.i(TAG, "" + BytesUtil.bytes2Int(speedB2and3));
                        Log.i(TAG, "" + message[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(pinlvB2and3));
                        Log.i(TAG, "" + message[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(waB2and3));
                        Log.i(TAG, "" + message[11]);
                        Log.i(TAG, "" + message[12]);

                        // Speed arrives in hundredths: a raw value of 1234 gives 12.34 after
                        // scaling and format2points.
                        currentSpeed = DoubleFormatTools.format2points(0.01 * BytesUtil.bytes2Int(speedB2and3));
                        currentZuli = String.valueOf(message[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(pinlvB2and3));
                        if (isShouHuan) {
                            currentXinlv = "" + hr_info;
                        } else {
                            // Masking reads the heart byte as unsigned: a stored byte of -56
                            // becomes 200 instead of a negative rate.
                            currentXinlv = String.valueOf(message[8] & 0xFF);
                        }
                        currentWa = String.valueOf((double) (0.1 * BytesUtil.bytes2Int(waB2and3)));
                        currentPo = String.valueOf(message[11]);
                        currentDuan = String.valueOf(message[12]);
                        break;

//运动已经暂停
                    case 0x03:
                        Log.i(TAG, "");
                        // Same layout and parsing as the 0x02 reply; in addition, the user is told
                        // the session paused and the screen switches to its paused state.
                        byte[] speedB2and3_1 = Arrays.copyOfRange(message, 3, 5);
                        byte[] pinlvB2and3_1 = Arrays.copyOfRange(message, 6, 8);
                        byte[] waB2and3_1 = Arrays.copyOfRange(message, 9, 11);

                        Log.i(TAG, "" + BytesUtil.bytes2Int(speedB2and3_1));
                        Log.i(TAG, "" + message[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(pinlvB2and3_1));
                        Log.i(TAG, "" + message[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(waB2and3_1));
                        Log.i(TAG, "" + message[11]);
                        Log.i(TAG, "" + message[12]);

                        currentSpeed = DoubleFormatTools.format2points(0.01 * BytesUtil.bytes2Int(speedB2and3_1));
                        currentZuli = String.valueOf(message[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(pinlvB2and3_1));
                        if (isShouHuan) {
                            currentXinlv = "" + hr_info;
                        } else {
                            currentXinlv = String.valueOf(message[8] & 0xFF);
                        }
                        currentWa = String.valueOf((double) (0.1 * BytesUtil.bytes2Int(waB2and3_1)));
                        currentPo = String.valueOf(message[11]);
                        currentDuan = String.valueOf(message[12]);
                        NToast.shortToast("运动已经暂停");
                        runPause();
                        break;
                }
                break;

            case 0x43:
                // Totals reply: two-byte elapsed seconds at offset 3, distance at 5, calories at 7
                // and stroke count at 9.
                byte[] timeS = Arrays.copyOfRange(message, 3, 5);
                byte[] kmS = Arrays.copyOfRange(message, 5, 7);
                byte[] calS = Arrays.copyOfRange(message, 7, 9);
                byte[] numS = Arrays.copyOfRange(message, 9, 11);

                Log.i(TAG, "" + BytesUtil.bytes2Int(timeS));
                Log.i(TAG, "" + BytesUtil.bytes2Int(kmS));
                Log.i(TAG, "" + BytesUtil.bytes2Int(calS));
                Log.i(TAG, "" + BytesUtil.bytes2Int(numS));

                currentTime = BytesUtil.bytes2Int(timeS);//时间  单位秒
                currentTimeHM = DateUtil.secToHHmm(BytesUtil.bytes2Int(timeS));
                currentTimeHMS = DateUtil.secToTime(BytesUtil.bytes2Int(timeS));//时分秒  00:00:00

                // Distance arrives in thousandths: raw 1500 gives 1.50.
                currentKm = DoubleFormatTools.format2points(0.001 * BytesUtil.bytes2Int(kmS));
                currentCal = String.valueOf(BytesUtil.bytes2Int(calS));
                currentNum = String.valueOf(BytesUtil.bytes2Int(numS));

                // Pace is time multiplied by 1000, then divided by the raw distance, with zero
                // distance giving zero to avoid division by zero: 300 s over raw 1500 gives
                // 300*1000/1500 = 200, shown through DateUtil.secToPs.
                currentPs = BytesUtil.bytes2Int(kmS) == 0 ? 0 : BytesUtil.bytes2Int(timeS) * 1000 / BytesUtil.bytes2Int(kmS);
                break;

            case 0x44:
                // A 0x44 reply with sub-status 0x01 triggers the start command; other sub-statuses
                // are ignored.
                switch (message[2]) {//设备跑步中
                    case 0x01:
                        startRowing();
                        break;
                }
                break;
        }
        refreshData();
    }

    /**
     * 蓝牙数据刷新操作
     */

    private void refreshData() {
        // Redraws the slots on every call; the sampling, zone and voice work below runs only while
        // isGetKmData is true.
        showKmTimeCalData();
        if (isGetKmData) {
            // Samples are taken when the device time ends in 1, that is at 1, 11, 21 seconds and
            // so on; every notification processed in such a second appends another sample.
            if (currentTime % 10 == 1) {// 每10秒
                spacedatas.append(currentPs + ",");
                speeddatas.append(currentSpeed + ",");
                jfdatas.append(currentNum + ",");
                pldatas.append(currentPinlv + ",");
                distanceDatas.append(currentKm + ",");
            }
            if (isShouHuan) {
                currentXinlv = "" + hr_info;
            }
            // Bands are 171 to 190 anaerobic, 155 to 170 power, 133 to 152 cardio, 114 to 132 fat
            // burn and 95 to 113 warm-up; values outside these bands add to no counter.
            if (!TextUtils.isEmpty(currentXinlv)) {
                int heartLevel = Integer.parseInt(currentXinlv);
                if (heartLevel >= 171 && heartLevel <= 190) {
                    anaerobic_time++;
                } else if (heartLevel >= 155 && heartLevel < 171) {
                    power_time++;
                } else if (heartLevel >= 133 && heartLevel <= 152) {
                    heart_lung_time++;
                } else if (heartLevel >= 114 && heartLevel < 133) {
                    fat_time++;
                } else if (heartLevel >= 95 && heartLevel < 114) {
                    warm_relax_time++;
                }
            }

            // Voice type 0 reports by distance, any other type by time.
            if (voiceSettingBean.isOpenVoice()) {
                if (voiceSettingBean.getVoiceHzType() == 0) {
                    if (!TextUtils.isEmpty(currentKm) && Double.parseDouble(currentKm) > 0) {
                        // Reports when the distance is an exact multiple of the interval: with an
                        // interval of 1 and distance 2.00, 2.0 % 1 == 0 speaks once, and temptKm =
                        // 2.0 blocks repeats until the distance changes.
                        if (Double.parseDouble(currentKm) % voiceSettingBean.getVoiceHzKm() == 0) {
                            if (Double.parseDouble(currentKm) != temptKm) {
                                showVoice();
                                temptKm = Double.parseDouble(currentKm);
                            }
                        }
                    }
                } else {
                    if (currentTime > 0) {
                        // The time interval is in minutes: a setting of 5 reports whenever
                        // currentTime is a multiple of 300 s.
                        if (currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                            showVoice();
                        }
                    }
                }
            }
        }
    }

/**
 * 选择数据单位后的显示数据操作
 */

    private void showKmTimeCalData() {

        // Each slot's unit (and, for the two smaller slots, icon) comes from the list entry at its
        // index, and the value shown is then chosen from the matching current* field.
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
                // The large slot shows time without seconds, while the other two slots show the
                // full hours-minutes-seconds string.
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
                runningKm.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                if (isShouHuan) {
                    currentXinlv = "" + hr_info;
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
                runTime.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                if (isShouHuan) {
                    currentXinlv = "" + hr_info;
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
                runCal.setText(DateUtil.secToPs(currentPs));
                break;
            case 6:
                if (isShouHuan) {
                    currentXinlv = "" + hr_info;
                }
                runCal.setText(currentXinlv);
                break;
        }
    }

    /**
     * 显示数据播报的语音
     */
    private void showVoice() {
        // Distance and calories are parsed from their display strings, so both must hold numbers;
        // the voice settings decide which of the three values are spoken.
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), Float.parseFloat(currentKm),
                voiceSettingBean.isOpenTime(), currentTime,
                voiceSettingBean.isOpenCal(), Float.parseFloat(currentCal));
    }

    /**
     * Below API 21 the overlay is hidden at once with no animation. Otherwise a circular reveal
     * shrinks it from its full width to a circle the size of the stop button, so it appears to
     * collapse into the button.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < 21) {
            view.setVisibility(View.GONE);
            return;
        }
        //获取停止按钮的中心点
        int x = (runStop.getLeft() + runStop.getRight()) / 2;
        // The centre of runStop, shifted by runPauseRl's left and top, becomes the reveal centre:
        // a stop button from 40 to 160 in a panel starting at 300 gives x = 100 and xx = 400.
        int y = (runStop.getTop() + runStop.getBottom()) / 2;
        //获取目标位置
        int xx = runPauseRl.getLeft() + x;
        int yy = runPauseRl.getTop() + y;

        //圆形收缩动画：从整个视图宽度收缩到停止按钮半径
        final Animator revealAnimator = Build.VERSION.SDK_INT >= 21 ? ViewAnimationUtils.createCircularReveal(view,
                xx,
                yy,
                view.getWidth(),
                runStop.getWidth() / 2) : null;
        // Only the end of the animation hides the view, so the overlay stays visible until the
        // 1-second reveal finishes.
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        revealAnimator.setDuration(1000);//动画时间
        revealAnimator.start();//启动动画
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Only the toolbar menu is handled here; it opens the voice settings screen, whose changes
        // can come back through refreshVoiceSetting.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }


    /**
     * Dialog for the large slot: the tapped item becomes the only checked entry, its position
     * becomes currentTypeKm, and refreshData redraws at once without waiting for the next
     * notification.
     */
    private void showMyDialog() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(FreeRowActivity.this, dialogItemBeanList,
                StringTools.getTextviewString(runningKm));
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
     * Same flow as showMyDialog, but the chosen position is stored in currentTypeTime for the
     * runTime slot.
     */
    private void showMyDialog1() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(FreeRowActivity.this, dialogItemBeanList,
                StringTools.getTextviewString(runTime));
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
     * Same flow again for the runCal slot through currentTypeCal. All three dialogs share one
     * list, so the checked mark reflects only the most recent choice.
     */
    private void showMyDialog2() {
        BaseRunDialog baseRunDialog = new BaseRunDialog(FreeRowActivity.this, dialogItemBeanList, StringTools.getTextviewString(runCal));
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
    protected int returnContentView() {
        return R.layout.activity_freerow;
    }

    /**
     * Clears the toolbar title and navigation icon and makes the menu item visible with this
     * activity as its click listener, which onClick depends on.
     */
    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText("");
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText("");
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * The three metric areas open their slot dialogs, pause and resume toggle the session, and the
     * lock button hides the pause panel behind a slide-to-unlock dialog.
     */
    @OnClick({R.id.run_pause, R.id.run_resume, R.id.run_suo, R.id.running_km, R.id.run_time_ll, R.id.run_cal_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.running_km:
                showMyDialog();
                break;
            case R.id.run_time_ll:
                showMyDialog1();
                break;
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
                // Sliding the lock to the end closes the dialog and restores the pause panel;
                // until then the pause panel stays hidden.
                final BaseLockDialog baseLockDialog = new BaseLockDialog(FreeRowActivity.this);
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
        }
    }

    /**
     * Sends pause, then shrinks the stop and lock buttons. When that animation ends, the pause
     * panel is swapped for the resume panel, whose buttons then grow in.
     */
    private void runPause() {
        pauseRowing();
        showScaleSmallAni(runStop, runSuo, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                runPauseRl.setVisibility(View.GONE);
                runResumeRl.setVisibility(View.VISIBLE);
                showScaleBigAni(runResume, runPause, null);
            }
        });
        // Polling stops right away rather than after the animation, so no further queries are sent
        // while paused.
        stopTime();
    }

    /**
     * Reverses runPause: speaks the resume prompt, sends start, swaps the panels back through the
     * animations, then restarts polling and the wristband reading that stopTime ended.
     */
    private void runResume() {
        PlayVoice.resumeSports();
        startRowing();
        showScaleSmallAni(runResume, runPause, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                runPauseRl.setVisibility(View.VISIBLE);
                runResumeRl.setVisibility(View.GONE);
                showScaleBigAni(runStop, runSuo, null);
            }
        });
        reumeTime();
        startShouHuan(FreeRowActivity.this);
    }

    /**
     * One animation instance drives both views, and the listener fires from that single instance.
     * fillAfter keeps both views at zero scale until another animation replaces it.
     */
    private void showScaleSmallAni(View viewF, View viewT, Animation.AnimationListener listener) {
        ScaleAnimation animation;
        animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        viewF.startAnimation(animation);
        viewT.startAnimation(animation);
    }

    /**
     * Counterpart to showScaleSmallAni, growing both views from zero to full size around their
     * centres.
     */
    private void showScaleBigAni(View viewF, View viewT, Animation.AnimationListener listener) {
        ScaleAnimation animation;
        animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        animation.setDuration(300);
        animation.setFillAfter(true);
        viewF.startAnimation(animation);
        viewT.startAnimation(animation);
    }

    /**
     * Stops polling and the wristband, if still running, and drops the EventBus registration made
     * in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pressing the stop button runs the ring to 100 over 1.5 s, and lifting cancels and resets it,
     * so the session ends only if the press lasts the full time. The event is always consumed.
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

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar circleProgressbar) {

    }

    /**
     * Reaching 100 ends the session. Under 60 device seconds, a dialog warns that nothing will be
     * saved and stops only on confirmation; otherwise the summary is uploaded and the device and
     * polling are stopped, with the screen closed later by addSportDataResult.
     */
    @Override
    public void onProgressChanged(CircleProgressbar circleProgressbar, float progress, boolean fromUser) {
        if (progress == 100) {
            //结束
            if (currentTime < 60) {  //存在时间小于60秒时不写数据
                CustomDialogTool.showDialog(FreeRowActivity.this, null,
                        getString(R.string.cannot_savedata), getString(R.string.con_sport),
                        getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                stopRowing();
                                stopTime();
                                finish();
                            }
                        });
            } else {
                upSportData();
                stopRowing();
                stopTime();
            }
        }
    }


    /**
     * Builds the summary from the latest current* strings, the collected sample lists and zone
     * counters. currentKm, currentCal and currentNum are parsed here, so they must hold numbers by
     * the time this runs.
     */
    private void upSportData() {
        bean = new AddSportDataBean();  //上传数据
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(3);   //2跑步   3划船机
        bean.setEquip_id(5);     //5划船机    2跑步机
        bean.setTotal_kilometer(Double.parseDouble(currentKm));
        bean.setTotal_time(currentTime);
        bean.setTotal_kcal(Integer.parseInt(currentCal));
        bean.setTotal_step(Integer.parseInt(currentNum));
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
        // Start and end times are sent in whole seconds since the epoch, converted from
        // milliseconds.
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(1);
        Logger.d(bean.toString());
        presenter.addSportData(bean);
    }

    /**
     * Resends the cached bean from the last upSportData; it relies on that call having run first.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }

    /**
     * The back key press is consumed, so the session can only be left through the stop button, a
     * disconnect or the upload dialogs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only sets up the helper; reading starts separately through startShouHuan.
     */
    private void initShouHuan() {
        shouhuan();
    }

    /**
     * Both wrappers do nothing when shouhuan did not create a helper, so callers need no check of
     * their own.
     */
    private void startShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
    }

    private void endShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.end(context);
        }
    }

    /**
     * nextInt(200) gives 0 to 199, % 191 folds 191 to 199 onto 0 to 8, and adding 10 yields 10 to
     * 200: for example, 195 becomes 4 and then 14.
     */
    private int getMath() {

        Random random = new Random();
        // 返回[0,200)范围内的随机数
        int a = random.nextInt(200);
        a %= 191;
        a = a + 10;
        return a;
    }

    /**
     * Sign-in callback: starts reading only if no readings have arrived yet.
     */
    @Override
    public void onSuccess() {
        //绑定成功
        if (!isShouHuan) {
            startShouHuan(FreeRowActivity.this);
        }
    }

    /**
     * Sign-in failure clears hr_info only while the wristband is the heart-rate source, so
     * displays then show 0.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * From here on, hr_info replaces the machine's heart byte everywhere.
     */
    @Override
    public void onGetXinLvSuccess() {
        //开始获取数据
        isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    /**
     * Each reading updates hr_info and currentXinlv and marks the wristband as the source. If any
     * key lookup throws, the later assignments are skipped and the previous values stay.
     */
    @Override
    public void onGetXinLvChange(JSONObject jsonObjectheart) {
        try {
            Log.i(TAG, "" + jsonObjectheart.getInt(""));
            Log.i(TAG, "hr_info : " + jsonObjectheart.getInt("hr_info"));
            Log.i(TAG, "" + jsonObjectheart.getInt(""));
            Log.i(TAG, "time_info : " + jsonObjectheart.getLong("time_info"));
            isShouHuan = true;
            hr_info = jsonObjectheart.getInt("hr_info");
            currentXinlv = "" + hr_info;
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * The helper is created and signed in only when both HuaWeiUtil checks pass; otherwise
     * shouHuanHelp stays null and all wristband calls do nothing.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei()) {
            if (HuaWeiUtil.isAppExist(this, "")) {
                shouHuanHelp = new ShouHuanHelp(this, this, this);
                shouHuanHelp.signIn();
            }
        }
    }

    /**
     * Only marks the wristband as the heart-rate source without any helper, so hr_info values are
     * shown from then on.
     */
    void shouhuanmoni() {

        isShouHuan = true;
    }
}
