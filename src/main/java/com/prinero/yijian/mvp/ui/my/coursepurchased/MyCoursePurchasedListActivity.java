/*
 * Screen that lists purchased courses. The base activity sets up the recycler view from the layout
 * and id returned here, MyCoursePurchasedListAdapter draws the CourseBean rows, and the @Presenter
 * annotation names MyCoursePurchasedPresenter as the class that loads the pages.
 */
package com.prinero.yijian.mvp.ui.my.coursepurchased;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.coursepurchased.adapter.MyCoursePurchasedListAdapter;
import com.prinero.yijian.mvp.ui.my.coursepurchased.logic.MyCoursePurchasedPresenter;

@Presenter(MyCoursePurchasedPresenter.class)
public class MyCoursePurchasedListActivity extends BaseRecyclerViewActivity{
    public MyCoursePurchasedListActivity() {
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new MyCoursePurchasedListAdapter(this);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.my_course_purchased);
        // setupAdapter runs before the next line, which uses mAdapter and mRecyclerView.
        setupAdapter();
        // Attaching the recycler view and an empty-view layout lets the adapter show empty_view
        // when the list has no rows.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        // The refresh indicator is shown before initData starts the first load, so it is visible
        // while that request runs.
        mRecyclerView.showRefresh();
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }

    @Override
    public void addData(Object object) {

    }



}
