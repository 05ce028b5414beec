/*
 * A SmartRefreshLayout that remembers whether the page wants load-more. The setEnableLoadMore
 * override records that wish. The onLoadData* methods end both the refresh and load-more
 * animations and switch load-more through super, so the recorded wish survives: an empty result
 * turns load-more off, and the next success restores it.
 */
package com.prinero.yijian.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 列表的下拉刷新/上拉加载容器，页面拿到结果后调用 onLoadData* 结束刷新与加载，
 * 没有更多数据时停止上拉加载，直到再次拿到数据
 */
public class YJRefreshLayout extends SmartRefreshLayout {
    /**
     * 页面要求的是否允许上拉加载
     */
    private boolean mLoadMoreEnabled = true;

    public YJRefreshLayout(Context context) {
        super(context);
    }

    public YJRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mLoadMoreEnabled = enabled;
        return super.setEnableLoadMore(enabled);
    }

    /**
     * 拿到了数据
     */
    public void onLoadDataSuccess() {
        finishRefresh();
        finishLoadMore();
        super.setEnableLoadMore(mLoadMoreEnabled);
    }

    /**
     * 没有数据
     *
     * @param isEmptyPage true 整页没有数据（由列表自己的空视图提示），false 只是没有更多数据了
     */
    public void onLoadDataEmpty(boolean isEmptyPage) {
        finishRefresh();
        finishLoadMore();
        // Calls super, so mLoadMoreEnabled stays unchanged for onLoadDataSuccess to restore.
        super.setEnableLoadMore(false);
        if (!isEmptyPage) {
            ToastUtils.showShort(R.string.yj_refresh_no_more_data);
        }
    }

    /**
     * 加载失败，提示 msg，已有数据不变
     */
    public void onLoadDataFailed(String msg) {
        finishRefresh();
        finishLoadMore();
        // Load-more stays as it was; an empty or null message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }
}
