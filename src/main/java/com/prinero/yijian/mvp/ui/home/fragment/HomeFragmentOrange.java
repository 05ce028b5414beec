/*
 * Builds the home screen: its first display asks the presenter for top data and the sign-in list,
 * and pull-to-refresh, a live-course timer, an appointment result or an event with cmd 211 ask for
 * top data again. getTopDataCallback fills the header, VIP text, weekly sport numbers, banner,
 * horizontal live-course list, coach list and the course-category pager, then schedules a reload
 * after the longest live duration. The liveTabItemResp field links the steps of an appointment:
 * the item click stores the tapped item, and goLive and liveAppointmentCallback read it back. The
 * sign dialog needs both the sign list and the user data and is decided by whichever reply arrives
 * second.
 */
package com.prinero.yijian.mvp.ui.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.http.download.DownloadManager;
import com.lib.http.download.IOnDownloadListener;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.data.bean.alisport.AliSportBannerBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.data.resp.yhome.HomeFragmentTopResp;
import com.prinero.yijian.data.resp.yhome.HomeYUserDataBean;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.AllDevicesAcitivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.HomeOrangeChildFragment;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.LiveHomeYellowAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.HomeFOrangePresenter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.IHomeFOrangeContract;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.my.totalsport.TotalActionActivity;
import com.prinero.yijian.mvp.ui.sign.dialog.DialogUtils;
import com.prinero.yijian.mvp.ui.top.MemberSportTopActivity;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DateUtil;
import com.prinero.yijian.util.UpdateSPUtils;
import com.prinero.yijian.util.report.ReportManager;
import com.prinero.yijian.view.NoScrollViewPager;
import com.prinero.yijian.view.divider.GridItemDecoration;
import com.prinero.yijian.widget.dialog.PDialogListener;
import com.prinero.yijian.widget.dialog.PublicDialogs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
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

/**
 * des:首页
 */
@Presenter(HomeFOrangePresenter.class)
public class HomeFragmentOrange extends BaseFragment<IHomeFOrangeContract.IPresenter> implements IHomeFOrangeContract.IView {
    @BindView(R.id.riv_banner)
    RoundedImageView riv_banner;
    @BindView(R.id.ll_banner)
    View ll_banner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_live_more)
    TextView tv_live_more;
    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.question_btn)
    ImageButton mQusetionBtn;
    @BindView(R.id.rv_live)
    RecyclerView mTrainHomeLiveCourseRv;
    @BindView(R.id.tv_milepost)
    TextView tv_milepost;
    @BindView(R.id.tv_train_st)
    TextView mTvTrainSt;

    @BindView(R.id.tv_week_kcal_train)
    TextView mTvWeekKcalTrain;
    @BindView(R.id.tv_week_distance_train)
    TextView mTvWeekDistanceTrain;
    @BindView(R.id.tv_week_time_train)
    TextView mTvWeekTimeTrain;
    @BindView(R.id.civ_head_icon)
    CircleImageView mHeadIcon;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_vip_expire)
    TextView tv_vip_expire;

    /**
     * Created once in initAdapter, then emptied and refilled by every top-data callback.
     */
    private LiveHomeYellowAdapter mLiveCourseAdapter;

    /**
     * Replaced on each initVP call; the previous instance is asked to clear its pages from
     * mVpPager before the new one is set.
     */
    private ViewPagerAdapter mMyPagerAdapter;

    BaseQuickAdapter.OnItemChildClickListener customPlanLitener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {

            }
        }
    };

    /**
     * Last banner whose image was non-empty; a later response without a banner hides riv_banner
     * but does not reset this field.
     */
    private AliSportBannerBean mBannerBean;
    /**
     * Written by a tab's onSelected, so it holds the index of the last selected category page.
     */
    private int curVPPos;
    /**
     * Last questionnaire handed to showQuestionDialog or showQuestionView.
     */
    private QuestionBean mQuestionBean = null;
    /**
     * Reset to null on every top-data callback and set again only when the response has a
     * non-empty coach list; each child page built in getFragmentList receives the value it holds
     * at that moment.
     */
    private ArrayList<CoachBean> coachLists;


    /**
     * getTopDataCallback puts its own click listener on riv_banner with the same steps, and a view
     * keeps only its latest listener, so the banner case here covers clicks before a banner has
     * arrived.
     */
    @OnClick({R.id.iv_connect_device, R.id.ll_user_member, R.id.riv_banner, R.id.tv_train_st, R.id.tv_milepost,
            R.id.tv_live_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_device: //去连接设备
                ActivityUtils.launchActivity(mContext, AllDevicesAcitivity.class);
                break;
            case R.id.ll_user_member:
                ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                break;
            case R.id.riv_banner:
                if (mBannerBean != null) {
                    ReportManager.clickHomeAdBanner("0");
                    // The query is appended to the redirect value: for redirect R, user id 7 and
                    // banner id 3 the page opens R?user_id=7&activity_id=3, with the banner id
                    // also passed on as a string.
                    HtmlAct.show(mContext, "", mBannerBean.getRedirect() +
                                    "?user_id=" + HostHelper.getInstance().getUserId() + "&activity_id=" + mBannerBean.getId()
                            , mBannerBean.getAddress(), mBannerBean.getText(), mBannerBean.getId() + "");
                }
                break;
            case R.id.tv_train_st:
                startActivity(new Intent(mContext, TotalActionActivity.class));
                break;
            case R.id.tv_milepost:
                ActivityUtils.launchActivity(mContext, MemberSportTopActivity.class);
                break;
            //--------直播---------
            case R.id.tv_live_more:  //更多直播
                // Posts MainSelectEvent(2) on the default EventBus; what the value 2 selects is up
                // to the event's receiver.
                EventBus.getDefault().post(new MainSelectEvent(2));
                break;

        }

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_home_orange;
    }


    @Override
    public void init() {
        // Turns on the base class's event registration; doEvents below reloads data when it sees
        // cmd 211.
        setRegisterEvent(true);
    }

    @Override
    public void initView() {
        // Gives the three weekly stat numbers the same font before any data is written into them.
        AppUtil.setFontDMedium(mContext, mTvWeekKcalTrain);
        AppUtil.setFontDMedium(mContext, mTvWeekDistanceTrain);
        AppUtil.setFontDMedium(mContext, mTvWeekTimeTrain);
        // Only pull-to-refresh is used; the refresh callback is set in initListener.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The live-course list scrolls sideways, one row of cards.
        mTrainHomeLiveCourseRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTrainHomeLiveCourseRv.addItemDecoration(new GridItemDecoration.Builder(mContext)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_5)
                .setColor(Color.WHITE)
                .setShowLastLine(false)
                .build());
        // Runs after the layout manager and decoration are in place, because initAdapter binds the
        // adapter to this RecyclerView.
        initAdapter();
    }


    //跳转直播间
    private void goLive(boolean isMark, boolean isLiving) {
        // Both branches read liveTabItemResp, which the item-child listener in initAdapter assigns
        // just before it calls here, not the parameters.
        if (isLiving) { //直播
            CourseLiveYellowActivity.show(mContext, liveTabItemResp.getSport_type().getIdentNum(),
                    1, liveTabItemResp.getLive_id() + "",
                    "", "", liveTabItemResp.getSport_type().isDevice());
        } else { //预约 取消预约
            // Sends the live id as a string with the item's current mark flag; the presenter's
            // answer arrives in liveAppointmentCallback.
            getPresenter().liveAppointment(liveTabItemResp.getLive_id() + "", liveTabItemResp.getIs_mark());
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        /**
         * 直播课程
         */
        mLiveCourseAdapter = new LiveHomeYellowAdapter();
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // happen first.
        mLiveCourseAdapter.bindToRecyclerView(mTrainHomeLiveCourseRv);
        mLiveCourseAdapter.setEmptyView(R.layout.empty_view_no_icon);
        mLiveCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.tv_item_appointment: // 直播预约，直播
                        // Stored in the field so goLive and the later appointment callback both
                        // work on the tapped item.
                        liveTabItemResp = (LiveTabItemResp) adapter.getData().get(position);
                        // Status 0 sends an appointment request, 1 opens the live room, and any
                        // other status does nothing.
                        switch (liveTabItemResp.getLive_status()) {
                            case 0: //预约 取消预约
                                goLive(liveTabItemResp.getIs_mark(), false);
                                break;
                            case 1: //直播中
                                goLive(liveTabItemResp.getIs_mark(), true);
                                break;
                        }
                    default:
                        break;

                }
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
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh asks with isRefresh true, which comes back as loadMore and is
                // passed on to initVP.
                getData(true);
            }
        });
    }

    @Override
    public void setViewsValue() {
        // The top data and the sign list are requested together; each reply calls showSignDialog,
        // which waits until both are present.
        getData(false);
        getPresenter().loadSignList();
    }

    public void getData(boolean isRefresh) {
        // With no presenter attached, the request is skipped without any error.
        if (getPresenter() != null) {
            getPresenter().getTopData(isRefresh);
        }
    }

    /**
     * 完善资料问卷按钮
     *
     * @param questionBean
     */
    public void showQuestionView(QuestionBean questionBean) {
        // A null questionnaire leaves the button as it is.
        if (questionBean == null) {
            return;
        }
        this.mQuestionBean = questionBean;
        mQusetionBtn.setVisibility(View.VISIBLE);
        mQusetionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the button after one tap but keeps its space in the layout.
                mQusetionBtn.setVisibility(View.INVISIBLE);
                reportQuestoion(questionBean);
            }
        });
    }

    /**
     * Does nothing when the questionnaire has no url, so nothing is reported either; otherwise the
     * report is sent before the page is opened.
     */
    private void reportQuestoion(QuestionBean questionBean) {
        //问卷
        String url = questionBean.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (getPresenter() != null) {
                getPresenter().reportQuestion(questionBean.getId());
            }
            HtmlAct.show(mContext, "", url, questionBean);
        }
    }

    /**
     * 是否显示 完善资料弹窗
     */
    public void showQuestionDialog(QuestionBean questionBean) {
        // Returns early when the fragment is detached, since the dialog needs an activity.
        if (questionBean == null || getActivity() == null) {
            return;
        }

        mQuestionBean = questionBean;

        PublicDialogs.showHomeOrangeQuestion(
                getActivity(), questionBean, new PDialogListener() {
                    @Override
                    public void click(int which, Dialog dialog, Object obj) {
                        // Choice 0 only shows the floating question button for later, and any
                        // other choice opens the questionnaire at once.
                        if (which == 0) {
                            showQuestionView(questionBean);
                        } else {
                            reportQuestoion(questionBean);
                        }
                    }
                }
        );
    }


    /**
     * count must not exceed the list size; initVP passes the list size, so each category becomes
     * one page with its index, its category and the current coachLists.
     */
    private List<Fragment> getFragmentList(int count, ArrayList<CourseCategoryBean> courseTitleList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            fragmentList.add(HomeOrangeChildFragment.newInstance(i, courseTitleList.get(i), coachLists));
        }
        return fragmentList;
    }

    /**
     * Rebuilds both the pages and the tab strip from the category list each time it is called and
     * always returns to the first tab.
     */
    public void initVP(final ArrayList<CourseCategoryBean> courseTitleList, boolean isRefresh) {
        // 设置ViewPager禁止滑动
        mVpPager.setScroll(false);
        List<Fragment> fragmentList = getFragmentList(courseTitleList.size(), courseTitleList);
        // The old adapter clears its pages from mVpPager before the new adapter and fragments take
        // over.
        if (mMyPagerAdapter != null) {
            mMyPagerAdapter.clear(mVpPager);
        }
        mMyPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mVpPager.setAdapter(mMyPagerAdapter);

        // 标题TAB
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Without adjust mode the tabs keep their own widths and scroll; the 0.25 pivot places the
        // selected tab about a quarter of the way across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return courseTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab is a custom layout with a title and an indicator image, inflated
                // without a parent and handed to the title view.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.tab_home_yellow_child_title, null);
                final TextView titleText = customLayout.findViewById(R.id.tv_tab_title);
                ImageView iv_indicator = customLayout.findViewById(R.id.iv_indicator);
                titleText.setText(courseTitleList.get(index).getName());
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets size 15, a two-color gradient title and its
                        // indicator image.
                        curVPPos = index;
                        titleText.setTextSize(15);
                        int[] colorsgreen = new int[]{Color.parseColor("#53ABDB"), Color.parseColor("#9038DA")};
                        ViewSetDataUtil.setGradientText(titleText, colorsgreen);
                        iv_indicator.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(14);
                        // Both gradient stops are the same gray, so the deselected title is plain
                        // gray at size 14.
                        int[] colorsgreen = new int[]{Color.parseColor("#666666"), Color.parseColor("#666666")};
                        ViewSetDataUtil.setGradientText(titleText, colorsgreen);
                        iv_indicator.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swiping is off, so tapping a tab is the way to change pages.
                        mVpPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared indicator is drawn; each tab shows or hides its own iv_indicator image
                // instead.
                return null;
            }
        });
        mMiIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with the pager's selected page.
        ViewPagerHelper.bind(mMiIndicator, mVpPager);
        mVpPager.setCurrentItem(0);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Last user data from a top-data callback; showSignDialog reads its sign state.
     */
    private HomeYUserDataBean homeYUserDataBean;
    /**
     * Sign list waiting for the user data; cleared once the dialog has been decided.
     */
    private LoadSignListResp mSignListResp;
    private LiveTabItemResp liveTabItemResp;

    /**
     * 顶部数据请求结果
     *
     * @param resp
     */
    @Override
    public void getTopDataCallback(HomeFragmentTopResp resp, boolean loadMore) {
        // Nothing, not even finishRefresh, runs once the activity is destroyed.
        if (DeviceUtils.isActivityDestroy(getActivity())) return;
        hideLoading();
        if (mSmartRefreshLayout != null) {
            // The refresh spinner stops before the null check, so a null response still ends the
            // refresh.
            mSmartRefreshLayout.finishRefresh();
        }
        if (resp == null) return;
        if (mContext == null) {
            // Falls back to the application context, which the string lookups and page launches
            // below use.
            mContext = HostHelper.getInstance().getAppContext();
        }

        if (resp.getUser_data() != null) {
            homeYUserDataBean = resp.getUser_data();
            // Called after homeYUserDataBean is set, so a sign list that arrived earlier can now
            // show its dialog.
            showSignDialog();
            ViewSetDataUtil.setImageViewData(mHeadIcon,resp.getUser_data().getAvatar());
            // Only is_vip equal to 1 counts as VIP and shows the expiry text; any other value
            // shows the ordinary-member text.
            if (resp.getUser_data() != null && resp.getUser_data().getIs_vip() == 1) {
                tv_vip.setText(mContext.getString(R.string.home_yellow_vip_member));
                ViewSetDataUtil.setTextViewData(tv_vip_expire,resp.getUser_data().getVip_end_at());
            } else {
                tv_vip.setText(mContext.getString(R.string.home_yellow_ordinary_member));
            }
        }
        if (resp.getSport_data() != null ) {
            // The numbers are turned into strings with +"" before they are shown.
            ViewSetDataUtil.setTextViewData(mTvWeekKcalTrain,resp.getSport_data().getWeek_hot()+"");
            ViewSetDataUtil.setTextViewData(mTvWeekDistanceTrain,resp.getSport_data().getWeek_length()+"");
            ViewSetDataUtil.setTextViewData(mTvWeekTimeTrain,resp.getSport_data().getWeek_time()+"");
        }
        // The banner is shown only when its image string is non-empty; otherwise the view is
        // hidden.
        if (resp.getBanner() != null && !TextUtils.isEmpty(resp.getBanner().getImage())) {
            final AliSportBannerBean bannerBean = resp.getBanner();
            riv_banner.setVisibility(View.VISIBLE);
            // Color 0 is fully transparent, so no visible border is drawn.
            riv_banner.setBorderColor(0);
            ViewSetDataUtil.setImageViewData(riv_banner, resp.getBanner().getImage());
            this.mBannerBean = resp.getBanner();
            riv_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportManager.clickHomeAdBanner("0");
                    HtmlAct.show(mContext, "", bannerBean.getRedirect() +
                                    "?user_id=" + HostHelper.getInstance().getUserId() + "&activity_id=" + bannerBean.getId()
                            , bannerBean.getAddress(), bannerBean.getText(), bannerBean.getId() + "");
                }
            });
        } else {
            riv_banner.setVisibility(View.GONE);
        }

        // 直播课程列表
        if (mLiveCourseAdapter != null && mLiveCourseAdapter.getData() != null) {
            // The list is emptied first, so a response without live items leaves the empty view
            // showing instead of stale cards.
            mLiveCourseAdapter.getData().clear();
            mLiveCourseAdapter.notifyDataSetChanged();
        }
        if (resp.getLive_data() != null && resp.getLive_data().getList() != null
                && resp.getLive_data().getList().size() > 0) {
            // 启动定时刷新模块数据
            startCountDownTimeRefreshLiveData(resp.getLive_data().getList());
            if (mLiveCourseAdapter != null) {
                mLiveCourseAdapter.setNewData(resp.getLive_data().getList());
            }
        }
        // 教练列表
        if (coachLists != null) {
            // Cleared before the check below so a response without coaches does not pass on the
            // previous list.
            coachLists = null;
        }
        if (resp.getCoach_data() != null && resp.getCoach_data().getList() != null
                && resp.getCoach_data().getList().size() > 0) {
            coachLists = resp.getCoach_data().getList();
        }

        // coachLists is already set at this point, which matters because initVP hands it to every
        // new child page; with no categories the old pages stay.
        if (resp.getCourses_categories() != null && resp.getCourses_categories().getList() != null
                && resp.getCourses_categories().getList().size() > 0) {
            initVP(resp.getCourses_categories().getList(), loadMore);
        }
        try {
            // The saved date is written before the questionnaire check, so the check runs once per
            // formatted date even when no questionnaire comes back; any exception here is printed
            // and ignored.
            String newDate = DateUtil.getFormateDate3(System.currentTimeMillis());
            if (TextUtils.isEmpty(UpdateSPUtils.getUpdateShowDate()) || !UpdateSPUtils.getUpdateShowDate().equals(newDate)) {
                UpdateSPUtils.saveUpdateShowDate(newDate);

                if (resp.getQuestionnaire() != null && !TextUtils.isEmpty(resp.getQuestionnaire().getUrl())) {
                    showQuestionDialog(resp.getQuestionnaire());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定时 刷新直播课表数据
     *
     * @param list
     */
    private void startCountDownTimeRefreshLiveData(List<LiveTabItemResp> list) {
        // Pending callbacks are removed first so only one reload timer runs; this clears
        // everything queued on mHandler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Uses the longest duration as the delay: durations 30, 90 and 45 give 90, posted as 90000
        // milliseconds.
        int maxtime = 0;
        for (LiveTabItemResp resp : list) {
            if (resp.getDuration() > maxtime) {
                maxtime = resp.getDuration();
            }
        }
        // When every duration is zero or below, no reload is scheduled.
        if (maxtime > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getData(false);
                }
            }, maxtime * 1000);
        }
    }

    @Override
    public void onClickDispatch(View view) {

    }

    /**
     * 直播预约回调
     *
     * @param error    是否失败
     * @param resp     成功 回调的数据
     */
    @Override
    public void liveAppointmentCallback(boolean error, final LiveAppointmentResp resp) {
        // Reloads with isRefresh true whether or not the request failed, so the list shows the new
        // mark state.
        getData(true);
        if (!error) {
            // The success dialog uses the item stored by the last live-item click.
            if (liveTabItemResp != null) {
                PublicDialogs.showAppointSuccessDialog(getActivity(), liveTabItemResp, resp, new PDialogListener() {
                    @Override
                    public void click(int which, Dialog dialog, Object obj) {
                        // Choice 1 and any choice other than 2 share to WEIXIN, and 2 shares to
                        // WEIXIN_CIRCLE.
                        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                        if (which == 1) {
                            share_media = SHARE_MEDIA.WEIXIN;
                        } else if (which == 2) {
                            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        }
                        // The image is shared only when its address is non-empty and contains
                        // "http"; otherwise an error is logged.
                        if (!TextUtils.isEmpty(resp.getShare_img()) && resp.getShare_img().contains("http")) {
                            final SHARE_MEDIA finalShare_media = share_media;
                            DownloadManager.getInstance().download(mContext, resp.getShare_img(), new IOnDownloadListener() {
                                @Override
                                public void onDownloadSuccess(String path) {
                                    // The downloaded file is used as both the shared image and its
                                    // thumbnail; a failed download is ignored and nothing is
                                    // shared.
                                    UMImage image = new UMImage(mContext, new File(path));
                                    image.setThumb(new UMImage(mContext, new File(path)));
                                    new ShareAction(getActivity()).setPlatform(finalShare_media)
                                            .withMedia(image)
                                            .setCallback(null)
                                            .share();
                                }

                                @Override
                                public void onDownloadFailed(Throwable e) {
                                }

                                @Override
                                public void onDownloadProgress(long currentLength, long totalLength, int progress) {

                                }
                            });

                        } else {
                            LogUtils.e("============直播预约成功分享图片地址错误");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadSignListCallback(LoadSignListResp obj) {
        mSignListResp = obj;
        // If the user data is already here the dialog is decided now; if not, the next top-data
        // callback decides it.
        showSignDialog();
    }

    /**
     * 签到列表和顶部数据(是否已签到)都到了才弹一次，谁先回来都一样
     */
    private void showSignDialog() {
        // All three values must be present; an unsigned user gets the dialog, and the list is
        // dropped either way so later top-data callbacks do not show it again.
        if (mSignListResp != null && homeYUserDataBean != null && homeYUserDataBean.getSign() != null) {
            if (!homeYUserDataBean.getSign().isSign()) {
                DialogUtils.showSignDialog(getActivity(), mSignListResp);
            }
            mSignListResp = null;
        }
    }

    private void hideLoading() {

    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Only cmd 211 reloads the top data, with isRefresh false; other events go no further than
        // the base class.
        if (event.cmd == 211) {
            getData(false);
        }
    }
}
