/*
 * Base row holder that puts a ViewHolderWrap over its itemView and passes every IBaseViewHolder
 * setter to it. Each setter returns the holder itself, so calls can be chained inside bindData.
 */
package com.lib.baseui.ui.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.baseui.ui.view.IBaseViewHolder;
import com.lib.baseui.ui.view.ViewHolderWrap;

/**
 * 条目 holder 基类，bindData 把一条数据显示到条目上
 */
public abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder implements IBaseViewHolder {

    private final ViewHolderWrap mViewHolderWrap;

    /**
     * The wrap is built here, so the row's views can be set from bindData without any setup per
     * holder.
     */
    public AbsViewHolder(View itemView) {
        super(itemView);
        mViewHolderWrap = new ViewHolderWrap(itemView.getContext(), itemView);
    }

    /**
     * @param data 条目数据，空页面条目为 null
     */
    public abstract void bindData(T data, int position, Object... args);

    @Override
    public <V extends View> V findViewById(int viewId) {
        // The item view is passed explicitly, so lookups always stay within this row.
        return mViewHolderWrap.findViewById(itemView, viewId);
    }

    /**
     * Each setter ignores the wrap's return value and returns this holder, so the chain stays
     * typed as IBaseViewHolder.
     */
    @Override
    public IBaseViewHolder setText(int viewId, String text) {
        mViewHolderWrap.setText(viewId, text);
        return this;
    }

    @Override
    public IBaseViewHolder setText(int viewId, int stringResId) {
        mViewHolderWrap.setText(viewId, stringResId);
        return this;
    }

    @Override
    public IBaseViewHolder setImageResource(int viewId, int imgResId) {
        mViewHolderWrap.setImageResource(viewId, imgResId);
        return this;
    }

    @Override
    public IBaseViewHolder setImageWithUrl(int viewId, String url) {
        mViewHolderWrap.setImageWithUrl(viewId, url);
        return this;
    }

    @Override
    public IBaseViewHolder setBackground(int viewId, int drawableResId) {
        mViewHolderWrap.setBackground(viewId, drawableResId);
        return this;
    }

    @Override
    public IBaseViewHolder setViewVisible(int viewId, int visible) {
        mViewHolderWrap.setViewVisible(viewId, visible);
        return this;
    }

    @Override
    public IBaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        mViewHolderWrap.setOnClickListener(viewId, listener);
        return this;
    }
}
