// Stand-in for SmartRefreshLayout 1.1.0 RefreshLayout: the layout as handed to the refresh/load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
