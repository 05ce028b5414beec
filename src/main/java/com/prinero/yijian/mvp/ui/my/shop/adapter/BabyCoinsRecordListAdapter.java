/*
 * Binds one points-history entry per row: the title, the time, and the point change.
 */
package com.prinero.yijian.mvp.ui.my.shop.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;

/**
 * 积分明细：来源、时间、积分变化
 */
public class BabyCoinsRecordListAdapter extends BaseRecyclerViewAdapter<IntegralInfoBean> {

    public BabyCoinsRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_row;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<IntegralInfoBean>(convertView) {
            @Override
            public void bindData(IntegralInfoBean bean, int position, Object... args) {
                // The title goes in the main text, with the time below it.
                setText(R.id.item_title_tv, bean.getTitle());
                setText(R.id.item_desc_tv, bean.getAdd_time());
                // The coin value is shown exactly as sent, with no sign added.
                setText(R.id.item_right_tv, bean.getCoin());
            }
        };
    }
}
