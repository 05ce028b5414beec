// Stand-in for baiiu DropDownMenu SingleListView: a single-choice ListView whose taps check the row and hand the
// item to the click listener.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleListView<T> extends ListView implements AdapterView.OnItemClickListener {
    private SimpleTextAdapter<T> mAdapter;
    private OnFilterItemClickListener<T> mItemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(this);
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        mAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        mItemClickListener = listener;
        return this;
    }

    /** checkedPosition -1 leaves no row checked. */
    public void setList(List<T> list, int checkedPosition) {
        mAdapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0) {
            setItemChecked(checkedPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(mAdapter.getItem(position));
        }
    }
}
