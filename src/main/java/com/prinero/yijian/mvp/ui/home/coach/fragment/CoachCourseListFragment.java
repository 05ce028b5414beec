/*
 * Shows one course tab of the coach page in a ListView and keeps its own copy of the items in
 * mDataList. Data pushed in before initView still reaches the adapter when setViewsValue runs.
 * Near lives replace that copy, while past courses are appended to it. setParentHeight sizes the
 * parent to fit all rows, but only for the tab whose index matches mCurVpPos. Appointment taps go
 * through the presenter given to the adapter and come back through liveAppointmentCallback.
 */
package com.prinero.yijian.mvp.ui.home.coach.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CoachCourseBean;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.mvp.ui.home.coach.adapter.CoacheCourseAdapter;
import com.prinero.yijian.mvp.ui.home.coach.logic.CoachCourseListPresenter;
import com.prinero.yijian.mvp.ui.home.coach.logic.ICoachCourseListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练主页的一个课程页：key_int 为 1 是近期直播(第 0 页)，2 是以往课程(第 1 页)。
 * 数据由 CoachDetailYActivity 加载后交给本页，页面还没创建时先存着。
 */
@Presenter(CoachCourseListPresenter.class)
public class CoachCourseListFragment extends BaseFragment<ICoachCourseListContract.IPresenter> implements ICoachCourseListContract.IView {

    private ListView mListView;
    private CoacheCourseAdapter mAdapter;
    private int mType;
    private int mCurVpPos;
    private final List<Object> mDataList = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        // Without arguments the tab defaults to type 1; mType must be set before initView because
        // the adapter is built with it.
        mType = getArguments() != null ? getArguments().getInt("key_int") : 1;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_coach_course_list;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.coach_course_list_view);
        mAdapter = new CoacheCourseAdapter(mContext, mType, getPresenter());
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(findViewById(R.id.coach_course_empty_tv));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        // The adapter receives a new list built from mDataList, not mDataList itself.
        mAdapter.setData(new ArrayList<>(mDataList));
        setParentHeight();
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 近期直播：整表替换
     */
    public void setNearData(List<CoachLiveBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        // mAdapter is null until initView runs; until then only mDataList keeps the data.
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
    }

    /**
     * 以往课程：按页追加
     */
    public void setData(List<CoachCourseBean> list) {
        mDataList.addAll(list);
        if (mAdapter != null) {
            mAdapter.addData(list);
        }
    }

    public void setCurVpPos(int curVpPos) {
        mCurVpPos = curVpPos;
    }

    /**
     * 外层是可滚动的页面，ViewPager 按当前页的全部条目撑开高度
     */
    public void setParentHeight() {
        // mType - 1 maps the type to a tab index: type 1 is measured only when mCurVpPos is 0,
        // type 2 only when it is 1, and other calls leave the parent untouched.
        if (mListView == null || mRootView == null || mCurVpPos != mType - 1) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(mListView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = mListView.getPaddingTop() + mListView.getPaddingBottom();
        // Each row is built off-screen and measured with unbounded height, and a divider is added
        // after every row. Example: top and bottom padding of 10 each, three 100px rows and a 2px
        // divider give 20 + 3 × 102 = 326.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View item = mAdapter.getView(i, null, mListView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight() + mListView.getDividerHeight();
        }
        // An empty list leaves the parent's height as it was rather than shrinking it to the
        // padding.
        if (!(mRootView.getParent() instanceof View) || mAdapter.getCount() == 0) {
            return;
        }
        View parent = (View) mRootView.getParent();
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.height = height;
        parent.setLayoutParams(params);
    }

    @Override
    public void liveAppointmentCallback(CoachLiveBean bean, LiveAppointmentResp resp) {
        // The mark flag is flipped locally rather than read from resp. The count changes only when
        // resp carries a plain digit string, so a missing or non-numeric mark_num keeps the old
        // count.
        bean.setIs_mark(!bean.getIs_mark());
        if (resp != null && resp.getMark_num() != null && resp.getMark_num().matches("\\d+")) {
            bean.setMark_num(Integer.parseInt(resp.getMark_num()));
        }
        mAdapter.notifyDataSetChanged();
    }
}
