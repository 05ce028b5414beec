/*
 * Shows one page of the college live schedule. mPast is set in init and drives filter, which trims
 * both the first load and every appended page down to this page's statuses. Taps on an item either
 * toggle an appointment, open the running live, or open a recording. Loading starts lazily with a
 * refresh, and every appointment result triggers another full refresh.
 */
package com.prinero.yijian.mvp.ui.college.course.fragment;

import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;
import com.prinero.yijian.data.resp.ylive.LiveTabTopDateResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.live.fragment.adapter.LiveCourseFragmentAdapter;
import com.prinero.yijian.mvp.ui.live.fragment.logic.ILiveCourseFragmentContract;
import com.prinero.yijian.mvp.ui.live.fragment.logic.LiveCourseFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 学院的直播课表：key_int 0 为直播(未开始和直播中)，1 为往期直播(已结束，点开看回放)
 */
@Presenter(LiveCourseFragmentPresenter.class)
public class LiveCourseTableFragment extends BaseRecyclerViewFragment<ILiveCourseFragmentContract.IPresenter> implements ILiveCourseFragmentContract.IView {

    private boolean mPast;

    @Override
    public void init() {
        super.init();
        // Missing arguments, or any key_int other than 1, give the live page; for example, key_int
        // 1 sets mPast to true.
        mPast = getArguments() != null && getArguments().getInt("key_int") == 1;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_live_course_table;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Built once and cached in mAdapter, so the click listener is attached only on the first
        // call.
        if (mAdapter == null) {
            mAdapter = new LiveCourseFragmentAdapter(mContext);
            mAdapter.setOnItemChildClickListener(new BaseRecyclerViewAdapter.OnItemChildClickListener() {
                @Override
                public void click(Object object, int position, int childPosition) {
                    LiveTabItemResp item = (LiveTabItemResp) object;
                    // Status 0 passes the live id as text and the current is_mark to
                    // liveAppointment. Status 1 opens the live screen with the sport type's ident
                    // number and device flag. Any other status opens the recording only when
                    // record_id is positive; otherwise the tap does nothing.
                    if (item.getLive_status() == 0) {
                        getPresenter().liveAppointment(item.getLive_id() + "", item.getIs_mark());
                    } else if (item.getLive_status() == 1) {
                        CourseLiveYellowActivity.show(mContext, item.getSport_type().getIdentNum(), 1,
                                item.getLive_id() + "", "", "", item.getSport_type().isDevice());
                    } else if (item.getRecord_id() > 0) {
                        CourseDetailYellowActivity.show(mContext, item.getRecord_id() + "");
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        getAdapter().setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();
    }

    @Override
    protected void lazyLoad() {
        initData(true);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public void onInitSuccess(List dataList, boolean isSwipRefresh) {
        super.onInitSuccess(filter(dataList), isSwipRefresh);
    }

    @Override
    public void addData(List dataList) {
        super.addData(filter(dataList));
    }

    /**
     * 只留本页的直播：往期页为已结束(2)，直播页为其余
     */
    private List<LiveTabItemResp> filter(List<?> dataList) {
        List<LiveTabItemResp> list = new ArrayList<>();
        // A null list yields an empty result. Elements are cast, so each one must be a
        // LiveTabItemResp.
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            LiveTabItemResp item = (LiveTabItemResp) dataList.get(i);
            // Keeps an item when its ended state equals mPast. For example, statuses 0, 1 and 2
            // give [2] when mPast is true and [0, 1] when it is false.
            if ((item.getLive_status() == 2) == mPast) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void getTopDateCallback(List<LiveTabTopDateResp> list) {
    }

    @Override
    public void liveAppointmentCallback(boolean isCancel, LiveAppointmentResp resp) {
        initData(true);
    }
}
