/*
 * Lets placeholder rows read the adapter's load state, data count, list view and context.
 */
package com.lib.baseui.ui.adapter;

import android.content.Context;
import android.view.View;

/**
 * IAdapterView 需要的列表状态，由 adapter 提供
 */
public interface IAdapterViewSetting {

    /**
     * 是否已拿到过数据(加载结束)
     */
    boolean isInitData();

    int getDataListSize();

    /**
     * 列表控件
     */
    View getParentView();

    Context getContext();
}
