// Stand-in for SmartRefreshLayout 1.1.0 ClassicsFooter: a footer object the layout accepts (not drawn).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Draws nothing, and setDrawableSize only stores the size, unlike SmartRefreshLayout's footer,
 * which is drawn.
 */
public class ClassicsFooter extends View implements RefreshFooter {
    private float mDrawableSize;

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter setDrawableSize(float size) {
        mDrawableSize = size;
        return this;
    }
}
