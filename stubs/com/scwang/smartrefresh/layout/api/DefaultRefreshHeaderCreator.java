// Stand-in for SmartRefreshLayout 1.1.0 DefaultRefreshHeaderCreator.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
