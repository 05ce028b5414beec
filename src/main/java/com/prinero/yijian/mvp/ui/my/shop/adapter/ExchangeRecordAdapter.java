/*
 * Binds one exchange record per row: the goods cover image, the goods name, the exchange time, and
 * the points spent.
 */
package com.prinero.yijian.mvp.ui.my.shop.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ExchangeRecordResp;

/**
 * 兑换记录：商品、兑换时间、花掉的积分
 */
public class ExchangeRecordAdapter extends BaseRecyclerViewAdapter<ExchangeRecordResp> {

    public ExchangeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_row;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<ExchangeRecordResp>(convertView) {
            @Override
            public void bindData(ExchangeRecordResp bean, int position, Object... args) {
                // The cover is loaded from its url into the row icon.
                setImageWithUrl(R.id.item_icon_iv, bean.getCover());
                setText(R.id.item_title_tv, bean.getGood_name());
                setText(R.id.item_desc_tv, bean.getAdd_time());
                // A minus sign is placed before the value to show points spent. For example, coin
                // "50" displays "-50"; the value is joined as text and not parsed.
                setText(R.id.item_right_tv, "-" + bean.getCoin());
            }
        };
    }
}
