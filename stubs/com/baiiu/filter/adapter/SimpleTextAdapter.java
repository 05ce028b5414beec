// Stand-in for baiiu DropDownMenu SimpleTextAdapter: a list adapter showing each item's provideText in a
// FilterCheckedTextView row.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private List<T> mList;

    public SimpleTextAdapter(List<T> list, Context context) {
        mList = list == null ? new ArrayList<T>() : list;
        mContext = context;
    }

    public abstract String provideText(T item);

    /** Styles a new row; subclasses call super and add their own. */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
        int padding = UIUtil.dp(mContext, 15);
        checkedTextView.setPadding(padding, padding, padding, padding);
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView row = (FilterCheckedTextView) convertView;
        if (row == null) {
            row = new FilterCheckedTextView(mContext);
            initCheckedTextView(row);
        }
        row.setText(provideText(getItem(position)));
        return row;
    }
}
