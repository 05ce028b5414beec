/*
 * Backs a ListView with a list of items. It inflates a row layout and holder per view type and
 * caches the pair in the row view's tag, so recycled rows skip inflation and only rebind.
 * mIsLoadMore is a flag the list screen reads to decide whether to request another page.
 */
package com.lib.baseui.ui.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类，与 BaseRecyclerViewAdapter 一样由子类给出条目布局和 AbsViewHolder
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    private boolean mIsLoadMore = true;

    public BaseListViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract AbsViewHolder createViewHoler(View convertView, int viewType);

    public abstract int getConvertViewRsId(int viewType);

    public void setData(List<T> dataList) {
        // Clears first, then appends through addData, so a null list leaves the adapter empty and
        // still notifies.
        mDataList.clear();
        addData(dataList);
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public int getDataListSize() {
        return mDataList.size();
    }

    /**
     * 是否还能加载下一页
     */
    public void setLoadMore(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * 越界时为 null
     */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView 只在同一种条目类型时复用
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A convertView that carries no ItemTag is never reused.
        ItemTag tag = convertView != null && convertView.getTag() instanceof ItemTag ? (ItemTag) convertView.getTag() : null;
        // Rows are inflated again only when the recycled row had a different type. With the
        // default getItemViewType every row is type 0, so every tagged convertView is reused.
        if (tag == null || tag.viewType != viewType) {
            convertView = LayoutInflater.from(mContext).inflate(getConvertViewRsId(viewType), parent, false);
            tag = new ItemTag(viewType, createViewHoler(convertView, viewType));
            convertView.setTag(tag);
        }
        // Binds on every call, whether the row is reused or new, and passes no extra args.
        tag.holder.bindData(getItem(position), position);
        return convertView;
    }

    private static class ItemTag {
        final int viewType;
        final AbsViewHolder holder;

        ItemTag(int viewType, AbsViewHolder holder) {
            this.viewType = viewType;
            this.holder = holder;
        }
    }
}
