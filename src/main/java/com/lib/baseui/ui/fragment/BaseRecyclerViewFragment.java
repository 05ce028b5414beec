/*
 * Fragment base for a single paged list. loadExpandView finds the XRecyclerView and takes the
 * subclass adapter. It then wires pull-to-refresh to initData(true) and load-more to the
 * presenter's loadMore. The presenter answers through the IListView methods, which put pages into
 * mAdapter and stop the list's refresh or load-more animation. Every callback null-checks mAdapter
 * and mRecyclerView, so a layout without a list still works with the same presenter. mAdapter
 * reaches the list only through setupAdapter.
 */
package com.lib.baseui.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

import java.util.List;

/**
 * 单列表 Fragment，用法同 BaseRecyclerViewActivity
 */
public abstract class BaseRecyclerViewFragment<P extends IListContract.IListPresenter> extends BaseFragment<P>
        implements IListContract.IListView<BaseBean> {

    /**
     * Null when getRecyclerId() is 0 or the id is not in the layout.
     */
    protected XRecyclerView mRecyclerView;
    protected BaseRecyclerViewAdapter mAdapter;

    /**
     * XRecyclerView 的 id，0 表示布局里没有
     */
    public abstract int getRecyclerId();

    public abstract BaseRecyclerViewAdapter getAdapter();

    @Override
    protected void loadExpandView() {
        // The base expansion runs first so the layout exists before the lookup. The adapter is
        // taken even when there is no list, so callbacks can still fill it.
        super.loadExpandView();
        if (getRecyclerId() != 0) {
            mRecyclerView = findViewById(getRecyclerId());
        }
        mAdapter = getAdapter();
        if (mRecyclerView == null) {
            return;
        }
        // A layout manager already set on the view is kept; only a missing one is replaced by a
        // vertical linear one.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onLoadMore() {
                if (getPresenter() != null) {
                    getPresenter().loadMore();
                }
            }
        });
    }

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected void setupAdapter() {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 从第一页加载
     */
    protected void initData(boolean isSwipRefresh) {
        if (getPresenter() != null) {
            getPresenter().initData(isSwipRefresh);
        }
    }

    // ---------------- IListView ----------------

    @Override
    @SuppressWarnings("unchecked")
    public void onInitSuccess(List dataList, boolean isSwipRefresh) {
        if (mAdapter != null) {
            mAdapter.setData(dataList);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            // Clearing the no-more flag re-enables load-more after a refresh, even if an earlier
            // page ended the list.
            mRecyclerView.setNoMore(false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addData(List dataList) {
        // A null or empty page means the end of the list: the no-more state is set and the adapter
        // is left unchanged.
        if (dataList == null || dataList.isEmpty()) {
            isNotMoreData();
            return;
        }
        if (mAdapter != null) {
            mAdapter.addData(dataList);
        }
        if (mRecyclerView != null) {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void showEmptyView() {
        if (mAdapter != null) {
            mAdapter.setInitData(true);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void isNotMoreData() {
        if (mRecyclerView != null) {
            mRecyclerView.setNoMore(true);
        }
    }
}
