/*
 * Binds a list of WebSocketYReceiveDataRankBean rows to a RecyclerView. The adapter names one row
 * layout for every view type, and RankViewHolder looks up its two TextViews once and fills them on
 * each bind.
 */
package com.prinero.yijian.view.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveDataRankBean;

/**
 * 直播课悬浮排行榜：每行显示名次和运动距离
 */
public class CouseLiveFloatRankAdapter extends BaseRecyclerViewAdapter<WebSocketYReceiveDataRankBean> {

    public CouseLiveFloatRankAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // Every viewType gets the same holder, which matches the single layout returned below.
        return new RankViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_couse_live_float_rank;
    }

    static class RankViewHolder extends AbsViewHolder<WebSocketYReceiveDataRankBean> {
        private final TextView rankTv;
        private final TextView kilometerTv;

        RankViewHolder(View itemView) {
            super(itemView);
            rankTv = itemView.findViewById(R.id.float_rank_num_tv);
            kilometerTv = itemView.findViewById(R.id.float_rank_km_tv);
        }

        @Override
        public void bindData(WebSocketYReceiveDataRankBean bean, int position, Object... args) {
            // A null bean returns before either TextView is set, so a recycled row keeps whatever
            // text it showed before.
            if (bean == null) return;
            // 名次为 0 表示还没有排名
            ViewSetDataUtil.setTextViewData(rankTv, bean.getRank() == 0 ? "--" : String.valueOf(bean.getRank()));
            // The distance is passed through as the bean's value, with no unit or formatting added
            // here.
            ViewSetDataUtil.setTextViewData(kilometerTv, bean.getSport_length());
        }
    }
}
