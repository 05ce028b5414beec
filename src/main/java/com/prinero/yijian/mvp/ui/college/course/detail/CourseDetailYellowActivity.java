/*
 * Shows the details of one course and lets the user share it, collect it, download its video or
 * start the class. setViewsValue takes the course id from the launching Intent and asks the
 * presenter for the detail. The presenter then calls back into getDetailDataCallback, which fills
 * the cover, intro video, badges, labels, coach, description, heart-zone chart and list, and music
 * list. Button clicks go to the presenter, and its callbacks continue the flows: sharing through
 * getShareDataCallback and then getEvent, downloading through getDownloadUrlCallback and
 * saveVideo, with progress arriving as DownloadCourseEvent. All of these read the shared
 * detailYResp, so actions taken before the first detail callback do nothing.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.king.view.circleprogressview.CircleProgressView;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.common.util.ToastCompat;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prinero.yijian.MyApplication;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.bean.college.course.CourseChapterBean;
import com.prinero.yijian.bean.college.course.ShareCourseData;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.data.bean.CourseDetailPieChartCon;
import com.prinero.yijian.data.resp.yhome.ApplianceBean;
import com.prinero.yijian.data.resp.yhome.CDownloadUrlYResp;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.data.resp.yhome.DeviceCategoryBean;
import com.prinero.yijian.data.resp.yhome.DurationBean;
import com.prinero.yijian.data.resp.yhome.LevelBean;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.data.resp.yhome.PlanYBean;
import com.prinero.yijian.data.resp.yhome.PurposeYResp;
import com.prinero.yijian.event.college.DownloadCourseEvent;
import com.prinero.yijian.mvp.ui.college.course.detail.adapter.ConsedetailHeartAdapter;
import com.prinero.yijian.mvp.ui.college.course.detail.adapter.ConsedetailMusicAdapter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CourseDetailYellowPresenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.ICourseDetailYellowContract;
import com.prinero.yijian.mvp.ui.home.coach.CoachDetailYActivity;
import com.prinero.yijian.mvp.ui.home.steps.dialog.ShareDialog;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.download.DownloadNotificationManager;
import com.prinero.yijian.util.download.SaveMediaUtils;
import com.prinero.yijian.view.ButtomDialogView;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;
import com.prinero.yijian.widget.player.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 课程详情页
 */

@Presenter(CourseDetailYellowPresenter.class)
public class CourseDetailYellowActivity extends BaseActivity<ICourseDetailYellowContract.IPresenter> implements ICourseDetailYellowContract.IView {

    /**
     * 支付 期望结果
     */
    public static final int REQUEST_CODE_PAYMENT = 99;

    /**
     * Intro video player. It is set to null when the class is started from join_study_btn, so
     * later videoPlay calls only log and onDestroy skips releasing it.
     */
    @BindView(R.id.video_play)
    JzvdStd video_play; //视频播放控件

    @BindView(R.id.rl_top_bar)
    RelativeLayout rl_top_bar; //上部标题栏
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rl_bottom_bar; //底部直播按钮
    @BindView(R.id.piechart_heart)
    PieChart mPieChart;  //饼状图
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView; //滚动视图
    @BindView(R.id.rv_music)
    RecyclerView rv_music; //推荐音乐列表
    @BindView(R.id.rv_heart)
    RecyclerView rv_heart;  //心率区间列表

    /**
     * The three purpose labels, filled in order by setPurposeData.
     */
    @BindViews({R.id.tv_title_label1, R.id.tv_title_label2, R.id.tv_title_label3})
    List<TextView> purposeLabels; //用途标签


    @BindView(R.id.webView_desc)
    TextView webViewDesc;  //课程介绍描述

    @BindView(R.id.iv_cover_image)
    ImageView mCourseDetailBanner;
    @BindView(R.id.status_bar_view)
    View mStatusBarView;
    @BindView(R.id.title_bar_iv)
    ImageView mTitleBarIv;

    @BindView(R.id.course_detail_back_iv)
    ImageView mCourseDetailBackIv;


    @BindView(R.id.course_desc_text)
    TextView mCourseDescText;

    @BindView(R.id.course_detail_coach_iv)
    CircleImageView mCourseDetailCoachIv;
    @BindView(R.id.tv_coach_name)
    TextView mCourseDetailCoachNameTv;
    @BindView(R.id.course_plan_container)
    LinearLayout mCoursePlanContainer;

    @BindView(R.id.join_study_btn)
    Button mJoinStudyBtn;

    @BindView(R.id.download_progress_bar)
    CircleProgressView mDownloadProgressBar;
    @BindView(R.id.download_status_layout)
    RelativeLayout mDownloadStatusLayout;

    /**
     * Read from the "key_string" extra that show() puts in. While it is null or empty, getData and
     * the share button send no request.
     */
    private String courseId; //课程ID
    /**
     * Latest course detail from the presenter, null until the first getDetailDataCallback. It is
     * also the LitePal record that is saved for offline use, so its id is put back after every
     * save that may overwrite it.
     */
    private CourseDetailYResp detailYResp;


    /**
     * Rebuilt by each initDownloadDialog call, together with mDialogDownloadProgressBar, so the
     * progress bar always belongs to the newest dialog instance.
     */
    private CommonDialog mDownloadDialog;
    private CircleProgressView mDialogDownloadProgressBar;
    /**
     * Coach row. Its click listener is replaced on every detail callback, so it opens the coach of
     * the most recent response.
     */
    @BindView(R.id.course_detail_coach_ll)
    ViewGroup mCourseDetailCoachLl;

    private ConsedetailHeartAdapter heartAdapter; //心率区间列表适配器
    private ConsedetailMusicAdapter musicAdapter;
    private ArrayList<CourseChapterBean> mChapterBeanList = new ArrayList<>();
    private int mPreparePlayChapterIndex = 0;


    // 详情相关分享数据
    private ShareCourseData shareCourseBean;

    /**
     * Stays 0 unless the category type is 1 and its appliance has a non-empty name. In that case
     * it takes the appliance's identNum.
     */
    private int mMachineType = 0;  //机器类型

    /**
     * Filled once by initPieChartEquData with five fixed colour and label pairs.
     */
    private ArrayList<CourseDetailPieChartCon> pieChartCons = new ArrayList<>(); //饼状图数据
    /**
     * Result handler passed to every ShareAction built in getEvent. Only success and error show a
     * toast; start and cancel are silent.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Platforms outside the switch keep this empty string, so the success toast still
            // shows with an empty platform name.
            String mshareMediaDesc = "";
            switch (share_media) {
                case WEIXIN:
                    mshareMediaDesc = getString(R.string.wechat_friend);
                    break;
                case WEIXIN_CIRCLE:
                    mshareMediaDesc = getString(R.string.wechat_circle);
                    break;
                case QQ:
                    mshareMediaDesc = "QQ";
                    break;
                case QZONE:
                    mshareMediaDesc = getString(R.string.qq_zone);
                    break;
                case SINA:
                    mshareMediaDesc = getString(R.string.sina_blog);
                    break;
                default:
                    break;
            }
            NToast.shortToast(getString(R.string.share_success, mshareMediaDesc));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            NToast.shortToast(getString(R.string.share_failed, throwable.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Holds the last non-null task returned by SaveMediaUtils.saveVideo. A null return leaves the
     * previous task in place.
     */
    private BaseDownloadTask mCurrentDownloadTask;

    @Override
    public void init() {
        // This screen opts out of the base activity theme handling, so initStatusBarView sizes the
        // status bar area itself.
        setIsUseTheme(false);
    }

    @Override
    public void initView() {
        initStatusBarView();  // 根据状态栏高度重新设置标题栏高度
    }

    @Override
    public void initListener() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 460 px of scroll the black top bar replaces the white one. scrollY is
                // clamped to 510 so the alpha below is capped at exactly 1.0.
                if (scrollY > 460) {
                    scrollY = 510;
                    rl_top_bar_child_white.setVisibility(View.GONE);
                    rl_top_bar_child_black.setVisibility(View.VISIBLE);
                } else {
                    rl_top_bar_child_white.setVisibility(View.VISIBLE);
                    rl_top_bar_child_black.setVisibility(View.GONE);
                }
                // scrollY / 2 is integer division before the cast. For example, 200 gives 100 /
                // 255 ≈ 0.39, 461 gives 510 / 2 = 255 and an alpha of 1.0, and 0 gives a fully
                // transparent title background.
                mTitleBarIv.setAlpha((float) ((double) (scrollY / 2) * 1.0 / 255));
            }
        });


    }

    @Override
    public void setViewsValue() {
        // The adapters and chart colours are created before getData so that getDetailDataCallback
        // always finds heartAdapter and musicAdapter non-null.
        initRvMusic();
        initRvHeart();
        initPieChartEquData(); //初始化心率饼状图数据
        Intent intent = getIntent();
        // Only this extra is read here. The Bundle that start() puts under "key_bean" is not
        // consulted.
        courseId = intent.getStringExtra("key_string");
        getData(true);
    }

    private void getData(boolean loading) {
        // Both the presenter and a non-empty course id are required. Otherwise the request is
        // skipped silently and the screen keeps its layout defaults.
        if (getPresenter() != null && !TextUtils.isEmpty(courseId)) {
            getPresenter().getDetailData(courseId, loading);
        }
    }

    /**
     * 初始化心率 饼状图绘制数据
     */

    private void initPieChartEquData() {
        // The colours are hex strings with a leading '#'. The labels come from string resources,
        // in a fixed order of five zones.
        pieChartCons.add(new CourseDetailPieChartCon("#cecbcb", mContext.getString(R.string.course_detail_heart_left_test1)));
        pieChartCons.add(new CourseDetailPieChartCon("#4dd5ff", mContext.getString(R.string.course_detail_heart_left_test2)));
        pieChartCons.add(new CourseDetailPieChartCon("#49e5a4", mContext.getString(R.string.course_detail_heart_left_test3)));
        pieChartCons.add(new CourseDetailPieChartCon("#f6ec7d", mContext.getString(R.string.course_detail_heart_left_test4)));
        pieChartCons.add(new CourseDetailPieChartCon("#f07276", mContext.getString(R.string.course_detail_heart_left_test5)));
    }

    /**
     * 绘制饼状图
     *
     * @param mShowDatasRight 心率百分占比数据
     */

    private void initPieChart(List<PlanYBean> mShowDatasRight) {
        //不使用百分比显示
        mPieChart.setUsePercentValues(false);
        //隐藏描述
        mPieChart.getDescription().setEnabled(false);
        //不绘制中心文字
        mPieChart.setDrawCenterText(false);
        mPieChart.setDrawHoleEnabled(false); //设置中空内圆
        mPieChart.setHoleColor(Color.WHITE);//设置中央挖空部分颜色
        mPieChart.setHoleRadius(58f);//设置中空内圆半径比
        mPieChart.setTransparentCircleRadius(61f);//设置透明圈的半径,如果为0.5,说明透明圈将会和中空圈的半径一样而相交,所以设置的透明圈的半径一定要大于中空圈的半径
        mPieChart.setTransparentCircleColor(Color.WHITE);//设置透明圆的颜色
        mPieChart.setTransparentCircleAlpha(110);//设置透明圆的透明度[0~255]0为完全透明
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);//禁止旋转
        mPieChart.setHighlightPerTapEnabled(false);//设置点击不要偏移item选中项
        // One slice per plan item. The percent is truncated by intValue, so 37.8 becomes 37, and
        // the slice label is the minutes string built from run_time.
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (PlanYBean value : mShowDatasRight) {
            yValues.add((new PieEntry(value.getPercent().intValue(), mContext.getString(R.string.course_detail_heart_piechat_minutes, value.getRun_time() + ""))));
        }
        // Colours are built in the same order as the entries, so slice i is drawn in plan item i's
        // colour.
        setPieChartData(yValues, mShowDatasRight);

        // The entry animation runs 800 ms on the Y axis each time new plan data arrives.
        mPieChart.animateY(800, Easing.EasingOption.EaseInOutQuad);//绘制动画

        // With the legend off, the dataset label "心率区间" is not shown on screen. Entry labels are
        // drawn in small gray text inside the slices.
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setEntryLabelColor(Color.GRAY);
        mPieChart.setEntryLabelTextSize(8f);
    }


    private void setPieChartData(ArrayList<PieEntry> yValues, List<PlanYBean> mShowDatasRight) {
        PieDataSet pieDataSet = new PieDataSet(yValues, "心率区间");
        pieDataSet.setSliceSpace(2f);//块之间的间隔大小
        pieDataSet.setDrawValues(false);

        //设置 数据颜色
        ArrayList<Integer> colors = new ArrayList<>();
        for (PlanYBean value : mShowDatasRight) {
            // The server colour has no '#', so it is prefixed here. For example, "4dd5ff" becomes
            // "#4dd5ff". A malformed value makes Color.parseColor throw IllegalArgumentException.
            colors.add(Color.parseColor("#" + value.getColor()));
        }
        colors.add(ColorTemplate.getHoloBlue()); //设置颜色

        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.WHITE);
        mPieChart.setData(pieData);

        // undo all highlights   撤消所有亮点
        mPieChart.highlightValues(null);
        // Forces a redraw after the new data and the cleared highlights.
        mPieChart.invalidate();

    }


    private void initRvMusic() {
        // Nested scrolling is turned off so the list scrolls as part of the outer NestedScrollView
        // instead of on its own.
        rv_music.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_music.setLayoutManager(layoutManager);
        musicAdapter = new ConsedetailMusicAdapter(mContext);
        rv_music.setAdapter(musicAdapter);
    }

    private void initRvHeart() {
        // Same setup as initRvMusic: nested scrolling off and a vertical linear layout.
        rv_heart.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_heart.setLayoutManager(layoutManager);
        heartAdapter = new ConsedetailHeartAdapter(mContext);
        rv_heart.setAdapter(heartAdapter);
    }

    /**
     * 初始化详情页播放器
     *
     * @param url        播放器链接
     * @param imgeUrl    视频封面
     */
    public void videoPlay(String url, String imgeUrl) {
        // Both the video URL and the cover image are required. A course with a video but no cover
        // image is never played.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(imgeUrl)) {
            return;
        }
        // video_play is null after the class has been started, so this branch only logs.
        if (video_play != null) {
            //隐藏标题栏和底部控制栏
            video_play.topContainer.setVisibility(View.GONE);
            video_play.bottomContainer.setVisibility(View.GONE);
            //正在播放时不重新播放
            if (video_play.state != 5) {
                // Called only when the player's state is not 5, so a repeat detail callback, such
                // as after collecting, does not restart playback.
                Player.play(video_play, url, imgeUrl, "", false, false);
            } else {
                LogUtils.e("===播放器状态3=播放中:" + video_play.state);
            }
        } else {
            LogUtils.e("===播放器为空");
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_detail_yellow;
    }

    /**
     * 根据状态栏高度重新设置标题栏高度
     */
    private void initStatusBarView() {
        ViewGroup.LayoutParams layoutParams = mStatusBarView.getLayoutParams();
        // The placeholder view takes exactly the status bar height, so the content below starts
        // under the system bar.
        layoutParams.height = DeviceUtils.getStatusBarHeight(this);
        mStatusBarView.setLayoutParams(layoutParams);
        StatusBarCompat.setStatusBarLightMode(this, true, true);

        ViewGroup.LayoutParams titleLp = mTitleBarIv.getLayoutParams();
        // The title background covers the status bar plus the back icon's height. For example, a
        // 72 px status bar and a 132 px icon give 204 px.
        titleLp.height = DeviceUtils.getStatusBarHeight(this) + mCourseDetailBackIv.getLayoutParams().height;
        mTitleBarIv.setLayoutParams(titleLp);

    }

    @OnClick({R.id.course_detail_back_iv, R.id.course_detail_back_iv_black, R.id.course_detail_share_iv_black, R.id.course_detail_share_iv_white, R.id.iv_collect_black, R.id.iv_collect_white, R.id.ll_expansion, R.id.join_study_btn, R.id.course_detail_download_video_iv_black, R.id.course_detail_download_video_iv_white, R.id.download_status_layout})
    public void onViewClicked(View view) {
        // Black and white variants of each top-bar button share one case, because only one bar is
        // visible at a time, depending on scroll position.
        switch (view.getId()) {
            case R.id.course_detail_back_iv: //返回
            case R.id.course_detail_back_iv_black:
                finish();
                break;
            case R.id.course_detail_share_iv_black: //分享
            case R.id.course_detail_share_iv_white:
                // Only asks for the share data. The share sheet opens later in
                // getShareDataCallback.
                if (getPresenter() != null && !TextUtils.isEmpty(courseId)) {
                    getPresenter().getShareData(courseId);
                }
                break;
            case R.id.course_detail_download_video_iv_white://下载
            case R.id.course_detail_download_video_iv_black:
                // Needs a loaded detail for the id. The result arrives in getDownloadUrlCallback.
                if (detailYResp != null) {

                    getPresenter().getDownloadUrl(detailYResp.getId());
                }
                break;
            case R.id.iv_collect_white://收藏
            case R.id.iv_collect_black:
                if (detailYResp != null) {
                    // The current collect state is not checked here. The icons update only after
                    // setCollectCallback reloads the detail.
                    getPresenter().setCollect(detailYResp.getId(), true);
                }
                break;
            case R.id.download_status_layout:
                // Reopens the progress dialog as a new instance and hides the small status badge
                // that the dialog's close button showed.
                initDownloadDialog();
                mDownloadDialog.show(this);
                mDownloadStatusLayout.setVisibility(View.GONE);
                break;
            case R.id.join_study_btn: //开始上课
                if (video_play != null) {
                    //暂停播放
                    Jzvd.goOnPlayOnPause();
                    // Pausing and dropping the reference stops the intro video before the class
                    // screen opens.
                    video_play = null;
                }
                if (detailYResp != null) {
                    // The class screen is opened only when the category and its appliance exist.
                    // Otherwise the tap does nothing. The play URL is passed empty here, unlike in
                    // joinCourseResult.
                    if (detailYResp.getCategory() != null && detailYResp.getCategory().getAppliance() != null) {
                        CourseLiveYellowActivity.show(mContext, detailYResp.getCategory().getAppliance().getIdentNum(), 2, detailYResp.getId() + "", "", detailYResp.getName(), detailYResp.getCategory().isDevice());
                    }
                }

                break;
            case R.id.ll_expansion: //展开描述
                if (detailYResp != null) {
                    // The expanded description dialog shows the raw description with tags
                    // stripped, plus the audience and special text.
                    showCourseDescWindow(detailYResp.getDesc(), detailYResp.getPeople(), detailYResp.getSpecial());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加入课程回调，已授权则跳转上课界面
     */
    @Override
    public void joinCourseResult(LiveDataYResp liveDataYResp) {
        // This opens the same class screen as the join button, but uses the sport type and play
        // URL from the join response. It still requires the detail's category and appliance.
        if (liveDataYResp.getIs_auth()) {
            if (detailYResp != null) {
                if (detailYResp.getCategory() != null && detailYResp.getCategory().getAppliance() != null) {
                    CourseLiveYellowActivity.show(mContext, liveDataYResp.getSport_type().getIdentNum(), 2, detailYResp.getId() + "", liveDataYResp.getPlay_url(), detailYResp.getName(), detailYResp.getCategory().isDevice());
                }
            }

        } else {
            //未授权，提示开通会员
            PublicDialogs.showOpeningVipDialog(mContext, new PDialogListener() {
                @Override
                public void click(int position, Dialog dialog, Object o) {
                    ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                }
            });
        }
    }

    /**
     * 获取课程分享回调
     *
     * @param shareCourseBean
     */
    @Override
    public void getShareDataCallback(ShareCourseData shareCourseBean) {
        // Stored before the destroyed check so that getEvent can use it. getEvent does nothing
        // while this is null.
        this.shareCourseBean = shareCourseBean;
        if (DeviceUtils.isActivityDestroy(this)) {
            return;
        }
        ShareDialog.newInstance().show(getSupportFragmentManager(), "ShareDialog");
    }

    @Override
    public void getDetailDataCallback(CourseDetailYResp detailYResp) {

        if (detailYResp != null) {
            // Replaces the previous detail, so all handlers that read detailYResp switch to this
            // response.
            this.detailYResp = detailYResp;

            //判断数据库中是否有该数据实体
            CourseDetailYResp single = LitePal.find(CourseDetailYResp.class, detailYResp.getId());
            if (single != null && TextUtils.isEmpty(single.getVideoPath())) {
                this.detailYResp.setVideoPath(single.getVideoPath());
            }


            // INVISIBLE rather than GONE keeps the player's space in the layout when there is no
            // intro video.
            if (video_play != null) {
                if (TextUtils.isEmpty(detailYResp.getIntro_video())) {
                    video_play.setVisibility(View.INVISIBLE);
                } else {
                    video_play.setVisibility(View.VISIBLE);
                }
            }

            //1 课程封面。
            GlideTools.load(mContext, detailYResp.getCover_img(), mCourseDetailBanner);

            //2 视频部分。
            videoPlay(detailYResp.getIntro_video(), detailYResp.getCover_img());


            // Auth types 1 to 3 choose the badge. Any other value leaves whatever image the badge
            // already shows.
            switch (detailYResp.getAuth_type()) {
                case 1:
                    tv_course_type_label.setImageResource(R.drawable.home_yellow_free);
                    break;
                case 2:
                    tv_course_type_label.setImageResource(R.drawable.home_yellow_time_free);
                    break;
                case 3:
                    tv_course_type_label.setImageResource(R.drawable.home_yellow_vip_rec);
                    break;
            }

            // 0 and 1 choose the star icons for both top bars. Other values leave the icons
            // unchanged.
            switch (detailYResp.getIs_collect()) {
                case 0:
                    iv_collect_white.setImageResource(R.drawable.ic_white_collect_star);
                    iv_collect_black.setImageResource(R.drawable.ic_black_collect_star);
                    break;
                case 1:
                    iv_collect_white.setImageResource(R.drawable.ic_collected_yellow_star);
                    iv_collect_black.setImageResource(R.drawable.ic_collected_yellow_star);
                    break;
            }

            //4 课程标题。
            ViewSetDataUtil.setTextViewData(tv_course_name, detailYResp.getName());
            //4.1 设备
            DeviceCategoryBean category = detailYResp.getCategory();
            // Only category type 1 records a machine type.
            if (category != null && category.getType() == 1) {
                ApplianceBean appliance = category.getAppliance();
                if (null != appliance && !TextUtils.isEmpty(appliance.getName())) {
                    // 记录设备类型
                    mMachineType = appliance.getIdentNum();
                }
            }
            //5 课程标签
            setPurposeData(detailYResp.getPurpose());
            // The fourth label is used for the level and is hidden when there is no level name.
            LevelBean level = detailYResp.getLevel();
            if (level != null && !TextUtils.isEmpty(level.getName())) {
                tv_title_label4.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tv_title_label4, level.getName());
            } else {
                tv_title_label4.setVisibility(View.GONE);
            }
            //次数
            DurationBean duration = detailYResp.getDuration();
            // The duration value and the watch count are inserted into formatted string resources.
            tv_title_times.setText(mContext.getString(R.string.course_detail_times, duration.getValue() + ""));
            tv_title_joined.setText(mContext.getString(R.string.course_detail_participate_person_count, detailYResp.getWatch() + ""));
            //6 教练信息。
            CoachBean coacheBean = detailYResp.getCoache();
            // duration and coache are dereferenced without a null check, so the response is
            // expected to carry both.
            GlideTools.load(mContext, coacheBean.getAvatar(), mCourseDetailCoachIv);
            ViewSetDataUtil.setTextViewData(mCourseDetailCoachNameTv, coacheBean.getName());

            ViewSetDataUtil.setTextViewData(tv_coach_name_desc, coacheBean.getMotto());
            //点击跳转教练详情
            mCourseDetailCoachLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured coach bean is passed to the coach detail screen.
                    ActivityUtils.launchActivity(mContext, CoachDetailYActivity.class, coacheBean);
                }
            });

            //8 课程描述。
            ViewSetDataUtil.setTextViewData(webViewDesc, Html.fromHtml(detailYResp.getDesc()));

            //9 饼状图数据
            if (detailYResp.getPlan() != null && detailYResp.getPlan().size() > 0) {
                //清除之前的数据
                if (heartAdapter != null) {
                    // The list is cleared before adding, so reloads such as the one after
                    // collecting do not duplicate rows. An empty or null plan leaves the previous
                    // list and chart in place.
                    heartAdapter.clearData();
                    heartAdapter.addData(detailYResp.getPlan());
                    initPieChart(detailYResp.getPlan());
                }
            }
            //10 推荐音乐
            if (detailYResp.getMusic() != null && detailYResp.getMusic().size() > 0) {
                //清除之前的数据
                if (musicAdapter != null) {
                    // Same clear-then-add rule as the heart list. An empty music list keeps the
                    // earlier rows.
                    musicAdapter.clearData();
                    musicAdapter.addData(detailYResp.getMusic());
                }
            }

        }
        else{
            // A null detail posts commands 209 and 211 on EventBus and closes the screen.
            EventBus.getDefault().post(new EventBusUtils.Events<Integer>(209));
            EventBus.getDefault().post(new EventBusUtils.Events<Integer>(211));
            finish();
        }
    }

    private void setPurposeData(List<PurposeYResp> purpose) {
        // Shows up to three purposes. For example, two purposes show labels 1 and 2 and hide label
        // 3, and a fifth purpose is ignored. A null or empty list leaves all labels as they were.
        if (purpose != null && purpose.size() > 0) {
            for (int i = 0; i < purposeLabels.size(); i++) {
                if (i < purpose.size()) {
                    purposeLabels.get(i).setVisibility(View.VISIBLE);
                    purposeLabels.get(i).setText(purpose.get(i).getName());
                } else {
                    purposeLabels.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setCollectCallback(CourseCollectYResp courseDetailCollectResp) {
        // Reloads with loading set to false, so the star icons are refreshed from the new detail
        // response.
        getData(false);
    }

    @Override
    public void getDownloadUrlCallback(CDownloadUrlYResp downloadUrlResp) {
        // A response without auth goes to the VIP dialog. An authorised response with an empty
        // URL, or a response arriving before the detail loaded, does nothing.
        if (downloadUrlResp.isAuth()) {
            if (!TextUtils.isEmpty(downloadUrlResp.getDownload_url()) && detailYResp != null) {
                String download_url = downloadUrlResp.getDownload_url();
                detailYResp.setDownload_url(download_url);
                // The local target path is derived from the download URL. It is used only to check
                // whether the file is already there.
                String videoFileName = SaveMediaUtils.getVideoDownloadPath(mContext, download_url);
                File file = new File(videoFileName);
                // If the file already exists, only the database record is refreshed and no network
                // download starts.
                if (file.exists()) {
                    resave();
                    showToast("视频已下载", true);
                    return;
                }
                // On mobile data the user must confirm first. Cancel just closes the tip, and
                // confirm runs saveVideo.
                boolean mobileData = NetworkUtils.isMobileData();
                if (mobileData) {
                    CommonTipDialog.create(mContext)
                            .setTitle(R.string.download_course_tip_title)
                            .setMessage(R.string.download_course_tip_content)
                            .setLeftButton(R.string.cancel, new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(Dialog dialog, View v, int resId) {
                                    dialog.dismiss();
                                }
                            })
                            .setRightButton(R.string.download_course_confirm, new BaseDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClick(Dialog dialog, View v, int resId) {
                                    dialog.dismiss();
                                    saveVideo();
                                }
                            })
                            .show(this);
                } else {
                    saveVideo();
                }
            }
        } else {
            PublicDialogs.showOpeningVipDialog(mContext, new PDialogListener() {
                @Override
                public void click(int position, Dialog dialog, Object o) {
                    ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                }
            });
        }
    }

    /**
     * 视频已存在时重新保存课程信息到数据库
     */
    private void resave() {
        // Rows are matched by sourceId, which holds the course id. Deleting them first leaves one
        // saved record per course.
        List<CourseDetailYResp> list = LitePal.where("sourceId = ?", String.valueOf(detailYResp.getId())).find(CourseDetailYResp.class);
        if (list.size() > 0) {
            for (CourseDetailYResp resp : list) {
                resp.delete();
            }
        }
        // Level and duration are nested objects, so their name and value are copied into the flat
        // fields that are stored with the record.
        if (detailYResp.getLevel() != null) {
            detailYResp.setLevelSql(detailYResp.getLevel().getName());
        }
        if (detailYResp.getDuration() != null) {
            detailYResp.setDurationSql(detailYResp.getDuration().getValue() + "");
        }
        // 保存后恢复课程原 id
        int id = detailYResp.getId();
        // sourceId keeps the course id in its own column, because save may replace id with the row
        // id.
        detailYResp.setSourceId(detailYResp.getId());
        detailYResp.save();
        // Restoring the id keeps later presenter calls and DownloadCourseEvent matching on the
        // course id.
        detailYResp.setId(id);
    }

    /**
     * 下载视频，已下载则只更新数据库
     */
    private void saveVideo() {
        // Reached from both the direct path and the mobile-data confirm button, so the detail is
        // checked again here.
        if (detailYResp == null) {
            return;
        }
        String download_url = detailYResp.getDownload_url();
        String videoPath = detailYResp.getVideoPath();
        // A recorded path whose file still exists counts as downloaded. A missing file falls
        // through to a new download.
        if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
            mDownloadStatusLayout.setVisibility(View.GONE);
            // This branch also clears earlier rows with the same sourceId before saving, like
            // resave.
            List<CourseDetailYResp> list = LitePal.where("sourceId = ?", String.valueOf(detailYResp.getId())).find(CourseDetailYResp.class);
            if (list.size() > 0) {
                for (CourseDetailYResp resp : list) {
                    resp.delete();
                }
            }
            showToast("视频已下载", true);
            if (detailYResp.getLevel() != null) {
                detailYResp.setLevelSql(detailYResp.getLevel().getName());
            }
            if (detailYResp.getDuration() != null) {
                detailYResp.setDurationSql(detailYResp.getDuration().getValue() + "");
            }
            detailYResp.setVideoPath(videoPath);
            detailYResp.save();
        } else {
            // The course id serves as both the notification id and its tag string, so progress
            // updates replace one notification per course.
            BaseDownloadTask task = SaveMediaUtils.saveVideo(mContext, download_url, detailYResp.getId(), new SaveMediaUtils.DownloadListener() {
                @Override
                public void onStart() {
                    showToast("开始下载", true);
                    // The notification starts at 0 out of 100.
                    DownloadNotificationManager.showNotificationProgress(HostHelper.getInstance().getAppContext(),
                            detailYResp.getName(), "正在下载", detailYResp.getId(), detailYResp.getId() + "", 0, 100);
                }

                @Override
                public void onComplete(String filePath) {
                    DownloadNotificationManager.showNotificationProgress(HostHelper.getInstance().getAppContext(),
                            detailYResp.getName(), "下载完成", detailYResp.getId(), detailYResp.getId() + "", 100, 100);
                    showToast("下载完成", true);
                    //通知媒体库扫描新文件
                    HostHelper.getInstance().getAppContext()
                            .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    if (detailYResp.getLevel() != null) {
                        detailYResp.setLevelSql(detailYResp.getLevel().getName());
                    }
                    if (detailYResp.getDuration() != null) {
                        detailYResp.setDurationSql(detailYResp.getDuration().getValue() + "");
                    }
                    // The finished path is stored before saving, so the next getDetailDataCallback
                    // lookup can find the local video.
                    detailYResp.setVideoPath(filePath);
                    detailYResp.save();
                }

                @Override
                public void onProgressing(long progress, long total) {
                    LogUtils.e("======================> 正在下载 progress=" + progress + " total=" + total);
                    // Percent is progress / total × 100, truncated. For example, 3 MB of 12 MB
                    // gives 25.
                    DownloadNotificationManager.showNotificationProgress(HostHelper.getInstance().getAppContext(),
                            detailYResp.getName(), "正在下载", detailYResp.getId(), detailYResp.getId() + "",
                            (int) ((float) progress / total * 100f), 100);
                }

                @Override
                public void onFailed() {
                    showToast("下载失败", true);
                    DownloadNotificationManager.showNotificationProgress(HostHelper.getInstance().getAppContext(),
                            detailYResp.getName(), "下载失败", detailYResp.getId(), detailYResp.getId() + "", 0, 100);
                }
            });
            // A null task keeps the previous mCurrentDownloadTask.
            if (task != null) {
                mCurrentDownloadTask = task;
            }
            // Any earlier progress dialog is closed before a new one is built, so only one is
            // visible.
            if (mDownloadDialog != null) {
                mDownloadDialog.getDialog().dismiss();
            }
            // The new dialog's progress bar is what onDownloadEvent updates.
            initDownloadDialog();
            mDownloadDialog.show(this);
        }
    }

    private void showCourseDescWindow(String desc, String people, String special) {
        // The layout is inflated fresh on every tap, so each bottom dialog is independent.
        final View contentView = View.inflate(mContext, R.layout.dialog_course_des, null);
        TextView specialText = contentView.findViewById(R.id.course_special_text);

        TextView tv_intended_for = contentView.findViewById(R.id.tv_intended_for);
        TextView descTv = contentView.findViewById(R.id.webView_desc_dialog);
        specialText.setText(special);
        tv_intended_for.setText(people);
        // The non-greedy pattern removes each tag separately. For example, "<p>Run
        // <b>fast</b></p>" becomes "Run fast". A null desc throws here.
        descTv.setText(desc.replaceAll("<.*?>", ""));
        final ButtomDialogView dialog = new ButtomDialogView(this, contentView, true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players only while this screen still holds one. After the class started,
        // the reference is already null.
        if (video_play != null) {
            //在活动生命周期中调用
            Jzvd.releaseAllVideos();
            video_play = null;
        }
        hideLoadingDialog();
        // Releases the share API resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses playback whenever the screen leaves the foreground.
        super.onPause();
        //在活动生命周期中调用
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        // Commands 203 and 204 hide and show both bars. Command 208 reloads the detail with
        // loading. Other commands are handled only by the base class.
        switch (events.cmd) {
            case 203:
                rl_top_bar.setVisibility(View.GONE);
                rl_bottom_bar.setVisibility(View.GONE);

                break;
            case 204:
                rl_top_bar.setVisibility(View.VISIBLE);
                rl_bottom_bar.setVisibility(View.VISIBLE);
                break;
            case 208:
                getData(true);
                break;
        }
    }

    @Override
    public void onClickDispatch(View v) {

    }


    @Subscribe
    public void getEvent(final SHARE_MEDIA shareMedia) {
        // The share data must have arrived through getShareDataCallback first. Otherwise the event
        // is dropped.
        if (shareCourseBean == null) {
            return;
        }
        UMImage image = new UMImage(mContext, shareCourseBean.getImage());
        UMWeb web = new UMWeb(shareCourseBean.getTarget_url(), shareCourseBean.getTitle(), shareCourseBean.getContent(), image);
        // Storage write permission is requested before every share. Denial shows a toast and
        // nothing is shared.
        String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PERMISSIONS_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // Each supported platform gets the same web page with the same callback. Other
                    // SHARE_MEDIA values are ignored.
                    switch (shareMedia) {
                        case WEIXIN:
                            new ShareAction(CourseDetailYellowActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                    .setCallback(umShareListener).share();
                            break;
                        case WEIXIN_CIRCLE:
                            new ShareAction(CourseDetailYellowActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                    .setCallback(umShareListener).share();
                            break;
                        case QQ:
                            new ShareAction(CourseDetailYellowActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                                    .setCallback(umShareListener).share();
                            break;
                        case QZONE:
                            new ShareAction(CourseDetailYellowActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                                    .setCallback(umShareListener).share();
                            break;
                        case SINA:
                            new ShareAction(CourseDetailYellowActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                                    .setCallback(umShareListener).share();
                            break;
                    }
                } else {
                    ToastCompat.show(CourseDetailYellowActivity.this, "你拒绝了权限", 0);
                }
            }
        });
    }


    @BindView(R.id.tv_coach_name_desc)
    TextView tv_coach_name_desc;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_course_type_label)
    ImageView tv_course_type_label;

    @BindView(R.id.tv_title_label4)
    TextView tv_title_label4;

    @BindView(R.id.tv_title_times)
    TextView tv_title_times;

    @BindView(R.id.tv_title_joined)
    TextView tv_title_joined;

    @BindView(R.id.rl_top_bar_child_black)
    RelativeLayout rl_top_bar_child_black;

    @BindView(R.id.rl_top_bar_child_white)
    RelativeLayout rl_top_bar_child_white;

    @BindView(R.id.iv_collect_black)
    ImageView iv_collect_black;

    @BindView(R.id.iv_collect_white)
    ImageView iv_collect_white;

    public static void start(Activity activity, CourseBean bean) {

        // A null or finishing caller returns without launching.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // The bean is put under "key_bean", which setViewsValue does not read.
            Bundle b = new Bundle();
            b.putSerializable("key_bean", bean);
            // Launches with the global application context, and any Throwable during launch is
            // ignored.
            ActivityUtils.launchActivity(MyApplication.getGlobalContext(), CourseDetailYellowActivity.class, b);
        } catch (Throwable e) {
        }
    }

    public static void show(Context context, String courseId) {
        // The id goes under "key_string", the extra that setViewsValue reads.
        Intent intent = new Intent(context, CourseDetailYellowActivity.class);
        intent.putExtra("key_string", courseId);
        ActivityUtils.launchActivity(context, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results stop here. OK results pass through with no further handling.
        if (resultCode != RESULT_OK) {
            return;
        }

    }

    private void initDownloadDialog() {

        // Each call builds a new dialog from dialog_download_layout and replaces the previous
        // reference.
        mDownloadDialog = CommonDialog.create(mContext, R.layout.dialog_download_layout)
                .setLeftButton("取消下载", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int resId) {
                        // Cancel unbinds the downloader service and closes the dialog.
                        FileDownloader.getImpl().unBindService();
                        dialog.dismiss();
                    }
                }).setRightButton("关闭弹窗", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int resId) {
                        dialog.dismiss();
                        // Close leaves the download running and shows the small status badge,
                        // whose click reopens a dialog.
                        mDownloadStatusLayout.setVisibility(View.VISIBLE);
                    }
                });
        // Back and outside taps cannot dismiss it, so one of the two buttons must be used.
        mDownloadDialog.getDialog().setCancelable(false);

        // The progress bar is looked up once per dialog instance and kept for onDownloadEvent.
        mDialogDownloadProgressBar = (CircleProgressView) mDownloadDialog.getDialog().getRootView().findViewById(R.id.dialog_download_progress_bar);

    }

    private void dowloadComplete(DownloadCourseEvent downloadEvent) {
        if (detailYResp == null) {
            return;
        }
        // Only events for the course currently shown are applied.
        if (detailYResp.getId() == downloadEvent.getCid()) {
            if (mDownloadDialog != null && mDownloadDialog.getDialog().isVisible()) {
                mDownloadDialog.getDialog().dismiss();
            }
            mDownloadStatusLayout.setVisibility(View.GONE);
            // 1 设置下载路径
            detailYResp.setVideoPath(downloadEvent.getFilePath());

            // 2 下载信息保存到数据库中
            int id = detailYResp.getId();
            // Same save-then-restore-id order as resave, so the record is findable by sourceId
            // while the in-memory id stays the course id.
            detailYResp.setSourceId(detailYResp.getId());
            detailYResp.setVideoPath(downloadEvent.getFilePath());
            detailYResp.save();
            detailYResp.setId(id);

            // The success toast is shown only when the event matches this course.
            ToastUtils.showShort("下载成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadCourseEvent downloadEvent) {
        // Delivered on the main thread. Type 0 has no action, type 1 updates progress and type 3
        // handles failure. Other types are ignored.
        if (downloadEvent == null) {
            return;
        }
        switch (downloadEvent.getType()) {
            case 0:
                if (detailYResp != null && detailYResp.getId() == downloadEvent.getCid()) {

                }
                break;

            case 1: //正在下载
                if (detailYResp != null && detailYResp.getId() == downloadEvent.getCid()) {
                    long progress = downloadEvent.getProgress();
                    long total = downloadEvent.getTotal();
                    // p is only logged. The dialog uses the ArithUtil result below.
                    float p = progress * 1f / total;
                    LogUtils.d("下载进度：" + p);
                    // When the dialog is closed or missing, the badge is shown so the progress
                    // stays reachable.
                    if (mDownloadDialog == null || !mDownloadDialog.getDialog().isVisible()) {
                        mDownloadStatusLayout.setVisibility(View.VISIBLE);
                    }
                    try {
                        // The ratio times 100, cast to int, sets the dialog bar. For example, 600
                        // of 1200 gives 50.
                        int div = (int) (ArithUtil.div(progress, total, 2) * 100);
                        mDialogDownloadProgressBar.setProgress(div);
                        // Completion is detected from the progress reaching 100, not from a
                        // separate event type.
                        if (div == 100) {
                            dowloadComplete(downloadEvent);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        LogUtils.e("================计算比例错误");
                    }

                }
                break;
            case 3: //下载失败
                // Failure closes the dialog and badge only for the matching course.
                if (detailYResp != null && detailYResp.getId() == downloadEvent.getCid()) {
                    if (mDownloadDialog != null && mDownloadDialog.getDialog().isVisible()) {
                        mDownloadDialog.getDialog().dismiss();
                    }
                    mDownloadStatusLayout.setVisibility(View.GONE);
                    // The loading dialog is hidden through the inherited mHandler rather than
                    // directly.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingDialog();
                        }
                    });
                    ToastUtils.showShort("下载失败");
                }
                break;
        }
    }

}
