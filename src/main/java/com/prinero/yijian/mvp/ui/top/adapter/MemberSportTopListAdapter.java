/*
 * Renders rows of the sport ranking list. Each row shows the rank, nickname, avatar and distance
 * of one RankListBean in the item_member_sport_list layout.
 */
package com.prinero.yijian.mvp.ui.top.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.member.sport.LoadMemberSportTopResp;

public class MemberSportTopListAdapter extends BaseRecyclerViewAdapter<LoadMemberSportTopResp.RankListBean> {

    public MemberSportTopListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_member_sport_list;
    }

    class ViewHolder extends AbsViewHolder<LoadMemberSportTopResp.RankListBean> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rows are recycled, so every field is written on each bind. A null item returns early and
         * leaves the row's previous contents.
         */
        @Override
        public void bindData(LoadMemberSportTopResp.RankListBean item, int position, Object... payload) {
            if(item==null) return;

            setText(R.id.item_no_tv,item.getRank());
            setText(R.id.item_nickname_tv,item.getNick_name());
            // The avatar is loaded only for a non-empty URL. Otherwise the image view is cleared.
            if(!TextUtils.isEmpty(item.getHead_img())) {
                setImageWithUrl(R.id.item_avatar_iv, item.getHead_img());
            } else {
                ((ImageView) itemView.findViewById(R.id.item_avatar_iv)).setImageDrawable(null);
            }
            // The distance is turned into text by string concatenation and placed into the unit_km
            // format. For example, 3.5 becomes "3.5" inside that string.
            setText(R.id.item_km_tv, ResHelper.getInstance().getString(R.string.unit_km,""+item.getSport_length()));
        }
    }
}
