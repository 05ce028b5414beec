/*
 * Shows coach album images in a RecyclerView, one CoachAlbumBean per cell using the
 * item_coach_album_ac layout. Each ViewHolder finds its image view once, loads the bean's URL into
 * it on every bind, and forwards taps to the adapter's onItemClickListener with the bound bean and
 * position.
 */
package com.prinero.yijian.mvp.ui.home.coach.adapter;

import android.content.Context;
import android.view.View;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;

public class CoachAlbumAcAdapter extends BaseRecyclerViewAdapter<CoachAlbumBean> {

    public CoachAlbumAcAdapter(Context context) {
        super(context);
    }
    @Override
    public AbsViewHolder createViewHoler(View convertView, int type) {
        return new ViewHolder(convertView);
    }


    @Override
    public int getConvertViewRsId(int position) {
        return R.layout.item_coach_album_ac;
    }


    public class ViewHolder extends AbsViewHolder<CoachAlbumBean> {
        RoundedImageView item_icon_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_icon_iv = itemView.findViewById(R.id.item_icon_iv);
            // Set once per holder, since the holder and its view are reused across binds.
            item_icon_iv.setBorderColor(0);
        }

        @Override
        public void bindData(final CoachAlbumBean bean, final int position, Object... args) {
            // A null bean returns before the image or listener is touched, so the cell keeps what
            // its previous binding set.
            if (bean == null) {
                return;
            }
            ViewSetDataUtil.setImageViewData(item_icon_iv, bean.getUrl());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a listener assigned after binding is still used.
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                }
            });
        }
    }
}
