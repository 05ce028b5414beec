/*
 * Lists all coaches in a two-column grid and opens a coach's detail screen when a card is tapped.
 * setViewsValue sets up the grid, shows the refresh state with paging turned off, and then starts
 * the first load with initData(false). The base list activity and the presenter named in
 * @Presenter fill the rows.
 */
package com.prinero.yijian.mvp.ui.home.coach;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.mvp.ui.home.coach.adapter.AllCoachAdapter;
import com.prinero.yijian.mvp.ui.home.coach.logic.AllCoachPresenter;
import com.prinero.yijian.mvp.ui.home.coach.logic.IAllCoachContract;

@Presenter(AllCoachPresenter.class)
public class AllCoachAcitivity extends BaseRecyclerViewActivity<IAllCoachContract.IPresenter> implements IAllCoachContract.IView {


    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }


    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<CoachBean>() {
            @Override
            public void click(CoachBean coachBean, int position) {
                // The tapped CoachBean is passed to CoachDetailYActivity as the launch payload.
                ActivityUtils.launchActivity(mContext,CoachDetailYActivity.class,coachBean);
            }

            @Override
            public void click(String s, int position) {

            }
        });
    }


    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.all_coach);
        GridLayoutManager manager = new GridLayoutManager(this,2);
        getRecyclerView().showRefresh();
        // Paging is off, so the grid shows only what a single load returns.
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().setLayoutManager(manager);
        getAdapter().setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();
        initData(false);
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Builds a new AllCoachAdapter on every call instead of returning mAdapter.
        return new AllCoachAdapter(mContext);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list_all_coach;
    }
    @Override
    public void initView() {

    }


}
