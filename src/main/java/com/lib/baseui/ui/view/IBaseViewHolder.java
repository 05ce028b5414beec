/*
 * Chainable item-view helpers: each setter finds a view by id in the item layout, changes it if
 * found, and returns the holder so calls can be strung together.
 */
package com.lib.baseui.ui.view;

import android.view.View;

/**
 * 列表条目控件的链式操作，按 id 在条目布局里找控件；找不到时不做处理
 */
public interface IBaseViewHolder {

    <V extends View> V findViewById(int viewId);

    IBaseViewHolder setText(int viewId, String text);

    IBaseViewHolder setText(int viewId, int stringResId);

    IBaseViewHolder setImageResource(int viewId, int imgResId);

    IBaseViewHolder setImageWithUrl(int viewId, String url);

    IBaseViewHolder setBackground(int viewId, int drawableResId);

    IBaseViewHolder setViewVisible(int viewId, int visible);

    IBaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener);
}
