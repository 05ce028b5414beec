/*
 * Runs a full-screen landscape player for an online course and ties it to a connected exercise
 * machine. Recorded courses (kind 1, also the default when no course bean is passed) play chapters
 * one after another through a media interface drawn on a texture view. The currentState value
 * decides which controls show and whether a 300 ms progress ticker runs, and VideoDataSource holds
 * the chapter index that moves forward as each chapter completes, which picks a break dialog or a
 * finish dialog. Live courses (kind 2) join a room through LiveManager, and the second presenter
 * supplies websocket, danmaku, ranking and suggested-speed data. A one-second poll checks the
 * machine's BLE or Wi-Fi link and shows its figures, which come from BLE notifications, TCP JSON
 * events delivered over EventBus, or shared TreadmillValue fields; recorded courses can also be
 * cast through LelinkSourceSDK, which pauses local playback.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.gyf.immersionbar.ImmersionBar;
import com.hpplay.common.utils.LeLog;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.ToastCompat;
import com.lib.entity.BaseBean;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.string.StringUtils;
import com.lib.utils.toast.ToastUtils;
import com.lib.utils.url.UrlCode;
import com.lib.utils.view.ViewUtils;
import com.prinero.yijian.Constant;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.base.BaseActivityCustomToolBar;
import com.prinero.yijian.bean.SportToJsDataBean;
import com.prinero.yijian.bean.college.ChapterLearnedBean;
import com.prinero.yijian.bean.college.course.CourseChapterBean;
import com.prinero.yijian.bean.college.course.CourseDetailBean;
import com.prinero.yijian.bean.event.TreadmilDataEvent;
import com.prinero.yijian.bean.event.video.VideoStartSportEvent;
import com.prinero.yijian.bean.event.video.VideoStopSportEvent;
import com.prinero.yijian.data.bean.socket.WebSocketActionBean;
import com.prinero.yijian.data.bean.socket.WebSocketTopBean;
import com.prinero.yijian.data.resp.video.LoadWebSocketActionListResp;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePlayContract;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePlayNewContract;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePlayNewPresenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePlayPresenter;
import com.prinero.yijian.mvp.ui.home.device.list.TreadmillListActivity;
import com.prinero.yijian.mvp.ui.video.adapter.VideoPlayerMvListAdapter;
import com.prinero.yijian.mvp.ui.video.dialog.IMvListListenter;
import com.prinero.yijian.mvp.ui.video.dialog.VideoPlayerDialog;
import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.BytesUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GsonUtil;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.ViewUtil;
import com.prinero.yijian.util.YJMediaIjk;
import com.prinero.yijian.util.YJUtils;
import com.prinero.yijian.util.YJVideoPlayInterface;
import com.prinero.yijian.util.anim.AnimUtils;
import com.prinero.yijian.util.danmaku.DanmuViewWrapper;
import com.prinero.yijian.util.download.SaveMediaUtils;
import com.prinero.yijian.util.live.LiveManager;
import com.prinero.yijian.util.websocket.WebSocketClient;
import com.prinero.yijian.view.YJDialogFragment;
import com.prinero.yijian.view.YJTextureView;
import com.prinero.yijian.view.course.VideoUserTopListView;
import com.prinero.yijian.wificonect.TcpSocketClient;
import com.prinero.yijian.wificonect.wifibean.QkStateBean;
import com.prinero.yijian.wificonect.wifibean.ResponseBean;
import com.prinero.yijian.wificonect.wifibean.StateBean;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线课程的视频播放控制界面
 *
 */
public class YJCourseVideoPlayActivity extends BaseActivityCustomToolBar<CoursePlayContract.View, CoursePlayPresenter<CoursePlayContract.View>>
        implements CoursePlayContract.View, CoursePlayNewContract.IView, YJMediaIjk.OnMediaPlayListener, BleUtils.WriteListener, BleUtils.NotifyListener, View.OnTouchListener {
    public static final String TAG = YJCourseVideoPlayActivity.class.getSimpleName();
    public static boolean TOOL_BAR_EXIST = true;
    /**
     * Static, so it is shared by every instance of this screen and outlives it within the process.
     * setVideoImageDisplayType writes it and then asks the current texture view to lay itself out
     * again so the new value is picked up.
     */
    public static int VIDEO_IMAGE_DISPLAY_TYPE = 0; //视频图像显示类型
    /**
     * Static flag that, once set by the confirm button of the Wi-Fi warning, stops startVideo from
     * asking again for network streams on mobile data for the rest of the process lifetime,
     * including later launches of this screen.
     */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    /**
     * Written by goOnPlayOnPause with the state held before pausing, read by goOnPlayOnResume to
     * decide between staying paused and playing again, and then cleared back to 0.
     */
    public static int ON_PLAY_PAUSE_TMP_STATE = 0; //暂停之前的播放状态
    /**
     * STATE_IDLE is the value currentState holds before initView or any onState method runs.
     * setState maps each of the other constants except CURRENT_STATE_PREPARING_CHANGING_URL to its
     * onState method; any value it does not list is ignored.
     */
    public static final int STATE_IDLE = -1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * Built in createPresenter next to the base presenter but kept apart from it; it drives the
     * websocket, barrage lists, ranking and suggested speed, calls back through the
     * CoursePlayNewContract.IView methods, and is released in onDestroy.
     */
    private CoursePlayNewPresenter mNewPresenter = null;

    protected Timer UPDATE_PROGRESS_TIMER;

    protected AudioManager mAudioManager;


    protected ProgressTimerTask mProgressTimerTask;

    /**
     * Read by onProgress: only while it is false is a pending manual seek target checked against
     * the playback progress.
     */
    protected boolean mTouchingProgressBar;
    /**
     * Starts at -1 (STATE_IDLE) and is written only by the onState methods; pause, resume, the
     * progress ticker, saving progress in reset and the start button all branch on it.
     */
    public int currentState = -1;
    public ViewGroup topContainer;
    @BindView(R.id.video_play_retry_btn)
    public TextView mRetryBtn;

    private int kindId;
    private DanmuViewWrapper mDanmuViewWrapper;

    /**
     * 准备完成后优先跳转的播放位置
     */
    public long seekToInAdvance = 0;
    /**
     * 动态添加到容器中的视频Surface
     */
    private YJTextureView textureView;
    /**
     * 视频旋转角度，顺时针方向
     */
    public int videoRotation = 0;

    /**
     * Created in initData with this activity as its listener; each new texture view also uses it
     * as its SurfaceTextureListener. reset and setMediaInterface release it, and onAutoCompletion
     * and onError release it as well.
     */
    public YJVideoPlayInterface mediaInterface;

    /**
     * Target progress as a percentage (0–100) that onProgress waits for after a manual seek; -1
     * means no seek is pending.
     */
    public int seekToManulPosition = -1;

    /**
     * Created only for live courses (kind 2) in initView and released in onDestroy; it renders
     * into textureViewContainer instead of a YJTextureView.
     */
    private LiveManager mLiveManager = null;

    /**
     * Overlay listing casting receivers; it is made visible only when more than one receiver was
     * found, and the confirm or cancel buttons hide it again.
     */
    @BindView(R.id.ll_touping)
    LinearLayout llTouping;
    @BindView(R.id.recyclerView_touping)
    RecyclerView recyclerViewTouping;
    @BindView(R.id.tv_confirm_touping)
    TextView tvConfirmTouping;
    @BindView(R.id.tv_cancel_touping)
    TextView tvCancelTouping;
    @BindView(R.id.video_play_back_btn)
    View mBackBtn;

    /**
     * Holds the YJTextureView for recorded courses or the live room's view for live ones; reset
     * removes every child, so a new texture view must be added before the next playback.
     */
    @BindView(R.id.video_play_surface_container)
    public ViewGroup textureViewContainer;
    /**
     * 课时标题
     */
    @BindView(R.id.video_play_title)
    TextView mTitleView;

    /**
     * Wrapped by DanmuViewWrapper in initViewNew; onResume shows it only for courses whose kindId
     * is not 1.
     */
    @BindView(R.id.danmakuView)
    DanmakuView mDanmakuView;

    @BindView(R.id.touping_btn)
    ImageButton mToupingBtn;
    @BindView(R.id.danmu_btn)
    ImageButton mDanmuBtn;
    @BindView(R.id.send_comment_tv)
    TextView mSendCommentTv;
    @BindView(R.id.video_user_top_container)
    VideoUserTopListView mVideoUserTopContainer;
    @BindView(R.id.header_ll)
    View mHeaderLl;
    /**
     * 设备连接失败容器
     */
    @BindView(R.id.device_disconnect_ll)
    LinearLayout mDeviceDisconnectLl;
    @BindView(R.id.device_disconnect_tv)
    TextView mDeviceDisconnectTv;
    @BindView(R.id.device_connect_tip_close_btn)
    ImageButton mDeviceConnectTipCloseBtn;

    /**
     * 建议配速
     */
    @BindView(R.id.suggested_speed_tv)
    TextView mSuggestedSpeedTv;

    /**
     * Its background shows whether the machine is connected (startSport and testConnect swap the
     * connected and disconnected drawables); the click listener set in initData opens the device
     * list for the current machine type.
     */
    @BindView(R.id.video_play_con_btn)
    ImageView videoPlayConBtn;

    /**
     * 视频播放控制按钮
     */
    @BindView(R.id.video_play_start_image)
    public ImageView startButton;

    @BindView(R.id.video_play_bottom_container)
    public ViewGroup bottomContainer;

    @BindView(R.id.video_play_left_time)
    public TextView leftTimeTextView;

    @BindView(R.id.ll_video_play_left_time)
    public LinearLayout lLeftTimeTextView;


    @BindView(R.id.video_play_retry_container)
    public LinearLayout mRetryLayout;
    /**
     * 视频播放进度条
     */
    @BindView(R.id.video_play_progress)
    public ProgressBar bottomProgressBar;

    @BindView(R.id.video_play_loading_progress)
    public ProgressBar loadingProgressBar;

    @BindView(R.id.video_play_thumb_image)
    public ImageView thumbImageView;

    @BindView(R.id.video_seek_tv)
    TextView mVideoSeektv;

    /**
     * 视频总数据源
     */
    public VideoDataSource videoDataSource;

    @BindView(R.id.video_player_connect_mv_view)
    VideoPlayerMvView mVideoPlayerConnectMvView;


    /**
     * Created once, on the first discovery result, by setToupingList and reused afterwards; its
     * selected position mirrors currentSelToupingPos.
     */
    private VideoPlayerMvListAdapter mvListAdapter;

    private SportToJsDataBean bluebean;
    /**
     * Chosen in startSport by matching the saved MAC against BleManager's connected devices; every
     * BLE command write and the notification subscription target it. If no connected device has
     * that MAC, it keeps its previous value, which is null on the first run.
     */
    private BleDevice connectbleDevice;
    /**
     * True after the casting SDK reports a connection and false after the disconnect or
     * connect-failure callbacks handled below.
     */
    private boolean isTouPingConnect;
    /**
     * Only the course-finish dialog is stored here, so onDestroy can dismiss it; the quit and
     * break dialogs use local variables of the same name that hide this field.
     */
    private YJDialogFragment dialog;//课程完成弹窗
    /**
     * Refreshed from SPUtils for the current machine type each time startSport or testConnect
     * runs, so a device changed in settings is picked up on the next poll.
     */
    private String deviceMac;
    /**
     * The same instance is passed to requestAudioFocus in startVideoImpl and to abandonAudioFocus
     * in reset, so focus is matched by identity. A permanent loss resets the player, saving its
     * position first; a transient loss is only logged. Inside this anonymous class, this is the
     * listener, so the logged hash differs from the activity hash in the other logs.
     */
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            resetAllVideos();
                            Log.d(TAG, "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                            break;
                        default:
                            break;
                    }
                }
            };


    /**
     * Before launching, each chapter whose video has already been downloaded gets its video field
     * rewritten to the local path, which changes the caller's list objects too. The extra keys
     * match those read in initData and written in onSaveInstanceState. Any exception, such as a
     * null chapter list, is caught and printed, and the screen then does not open.
     */
    public static void start(Activity activity, int machineType, ArrayList<CourseChapterBean> chapterList, int startPlayIndex, CourseDetailBean bean) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // 检测已下载视频
                for (CourseChapterBean chapterBean : chapterList) {
                    String localPath = SaveMediaUtils.getVideoDownloadPath(activity, chapterBean.getVideo());
                    File file = new File(localPath);
                    if (file.exists()) {
                        chapterBean.video = localPath;
                    }
                }
                Intent intent = new Intent(activity, YJCourseVideoPlayActivity.class);
                intent.putParcelableArrayListExtra("chapter_list", chapterList);
                intent.putExtra("start_index", startPlayIndex);
                intent.putExtra("machine_type", machineType);
                intent.putExtra("bean", bean);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mCurPlayIndex is only the starting index passed in and saved for recreation; once playback
     * starts, the chapter actually playing is tracked by VideoDataSource.
     */
    private ArrayList<CourseChapterBean> mChapterList = new ArrayList<>();
    private CourseDetailBean mCourseDetailBean = null;
    private int mCurPlayIndex = 0;
    private int mMachineType = 0;

    /**
     * Application context used for toasts, preferences, intents and the texture view; it is not an
     * activity context, so it is not tied to this screen's lifecycle.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set if the base class runs code during
        // creation that reads it.
        mContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CoursePlayPresenter<CoursePlayContract.View> createPresenter() {
        // The base class receives the CoursePlayContract presenter built here; the second
        // presenter is kept in a field and initialised later in initData once the chapter list is
        // known.
        mNewPresenter = new CoursePlayNewPresenter();
        return new CoursePlayPresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_course_video_play;
    }

    @Override
    protected boolean setTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Reads the launch extras. kindId comes from the course bean when one is present and
        // otherwise falls back to 1, which the rest of the screen treats as a recorded course.
        Intent intent = getIntent();
        if (intent != null) {
            try {
                mChapterList = intent.getParcelableArrayListExtra("chapter_list");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCurPlayIndex = intent.getIntExtra("start_index", 0);
            mMachineType = intent.getIntExtra("machine_type", 0);
            mCourseDetailBean = (CourseDetailBean) intent.getSerializableExtra("bean");
            if (mCourseDetailBean != null) {
                kindId = mCourseDetailBean.getKind_id();
            } else {
                kindId = 1;
            }
        }

        // The saved bundle is used only when the intent gave no list, for example after the system
        // recreated the screen. The course bean and kindId are not part of the saved state.
        if (mChapterList == null && savedInstanceState != null) {
            try {
                mChapterList = savedInstanceState.getParcelableArrayList("chapter_list");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCurPlayIndex = savedInstanceState.getInt("start_index", 0);
            mMachineType = savedInstanceState.getInt("machine_type", 0);
        }

        // Without chapters there is nothing to play, so the screen closes before any player,
        // EventBus registration or device polling is set up.
        if (mChapterList == null || mChapterList.isEmpty()) {
            finish();
            return;
        }

        // VideoDataSource clamps an out-of-range start index to 0; for example, index 5 with 3
        // chapters starts at chapter 0.
        videoDataSource = new VideoDataSource(mChapterList, mCurPlayIndex);
        // mediaInterface is still null at this point, so onStateNormal skips the release and only
        // sets the state and the normal-mode controls.
        onStateNormal();
        mediaInterface = new YJMediaIjk(this);
        // Registration enables the @Subscribe handlers for sport start and stop and for the TCP
        // machine data events. EventBus throws if the subscriber is already registered, and that
        // case is caught here.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Checks the saved machine for the current type and, if it is linked, starts the
        // one-second data poll.
        startSport();

        // Opens the device list with a type string built from mMachineType: 1 run, 2 bicycle, 3
        // rowing, 6 elliptical, and empty for any other type. The device-disconnect banner in
        // OnClick builds the same mapping.
        videoPlayConBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TreadmillListActivity.class);
                String i = "";
                switch (mMachineType) {
                    case 1:
                        i = "run";
                        break;
                    case 2:
                        i = "bicycle";
                        break;
                    case 3:
                        i = "rowing";
                        break;
                    case 6:
                        i = "elliptical";
                        break;
                    default:
                        break;
                }
                intent.putExtra("intent_ok", i);
                startActivity(intent);
            }
        });
        // The presenter is keyed by the first chapter's cid and id, not by the chapter at
        // mCurPlayIndex.
        if (mNewPresenter != null && mChapterList != null && mChapterList.size() > 0) {
            mNewPresenter.init("" + mChapterList.get(0).getCid(), "" + mChapterList.get(0).getId(), this);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // For kindId 1 playback starts right away from initView; live courses do not use
        // startVideo, and their picture comes from LiveManager.
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        currentState = -1;
        initFont();
        if (kindId == 1) {
            startVideo();
        }
        // The disconnect banner text names the course's appliance type through
        // Constant.getDeviceTypeName.
        if (mCourseDetailBean != null) {
            mDeviceDisconnectTv.setText(getString(R.string.video_player_new_device_disconnect,
                    Constant.getDeviceTypeName(mCourseDetailBean.getAppliance())));
        }

        //底部参数初始为0
        onDeviceConnected(0, 0, 0, 0, 0);
        // Live courses (kind_id 2) open the websocket, load the system barrage list and join the
        // room with the room id, the user id as a string and the live token. Every other kind_id
        // is treated as recorded: initVideo hides some controls, and ranking, barrage and
        // suggested speed are loaded.
        if (mCourseDetailBean != null) {
            if (mCourseDetailBean.getKind_id() == 2) {//直播课程
                //初始化社交链接
                mNewPresenter.initWebSocket(SPUtils.getUserIdString(mContext));
                //加载直播弹幕配置
                mNewPresenter.loadSysBarrage();
                //初始化直播信息
                mLiveManager = new LiveManager(getApplicationContext(), textureViewContainer, null);
                mLiveManager.addRoom(mCourseDetailBean.getRoom_id(), "" + SPUtils.getUserId(mContext), mCourseDetailBean.getLiveToken());
            } else {//录播课程
                initVideo();
                mNewPresenter.loadRecordRankingList();
                mNewPresenter.loadRecordBarrageList();
                mNewPresenter.loadRecordSpeed();
            }
        }
        // The danmaku wrapper is created only here; sendDanmu and the danmaku button depend on it
        // existing.
        initViewNew();
        //投屏sdk初始化
        if (kindId == 1) {
            mVideoPlayerConnectMvView.setListListenter(iMvListListenter);
            initTouPing();
        }
    }

    /**
     * Applies the app font to the remaining-time label and the four parameter values, so the
     * numbers use the same typeface.
     */
    private void initFont() {
        Context applicationContext = getApplicationContext();
        AppUtil.setFont(applicationContext, leftTimeTextView);
        AppUtil.setFont(applicationContext, mParamValue1);
        AppUtil.setFont(applicationContext, mParamValue2);
        AppUtil.setFont(applicationContext, mParamValue3);
        AppUtil.setFont(applicationContext, mParamValue4);
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
    }

    @Override
    protected void initWindowStyle() {
        super.initWindowStyle();
        // Android applies requestWindowFeature only before the content view is installed, so this
        // hook has to run before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Locks the screen to landscape in either direction following the sensor, and together
        // with FLAG_FULLSCREEN hides the status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        onStateNotSaved();
        if (!videoDataSource.hasPlayAll()) {
            showQuitAlertDialog();
        } else {
            super.onBackPressed();
        }
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.release();
        }
    }

    @Override
    protected void onPause() {
        // Only the danmaku is paused here; video playback is not paused in this lifecycle step.
        super.onPause();
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.puase();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that initData reads back when the intent carries no list.
        outState.putParcelableArrayList("chapter_list", mChapterList);
        outState.putInt("start_index", mCurPlayIndex);
        outState.putInt("machine_type", mMachineType);
    }

    /**
     * Fills the four bottom parameter slots for the machine type. Distance, calories and heart
     * rate always occupy slots 1, 2 and 4. Slot 3 shows speed for type 1 (treadmill), cadence in
     * rpm for types 2 and 6, and paddle frequency for type 3, so the argument not shown for a type
     * is ignored. Any other type hides all four slots. Numbers other than distance are shown by
     * plain string concatenation, so a speed of 8.5 prints as "8.5".
     */
    private void onDeviceConnected(double kilo, int calorie, double speed, int cadence, int heartbeat) {
        switch (mMachineType) {
            case 1:
                mParamTitle1.setText(R.string.distance_km);
                mParamValue1.setText(DoubleFormatTools.format2point2(kilo));

                ViewUtil.VISIBLE(mParam1);

                LogUtils.e("==============distance:" + kilo);

                mParamTitle2.setText(R.string.calories_kcal);
                mParamValue2.setText("" + calorie);

                ViewUtil.VISIBLE(mParam2);

                mParamTitle3.setText(R.string.speed_kmh);
                mParamValue3.setText("" + speed);

                ViewUtil.VISIBLE(mParam3);

                mParamTitle4.setText(R.string.heart_rate_bpm);
                mParamValue4.setText("" + heartbeat);

                ViewUtil.VISIBLE(mParam4);
                break;
            case 2:
                mParamTitle1.setText(R.string.distance_km);
                mParamValue1.setText(DoubleFormatTools.format2point2(kilo));

                ViewUtil.VISIBLE(mParam1);

                mParamTitle2.setText(R.string.calories_kcal);
                mParamValue2.setText("" + calorie);

                ViewUtil.VISIBLE(mParam2);

                mParamTitle3.setText(R.string.cadence_rpm);
                mParamValue3.setText("" + cadence);

                ViewUtil.VISIBLE(mParam3);

                mParamTitle4.setText(R.string.heart_rate_bpm);
                mParamValue4.setText("" + heartbeat);

                ViewUtil.VISIBLE(mParam4);
                break;
            case 3:
                mParamTitle1.setText(R.string.distance_km);
                mParamValue1.setText(DoubleFormatTools.format2point2(kilo));

                ViewUtil.VISIBLE(mParam1);

                mParamTitle2.setText(R.string.calories_kcal);
                mParamValue2.setText("" + calorie);

                ViewUtil.VISIBLE(mParam2);

                mParamTitle3.setText(R.string.paddle_frequency_tempo);
                mParamValue3.setText("" + cadence);

                ViewUtil.VISIBLE(mParam3);

                mParamTitle4.setText(R.string.heart_rate_bpm);
                mParamValue4.setText("" + heartbeat);

                ViewUtil.VISIBLE(mParam4);
                break;
            case 6:
                mParamTitle1.setText(R.string.distance_km);
                mParamValue1.setText(DoubleFormatTools.format2point2(kilo));

                ViewUtil.VISIBLE(mParam1);

                mParamTitle2.setText(R.string.calories_kcal);
                mParamValue2.setText("" + calorie);

                ViewUtil.VISIBLE(mParam2);

                mParamTitle3.setText(R.string.cadence_rpm);
                mParamValue3.setText("" + cadence);

                ViewUtil.VISIBLE(mParam3);

                mParamTitle4.setText(R.string.heart_rate_bpm);
                mParamValue4.setText("" + heartbeat);

                ViewUtil.VISIBLE(mParam4);
                break;
            default:
                ViewUtil.INVISIBLE(mParam1);
                ViewUtil.INVISIBLE(mParam2);
                ViewUtil.INVISIBLE(mParam3);
                ViewUtil.INVISIBLE(mParam4);
                break;
        }
    }

    /**
     * The fragment-tag lookup keeps a second quit dialog from opening on repeated back presses.
     * Playback is paused before the dialog appears; OK ends the course screen, while Cancel
     * resumes only if the pause came from this dialog's pause step.
     */
    private void showQuitAlertDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            Fragment fragment = fragmentManager.findFragmentByTag("QUIT_COURSE_DIALOG");
            if (fragment != null) {
                return;
            }
            pauseVideoIfNecessary();
            Context context = getApplicationContext();
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_quit_course_alert_dialog, null);
            View okBtn = contentView.findViewById(R.id.quit_course_ok);
            View cancelBtn = contentView.findViewById(R.id.quit_course_cancel);

            YJDialogFragment dialog = YJDialogFragment.newInstance(this);
            dialog.setCancelable(false);
            dialog.setView(contentView);
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving to the complete state first stops the progress ticker, and because
                    // reset saves a position only while playing or paused, the reset in onDestroy
                    // does not overwrite this URL's saved progress.
                    YJCourseVideoPlayActivity.this.onStateAutoComplete();
                    dialog.dismiss();
                    YJCourseVideoPlayActivity.this.finish();
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    resumeVideoIfNecessary();
                }
            });

            // If the activity is already being destroyed, the dialog is not shown, but playback
            // has already been paused above.
            if (!DeviceUtils.isActivityDestroy(this)) {
                dialog.show(getSupportFragmentManager(), "QUIT_COURSE_DIALOG");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown between chapters after onAutoCompletion has already advanced the chapter index, so
     * startVideo here plays the next chapter. The 60-second countdown starts it automatically when
     * it reaches 0, and the button starts it at once.
     */
    private void showClassBreakAlertDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            Fragment fragment = fragmentManager.findFragmentByTag("CLASS_BREAK_DIALOG");
            if (fragment != null) {
                return;
            }

            Context context = getApplicationContext();
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_course_break_alert_dialog, null);
            View okBtn = contentView.findViewById(R.id.jump_next_chapter_btn);
            final TextView countDownTextView = (TextView) contentView.findViewById(R.id.count_down_number);
            YJDialogFragment dialog = YJDialogFragment.newInstance(this);
            dialog.setCancelable(false);
            dialog.setView(contentView);
            // The listener updates the on-screen number on every tick, so the user sees 60
            // counting down to 0.
            dialog.setCountDown(60, new YJDialogFragment.OnCountDownListener() {
                @Override
                public void onCountDownTo(int second) {
                    countDownTextView.setText(second + "");
                    if (second == 0) {
                        dialog.dismiss();
                        startVideo();
                    }
                }
            });
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startVideo();
                }
            });
            if (!DeviceUtils.isActivityDestroy(this)) {
                dialog.show(getSupportFragmentManager(), "CLASS_BREAK_DIALOG");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown once every chapter is played. Quit closes the screen; relearn puts the index back to
     * chapter 0 and plays again from the first chapter.
     */
    private void showCourseFinishDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager == null) {
                return;
            }
            Fragment fragment = fragmentManager.findFragmentByTag("COURSE_FINISH_DIALOG");
            if (fragment != null) {
                return;
            }

            Context context = getApplicationContext();
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_course_finish_dialog, null);
            View quitBtn = contentView.findViewById(R.id.quit_course);
            View relearnBtn = contentView.findViewById(R.id.relearn_course);

            // Assigned to the field rather than to a local variable so onDestroy can dismiss it if
            // the screen is torn down while it is open.
            dialog = YJDialogFragment.newInstance(this);
            dialog.setCancelable(false);
            dialog.setView(contentView);

            quitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    YJCourseVideoPlayActivity.this.finish();
                }
            });
            relearnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Only the index is reset; the learned flags from the first pass stay set, so
                    // replayed chapters are not reported as finished again.
                    videoDataSource.prepareRelearn();
                    startVideo();
                }
            });

            dialog.show(getSupportFragmentManager(), "COURSE_FINISH_DIALOG");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses only an actively playing video, so resumeVideoIfNecessary can later tell whether
     * there is anything to resume.
     */
    private void pauseVideoIfNecessary() {
        if (currentState == CURRENT_STATE_PLAYING) {
            Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
            mediaInterface.pause();
            onStatePause();
        }
    }

    private void resumeVideoIfNecessary() {
        if (currentState == CURRENT_STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    /**
     * Guards before playback: there must be a chapter with a URL, and sources that are not local
     * files need a network connection. Any URL starting with "file" or "/" counts as local and
     * skips both network checks. On mobile data the Wi-Fi warning is shown once; for example, a
     * remote URL on mobile data returns here after showing the dialog, and the dialog's confirm
     * sets the flag and calls startVideo again, which then goes through.
     */
    public void startVideo() {
        if (videoDataSource == null || !videoDataSource.isAvailable()) {
            ToastCompat.show(mContext,
                    getResources().getString(R.string.video_play_no_url),
                    Toast.LENGTH_SHORT);
            return;
        } else {
            mTitleView.setText(videoDataSource.getCurrentTitle());
        }

        if (!videoDataSource.getCurrentUrl().startsWith("file") && !videoDataSource.getCurrentUrl().startsWith("/")) {
            if (!YJUtils.isNetWorkAvailable(mContext)) {
                ToastCompat.show(mContext, R.string.video_play_network_not_available, Toast.LENGTH_SHORT);
                return;
            }

            if (!YJUtils.isWifiConnected(mContext) && !WIFI_TIP_DIALOG_SHOWED) {
                showWifiDialog();
                return;
            }
        }
        startVideoImpl();
    }

    /**
     * The order matters: reset first releases the previous player and saves its position, then a
     * fresh texture view is attached for the media interface. Audio focus is requested with the
     * same listener that reset later abandons, and the screen is kept on during playback. The
     * state only moves to preparing here; onPrepared from the media listener moves it to playing.
     */
    private void startVideoImpl() {
        Log.d(TAG, "startVideo [" + this.hashCode() + "] ");
        reset();
        addTextureView();
        AudioManager mAudioManager = (AudioManager)
                getApplicationContext().getSystemService(AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    /**
     * Kept as a named entry point for callers such as the audio-focus listener; it does the same
     * as reset.
     */
    public void resetAllVideos() {
        Log.d(TAG, "resetAllVideos");
        reset();
    }

    public static void clearSavedProgress(Context context, String url) {
        YJUtils.clearSavedProgress(context, url);
    }

    /**
     * Counterpart to goOnPlayOnPause: from a paused state it restores whatever state was recorded
     * before the pause, either staying paused or starting again, and then clears the stored state.
     */
    public void goOnPlayOnResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            if (ON_PLAY_PAUSE_TMP_STATE == CURRENT_STATE_PAUSE) {
                onStatePause();
                mediaInterface.pause();
            } else {
                onStatePlaying();
                mediaInterface.start();
            }
            ON_PLAY_PAUSE_TMP_STATE = 0;
        }
    }

    /**
     * States with nothing to resume (complete, normal, error) are fully reset; otherwise the
     * current state is remembered for goOnPlayOnResume before pausing.
     */
    public void goOnPlayOnPause() {
        if (currentState == CURRENT_STATE_AUTO_COMPLETE || currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
            resetAllVideos();
        } else {
            ON_PLAY_PAUSE_TMP_STATE = currentState;
            onStatePause();
            mediaInterface.pause();
        }
    }

    /**
     * The rotation is applied to the current texture view only; a view created later by
     * addTextureView takes its rotation from videoRotation in onVideoSizeChanged.
     */
    public void setTextureViewRotation(int rotation) {
        if (textureView != null) {
            textureView.setRotation(rotation);
        }
    }

    public void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
        if (textureView != null) {
            textureView.requestLayout();
        }
    }

    /**
     * 视频源，以及视频列表切换设置时，需要调用此方法切换
     */
    public void setMediaInterface(YJVideoPlayInterface mediaInterface) {
        // The old interface is reset and released along with its surface before it is replaced, so
        // two players never hold the surface at once.
        reset();
        this.mediaInterface = mediaInterface;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    }

    /**
     * Gives the media interface the URL of the chapter at the current index, which is a downloaded
     * local path when the file exists and the remote address otherwise.
     */
    @Override
    public String getCurVideoUrl() {
        return videoDataSource.getCurrentUrl();
    }

    /**
     * Requires addTextureView to have run first; for live courses addTextureView returns early, so
     * textureView stays null there.
     */
    @Override
    public SurfaceTexture getCurSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    /**
     * Any pending seek or saved position is applied before the state becomes playing, which also
     * starts the progress ticker.
     */
    @Override
    public void onPrepared() {
        Log.i(TAG, "onPrepared  [" + this.hashCode() + "] ");
        onStatePrepared();
        onStatePlaying();
    }

    /**
     * A zero value is ignored so the buffered bar is not cleared during playback;
     * resetProgressAndTime clears it when a new video prepares.
     */
    @Override
    public void setBufferProgress(int bufferProgress) {
        if (bufferProgress != 0) {
            bottomProgressBar.setSecondaryProgress(bufferProgress);
        }
    }

    /**
     * The steps run in this order: stop the ticker, mark complete, release the player, drop
     * keep-screen-on, and zero this URL's saved progress so it starts from the beginning next
     * time. The finish report is sent before onPlayOver, because onPlayOver marks the chapter
     * learned and moves the index on. For example, with 3 chapters, finishing index 2 moves the
     * index to 3, hasPlayAll becomes true and the finish dialog appears; otherwise the break
     * dialog counts down to the next chapter.
     */
    @Override
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Log.i(TAG, "onAutoCompletion  [" + this.hashCode() + "] ");
        cancelProgressTimer();
        onStateAutoComplete();
        mediaInterface.release();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        YJUtils.saveProgress(mContext, videoDataSource.getCurrentUrl(), 0);
        if (!videoDataSource.hasCurChapterLearned()) {
            presenter.finishCourseChapter(videoDataSource.getCurChapterID());
        }
        videoDataSource.onPlayOver();
        if (videoDataSource.hasPlayAll()) {
            showCourseFinishDialog();
        } else {
            showClassBreakAlertDialog();
        }
    }

    @Override
    public void onSeekComplete() {

    }

    /**
     * Errors whose what or extra value matches one of the listed codes are only logged; any other
     * error switches to the error state, which shows the retry layout, and releases the player.
     */
    @Override
    public void onError(int what, int extra) {
        Log.e(TAG, "onError " + what + " - " + extra + " [" + this.hashCode() + "] ");
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();
            mediaInterface.release();
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        Log.d(TAG, "onInfo what - " + what + " extra - " + extra);
    }

    /**
     * The fixed videoRotation is applied only when it is non-zero, and the size is passed on so
     * the texture view can compute its layout.
     */
    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        Log.i(TAG, "onVideoSizeChanged  [" + this.hashCode() + "] ");
        if (textureView != null) {
            if (videoRotation != 0) {
                textureView.setRotation(videoRotation);
            }
            textureView.setVideoSize(videoWidth, videoHeight);
        }
    }

    public void setState(int state) {
        setState(state, 0, 0);
    }

    /**
     * The urlMapIndex and seekToInAdvance arguments are accepted but only state decides the
     * branch, and states not listed in the switch do nothing.
     */
    public void setState(int state, int urlMapIndex, int seekToInAdvance) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                onStateNormal();
                break;
            case CURRENT_STATE_PREPARING:
                onStatePreparing();
                break;
            case CURRENT_STATE_PLAYING:
                onStatePlaying();
                break;
            case CURRENT_STATE_PAUSE:
                onStatePause();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            case CURRENT_STATE_ERROR:
                onStateError();
                break;
        }
    }

    /**
     * Releases the player when one exists, so calling this before mediaInterface is created, as
     * initData does, only updates the state and controls.
     */
    public void onStateNormal() {
        Log.i(TAG, "onStateNormal  [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        changeUiToNormal();
    }

    public void onStatePreparing() {
        Log.i(TAG, "onStatePreparing  [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PREPARING;
        resetProgressAndTime();
        changeUiToPreparing();
    }

    /**
     * A one-shot seekToInAdvance takes priority and is cleared after use; otherwise the position
     * stored for this URL by reset is restored. For example, with seekToInAdvance 0 and a stored
     * position of 42000, the player seeks to 42000, in the same units that getCurrentPosition
     * returned when it was saved. A stored 0 means starting from the beginning.
     */
    public void onStatePrepared() {// 开始准备完成状态
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        } else {
            long position = YJUtils.getSavedProgress(mContext, videoDataSource.getCurrentUrl());
            if (position != 0) {
                mediaInterface.seekTo(position);
            }
        }
    }

    public void onStatePlaying() {
        Log.i(TAG, "onStatePlaying  [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PLAYING;
        startProgressTimer();
        changeUiToPlayingClear();
    }

    /**
     * The progress ticker keeps running while paused, so the bar and remaining time stay current
     * after a seek during the pause.
     */
    public void onStatePause() {
        Log.i(TAG, "onStatePause  [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_PAUSE;
        startProgressTimer();
        changeUiToPauseShow();
    }

    public void onStateError() {
        Log.i(TAG, "onStateError  [" + this.hashCode() + "] ");
        currentState = CURRENT_STATE_ERROR;
        cancelProgressTimer();
        changeUiToError();
    }

    /**
     * Shows the end of playback explicitly, with 00:00 remaining and a full bar, because the
     * ticker is cancelled and no longer updates them.
     */
    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        leftTimeTextView.setText("00:00");
        changeUiToComplete();

        bottomProgressBar.setProgress(100);
    }

    /**
     * Does nothing before mediaInterface exists. The position is read before onStateNormal changes
     * the state, because getCurrentPositionWhenPlaying returns 0 outside the playing and paused
     * states. After the reset the container is empty, audio focus is abandoned and keep-screen-on
     * is cleared.
     */
    public void reset() {
        if (mediaInterface == null) return;
        Log.i(TAG, "reset  [" + this.hashCode() + "] ");
        if (currentState == CURRENT_STATE_PLAYING
                || currentState == CURRENT_STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            YJUtils.saveProgress(mContext, videoDataSource.getCurrentUrl(), position);
        }
        cancelProgressTimer();
        onStateNormal();

        textureViewContainer.removeAllViews();
        mediaInterface.resetSurfaceTexture();
        AudioManager mAudioManager = (AudioManager)
                getSystemService(AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaInterface.release();
    }

    /**
     * Live courses draw through LiveManager, so no texture view is added. For recorded courses any
     * previous view is removed and a new one is created with the media interface as its surface
     * listener. Its drag callback previews the seek target clamped to [0, duration]; for example,
     * position 50000 dragged by -60000 shows 0. A tap toggles full screen.
     */
    public void addTextureView() {
        Log.d(TAG, "addTextureView [" + this.hashCode() + "] ");
        if (mCourseDetailBean != null) {
            if (mCourseDetailBean.getKind_id() == 2) {
                return;
            }
        }
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        // mTextureView的动态创建
        textureView = new YJTextureView(mContext);
        textureView.setSurfaceTextureListener(mediaInterface);
        mediaInterface.setYJTextureView(textureView, new ViewUtils.OnDragListener() {
            @Override
            public void onProgress(int l, int t, int w, long time) {
                mVideoSeektv.setVisibility(View.VISIBLE);
                long maxtime = mediaInterface.getDuration();
                long time1 = mediaInterface.getCurrentPosition() + time;
                if (time1 < 0) {
                    time1 = 0;
                } else if (time1 > maxtime) {
                    time1 = maxtime;
                }
                mVideoSeektv.setText(YJUtils.stringForTime(time1));
            }

            @Override
            public void onClick(View v) {
                mIsShowScreen = !mIsShowScreen;
                showFullScreen(mIsShowScreen);
            }

            @Override
            public void onDismiss() {
                mVideoSeektv.setVisibility(View.GONE);
            }
        });
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
        textureViewContainer.addView(textureView, layoutParams);
    }


    /**
     * Re-applies the control layout for the current state; complete, error and normal states are
     * left unchanged.
     */
    public void onClickUiToggle() {
        if (currentState == CURRENT_STATE_PREPARING) {
            changeUiToPreparing();
        } else if (currentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear();
        } else if (currentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    public void changeUiToNormal() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPreparing() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }


    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseShow() {
        setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseClear() {
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    public void changeUiToComplete() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        updateStartImage();
    }

    public void changeUiToError() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        updateStartImage();
    }

    /**
     * Of the seven arguments, only loadingPro, posterImg and retryLayout are applied; the start
     * button and bottom progress bar are set visible every time, and updateStartImage then decides
     * the start button's final look and visibility.
     */
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn,
                                        int loadingPro, int posterImg, int bottomPro,
                                        int retryLayout) {
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(View.VISIBLE);
        mRetryLayout.setVisibility(retryLayout);
    }

    /**
     * Playing shows the pause icon, error hides the button, and every other state shows the start
     * icon; only the playing and complete branches set visibility explicitly.
     */
    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.btn_player_pause);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.btn_player_start);
        } else {
            startButton.setImageResource(R.drawable.btn_player_start);
        }
    }


    /**
     * Cancels any earlier subscription first so only one ticker runs. Ticks start at once and
     * repeat every 300 ms on the main thread, so views can be updated directly. The percentage
     * guards against a zero duration; for example, position 30000 of duration 120000 gives 25.
     */
    public void startProgressTimer() {
        Log.i(TAG, "startProgressTimer:  [" + this.hashCode() + "] ");
        cancelProgressTimer();
        mUpdateDisposable = Observable.interval(0, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (currentState == CURRENT_STATE_PLAYING
                                || currentState == CURRENT_STATE_PAUSE) {
                            long position = getCurrentPositionWhenPlaying();
                            long duration = getDuration();
                            int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                            onProgress(progress, position, duration);
                        }
                    }
                });
    }

    /**
     * Disposing an already disposed subscription does nothing, so this can be called from any
     * state.
     */
    public void cancelProgressTimer() {
        if (mUpdateDisposable != null) {
            mUpdateDisposable.dispose();
        }
    }


    /**
     * Timer-based variant of the same progress calculation; because TimerTask runs on the timer's
     * own thread, the view work is posted to the UI thread.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING
                    || currentState == CURRENT_STATE_PAUSE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        onProgress(progress, position, duration);
                    }
                });
            }
        }
    }


    /**
     * Stores duration and position for getVideoCurrentPosition before any early return. While a
     * manual seek target is pending, updates are dropped until progress reaches it; for example,
     * with a target of 40, a tick at 35 returns early and a tick at 41 clears the target and
     * updates. Zero values are skipped so the label and bar do not jump back during preparation.
     */
    public void onProgress(int progress, long position, long duration) {

        mVideoDuration = duration;
        mVideoCurrentPosition = position;
        if (!mTouchingProgressBar && seekToManulPosition != -1) {
            if (seekToManulPosition > progress) return;
            seekToManulPosition = -1;
        }
        if (position != 0) {
            leftTimeTextView.setText(YJUtils.getLeftTimeStr(position, duration));
        }
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    /**
     * Shows placeholders until the first progress tick of the new video arrives.
     */
    public void resetProgressAndTime() {
        leftTimeTextView.setText("--:--");
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);

    }


    /**
     * Returns 0 in any state other than playing or paused, and also when the player throws
     * IllegalStateException, so callers always get a number.
     */
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        if (currentState == CURRENT_STATE_PLAYING ||
                currentState == CURRENT_STATE_PAUSE) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return position;
            }
        }
        return position;
    }

    /**
     * Returns 0 when the player throws IllegalStateException, which the progress percentage then
     * treats as a duration of 1.
     */
    public long getDuration() {
        long duration = 0;
        try {
            duration = mediaInterface.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
        return duration;
    }

    /**
     * Confirm sets the session-wide flag and calls startVideo again, which now passes the Wi-Fi
     * check; cancel only closes the dialog and leaves playback stopped.
     */
    public void showWifiDialog() {
        try {
            CommonTipDialog.create(mContext)
                    .setMessage(getResources().getString(R.string.video_play_no_wifi_networks))
                    .setLeftButton(getResources().getString(R.string.video_play_no_wifi_confirm), new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View rootView, int viewId) {
                            WIFI_TIP_DIALOG_SHOWED = true;
                            dialog.dismiss();
                            startVideo();
                        }
                    })
                    .setRightButton(getResources().getString(R.string.video_play_no_wifi_cancel), new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClick(Dialog dialog, View rootView, int viewId) {
                            dialog.dismiss();
                        }
                    })
                    .show(this);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the receiver is playing, the volume keys adjust the receiver's volume instead of
        // the phone's, and they are consumed even when no receiver connection is listed; mute is
        // consumed as well.
        if (isTouPingPlaying) {
            List<LelinkServiceInfo> lelinkServiceInfos = LelinkSourceSDK.getInstance().getConnectInfos();
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (lelinkServiceInfos != null && !lelinkServiceInfos.isEmpty()) {
                        LelinkSourceSDK.getInstance().addVolume();
                    } else {
                        ToastUtils.show("");
                    }

                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (lelinkServiceInfos != null && !lelinkServiceInfos.isEmpty()) {
                        LelinkSourceSDK.getInstance().subVolume();
                    } else {
                        ToastUtils.show("");
                    }
                    return true;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initTouPing() {
        initLeboSdk();
    }

    //初始化leboSdk
    private void initLeboSdk() {
        // Binds the casting SDK with the app context and credentials. Only a successful bind
        // installs the discovery, connection and playback listeners and starts searching for
        // receivers; debug logging is turned on after either result.
        LelinkSourceSDK.getInstance().bindSdk(HostHelper.getInstance().getAppContext(), "YOUR_LEBO_APP_ID", "", new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean success) {
                if (success) {
                    LelinkSourceSDK.getInstance().setBrowseResultListener(iBrowseListener);
                    LelinkSourceSDK.getInstance().setConnectListener(iConnectListener);
                    LelinkSourceSDK.getInstance().setPlayListener(lelinkPlayerListener);
                    browse();
                }
                //开启sdk内部测试日志开关
                LelinkSourceSDK.getInstance().setDebugMode(true);
            }
        });
    }

    private void stopTouPing() {
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * Requires a connected receiver. If the receiver reported a pause, this resumes it instead of
     * sending the media again. Recorded courses send the current chapter URL and live courses send
     * the course's throw_url. A URL containing "http" or "rtmp" is sent as a network address and
     * anything else as a local path, both URL-encoded. After casting starts, the control view is
     * shown and the local player is paused.
     */
    private void playTouPing() {
        String videoUrl = "";
        List<LelinkServiceInfo> lelinkServiceInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        if (lelinkServiceInfos == null || lelinkServiceInfos.isEmpty()) {
            ToastUtils.show("");
            return;
        }
        if (isPause) {
            LogUtils.e(TAG, "resume click");
            isPause = false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }
        LogUtils.e(TAG, "play click");
        if (kindId == 1) {
            videoUrl = getCurVideoUrl();
        } else {
            if (!TextUtils.isEmpty(mCourseDetailBean.getThrow_url())) {
                videoUrl = mCourseDetailBean.getThrow_url();
            }
        }

        LogUtils.e("================videoUrl:" + videoUrl);
        try {
            LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
            if (!TextUtils.isEmpty(videoUrl)) {
                if (videoUrl.contains("http") || videoUrl.contains("rtmp")) {//播放网络链接视频
                    lelinkPlayerInfo.setUrl(UrlCode.toUrlEncode(videoUrl));
                } else {//播放本地视频
                    lelinkPlayerInfo.setLocalPath(UrlCode.toUrlEncode(videoUrl));
                }
                // 视频类型
                lelinkPlayerInfo.setType(102);
                lelinkPlayerInfo.setLelinkServiceInfo(mSelectInfo);
                LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
                mVideoPlayerConnectMvView.setVisibility(View.VISIBLE);
                isInnerMvList = false;
                onStatePause();
                mIsPlaying = false;
                mediaInterface.pause();
            } else {
                ToastUtils.show("播放地址有误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results arrive in iBrowseListener; connect stops the search before connecting.
     */
    private void browse() {
        LelinkSourceSDK.getInstance().startBrowse();
    }

    private void stopBrowse() {
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * Receiver chosen last, by the list overlay, the control view or the single-device shortcut;
     * playTouPing casts to it.
     */
    private LelinkServiceInfo mSelectInfo;
    /**
     * Set true when a receiver is picked from the control view's own list and false once media is
     * cast.
     */
    private boolean isInnerMvList;
    //连接视频投屏控制页面实现接口
    private IMvListListenter iMvListListenter = new IMvListListenter() {
        @Override
        public void click(String player, int position) {
            if (infos.size() > position) {
                isInnerMvList = true;
                stopTouPing();
                currentSelToupingPos = position;
                mVideoPlayerConnectMvView.setCurrentPos(position);
                mSelectInfo = infos.get(position);
                if (mSelectInfo != null) {
                    connect(mSelectInfo);
                } else {
                    ToastUtils.show("");
                }
            }
        }

        @Override
        public void stop() {
            stopTouPing();
        }

        @Override
        public void showDevicesList() {
            if (infos != null) {
                if (infos.size() > 1) {
                    if (mvListAdapter != null) {
                        mvListAdapter.setCurrentPos(currentSelToupingPos);
                        mvListAdapter.notifyDataSetChanged();
                    }
                    llTouping.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtils.show("没有可用的投屏设备");
            }
        }
    };

    /**
     * Index of the selected receiver in infos; -1 means none has been picked yet.
     */
    private int currentSelToupingPos = -1;

    /**
     * Called after each discovery result. The adapter is created once and refilled, and selecting
     * an item only records the choice; the actual connection happens when the confirm button is
     * pressed. dataList is the infos list itself, so later discovery results change what these
     * listeners index into.
     */
    private void setToupingList(final List<LelinkServiceInfo> dataList) {
        recyclerViewTouping.setLayoutManager(new LinearLayoutManager(mContext));
        if (mvListAdapter == null) {
            mvListAdapter = new VideoPlayerMvListAdapter(mContext, currentSelToupingPos);
        }
        mvListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BaseBean>() {
            @Override
            public void click(String tag, int position) {
                mVideoPlayerConnectMvView.setCurrentPos(position);
                currentSelToupingPos = position;
                mVideoPlayerConnectMvView.setMvTitle(dataList.get(position).getName());
                mSelectInfo = dataList.get(position);
            }

            @Override
            public void click(BaseBean object, int position) {

            }
        });
        mvListAdapter.getDataList().clear();
        mvListAdapter.addData(dataList);
        recyclerViewTouping.setAdapter(mvListAdapter);
        tvConfirmTouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click handlers already run on the main thread, where runOnUiThread runs the
                // runnable at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llTouping.setVisibility(View.GONE);
                    }
                });
                connect(mSelectInfo);
            }
        });
        tvCancelTouping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llTouping.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Discovery is stopped before connecting; the result arrives through iConnectListener, and
     * exceptions from the SDK are printed and swallowed.
     */
    private void connect(LelinkServiceInfo lelinkServiceInfo) {
        try {
            stopBrowse();
            LelinkSourceSDK.getInstance().connect(lelinkServiceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a connection the flags are updated and casting starts at once on the UI thread, whatever
     * errorCode the callback carries.
     */
    IConnectListener iConnectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int errorCode) {
            LogUtils.e(TAG, "connect success:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isTouPingConnect = true;
                    mVideoPlayerConnectMvView.isConnect = true;
                    mVideoPlayerConnectMvView.setStatusText("");
                    playTouPing();
                }
            });
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int errorCode, int extra) {
            LeLog.d(TAG, "onDisconnect:" + info.getName() + " disConnectType:" + errorCode + " extra:" + extra);
            // Only disconnect type 212000 updates the UI, resetting the connection flags and the
            // control view's texts. For type 212010, extra 212011 clears the flags off the UI
            // thread, and the other extras only read the device name.
            if (errorCode == 212000) {
                // 连接已断开
                LogUtils.e(TAG, "disConnect success:");
                String devName = "";
                if (!TextUtils.isEmpty(info.getName())) {
                    devName = info.getName() + "";
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isTouPingConnect = false;
                        mVideoPlayerConnectMvView.isConnect = false;
                        mVideoPlayerConnectMvView.setConnectBTText();
                        mVideoPlayerConnectMvView.setStatusText("");
                    }
                });
            } else if (errorCode == 212010) {
                // 连接失败
                String devName = "";
                if (extra == 212011) {
                    devName = info.getName() + "";
                    LogUtils.e(TAG, "connect failure 连接失败:");
                    isTouPingConnect = false;
                    mVideoPlayerConnectMvView.isConnect = false;
                } else if (extra == 212012) {
                    devName = info.getName() + "";
                } else if (extra == 212013) {
                    devName = info.getName() + "";
                } else if (extra == 212014) {
                    devName = info.getName() + "";
                } else if (extra == 212015) {
                    devName = info.getName() + "";
                }
            }
        }
    };

    /**
     * The err field lives as long as the listener, so an error pair with no mapping shows the
     * previous message again, and null before any message has been set.
     */
    ILelinkPlayerListener lelinkPlayerListener = new ILelinkPlayerListener() {
        // 最近一次的错误提示，未匹配的错误码沿用上一次的内容
        String err = null;

        @Override
        public void onLoading() {
            LogUtils.e(TAG, "callback loading  开始加载");
            ToastUtils.show("");
        }

        // On start the receiver jumps to the local playback position for recorded courses: the
        // local position divided by 1000, plus 4. For example, a local position of 62500 gives 62
        // + 4 = 66.
        @Override
        public void onStart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isPause = false;
                    LogUtils.e(TAG, "");
                    isTouPingPlaying = true;
                    mVideoPlayerConnectMvView.isConnect = true;
                    mVideoPlayerConnectMvView.setConnectBTText();
                    if (mediaInterface != null) {
                        if (kindId == 1) {
                            LogUtils.e("==============mediaInterface.getCurrentPosition()：" + mediaInterface.getCurrentPosition());
                            LelinkSourceSDK.getInstance().seekTo((int) (mediaInterface.getCurrentPosition() / 1000) + 4);
                        }
                    }
                }
            });
        }

        // Remembered so the next playTouPing call resumes the receiver instead of sending the
        // media again.
        @Override
        public void onPause() {
            isPause = true;
            LogUtils.e(TAG, "");
        }

        @Override
        public void onCompletion() {
            LogUtils.e(TAG, "callback completion 播放完成");
        }

        // Clearing the flag gives the volume keys back to the phone.
        @Override
        public void onStop() {
            LogUtils.e(TAG, "");
            isTouPingPlaying = false;
        }

        @Override
        public void onSeekComplete(int position) {

            LogUtils.e(TAG, "callback seek 设置进度 :" + position);

        }

        // Maps known what and extra pairs to a message and shows it in a toast on the UI thread;
        // pairs that match no branch leave err unchanged.
        @Override
        public void onError(int what, int extra) {

            Log.d(TAG, "onError what:" + what + " extra:" + extra);
            if (what == 210000) {
                if (extra == 210001) {
                    err = "";
                } else if (extra == 210004) {
                    err = "";
                } else if (extra != 210002) {
                    if (extra == 210003) {
                        err = "IM不支持的媒体类型";
                    } else {
                        err = "";
                    }
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    err = "";
                } else if (extra == 211002) {
                    err = "";
                } else if (extra == 211004) {
                    err = "设备不支持镜像";
                } else if (extra == 211026) {
                    err = "";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    err = "获取镜像信息出错";
                } else if (extra == 211011) {
                    err = "获取镜像端口出错";
                } else if (extra == 211026) {
                    err = "";
                    if (extra == 211027) {
                        err = "";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        err = "";
                    } else if (extra == 211026) {
                        err = "";
                    } else if (extra == 22100) {
                        err = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        err = "";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        err = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        err = "";
                    }
                } else if (what == 210040 && extra == 210012) {
                    err = "";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    err = "";
                } else if (extra == 211030) {
                    err = "";
                }
            } else if (what == 211020 && extra == 211036) {
                err = "镜像网络断开";
            }
            final String msg = err;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onInfo(int what, int extra) {
        }

        @Override
        public void onVolumeChanged(float percent) {
            LogUtils.e(TAG, "音量变化 onVolumeChanged :");
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            LogUtils.e(TAG, "callback position update 进度更新 :");
            LogUtils.e(TAG, "" + duration + "" + position);
        }

    };

    /**
     * Result type -1 only shows a toast. A non-empty list replaces the contents of infos, which is
     * the same list object given to the control view and the overlay adapter; an empty or null
     * list leaves the previous receivers in place.
     */
    IBrowseListener iBrowseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int updateType, List<LelinkServiceInfo> infoList) {
            // 搜索失败
            if (updateType == -1) {
                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            } else {
                if (infoList != null && infoList.size() != 0) {
                    infos.clear();
                    for (LelinkServiceInfo info : infoList) {
                        infos.add(info);
                    }
                    for (LelinkServiceInfo info : infos) {
                        LogUtils.e("==========可投屏设备：" + info.toString());
                    }
                    if (infos.size() > 0) {
                        mVideoPlayerConnectMvView.setInfos(infos);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setToupingList(infos);
                            }
                        });
                    } else {
                        ToastUtils.show("没有搜索到设备");
                    }
                }
            }
        }
    };
    /**
     * Shared list of discovered receivers; it is cleared and refilled in place so every holder of
     * the reference sees the update.
     */
    private List<LelinkServiceInfo> infos = new ArrayList<>();

    /**
     * 底部参数栏
     */
    @BindView(R.id.param_container_1)
    public View mParam1;

    @BindView(R.id.param_title_1)
    public TextView mParamTitle1;

    @BindView(R.id.param_value_1)
    public TextView mParamValue1;

    @BindView(R.id.param_container_2)
    public View mParam2;

    @BindView(R.id.param_title_2)
    public TextView mParamTitle2;

    @BindView(R.id.param_value_2)
    public TextView mParamValue2;

    @BindView(R.id.param_container_3)
    public View mParam3;

    @BindView(R.id.param_title_3)
    public TextView mParamTitle3;

    @BindView(R.id.param_value_3)
    public TextView mParamValue3;

    @BindView(R.id.param_container_4)
    public View mParam4;

    @BindView(R.id.param_title_4)
    public TextView mParamTitle4;

    @BindView(R.id.param_value_4)
    public TextView mParamValue4;


    /**
     * Central click handler for the bound controls. The cast button shows the chooser when there
     * are several receivers and connects straight away when there is exactly one. The start button
     * follows the state machine and records mIsPlaying so onStart can restart playback. The
     * suggested-speed label starts the run with distance reporting and sets
     * TreadmillValue.currentSpeed to ten times the suggestion when it is numeric, and stops the
     * run otherwise.
     */
    @OnClick({R.id.touping_btn, R.id.video_play_back_btn, R.id.video_play_retry_btn,
            R.id.danmu_btn, R.id.send_comment_tv, R.id.device_disconnect_ll,
            R.id.device_connect_tip_close_btn, R.id.video_play_surface_container,
            R.id.suggested_speed_tv, R.id.video_play_thumb_image, R.id.video_play_start_image})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.video_play_back_btn:
                onBackPressed();
                break;
            case R.id.touping_btn:
                if (infos != null && infos.size() > 0) {
                    if (infos.size() > 1) {
                        if (mvListAdapter != null) {
                            mvListAdapter.setCurrentPos(currentSelToupingPos);
                            mvListAdapter.notifyDataSetChanged();
                        }
                        llTouping.setVisibility(View.VISIBLE);
                    } else {
                        if (infos.size() == 1) {
                            mSelectInfo = infos.get(0);
                        }
                        connect(mSelectInfo);
                    }
                } else {
                    ToastUtils.show("没有可用的投屏设备");
                }
                break;
            case R.id.danmu_btn:
                // mIsDanmu starts true, so the first press hides the danmaku and shows the
                // unselected icon.
                if (mIsDanmu) {
                    mDanmuBtn.setImageResource(R.drawable.ic_danmu_defautl);
                    mDanmuViewWrapper.hide();
                } else {
                    mDanmuBtn.setImageResource(R.drawable.ic_danmu_selected);
                    mDanmuViewWrapper.show();
                }
                mIsDanmu = !mIsDanmu;
                break;
            case R.id.send_comment_tv:
                showCommentDialog();
                break;
            case R.id.device_disconnect_ll:
                Intent intent = new Intent(mContext, TreadmillListActivity.class);
                String i = "";
                switch (mMachineType) {
                    case 1:
                        i = "run";
                        break;
                    case 2:
                        i = "bicycle";
                        break;
                    case 3:
                        i = "rowing";
                        break;
                    case 6:
                        i = "elliptical";
                        break;
                    default:
                        break;
                }
                intent.putExtra("intent_ok", i);
                startActivity(intent);
                break;
            case R.id.device_connect_tip_close_btn:
                // Once closed, the banner stays hidden for the rest of this screen's life, because
                // startSport and testConnect check mIsCloseDeviceConnect before showing it.
                mDeviceDisconnectLl.setVisibility(View.GONE);
                mIsCloseDeviceConnect = true;
                break;
            case R.id.video_play_thumb_image:
                if (!videoDataSource.isAvailable()) {
                    ToastCompat.show(mContext,
                            getResources().getString(R.string.video_play_no_url),
                            Toast.LENGTH_SHORT);
                    return;
                }
                // In the complete state the thumbnail click only re-applies the control layout; it
                // does not restart playback.
                if (currentState == CURRENT_STATE_NORMAL) {
                    startVideo();
                } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    onClickUiToggle();
                }
                break;
            case R.id.video_play_start_image:
                Log.i(TAG, "onClick start [" + this.hashCode() + "] ");
                if (!videoDataSource.isAvailable()) {
                    ToastCompat.show(mContext,
                            getResources().getString(R.string.video_play_no_url),
                            Toast.LENGTH_SHORT);
                    return;
                }
                if (currentState == CURRENT_STATE_NORMAL) {
                    mIsPlaying = true;
                    startVideo();
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                    mediaInterface.pause();
                    onStatePause();
                    mIsPlaying = false;
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    startVideo();
                    mIsPlaying = true;
                }
                break;
            case R.id.video_play_retry_btn:
                if (!videoDataSource.isAvailable()) {
                    ToastCompat.show(mContext,
                            getResources().getString(R.string.video_play_no_url),
                            Toast.LENGTH_SHORT);
                    return;
                }
                startVideo();
                break;
            // Tapping the video area toggles the same full-screen flag that the texture view's own
            // tap callback uses.
            case R.id.video_play_surface_container:
                showFullScreen(!mIsShowScreen);
                mIsShowScreen = !mIsShowScreen;
                break;
            case R.id.suggested_speed_tv:
                mSuggestedSpeedTv.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(mRcmdSpeed) && StringUtils.isNumber(mRcmdSpeed)) {
                    TreadmillValue.startRun();
                    reprotDistance();
                    // The suggestion is scaled by 10 and truncated, so "6.5" becomes 65.
                    TreadmillValue.currentSpeed = (int) (Float.parseFloat(mRcmdSpeed) * 10);
                } else {
                    TreadmillValue.stopRun();
                    reprotDistanceStop();
                    return;
                }
                break;
            default:
                break;
        }
    }


    /**
     * isTouPingPlaying sends the volume keys to the receiver; isError and mStandby make the CP
     * error and standby states act only once.
     */
    private boolean isTouPingPlaying;
    private boolean isError;
    private boolean mStandby;

    /**
     * Every 30 seconds, starting 30 seconds after the call, on the executor's thread, the distance
     * covered since the last report is computed to three decimals. It is sent over the websocket
     * as action 2 only when it exceeds 0.001; for example, 1.250 after 1.200 sends "0.05" and
     * stores 1.250. Exceptions, including a missing socket, are caught so the repeating schedule
     * is not cancelled.
     */
    public void reprotDistance() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    double result = ArithUtil.sub1(TreadmillValue.currentKmForShow, lastDistance, 3);
                    LogUtils.e("=============result:" + result);
                    if (result > 0.001) {
                        mSocketClient.sendText(new WebSocketActionBean(2, String.valueOf(result)).toString());
                        lastDistance = TreadmillValue.currentKmForShow;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(runnable, 30, 30, TimeUnit.SECONDS);
    }

    /**
     * shutdown lets no further runs start, and the null lets the next reprotDistance create a
     * fresh executor.
     */
    public void reprotDistanceStop() {
        if (service != null) {
            service.shutdown();
            service = null;
        }
    }

    ScheduledExecutorService service;

    /**
     * Used for recorded courses: hides the start button, comment entry and progress bar and sets
     * the disconnect text; onResume shows the start button again for kindId 1.
     */
    private void initVideo() {
        startButton.setVisibility(View.GONE);
        mSendCommentTv.setVisibility(View.GONE);
        if (mCourseDetailBean != null) {
            mDeviceDisconnectTv.setText(getString(R.string.video_player_new_device_disconnect,
                    Constant.getDeviceTypeName(mCourseDetailBean.getAppliance())));
        }
        bottomProgressBar.setVisibility(View.GONE);
    }

    /**
     * The comment dialog offers the system barrage phrases loaded by loadSysBarrageCallback and
     * sends through the websocket client, which may still be null if the socket was not opened.
     */
    private void showCommentDialog() {
        try {
            List<String> data = new ArrayList<>();
            for (int i = 0; i < mCommentList.size(); i++) {
                data.add(mCommentList.get(i).getContent());
            }
            VideoPlayerDialog.showCommentListDialog(this, data, mSocketClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Moves the banner, danmaku, ranking list, bottom bar, header and progress bar together, so
     * all overlays hide or return as a group.
     */
    private void showFullScreen(boolean boo) {
        AnimUtils.moveView(mDeviceDisconnectLl, AnimUtils.MoveOrientation.CENTER, boo);
        AnimUtils.moveView(mDanmakuView, AnimUtils.MoveOrientation.CENTER, boo);
        AnimUtils.moveView(mVideoUserTopContainer, AnimUtils.MoveOrientation.LEFT, boo);
        AnimUtils.moveView(bottomContainer, AnimUtils.MoveOrientation.BOTTOM, boo);
        AnimUtils.moveView(mHeaderLl, AnimUtils.MoveOrientation.TOP, boo);
        AnimUtils.moveView(bottomProgressBar, AnimUtils.MoveOrientation.BOTTOM, boo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(true).init();
            if (mDanmuViewWrapper != null) {
                mDanmuViewWrapper.resume();
            }
            if (kindId == 1) {
                startButton.setVisibility(View.VISIBLE);
                lLeftTimeTextView.setVisibility(View.VISIBLE);
                mToupingBtn.setVisibility(View.VISIBLE);
                mDanmuBtn.setVisibility(View.INVISIBLE);
                mDanmakuView.setVisibility(View.INVISIBLE);
            } else {
                startButton.setVisibility(View.INVISIBLE);
                lLeftTimeTextView.setVisibility(View.GONE);
                mToupingBtn.setVisibility(View.INVISIBLE);
                mDanmuBtn.setVisibility(View.VISIBLE);
                mDanmakuView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSport() {
        // Skipped while any sport session flag is set, so calling it again from onStart does not
        // restart a session in progress. Type 1 counts as linked through BLE or the Wi-Fi flag,
        // and only starts the poll here, where the first testConnect tick sets blueIsRunning.
        // Types 2, 3 and 6 need a BLE link: they subscribe to notifications, send the prepare
        // command and start the 500 ms data requests.
        if (!blueIsRunning && !blueIsRiding && !qkIsRunning && !cpIsRunning) {
            switch (mMachineType) {
                case 1:
                    //treadmill
                    deviceMac = SPUtils.getTreadmillMac(this);
                    if (!BleUtils.is_connected(deviceMac) && !TreadmillValue.isWifiConnected) {
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_run_uncon);
                        if (!mIsCloseDeviceConnect) {
                            mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                        }
                        NToast.shortToast("");
                    } else {
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_run_con);
                        mDeviceDisconnectLl.setVisibility(View.GONE);
                        NToast.shortToast("");
                        toConnectInfo();
                    }
                    break;
                case 2:
                    //bicycle
                    deviceMac = SPUtils.getBicycleMac(this);
                    if (BleUtils.is_connected(deviceMac)) {
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_bicycle_con);
                        mDeviceDisconnectLl.setVisibility(View.GONE);
                        toConnectInfo();
                        NToast.shortToast("");
                        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
                            if (TextUtils.equals(device.getMac(), deviceMac)) {
                                connectbleDevice = device;
                            }
                        }
                        BleUtils.notifyByte(connectbleDevice, this);
                        blueIsRiding = true;
                        prepareRowing();
                        reumeTime();
                    } else {
                        if (!mIsCloseDeviceConnect) {
                            mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                        }
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_bicycle_uncon);
                        NToast.shortToast("");
                    }
                    break;
                case 3:
                    //rowing
                    deviceMac = SPUtils.getRowingMac(this);
                    if (BleUtils.is_connected(deviceMac)) {
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_row_con);
                        mDeviceDisconnectLl.setVisibility(View.GONE);
                        toConnectInfo();
                        NToast.shortToast("");
                        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
                            if (TextUtils.equals(device.getMac(), deviceMac)) {
                                connectbleDevice = device;
                            }
                        }
                        BleUtils.notifyByte(connectbleDevice, this);
                        blueIsRiding = true;
                        prepareRowing();
                        reumeTime();
                    } else {
                        if (!mIsCloseDeviceConnect) {
                            mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                        }
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_row_uncon);
                        NToast.shortToast("");
                    }
                    break;
                case 6:
                    //elliptical
                    deviceMac = SPUtils.getEllipticalMac(this);
                    if (BleUtils.is_connected(deviceMac)) {
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_con);
                        mDeviceDisconnectLl.setVisibility(View.GONE);
                        toConnectInfo();
                        NToast.shortToast("");
                        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
                            if (TextUtils.equals(device.getMac(), deviceMac)) {
                                connectbleDevice = device;
                            }
                        }
                        BleUtils.notifyByte(connectbleDevice, this);
                        blueIsRiding = true;
                        prepareRowing();
                        reumeTime();
                    } else {
                        if (!mIsCloseDeviceConnect) {
                            mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                        }
                        videoPlayConBtn.setBackgroundResource(R.mipmap.video_uncon);
                        NToast.shortToast("");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        try {
            if (DeviceUtils.isActivityDestroy(this)) return;
            startSport();
            if (mIsPlaying) {
                startVideo();
            }
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts a session for the connected transport. Wi-Fi type 1 uses the CP path and type 2 the
     * QK path, and other Wi-Fi types are ignored; without Wi-Fi the BLE treadmill is started
     * without voice prompts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void videoStartSport(VideoStartSportEvent videoStartSportEvent) {
        if (TreadmillValue.isWifiConnected) {
            int connectWifiType = SPUtils.getConnectWifiType(mContext);
            if (connectWifiType == 1){
                cpIsRunning = true;
                TreadmillValue.isRunning = true;
                startCPRowing();
            }else if(connectWifiType == 2){
                qkIsRunning = true;
                TreadmillValue.isRunning = true;
                startQkRowing();
            }
        } else {
            blueIsRunning = true;
            TreadmillValue.ble_isRunning = true;
            TreadmillValue.startRunNoVoice();
        }
    }

    /**
     * Sends the stop command for the transport in use, then clears every session flag and counter
     * and zeroes the displayed values. It is also called directly when the machine reports a stop
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void videoStopSport(VideoStopSportEvent videoStopSportEvent) {
        if (TreadmillValue.isWifiConnected) {
            int connectWifiType = SPUtils.getConnectWifiType(mContext);
            if (connectWifiType == 1){
                stopCPRowing();
            }else if(connectWifiType == 2){
                stopQkRowing();
            }
        } else {
            TreadmillValue.stopRunNoVoice();
        }
        resetData();
        onDeviceConnected(0, 0, 0, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Cleanup order after super: the player is reset first, the finish dialog is dismissed,
        // and types 2, 3 and 6 get a BLE stop command when a session flag is set. Then the session
        // is cleared, casting is stopped, the device poll is disposed, EventBus is unregistered
        // and both presenters' resources and the progress ticker are released.
        super.onDestroy();

        resetAllVideos();
        // 结束在线课程后，关闭课程完成弹窗
        if (dialog != null && dialog.getFragmentManager() != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (blueIsRunning || blueIsRiding || qkIsRunning || cpIsRunning) {
            switch (mMachineType) {
                case 2:
                    //bicycle
                    stopRowing();
                    break;
                case 3:
                    //rowing
                    stopRowing();
                    break;
                case 6:
                    //elliptical
                    stopRowing();
                    break;
                default:
                    break;
            }

        }


        resetData();
        stopTouPing();
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.release();
        }
        if (conDisposable != null) {
            conDisposable.dispose();
            conDisposable = null;
        }
        EventBus.getDefault().unregister(this);
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.release();
        }
        if (mNewPresenter != null) {
            mNewPresenter.release();
        }
        if (mLiveManager != null) {
            mLiveManager.release();
        }
        cancelProgressTimer();
    }

    /**
     * The one-second device poll; it is non-null only while polling, which is how toConnectInfo
     * avoids starting a second one.
     */
    private Disposable conDisposable;

    /**
     * Each tick first checks the link, which may stop the poll, then refreshes the display from
     * whichever source has its running flag set.
     */
    private void toConnectInfo() {
        if (conDisposable == null) {
            conDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            testConnect();
                            if (blueIsRunning) {
                                toBlueToothData();
                            }
                            if (qkIsRunning) {
                                toQkData();
                            }
                            if (cpIsRunning) {
                                toCPData();
                            }
                            if (blueIsRiding) {
                                toBlueToothRideData();
                            }
                        }
                    });
        }
    }

    /**
     * Polled every second. A lost link shows the banner unless the user closed it, swaps to the
     * disconnected icon, clears the session and stops the poll; the next startSport, for example
     * from onStart, can start it again. A live link sets the running or riding flag so the
     * matching data refresh runs.
     */
    private void testConnect() {
        switch (mMachineType) {
            case 1:
                //treadmill
                deviceMac = SPUtils.getTreadmillMac(this);
                if (!BleUtils.is_connected(deviceMac) && !TreadmillValue.isWifiConnected) {
                    if (!mIsCloseDeviceConnect) {
                        mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                    }
                    videoPlayConBtn.setBackgroundResource(R.mipmap.video_run_uncon);
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                } else {
                    blueIsRunning = true;
                }
                break;
            case 2:
                //bicycle
                deviceMac = SPUtils.getBicycleMac(this);
                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    if (!mIsCloseDeviceConnect) {
                        mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                    }
                    videoPlayConBtn.setBackgroundResource(R.mipmap.video_bicycle_uncon);
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
            case 3:
                //rowing
                deviceMac = SPUtils.getRowingMac(this);

                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    if (!mIsCloseDeviceConnect) {
                        mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                    }
                    videoPlayConBtn.setBackgroundResource(R.mipmap.video_row_uncon);
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
            case 6:
                //elliptical
                deviceMac = SPUtils.getEllipticalMac(this);
                if (BleUtils.is_connected(deviceMac)) {
                    blueIsRiding = true;
                } else {
                    if (!mIsCloseDeviceConnect) {
                        mDeviceDisconnectLl.setVisibility(View.VISIBLE);
                    }
                    videoPlayConBtn.setBackgroundResource(R.mipmap.video_uncon);
                    NToast.shortToast("设备连接已断开");
                    resetData();
                    if (conDisposable != null) {
                        conDisposable.dispose();
                        conDisposable = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the values that rowingNotifyForCP last stored; the cadence slot is always 0 here.
     */
    private void toCPData() {
        onDeviceConnected(showCurrentKm, currentCal, currentSpeed, 0, currentXinlv);
    }

    /**
     * Integrates speed over the one-second tick: each call adds speed/3600 to the distance and
     * derives calories as distance × 100 × 0.7. For example, at speed "8.0" each tick adds about
     * 0.00222, so 450 ticks make 1.0, which gives 70 calories. Heart rate drops to 0 when no
     * notification has arrived for 2 seconds.
     */
    private void toQkData() {
        currentTime++;
        float speedCal = Float.parseFloat(speed) * 1 / 3600f;
        currentKm = currentKm + speedCal;
        showCurrentKm = DoubleFormatTools.format2pointToDouble(currentKm);
        currentCal = (int) ((currentKm) * 100 * 0.7);
        if (System.currentTimeMillis() - xinlvTime > 2000) {
            currentXinlv = 0;
        }
        onDeviceConnected(showCurrentKm, currentCal, currentSpeed, 0, currentXinlv);
    }

    /**
     * Reads the shared TreadmillValue figures directly, so the display follows whatever the BLE
     * treadmill code writes there.
     */
    private void toBlueToothData() {
        LogUtils.e("=============TreadmillValue.currentKmForShow:" + TreadmillValue.currentKmForShow);
        onDeviceConnected(TreadmillValue.currentKmForShow, TreadmillValue.currentCalForShow, TreadmillValue.currentSpeedForShow, 0, TreadmillValue.currentXinlv);
    }

    /**
     * Clears every running flag and counter and disposes the 500 ms BLE request ticker; the
     * one-second poll in conDisposable is disposed separately by its callers.
     */
    private void resetData() {
        blueIsRunning = false;
        qkIsRunning = false;
        cpIsRunning = false;
        blueIsRiding = false;
        TreadmillValue.isRunning = false;
        TreadmillValue.ble_isRunning = false;
        currentSpeed = 0;
        currentKm = 0;
        currentTime = 0;
        currentCal = 0;
        currentXinlv = 0;
        currentPinlv = 0;
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /************************CP*********************************/
    private void stopCPRowing(){
        // Sends machine_stop over the TCP control socket with the same fixed speed and incline
        // payload used by the start commands.
        Map command = new HashMap();
        command.put("cmd_type", "machine_stop");
        Map dataMap = new HashMap();
        dataMap.put("speed", 8);
        dataMap.put("incline", 0);
        command.put("data", dataMap);
        TcpSocketClient.writedControl("", command);
    }

    /************************QKRowing*********************************/
    private void stopQkRowing(){
        Map command = new HashMap();
        command.put("cmd_type", "machine_stop");
        Map dataMap = new HashMap();
        dataMap.put("speed", 8);
        dataMap.put("incline", 0);
        command.put("data", dataMap);
        TcpSocketClient.writedControl("", command);
    }

    private void startQkRowing(){
        Map command = new HashMap();
        command.put("cmd_type", "machine_start");
        Map dataMap = new HashMap();
        dataMap.put("speed", 8);
        dataMap.put("incline", 0);
        command.put("data", dataMap);
        TcpSocketClient.writedControl("", command);
    }

    /**
     * Only "notify" messages are handled. A "stop" state ends the session, and a non-empty error
     * code closes the screen. A missing speed keeps the previous value, the heart rate must be
     * numeric when present, and each notify stamps xinlvTime for the 2-second heart-rate timeout
     * in toQkData.
     */
    private void rowingNotifyForQk(String json) {
        QkStateBean mStateBean = GsonUtil.parseJsonToBean(json, QkStateBean.class);
        if (mStateBean == null) {
            return;
        }
        if (TextUtils.equals(mStateBean.getMsg_type(), "notify")) {
            QkStateBean.MsgBodyBean msg_body = mStateBean.getMsg_body();
            String state = msg_body.getState();
            switch (state) {
                case "Start":
                    break;
                case "stop":
                    videoStopSport(new VideoStopSportEvent());
                    return;
                case "running":
                    break;
            }
            QkStateBean.MsgBodyBean.DataBean data = msg_body.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.get_$ErrorErrorCode())) {
                    //器械出现故障
                    finish();
                    return;
                }
                speed = data.getCurrentSpeed() != null ? data.getCurrentSpeed() : speed;
                if (!TextUtils.isEmpty(data.getHeartRate())) {
                    currentXinlv = Integer.parseInt(data.getHeartRate());
                } else {
                    currentXinlv = 0;
                }
                if (speed != null) {
                    currentSpeed = DoubleFormatTools.format1pointToDouble(Float.parseFloat(speed));
                }
                xinlvTime = System.currentTimeMillis();
            }
        }
    }

    /************************QKRowing*********************************/

    /************************CPRowing*********************************/
    private void startCPRowing(){
        // Sends machine_start with the fixed payload; the machine then reports through notify
        // messages handled by rowingNotifyForCP.
        Map command = new HashMap();
        command.put("cmd_type", "machine_start");
        Map dataMap = new HashMap();
        dataMap.put("speed", 8);
        dataMap.put("incline", 0);
        command.put("data", dataMap);
        TcpSocketClient.writedControl("", command);
    }

    /**
     * Notify messages drive a small state machine. The first "error" closes the screen, the first
     * "standby" stops the session, and "pause" records the pause. A "running" state after a pause
     * re-sends the last speed and incline through setRowing; for example, speed 6.5 with incline
     * "3" sends 65 and 3. The data fields are then scaled: distance 250 × 0.01 gives 2.5 km, and
     * speed 65 × 0.1 gives 6.5. Response messages store the machine_config limits that setRowing
     * checks, and machine_pause clears the running flag.
     */
    private void rowingNotifyForCP(String json) {
        TcpBaseBean baseBean = GsonUtil.parseJsonToBean(json, TcpBaseBean.class);
        if (baseBean == null) {
            return;
        }
        if (TextUtils.equals(baseBean.getMsg_type(), "notify")) {
            StateBean mStateBean = GsonUtil.parseJsonToBean(json, StateBean.class);
            StateBean.MsgBodyBean.DataBean data = mStateBean.getMsg_body().getData();
            String state = mStateBean.getMsg_body().getState();
            if (TextUtils.equals(state, "error") && !isError) {
                isError = true;
                finish();
                return;
            } else if (TextUtils.equals(state, "standby") && !mStandby) {
                cpIsRunning = false;
                mStandby = true;
                return;
            } else if (TextUtils.equals(state, "pause")) {
                Log.i(TAG, "rowingNotify: pause1");
                isPause = true;
                if (cpIsRunning) {
                    cpIsRunning = false;
                    Log.i(TAG, "rowingNotify: pause2");
                }
            }
            if (TextUtils.equals(state, "stop")) {
                videoStopSport(new VideoStopSportEvent());
                return;
            } else if (TextUtils.equals(state, "running")) {
                if (!cpIsRunning) {
                    cpIsRunning = true;
                    if (isPause) {
                        isPause = false;
                        setRowing((int) (currentSpeed * 10), Integer.parseInt(currentPo));
                    }
                }
            }

            if (data != null) {
                int speed = data.getSpeed();
                int incline = data.getIncline();
                int time = data.getTime();
                int distance = data.getDistance();
                int calorie = data.getCalorie();
                data.getSteps();
                int heartrate = data.getHeartrate();
                currentTime = time;
                Log.i(TAG, "rowingNotify: " + currentTime);
                currentKm = 0.01 * distance;
                showCurrentKm = DoubleFormatTools.format2pointToDouble(currentKm);
                currentSpeed = DoubleFormatTools.format1pointToDouble(0.1 * (double) speed);
                currentCal = calorie;
                currentXinlv = heartrate;
                currentPo = String.valueOf(incline);
            }
        } else if (TextUtils.equals("response", baseBean.getMsg_type())) {
            Log.i(TAG, "rowingNotify:machine_config json " + json);
            ResponseBean responseBean = GsonUtil.parseJsonToBean(json, ResponseBean.class);
            ResponseBean.MsgBodyBean msg_body = responseBean.getMsg_body();
            switch (msg_body.getCmd_type()) {
                case "machine_config":
                    Log.i(TAG, "rowingNotify:machine_config json " + json);
                    ResponseBean.MsgBodyBean.DataBean data = msg_body.getData();
                    TreadmillValue.wifi_incline_max = data.getIncline_max();
                    TreadmillValue.wifi_incline_min = data.getIncline_min();
                    TreadmillValue.wifi_speed_max = data.getSpeed_max();
                    TreadmillValue.wifi_speed_min = data.getSpeed_min();
                    break;
                case "machine_start":
                    break;
                case "machine_pause":
                    cpIsRunning = false;
                    break;
                case "machine_resume":
                    break;
                case "machine_stop":
                    break;
                case "machine_record":
                    ResponseBean.MsgBodyBean.DataBean dataBean = msg_body.getData();
                    Log.i("UDP", "onCallback:RECORD " + json);
                    dataBean.getRecord_date();
                    dataBean.getRecord_time();
                    dataBean.getRecord_distance();
                    dataBean.getRecord_calorie();
                    dataBean.getRecord_steps();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends machine_set only when speed lies within the configured speed limits and the incline
     * lies within its limits, or both incline limits are 0, meaning none were reported. For
     * example, with speed limits 8 to 120, a speed of 65 passes. The request time is recorded
     * first, whether or not the command is sent.
     */
    private void setRowing(int speed, int incline) {
        //记录设置时间
        TreadmillValue.wifi_set_speed_time = System.currentTimeMillis();
        Log.i(TAG, "setRowing: wifi_incline_max " + TreadmillValue.wifi_incline_max);
        Log.i(TAG, "setRowing: wifi_incline_min " + TreadmillValue.wifi_incline_min);
        Log.i(TAG, "setRowing: wifi_speed_max " + TreadmillValue.wifi_speed_max);
        Log.i(TAG, "setRowing: wifi_speed_min " + TreadmillValue.wifi_speed_min);
        boolean b1 = incline <= TreadmillValue.wifi_incline_max && incline >= TreadmillValue.wifi_incline_min;
        boolean b2 = TreadmillValue.wifi_incline_max == 0 && TreadmillValue.wifi_incline_min == 0;
        boolean b;
        if (b1 || b2) {
            b = true;
        } else {
            b = false;
        }
        if (speed <= TreadmillValue.wifi_speed_max && speed >= TreadmillValue.wifi_speed_min && b) {
            Log.i(TAG, "setRowing: speed " + speed);
            Log.i(TAG, "setRowing: incline " + incline);
            Map command2 = new HashMap();
            command2.put("cmd_type", "machine_set");
            Map dataMap = new HashMap();
            dataMap.put("speed", speed);
            dataMap.put("incline", incline);
            command2.put("data", dataMap);
            TcpSocketClient.writedControl("", command2);
        }
    }
    /************************CPRowing*********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TreadmilDataEvent event) {
        String json = event.getJson();
        int connectWifiType = SPUtils.getConnectWifiType(mContext);
        if (connectWifiType == 1){
            rowingNotifyForCP(json);
        }else if(connectWifiType == 2){
            rowingNotifyForQk(json);
        }

    }

    /**
     * Session state for the Wi-Fi machines: speed holds the last QK speed string, currentPo the
     * incline as a string parsed by setRowing, and xinlvTime the time of the last heart-rate
     * update.
     */
    private boolean blueIsRunning = false;
    private boolean qkIsRunning = false;
    private boolean cpIsRunning = false;
    private String currentPo = "1";
    private String speed = "0.8";
    private int currentXinlv = 0;
    private long xinlvTime;
    private double currentSpeed = 0.8;
    private int currentTime = 0;
    private int currentCal;
    private double currentKm = 0;
    private double showCurrentKm = 0;
    private double lastDistance = 0;
    private boolean isPause = false;

    /**
     * Shows the figures that rowingNotify decoded from BLE notifications, including cadence in
     * slot 3.
     */
    private void toBlueToothRideData() {
        onDeviceConnected(currentKm, currentCal, currentSpeed, currentPinlv, currentXinlv);
    }

    private boolean blueIsRiding = false;

    /**
     * Writes this machine's prepare command to the selected BLE device; write results come back
     * through onWriteSuccess and onWriteFail.
     */
    private void prepareRowing() {
        byte[] start = new byte[]{};
        BleUtils.writeByte(connectbleDevice, start, this);
    }

    private void startRowing() {
        byte[] start = new byte[]{};
        BleUtils.writeByte(connectbleDevice, start, this);
    }

    private boolean isGetKmData = true;

    /**
     * Called every 500 ms by reumeTime and alternates between two request commands, so each is
     * sent once per second.
     */
    private void getRowingData() {
        if (isGetKmData) {
            byte[] data1 = new byte[]{};
            BleUtils.writeByte(connectbleDevice, data1, this);
        } else {
            byte[] data2 = new byte[]{};
            BleUtils.writeByte(connectbleDevice, data2, this);
        }
        isGetKmData = !isGetKmData;
    }

    private int currentPinlv;

    private void stopRowing() {
        byte[] stop = new byte[]{};
        BleUtils.writeByte(connectbleDevice, stop, this);
    }

    /**
     * Logs the written bytes as hex for tracing the command exchange.
     */
    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
        Log.i(TAG, "onWriteSuccess: " + BytesUtil.bytes2Hex(justWrite));
    }

    @Override
    public void onWriteFail(BleException exception) {
        if (exception.getCode() == 102) {
            exception.toString().contains("This device not connect");
        }
    }

    /**
     * Every BLE notification is logged in decimal and hex and then decoded by rowingNotify, which
     * reads the frame type from byte 1, so frames need at least two bytes.
     */
    @Override
    public void onCharacteristicChanged(byte[] data) {
        StringBuilder sb = new StringBuilder();
        String str = BytesUtil.bytes2Hex(data);
        for (byte item : data) {
            sb.append(String.valueOf(item));
            sb.append(" ");
        }
        Log.i(TAG, "onCharacteristicChanged:data --> " + sb.toString());
        Log.i(TAG, "" + str);
        rowingNotify(data);
    }

    private String mRcmdSpeed = "";

    /**
     * Dispatches on the frame type in byte 1. Sub-types 0x02 and 0x03 of type 0x42 read bytes 3–4
     * as speed, bytes 6–7 as cadence and byte 8 as heart rate, and the logging reads up to byte
     * 12, so those frames need at least 13 bytes; a speed of 850 becomes 8.5 after the 0.01
     * factor. Type 0x43 reads time, distance and calories from consecutive two-byte slices, and a
     * distance of 2500 becomes 2.5 after the 0.001 factor. Type 0x44 with byte 2 equal to 0x01
     * sends the start command.
     */
    private void rowingNotify(byte[] str) {
        switch (str[1]) {
            case 0x42:
                Log.i(TAG, "" + (int) str[2]);
                byte b = str[2];
                switch (b) {
                    case 0x00:
                        Log.i(TAG, "");
                        NToast.shortToast("蓝牙设备待机中");
                        break;
                    case 0x01:
                        Log.i(TAG, "");
                        int curPoint = (int) str[3];
                        Log.i(TAG, "" + curPoint + "");
                        break;
                    case 0x02:
                        Log.i(TAG, "");
                        byte[] speedArr = Arrays.copyOfRange(str, 3, 5);
                        byte[] cadenceArr = Arrays.copyOfRange(str, 6, 8);
                        byte[] thirdArr = Arrays.copyOfRange(str, 9, 11);
                        int speedValue = BytesUtil.bytes2Int(speedArr);
                        int cadence = BytesUtil.bytes2Int(cadenceArr);
                        int heartRate2 = (int) str[8];
                        Log.i(TAG, "" + speedValue);
                        Log.i(TAG, "" + (int) str[5]);
                        Log.i(TAG, "" + cadence);
                        Log.i(TAG, "" + heartRate2);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(thirdArr));
                        Log.i(TAG, "" + (int) str[11]);
                        Log.i(TAG, "" + (int) str[12]);
                        currentSpeed = DoubleFormatTools.format1pointToDouble(0.01 * (double) speedValue);
                        currentXinlv = Integer.parseInt(String.valueOf(heartRate2));
                        currentPinlv = cadence;
                        break;
                    case (byte) 0x03:
                        Log.i(TAG, "");
                        byte[] speedArr3 = Arrays.copyOfRange(str, 3, 5);
                        byte[] cadenceArr3 = Arrays.copyOfRange(str, 6, 8);
                        byte[] thirdArr3 = Arrays.copyOfRange(str, 9, 11);
                        int speedValue3 = BytesUtil.bytes2Int(speedArr3);
                        int cadence3 = BytesUtil.bytes2Int(cadenceArr3);
                        int heartRate3 = (int) str[8];
                        Log.i(TAG, "" + speedValue3);
                        Log.i(TAG, "" + (int) str[5]);
                        Log.i(TAG, "" + cadence3);
                        Log.i(TAG, "" + heartRate3);
                        Log.i(TAG, "" + BytesUtil.bytes2Int(thirdArr3));
                        Log.i(TAG, "" + (int) str[11]);
                        Log.i(TAG, "" + (int) str[12]);
                        currentSpeed = DoubleFormatTools.format1pointToDouble(0.01 * (double) speedValue3);
                        currentXinlv = Integer.parseInt(String.valueOf(heartRate3));
                        currentPinlv = cadence3;
                        NToast.shortToast("运动已经暂停");
                        break;
                    case (byte) 0x20:
                        Log.i(TAG, "");
                        break;
                    case (byte) 0x21:
                        Log.i(TAG, "");
                        break;
                }
                break;
            case 0x43:
                byte[] timeArr = Arrays.copyOfRange(str, 3, 5);
                byte[] kmArr = Arrays.copyOfRange(str, 5, 7);
                byte[] calorieArr = Arrays.copyOfRange(str, 7, 9);
                byte[] point = Arrays.copyOfRange(str, 9, 11);
                int time = BytesUtil.bytes2Int(timeArr);
                int km = BytesUtil.bytes2Int(kmArr);
                int calorie = BytesUtil.bytes2Int(calorieArr);
                int point2 = BytesUtil.bytes2Int(point);
                Log.i(TAG, "" + time);
                Log.i(TAG, "" + km);
                Log.i(TAG, "" + calorie);
                Log.i(TAG, "" + point2);
                currentTime = time;
                currentKm = DoubleFormatTools.format1pointToDouble(0.001 * (double) km);
                currentCal = Integer.parseInt(String.valueOf(calorie));
                break;
            case 0x44:
                if (str[2] == 0x01) {
                    startRowing();
                }
                break;
        }
    }


    /**
     * Ticker created by reumeTime that requests BLE data every 500 ms; resetData disposes it.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the 300 ms playback progress ticker; startProgressTimer replaces it and
     * cancelProgressTimer disposes it.
     */
    private Disposable mUpdateDisposable = null;

    private void reumeTime() {
        mDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        getRowingData();
                    }
                });
    }

    private boolean mIsDanmu = true;
    /**
     * Set by the presenter's websocket callback and used by the distance reports and the comment
     * dialog; it stays null until that callback arrives.
     */
    private WebSocketClient mSocketClient = null;

    @Override
    public void initWebSocketCallback(boolean isSuccess, WebSocketClient webSocketClient) {
        mSocketClient = webSocketClient;
    }

    /**
     * Stores the suggestion for the suggested-speed click handler and posts the label update
     * through runOnUiThread, so the presenter can call it from another thread.
     */
    @Override
    public void showSpeed(String speed) {
        if (TextUtils.isEmpty(speed) && !StringUtils.isNumber(speed)) {
            return;
        }
        mRcmdSpeed = speed;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSuggestedSpeedTv.setVisibility(View.VISIBLE);
                mSuggestedSpeedTv.setText(getString(R.string.video_player_new_suggested_speed, speed));
            }
        });
    }

    @Override
    public void updateUserTop(final List<WebSocketTopBean> topBeanList, final boolean isHasSelectUser) {
        if (topBeanList == null || topBeanList.size() == 0) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoUserTopContainer.getVisibility() != View.VISIBLE) {
                    mVideoUserTopContainer.setVisibility(View.VISIBLE);
                }
                mVideoUserTopContainer.bindData(topBeanList, isHasSelectUser);
            }
        });
    }

    @Override
    public void sendDanmu(String str) {
        if (mDanmuViewWrapper != null) {
            mDanmuViewWrapper.addDanmaku(str);
        }
    }

    private List<WebSocketActionBean> mCommentList = new ArrayList<>();

    @Override
    public void loadSysBarrageCallback(LoadWebSocketActionListResp resp) {
        if (resp != null && resp.getLists() != null) {
            mCommentList.addAll(resp.getLists());
        }
    }

    private long mVideoDuration = 0;
    private long mVideoCurrentPosition = 0;

    @Override
    public long getVideoCurrentPosition() {
        return mVideoCurrentPosition / 1000;
    }

    @Override
    public void liveComplete() {
        ToastUtils.show("");
        finish();
    }

    private void initViewNew() {
        mDanmuViewWrapper = new DanmuViewWrapper(mDanmakuView);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * mIsPlaying records that the user started playback with the start button, so onStart restarts
     * it; mIsShowScreen holds the current full-screen toggle state.
     */
    private boolean mIsCloseDeviceConnect = false;
    private boolean mIsPlaying = false;
    private boolean mIsShowScreen = false;

    @Override
    public void onSubmitFinishChapter(boolean isOk, String tips) {

    }


    /**
     * Tracks chapter playback. curPlayIndex runs from 0 up to chapterNum, which is fixed at
     * construction, and an index equal to chapterNum means every chapter has been played. Past the
     * end, the accessors return an empty string, -1 or false instead of reading the list.
     */
    class VideoDataSource {
        private List<CourseChapterBean> chapterList;
        private int chapterNum = 0;
        private int curPlayIndex = 0;

        /**
         * Null or empty lists and out-of-range indexes start at 0; for example, index 5 with 3
         * chapters becomes 0.
         */
        public VideoDataSource(List<CourseChapterBean> chapterList, int curPlayIndex) {
            this.chapterList = chapterList;
            this.curPlayIndex = curPlayIndex;
            if (this.chapterList == null || this.chapterList.isEmpty()
                    || curPlayIndex < 0 || curPlayIndex >= this.chapterList.size()) {
                this.curPlayIndex = 0;
            }
            chapterNum = this.chapterList == null ? 0 : this.chapterList.size();
        }

        /**
         * Also calls getCurrentUrl, which may fill the chapter's cached download path as a side
         * effect.
         */
        public boolean isAvailable() {
            return chapterList != null && !chapterList.isEmpty() && !TextUtils.isEmpty(getCurrentUrl());
        }

        /**
         * Returns false for an empty list; for example, with 3 chapters it becomes true only when
         * the index reaches 3.
         */
        public boolean hasPlayAll() {
            if (chapterNum == 0) {
                return false;
            }
            return curPlayIndex == chapterNum;
        }

        /**
         * The download path is filled in lazily and cached on the chapter, but the file's
         * existence is checked on every call, so a file deleted during the session falls back to
         * the remote video URL.
         */
        public String getCurrentUrl() {
            if (chapterList == null || curPlayIndex >= chapterNum) {
                return "";
            }
            if (TextUtils.isEmpty(chapterList.get(curPlayIndex).videoPath)) {
                chapterList.get(curPlayIndex).videoPath =
                        SaveMediaUtils.getVideoDownloadPath(mContext, chapterList.get(curPlayIndex).video);
            }
            if (!TextUtils.isEmpty(chapterList.get(curPlayIndex).videoPath)
                    && new File(chapterList.get(curPlayIndex).videoPath).exists()) {
                return chapterList.get(curPlayIndex).videoPath;
            }

            return chapterList.get(curPlayIndex).video;
        }

        public String getCurrentTitle() {
            if (chapterList == null || curPlayIndex >= chapterNum) {
                return "";
            }
            return chapterList.get(curPlayIndex).name;
        }

        public long getCurChapterID() {
            if (chapterList == null || curPlayIndex >= chapterNum) {
                return -1;
            }
            return chapterList.get(curPlayIndex).id;
        }

        /**
         * Marks the current chapter learned and posts a ChapterLearnedBean so other screens can
         * update, then moves the index on.
         */
        public void onPlayOver() {
            if (chapterList != null && curPlayIndex < chapterNum) {
                CourseChapterBean chapterBean = chapterList.get(curPlayIndex);
                chapterBean.setLearnState(true);
                EventBus.getDefault().post(new ChapterLearnedBean(chapterBean.id));
            }
            ++curPlayIndex;
        }

        /**
         * Read by onAutoCompletion before onPlayOver, so a chapter already learned is not reported
         * as finished again.
         */
        public boolean hasCurChapterLearned() {
            if (chapterList == null || curPlayIndex >= chapterNum) {
                return false;
            }
            return chapterList.get(curPlayIndex).hasLearned();
        }

        public void prepareRelearn() {
            curPlayIndex = 0;
        }
    }

    @OnClick(R.id.video_play_con_btn)
    public void onViewClicked() {

    }
}
