/*
 * Connects a ListView, an optional SwipeRefreshLayout and a list presenter. A swipe reloads page
 * one, scrolling to the last row asks for the next page, and the IListView callbacks fill the
 * adapter and stop the spinner. mLoadingMore and the adapter's load-more flag together decide when
 * another page may be requested.
 */
package com.lib.baseui.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lib.baseui.ui.adapter.listview.BaseListViewAdapter;
import com.lib.baseui.ui.mvp.list.contract.IListContract;

import java.util.List;

/**
 * ListView 列表 Fragment：id 为 getListViewId() 的 ListView 显示 getAdapter() 的数据，
 * id 为 getSwipeLayoutId() 的 SwipeRefreshLayout 下拉刷新，滑到底部加载下一页；id 为 0 表示布局里没有
 */
public abstract class BaseListFragment<T, P extends IListContract.IListPresenter> extends BaseFragment<P>
        implements IListContract.IListView<T> {

    protected BaseListViewAdapter mAdapter;
    protected ListView mListView;
    protected SwipeRefreshLayout mSwipeLayout;
    /**
     * Set when a next-page request is sent and cleared by every result callback or reload, so
     * repeated idle scrolls at the bottom send only one request at a time.
     */
    private boolean mLoadingMore;

    public abstract int getListViewId();

    public abstract int getSwipeLayoutId();

    public abstract BaseListViewAdapter getAdapter();

    @Override
    protected void loadExpandView() {
        super.loadExpandView();
        // The adapter is fetched before the list is found, so it is ready to be set on the
        // ListView below.
        mAdapter = getAdapter();
        if (getListViewId() != 0) {
            mListView = findViewById(getListViewId());
        }
        if (getSwipeLayoutId() != 0) {
            mSwipeLayout = findViewById(getSwipeLayoutId());
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData(true);
                }
            });
        }
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Fires only once scrolling stops with the last row visible; with 20 rows,
                    // getLastVisiblePosition() must be 19.
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                            && mAdapter.isLoadMore() && getPresenter() != null && !mLoadingMore) {
                        mLoadingMore = true;
                        getPresenter().loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    /**
     * 从第一页加载
     */
    protected void initData(boolean isSwipRefresh) {
        // Clears the pending flag, so a reload turns paging back on even if a next-page reply
        // never came.
        mLoadingMore = false;
        if (getPresenter() != null) {
            getPresenter().initData(isSwipRefresh);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInitSuccess(List dataList, boolean isSwipRefresh) {
        mAdapter.setData(dataList);
        // A new first page turns paging back on after an earlier empty page turned it off.
        mAdapter.setLoadMore(true);
        stopRefreshing();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addData(List dataList) {
        mLoadingMore = false;
        // A null or empty page means no more pages, so the scroll listener stops asking.
        if (dataList == null || dataList.isEmpty()) {
            isNotMoreData();
            return;
        }
        mAdapter.addData(dataList);
    }

    @Override
    public void showEmptyView() {
        mLoadingMore = false;
        stopRefreshing();
        // Adds no rows; it only stops the spinner and redraws the list with its current data.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void isNotMoreData() {
        mLoadingMore = false;
        mAdapter.setLoadMore(false);
    }

    private void stopRefreshing() {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
    }
}
