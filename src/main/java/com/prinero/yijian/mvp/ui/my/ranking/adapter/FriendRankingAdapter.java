/*
 * Binds each FriendRankingBean to a ranking row: position, avatar, nickname and calorie text. The
 * row layout and the initial list come from the caller, and the avatar is loaded into the row's
 * image view through GlideTools.
 */
package com.prinero.yijian.mvp.ui.my.ranking.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.FriendRankingBean;
import com.prinero.yijian.util.GlideTools;

import java.util.List;

/**
 * 好友排行的一行：名次、头像、昵称、消耗
 */
public class FriendRankingAdapter extends BaseQuickAdapter<FriendRankingBean, BaseViewHolder> {

    public FriendRankingAdapter(int layoutResId, List<FriendRankingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendRankingBean item) {
        // The ranking is turned into a String so setText does not treat the int as a string
        // resource id.
        helper.setText(R.id.item_ranking_num, String.valueOf(item.getRanking()))
                .setText(R.id.item_ranking_name, item.getNick_name())
                .setText(R.id.item_ranking_kcal, item.getKcal());
        GlideTools.load(mContext, item.getHead_img(), (ImageView) helper.getView(R.id.item_ranking_head));
    }
}
