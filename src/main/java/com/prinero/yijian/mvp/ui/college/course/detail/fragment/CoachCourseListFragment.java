/*
 * Shows one coach's courses as a paged list, either live sessions or recorded courses, chosen by
 * the type in its arguments. init reads the type and coach id, initView prepares the RecyclerView
 * and creates only the adapter for that type, initListener attaches paging to that adapter, and
 * setViewsValue asks the presenter for the current page. initListener depends on the adapter
 * created in initView. Presenter callbacks replace or extend the list according to mPage, which
 * the first load, load-more and the post-booking reload all share.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.device.DeviceUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.bean.college.course.LiveCourseDataBean;
import com.prinero.yijian.bean.college.course.coach.CoachDetailBean;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.mvp.ui.college.course.adapter.RecordedCourseAdapter;
import com.prinero.yijian.mvp.ui.college.course.adapter.live.LiveCourseAdapter;
import com.prinero.yijian.mvp.ui.college.course.coach.logic.CoachDetailPresenter;
import com.prinero.yijian.mvp.ui.college.course.coach.logic.ICoachDetailContract;
import com.prinero.yijian.view.divider.RecycleViewDivider;

/**
 * The annotation names the presenter class that getPresenter() is expected to return; its results
 * come back through the ICoachDetailContract.IView methods below.
 */
@Presenter(CoachDetailPresenter.class)
public class CoachCourseListFragment extends BaseFragment<ICoachDetailContract.IPresenter> implements ICoachDetailContract.IView {

    /**
     * These values match the "key_int" argument: CoachCoursePageAdapter passes 0 for its first
     * page and 1 for its second.
     */
    public static final int TYPE_LIVE_COURSE = 0;
    public static final int TYPE_RECORDED_COURSE = 1;

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mViewNormalRv;
    private LiveCourseAdapter mLiveCourseAdapter;
    private RecordedCourseAdapter mRecordedCourseAdapter;
    private int mType;
    private int mCoachId;
    /**
     * The 1-based number of the last requested page. It is incremented before each load-more
     * request and reset to 1 when the live list reloads.
     */
    private int mPage;

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {
        // A missing key makes Bundle.getInt return 0, which selects the live list and coach id 0.
        mType = getArguments().getInt("key_int");
        mCoachId = getArguments().getInt("key_int1");
        mPage = 1;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_nav_recycleview;
    }

    @Override
    public void initView() {
        mViewNormalRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The old first decoration is removed before a new one is inserted at index 0, so dividers
        // do not stack if initView runs again on the same RecyclerView.
        if (mViewNormalRv.getItemDecorationCount() > 0) {
            mViewNormalRv.removeItemDecorationAt(0);
        }
        if (mType == TYPE_LIVE_COURSE) {
            mViewNormalRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL), 0);
        } else {
            // Recorded courses are separated by a white divider 15dp thick, converted to pixels
            // for this device.
            mViewNormalRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) DeviceUtils.dip2px(mContext, 15), mContext.getResources().getColor(R.color.white)), 0);
        }
        initAdapter();
    }

    @Override
    public void initListener() {
        // Only the adapter matching mType was created, so listeners go on that one and the other
        // adapter field stays null.
        if (mType == TYPE_LIVE_COURSE) {
            mLiveCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is advanced before the request, so the result callback sees mPage
                    // greater than 1 and appends instead of replacing.
                    mPage++;
                    getPresenter().loadLastCourse(mCoachId, mPage);
                }
            }, mViewNormalRv);

            mLiveCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LiveCourseDataBean.ListsBean listsBean = (LiveCourseDataBean.ListsBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", listsBean.getLive_id());
                }
            });

            mLiveCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    LiveCourseDataBean.ListsBean listsBean = (LiveCourseDataBean.ListsBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_live_course_status_ll://预约状态
                            // Status 0 and status 3 both send the live id to appointmentOrCancel,
                            // leaving the presenter to book or cancel. Any other status ignores
                            // the tap.
                            switch (listsBean.getStatus()) {
                                case 0://显示可约状态
                                    getPresenter().appointmentOrCancel(listsBean.getLive_id());
                                    break;
                                case 3://显示已约状态
                                    getPresenter().appointmentOrCancel(listsBean.getLive_id());
                                    break;
                            }
                            break;
                    }

                }
            });

        } else {
            mRecordedCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage++;
                    getPresenter().loadRecordCourseList(mCoachId, mPage);
                }
            }, mViewNormalRv);
        }
    }

    @Override
    public void setViewsValue() {
        if (mType == TYPE_LIVE_COURSE) {
            getPresenter().loadLastCourse(mCoachId, mPage);
        } else {
            getPresenter().loadRecordCourseList(mCoachId, mPage);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    private void initAdapter() {
        if (mType == TYPE_LIVE_COURSE) {
            mLiveCourseAdapter = new LiveCourseAdapter(false);
            mLiveCourseAdapter.bindToRecyclerView(mViewNormalRv);
        } else {
            mRecordedCourseAdapter = new RecordedCourseAdapter();
            mRecordedCourseAdapter.bindToRecyclerView(mViewNormalRv);
        }
    }


    @Override
    public void loadCoachDetailResult(CoachDetailBean dataBean) {
    }

    @Override
    public void loadLastCourseListResult(ApiListResp<LiveCourseDataBean.ListsBean> result) {
        // Load-more is marked complete first so the footer stops even when result is null. Page 1
        // replaces the data and later pages are appended only when non-null. A null or empty page
        // ends paging; for example, page 3 returning 0 items calls loadMoreEnd(true).
        mLiveCourseAdapter.loadMoreComplete();
        if (result != null) {
            if (mPage == 1) {
                mLiveCourseAdapter.setNewData(result.getLists());
            } else if (result.getLists() != null) {
                mLiveCourseAdapter.addData(result.getLists());
            }
            if (result.getLists() == null || result.getLists().size() == 0) {
                mLiveCourseAdapter.loadMoreEnd(true);
            }
        }
        // The empty layout is set after every result so it appears whenever the adapter is left
        // with no data.
        mLiveCourseAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void loadRecordCourseListResult(ApiListResp<CourseBean> result) {
        // Recorded courses follow the same steps as the live list: settle load-more, replace on
        // page 1, append later pages and end paging on an empty page.
        mRecordedCourseAdapter.loadMoreComplete();
        if (result != null) {
            if (mPage == 1) {
                mRecordedCourseAdapter.setNewData(result.getLists());
            } else if (result.getLists() != null) {
                mRecordedCourseAdapter.addData(result.getLists());
            }
            if (result.getLists() == null || result.getLists().size() == 0) {
                mRecordedCourseAdapter.loadMoreEnd(true);
            }
        }
        mRecordedCourseAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void appointmentOrCancelResult(boolean success) {
        // Paging restarts after any booking change, whether or not it succeeded, so a fresh page 1
        // replaces the whole live list.
        mPage = 1;
        getPresenter().loadLastCourse(mCoachId, mPage);
    }
}
