/*
 * Shows the goods of an order confirmation, one per row, from a list given at construction.
 */
package com.prinero.yijian.mvp.ui.my.shop.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ShopcartResp;

import java.util.List;

/**
 * 确认订单里的商品：封面、名称、规格 x 数量、单价(积分)
 */
public class OrderConfirmAdapter extends BaseRecyclerViewAdapter<ShopcartResp> {

    /**
     * The rows are filled immediately, so no later load is needed before the list is shown.
     */
    public OrderConfirmAdapter(Context context, List<ShopcartResp> list) {
        super(context);
        setData(list);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_row;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<ShopcartResp>(convertView) {
            @Override
            public void bindData(ShopcartResp bean, int position, Object... args) {
                setImageWithUrl(R.id.item_icon_iv, bean.getCover());
                setText(R.id.item_title_tv, bean.getGood_name());
                // The spec name and quantity are joined as text. For example, specs_name "Red" and
                // num "2" give "Red x2".
                setText(R.id.item_desc_tv, bean.getSpecs_name() + " x" + bean.getNum());
                // The price string is shown unchanged on the right.
                setText(R.id.item_right_tv, bean.getPrice());
            }
        };
    }
}
