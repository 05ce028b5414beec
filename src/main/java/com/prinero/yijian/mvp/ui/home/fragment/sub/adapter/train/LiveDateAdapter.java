/*
 * Date indicator adapter: tapping a row stores its adapter position, forwards the tap to the
 * registered item-click listener, then redraws every row. convert binds no course data to the row.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.train.LiveCourse;

public class LiveDateAdapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {


    public LiveDateAdapter() {
        super(R.layout.item_home_y_live_indicator);
    }

    /**
     * Starts at the first row and is overwritten with the adapter position on each tap.
     */
    private int mCurrentSelected = 0;

    @Override
    protected void convert(final BaseViewHolder helper, LiveCourse course) {
        // The row sets its own click listener, so the library's item-click listener is invoked by
        // hand with the current adapter position.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentSelected = helper.getAdapterPosition();
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(LiveDateAdapter.this, v, helper.getAdapterPosition());
                }
                // Runs after the callback, so every row rebinds once the host has handled the
                // selection.
                notifyDataSetChanged();
            }
        });
    }

}
