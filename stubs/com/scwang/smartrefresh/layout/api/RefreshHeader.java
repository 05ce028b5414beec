// Stand-in for SmartRefreshLayout 1.1.0 RefreshHeader (type only: the pull indicator is SwipeRefreshLayout's own).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
