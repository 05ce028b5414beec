/*
 * Loads the course categories through the presenter and shows one CourseChildFragment page per
 * category, with tab titles in a MagicIndicator above the pager. A horizontal selector offers
 * three sort options. Filter values arrive as EventBus events, and refreshChildFragment pushes the
 * filters and the sort id into a page through setRequestData and then getData. setViewsValue must
 * fill recommendBeans and set curSelRecommend before it requests categories, because the page
 * builder reads the sort id. Selecting a page clears every filter and resets the sort to the first
 * option.
 */
package com.prinero.yijian.mvp.ui.course.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.HomeYellowVpTitle;
import com.prinero.yijian.data.req.home.course.LoadHomeCourseListReq;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.data.resp.yhome.CourseRecommendBean;
import com.prinero.yijian.mvp.ui.course.fragment.adapter.CourseTabFRecommAdapter;
import com.prinero.yijian.mvp.ui.course.fragment.logic.CourseTabPresenter;
import com.prinero.yijian.mvp.ui.course.fragment.logic.ICourseTabContract;
import com.prinero.yijian.mvp.ui.course.fragment.sub.CourseChildFragment;
import com.prinero.yijian.mvp.ui.course.screen.CourseTabScreenActivity;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.util.magicindicator.MagicindicatorUtils;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Course tab: a pager of course categories with a recommend-sort selector.
 */

@Presenter(value = CourseTabPresenter.class)
public class CourseTabFragment extends BaseFragment<ICourseTabContract.IPresenter>
        implements ICourseTabContract.IView {
    @BindView(R.id.vp_pager)
    NoScrollViewPager mVpPager;
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.ll_top_right_sel)
    LinearLayout ll_top_right_sel;
    @BindView(R.id.tv_top_right_sel)
    TextView tv_top_right_sel;
    @BindView(R.id.iv_tr_close)
    ImageView iv_tr_close;

    /**
     * mFragments and mChildrenFragment are index-aligned: page i is built from category i. Both
     * stay null until a non-empty category list arrives, and until then refreshChildFragment does
     * nothing.
     */
    private List<Fragment> mFragments;
    private ViewPagerAdapter mMyPagerAdapter;
    private List<CourseCategoryBean> mChildrenFragment;

    /**
     * Holds the last filter request received with event 210, or null. It is handed to the screen
     * activity and cleared on every page change.
     */
    private LoadHomeCourseListReq homeCourseListReq = null;
    private ArrayList<CourseRecommendBean> recommendBeans = new ArrayList<>();
    private CourseTabFRecommAdapter recommAdapter;
    private int homeCateId = -1;
    /**
     * These filter values are copied from the event 210 request and sent to child pages; a page
     * change sets them all back to null.
     */
    private String coach_id;
    private String level_id;
    private String purpose_id;
    private String time_id;
    private String course_preference;

    @OnClick({R.id.ll_top_right_sel, R.id.iv_tr_close, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right_sel:
                showRecommendLayout(true);
                break;
            case R.id.iv_tr_close:
                showRecommendLayout(false);
                break;
            case R.id.iv_screen:
                // The screen button does nothing until categories have loaded and curVPPos indexes
                // a real category.
                if (mChildrenFragment != null && mChildrenFragment.size() > curVPPos) {
                    showRecommendLayout(false);
                    Intent intent = new Intent(mContext, CourseTabScreenActivity.class);
                    // The current filter, possibly null, goes along with the id of the category on
                    // screen.
                    intent.putExtra("key_bean", this.homeCourseListReq);
                    intent.putExtra("key_int", mChildrenFragment.get(curVPPos).getId());
                    ActivityUtils.launchActivity(mContext, intent);
                }
                break;
        }
    }

    private void showRecommendLayout(boolean isShow) {
        if (isShow) {
            ll_recommend.setVisibility(View.VISIBLE);
            iv_tr_close.setVisibility(View.VISIBLE);
            ll_top_right_sel.setVisibility(View.GONE);
        } else {
            ll_recommend.setVisibility(View.GONE);
            iv_tr_close.setVisibility(View.GONE);
            ll_top_right_sel.setVisibility(View.VISIBLE);
            // curSelRecommend is set by initRecommendRVData, so the label is only safe to update
            // after setViewsValue has run.
            tv_top_right_sel.setText(curSelRecommend.getName());
        }
    }

    /**
     * The chosen sort option. Its id is sent as the last argument of setRequestData and starts as
     * the first entry, id 2.
     */
    private CourseRecommendBean curSelRecommend;
    /**
     * Index of the page on screen; it defaults to 0 and is updated by onPageSelected and by event
     * 202.
     */
    private int curVPPos;

    @Override
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            // Event 210 carries a LoadHomeCourseListReq filter; only the current page reloads with
            // it.
            case 210:
                homeCourseListReq = (LoadHomeCourseListReq) events.data;
                coach_id = homeCourseListReq.getCoach_id();
                level_id = homeCourseListReq.getLevel_id();
                purpose_id = homeCourseListReq.getPurpose_ids();
                time_id = homeCourseListReq.getTime_id();
                course_preference = homeCourseListReq.getAuth_type();
                refreshChildFragment(curVPPos);
                break;
            // Event 202 carries a sort name and a page index. The sort is matched by name, the
            // label updated, the pager moved and that page reloaded.
            case 202:
                HomeYellowVpTitle data = (HomeYellowVpTitle) events.data;
                setSelRecommendBean(data.getRecommend());
                tv_top_right_sel.setText(curSelRecommend.getName());
                mVpPager.setCurrentItem(data.getIndex());
                curVPPos = data.getIndex();
                refreshChildFragment(curVPPos);
                break;
            // Event 201 only collapses the sort panel.
            case 201:
                showRecommendLayout(false);
                break;
        }
    }

    /**
     * Matches by display name with a linear scan, so the first match wins. If no name matches, the
     * selection is left unchanged; a null name throws NullPointerException from equals.
     */
    private void setSelRecommendBean(String recommendName) {
        for (int i = 0; i < recommendBeans.size(); i++) {
            CourseRecommendBean b = recommendBeans.get(i);
            String name = b.getName();
            if (recommendName.equals(name)) {
                curSelRecommend = b;
                if (recommAdapter != null) {
                    recommAdapter.setCurSelPos(i);
                    recommAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void init() {
        // Registers for EventBus delivery so that doEvents receives the commands handled above.
        setRegisterEvent(true);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_yellow_course_tab;
    }

    public void initVP() {

    }

    @Override
    public void setViewsValue() {
        // The list is filled before the adapter takes it, and both steps run before getData
        // because getFragmentList reads curSelRecommend.getId().
        initRecommendRVData();
        initRecommendRV();
        getData();
    }

    public void getData() {
        getPresenter().getCourseCategory();
    }

    private void initRecommendRVData() {
        // The sort ids are 2, 1 and 3 in display order, so the default is id 2, sent as "2".
        recommendBeans.add(new CourseRecommendBean(2, getString(R.string.yellow_tab_course_new)));
        recommendBeans.add(new CourseRecommendBean(1, getString(R.string.yellow_tab_course_recommend)));
        recommendBeans.add(new CourseRecommendBean(3, getString(R.string.yellow_tab_course_popular)));
        curSelRecommend = recommendBeans.get(0);
    }

    private void initRecommendRV() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(lm);
        recommAdapter = new CourseTabFRecommAdapter(mContext);
        rv_recommend.setAdapter(recommAdapter);
        recommAdapter.setOnItemChildClickListener(new BaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void click(Object o, int position, int clickViewId) {
                // A tap stores the tapped bean, collapses the panel, which rewrites the label, and
                // reloads only the visible page with the new sort id.
                curSelRecommend = (CourseRecommendBean) o;
                showRecommendLayout(false);
                refreshChildFragment(curVPPos);
            }
        });
        recommAdapter.addData(recommendBeans);
    }

    /**
     * A position of -1 reloads every page; any other position reloads that single page only if
     * both lists reach it. For example, with 4 categories a position of 4 does nothing. Ids are
     * sent as strings, so sort id 3 becomes "3".
     */
    private void refreshChildFragment(int position) {
        if (mFragments != null && mChildrenFragment != null) {
            if (position == -1) {
                for (int i = 0; i < mFragments.size(); i++) {
                    Fragment fragment = mFragments.get(i);
                    ((CourseChildFragment) mFragments.get(i)).setRequestData(
                            String.valueOf(mChildrenFragment.get(i).getId()),
                            coach_id, level_id, purpose_id, time_id, course_preference, curSelRecommend.getId() + "");
                    ((CourseChildFragment) mFragments.get(i)).getData();
                }
            } else {
                if (mFragments.size() > position && mChildrenFragment.size() > position) {
                    ((CourseChildFragment) mFragments.get(position)).setRequestData(
                            String.valueOf(mChildrenFragment.get(position).getId()),
                            coach_id, level_id, purpose_id, time_id, course_preference, curSelRecommend.getId() + "");
                    ((CourseChildFragment) mFragments.get(position)).getData();
                }
            }
        }
    }

    /**
     * 得到VP中的页面列表
     */
    private List<Fragment> getFragmentList(int count, List<CourseCategoryBean> homeCourseClassify) {
        // Builds count pages, giving each its index, its category id and the current sort id;
        // count must not exceed homeCourseClassify.size().
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            fragments.add(CourseChildFragment.newInstance(i,
                    homeCourseClassify.get(i).getId(), curSelRecommend.getId()));
        }
        return fragments;
    }



    @Override
    public void getCourseCategoryCallback(List<CourseCategoryBean> homeCourseClassify) {
        // The result can arrive after the activity is gone, and touching views then would fail.
        if (DeviceUtils.isActivityDestroy(getActivity())) {
            return;
        }
        // A null or empty list leaves the pager without an adapter and mFragments null.
        if (homeCourseClassify != null && homeCourseClassify.size() > 0) {
            // Falls back to the application context when the fragment has lost its own.
            if (mContext == null) {
                mContext = HostHelper.getInstance().getAppContext();
            }
            mChildrenFragment = homeCourseClassify;
            String[] titles = new String[homeCourseClassify.size()];
            for (int i = 0; i < homeCourseClassify.size(); i++) {
                titles[i] = homeCourseClassify.get(i).getName();
            }
            String[] fregmentTitles = titles;
            // Tab titles follow the category order, so tab i matches page i.
            MagicindicatorUtils.setupTabs(mContext, mVpPager, mMiIndicator, fregmentTitles);
            mFragments = getFragmentList(fregmentTitles.length, homeCourseClassify);
            mVpPager.setScroll(false);
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            mMyPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments);
            mVpPager.setAdapter(mMyPagerAdapter);
            mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each page starts with no filters and with the default sort: the adapter
                    // highlight, curSelRecommend and the label are all reset before the new page
                    // reloads.
                    curVPPos = position;
                    coach_id = null;
                    level_id = null;
                    purpose_id = null;
                    time_id = null;
                    course_preference = null;
                    homeCourseListReq = null;
                    if (recommAdapter != null) {
                        if (recommendBeans != null && recommendBeans.size() > 0) {
                            recommAdapter.setCurSelPos(0);
                            recommAdapter.notifyDataSetChanged();
                            curSelRecommend = recommendBeans.get(0);
                            showRecommendLayout(false);
                        }
                    }
                    refreshChildFragment(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Shows the page held in curVPPos, which is 0 on first load.
            mVpPager.setCurrentItem(curVPPos);
        }
    }
}
