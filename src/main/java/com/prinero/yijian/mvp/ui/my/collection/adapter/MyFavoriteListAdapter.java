/*
 * Lists encyclopedia entries in a recycler view, with each row showing an entry's title and cover
 * image. The base adapter asks for the row layout and a holder. The holder fills the row from an
 * EncyclopediasBean and opens the detail screen when the row is tapped, passing the entry's title,
 * cover URL and id.
 */
package com.prinero.yijian.mvp.ui.my.collection.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.EncyclopediasBean;
import com.prinero.yijian.mvp.ui.college.encycloped.EncyclopediaDetailActivity;

public class MyFavoriteListAdapter extends BaseRecyclerViewAdapter<EncyclopediasBean> {
    public MyFavoriteListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.layout_encyclopedia_search_list_item;
    }

    class ViewHolder extends AbsViewHolder<EncyclopediasBean> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final EncyclopediasBean bean, int position, Object... params) {
            if (bean == null) {
                return;
            }
            setText(R.id.encyclopedia_title, bean.title);
            setImageWithUrl(R.id.encyclopedia_cover, bean.pic);

            setOnClickListener(R.id.encyclopedia_list_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context or this tap throws ClassCastException; the listener captures the
                    // final bean, so it opens the entry bound when the row was last filled.
                    EncyclopediaDetailActivity.start((Activity) mContext, bean.title, "", bean.pic, true, bean.id);
                }
            });
        }
    }
}
