/*
 * Runs a free-mode elliptical workout against one connected Bluetooth LE machine, showing live
 * readings and uploading a session summary when it ends. After a spoken countdown, a main-thread
 * RxJava interval polls the machine every 500 ms. Notifications come back through
 * onCharacteristicChanged into rowingNotify, which decodes them into string fields that
 * refreshData displays, samples and uses for voice prompts. Pausing, resuming and the hold-to-stop
 * gesture drive the machine commands, the poll timer and the wristband heart-rate source together.
 * A heart rate from a wristband, or a simulated one in test mode, can replace the machine's own
 * reading.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.elliptical;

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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自由模式
 */
public class FreeEllipticalActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View, View.OnClickListener, BleUtils.NotifyListener, BleUtils.WriteListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {
    private static final String TAG = "";
    private String currentTimeHM;
    private String currentTimeHMS;
    private BleDevice connectbleDevice;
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
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    private String currentNum;
    private AddSportDataBean bean;

    private Disposable mDisposable;
    private List<RunDialogItemBean> dialogItemBeanList;
    /**
     * Indexes into dialogItemBeanList picking what each of the three display slots shows: 0
     * distance, 1 time, 2 speed, 3 calories, 4 frequency, 5 pace, 6 heart rate. By default the
     * large slot shows speed, the second time and the third distance.
     */
    private int currentTypeKm = 2;
    private int currentTypeTime = 1;
    private int currentTypeCal = 0;
    private String currentSpeed = "0";
    private String currentPinlv = "0";
    private String currentXinlv = "0";
    private String currentKm = "0";
    private String currentCal = "0";
    private int currentPs;
    private int mTime;

    private long sportStartTime;//开始时间
    private VoiceSettingBean voiceSettingBean;

    private String deviceMac;
    /**
     * Flipped on every poll tick by getRowingData and read by refreshData, so sampling, zone
     * counting and voice prompts only run for notifications handled while it is true.
     */
    private boolean isGetKmData = true;

    /**
     * Comma-terminated series of pace, speed, count, frequency and distance, sampled by
     * refreshData and sent as-is in the upload.
     */
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private StringBuilder distanceDatas;

    /**
     * Heart-rate zone counters, each incremented once per handled notification whose heart rate
     * falls in that zone, so they count notifications rather than seconds.
     */
    private int anaerobic_time = 0;
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;
    /**
     * Elapsed seconds as reported by the machine's 'C' record, not by the local timer; the
     * 60-second save threshold and the voice interval both use it.
     */
    private int currentTime=0;


    private String currentDuan;

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    /**
     * Ticks at once and then every 500 ms on the main thread, sending one poll per tick so each of
     * the two alternating requests goes out about once a second; calling it again without stopTime
     * would leave the previous subscription running.
     */
    private void reumeTime() {
        mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                mTime++;
                getRowingData();
            }
        });
    }

    /**
     * Only acts while a live subscription exists, so repeated calls are harmless; it also stops
     * the wristband heart-rate source, which runResume restarts.
     */
    private void stopTime() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            System.out.println("stopped");
            mDisposable.dispose();
            endShouHuan(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RunHomeTargetEvent targetEvent = getIntent().getParcelableExtra("targetEvent");
        deviceMac = getIntent().getStringExtra("deviceMac");
        // Picks the connected device whose MAC matches the extra; if none matches,
        // connectbleDevice stays null and is passed as-is to every later BLE call.
        List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : deviceList) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        initShouHuan();
        // Subscribes to notifications before the countdown starts, so the 'D' reply to
        // prepareRowing can be received.
        BleUtils.notifyByte(connectbleDevice, this);
        downTimerAnim.setVisibility(View.VISIBLE);
        // The presenter drives the countdown, calling back onDownTimeDone for each count and
        // onDownTimeFinishDone at the end.
        presenter.startTimer();
        startShouHuan(this);

        String voiceSetting = SPUtils.getVoiceSetting(this);
        // Falls back to default voice settings when nothing is stored; later changes arrive
        // through refreshVoiceSetting.
        voiceSettingBean = TextUtils.isEmpty(voiceSetting) ? new VoiceSettingBean() : GsonJsonTools.json2Obj(voiceSetting, VoiceSettingBean.class);
        EventBus.getDefault().register(this);


    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerow;
    }

    /**
     * EventBus subscriber on the main thread, so settings edited in VoiceSettingActivity apply to
     * the running session without a restart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean bean) {
        voiceSettingBean = bean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);

        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);

        initListData();
        // The stop button is driven only by touch, as a hold-to-stop gesture handled in onTouch
        // and onProgressChanged.
        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);
    }


    /**
     * The item order here defines the slot indices used by showKmTimeCalData and the three
     * selection dialogs, so reordering the list changes what every slot shows.
     */
    private void initListData() {
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km, R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time, R.string.time, R.string.time_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed, R.string.speed, R.string.speed_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal, R.string.calorie, R.string.calories_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp, R.string.tread_frequency, R.string.tread_frequency_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps, R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart, R.string.heart_rate, R.string.heart_rate_unit, false));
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

    /**
     * Each countdown step bounces and fades in the number and speaks it.
     */
    @Override
    public void onDownTimeDone(int count) {
        // The prepare request goes out on the count of 2 so the machine can answer before the
        // countdown ends; its 'D' reply then triggers startRowing.
        if(count==2){
            prepareRowing();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(timerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(timerNum, "scaleY", 0.5f, 2.2f);
        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(timerNum, "alpha", 0.2f, 1.0f);
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Counts below 1 show blank text, so the final step speaks an empty string.
        timerNum.setText(count >= 1 ? String.valueOf(count) : "");
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // The null check guards against the callback arriving once view binding no longer holds
        // the overlay.
        if (downTimerAnim != null) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            // Reveals the workout screen by shrinking the countdown overlay toward the stop button
            // before polling starts.
            inde(downTimerAnim);
            PlayVoice.startSports();
            //启动开始计时
            reumeTime();
            // Local wall-clock start, later uploaded in seconds; the duration itself comes from
            // the machine.
            sportStartTime = System.currentTimeMillis();
        }
    }

    /**
     * On a successful upload, tells listeners the total changed and opens the detail screen with
     * the new record id, closing this one.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo bean) {
        if (null != bean) {
            EventBus.getDefault().post(new TotalKmEvent("elliptical"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", bean.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Offers a retry that resends the same bean through reUpSportData, or quits without saving.
     */
    @Override
    public void addSportDataFailed(int errorCode, String message) {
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

    /************************************************ble传输**************************************************************************************************************/
    /**
     * 请求准备划行
     */
    private void prepareRowing() {
        // Sent on the count of 2; the machine acknowledges with a 'D' record that rowingNotify
        // answers with startRowing.
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    /**
     * 开始划行
     */
    private void startRowing() {
        // Sent after the 'D' acknowledgement and again by runResume.
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    /**
     * 获取数据
     */
    private void getRowingData() {
        // Alternates between two data requests on consecutive ticks, so with the 500 ms timer each
        // is sent about once a second.
        if (isGetKmData) {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        } else {
            BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
        }
        // The flip happens after the write, so a notification handled before the next tick sees
        // the opposite value to the one that chose the request.
        isGetKmData = !isGetKmData;
    }

    /**
     * 暂停划行
     */
    private void pauseRowing() {
        // Speaks the pause prompt before telling the machine to pause.
        PlayVoice.pauseSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    /**
     * 停止划行
     */
    private void stopRowing() {
        // Speaks the stop prompt and tells the machine to stop; called only from the hold-to-stop
        // path.
        PlayVoice.stopSports();
        BleUtils.writeByte(connectbleDevice, new byte[]{}, this);
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    @Override
    public void onWriteFail(BleException exception) {
        // Only the disconnected-device error, matched by code 102 and its message text, is
        // handled; other write failures are ignored.
        if (exception.getCode() == 102 && exception.toString().contains("This device not connect")) {
            NToast.shortToast("设备连接已断开");
            // Sessions under 60 machine seconds are dropped; longer ones are uploaded and the
            // activity finishes in addSportDataResult or the failure dialog.
            if (currentTime < 60) {
                stopTime();
                finish();
            } else {
                upSportData();
                stopTime();
            }
        }
    }

    /**
     * Logs the payload as signed decimal bytes and as hex before decoding it.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        StringBuilder str = new StringBuilder();
        String string = BytesUtil.bytes2Hex(data);
        for (byte b : data) {
            str.append(String.valueOf(b)).append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:data --> " + str.toString());
        Log.i(TAG, string + "");
        rowingNotify(data);
    }

    /**
     * The byte at index 1 names the record type; the multi-byte fields are decoded with
     * BytesUtil.bytes2Int.
     */
    private void rowingNotify(byte[] data) {
        byte subtributeType;
        switch (subtributeType = data[1]) {
            case 'D':
                // A 'D' record with data[2] == 1 is the acknowledgement that the machine is ready,
                // answered with startRowing.
                if (data[2] == 1) {
                    startRowing();
                }
                break;
            case 'C':
                // Elapsed time, distance, calories and count sit in two-byte fields at offsets 3,
                // 5, 7 and 9.
                byte[] byteTime = Arrays.copyOfRange(data, 3, 5);//运动时间
                byte[] byteKm = Arrays.copyOfRange(data, 5, 7);//总公里数
                byte[] byteCal = Arrays.copyOfRange(data, 7, 9);//总卡路里
                byte[] byteNum = Arrays.copyOfRange(data, 9, 11);
                Log.i(TAG, "" + BytesUtil.bytes2Int(byteTime));
                Log.i(TAG, "" + BytesUtil.bytes2Int(byteKm));
                Log.i(TAG, "" + BytesUtil.bytes2Int(byteCal));
                Log.i(TAG, "" + BytesUtil.bytes2Int(byteNum));
                currentTime = BytesUtil.bytes2Int(byteTime);
                currentTimeHM = DateUtil.secToHHmm(BytesUtil.bytes2Int(byteTime));
                currentTimeHMS = DateUtil.secToTime(BytesUtil.bytes2Int(byteTime));
                // The raw distance is in thousandths of a kilometre, so 1500 becomes "1.50".
                currentKm = DoubleFormatTools.format2points(BytesUtil.bytes2Int(byteKm) * 0.001d);
                // Calories carry one decimal place, so a raw 123 becomes "12.3".
                currentCal = String.valueOf(BytesUtil.bytes2Int(byteCal) / 10f);
                currentNum = String.valueOf(BytesUtil.bytes2Int(byteNum));
                //秒
                currentPs = BytesUtil.bytes2Int(byteKm) == 0 ? 0 : 1000 * BytesUtil.bytes2Int(byteTime) / BytesUtil.bytes2Int(byteKm);
                break;
            case 'B':
                // The byte at index 2 of a 'B' record carries a status: 0 standby, which pauses; 2
                // live data; 3 live data that also pauses; 1, 32 and 33 are only logged.
                switch (subtributeType = data[2]) {
                    case 0:
                        Log.i(TAG, "");
                        NToast.shortToast("蓝牙设备待机中");
                        runPause();
                        break;
                    case 1:
                        Log.i(TAG, "");
                        Log.i(TAG, "" + data[3] + "");
                        break;
                    // Live data: speed and the frequency value at offsets 3 and 6 are two bytes
                    // each, with single bytes at 5, 8, 11 and 12.
                    case 2:
                        Log.i(TAG, "");
                        byte[] byteSpeed = Arrays.copyOfRange(data, 3, 5);//当前速度
                        byte[] byteDrag = Arrays.copyOfRange(data, 6, 8);
                        byte[] byteStep = Arrays.copyOfRange(data, 9, 11);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteSpeed));
                        Log.i(TAG, "" + data[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteDrag));
                        Log.i(TAG, "" + data[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteStep));
                        Log.i(TAG, "" + data[11]);
                        Log.i(TAG, "" + data[12]);
                        // Speed has two decimals, so a raw 850 becomes "8.50".
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(byteSpeed) * 0.01d);
                        currentZuli = String.valueOf(data[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(byteDrag));
                        // A wristband reading replaces the machine's; the machine byte is masked
                        // to unsigned, so -106 reads as 150.
                        if (isShouHuan) {
                            currentXinlv = hr_info + "";
                        } else {
                            currentXinlv = String.valueOf(data[8] & 0xFF);
                        }
                        // The two-byte field at offset 9 is scaled by 0.1, so a raw 1234 becomes
                        // about 123.4.
                        currentWa = String.valueOf(0.1 * BytesUtil.bytes2Int(byteStep));
                        currentPo = String.valueOf(data[11]);
                        currentDuan = String.valueOf(data[12]);
                        break;
                    // Same layout as status 2, decoded again before the pause so the screen keeps
                    // the last values.
                    case 3:
                        Log.i(TAG, "");
                        byte[] byteSpeed3 = Arrays.copyOfRange(data, 3, 5);//当前速度
                        byte[] byteDrag3 = Arrays.copyOfRange(data, 6, 8);
                        byte[] byteStep3 = Arrays.copyOfRange(data, 9, 11);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteSpeed3));
                        Log.i(TAG, "" + data[5]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteDrag3));
                        Log.i(TAG, "" + data[8]);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(byteStep3));
                        Log.i(TAG, "" + data[11]);
                        Log.i(TAG, "" + data[12]);
                        currentSpeed = DoubleFormatTools.format2points(BytesUtil.bytes2Int(byteSpeed3) * 0.01d);
                        currentZuli = String.valueOf(data[5]);
                        currentPinlv = String.valueOf(BytesUtil.bytes2Int(byteDrag3));
                        if (isShouHuan) {
                            currentXinlv = hr_info + "";
                        } else {
                            currentXinlv = String.valueOf(data[8] & 0xFF);
                        }
                        currentWa = String.valueOf(0.1 * BytesUtil.bytes2Int(byteStep3));
                        currentPo = String.valueOf(data[11]);
                        currentDuan = String.valueOf(data[12]);
                        NToast.shortToast("运动已经暂停");
                        runPause();
                        break;
                    case 32:
                        Log.i(TAG, "");
                        break;
                    case 33:
                        Log.i(TAG, "");
                        break;
                }
                break;
        }
        // Runs for every notification, including 'D' and unknown types, so the screen is redrawn
        // even when no field changed.
        refreshData();
    }

    /**
     * Redraws all three slots, then, while isGetKmData is true, samples the series, counts
     * heart-rate zones and decides on voice prompts.
     */
    private void refreshData() {
        showKmTimeCalData();
        if (isGetKmData) {
            // Samples only when the machine time ends in 1, for example at 1, 11 and 21 seconds;
            // each qualifying notification appends one entry to every series.
            if (currentTime % 10 == 1) {
                spacedatas.append(currentPs + ",");
                speeddatas.append(currentSpeed + ",");
                jfdatas.append(currentNum + ",");
                pldatas.append(currentPinlv + ",");
                distanceDatas.append(currentKm + ",");
            }
            // A wristband reading overrides the machine's before the zone check.
            if (isShouHuan) {
                currentXinlv = hr_info + "";
            }
            // Integer.parseInt needs a numeric string here; every source assigns digits or the
            // default "0".
            if (!TextUtils.isEmpty(currentXinlv)) {
                int xinlv = Integer.parseInt(currentXinlv);
                // Zones from high to low: anaerobic 171 to 190, power 155 to 170, heart-lung 133
                // to 152, fat 114 to 132, warm-up 95 to 113; values outside these are not counted.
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
                //判断语音开启
                if (voiceSettingBean.getVoiceHzType() == 0) {
                    //按公里提示
                    if (!TextUtils.isEmpty(currentKm) && Double.parseDouble(currentKm) > 0 && Double.parseDouble(currentKm) % voiceSettingBean.getVoiceHzKm() == 0 && Double.parseDouble(currentKm) != temptKm) {
                        // Distance mode fires when the distance is a whole multiple of the
                        // interval, for example "2.00" with a 1 km interval, and temptKm stops the
                        // same distance from firing again on later notifications.
                        showVoice();
                        temptKm = Double.parseDouble(currentKm);
                    }
                } else {
                    // Time mode converts minutes to seconds, so a 5-minute interval fires whenever
                    // currentTime is a multiple of 300.
                    if (currentTime > 0 && currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                        showVoice();
                    }
                }
            }
        }
    }

    /**
     * Each slot takes its unit, and for the lower two its icon, from the chosen list item, then
     * picks the matching field; the large slot shows time as HH:mm, the others as full time.
     */
    private void showKmTimeCalData() {
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());
        // An index outside 0 to 6 leaves that slot's text unchanged.
        switch (currentTypeKm) {
            case 0:
                runningKm.setText(currentKm);
                break;
            case 1:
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
                    currentXinlv = hr_info + "";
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
                    currentXinlv = hr_info + "";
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
                    currentXinlv = hr_info + "";
                }
                runCal.setText(currentXinlv);
                break;
        }
    }

    /**
     * Speaks distance, time and calories, each only when enabled in the settings; currentKm and
     * currentCal must hold numeric strings for parseFloat.
     */
    private void showVoice() {
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), Float.parseFloat(currentKm), voiceSettingBean.isOpenTime(), currentTime, voiceSettingBean.isOpenCal(), Float.parseFloat(currentCal));
    }

    /**
     * Shrinks the countdown overlay into a circle centred on the stop button, then hides it; below
     * Lollipop it is hidden at once.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The stop button's centre is relative to its parent, so the parent's left and top
            // offsets are added to place it in the overlay's coordinates.
            int cx = (runStop.getLeft() + runStop.getRight()) / 2;
            int cy = (runStop.getTop() + runStop.getBottom()) / 2;
            cx += runPauseRl.getLeft();
            cy += runPauseRl.getTop();
            // The reveal closes from the overlay's full width down to half the stop button's
            // width, ending as a circle the size of the button.
            int finalRadius = runStop.getWidth() / 2;
            Animator animator = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, view.getWidth(), finalRadius);
            }
            // Hiding the view in onAnimationEnd stops the overlay from sitting over the screen
            // once the reveal is done.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setVisibility(View.GONE);
                }
            });
            animator.setDuration(1000);
            animator.start();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar menu opens the voice settings, whose changes come back through
     * refreshVoiceSetting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }

    /**
     * Lets the user choose what the large slot shows, passing the slot's current text to the
     * dialog.
     */
    private void showMyDialog() {
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList, StringTools.getTextviewString(runningKm));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                // The checked flags live on the one list shared by all three dialogs, so choosing
                // here also changes which item the other dialogs show as checked.
                for (int i = 0; i < dialogItemBeanList.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList.get(i).setChecked(false);
                    }
                }
                // The chosen position becomes the slot index; refreshData redraws at once and,
                // while isGetKmData is true, also runs its sampling and zone count.
                currentTypeKm = position;
                refreshData();
            }
        });
    }

    /**
     * Same as showMyDialog, but for the second slot.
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
     * Same as showMyDialog, but for the third slot.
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
     * Replaces the navigation icon with none and makes the menu item open the voice settings
     * through onClick.
     */
    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(getString(R.string.free_practice));
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText("");
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);
    }

    /**
     * Pauses the machine, swaps the stop and lock buttons for the resume and pause buttons once
     * the shrink ends, then stops the poll timer and the wristband source.
     */
    private void runPause() {
        pauseRowing();
        showScaleSmallAni(runStop, runSuo, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //显示继续按钮
                runPauseRl.setVisibility(View.GONE);
                runResumeRl.setVisibility(View.VISIBLE);
                showScaleBigAni(runResume, runPause, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //停止计时
        stopTime();

    }

    /**
     * Reverses runPause: resumes the machine, restores the stop and lock buttons, restarts polling
     * and the wristband source.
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
                //开启运动
                runPauseRl.setVisibility(View.VISIBLE);
                runResumeRl.setVisibility(View.GONE);
                showScaleBigAni(runStop, runSuo, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Resubscribes the poll timer; stopTime in runPause must have disposed the previous one
        // first.
        reumeTime();
        startShouHuan(this);
    }

    /**
     * Click routing for the pause, resume and lock buttons and the three display slots.
     */
    @OnClick({R.id.run_pause, R.id.run_resume, R.id.run_suo, R.id.running_km, R.id.run_time_ll, R.id.run_cal_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.run_pause:
                runPause();
                break;
            case R.id.run_resume:
                runResume();
                break;
            case R.id.run_suo:
                // Locking hides the control row behind a slide-to-unlock dialog; a completed slide
                // dismisses it and restores the pause row.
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
     * 缩小
     */
    private void showScaleSmallAni(View pause, View stop, Animation.AnimationListener listener) {
        // A single Animation instance runs on both views, so one listener, set once, gets the
        // callbacks.
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (null != listener) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        // Fill-after keeps both views shrunk to nothing until another animation scales them back
        // up.
        anim.setFillAfter(true);
        pause.startAnimation(anim);
        stop.startAnimation(anim);
    }

    /**
     * 放大
     */
    private void showScaleBigAni(View pause, View stop, Animation.AnimationListener listener) {
        // Grows both views from nothing about their centres, the inverse of showScaleSmallAni.
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (null != listener) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        anim.setFillAfter(true);
        pause.startAnimation(anim);
        stop.startAnimation(anim);
    }

    /**
     * Stops the poll timer and wristband source and unregisters from EventBus, so no callbacks
     * reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTime();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                runCirpb.setVisibility(View.VISIBLE);
                // Holding the stop button fills the ring to 100 over 1500 ms; onProgressChanged
                // acts once it reaches 100.
                runCirpb.setProgressWithAnimation(100.0f, 1500);
                break;
            case MotionEvent.ACTION_UP:
                runCirpb.setVisibility(View.INVISIBLE);
                runCirpb.cancelProgressWithAnimation();
                runCirpb.setProgress(0f);
                break;
        }
        // Consuming every touch keeps the stop button from handling a normal click; releasing
        // before the fill completes cancels it and resets it to 0.
        return true;
    }

    @Override
    public void onStartTracking(CircleProgressbar circleProgressbar) {

    }


    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        // Acts only on a completed hold.
        if (progress == 100f) {
            // Under 60 machine seconds nothing can be saved: the dialog's continue choice has no
            // listener and just closes, and the exit choice stops the machine and finishes.
            if (currentTime < 60) {
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopRowing();
                        stopTime();
                        FreeEllipticalActivity.this.finish();
                    }
                });
            } else {
                // Uploads before stopping so the fields still hold the final readings;
                // addSportDataResult then closes the activity.
                upSportData();
                stopRowing();
                stopTime();
            }
        }
    }

    @Override
    public void onStopTracking(CircleProgressbar progressbar) {

    }

    /**
     * Last distance that triggered a distance voice prompt, so the same distance fires once.
     */
    private double temptKm;

    /**
     * Builds the upload from the latest decoded fields and sampled series, with start and end
     * times in Unix seconds, and keeps the bean for reUpSportData.
     */
    private void upSportData() {
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(10);
        bean.setEquip_id(7);
        bean.setTotal_kilometer(Double.parseDouble(currentKm));
        bean.setTotal_time(currentTime);
        bean.setTotal_kcal(Float.parseFloat(currentCal));
        // currentNum is set only by a 'C' record together with currentTime, and both callers
        // require currentTime of at least 60, so a 'C' record has arrived before this parse.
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
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(1);
        Logger.d(bean.toString());
        presenter.addSportData(bean);
    }

    /**
     * Resends the bean kept by the last upSportData call without rebuilding it.
     */
    private void reUpSportData() {
        presenter.addSportData(bean);
    }

    /**
     * Swallows the back key, so the session ends only through the hold-to-stop gesture.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //**************************华为手环相关******************************************
    private boolean isShouHuan = false;
    /**
     * Created only for a real wristband in shouhuan; null in test mode or when none is available,
     * and every use checks for null.
     */
    private ShouHuanHelp shouHuanHelp;
    //    hr_info 为手环心率数据
    private int hr_info = 0;
    /**
     * Decoded from 'B' records but not shown or uploaded.
     */
    private String currentZuli;
    private String currentWa;
    private String currentPo;

    /**
     * In test mode heart rate is simulated, otherwise a wristband connection is attempted.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    /**
     * Starts the wristband if one is set up; in test mode it also posts message 100 to handler
     * every 100 ms, where a random heart rate is generated.
     */
    private void startShouHuan(Context context) {
        if (shouHuanHelp != null) {
            shouHuanHelp.start(context);
        }
        // The executor is created only when null, so it is reused after a previous start as long
        // as endShouHuan has not cleared it.
        if (HuaWeiUtil.isCeShi()) {
            if (scheduledExecutor1 == null)
                scheduledExecutor1 = Executors.newSingleThreadScheduledExecutor();
//            每100ms生成一次模拟心率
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
     * Shutting the executor down and setting it to null means the next startShouHuan builds a new
     * one instead of scheduling on a dead executor.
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
     * Single-thread scheduler for the simulated heart rate; it only posts messages to handler.
     */
    ScheduledExecutorService scheduledExecutor1;

    /**
     * Created with the thread that builds the activity, so hr_info is written on the main thread
     * where the display reads it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100)
                hr_info = getMath();
        }
    };

    /**
     * nextInt(200) gives 0 to 199; modulo 191 folds 191 to 199 onto 0 to 8; adding 10 gives 10 to
     * 200, so a draw of 195 yields 14.
     */
    private int getMath() {
        Random random = new Random();
        int number = random.nextInt(200);
        return number % 191 + 10;//随机数范围 10-200
    }

    /**
     * When authorisation succeeds and no wristband reading is active yet, starts the heart-rate
     * source.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    /**
     * A failed authorisation clears the wristband rate only when it is in use.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    /**
     * Switches the display and zone counting to the wristband rate.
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
     * Takes the heart rate from the "hr_info" key and marks the wristband as the source; the
     * time_info value is only logged.
     */
    @Override
    public void onGetXinLvChange(JSONObject jsonObject) {
        try {
            Log.i(TAG, jsonObject.getInt("") + "");
            Log.i(TAG, "hr_info : " + jsonObject.getInt("hr_info"));
            Log.i(TAG, jsonObject.getInt("") + "");
            Log.i(TAG, "time_info : " + jsonObject.getLong("time_info"));
            isShouHuan = true;
            hr_info = jsonObject.getInt("hr_info");
            currentXinlv = hr_info + "";
        } catch (JSONException e) {
            // A malformed payload resets the wristband rate to 0 rather than keeping a stale
            // value.
            Log.e(TAG, e.getMessage() + "");
            hr_info = 0;
        }
    }

    /**
     * Sets up the wristband helper only on Huawei phones with the required app present, then signs
     * in; the result arrives through onSuccess or onFailure.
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
     * Test mode marks the wristband as active so the simulated hr_info replaces the machine
     * reading.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }
}
