package com.prinero.yijian.mvp.ui.rope.run;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.host.HostHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.bean.event.connect.BleConnectEvent;
import com.prinero.yijian.bean.rope.RopeDeviceInfo;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.rope.ble.IRopeBleController;
import com.prinero.yijian.mvp.ui.rope.ble.RopeBleControllerImpl;
import com.prinero.yijian.mvp.ui.rope.run.logic.IStartRopeContract;
import com.prinero.yijian.mvp.ui.rope.run.logic.StartRopePresenter;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.util.bdvoice.BDVoiceHelper;
import com.prinero.yijian.util.voice.PlayVoice;
import com.prinero.yijian.view.CircleProgressbar;
import com.prinero.yijian.view.RopeCircleProgressbar;
import com.prinero.yijian.view.RopeLineChart;
import com.prinero.yijian.widget.dialog.PublicDialogsRope;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Presenter(StartRopePresenter.class)
public class StartRopeActivity extends BaseActivity<IStartRopeContract.IPresenter> implements IStartRopeContract.IView {

    @BindView(R.id.navigation_right_tv_btn)
    TextView mNavigationRightTvBtn;
    @BindView(R.id.navigation_right_iv_btn)
    ImageButton mNavigationRightIvBtn;
    @BindView(R.id.navigation_title_tv)
    TextView mNavigationTitleTv;
    @BindView(R.id.timer_num)
    TextView mTimerNum;
    @BindView(R.id.tv_rope_run_num)
    TextView mTvRopeRunNum;
    @BindView(R.id.tv_rope_run_time)
    TextView mTvRopeRunTime;
    @BindView(R.id.tv_rope_target_desc)
    TextView mTvRopeTargetDesc;
    @BindView(R.id.tv_rope_run_progress)
    TextView mTvRopeRunProgress;
    @BindView(R.id.pb_rope_free_run_progress)
    ProgressBar mPbRopeFreeRunProgress;
    @BindView(R.id.rcp_rope_progress)
    RopeCircleProgressbar mRcpRopeProgress;
    @BindView(R.id.fl_control)
    FrameLayout flControl;
    @BindView(R.id.fl_bottom1)
    FrameLayout mFlBottom1;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    @BindView(R.id.iv_stop)
    ImageView mIvStop;
    @BindView(R.id.iv_start_continue)
    ImageView mIvStartContinue;
    @BindView(R.id.run_cirpb)
    CircleProgressbar mRunCirpb;
    @BindView(R.id.tv_rope_jump_speed)
    TextView mTvRopeJumpSpeed;
    @BindView(R.id.tv_rope_jump_consume)
    TextView mTvRopeJumpConsume;
    @BindView(R.id.iv_rope_jump_speed)
    ImageView mIvRopeJumpSpeed;
    @BindView(R.id.iv_rope_jump_consume)
    ImageView mIvRopeJumpConsume;
    @BindView(R.id.iv_rope_jump_succession)
    ImageView mIvRopeJumpSuccession;
    @BindView(R.id.iv_rope_jump_trip)
    ImageView mIvRopeJumpTrip;
    @BindView(R.id.tv_rope_jump_succession)
    TextView mTvRopeJumpSuccession;
    @BindView(R.id.tv_rope_jump_trip)
    TextView mTvRopeJumpTrip;
    @BindView(R.id.id_ll_end)
    LinearLayout idLlEnd;
    @BindView(R.id.tv_rope_speed_pj)
    TextView mTvRopeSpeedPj;
    @BindView(R.id.tv_rope_speed_zk)
    TextView mTvRopeSpeedZk;
    @BindView(R.id.tv_share_rope_record)
    TextView mTvShareRopeRecord;
    @BindView(R.id.speed_chart)
    RopeLineChart speedChart;
    @BindView(R.id.down_timer_anim)
    FrameLayout mDownTimerAnim;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.navigation_connect_stats_tv)
    TextView mNavigationConnectStatsTv;

    // 1自由跳，2计数跳，3定时跳
    int mType;
    int minReportNum;
    private int mLogId;

    int mNum = 0;
    int mInterval = 0;

    // 传过来的绳设备
    private RopeDeviceInfo mDeviceInfo;

    public int mSpeedAvg;
    private int mSpeedMax;
    private int mTotalKcal;
    private int mTotalDuration;
    int mTotalNum;

    // 绳子数据连接管理
    private IRopeBleController mRopeBleController;
    private BleDevice mCurrentRopeDevice;
    private String mRopeMac;
    /**
     * 实时速度，key为运动时间
     */
    public TreeMap<Integer, Integer> realTimeSpeedMap = new TreeMap<>();

    private StartRopePresenter.CURRENT_STATE currentState;

    @Override
    public void init() {
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .init();

        mType = getIntent().getIntExtra("key_int", 0);
        minReportNum = getIntent().getIntExtra("key_int2", 0);
        mDeviceInfo = (RopeDeviceInfo) getIntent().getSerializableExtra("key_bean");
        mRopeMac = SPUtils.getRopeMac(this);
        switch (mType) {
            case 2:
                mNum = getIntent().getIntExtra("key_int1", 0);
                break;
            case 3:
                mInterval = getIntent().getIntExtra("key_int1", 0);
                break;
        }
        try {
            //百度语音初始化
            BDVoiceHelper.getInstance().init(HostHelper.getInstance().getAppContext(), new Handler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBleEvent(BleConnectEvent bleConnectEvent) {
        if (!StringTools.equals("rope", bleConnectEvent.type)) {
            return;
        }

        if (!bleConnectEvent.isBleConnect) {
            // 断开连接，上报数据
            if (currentState == StartRopePresenter.CURRENT_STATE.IN_MOTION
                    || currentState == StartRopePresenter.CURRENT_STATE.PAUSED) {
                upLoadEndRunToNet();
            }

            finish();
        }
    }

    @Override
    public void onDownTimeFinishDone() {
        if (null != mDownTimerAnim) {
            inde(mDownTimerAnim);
            startVoiceBroadcastNoMute(getString(R.string.start_exercising));
        }

        String deviceModel = mDeviceInfo.getModel();
        String mac = mRopeMac;

        realTimeSpeedMap.clear();

        // 倒计时结束之后发送开始命令
        switch (mType) {
            case 1:
                mRopeBleController.startFreeRope();
                getPresenter().uploadStartRunInfo(mType, deviceModel, mac, 0, 0);
                break;
            case 2:
                mRopeBleController.startCountRope(mNum);
                getPresenter().uploadStartRunInfo(mType, deviceModel, mac, 0, mNum);
                break;
            case 3:
                mRopeBleController.startTimeRope(mInterval);
                getPresenter().uploadStartRunInfo(mType, deviceModel, mac, mInterval, 0);
                break;
        }

        currentState = StartRopePresenter.CURRENT_STATE.IN_MOTION;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        mIvStop.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRunCirpb.setVisibility(View.VISIBLE);
                    mRunCirpb.setProgressWithAnimation(100, 2000); // =2s
                    break;
                case MotionEvent.ACTION_UP:
                    mRunCirpb.setVisibility(View.INVISIBLE);
                    mRunCirpb.cancelProgressWithAnimation();
                    mRunCirpb.setProgress(0);
                default:
                    break;
            }
            return true;
        });
        mRunCirpb.setOnProgressbarChangeListener(new CircleProgressbar.OnProgressbarChangeListener() {
            @Override
            public void onProgressChanged(CircleProgressbar roundCornerProgressBar, float v, boolean isAnimator) {
                if (v == 100) {
                    if (mTotalNum < minReportNum) {
                        PublicDialogsRope.showRopeUploadDialog(mContext, (which, dialog1, currentData) -> {
                            if (which == 0) {
                                mRunCirpb.setProgress(0);
                            } else {
                                stopRope();
                            }
                        });
                    } else {
                        stopRope();
                    }
                }
            }

            @Override
            public void onStartTracking(CircleProgressbar progressbar) {

            }

            @Override
            public void onStopTracking(CircleProgressbar progressbar) {

            }
        });

        mRopeBleController = new RopeBleControllerImpl();
        mRopeBleController.setOnControllerListener(new IRopeBleController.OnBaseControllerListener() {
            @Override
            public void onDeviceInfo(String model, String typeNo, String swVer, String hwVer, String mac) {

            }

            @Override
            public void onBatteryInfo(int level) {

            }

            @Override
            public void onRealRopeData(boolean canDraw, int num, int speed, int time, int kcal) {
                mTvRopeJumpSpeed.setText(String.valueOf(speed));
                mTvRopeJumpConsume.setText(String.valueOf(kcal));
                assignmentToGlobal(num, time, speed, kcal);
                realTimeSpeedMap.put(time, speed);
                switch (mType) {
                    case 1:
                        mTvRopeRunNum.setText(String.valueOf(num));
                        mTvRopeRunTime.setText(TimeUtil.formalHMS(time));
                        mTvRopeRunTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        break;
                    case 2:
                        mTvRopeRunNum.setText(String.valueOf(num));
                        mTvRopeTargetDesc.setText(getString(R.string.rope_time_progress, String.valueOf(mNum)));
                        mTvRopeRunProgress.setText(String.format("%d%%", (int) ((num * 100.0f) / mNum)));
                        mTvRopeRunTime.setText(TimeUtil.formalHMS(time));
                        mTvRopeRunTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        mRcpRopeProgress.setMaxProgress(360);
                        mRcpRopeProgress.setProgress((num * 360.0f) / mNum);
                        break;
                    case 3:
                        mTvRopeTargetDesc.setText(getString(R.string.rope_time_target, TimeUtil.millis2FitTimeSpan(mInterval * 1000, 2)));
                        mTvRopeRunTime.setText(getString(R.string.rope_count_desc, String.valueOf(num)));
                        mTvRopeRunTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        mTvRopeRunNum.setText(TimeUtil.formalMS(mInterval - time));
                        mRcpRopeProgress.setMaxProgress(360);
                        mRcpRopeProgress.setProgress(360.0f - ((time * 360.0f) / mInterval));
                        break;
                }
            }

            @Override
            public void onPause() {
                if (currentState == StartRopePresenter.CURRENT_STATE.PAUSED) {
                    return;
                }
                startVoiceBroadcastNoMute(getString(R.string.pause_the_movement));
                currentState = StartRopePresenter.CURRENT_STATE.PAUSED;
            }

            @Override
            public void onResume() {
                if (currentState == StartRopePresenter.CURRENT_STATE.IN_MOTION) {
                    return;
                }
                startVoiceBroadcastNoMute(getString(R.string.keep_moving));
                currentState = StartRopePresenter.CURRENT_STATE.IN_MOTION;
            }

            @Override
            public void onStop() {
                if (currentState == StartRopePresenter.CURRENT_STATE.END) {
                    return;
                }

                startVoiceBroadcastNoMute(getString(R.string.end_the_movement));

                mNavigationRightTvBtn.setVisibility(View.VISIBLE);
                mNavigationConnectStatsTv.setVisibility(View.GONE);
                mNavigationRightIvBtn.setVisibility(View.GONE);

                generaChartData();
                upLoadEndRunToNet();

                currentState = StartRopePresenter.CURRENT_STATE.END;
            }
        });
    }

    final void stopRope() {
        mRunCirpb.setProgress(0);
        if (null != mRopeBleController) {
            mRopeBleController.stop();
        }
    }

    private int currentProgressBroadcastIndex = 0;

    private void startVoiceBroadcast(String text) {
        if (isMute) {
            return;
        }
        BDVoiceHelper.getInstance().speak(text);
    }

    private void startVoiceBroadcastNoMute(String text) {
        BDVoiceHelper.getInstance().speak(text);
    }


    private boolean isMute = false;

    private void upLoadEndRunToNet() {
        getPresenter().uploadEndRunInfo(String.valueOf(mLogId), mTotalDuration, mTotalNum, mSpeedAvg, mSpeedMax, realTimeSpeedMap, mTotalKcal);
    }

    private void generaChartData() {
        idLlEnd.setVisibility(View.VISIBLE);
        flControl.setVisibility(View.GONE);
        mTvRopeSpeedPj.setText(String.valueOf(mSpeedAvg));
        mTvRopeSpeedZk.setText(String.valueOf(mSpeedMax));

        handleChartView();
    }

    private void handleChartView() {
        if (realTimeSpeedMap.size() == 0) {
            return;
        }
        speedChart.setData(realTimeSpeedMap);
    }

    private void assignmentToGlobal(int totalNum, int duration, int speedAvg, int kcal) {
        mTotalNum = totalNum;
        mTotalDuration = duration;

        progressBroadcast(totalNum);

        mSpeedMax = Math.max(mSpeedMax, speedAvg);
        if (duration > 0) {
            mSpeedAvg = totalNum * 60 / duration;
        }

        mTotalKcal = kcal;
    }

    /**
     * 每50下语音播报进度
     */
    private void progressBroadcast(int totalNum) {
        if (totalNum == 0) {
            return;
        }
        int progress = totalNum / 50;
        if (progress < 1) {
            return;
        }
        if (currentProgressBroadcastIndex == progress) {
            return;
        }
        String text = String.format("您已运动%d个", progress * 50);
        startVoiceBroadcast(text);
        currentProgressBroadcastIndex = progress;
    }

    @Override
    public void setViewsValue() {
        String title = "";
        switch (mType) {
            case 1:
                title = getResources().getString(R.string.rope_skipping_type_free);
                break;
            case 2:
                title = getResources().getString(R.string.rope_skipping_type_count);
                break;
            case 3:
                title = getResources().getString(R.string.rope_skipping_type_timing);
                break;
        }
        mNavigationTitleTv.setText(title);

        switchView();
        startBleValue();

        StatusBarCompat.setStatusBarLightMode(StartRopeActivity.this, true, true);

        mDownTimerAnim.setVisibility(View.VISIBLE);
        getPresenter().startTimer();
        setMuteState();
    }

    private void startBleValue() {
        String ropeMac = SPUtils.getRopeMac(mContext);
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        for (BleDevice bleDevice : bleDevices) {
            if (TextUtils.equals(bleDevice.getMac(), ropeMac)) {
                mCurrentRopeDevice = bleDevice;
            }
        }

        if (null != mCurrentRopeDevice) {
            mRopeBleController.init(mCurrentRopeDevice);
        }
    }

    private void switchView() {
        switch (mType) {
            case 1:
                mTvRopeTargetDesc.setVisibility(View.INVISIBLE);
                mTvRopeRunProgress.setVisibility(View.INVISIBLE);
                mPbRopeFreeRunProgress.setVisibility(View.VISIBLE);
                mRcpRopeProgress.setVisibility(View.INVISIBLE);
                mTvRopeRunTime.setText(TimeUtil.formalHMS(0));
                break;
            case 2:
                mPbRopeFreeRunProgress.setVisibility(View.INVISIBLE);
                mTvRopeTargetDesc.setVisibility(View.VISIBLE);
                mTvRopeRunProgress.setVisibility(View.VISIBLE);
                mTvRopeRunTime.setText(TimeUtil.formalHMS(0));
                mTvRopeTargetDesc.setText(getString(R.string.rope_time_progress, String.valueOf(mNum)));
                mTvRopeRunProgress.setText("0%");
                mTvRopeRunTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                mTvRopeRunNum.setText(String.valueOf(0));
                break;
            case 3:
                mPbRopeFreeRunProgress.setVisibility(View.INVISIBLE);
                mTvRopeTargetDesc.setVisibility(View.VISIBLE);
                mTvRopeRunProgress.setVisibility(View.VISIBLE);
                mTvRopeRunNum.setText(TimeUtil.formalMS(0));
                mRcpRopeProgress.setProgress(360);
                mTvRopeRunTime.setText(getString(R.string.rope_count_desc, String.valueOf(0)));
                mTvRopeTargetDesc.setText(getString(R.string.rope_time_target, TimeUtil.millis2FitTimeSpan(mInterval * 1000, 2)));
                mTvRopeRunTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BraceletSPUtils.getSportScreenKeepOnState()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        BDVoiceHelper.getInstance().resume();
    }

    @OnClick({R.id.navigation_right_tv_btn,
            R.id.navigation_right_iv_btn,
            R.id.iv_pause,
            R.id.iv_start_continue,
            R.id.tv_share_rope_record
    })
    @Override
    public void onClickDispatch(View view) {
        switch (view.getId()) {
            case R.id.navigation_right_tv_btn:
                finish();
                break;
            case R.id.iv_pause:
                mRopeBleController.pause();
                mIvPause.setVisibility(View.INVISIBLE);
                mFlBottom1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_start_continue:
                mRopeBleController.resume();
                mRunCirpb.setProgress(0);
                mIvPause.setVisibility(View.VISIBLE);
                mFlBottom1.setVisibility(View.INVISIBLE);
                break;
            case R.id.navigation_right_iv_btn:
                isMute = !isMute;
                setMuteState();
                break;
            case R.id.tv_share_rope_record:
                ShareDataEvent shareDataEvent = new ShareDataEvent(
                        11,
                        5,
                        "",
                        String.valueOf(mTotalNum),
                        TimeUtil.formalHMS(mTotalDuration),
                        String.valueOf(mTotalKcal)
                );
                Intent speedIntent = new Intent(this, ShareActivity.class);
                speedIntent.putExtra("share_data", shareDataEvent);
                startActivity(speedIntent);
                break;
        }
    }

    private void setMuteState() {
        mNavigationRightIvBtn.setImageResource(isMute ? R.mipmap.ic_nav_mute : R.mipmap.ic_nav_mic);
    }

    @Override
    public void onDownTimeDone(int seconds) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mTimerNum, "scaleX", new float[]{0.5f, 2.2f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mTimerNum, "scaleY", new float[]{0.5f, 2.2f});
        scaleXAnimator.setInterpolator(new BounceInterpolator());
        scaleYAnimator.setInterpolator(new BounceInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mTimerNum, "alpha", new float[]{0.2f, 1f});
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
        String countDownText = "";
        if (seconds < 1) {
            countDownText = "GO";
        } else {
            countDownText = String.valueOf(seconds);
        }
        mTimerNum.setText(countDownText);
        PlayVoice.countDownTime(countDownText);
    }

    @Override
    public void onUploadStartSuccess(int logId) {
        mLogId = logId;
    }

    @Override
    public void onUploadEndRunInfoSuccess() {
        realTimeSpeedMap.clear();
    }

    public void inde(View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_start_rope;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();

        BDVoiceHelper.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        if (null != mRopeBleController) {
            mRopeBleController.setOnControllerListener(null);
            mRopeBleController = null;
        }
        realTimeSpeedMap.clear();
        BDVoiceHelper.getInstance().stop();
        BDVoiceHelper.getInstance().destroy();
        super.onDestroy();
    }
}
