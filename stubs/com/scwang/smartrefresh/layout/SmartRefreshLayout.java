// Stand-in for SmartRefreshLayout 1.1.0: hands pull-to-refresh on to the support SwipeRefreshLayout and asks for
// more when its content is scrolled to the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Named in full: inside this class the short name is SwipeRefreshLayout's own listener type.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (mEnableLoadMore && !mLoading && !isRefreshing() && mLoadMoreListener != null && content != null
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                mLoading = true;
                mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    /** The scrolled content: the child that is not SwipeRefreshLayout's own spinner. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof ImageView)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Only stored, so nothing is shown: SmartRefreshLayout adds the header's view to the layout,
     * while here the pull spinner stays SwipeRefreshLayout's own.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        mRefreshHeader = header;
        return this;
    }

    /**
     * Only stored, so no footer appears during load-more, unlike SmartRefreshLayout, which adds
     * the footer's view to the layout.
     */
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        mRefreshFooter = footer;
        return this;
    }

    /** Shows the spinner and runs the refresh listener as a pull would. */
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Any thread may call it: the spinner stops on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> setRefreshing(false));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }
}
