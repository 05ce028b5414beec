/*
 * FlowLayout whose children come from a TagAdapter and toggle on click. setAdapter registers this
 * layout as the adapter's change listener and builds the tags. Every change rebuilds all tag views
 * and forgets the selection. A click flips the tag's position in the selected set and calls
 * onSelected or unSelected, then tells the click listener.
 */
package com.lib.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：点击标签时切换它的选中状态(回调 TagAdapter 的 onSelected/unSelected)，再通知 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Holds positions, not views, and is cleared whenever the views are rebuilt.
     */
    private final Set<Integer> mSelectedPositions = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // adapter must not be null, because it is used right away.
        mTagAdapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged() {
        mSelectedPositions.clear();
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClick(View tagView, int position) {
        // Set.remove returns true only if the position was selected, so one call both tests and
        // clears it.
        if (mSelectedPositions.remove(position)) {
            mTagAdapter.unSelected(position, tagView);
        } else {
            mSelectedPositions.add(position);
            mTagAdapter.onSelected(position, tagView);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }
}
