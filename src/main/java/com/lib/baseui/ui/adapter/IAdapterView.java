/*
 * Describes a full-row placeholder: the adapter asks it per position whether to show, and reads
 * its holder and its sized view.
 */
package com.lib.baseui.ui.adapter;

import android.view.View;

import com.lib.baseui.ui.view.IBaseViewHolder;

/**
 * 列表里代替数据显示的整行视图(空页面、加载中)
 */
public interface IAdapterView {

    /**
     * 该位置是否显示这个视图
     */
    boolean isShowView(int position);

    /**
     * 设置视图布局，返回它的 holder 便于设置文字等
     */
    IBaseViewHolder setViewResId(int resId);

    IBaseViewHolder getViewHolder();

    /**
     * 按列表大小调整后的视图
     */
    View getView();

    IAdapterView setSetting(IAdapterViewSetting setting);
}
