/*
 * Base activity for a single vertical list with pull-to-refresh and pull-up load-more. It wires
 * the bound YJRefreshLayout to the presenter: a pull-down calls onPreRefresh and then
 * presenter.initData(false), and a pull-up calls onPreLoadMore and then presenter.loadMore(). When
 * the presenter's results come back through addData, onRefreshComplete, showEmptyView or
 * isNotMoreData, the layout is switched between its data, empty and no-more states and its
 * animation is finished. The first load starts by calling autoRefresh on the layout, so it uses
 * the same refresh path as a manual pull.
 */
package com.prinero.yijian.mvp.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.view.YJRefreshLayout;

import java.util.List;

/**
 * 基础单一列表，包含下拉刷新及上拉加载
 */

public abstract class BaseXdRecyclerViewActivity<P extends IListContract.IListPresenter>
        extends BaseRecyclerViewActivity<P> {

    /**
     * 刷新UI
     */
    @BindView(R.id.yj_refresh_layout)
    public YJRefreshLayout mRefreshLayout;
    /**
     * 列表视图
     */
    @BindView(R.id.yj_data_listview)
    public RecyclerView mListView;
    /*============================= base override begin =============================*/

    @Override
    public int getRecyclerId() {
        // Returns 0 because this class does not locate the list by this id; it sets up the bound
        // mListView itself in initListView and setupAdapter.
        return 0;
    }

    @Override
    protected void initListView() {
        super.initListView();
        if (mListView != null) {
            // A LinearLayoutManager created with only a context lays out items vertically.
            mListView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    protected void initListListener() {
        super.initListListener();
        if (mRefreshLayout != null) {
            // One listener handles both gestures; each runs the subclass hook first, so state can
            // be reset before the presenter is asked for data.
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onPreLoadMore();
                    // A missing presenter turns the gesture into a no-op, but the layout's
                    // animation is then left running because no result arrives to finish it.
                    if (getPresenter() != null) {
                        getPresenter().loadMore();
                    }
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onPreRefresh();
                    if (getPresenter() != null) {
                        getPresenter().initData(false);
                    }
                }
            });
        }
    }

    protected void setEnableLoadMore(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(enable);
        }
    }

    protected void setEnableRefresh(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enable);
        }
    }

    @Override
    protected void setupAdapter() {
        if (mListView != null && mAdapter != null) {
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * Judges only the newly appended page: for example, a page of 10 items gives the success
     * state, while an empty or null page gives onLoadDataEmpty(false), meaning there is no more
     * data rather than an empty list. finishLoadMore is called in both cases.
     */
    @Override
    public void addData(List dataList) {
        super.addData(dataList);
        //数据条数大于0时，则认为有数据，否则没数据，
        if (dataList != null && dataList.size() > 0) {
            mRefreshLayout.onLoadDataSuccess();
        } else {
            //为false则说明只是没有更多数据了
            mRefreshLayout.onLoadDataEmpty(false);
        }
        //主动完成加载动作
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Judges the adapter's whole list after a refresh, so zero items shows the empty page (true)
     * instead of the no-more state.
     */
    @Override
    protected void onRefreshComplete() {
        super.onRefreshComplete();
        //adapter中数据条数大于0时，则认为有数据，否则没数据
        if (mAdapter.getDataListSize() > 0) {
            mRefreshLayout.onLoadDataSuccess();
        } else {
            mRefreshLayout.onLoadDataEmpty(true);
        }
        //主动完成刷新动作
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        //显示空数据页面
        mRefreshLayout.onLoadDataEmpty(true);
    }

    @Override
    public void isNotMoreData() {
        super.isNotMoreData();
        //为false则说明只是没有更多数据了
        mRefreshLayout.onLoadDataEmpty(false);
    }

    /**
     * The isRefresh flag is ignored; every call goes to initData(), which triggers an automatic
     * refresh.
     */
    @Override
    protected void initData(boolean isRefresh) {
        initData();
    }

    /*============================= base override end =============================*/

    /*============================= 生命周期相关回调 =============================*/

    /**
     * 初始化数据
     */
    protected void initData() {
        if (mRefreshLayout != null) {
            // autoRefresh plays the pull-down animation and reaches onRefresh in the listener set
            // in initListListener, so the first load goes through the presenter like a manual
            // pull.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void init() {

    }

    /**
     * Empty by default; subclasses override it to run work just before each refresh request.
     */
    protected void onPreRefresh() {

    }

    protected void onPreLoadMore() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
