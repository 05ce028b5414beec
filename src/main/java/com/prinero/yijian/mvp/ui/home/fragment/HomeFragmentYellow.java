/*
 * Drives the yellow-themed training home screen. It binds its views with ButterKnife, talks to the
 * TrainPresenter named in the annotation, and listens on the default EventBus from onAttach until
 * onDetach. A row of custom tabs sits above a child-fragment pager, and the selected tab index is
 * kept in curVPPos so the "more" links can pass it on. Five course lists and a live-course list
 * each get a layout manager, spacing and a quick adapter with an empty view. Pull-to-refresh, plan
 * add/abort events and refresh events call the presenter, and the result callbacks close the
 * refresh and the loading dialog.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.view.ViewSetDataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.bean.event.ProgressEvent;
import com.prinero.yijian.bean.event.RefreshTrainHomeFragmentEvent;
import com.prinero.yijian.bean.event.TrainScrollEvent;
import com.prinero.yijian.bean.home.AbortPlanBean;
import com.prinero.yijian.bean.home.AddPlanBean;
import com.prinero.yijian.bean.home.train.DeviceConfig;
import com.prinero.yijian.bean.home.train.RunDevice;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.data.bean.HomeYellowVpTitle;
import com.prinero.yijian.data.bean.alisport.AliSportBannerBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.mvp.ui.home.coach.AllCoachAcitivity;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.HomeYellowChildFragment;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildCoachAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildMyCollectAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildPastAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildPopularAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.HYChildSceneAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.LiveCourseAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.ITrainContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainPresenter;
import com.prinero.yijian.mvp.ui.home.scene.SceneCourseListActivity;
import com.prinero.yijian.view.NoScrollViewPager;
import com.prinero.yijian.view.divider.GridItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @简介：首页训练模块黄色版的fragment
 */
@Presenter(TrainPresenter.class)
public class HomeFragmentYellow extends BaseFragment<ITrainContract.IPresenter> implements ITrainContract.IView {
    /**
     * Tab strip whose CommonNavigator and pager binding are set up in initVP.
     */
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.rv_f_coacah)
    RecyclerView rv_f_coacah;
    @BindView(R.id.rv_f_past_course)
    RecyclerView rv_f_past_course;

    @BindView(R.id.rv_f_popular_course)
    RecyclerView rv_f_popular_course;
    @BindView(R.id.rv_f_my_collect)
    RecyclerView rv_f_my_collect;
    @BindView(R.id.rv_f_scene_course)
    RecyclerView rv_f_scene_course;
    /**
     * Holds one HomeYellowChildFragment per tab title; initVP turns off its own scrolling, so
     * pages change through tab clicks.
     */
    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.tv_scene_course_more)
    TextView tv_scene_course_more;
    @BindView(R.id.tv_coach_more)
    TextView tv_coach_more;
    @BindView(R.id.tv_live_more)
    TextView tv_live_more;
    @BindView(R.id.tv_my_collect_more)
    TextView tv_my_collect_more;
    @BindView(R.id.tv_past_course_more)
    TextView tv_past_course_more;
    @BindView(R.id.tv_popular_course_more)
    TextView tv_popular_course_more;

    /**
     * Index of the selected tab, written by the tab's onSelected callback and read by
     * onViewClicked for the scene and course "more" links; it is 0 until a tab reports selection.
     */
    private int curVPPos;
    private HYChildCoachAdapter coachAdapter;
    private ViewPagerAdapter mMyPagerAdapter;
    private HYChildPastAdapter pastAdapter;
    private HYChildPopularAdapter popularAdapter;
    private HYChildMyCollectAdapter myCollectAdapter;
    private HYChildSceneAdapter sceneAdapter;

    /**
     * Counts presenter result callbacks for hideLoading. Nothing here resets it, so from the
     * second callback on, every callback hides the dialog.
     */
    private int mLoadCallbackCount = 0;
    private LiveCourseAdapter mLiveCourseAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 常用设备列表
     */
    private List<RunDevice> mPartDeviceList;
    /**
     * 所有设备列表
     */
    private List<RunDevice> mAllDeviceList;

    @BindView(R.id.tv_train_st)
    TextView mTvTrainSt;
    @BindView(R.id.tv_week_kcal_train)
    TextView mTvWeekKcalTrain;
    @BindView(R.id.tv_week_time_train)
    TextView mTvWeekTimeTrain;
    @BindView(R.id.tv_week_distance_train)
    TextView mTvWeekDistanceTrain;

    @BindView(R.id.civ_head_icon)
    CircleImageView mHeadIcon;
    @BindView(R.id.home_banner_iv)
    ImageView mHomeBannerIv;
    @BindView(R.id.rv_live)
    RecyclerView mTrainHomeLiveCourseRv;
    /**
     * Scrolled to its bottom edge when a TrainScrollEvent arrives.
     */
    @BindView(R.id.train_home_scroll)
    NestedScrollView mTrainHomeScroll;
    @BindView(R.id.banner_ll)
    View mBannerLl;


    /**
     * Runs on the main thread because it moves a view. The subscription lasts from onAttach to
     * onDetach, which can be longer than the view's life, so the bound scroll view may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(TrainScrollEvent action) {
        if (mTrainHomeScroll != null) {
            mTrainHomeScroll.fullScroll(NestedScrollView.FOCUS_DOWN);
        }
    }

    /**
     * Has no threadMode, so EventBus delivers it on the posting thread; it only asks the presenter
     * to reload sport data.
     */
    @Subscribe
    public void getEvent(RefreshTrainHomeFragmentEvent event) {
        getPresenter().loadSportData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so every @Subscribe method in this class
        // receives events only while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_home_train_yellow;
    }

    @Override
    public void init() {
        // Replaces mContext with the context held by the ResHelper singleton. The layout managers,
        // item decorations, the navigator and the activity launches below all use this context.
        mContext = ResHelper.getInstance().getContext();
    }

    @Override
    public void initView() {
        // The page only refreshes by pulling; no load-more paging is offered.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Live courses scroll sideways, with a white spacing decoration and no line after the last
        // item.
        mTrainHomeLiveCourseRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        //RecyclerView的分割线
        mTrainHomeLiveCourseRv.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_5)
                .setColor(0xFFFFFFFF)
                .setShowLastLine(false)
                .build());

        //初始化适配器
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //初始化运动适配器
        mLiveCourseAdapter = new LiveCourseAdapter();
        // setEmptyView with a layout id inflates against the adapter's RecyclerView, so the
        // adapter must be bound first; the other lists keep the same order.
        mLiveCourseAdapter.bindToRecyclerView(mTrainHomeLiveCourseRv);
        mLiveCourseAdapter.setEmptyView(R.layout.empty_view_no_icon);

        mLiveCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mLiveCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    @Override
    public void initListener() {
        // A pull reloads both sport data and the device list. loadSportDataResult ends the refresh
        // animation; the device-list result does not touch it here.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadSportData();
                getPresenter().loadDeviceList();
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Builds the tab pager first, then sets up the five course lists. Past, coach and scene
        // lists scroll horizontally; popular and collected lists scroll vertically. Every list
        // except popular gets a transparent spacing decoration.
        initVP();
        //最近训练
        rv_f_past_course.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.HORIZONTAL, false));

        //RecyclerView的分割线
        rv_f_past_course.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5)
                .setColor(0x00000000).setShowLastLine(false).build());
        //初始化适配器
        pastAdapter = new HYChildPastAdapter();
        // Bound before setEmptyView for the same reason as the live-course adapter.
        pastAdapter.bindToRecyclerView(rv_f_past_course);
        pastAdapter.setEmptyView(R.layout.empty_view_no_icon);
        //教练推荐
        rv_f_coacah.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.HORIZONTAL, false));
        //RecyclerView的分割线
        rv_f_coacah.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5)
                .setColor(0x00000000).setShowLastLine(false).build());
        //初始化适配器
        coachAdapter = new HYChildCoachAdapter();
        coachAdapter.bindToRecyclerView(rv_f_coacah);
        coachAdapter.setEmptyView(R.layout.empty_view_no_icon);

        //人气课程
        rv_f_popular_course.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));

        //初始化适配器
        popularAdapter = new HYChildPopularAdapter();
        popularAdapter.bindToRecyclerView(rv_f_popular_course);
        popularAdapter.setEmptyView(R.layout.empty_view_no_icon);

        //我的收藏
        rv_f_my_collect.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));

        //RecyclerView的分割线
        rv_f_my_collect.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_18).setVerticalSpan(R.dimen.dp_0)
                .setColor(0x00000000).setShowLastLine(false).build());
        //初始化适配器
        myCollectAdapter = new HYChildMyCollectAdapter();
        myCollectAdapter.bindToRecyclerView(rv_f_my_collect);
        myCollectAdapter.setEmptyView(R.layout.empty_view_no_icon);


        //精选场景
        rv_f_scene_course.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.HORIZONTAL, false));

        //RecyclerView的分割线
        rv_f_scene_course.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0).setVerticalSpan(R.dimen.dp_5)
                .setColor(0x00000000).setShowLastLine(false).build());
        //初始化适配器
        sceneAdapter = new HYChildSceneAdapter();
        sceneAdapter.bindToRecyclerView(rv_f_scene_course);
        sceneAdapter.setEmptyView(R.layout.empty_view_no_icon);

    }


    /**
     * Makes one child fragment per index from 0 to num-1 and passes each its index; num 0 gives an
     * empty list. For example, three titles give fragments for indexes 0, 1 and 2.
     */
    private List<Fragment> getFragmentList(int num) {
        List<Fragment> datas = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            datas.add(BaseFragment.getInstance(HomeYellowChildFragment.class, i));
        }
        return datas;
    }


    public void initVP() {
        // The length of this array sets both the number of pages and the navigator count, which
        // keeps tabs and pages the same in number.
        final String[] mTitles = getResources().getStringArray(R.array.array_home_fragment_yellow_fragment_title);
        mVpPager.setScroll(false);
        // Uses the child fragment manager because the pages live inside this fragment.
        mMyPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getFragmentList(mTitles.length));
        mVpPager.setAdapter(mMyPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, tabs keep their own widths and the strip can scroll. The 0.25
        // pivot places the selected tab about a quarter of the way across when the strip scrolls.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //指示器数量
            @Override
            public int getCount() {
                return mTitles.length;
            }

            //适配器——指示器设置

            /**
             * @param context  上下文
             * @param position position用于设置每个页面指示器对应标题title
             * @return
             */
            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own title layout, which holds the text and a small
                // indicator image.
                View customTabTitleView = LayoutInflater.from(context).inflate(R.layout.tab_home_yellow_child_title, null);
                final TextView titleText = customTabTitleView.findViewById(R.id.tv_tab_title);
                final ImageView iv_indicator = customTabTitleView.findViewById(R.id.iv_indicator);
                titleText.setText(mTitles[position]);
                pagerTitleView.setContentView(customTabTitleView);
                //添加自定义的点击指示器
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {//选中
                        // Saves the selected index for the "more" links, then enlarges the title
                        // to 15 and paints it with a two-color gradient.
                        curVPPos = index;
                        titleText.setTextSize(15);
                        int[] colors = {Color.parseColor("#53ABDB"), Color.parseColor("#9038DA")};
                        ViewSetDataUtil.setGradientText(titleText, colors);
                        // Each tab shows its own image as the selection marker, because
                        // getIndicator supplies no line indicator.
                        iv_indicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {//取消选中
                        titleText.setTextSize(14);
                        // Passing the same gray twice to the gradient helper gives a flat gray
                        // title, so one helper covers both states.
                        int[] colors = {Color.parseColor("#666666"), Color.parseColor("#666666")};
                        ViewSetDataUtil.setGradientText(titleText, colors);
                        iv_indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab moves the pager to that tab's position, which is then
                        // reported back to the navigator.
                        mVpPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }

            //适配器——指示线条设置
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no shared indicator line is drawn under the tabs.
                return null;
            }
        });

        mMiIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, which then calls onSelected
        // and onDeselected on the tab views.
        ViewPagerHelper.bind(mMiIndicator, mVpPager);
        // Starts on the first page; this, through the helper binding, marks the first tab as
        // selected.
        mVpPager.setCurrentItem(0);
    }

    @OnClick({R.id.tv_live_more, R.id.tv_past_course_more, R.id.tv_popular_course_more, R.id.tv_scene_course_more
            , R.id.tv_coach_more, R.id.iv_connect_device})
    public void onViewClicked(View view) {
        // The past and popular cases differ only in the title string: both post command 202 with
        // the tab index in curVPPos. The scene case passes the same index as an intent extra.
        switch (view.getId()) {
            case R.id.iv_connect_device:
                //跳转到设备列表界面
                ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
                break;
            case R.id.tv_past_course_more:
                //跳转最近训练
                EventBusUtils.Events eventsPast = new EventBusUtils.Events<>();
                // Command 202 carries a HomeYellowVpTitle holding the localized section title and
                // the currently selected tab index.
                eventsPast.cmd = 202;
                eventsPast.data = new HomeYellowVpTitle(getString(R.string.yellow_tab_course_new), curVPPos);
                EventBus.getDefault().post(eventsPast);
                break;
            case R.id.tv_popular_course_more:
                //跳转人气课程
                EventBusUtils.Events eventsHot = new EventBusUtils.Events<>();
                eventsHot.cmd = 202;
                eventsHot.data = new HomeYellowVpTitle(getString(R.string.yellow_tab_course_popular), curVPPos);
                EventBus.getDefault().post(eventsHot);
                break;
            case R.id.tv_scene_course_more:
                //跳转精选场景
                Intent intent = new Intent(mContext, SceneCourseListActivity.class);
                // Passes the selected tab index to SceneCourseListActivity under "key_int".
                intent.putExtra("key_int", curVPPos);
                ActivityUtils.launchActivity(mContext, intent);
                break;
            case R.id.tv_live_more:
                //切换主界面标签
                EventBus.getDefault().post(new MainSelectEvent(2));
                break;
            case R.id.tv_coach_more:
                //跳转教练列表界面
                ActivityUtils.launchActivity(mContext, AllCoachAcitivity.class);
                break;
        }

    }

    //获取事件
    @Subscribe
    public void getEvent(String event) {

    }

    //获取事件
    @Subscribe
    public void getEvent(ProgressEvent event) {

    }


    @Override
    public void onClickDispatch(View view) {

    }

    /**
     * The dialog closes once both the sport-data and device-config callbacks have arrived, in
     * either order. Example: the first callback makes the count 1 and does nothing, the second
     * makes it 2 and hides the dialog, and a third makes it 3 and hides it again.
     */
    private void hideLoading() {
        mLoadCallbackCount++;
        if (mLoadCallbackCount >= 2) {
            hideLoadingDialog();
        }
    }

    /**
     * The sport data is not shown here; the result only counts toward hideLoading and stops the
     * pull animation. The null check covers a callback that arrives after the layout is gone.
     */
    @Override
    public void loadSportDataResult(SportIndexData sportIndexData) {
        hideLoading();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void addPlanResult(HttpResult<Object> result, String scheduleId, int coachId, int reqType) {

    }

    /**
     * Aborting a plan elsewhere makes this screen reload its sport data.
     */
    @Subscribe
    public void onAbortPlanEvent(AbortPlanBean abortPlanBean) {
        getPresenter().loadSportData();
    }

    /**
     * Adding a plan likewise triggers a sport-data reload.
     */
    @Subscribe
    public void onAddPlanEvent(AddPlanBean addPlanBean) {
        getPresenter().loadSportData();
    }

    /**
     * Counts as the second of the two callbacks that hideLoading waits for; the configs themselves
     * are not used here.
     */
    @Override
    public void loadDeviceConfigResult(List<DeviceConfig> deviceConfigList) {
        hideLoading();
    }

    BaseQuickAdapter.OnItemChildClickListener customPlanLitener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            view.getId();
        }
    };

    @Override
    public void showQuestionView(QuestionBean questionBean) {

    }

    @Override
    public void showQuestionDialog(QuestionBean questionBean) {

    }

    @Override
    public void addPlanError(String errorMsg) {
        // Shows the presenter's error text as a toast, with true passed for showToast's second
        // argument.
        showToast(errorMsg, true);
    }

    private QuestionBean mQuestionBean = null;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows a held question each time the fragment starts, but only when mQuestionBean is not
        // null.
        if (mQuestionBean != null) {
            showQuestionView(mQuestionBean);
        }
    }

    @Override
    public void loadAliSportBannerCallback(AliSportBannerBean bannerBean) {

    }
}
