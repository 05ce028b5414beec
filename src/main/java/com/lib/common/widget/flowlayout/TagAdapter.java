/*
 * Supplies tags to a TagFlowLayout, which builds getCount views through getView and calls
 * onSelected or unSelected when a tag toggles. The list passed in is kept, not copied, so later
 * changes to it show after notifyDataChanged. A null list becomes an empty one.
 */
package com.lib.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 生成每个标签，onSelected/unSelected 在标签选中状态改变时回调
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Only one listener is held; TagFlowLayout.setAdapter sets it, and a later set replaces it.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据或选中状态变化后调用，标签全部重建，选中记录清空
     */
    public void notifyDataChanged() {
        // With no layout attached the call does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
