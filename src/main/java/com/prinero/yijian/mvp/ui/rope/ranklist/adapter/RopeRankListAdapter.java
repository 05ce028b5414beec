package com.prinero.yijian.mvp.ui.rope.ranklist.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.rope.RopeRankListResp;

/**
 * Binds one ranking row per RankListBean; row layout is item_rope_rank_list.
 */
public class RopeRankListAdapter extends BaseRecyclerViewAdapter<RopeRankListResp.RankListBean> {
    public RopeRankListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_rope_rank_list;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    class ViewHolder extends AbsViewHolder<RopeRankListResp.RankListBean> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(RopeRankListResp.RankListBean data, int position, Object... payloads) {
            // A null entry leaves the recycled row showing whatever it last held.
            if (data == null) {
                return;
            }

            // Text colour is set on every bind because rows are recycled: a row that once showed
            // the current user must be reset for other users.
            setText(R.id.item_no_tv, data.getRank());
            ((TextView) findViewById(R.id.item_nickname_tv)).setTextColor(data.isMe() ? ContextCompat.getColor(mContext, R.color.color_ff6b13) :
                    ContextCompat.getColor(mContext, R.color.color_1e2429));
            // The current user's row shows the localized "me" string instead of their nickname.
            setText(R.id.item_nickname_tv, data.isMe() ? mContext.getString(R.string.me) : data.getNick_name());
            // With an empty avatar URL no image request is made and the default avatar shows.
            if (!TextUtils.isEmpty(data.getHead_img())) {
                setImageWithUrl(R.id.item_avatar_iv, data.getHead_img());
            } else {
                setImageResource(R.id.item_avatar_iv, R.drawable.ic_default_avatar);
            }
            // The count is turned into a string and filled into the unit_num format.
            setText(R.id.item_km_tv, ResHelper.getInstance().getString(R.string.unit_num, data.getNum() + ""));
        }
    }

}
