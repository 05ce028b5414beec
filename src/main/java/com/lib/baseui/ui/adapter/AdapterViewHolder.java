/*
 * Holds a placeholder row's view; bindData does nothing, and BaseRecyclerViewAdapter skips binding
 * these holders entirely.
 */
package com.lib.baseui.ui.adapter;

import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;

/**
 * 空页面、加载中这类不绑定数据的条目
 */
public class AdapterViewHolder extends AbsViewHolder<Object> {

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object data, int position, Object... args) {
    }
}
