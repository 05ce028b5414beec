/*
 * Runs a live bicycle workout over BLE: after the presenter's countdown ends it sends a start
 * write, then polls the connected device every three seconds. Each notification is parsed into
 * distance, speed, time, calories, count and rate fields, which three user-selectable display
 * slots show and which feed sampled history strings and zone counters. The heart value comes from
 * the device packet unless isShouHuan is set; in that case hr_info is used, filled by the
 * ShouHuanHelp callbacks or, when HuaWeiUtil.isCeShi() holds, by a random generator every 100 ms.
 * Pause disposes the poll timer and resume creates a new one. Holding the stop button for 1.5
 * seconds, or a write failure that reports a disconnect, ends the session. Under 60 reported
 * seconds nothing is saved; otherwise an AddSportDataBean is uploaded through RunningPresenter,
 * and success opens SportDoneDetailActivity.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle.old;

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
import com.prinero.yijian.service.MusicPlayerService;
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
 * 自由骑行界面
 */
public class FreeRideActivity extends BaseActivity<RunningContract.View, RunningPresenter<RunningContract.View>> implements RunningContract.View, View.OnClickListener, BleUtils.NotifyListener, BleUtils.WriteListener, View.OnTouchListener, CircleProgressbar.OnProgressbarChangeListener, OnShouQuanListener, OnShouHuanXinLvListener {

    private static final String TAG = "FreeRideActivity";
    @BindView(R.id.running_km)
    TextView runningKm;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.run_pause)
    RelativeLayout runPause;
    @BindView(R.id.run_stop)
    RelativeLayout runStop;
    @BindView(R.id.run_resume)
    RelativeLayout runResume;
    @BindView(R.id.run_cal)
    TextView runCal;
    @BindView(R.id.running_km_unit)
    TextView runningKmUnit;
    @BindView(R.id.run_time_unit)
    TextView runTimeUnit;
    @BindView(R.id.run_cal_unit)
    TextView runCalUnit;
    @BindView(R.id.timer_num)
    TextView timerNum;
    @BindView(R.id.run_resume_rl)
    RelativeLayout runResumeRl;
    @BindView(R.id.run_cirpb)
    CircleProgressbar runCirpb;
    @BindView(R.id.running_ll)
    LinearLayout runningLl;
    @BindView(R.id.ll)
    FrameLayout mLl;
    @BindView(R.id.run_pause_rl)
    RelativeLayout runPauseRl;
    @BindView(R.id.run_suo)
    RelativeLayout runSuo;
    @BindView(R.id.run_time_ll)
    LinearLayout runTimeLl;
    @BindView(R.id.run_cal_ll)
    LinearLayout runCalLl;
    @BindView(R.id.run_time_iv)
    ImageView runTimeIv;
    @BindView(R.id.run_cal_iv)
    ImageView runCalIv;
    @BindView(R.id.down_timer_anim)
    FrameLayout downTimerAnim;
    /**
     * Indexes into dialogItemBeanList that choose what each of the three display slots shows: the
     * big runningKm slot starts at 2, the runTime slot at 1 and the runCal slot at 0.
     * showKmTimeCalData switches on them, and the three pick dialogs replace them with the tapped
     * position.
     */
    private int currentTypeKm = 2, currentTypeTime = 1, currentTypeCal = 0;
    /**
     * Latest values parsed by rowingNotify, overwritten on every notification and read by the
     * display, sampling, voice and upload code.
     */
    private double currentKm = 0;
    private int currentCal = 0;
    private int currentXinlv, currentNum, currentPo, currentZuli, currentPs, currentPinlv;
    private double currentSpeed;
    private String currentWa, currentDuan, currentTimeHMS, currentTimeHM;
    /**
     * One list is shared by all three slot dialogs, so the checked flag marks the most recent pick
     * in any slot, not a choice per slot.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    /**
     * Loaded from SPUtils in initData, using a default instance when the stored string is empty,
     * and replaced whenever a VoiceSettingBean is posted on EventBus.
     */
    private VoiceSettingBean voiceSettingBean;
    private boolean isGetKmData = true;
    /**
     * Chosen in initData by MAC among the connected devices; it stays null when none match, and
     * every write and the notify subscription use it.
     */
    private BleDevice connectbleDevice;
    /**
     * Comma-terminated text histories appended in refreshData, for example "240,250," after two
     * pace samples, and copied into the upload bean by upSportData.
     */
    private StringBuilder speeddatas, spacedatas, jfdatas, pldatas, distanceDatas;
    /**
     * Kept after upSportData so that a failed upload can be retried with exactly the same values,
     * including the end time taken at the first attempt.
     */
    private AddSportDataBean bean;
    private String deviceMac;
    private int mTime;
    /**
     * Handle of the current poll interval; each reumeTime call overwrites it and stopTime disposes
     * it.
     */
    private Disposable mDisposable;
    /**
     * Created lazily by startShouHuan, and only when HuaWeiUtil.isCeShi() holds; endShouHuan shuts
     * it down and clears it, so the next start builds a new one.
     */
    ScheduledExecutorService scheduledExecutor1;
    /**
     * Distance at which the last distance-based voice prompt played, so that a repeated reading of
     * the same value does not play it again.
     */
    private double temptKm;//每隔多少公里播放语音开始
    /**
     * Wall-clock milliseconds captured when the countdown ends; upSportData converts it to seconds
     * for the upload.
     */
    private long sportStartTime; //运动开始时间
    /**
     * Elapsed seconds as reported by the device in the latest packet; the 60-second save threshold
     * in onProgressChanged and onWriteFail tests this value, not the local poll count.
     */
    private int currentTime = 0;
    /**
     * Each of these five counters grows by one on every refreshData call whose value falls in its
     * band, so they count refreshes, not seconds.
     */
    private int anaerobic_time = 0; // 无氧时长 171 - 190
    private int power_time = 0; // 极限时长 155 - 170
    private int heart_lung_time = 0; // 心肺时长 133 - 152
    private int fat_time = 0;// 燃脂时长 114 - 132
    private int warm_relax_time = 0; // 热身放松时长 95 - 113
    private ShouHuanHelp shouHuanHelp;
    /**
     * When true, rowingNotify, refreshData and the heart display case read hr_info instead of
     * bytes[13]; onGetXinLvSuccess, onGetXinLvChange and shouhuanmoni set it.
     */
    private boolean isShouHuan = false;
    /**
     * Latest value from the helper's change callback or, in the isCeShi mode, from getMath; the
     * failure callbacks reset it to 0.
     */
    private int hr_info = 0;

    /*
     * 定时增加时间
     * */
    private void reumeTime() {
        //立即执行一次，之后每3秒执行
        mDisposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {

                        mTime++;
                        // The data for the display does not come back through this write's
                        // callback, which only logs; it arrives as a notification in
                        // onCharacteristicChanged.
                        getRowingData();//每3秒获取一次数据
                    }
                });
    }

    /**
     * 结束计时
     * stop timer
     */
    private void stopTime() {
        // The isDisposed check makes repeated calls, such as runPause followed by onDestroy, do
        // nothing the second time; it also means endShouHuan runs only when a live interval was
        // stopped.
        if (mDisposable != null && !mDisposable.isDisposed()) {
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
        RunHomeTargetEvent targetEvent = getIntent().getParcelableExtra("targetEvent");
        deviceMac = getIntent().getStringExtra("deviceMac");
        // If several connected devices share the MAC, the last one wins; if none match,
        // connectbleDevice stays null for every later write.
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : bleDevices) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        //设置 shouhuan
        initShouHuan();
        // Subscribes before the countdown starts, so replies to the first poll already reach
        // onCharacteristicChanged.
        BleUtils.notifyByte(connectbleDevice, this);
        downTimerAnim.setVisibility(View.VISIBLE);
        //开始倒计时
        presenter.startTimer();
        // The heart source starts during the countdown, so hr_info can already hold a value when
        // the first packet is parsed.
        startShouHuan(this);
        String voiceSetting = SPUtils.getVoiceSetting(this);
        // An empty stored string yields a default VoiceSettingBean; otherwise the stored JSON is
        // parsed.
        voiceSettingBean = TextUtils.isEmpty(voiceSetting) ? new VoiceSettingBean() :
                GsonJsonTools.json2Obj(voiceSetting, VoiceSettingBean.class);
        // Registration lets refreshVoiceSetting receive VoiceSettingBean posts; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean) {
        // The new settings take effect at the next refreshData, when the voice checks read them.
        this.voiceSettingBean = voiceSettingBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        AppUtil.setFont(this, timerNum);
        AppUtil.setFont(this, runningKm);
        AppUtil.setFont(this, runCal);
        AppUtil.setFont(this, runTime);
        initListData();
        // The stop button takes touch events instead of clicks so that a held press can drive
        // runCirpb; see onTouch and onProgressChanged.
        runStop.setOnTouchListener(this);
        runCirpb.setOnProgressbarChangeListener(this);
    }

    /**
     * 初始化监测类型列表
     */
    private void initListData() {
        // Order matters: each entry's index is the slot value that the switch statements in
        // showKmTimeCalData use, from 0 for kilometre through 8 for slope. Only the first entry
        // starts checked.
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
        distanceDatas = new StringBuilder();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onDownTimeDone(int time) {
        //播放动画
        AnimatorSet set = new AnimatorSet();
        // Each tick bounces the number from half size to 2.2 times size while it fades in, over
        // one second.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(timerNum, "scaleX", .5f, 2.2f);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(timerNum, "scaleY", .5f, 2.2f);
        scaleX1.setInterpolator(new BounceInterpolator());
        scaleY1.setInterpolator(new BounceInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(timerNum, "alpha", .2f, 1f);
        set.playTogether(scaleX1, scaleY1, alpha);
        set.setDuration(1000).start();
        // A time below 1 leaves the text blank, and the voice call reads the TextView back, so it
        // gets exactly the text just set.
        timerNum.setText(time < 1 ? "" : String.valueOf(time));
        PlayVoice.countDownTime(StringTools.getTextviewString(timerNum));
    }

    @Override
    public void onDownTimeFinishDone() {
        // Guarded so that nothing starts when the overlay view is not bound.
        if (downTimerAnim != null) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            // Order: hide the overlay, send the start write, announce, start polling, then stamp
            // the start time that the upload uses.
            inde(downTimerAnim);
            startRowing();
            PlayVoice.startSports();
            reumeTime();
            sportStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void addSportDataResult(AddSportDataResultInfo resultInfo) {
        // A null result is ignored, which leaves the screen open with no retry dialog.
        if (resultInfo != null) {
            // Posts TotalKmEvent with "bicycle" before handing the new record id to the detail
            // screen and closing this one.
            EventBus.getDefault().post(new TotalKmEvent("bicycle"));
            Intent intent = new Intent(this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", resultInfo.getId());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void addSportDataFailed(int code, String msg) {
        // The retry button resends the stored bean through reUpSportData; the other button closes
        // the screen without saving.
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                reUpSportData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                finish();
            }
        });
    }

    /**
     * 开始、恢复划船
     * <p>
     * 启动指令：(无参数)
     */
    private void startRowing() {
        byte[] bytes = {};
        // Goes through the shared write path, where success only logs and onWriteFail handles
        // failure.
        BleUtils.writeByte(connectbleDevice, bytes, this);
    }


    /**
     * 获取当前划船的数据（获取划船使用数据）
     */
    private void getRowingData() {
        String datatext = "";
        byte[] bytes = BytesUtil.hexStringToByte(datatext);
        BleUtils.writeByte(connectbleDevice, bytes, this);
    }


    /**
     * 暂停 划船
     */
    private void pauseRowing() {
        // The voice cue plays first, then the write is sent; runPause stops polling separately
        // through stopTime.
        PlayVoice.pauseSports();
        byte[] bytes = {};
        BleUtils.writeByte(connectbleDevice, bytes, this);
    }


    /**
     * 结束 （或停止）划船
     */
    private void stopRowing() {
        // Only the stop paths in onProgressChanged call this; the onWriteFail path does not, since
        // a write has already failed there with a disconnect.
        PlayVoice.stopSports();
        byte[] bytes = {};
        BleUtils.writeByte(connectbleDevice, bytes, this);
    }


    /**
     * 写入成功回调
     *
     * @param current
     * @param total
     * @param data
     */
    @Override
    public void onWriteSuccess(int current, int total, byte[] data) {
        // Logs the written bytes as hex and changes no state.
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(data));
    }

    /**
     * 写入失败回调
     */
    @Override
    public void onWriteFail(BleException e) {
        Logger.d(e.toString());
        // Only a disconnect failure, code 102 with that message, ends the session; any other write
        // failure is logged and polling goes on.
        if (e.getCode() == 102 && e.toString().contains("This device not connect")) {
            //设备断开，保存数据
            if (currentTime < 60) {
                // Under 60 device seconds the session is dropped without an upload.
                stopTime();
                //取消数据
                finish();
            } else {
                // The upload starts before the timer stops; the screen closes later, in
                // addSportDataResult or from the failure dialog.
                upSportData();
                stopTime();
            }
        }
    }

    /**
     * 通知成功回调
     * <p>
     * 划船中会收到很多长串的推送
     *
     * @param bytes
     */
    @Override
    public void onCharacteristicChanged(byte[] bytes) {
        // Every notification, whatever caused it, goes straight to parsing and then to the display
        // refresh.
        rowingNotify(bytes);
    }

    /**
     * 划船中返回数据解析
     *
     * @param bytes
     */
    private void rowingNotify(byte[] bytes) {
        // Reads indexes 3 through 17, so a notification shorter than 18 bytes throws
        // ArrayIndexOutOfBoundsException.
        int statu = bytes[3];
        currentZuli = BytesUtil.byteToHexToInt(bytes[4]);
        // A two-byte raw value scaled by 0.1 and rounded to two decimals; for example, raw 253
        // gives 25.3.
        currentSpeed = DoubleFormatTools.format2pointToDouble(BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 5, 7)) * 0.1);
        // Elapsed seconds as reported by the device, used for display, pace, rate, sampling, voice
        // timing and the 60-second threshold.
        currentTime = BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 7, 9));
        // Java bytes are signed, so the two-byte read happens only when bytes[9] is 1 to 127;
        // otherwise only bytes[10] is scaled. Raw 1234 gives 12.34, and a low byte of 50 alone
        // gives 0.5.
        if (bytes[9] > 0) {
            currentKm = DoubleFormatTools.format2pointToDouble(BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 9, 11)) * 0.01);
        } else {
            currentKm = DoubleFormatTools.format2pointToDouble(BytesUtil.byteToHexToInt(bytes[10]) * 0.01);
        }
        // Same high-byte test as distance, but the scaled value is truncated, so raw 157 gives 15.
        if (bytes[11] > 0) {
            currentCal = (int) (BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 11, 13)) * 0.1);
        } else {
            currentCal = (int) (BytesUtil.byteToHexToInt(bytes[12]) * 0.1);
        }
        // With isShouHuan set, the packet's bytes[13] is ignored and the latest hr_info is used.
        if (isShouHuan) {
            currentXinlv = hr_info;
        } else {
            currentXinlv = BytesUtil.byteToHexToInt(bytes[13]);
        }
        currentNum = BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 14, 16));
        BytesUtil.byteToHexToInt(Arrays.copyOfRange(bytes, 16, 18));
        // Integer math: 450 counts over 300 s gives 450*60/300 = 90 per minute. At time 0 the
        // previous value is kept.
        if (currentTime != 0) {
            currentPinlv = currentNum * 60 / currentTime;
        }
        // Seconds per unit of distance, truncated to int; for example, 600 s over 2.5 gives 240.
        // It is skipped at zero distance, which keeps the previous value.
        if (currentKm != 0) {
            currentPs = (int) (currentTime / currentKm);
        }
        // Two log lines are built on every packet, one in signed decimal bytes and one in hex.
        StringBuilder allsb = new StringBuilder();
        String s = BytesUtil.bytes2Hex(bytes);
        for (byte aByte : bytes) {
            allsb.append(String.valueOf(aByte) + " ");
        }
        Log.i(TAG, "onCharacteristicChanged:byte --> " + allsb.toString());
        Log.i(TAG, "" + s);
        refreshData();
    }

    /**
     * 恢复数据划船显示数据
     */
    private void refreshData() {
        // The display updates first, then sampling, zone counting and voice. The slot dialogs also
        // call refreshData, so these steps run then too, with no new packet.
        showKmTimeCalData();
        // Samples only when the reported time ends in 1 (1, 11, 21 ...). With three-second polls
        // some of these seconds are never reported, so the spacing of samples follows whichever
        // polls match.
        if (currentTime % 10 == 1) {
            spacedatas.append(currentPs + ",");
            speeddatas.append(currentSpeed + ",");
            jfdatas.append(currentNum + ",");
            pldatas.append(currentPinlv + ",");
            distanceDatas.append(currentKm + ",");
        }


        // Keeps the band test on the latest hr_info when isShouHuan is set.
        if (isShouHuan) {
            currentXinlv = hr_info;
        }
        // A zero value counts in no band. Each band hit adds one per call; a value of 140, for
        // example, adds to heart_lung_time, and values that match no band count nowhere.
        if (currentXinlv != 0) {
            if (currentXinlv >= 171 && currentXinlv <= 190) { //无氧心率训练时长
                ++anaerobic_time;
            } else if (currentXinlv >= 155 && currentXinlv < 171) { //极限心率训练时长
                ++power_time;
            } else if (currentXinlv >= 133 && currentXinlv <= 152) { //心肺心率训练时长
                ++heart_lung_time;
            } else if (currentXinlv >= 114 && currentXinlv < 133) { //燃脂心率训练时长
                ++fat_time;
            } else if (currentXinlv >= 95 && currentXinlv < 114) { //热身放松心率训练时长
                ++warm_relax_time;
            }
        }


        if (voiceSettingBean.isOpenVoice()) {
            if (voiceSettingBean.getVoiceHzType() == 0) {
                // Distance mode plays when the distance is an exact multiple of the interval. With
                // interval 1 and readings 0.99, 1.0, 1.0, it plays once at 1.0, because temptKm
                // then equals 1.0.
                if (currentKm > 0 && currentKm % voiceSettingBean.getVoiceHzKm() == 0 && currentKm != temptKm) {
                    showVoice();
                    temptKm = currentKm;
                }
            } else {
                // Time mode plays when the reported seconds are a multiple of the minute interval;
                // 5 minutes fires at 300, 600 and so on, but only for multiples that some poll
                // actually reports.
                if (currentTime > 0 && currentTime % (voiceSettingBean.getVoiceHzTime() * 60) == 0) {
                    showVoice();
                }
            }
        }
    }


    private void showKmTimeCalData() {
        // The big slot only updates its unit label, while the other two slots also swap their
        // icon. Index 1 in the big slot uses DateUtil.secToHHmm, while the other slots use
        // secToTime.
        runningKmUnit.setText(dialogItemBeanList.get(currentTypeKm).getUnit());
        runTimeIv.setBackgroundResource(dialogItemBeanList.get(currentTypeTime).getIcon());
        runTimeUnit.setText(dialogItemBeanList.get(currentTypeTime).getUnit());
        runCalIv.setBackgroundResource(dialogItemBeanList.get(currentTypeCal).getIcon());
        runCalUnit.setText(dialogItemBeanList.get(currentTypeCal).getUnit());
        switch (currentTypeKm) {
            case 0:
                runningKm.setText(currentKm + "");
                break;
            case 1:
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
                // The heart case rereads hr_info when isShouHuan is set and, as a side effect,
                // writes it back to currentXinlv.
                if (isShouHuan) {
                    currentXinlv = hr_info;
                }
                runningKm.setText(currentXinlv + "");
                break;
            case 8:
                runningKm.setText(currentPo + "");
                break;
            default:
                break;
        }
        switch (currentTypeTime) {
            case 0:
                runTime.setText(currentKm + "");
                break;
            case 1:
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
            default:
                break;
        }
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
            default:
                break;
        }
    }

    private void showVoice() {
        // Passes each voice switch with its value; distance is narrowed to float.
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(), (float) currentKm, voiceSettingBean.isOpenTime(), currentTime, voiceSettingBean.isOpenCal(),
                currentCal);
    }


    /**
     * Hides the given view with a shrinking circular reveal centred where runStop sits inside
     * runPauseRl. The circle goes from the view's full width down to half of runStop's width over
     * one second, then the view is set GONE; below Lollipop it is hidden at once.
     */
    public void inde(final View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setVisibility(View.GONE);
            return;
        }
        // get the center for the clipping circle
        int cx = (runStop.getLeft() + runStop.getRight()) / 2;
        int cy = (runStop.getTop() + runStop.getBottom()) / 2;
        // Adds runPauseRl's left and top to runStop's centre, which is in runStop's parent
        // coordinates. For example, a centre of 120,60 inside a layout at 0,900 gives 120,960.
        int x = runPauseRl.getLeft() + cx;
        int y = runPauseRl.getTop() + cy;
        int a = runStop.getWidth() / 2;
        // get the final radius for the clipping circle
        int finalRadius = view.getWidth();
        Animator anim = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            anim = ViewAnimationUtils.createCircularReveal(view, x, y, finalRadius, a);
        }
        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        // start the animation
        anim.setDuration(1000);
        anim.start();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar menu is handled here; initToolbarStyle registers it.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
        }
    }

    /**
     * Shows the metric list for the big slot, seeded with its current text. On a pick, it moves
     * the single checked flag to that position, stores the position in currentTypeKm and redraws
     * through refreshData.
     */
    private void showMyDialog() {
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
                currentTypeKm = position;
                refreshData();
            }
        });
    }

    /**
     * Same as showMyDialog, but seeded from runTime and storing the pick in currentTypeTime.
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
     * Same as showMyDialog, but seeded from runCal and storing the pick in currentTypeCal.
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
        // The toolbar is emptied and made transparent; only the menu item stays visible, and its
        // clicks go to onClick.
        toolbar_title.setText("");
        toolbar.setNavigationIcon(null);
        toolbarMenu.setText("");
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbarMenu.setOnClickListener(this);

    }

    /**
     * Sends the pause write and shrinks runStop and runSuo; when the animation ends, it swaps to
     * the resume layout and grows runResume and runStop. stopTime runs at once, not after the
     * animation, and ends both polling and the heart source.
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
        stopTime();
    }

    /**
     * Mirror of runPause: it resumes the voice and sends the start write, swaps the layouts after
     * the shrink, and starts a fresh poll interval and heart source without waiting for the
     * animation.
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
     * Taps on the three slots open their pick dialogs; pause, resume and lock change the session
     * state.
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
                // Lock hides the pause controls while the slide dialog is shown. A completed slide
                // restores the pause layout and hides the resume layout.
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

        }
    }


    private void showScaleSmallAni(View view1, View view2, Animation.AnimationListener listener) {
        // One ScaleAnimation instance drives both views, shrinking them to zero about their
        // centres in 300 ms; fill-after keeps them at zero size until another animation replaces
        // it.
        ScaleAnimation smallAnim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            smallAnim.setAnimationListener(listener);
        }
        smallAnim.setDuration(300);
        smallAnim.setFillAfter(true);//停留在动画结束位置
        view1.startAnimation(smallAnim);
        view2.startAnimation(smallAnim);
    }

    private void showScaleBigAni(final View view1, final View view2, Animation.AnimationListener listener) {
        // Same as showScaleSmallAni in reverse, growing from zero to full size.
        ScaleAnimation smallAnim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (listener != null) {
            smallAnim.setAnimationListener(listener);
        }
        smallAnim.setDuration(300);
        smallAnim.setFillAfter(true);//停留在动画结束位置
        view1.startAnimation(smallAnim);
        view2.startAnimation(smallAnim);

    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTime also ends the heart source, but only if polling was still live.
        stopTime();
        EventBus.getDefault().unregister(this);
        MusicPlayerService.releaseMedia(mContext);
    }

    /**
     * 停止、结束
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press starts a 1.5-second fill of runCirpb to 100, and lifting early cancels and
        // resets it, so only a full hold reaches onProgressChanged with 100. Returning true
        // consumes the touch, so runStop never gets a click.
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
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        // Progress reaches exactly 100 only when the hold animation completes.
        if (progress == 100) {
            if (currentTime < 60) {
                // Under 60 device seconds a warning dialog appears; only the listener passed last
                // stops the device and polling and finishes, while the other button has none.
                CustomDialogTool.showDialog(this, null, getString(R.string.cannot_savedata), getString(R.string.con_sport), getString(R.string.sure_exit), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        stopRowing();
                        stopTime();
                        finish();
                    }
                });
            } else {
                // Uploads the current values first, then sends the stop write and stops the timer;
                // the screen closes once addSportDataResult or its failure dialog finishes it.
                upSportData();
                stopRowing();
                stopTime();
            }
        }
    }

    private void upSportData() {
        // A new bean on each call replaces the one kept for retries; the type, equipment and mode
        // ids are fixed constants sent as they are.
        bean = new AddSportDataBean();
        bean.setUser_id(SPUtils.getUserId(this));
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
        bean.setAnaerobic_time(anaerobic_time);
        bean.setDistance_data(distanceDatas.toString());
        bean.setPower_time(power_time);
        bean.setHeart_lung_time(heart_lung_time);
        bean.setFat_time(fat_time);
        bean.setWarm_relax_time(warm_relax_time);
        // Both times are sent in whole seconds, for example 12345 ms becomes 12.
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);
        bean.setSport_mode(1);
        Logger.d(bean.toString());
        presenter.addSportData(bean);
    }

    private void reUpSportData() {
        // Reuses the bean from the last upSportData, so nothing is recomputed for the retry.
        presenter.addSportData(bean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows back presses; other keys pass to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initShouHuan() {
        // In the isCeShi mode only isShouHuan is set, and startShouHuan feeds hr_info from
        // getMath; otherwise shouhuan tries to sign in the helper.
        if (HuaWeiUtil.isCeShi()) {
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    private void startShouHuan(Context context) {
        // Starts the helper if one exists. In the isCeShi mode it also schedules a task on one
        // background thread that posts message 100 every 100 ms to the handler, and the handler is
        // what changes hr_info.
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

    private void endShouHuan(Context context) {
        // Counterpart of startShouHuan; stopTime calls it.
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
     * Created while the activity is constructed, so it runs on that thread's looper and hr_info is
     * written on the main thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100:
                    //模拟心率
                    hr_info = getMath();
                    break;
            }
        }
    };

    /**
     * nextInt(200) gives 0 to 199, and the modulo folds 191 to 199 onto 0 to 8, so the result is
     * 10 to 200. For example, 195 gives 4 + 10 = 14.
     */
    private int getMath() {
        Random r = new Random();
        int i = r.nextInt(200);
        return (i % 191) + 10;
    }


    @Override
    public void onSuccess() {
        // Starts the heart source only while isShouHuan is still false; once it is true, a later
        // success does nothing.
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    @Override
    public void onFailure() {
        // Failures clear hr_info only while it is in use, so the display shows 0 instead of an old
        // value.
        if (isShouHuan) {
            hr_info = 0;
        }
    }


    @Override
    public void onGetXinLvSuccess() {
        // From here on, packets no longer supply the heart value.
        isShouHuan = true;
    }

    @Override
    public void onGetXinLvFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }
    }

    @Override
    public void onGetXinLvStop() {

    }

    @Override
    public void onGetXinLvChange(JSONObject resultObj) {
        // If any read throws JSONException, hr_info becomes 0, while isShouHuan keeps whatever
        // value it had.
        try {
            Log.i(TAG, "" + resultObj.getInt(""));
            Log.i(TAG, "hr_info : " + resultObj.getInt("hr_info"));
            Log.i(TAG, "" + resultObj.getInt(""));
            Log.i(TAG, "time_info : " + resultObj.getLong("time_info"));

            isShouHuan = true;
            // Writes both hr_info and currentXinlv, so the next refresh uses the new value.
            hr_info = resultObj.getInt("hr_info");
            currentXinlv = hr_info;

        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
            hr_info = 0;
        }
    }

    @Override
    public void onStartTracking(CircleProgressbar progressbar) {

    }

    @Override
    public void onStopTracking(CircleProgressbar progressbar) {

    }


    //华为手机且已安装指定应用时，登录手环
    void shouhuan() {
        // The helper is created and signed in only when both checks pass; otherwise shouHuanHelp
        // stays null, and startShouHuan and endShouHuan skip it.
        if (HuaWeiUtil.isHuaWei()) {
            if (HuaWeiUtil.isAppExist(this, "")) {
                shouHuanHelp = new ShouHuanHelp(this, this, this);
                shouHuanHelp.signIn();
            }
        }
    }


    /**
     * Marks hr_info as the heart source with no helper; its values then come from getMath through
     * startShouHuan.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }
}
