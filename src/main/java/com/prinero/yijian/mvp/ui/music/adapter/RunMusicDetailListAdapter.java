/*
 * Shows the songs of one music group as a recycler list; each row uses the item layout and its
 * view holder fills in the song's name and description.
 */
package com.prinero.yijian.mvp.ui.music.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicBean;

public class RunMusicDetailListAdapter extends BaseRecyclerViewAdapter<MusicBean> {

    public RunMusicDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_run_music_detail_list;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    /**
     * Looks up the title and description views once per inflated row, so each rebind only sets
     * text instead of searching the layout again.
     */
    public class IAbsViewHolder extends AbsViewHolder<MusicBean> {

        TextView tv_item_title;
        TextView tv_item_desc;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            tv_item_desc = (TextView) itemView.findViewById(R.id.tv_item_desc);
        }

        @Override
        public void bindData(final MusicBean bean, int position, Object... args) {
            // A null item leaves the row's views as they were from any earlier bind, since
            // recycled rows are not cleared here.
            if (bean == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(tv_item_title, bean.getName());
            ViewSetDataUtil.setTextViewData(tv_item_desc, bean.getDescription());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
