/*
 * Connects an XRecyclerView, a BaseRecyclerViewAdapter and a list presenter. loadExpandView finds
 * the list and adapter before initView, and pull gestures call the presenter. The presenter
 * answers through the IListView callbacks, which fill the adapter and end the list's refresh or
 * load-more state. Every part is null-checked, so a page without the list or the adapter still
 * runs.
 */
package com.lib.baseui.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

import java.util.Collections;
import java.util.List;

/**
 * 单列表页面：布局里 id 为 getRecyclerId() 的 XRecyclerView 显示 getAdapter() 的数据，
 * 下拉刷新从第一页重新加载，上拉加载下一页(均由 presenter 分页)。
 * 子类在 setViewsValue 里调用 setupAdapter() 和 initData(...) 开始加载。
 */
public abstract class BaseRecyclerViewActivity<P extends IListContract.IListPresenter> extends BaseActivity<P>
        implements IListContract.IListView<BaseBean> {

    protected XRecyclerView mRecyclerView;
    protected BaseRecyclerViewAdapter mAdapter;

    /**
     * XRecyclerView 的 id，0 表示布局里没有
     */
    public abstract int getRecyclerId();

    public abstract BaseRecyclerViewAdapter getAdapter();

    @Override
    protected void loadExpandView() {
        super.loadExpandView();
        if (getRecyclerId() != 0) {
            mRecyclerView = findViewById(getRecyclerId());
        }
        // Fetched here, before initView and setViewsValue, so subclasses can configure mAdapter
        // before setupAdapter attaches it.
        mAdapter = getAdapter();
        initListView();
        initListListener();
    }

    public XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 默认纵向列表
     */
    protected void initListView() {
        // Sets a layout manager only when none is set, so one given in the layout file is kept.
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    protected void initListListener() {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page with isSwipRefresh true.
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

    public void clearData() {
        if (mAdapter != null) {
            mAdapter.clearData();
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
            // A fresh first page clears the no-more state, because more pages may follow it.
            mRecyclerView.setNoMore(false);
        }
        onRefreshComplete();
    }

    /**
     * 第一页数据显示之后调用
     */
    protected void onRefreshComplete() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addData(List dataList) {
        // A null or empty page is taken as the end of the list, and nothing is appended.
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

    /**
     * 追加一条数据
     */
    @SuppressWarnings("unchecked")
    public void addData(Object data) {
        // Wraps the single item in a list so it goes through the adapter's list append.
        if (mAdapter != null) {
            mAdapter.addData(Collections.singletonList(data));
        }
    }

    @Override
    public void showEmptyView() {
        if (mAdapter != null) {
            // Marks the adapter as having data so the loading row gives way, then ends both the
            // refresh and the load-more spinner.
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
            // Stops the footer from offering more pages until the next first-page load resets it.
            mRecyclerView.setNoMore(true);
        }
    }
}
