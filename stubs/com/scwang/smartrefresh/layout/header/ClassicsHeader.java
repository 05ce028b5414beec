// Stand-in for SmartRefreshLayout 1.1.0 ClassicsHeader: a header object the layout accepts; the pull indicator
// drawn is SwipeRefreshLayout's spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Draws nothing, unlike SmartRefreshLayout's arrow-and-text header.
 */
public class ClassicsHeader extends View implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
