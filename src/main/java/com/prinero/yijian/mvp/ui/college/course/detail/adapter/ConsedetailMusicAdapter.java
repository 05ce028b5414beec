/*
 * Shows a course's music list, one text row per track-name string held in the base adapter's
 * mDataList. The constructor clears that list, and callers add the items afterwards.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;

/**
 * 课程详情-音乐列表 Adapter
 */

public class ConsedetailMusicAdapter extends BaseRecyclerViewAdapter<String> {

    public ConsedetailMusicAdapter(Context context) {
        super(context);
        mDataList.clear();
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int itemViewType) {
        return R.layout.item_coursedetail_music;
    }

    private class ViewHolder extends AbsViewHolder<String> {

        private TextView tv_item_music_name = (TextView) findViewById(R.id.tv_item_music_name);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(String item, int position, Object... args) {
            // A null entry returns without touching the TextView, so a recycled row keeps whatever
            // text it showed before.
            if (item == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(tv_item_music_name, item);
        }
    }
}
