/*
 * Sets up the training tab's new-course grid and pull-to-refresh, and routes taps to other
 * screens. setUpData asks the presenter for the sport index and the user's courses, and a pull
 * runs it again. The sport-index reply, success or failure, is what ends the refresh spinner,
 * while the course reply only refills the grid when it succeeded. A tap either launches an
 * activity, posts an event for the main screen, or toggles the customized-plan section.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinero.yijian.R;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.bean.home.SportIndexBean;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.NewCourseAdapter;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomeContract;
import com.prinero.yijian.mvp.ui.home.fragment.sub.logic.TrainHomePresenter;
import com.prinero.yijian.mvp.ui.home.plan.MyPlanActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.TotalActionActivity;
import com.prinero.yijian.mvp.ui.top.MemberSportTopActivity;
import com.prinero.yijian.util.NToast;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 旧版首页的"训练"页(HomeFragment 第 0 页)：运动指数、推荐课程，以及排行、统计、直播、课程、计划的入口。
 * 已由 HomeFragmentOrange 取代。
 */
public class TrainHomeFragment extends BaseFragment<TrainHomeContract.View, TrainHomePresenter<TrainHomeContract.View>>
        implements TrainHomeContract.View {
    /**
     * View references for the layout. None is assigned in this class, and only
     * mTrainHomeNewCourseRv, mSmartRefreshLayout and llCustomizedPlan are used by the code here.
     */
    CircleImageView mHeadIcon;
    FrameLayout mFlHeadIcon;
    TextView mTvLevelTrain;
    TextView mTvLevelCenter;
    ProgressBar mPbTrain;
    TextView mTvTotalKcalTrain;
    RelativeLayout mRlRank;
    TextView mTvWeekKcalTrain;
    TextView mTvTrainSt;
    TextView mTvWeekDistanceTrain;
    TextView mTvWeekTimeTrain;
    TextView mTvExpansion;
    RecyclerView mTrainHomeDeviceRv;
    TextView mTvLookAllLive;
    RecyclerView mTrainHomeLiveTimeRv;
    RecyclerView mTrainHomeLiveCourseRv;
    TextView mTvLookAllLoseWeight;
    RecyclerView mTrainHomeReducingFatRv;
    TextView mTvLookAllCourse;
    RecyclerView mTrainHomeNewCourseRv;
    TextView mTvLookAllPlan;
    RecyclerView mTrainHomeMyTrainPlanRv;
    LinearLayout llCustomizedPlan;
    RecyclerView mCustomizedTrainPlanRv;
    NestedScrollView mTrainHomeScroll;
    SmartRefreshLayout mSmartRefreshLayout;
    ImageButton mQusetionBtn;
    ImageView mHomeBannerIv;
    View mBannerLl;

    private NewCourseAdapter mNewCourseAdapter;

    @Override
    protected TrainHomePresenter<TrainHomeContract.View> createPresenter() {
        return new TrainHomePresenter<>(getActivity());
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_train_home;
    }

    @Override
    protected void setUpView() {
        mNewCourseAdapter = new NewCourseAdapter();
        // The grid has two columns. Nested scrolling is turned off so the grid moves with the
        // enclosing scroll view instead of scrolling by itself.
        mTrainHomeNewCourseRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        mTrainHomeNewCourseRv.setNestedScrollingEnabled(false);
        mNewCourseAdapter.bindToRecyclerView(mTrainHomeNewCourseRv);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads everything through setUpData. The spinner stops only in
                // getSportIndexDone or getSportIndexError, not after the course reply.
                setUpData();
            }
        });
    }

    @Override
    protected void setUpData() {
        // The two requests run independently, and their replies may come back in either order.
        presenter.getSportIndex();
        presenter.getMyCourses();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_rank:
                ActivityUtils.launchActivity(mContext, MemberSportTopActivity.class);
                break;
            case R.id.tv_train_st:
                ActivityUtils.launchActivity(mContext, TotalActionActivity.class);
                break;
            case R.id.tv_expansion:
                // Anything not VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE;
                // VISIBLE becomes GONE.
                llCustomizedPlan.setVisibility(llCustomizedPlan.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_look_all_live:
                // A plain post reaches only the subscribers registered at that moment.
                EventBus.getDefault().post(new MainSelectEvent(2));
                break;
            case R.id.tv_look_all_course:
                // 课程页(MainActivity 收到 202 切到课程 tab)
                EventBus.getDefault().postSticky(new EventBusUtils.Events(202));
                break;
            case R.id.tv_look_all_plan:
                ActivityUtils.launchActivity(mContext, MyPlanActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void getSportIndexDone(SportIndexBean sportIndexBean) {
        // The index data itself is not shown here; this reply only ends the refresh.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getSportIndexError(String message) {
        mSmartRefreshLayout.finishRefresh();
        NToast.shortToast(message);
    }

    @Override
    public void onGetMyCoursesResult(boolean success, String msg, CourseListBean courses) {
        // A failed or null result leaves the current grid as it is; success replaces its data with
        // getInfo().
        if (success && courses != null) {
            mNewCourseAdapter.setNewData(courses.getInfo());
        }
    }

    @Override
    public void addPlanDone(HttpResult result, String plan_name, int plan_id, int plan_type) {
    }

    @Override
    public void addPlanError(String message) {
        // Shows the server's message as a toast.
        NToast.shortToast(message);
    }

    @Override
    public void setPageState(boolean failed) {
    }
}
