/*
 * Adapter that draws sign-in days as grid cells, one ListBean per cell, all with the same item
 * layout. Each holder binds its views through ButterKnife. bindData picks a highlighted orange
 * style or a gray style from the bean's sign flag and the response's day count held in mResp, then
 * writes the day number and coin text.
 */
package com.prinero.yijian.mvp.ui.sign.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;

public class SigninDayAdapter extends BaseRecyclerViewAdapter<LoadSignListResp.ListBean> {

    /**
     * The whole sign list response. Only its day count is read here, to choose which cell is
     * highlighted along with the signed ones.
     */
    private LoadSignListResp mResp;

    public SigninDayAdapter(Context context, LoadSignListResp resp) {
        super(context);
        mResp = resp;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int i) {
        return R.layout.item_home_sign_in_day;
    }

    class ViewHolder extends AbsViewHolder<LoadSignListResp.ListBean> {

        @BindView(R.id.item_layout_ll)
        LinearLayout itemLayoutLl;
        @BindView(R.id.item_day_tv)
        TextView mItemDayTv;
        @BindView(R.id.item_icon_iv)
        ImageView mItemIconIv;
        @BindView(R.id.item_coin_tv)
        TextView mItemCoinTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(LoadSignListResp.ListBean bean, int position, Object... args) {
            // A cell is gray only when the day is unsigned and its one-based position differs from
            // getDays(). For example, with getDays() 3, position 2 is orange even if unsigned,
            // while an unsigned position 4 is gray. Both branches set all four style properties,
            // so a recycled holder keeps no old style.
            if (!bean.getIs_sign() && mResp.getDays() != position + 1) {
                itemLayoutLl.setBackgroundResource(R.drawable.bg_home_sign_in_gray_r8);
                mItemIconIv.setImageResource(R.drawable.ic_sign_in_gray);
                mItemDayTv.setTextColor(ResHelper.getInstance().getColor(R.color.color_a1a4ad));
                mItemCoinTv.setTextColor(ResHelper.getInstance().getColor(R.color.color_a1a4ad));
            } else {
                itemLayoutLl.setBackgroundResource(R.drawable.bg_home_sign_in_orange_r8);
                mItemIconIv.setImageResource(R.drawable.ic_sign_in_high);
                mItemDayTv.setTextColor(ResHelper.getInstance().getColor(R.color.white));
                mItemCoinTv.setTextColor(ResHelper.getInstance().getColor(R.color.white));
            }
            mItemDayTv.setText(ResHelper.getInstance().getString(R.string.sign_day, bean.getNum()));
            mItemCoinTv.setText(ResHelper.getInstance().getString(R.string.sign_coin, bean.getCoin()));
        }
    }
}
