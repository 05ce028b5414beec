/*
 * Narrows the inherited placeholder rule to the loading case and keeps its own reference to the
 * adapter's setting for the state checks.
 */
package com.lib.baseui.ui.adapter.view;

import com.lib.baseui.ui.adapter.IAdapterView;
import com.lib.baseui.ui.adapter.IAdapterViewSetting;

/**
 * 加载中视图：还没拿到数据且列表为空时显示在第一行，尺寸规则同 EmptyAdapterView
 */
public class LoadingAdapterView extends EmptyAdapterView {

    private IAdapterViewSetting mLoadingSetting;

    @Override
    public IAdapterView setSetting(IAdapterViewSetting setting) {
        mLoadingSetting = setting;
        return super.setSetting(setting);
    }

    @Override
    public boolean isShowView(int position) {
        // A layout must have been set (non-null holder), and any added data, even an empty page,
        // hides the row.
        return mLoadingSetting != null && !mLoadingSetting.isInitData() && mLoadingSetting.getDataListSize() == 0
                && getViewHolder() != null && position == 0;
    }
}
