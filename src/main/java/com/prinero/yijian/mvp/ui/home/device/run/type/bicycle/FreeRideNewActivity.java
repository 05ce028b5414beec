/*
 * Runs one indoor workout session on a BLE-connected bicycle, elliptical or rowing machine: a
 * countdown, live readings, then an upload of the session summary. The static launchers put the
 * device MAC, the machine type string and a free, target or plan mode into the intent. initData
 * finds the connected BleDevice, binds it to the IBleRideController and starts the presenter's
 * countdown. After the countdown, each controller refreshData callback runs refreshData, which
 * redraws the three chosen readings and the lap ring, checks goal or plan progress, samples values
 * and counts heart-rate zone seconds, using hr_info from ShouHuanHelp or the EventBus when
 * isShouHuan is set. Saving endings call upSportData to build the AddSportDataBean and then
 * reUpSportData to send it, and a successful result opens the summary screen.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.bicycle;

import android.Manifest;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.github.siyamed.shapeimageview.path.parser.IoUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.common.constants.Keys;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.view.ViewUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.orhanobut.logger.Logger;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.event.TotalKmEvent;
import com.prinero.yijian.bean.event.target.RunHomeTargetEvent;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.bean.home.RunDialogItemBean;
import com.prinero.yijian.bean.home.UserPlanBean;
import com.prinero.yijian.bean.home.VoiceSettingBean;
import com.prinero.yijian.controller.device.bicycle.ble.BleRideControllerImpl;
import com.prinero.yijian.controller.device.bicycle.ble.IBleRideController;
import com.prinero.yijian.mvp.ui.home.device.run.dialog.BaseRunDialog;
import com.prinero.yijian.mvp.ui.home.device.run.done.SportDoneDetailActivity;
import com.prinero.yijian.mvp.ui.home.device.run.setting.VoiceSettingActivity;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningContract;
import com.prinero.yijian.mvp.ui.home.device.run.type.logic.RunningPresenter;
import com.prinero.yijian.mvp.ui.music.dialog.MusicDialogs;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.service.MusicPlayerService;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonJsonTools;
import com.prinero.yijian.util.IntentUtils;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.huawei.HuaweiDeviceUtil;
import com.prinero.yijian.util.huaweiShiuhuan.HuaWeiUtil;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouHuanXinLvListener;
import com.prinero.yijian.util.huaweiShiuhuan.OnShouQuanListener;
import com.prinero.yijian.util.huaweiShiuhuan.ShouHuanHelp;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.view.BaseLockDialog;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.SetDegreeProgressbar;
import com.prinero.yijian.view.SlideLockView;
import com.prinero.yijian.view.progress.shape.ShapeProgressView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeRideNewActivity extends
        BaseActivityCustomToolBar<
                RunningContract.View, RunningPresenter<RunningContract.View>
                > implements RunningContract.View, View.OnClickListener, View.OnTouchListener,
        CircleProgressbar.OnProgressbarChangeListener, OnShouHuanXinLvListener, OnShouQuanListener {

    /**
     * Indices into the three option lists and selectors in setDisplayParamsContent; each value
     * matches the position of its entry as initListData builds the list for bicycle, elliptical
     * and rowing, so a chosen list position can be stored directly as a display type.
     */
    public static final int DISPLAY_PARAMS_TYPE_KM = 0;
    public static final int DISPLAY_PARAMS_TYPE_TIME = 1;
    public static final int DISPLAY_PARAMS_TYPE_SPEED = 2;
    public static final int DISPLAY_PARAMS_TYPE_CAL = 3;
    public static final int DISPLAY_PARAMS_TYPE_BP = 4;
    public static final int DISPLAY_PARAMS_TYPE_PS = 5;
    public static final int DISPLAY_PARAMS_TYPE_HEART = 6;
    public static final int TYPE_BICYCLE = 0;
    public static final int TYPE_ELLIPTICAL = 1;
    public static final int TYPE_ROW = 2;
    /**
     * Plan mode value stored under EXTRA_TYPE; it selects the segment bar, the plan upload path
     * and sport_mode 4.
     */
    private static final int TYPE_RUN_PLAN = 2;
    private static final String IS_HUAWEI = "is_huawei";
    /**
     * Intent key whose value gates endShouHuan; it defaults to true when absent.
     */
    private static final String CAN_STOP = "can_stop";

    private static final String TAG = "myBle";

    /**
     * Intent keys written by the static show launchers and read back in initData; EXTRA_TITLE_TYPE
     * holds the machine type string such as "bicycle", "elliptical" or "rowing".
     */
    private static final String EXTRA_TITLE_TYPE = "extra_title_type";
    private static final String EXTRA_DEVICE_MAC = "extra_device_mac";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_TARGET_BEAN = "extra_target_bean";
    private static final String EXTRA_PLAN_BEAN = "extra_plan_bean";

    /**
     * Values carried under EXTRA_TYPE that, with TYPE_RUN_PLAN, choose the mode in initValues,
     * refreshWithType, upSportData, reUpSportData and getTitleStr; getTitleStr treats any value
     * other than 0 or 1 as a plan.
     */
    private static final int TYPE_RUN_FREE = 0;
    private static final int TYPE_RUN_TARGET = 1;

    @BindView(R.id.params1_tv)
    TextView mParams1Tv;
    @BindView(R.id.params1_unit_tv)
    TextView mParams1UnitTv;
    @BindView(R.id.params1_ll)
    LinearLayout mParams1Ll;
    @BindView(R.id.params2_tv)
    TextView mParams2Tv;
    @BindView(R.id.params2_unit_tv)
    TextView mParams2UnitTv;
    @BindView(R.id.params2_ll)
    LinearLayout mParams2Ll;
    @BindView(R.id.params3_tv)
    TextView mParams3Tv;
    @BindView(R.id.params3_unit_tv)
    TextView mParams3UnitTv;
    @BindView(R.id.params3_ll)
    LinearLayout mParams3Ll;
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;
    @BindView(R.id.run_pause)
    RelativeLayout mRunPause;
    @BindView(R.id.run_pause_rl)
    RelativeLayout mRunPauseRl;
    @BindView(R.id.run_resume)
    RelativeLayout mRunResume;
    @BindView(R.id.run_resume_rl)
    RelativeLayout mRunResumeRl;
    @BindView(R.id.run_stop)
    RelativeLayout mRunStop;
    @BindView(R.id.run_nowkm)
    TextView mRunNowkm;
    @BindView(R.id.run_nowjp)
    TextView mRunNowjp;
    @BindView(R.id.run_goal_iv)
    ImageView mRunGoalIv;
    @BindView(R.id.run_goal)
    TextView mRunGoal;
    @BindView(R.id.run_pb)
    ProgressBar mRunPb;
    @BindView(R.id.run_setdegreepb)
    SetDegreeProgressbar mRunSetdegreepb;
    @BindView(R.id.timer_num)
    TextView mTimerNum;
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;
    @BindView(R.id.center_x_iv)
    ImageView mCenterXIv;
    @BindView(R.id.data_ll)
    RelativeLayout mDataLl;
    @BindView(R.id.setting_btn)
    ImageButton mSettingBtn;
    @BindView(R.id.lock_btn)
    ImageButton mLockBtn;
    @BindView(R.id.navigation_ll)
    RelativeLayout mNavigationLl;
    @BindView(R.id.plan_ll)
    LinearLayout mPlanLl;
    @BindView(R.id.target_ll)
    LinearLayout mTargetLl;
    @BindView(R.id.run_progress_view)
    ShapeProgressView mRunProgressView;
    @BindView(R.id.running_ll)
    LinearLayout mRunningLl;

    //设备类型
    private String mType = "bicycle";
    //拿到手环上的数据
    private ShouHuanHelp shouHuanHelp;

    ScheduledExecutorService scheduledExecutor1;

    /**
     * The connected BleDevice whose MAC equals EXTRA_DEVICE_MAC; it stays null when none matches
     * and is passed to mController.init either way.
     */
    private BleDevice connectbleDevice;
    /**
     * False until the first refreshData pass, which uses it to reject a session whose machine
     * already shows more than 100 s or 0.3 km.
     */
    private boolean isFirstEnter;

    /**
     * Option lists for the three reading slots; the second and third are deep copies of the first
     * so each slot keeps its own checked flag.
     */
    private List<RunDialogItemBean> dialogItemBeanList;
    private List<RunDialogItemBean> dialogItemBeanList2 = new ArrayList<>();
    private List<RunDialogItemBean> dialogItemBeanList3 = new ArrayList<>();
    /**
     * Comma-terminated samples sent as text in the upload: pace, speed, currentNum, frequency and,
     * below, distance.
     */
    private StringBuilder spacedatas;
    private StringBuilder speeddatas;
    private StringBuilder jfdatas;
    private StringBuilder pldatas;
    private StringBuilder distanceDatas = new StringBuilder();
    /**
     * Seconds spent in each heart-rate zone, incremented once per data refresh while distance data
     * arrives.
     */
    private int anaerobic_time = 0;
    private int power_time = 0;
    private int heart_lung_time = 0;
    private int fat_time = 0;
    private int warm_relax_time = 0;
    /**
     * Session second at which the current plan segment ends; refreshDataWithPlan rescans the
     * segments only after currentTime passes it.
     */
    private int tempTime;
    /**
     * Distance at which the last distance-based voice prompt played, so the same reading does not
     * trigger it twice.
     */
    private double temptKm;
    private boolean isHuaWei = false;
    /**
     * Goal passed in target mode; it must be present then, since initTargetProgress and
     * refreshDataWithTarget read it directly.
     */
    private RunHomeTargetEvent targetEvent = null;
    private String deviceMac;
    /**
     * Plan passed in plan mode; its segment list, total_time in minutes, plan id and date drive
     * the segment bar and the plan upload.
     */
    private UserPlanBean.TrainInfoBean trainInfoBean = null;
    private List<UserPlanBean.TrainSettingBean> trainSettingBeanList = null;
    /**
     * Mode from EXTRA_TYPE, defaulting to TYPE_RUN_FREE.
     */
    private int mRunType;
    /**
     * Source of all live readings through getDataBean() and the channel for start, pause, stop and
     * data-loading commands to the machine.
     */
    private IBleRideController mController = new BleRideControllerImpl();
    /**
     * Lets the anonymous controller listener reach the activity's refreshData, which would
     * otherwise resolve to the listener's own refreshData method.
     */
    private FreeRideNewActivity self = this;

    /**
     * Display type shown in each of the three slots, read from SPUtils in initData and saved again
     * whenever a slot's dialog choice changes.
     */
    private int mDisplayParamsType1 = DISPLAY_PARAMS_TYPE_KM;
    private int mDisplayParamsType2 = DISPLAY_PARAMS_TYPE_TIME;
    private int mDisplayParamsType3 = DISPLAY_PARAMS_TYPE_SPEED;

    /**
     * Lap state for the ring: distance in metres at the last completed lap boundary, that lap's
     * duration in ms, and the ms session time at which it ended.
     */
    private long mPreRunCircleTime = 0;
    private long mPreRunCircleEndTime = 0;
    private long mPreRunCircleDistance = 0;
    private int mMaxCircleDistance = 400;//一圈所要的距离，单位:m
    private boolean mFinsihCircle = false;//用于记录是否完成了一次跑圈，用以控制延迟显示上一圈的完成时间
    private long mFinishCircleTime = 0;//完成跑圈的时间


    /**
     * When false, endShouHuan leaves ShouHuanHelp running.
     */
    boolean canStop = true;
    /**
     * goaltype is 1, 2 or 3 for distance, time or calories, and goal is its text (km, minutes or
     * kcal); initTargetProgress sets both and upSportData copies them into the target upload.
     */
    private int goaltype;
    private String goal;

    /**
     * Completion flag forwarded to addSportPlanData: -1 by default, 1 when the controller reports
     * a stop, 2 when the plan runs to its end.
     */
    private int isHaveDone;
    /**
     * Set once a goal or plan end is reached; refreshData then returns before redrawing or
     * checking, so the finish dialog is not raised again by later refreshes.
     */
    private boolean isHaveStop;
    /**
     * Last built upload and the one-element list wrapping it; each upSportData call rebuilds both
     * and reUpSportData reuses them on retry.
     */
    private AddSportDataBean bean;
    private List<AddSportDataBean> list;

    /**
     * Wall-clock ms when the countdown ended, sent in seconds as the start time.
     */
    private long sportStartTime;
    /**
     * Voice prompt settings, loaded in initData and replaced by refreshVoiceSetting.
     */
    private VoiceSettingBean voiceSettingBean;
    private boolean isShouHuan = false;
    /**
     * Latest heart rate from ShouHuanHelp or the EventBus; used in place of the machine reading
     * when isShouHuan is true, and reset to 0 on failures.
     */
    private int hr_info = 0;

    @Override
    protected RunningPresenter<RunningContract.View> createPresenter() {
        return new RunningPresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_freerow;
    }

    /**
     * Wires clicks on the three reading slots and the pause and resume buttons; the stop button
     * gets a touch listener instead, so stopping is a press-and-hold that fills mRunCirpb.
     */
    @Override
    protected void initView(final Bundle savedInstanceState) {
        AppUtil.keepScreenLongLight(this);
        mParams1Ll.setOnClickListener(this);
        mParams2Ll.setOnClickListener(this);
        mParams3Ll.setOnClickListener(this);
        mRunResume.setOnClickListener(this);
        mRunPause.setOnClickListener(this);
        mRunStop.setOnTouchListener(this);
        mRunCirpb.setOnProgressbarChangeListener(this);
        initListData();
    }




    /**
     * Shows the goal or plan panel for the mode; plan mode needs trainInfoBean, whose segment list
     * is read here. Free mode shows neither.
     */
    private void initValues(){
        if (mRunType == TYPE_RUN_TARGET){
            //目标
            mTargetLl.setVisibility(View.VISIBLE);
            initTargetProgress();
        }else if (mRunType == TYPE_RUN_PLAN){
            mPlanLl.setVisibility(View.VISIBLE);
            trainSettingBeanList = trainInfoBean.getTrain_setting();
            initPlanProgressData();
        }
    }

    /**
     * Sets the goal text, bar maximum and upload goal per target type. Distance uses a 0–100
     * percent bar; time uses a bar in seconds with the goal sent in whole minutes, e.g. 1800 s
     * gives max 1800 and goal "30"; calories use a bar in kcal whose target must parse as an
     * integer.
     */
    private void initTargetProgress() {
        if (targetEvent.getTargetType() == 0) {
            //公里数
            mRunGoal.setText(getString(R.string.target_km, targetEvent.getTargetNum()));
            mRunPb.setMax(100);
            goaltype = 1;
            goal = targetEvent.getTargetNum();
        } else if (targetEvent.getTargetType() == 1) {
            //时间
            mRunGoal.setText(getString(R.string.target_other, targetEvent.getTargetNum()));
            mRunPb.setMax(DateUtil.timeToSec(targetEvent.getTargetNum()));
            goaltype = 2;
            goal = DateUtil.timeToSec(targetEvent.getTargetNum()) / 60 + "";

        } else {
            mRunGoal.setText(getString(R.string.target_kcal, targetEvent.getTargetNum()));
            mRunPb.setMax(Integer.parseInt(targetEvent.getTargetNum()));
            goaltype = 3;
            goal = targetEvent.getTargetNum();
        }
    }

    /**
     * Builds the segment bar: tick marks from each segment's action_time in minutes against
     * total_time, with progress in seconds, so total_time 30 gives a max of 1800 that
     * refreshDataWithPlan fills from currentTime.
     */
    private void initPlanProgressData() {
        //刻度
        List<Integer> datas = new ArrayList<>();
        //列表
        for (UserPlanBean.TrainSettingBean ts :
                trainSettingBeanList) {
            datas.add(ts.getAction_time());
        }
        mRunSetdegreepb.setDegree(datas, trainInfoBean.getTotal_time());
        mRunSetdegreepb.setProgressMax(trainInfoBean.getTotal_time() * 60);
    }

    /**
     * Replaces the voice settings read by refreshData whenever a VoiceSettingBean is posted on the
     * EventBus, so changes take effect during the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceSetting(VoiceSettingBean voiceSettingBean){
        this.voiceSettingBean = voiceSettingBean;
    }

    /**
     * Reads the mode and machine data from the intent, binds the controller and starts the
     * countdown; the controller callbacks set here are how the machine later drives refresh, pause
     * and stop.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        isHuaWei = getIntent().getBooleanExtra(IS_HUAWEI, false);
        targetEvent = getIntent().getParcelableExtra(EXTRA_TARGET_BEAN);
        deviceMac = getIntent().getStringExtra(EXTRA_DEVICE_MAC);
        trainInfoBean = getIntent().getParcelableExtra(EXTRA_PLAN_BEAN);
        mRunType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_RUN_FREE);
        mType = TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TITLE_TYPE)) ?
                "bicycle" : getIntent().getStringExtra(EXTRA_TITLE_TYPE);
        canStop = getIntent().getBooleanExtra(CAN_STOP, true);
        // Picks the connected device with the requested MAC; if several matched, the last one
        // wins.
        for (BleDevice bleDevice : BleManager.getInstance().getAllConnectedDevice()) {
            if (TextUtils.equals(bleDevice.getMac(), deviceMac)) {
                connectbleDevice = bleDevice;
            }
        }
        //读取本地存储的设置
        mDisplayParamsType1 = SPUtils.getRunParams1Type(mContext);
        mDisplayParamsType2 = SPUtils.getRunParams2Type(mContext);
        mDisplayParamsType3 = SPUtils.getRunParams3Type(mContext);

        // The controller is bound before its listener is set and before the countdown starts, so
        // prepare and startLoadData later act on this device.
        mController.init(connectbleDevice);
        mController.setOnControllerListener(new IBleRideController.OnBaseControllerListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onStart() {

            }

            @SuppressLint("CheckResult")
            @Override
            public void requestPermission() {
                new RxPermissions(FreeRideNewActivity.this)
                        .request(Manifest.permission.BLUETOOTH)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // Each reading update from the machine runs the activity's full refresh cycle.
            @Override
            public void refreshData() {
                self.refreshData();
            }

            // A pause reported by the controller only swaps the buttons; no pause command is sent
            // back.
            @Override
            public void onPause() {
                runPause();
            }

            // A stop from the controller uploads the session with completion flag 1, without the
            // 60-second minimum that the hold-to-stop path applies.
            @Override
            public void onStop() {
                upSportData(1);
                reUpSportData();

            }

            @Override
            public void onResume() {

            }
        });

        // initValues needs the intent extras read above; the ShouHuanHelp source is set up before
        // the countdown so it can be started when the countdown ends.
        initValues();
        initShouHuan();

        //通知倒计时界面
        mDownTimerAnim.setVisibility(View.VISIBLE);
        // The presenter's countdown calls onDownTimeDone per tick and onDownTimeFinishDone at the
        // end; the overlay made visible just above covers the screen until then.
        presenter.startTimer();
        String voiceSetting = SPUtils.getVoiceSetting(this);
        // Voice settings come from stored JSON, falling back to a default VoiceSettingBean when
        // nothing is stored.
        voiceSettingBean = TextUtils.isEmpty(voiceSetting)?new VoiceSettingBean():GsonJsonTools.json2Obj(voiceSetting,VoiceSettingBean.class);
        // Registered here and unregistered in onDestroy; both subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        //处理音乐
        if (MusicSPUtils.getIsUseMuisc() && !MusicPlayerService.isPlaying()) {
            MusicPlayerService.play(mContext);
        }
    }



    /**
     * Builds the slot-one options in the order of the DISPLAY_PARAMS_TYPE constants, with the
     * third and fifth entries worded for the machine type in mType, then copies them for slots two
     * and three and checks each slot's current choice.
     */
    private void initListData() {
        dialogItemBeanList = new ArrayList<>();
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_km,
                R.string.kilometre, R.string.kilometre, true));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_time,
                R.string.time, R.string.time_unit, false));

        switch (mType) {
            case "bicycle":
            case "elliptical":
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed,
                        R.string.speed, R.string.speed_unit, false));
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal,
                        R.string.calorie, R.string.calories_unit, false));
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp,
                        R.string.tread_frequency, R.string.tread_frequency_unit, false));
                break;
            case "rowing":
                // Rowing overrides any stored slot-one choice with the paddle frequency entry at
                // index 4.
                mDisplayParamsType1 = DISPLAY_PARAMS_TYPE_BP;
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_speed,
                        R.string.paddle_number, R.string.paddle_number, false));
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_cal,
                        R.string.calorie, R.string.calories_unit, false));
                dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_tp,
                        R.string.paddle_frequency, R.string.paddle_frequency_unit, false));
                break;
            default:
                break;
        }
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_ps,
                R.string.pace, R.string.pace_unit, false));
        dialogItemBeanList.add(new RunDialogItemBean(R.mipmap.run_heart,
                R.string.heart_rate, R.string.heart_rate_unit, false));
        // Deep copies keep the checked flags of the three slots apart; if copying throws, the
        // second and third lists stay empty and the size guards below skip their checks.
        try {
            dialogItemBeanList2 = IoUtil.deepCopy(dialogItemBeanList);
            dialogItemBeanList3 = IoUtil.deepCopy(dialogItemBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Size guards skip the preselection when a stored index falls outside the list.
        if (dialogItemBeanList.size() > mDisplayParamsType1) {
            dialogItemBeanList.get(mDisplayParamsType1).setChecked(true);
        }
        if (dialogItemBeanList2.size() > mDisplayParamsType2) {
            dialogItemBeanList2.get(mDisplayParamsType2).setChecked(true);
        }
        if (dialogItemBeanList3.size() > mDisplayParamsType3) {
            dialogItemBeanList3.get(mDisplayParamsType3).setChecked(true);
        }

        // Sample buffers start empty for each new screen instance.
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
     * 倒计时控制
     *
     * @param num
     */
    @Override
    public void onDownTimeDone(final int num) {
        // The controller is prepared at tick 2, before the countdown ends. Each tick replays a
        // one-second bounce and fade-in on the number.
        if (num == 2) {
            mController.prepare();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mTimerNum, "scaleX", 0.5f, 2.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mTimerNum, "scaleY", 0.5f, 2.2f);
        animatorX.setInterpolator(new BounceInterpolator());
        animatorY.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animatorX, animatorY, ObjectAnimator.ofFloat(mTimerNum, "alpha", 0.2f, 1f));
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Ticks below 1 show "GO"; the spoken cue is read from the text just set, so it matches
        // the screen.
        mTimerNum.setText(num < 1 ? "GO" : String.valueOf(num));

        PlayVoice.countDownTime(StringTools.getTextviewString(mTimerNum));
    }

    /**
     * Runs when the countdown ends: restores the status bar, reveals the workout screen, starts
     * the machine and data loading, starts the ShouHuanHelp source and stamps the start time.
     * Nothing happens if the overlay view is not bound.
     */
    @Override
    public void onDownTimeFinishDone() {
        if (mDownTimerAnim != null) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_0b1a30)
                    .fitsSystemWindows(true)
                    .init();
            inde(mDownTimerAnim);
            PlayVoice.startSports();
            // Passing false means only the special elliptical path sends a start command here;
            // other machines just begin loading data, while runResume passes true so start() is
            // sent.
            startSportDevice(false);
            mController.startLoadData();
            startShouHuan(this);
            sportStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Called when an upload returns a result: posts a TotalKmEvent, opens SportDoneDetailActivity
     * with the new record id and closes this screen. A null result leaves the screen open.
     */
    @Override
    public void addSportDataResult(AddSportDataResultInfo resultInfo) {
        if (resultInfo != null) {
            EventBus.getDefault().post(new TotalKmEvent("bicycle"));
            Intent intent = new Intent(FreeRideNewActivity.this, SportDoneDetailActivity.class);
            intent.putExtra("intent_ok", resultInfo.getId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * On upload failure the user can retry, which resends the bean and list already built without
     * rebuilding them, or quit without saving.
     */
    @Override
    public void addSportDataFailed(int code, String msg) {
        CustomDialogTool.showDialog(this, getString(R.string.upfailed), getString(R.string.sure_re), getString(R.string.quit),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    reUpSportData();
                },
                (dialogInterface, i) -> FreeRideNewActivity.this.finish());
    }

    /**
     * A stored elliptical scan record that passes the device check, together with mType
     * "elliptical", selects the special elliptical command; every other case sends the plain
     * pause. startSportDevice and stopSportDevice make the same choice.
     */
    private void pauseSportDevice() {
        String huaWeiAddress = SPUtils.getEllipticalHuaweiScanRecord(HostHelper.getInstance().getAppContext());
        // 当华为椭圆机连接，暂停
        if (!TextUtils.isEmpty(huaWeiAddress) && HuaweiDeviceUtil.isHuaweiDevice(huaWeiAddress)
                && !TextUtils.isEmpty(mType) && mType.equals("elliptical")) {
            mController.pauseHuaiWeiElliptical();
        } else {
            mController.pause();
        }

    }

    /**
     * 启动设备，华为椭圆机单独处理
     */
    private void startSportDevice(boolean isCheckMTypeRunning) {
        // In the special elliptical case the start command goes out whatever the flag; otherwise
        // start() is sent only when isCheckMTypeRunning is true.
        String huaWeiAddress = SPUtils.getEllipticalHuaweiScanRecord(HostHelper.getInstance().getAppContext());
        // 当华为椭圆机连接
        if (!TextUtils.isEmpty(huaWeiAddress) && HuaweiDeviceUtil.isHuaweiDevice(huaWeiAddress)
                && !TextUtils.isEmpty(mType) && mType.equals("elliptical")) {
            mController.startHuaiWeiElliptical();
        } else {
            if (isCheckMTypeRunning) {
                mController.start();
            }
        }
    }


    /**
     * Sends the matching stop command; callers also stop data loading and end ShouHuanHelp right
     * after.
     */
    private void stopSportDevice() {
        String huaWeiAddress = SPUtils.getEllipticalHuaweiScanRecord(HostHelper.getInstance().getAppContext());
        // 当华为椭圆机连接
        if (!TextUtils.isEmpty(huaWeiAddress) && HuaweiDeviceUtil.isHuaweiDevice(huaWeiAddress)
                && !TextUtils.isEmpty(mType) && mType.equals("elliptical")) {
            mController.stopHuaiWeiElliptical();
        } else {
            mController.stop();
        }
    }


    /**
     * Ends a target session: marks it stopped, halts the machine and data, and waits for the user
     * to confirm before building and sending the upload with the default completion flag -1.
     */
    private void showFinishDialog() {
        isHaveStop = true;
        stopSportDevice();
        mController.stopLoadData();
        endShouHuan(this);
        CustomDialogTool.showDialog(this, null,
                getString(R.string.goal_finished_hint), getString(R.string.sure),
                null, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    upSportData();
                    reUpSportData();
                }, null);
    }

    /**
     * Advances the goal bar from the latest reading and opens the finish dialog once the reading
     * reaches the bar's maximum; empty distance or calorie strings skip the update.
     */
    private void refreshDataWithTarget() {
        //处理目标进度
        if (targetEvent.getTargetType() == 0) {
            //百分比
            if (!TextUtils.isEmpty(mController.getDataBean().currentKm)) {
                // Distance goals are tracked as an integer percent of the target, with the bar max
                // set to 100. Example: 4.99 of 5 km gives 99, and 5.0 gives 100, which ends the
                // goal. The time and calorie goals also end once the reading reaches the max.
                int pc = (int) ((Double.parseDouble(mController.getDataBean().currentKm) * 100) / Double.parseDouble(targetEvent.getTargetNum()));
                mRunPb.setProgress(pc);
                if (pc >= mRunPb.getMax()) {
                    showFinishDialog();
                }
            }
        } else if (targetEvent.getTargetType() == 1) {
            // Time goals compare whole seconds against the maximum set from the target time.
            mRunPb.setProgress(mController.getDataBean().currentTime);
            if (mController.getDataBean().currentTime >= mRunPb.getMax()) {
                showFinishDialog();
            }
        } else {
            // Calorie progress is truncated to whole kcal for the bar but compared unrounded, e.g.
            // 249.6 shows 249 and does not finish a 250 goal.
            if (!TextUtils.isEmpty(mController.getDataBean().currentCal)) {
                mRunPb.setProgress((int) Float.parseFloat(mController.getDataBean().currentCal));
                if (Float.parseFloat(mController.getDataBean().currentCal) >= mRunPb.getMax()) {
                    showFinishDialog();
                }
            }

        }
    }

    /**
     * Moves the plan bar to the session second, shows the distance and frequency of the segment
     * that second falls in, and ends the session when the plan's total minutes have passed.
     */
    private void refreshDataWithPlan(){
        //处理课程进度
        mRunSetdegreepb.setProgress(mController.getDataBean().currentTime);
        //设置每节信息
        if (mController.getDataBean().currentTime > tempTime) {
            // With segments of 5 and 10 minutes, at second 1 the scan stops at the first segment
            // and tempTime becomes 300; at second 301 it becomes 900 on the second segment. Past
            // the last segment tempTime ends at the total and the texts keep their last values.
            tempTime = 0;
            for (int i = 0; i < trainSettingBeanList.size(); i++) {
                tempTime += (trainSettingBeanList.get(i).getAction_time() * 60);
                if (mController.getDataBean().currentTime <= tempTime) {
                    mRunNowkm.setText(getString(
                            R.string.current_part_distance, DoubleFormatTools.
                                    format2points(trainSettingBeanList.get(i).getDistance())));
                    mRunNowjp.setText(getString(R.string.current_part_paddle_frequency,
                            DoubleFormatTools.format1points(Double.parseDouble(trainSettingBeanList.get(i).getHz()))));
                    break;
                }
            }

        }

        //课程结束
        if (mController.getDataBean().currentTime >= trainInfoBean.getTotal_time() * 60) {
            // At the plan's total length the session ends as a target goal does, but the upload
            // carries completion flag 2.
            isHaveStop = true;
            stopSportDevice();
            mController.stopLoadData();
            endShouHuan(this);
            CustomDialogTool.showDialog(this, null,
                    getString(R.string.train_finished_hint), getString(R.string.sure),
                    null, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                upSportData(2);
                reUpSportData();
            }, null);
        }
    }

    /**
     * Free mode has no progress to check, so only target and plan modes go further.
     */
    private void refreshWithType(){
        if (mRunType == TYPE_RUN_TARGET) {
            refreshDataWithTarget();
        } else if (mRunType == TYPE_RUN_PLAN) {

            refreshDataWithPlan();
        }
    }

    /**
     * Runs on every controller refresh callback and after a slot change. It checks the first
     * reading, redraws the slots and lap ring, then, once the controller reports distance data,
     * checks goal or plan progress, samples values, counts heart-rate zones and plays voice
     * prompts.
     */
    private void refreshData() {
        //第一次进入
        try {
            // On the first pass, a machine already past 100 s or 0.3 km means it is mid-session,
            // so this screen stops everything and closes. An unparsable distance skips the check,
            // and isFirstEnter is set either way.
            if (!isFirstEnter) {
                if (mController.getDataBean().currentTime > 100 ||
                        Double.parseDouble(mController.getDataBean().currentKm) > 0.3) {
                    ToastUtils.showLong("请停止当前运动再开始");
                    stopSportDevice();
                    mController.stopLoadData();
                    endShouHuan(this);
                    isFirstEnter = true;
                    finish();
                    return;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        isFirstEnter = true;
        //停止了就不显示了
        if (isHaveStop) {
            return;
        }
        showKmTimeCalData();
        //处理进度
        if (mController.isGetKmData()) {
            // Progress checks run only once the controller reports distance data.
            refreshWithType();

            //每10s收集数据
            if (mController.getDataBean().currentTime % 10 == 1) {
                // Each refresh whose session second ends in 1 (1, 11, 21 and so on) appends one
                // value, followed by a comma, to every buffer.
                spacedatas.append(mController.getDataBean().currentPs + ",");
                speeddatas.append(mController.getDataBean().currentSpeed + ",");
                jfdatas.append(mController.getDataBean().currentNum + ",");
                pldatas.append(mController.getDataBean().currentPinlv + ",");
                distanceDatas.append(mController.getDataBean().currentKm + ",");
            }
            //无氧
            if (isShouHuan) {
                // Zone seconds use hr_info when isShouHuan is set: 171–190 anaerobic, 155–170
                // power, 133–152 heart-lung, 114–132 fat burning, 95–113 warm-up; other values add
                // to no zone. Each refresh adds one to the matching counter.
                if (hr_info >= 171 && hr_info <= 190) {
                    anaerobic_time++;
                } else if (hr_info >= 155 && hr_info < 171) { //力量（剧烈)
                    power_time++;
                } else if (hr_info >= 133 && hr_info <= 152) { //心肺（较剧烈的）
                    heart_lung_time++;
                } else if (hr_info >= 114 && hr_info < 133) { //燃脂（中等）
                    fat_time++;
                } else if (hr_info >= 95 && hr_info < 114) { //热身恢复（舒缓）
                    warm_relax_time++;
                }
            } else {
                // Otherwise the machine's own heart reading is used with the same bands; an empty
                // reading counts nothing, and a non-empty one must parse as an integer.
                if (!TextUtils.isEmpty(mController.getDataBean().currentXinlv)) {
                    int xinlv = Integer.parseInt(mController.getDataBean().currentXinlv);
                    if (xinlv >= 171 && xinlv <= 190) {
                        anaerobic_time++;
                    } else if (xinlv >= 155 && xinlv < 171) { //力量（剧烈)
                        power_time++;
                    } else if (xinlv >= 133 && xinlv <= 152) { //心肺（较剧烈的）
                        heart_lung_time++;
                    } else if (xinlv >= 114 && xinlv < 133) { //燃脂（中等）
                        fat_time++;
                    } else if (xinlv >= 95 && xinlv < 114) { //热身恢复（舒缓）
                        warm_relax_time++;
                    }
                }

            }
            //做语音提醒
            if (voiceSettingBean.isOpenVoice()){
                // Distance mode speaks when the reading is a positive whole multiple of the km
                // interval and differs from the last spoken distance, e.g. interval 2 fires at 2.0
                // and 4.0 once each.
                if (voiceSettingBean.getVoiceHzType() == 0){
                    if (!TextUtils.isEmpty(mController.getDataBean().currentKm) && Double.parseDouble(mController.getDataBean().currentKm) > 0
                            && Double.parseDouble(mController.getDataBean().currentKm) % voiceSettingBean.getVoiceHzKm() ==0
                            && Double.parseDouble(mController.getDataBean().currentKm) != temptKm){
                        showVoice();
                        temptKm = Double.parseDouble(mController.getDataBean().currentKm);
                    }

                }else {
                    // Time mode speaks whenever the session second is a positive multiple of the
                    // interval minutes in seconds, e.g. 5 minutes fires at 300, 600 and so on.
                    if (mController.getDataBean().currentTime > 0 && mController.getDataBean().currentTime%(voiceSettingBean.getVoiceHzTime()*60) == 0){
                        showVoice();
                    }
                }
            }

        }

    }

    /**
     * 根据维护的选项来设置显示参数
     */
    private void setDisplayParamsContent(int diaplayParamsType, TextView contentTv, TextView unitTv) {
        // The unit label comes from the slot-one option list at the same index, so all three slots
        // take their unit text from it.
        int type = diaplayParamsType;
        unitTv.setText(dialogItemBeanList.get(type).getUnit());
        switch (type) {
            case DISPLAY_PARAMS_TYPE_KM:
                contentTv.setText(mController.getDataBean().currentKm);
                break;
            case DISPLAY_PARAMS_TYPE_TIME:
                contentTv.setText(mController.getDataBean().currentTimeHMS);
                break;
            case DISPLAY_PARAMS_TYPE_SPEED:
                // The third option shows speed on bicycles and ellipticals but currentNum on
                // rowing machines, matching the paddle-number label initListData gives that entry.
                switch (mType) {
                    case "bicycle":
                    case "elliptical":
                        contentTv.setText(mController.getDataBean().currentSpeed);
                        break;
                    case "rowing":
                        contentTv.setText(mController.getDataBean().currentNum);
                        break;
                    default:
                        break;
                }
                break;
            case DISPLAY_PARAMS_TYPE_CAL:
                contentTv.setText(mController.getDataBean().currentCal);
                break;
            case DISPLAY_PARAMS_TYPE_BP:
                contentTv.setText(mController.getDataBean().currentPinlv);
                break;
            case DISPLAY_PARAMS_TYPE_PS:
                contentTv.setText(DateUtil.secToPs(mController.getDataBean().currentPs));
                break;
            case DISPLAY_PARAMS_TYPE_HEART:
                // The heart slot shows hr_info when isShouHuan is set, otherwise the machine
                // reading.
                if (isShouHuan) {
                    contentTv.setText(hr_info + "");
                } else {
                    contentTv.setText(mController.getDataBean().currentXinlv);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws all three slots from the current readings and then the lap ring.
     */
    private void showKmTimeCalData() {
        setDisplayParamsContent(mDisplayParamsType1, mParams1Tv, mParams1UnitTv);
        setDisplayParamsContent(mDisplayParamsType2, mParams2Tv, mParams2UnitTv);
        setDisplayParamsContent(mDisplayParamsType3, mParams3Tv, mParams3UnitTv);
        updateCircleProgressView();
    }

    /**
     * Draws progress through the current 400 m lap and, after a lap ends, a second marker that
     * replays that lap at its own pace. Distance is the km string turned into whole metres.
     */
    private void updateCircleProgressView() {
        long km = (long) (Float.parseFloat(mController.getDataBean().currentKm) * 1000);
        // With a ring max of 100, 1250 m is 50 of 400, so progress 12; an exact multiple such as
        // 800 m shows a full ring instead of an empty one.
        if (km % mMaxCircleDistance == 0 && km > 0){
            mRunProgressView.setProgress(mRunProgressView.getMax());
        }else {
            mRunProgressView.setProgress(((int) ((float) (km % mMaxCircleDistance)/mMaxCircleDistance * mRunProgressView.getMax()))%mRunProgressView.getMax());
        }
        // A lap completes when distance is 400 m past the last boundary; the boundary snaps to the
        // multiple below, e.g. 1250 m sets it to 1200, and the lap time is the ms session time
        // since the previous lap ended.
        if (km - mPreRunCircleDistance >= mMaxCircleDistance){
            mPreRunCircleDistance = km - (km % mMaxCircleDistance);
            mPreRunCircleTime = mController.getDataBean().currentTime*1000 - mPreRunCircleEndTime;
            mPreRunCircleEndTime = mController.getDataBean().currentTime*1000;
            mRunProgressView.setShowPreAvatar(true);
            mFinsihCircle = true;
            mFinishCircleTime = System.currentTimeMillis();
            LogUtils.e("==========完成跑圈：m="+km+" mPreRunCircleDistance="+mPreRunCircleDistance+" mPreRunCircleTime="+mPreRunCircleTime+" mController.getDataBean().currentTime * 1000="+mController.getDataBean().currentTime*1000
                    +" mPreRunCircleTime="+mPreRunCircleTime);
        }
        // The replay marker moves by the share of the previous lap's duration that has passed
        // since it ended, e.g. a 120000 ms lap viewed 30000 ms later gives 25 of 100. Once that
        // duration has passed the marker is filled, hidden and the replay stops.
        if (mFinsihCircle){
            if (mFinishCircleTime+mPreRunCircleTime<System.currentTimeMillis()){//上一圈的用时已过
                mRunProgressView.setPreProgress(mRunProgressView.getMax());
                mRunProgressView.setShowPreAvatar(false);
                mFinsihCircle = false;
            }else {
                //开始计算
                long delayTime = System.currentTimeMillis() - mFinishCircleTime;
                int preProcessTime = (int)(((float)delayTime/mPreRunCircleTime)*mRunProgressView.getMax());
                LogUtils.e("================> 上一圈进度:"+preProcessTime+" delayTime="+delayTime+" mPreRunCircleTime="+mPreRunCircleTime+" mRunProgressView.getMax()="+mRunProgressView.getMax());
                mRunProgressView.setPreProgress(preProcessTime);
            }
        }

    }

    /**
     * Speaks the distance, time and calorie readings, each included by its switch in
     * voiceSettingBean; distance and calories must parse as floats.
     */
    private void showVoice(){
        PlayVoice.sportsAll(voiceSettingBean.isOpenKm(),Float.parseFloat(mController.getDataBean().currentKm)
                ,voiceSettingBean.isOpenTime(),mController.getDataBean().currentTime
                ,voiceSettingBean.isOpenCal(),Float.parseFloat(mController.getDataBean().currentCal));

    }

    /**
     * Hides the countdown overlay with a one-second circular reveal that shrinks from the view's
     * width to half the stop button's width, centred on the stop button; before Lollipop it just
     * hides it. The view becomes GONE only when the animation ends.
     */
    public void inde(final View view) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                view.setVisibility(View.GONE);
                return;
            }

            // The centre x is the stop button's middle shifted by its container's left edge; y is
            // its location from ViewUtils plus the status bar height.
            int cx = (mRunStop.getLeft() + mRunStop.getRight()) / 2;
            int cy[] = ViewUtils.getViewLocation(mContext, mRunStop);

            int dx = cx + mRunPauseRl.getLeft();
            int dy = cy[1] + DeviceUtils.getStatusBarHeight(this);

            int finalRadius = mRunStop.getWidth() >> 1;

            int initialRadius = view.getWidth();
            Animator anim = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    anim = ViewAnimationUtils.createCircularReveal(view, dx, dy, initialRadius, finalRadius);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the music settings dialog from the music button bound through ButterKnife.
     */
    @OnClick(R.id.bt_music)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_music) {
            MusicDialogs.showMusicSetDialog(mContext, null);
        }
    }


    /**
     * Handles the slots and play controls registered in initView; each slot click opens that
     * slot's option dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.params1_ll:
                showMyDialog(mParams1Tv);
                break;
            case R.id.params2_ll:
                showMyDialog1(mParams2Tv);
                break;
            case R.id.params3_ll:
                showMyDialog2(mParams3Tv);
                break;
            case R.id.run_resume:
                runResume();
                break;
            // Pause first stops data loading and ShouHuanHelp, then pauses the machine and swaps
            // the buttons; runResume reverses each step.
            case R.id.run_pause:
                mController.stopLoadData();
                endShouHuan(this);
                pauseSportDevice();
                runPause();
                break;
            case R.id.run_stop:
                runPause();
                break;
            // Locking hides the stop button behind a slide dialog; sliding restores it and hides
            // the resume row.
            case R.id.lock_btn:
                final BaseLockDialog baseLockDialog = new BaseLockDialog(this);
                baseLockDialog.showDialog(new SlideLockView.SlideDoneListener() {
                    @Override
                    public void onSuccess() {
                        baseLockDialog.dismiss();
                        mRunStop.setVisibility(View.VISIBLE);
                        mRunResumeRl.setVisibility(View.GONE);
                    }
                });
                mRunStop.setVisibility(View.GONE);
                break;
            case R.id.setting_btn:
                //设置
                IntentUtils.startActivity(this, VoiceSettingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 根据原有设置显示选择弹框的选中数据
     */
    private void resetSelShowData(List<RunDialogItemBean> ld, int curNum) {
        // Marks only the entry at curNum as checked; an index past the end leaves all entries
        // unchecked.
        for (int i = 0; i < ld.size(); i++) {
            if (i == curNum && ld.size() > curNum) {
                ld.get(i).setChecked(true);
            } else {
                ld.get(i).setChecked(false);
            }
        }
    }

    /**
     * Opens slot one's option dialog with its current choice checked and the slot's current value
     * as title; picking a row stores that position as the display type, saves it and redraws at
     * once.
     */
    private void showMyDialog(TextView titleContentTv) {
        resetSelShowData(dialogItemBeanList, mDisplayParamsType1);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this, dialogItemBeanList,
                StringTools.getTextviewString(titleContentTv));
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

                mDisplayParamsType1 = position;
                SPUtils.setRunParams1Type(mContext, mDisplayParamsType1);
                refreshData();
            }
        });
    }

    /**
     * Slot-two version of showMyDialog, using dialogItemBeanList2 and the slot-two preference.
     */
    private void showMyDialog1(TextView titleContentTv) {
        resetSelShowData(dialogItemBeanList2, mDisplayParamsType2);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this,
                dialogItemBeanList2, StringTools.getTextviewString(titleContentTv));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();
                for (int i = 0; i < dialogItemBeanList2.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList2.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList2.get(i).setChecked(false);
                    }
                }

                mDisplayParamsType2 = position;
                SPUtils.setRunParams2Type(mContext, mDisplayParamsType2);
                refreshData();

            }
        });
    }

    /**
     * Slot-three version of showMyDialog, using dialogItemBeanList3 and the slot-three preference.
     */
    private void showMyDialog2(TextView titleContentTv) {
        resetSelShowData(dialogItemBeanList3, mDisplayParamsType3);
        final BaseRunDialog baseRunDialog = new BaseRunDialog(this,
                dialogItemBeanList3, StringTools.getTextviewString(titleContentTv));
        baseRunDialog.showDialog(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                baseRunDialog.dissmiss();

                for (int i = 0; i < dialogItemBeanList3.size(); i++) {
                    if (i == position) {
                        dialogItemBeanList3.get(i).setChecked(true);
                    } else {
                        dialogItemBeanList3.get(i).setChecked(false);
                    }
                }

                mDisplayParamsType3 = position;
                SPUtils.setRunParams3Type(mContext, mDisplayParamsType3);
                refreshData();
            }
        });
    }

    /**
     * Only changes the buttons: the stop button shrinks, then the pause row gives way to the
     * resume row and the resume and pause buttons grow in. Machine commands come from the callers.
     */
    private void runPause() {
        showScaleSmallAni(mRunStop, null, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRunPauseRl.setVisibility(View.GONE);
                mRunResumeRl.setVisibility(View.VISIBLE);
                showScaleBigAni(mRunResume, mRunPause, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Speaks the resume cue, sends start() or the special elliptical start, swaps back to the
     * pause row with the stop button growing in, and restarts data loading and ShouHuanHelp.
     */
    private void runResume() {
        PlayVoice.resumeSports();
        startSportDevice(true);
        showScaleSmallAni(mRunResume, mRunPause, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRunPauseRl.setVisibility(View.VISIBLE);
                mRunResumeRl.setVisibility(View.GONE);
                showScaleBigAni(mRunStop, null, null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mController.startLoadData();
        startShouHuan(this);


    }

    /**
     * Shrinks the given views from full size to nothing about their centres over 300 ms and,
     * through fillAfter, holds them there; both views share one animation and its listener, and
     * either view may be null.
     */
    private void showScaleSmallAni(View smallView, View bigView, Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        if (smallView != null) {
            smallView.startAnimation(scaleAnimation);
        }
        if (bigView != null) {
            bigView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Mirror of showScaleSmallAni that grows the views from nothing to full size.
     */
    private void showScaleBigAni(View smallView, View bigView, Animation.AnimationListener animationListener) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        if (smallView != null) {
            smallView.startAnimation(scaleAnimation);
        }
        if (bigView != null) {
            bigView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Stops data loading and ShouHuanHelp, removes the EventBus registration made in initData, and
     * releases the lap ring and the music player; a failure releasing music is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.stopLoadData();
        endShouHuan(this);
        EventBus.getDefault().unregister(this);
        mRunProgressView.release();
        try {
            MusicPlayerService.releaseMedia(mContext);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Press-and-hold on the stop button: touching down shows mRunCirpb and fills it to 100 over
     * 1500 ms, lifting cancels and empties it. Only a full hold reaches 100 and triggers the stop
     * in onProgressChanged.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRunCirpb.setVisibility(View.VISIBLE);
                mRunCirpb.setProgressWithAnimation(100, 1500);
                break;
            case MotionEvent.ACTION_UP:
                mRunCirpb.setVisibility(View.INVISIBLE);
                mRunCirpb.cancelProgressWithAnimation();
                mRunCirpb.setProgress(0);
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * Acts only when the hold reaches 100. Sessions under 60 s cannot be saved: the dialog offers
     * to continue, or to exit, which stops everything and closes without upload. Longer sessions
     * are built and sent first, from the readings still current, and the machine is stopped after.
     */
    @Override
    public void onProgressChanged(CircleProgressbar progressbar, float progress, boolean fromUser) {
        if (progress == 100) {
            //小于60s不允许保存数据
            if (mController.getDataBean().currentTime < 60) {
                CustomDialogTool.showDialog(this, null,
                        getString(R.string.cannot_savedata), getString(R.string.con_sport),
                        getString(R.string.sure_exit), null, (dialogInterface, i) -> {
                            stopSportDevice();
                            mController.stopLoadData();
                            endShouHuan(this);
                            finish();
                        });
            } else {
                upSportData();
                reUpSportData();
                stopSportDevice();
                mController.stopLoadData();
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

    /***********数据上传部分****************/
    private void upSportData() {
        // The default completion flag -1 is used by target, hold-to-stop and finish-dialog
        // endings.
        upSportData(-1);
    }

    /**
     * Fills the upload from the current readings, sample buffers, zone counters and timestamps. It
     * only builds, so reUpSportData must follow; a retry after a failed upload reuses what this
     * built.
     */
    private void upSportData(int isHaveDone) {
        this.isHaveDone = isHaveDone;

        list = new ArrayList<>();
        bean = new AddSportDataBean();

        bean.setUser_id(SPUtils.getUserId(this));
        bean.setSport_type(2);
        bean.setEquip_id(3);
        bean.setTotal_kilometer(Double.parseDouble(mController.getDataBean().currentKm));
        bean.setTotal_time(mController.getDataBean().currentTime);
        // Calories and step count are parsed inside the try, so a bad string leaves them unset
        // instead of stopping the build.
        try {
            bean.setTotal_kcal(Float.parseFloat(mController.getDataBean().currentCal));
            double total_step = Double.parseDouble(mController.getDataBean().currentNum);
            bean.setTotal_step((int) total_step);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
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
        // Start and end times are sent in whole seconds since the epoch.
        bean.setSport_start_time(sportStartTime / 1000);
        bean.setSport_end_time(System.currentTimeMillis() / 1000);

        //默认传1
        bean.setSport_mode(1);

        Logger.d("==========:" + bean.toString());
        // The bean joins the list before the type switch; the list holds the same object, so the
        // type and mode set below still reach the plan upload.
        list.add(bean);
        // Machine type sets sport_type and equip_id: bicycle 2 and 3, rowing 3 and 5, elliptical
        // 10 and 7; any other type keeps the bicycle values set above.
        switch (mType) {
            case "bicycle":
                bean.setSport_type(2);
                bean.setEquip_id(3);
                break;
            case "rowing":
                //划船
                bean.setSport_type(3);
                bean.setEquip_id(5);
                break;
            case "elliptical":
                bean.setSport_type(10);
                bean.setEquip_id(7);
                break;
            default:
                break;
        }
        // Free sessions keep mode 1; target sessions send mode 5 with the goal, plan sessions mode
        // 4 with an add time in seconds.
        if (mRunType == TYPE_RUN_TARGET) {
            //目标
            bean.setSport_mode(5);
            bean.setGoal_type(goaltype);
            bean.setGoal(goal);
        } else if (mRunType == TYPE_RUN_PLAN) {
            bean.setSport_mode(4);
            bean.setAdd_time((int) (System.currentTimeMillis() / 1000));

        }
    }

    /**
     * Sends what upSportData built: target and free sessions post the single bean, plan sessions
     * post the list with the plan id, date and completion flag. Results come back through
     * addSportDataResult or addSportDataFailed.
     */
    private void reUpSportData() {
        if (mRunType == TYPE_RUN_TARGET) {
            //目标
            presenter.addSportData(bean);
        } else if (mRunType == TYPE_RUN_PLAN) {
            //课程
            ((RunningPresenter) presenter).addSportPlanData(SPUtils.getUserId(this),
                    trainInfoBean.getPlan_id(), trainInfoBean.getDate(), isHaveDone
                    , 3
                    , list);
        } else {
            // 自由
            presenter.addSportData(bean);
        }
    }

    /**
     * Swallows the back key so the session can only be left through the stop controls and dialogs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Picks the title for the machine type and mode: 0 free, 1 goal, anything else plan; unknown
     * types keep the free-ride title.
     */
    private String getTitleStr() {
        String title = getString(R.string.free_ride);
        switch (mType) {
            case "bicycle":
                if (mRunType == 0) {
                    title = getString(R.string.free_ride);
                } else if (mRunType == 1) {
                    title = getString(R.string.goal_ride);
                } else {
                    title = getString(R.string.course_ride);
                }
                break;
            case "rowing":
                if (mRunType == 0) {
                    title = getString(R.string.free_rowing);
                } else if (mRunType == 1) {
                    title = getString(R.string.goal_rowing);
                } else {
                    title = getString(R.string.planed_train);
                }

                break;
            case "elliptical":
                if (mRunType == 0) {
                    title = getString(R.string.free_practice);
                } else if (mRunType == 1) {
                    title = getString(R.string.goal_prac);
                } else {
                    title = getString(R.string.course_prac);
                }
                break;
            default:
                break;
        }
        return title;
    }


    /**
     * 自由开始--无华为手环
     */
    public static void showFree(Context context, String deviceMac, String type) {
        // Starts a free session with isHuaWei and canStop left at their defaults, false and true.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_FREE);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 自由开始--有华为手环
     */
    public static void showFree1(Context context, String deviceMac, String type, boolean isHuaWei) {
        // Free session that also sets the IS_HUAWEI extra.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_FREE);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(IS_HUAWEI, isHuaWei);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 目标--无华为手环
     */
    public static void showTarget(Context context, String deviceMac, RunHomeTargetEvent bean, String type) {
        // Target session; the bean must be set, since target mode reads it directly.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_TARGET);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 目标--有华为手环
     */
    public static void showTarget1(Context context, String deviceMac, RunHomeTargetEvent bean, String type
            , boolean isHuaWei) {
        // Target session that also sets the IS_HUAWEI extra.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_TARGET);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(IS_HUAWEI, isHuaWei);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 计划--无华为手环
     */
    public static void showPlan(Context context, String deviceMac, UserPlanBean.TrainInfoBean bean, String type) {
        // Plan session; the bean supplies the segments, total time, plan id and date.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_PLAN);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }


    /**
     * 自由开始--无华为手环，控制是否可以停止
     */
    public static void showFree(Context context, String deviceMac, String type, boolean canStop) {
        // Free session with canStop given; false keeps endShouHuan from ending ShouHuanHelp.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_FREE);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(CAN_STOP,canStop);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 目标--无华为手环
     */
    public static void showTarget(Context context, String deviceMac, RunHomeTargetEvent bean, String type, boolean canStop) {
        // Target session with canStop given.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_TARGET_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_TARGET);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(CAN_STOP,canStop);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 计划--无华为手环
     */
    public static void showPlan(Context context, String deviceMac, UserPlanBean.TrainInfoBean bean, String type, boolean canStop) {
        // Plan session with canStop given.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_PLAN);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(CAN_STOP,canStop);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }

    /**
     * 计划--有华为手环
     */
    public static void showPlan1(Context context, String deviceMac, UserPlanBean.TrainInfoBean bean, String type, boolean isHuaWei) {
        // Plan session that also sets the IS_HUAWEI extra.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DEVICE_MAC, deviceMac);
        bundle.putParcelable(EXTRA_PLAN_BEAN, bean);
        bundle.putInt(EXTRA_TYPE, TYPE_RUN_PLAN);
        bundle.putString(EXTRA_TITLE_TYPE, type);
        bundle.putBoolean(IS_HUAWEI, isHuaWei);
        ActivityUtils.launchActivity(context, FreeRideNewActivity.class, bundle);
    }


    /**
     * Chooses the heart-rate source: when HuaWeiUtil.isCeShi holds only isShouHuan is set, so
     * hr_info changes only through doEvents; otherwise shouhuan may create ShouHuanHelp.
     */
    private void initShouHuan() {
        if (HuaWeiUtil.isCeShi()) { // 此处调试用
            shouhuanmoni();
        } else {
            shouhuan();
        }
    }

    //开始握手
    private void startShouHuan(Context activity) {
        // Start and end do nothing while shouHuanHelp is null.
        if (shouHuanHelp != null) {
            shouHuanHelp.start(activity);
        }
    }


    //结束握手
    private void endShouHuan(Context activity) {
        // Ending is also skipped when the launcher passed canStop false.
        if (shouHuanHelp != null && canStop) {
            shouHuanHelp.end(activity);
        }
    }


    /**
     * When the OnShouQuanListener success callback arrives, starts the source unless heart
     * readings are already flowing.
     */
    @Override
    public void onSuccess() {
        if (!isShouHuan) {
            startShouHuan(this);
        }
    }

    /**
     * Failures keep isShouHuan but zero hr_info, which then falls in no heart-rate zone and shows
     * as 0.
     */
    @Override
    public void onFailure() {
        if (isShouHuan) {
            hr_info = 0;
        }

    }

    /**
     * Marks heart readings as available, switching zone counting and the heart slot to hr_info.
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

    @Override
    public void onGetXinLvChange(JSONObject JSONData) {

        // Takes hr_info from each JSON update; all four keys must be present, since the logging
        // reads them first and any missing key sets the value to 0 instead.
        try {
            Log.i(TAG, "hri_info : " + JSONData.getInt("hri_info"));

            Log.i(TAG, "hr_info : " + JSONData.getInt("hr_info"));

            Log.i(TAG, "hrsqi_info : " + JSONData.getInt("hrsqi_info"));

            Log.i(TAG, "time_info : " + JSONData.getLong("time_info"));

            isShouHuan = true;
            hr_info = JSONData.getInt("hr_info");
        } catch (JSONException e) {
            Log.e(TAG, "JSONException ehhhhhhhhhhhhhh" + e.getMessage());
            hr_info = 0;
        }

    }


    @Override
    public void onGetXinLvStop() {

    }


    /**
     * Creates ShouHuanHelp and signs in only when HuaWeiUtil.isHuaWei() holds and the named app
     * package is installed; otherwise the helper stays null.
     */
    void shouhuan() {
        if (HuaWeiUtil.isHuaWei() && HuaWeiUtil.isAppExist(this, "com.huawei.health")) {
            shouHuanHelp = new ShouHuanHelp(this, this, this);
            shouHuanHelp.signIn();
        }
    }

    /**
     * Test path that marks readings as available without creating any source.
     */
    void shouhuanmoni() {
        isShouHuan = true;
    }


    /**
     * Receives heart-rate values and availability flags posted through EventBusUtils; for these
     * keys events.data must be an Integer and a Boolean respectively, as it is cast directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_CHANGE:
                hr_info = (Integer) events.data;
                break;
            case Keys.KEY_HUAWEI_SHOUHUAN_XINLV_GET:
                isShouHuan = (Boolean) events.data;
                break;
            default:
                break;
        }
    }

}
