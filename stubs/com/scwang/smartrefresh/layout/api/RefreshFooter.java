// Stand-in for SmartRefreshLayout 1.1.0 RefreshFooter (type only: load-more shows no footer in this stand-in).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
