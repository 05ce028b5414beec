/*
 * Binds a flat list of sport records into rows showing a type icon, distance in a custom typeface,
 * a sport label, a formatted duration and calories. It uses the same row layout as the sectioned
 * adapter but has no headers and leaves the time-of-day text unset.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.util.Constant;
import com.prinero.yijian.util.DateUtil;

import java.util.List;

public class BSportDayAdapter extends BaseQuickAdapter<SportsStatisticsBean.DataBean, BaseViewHolder> {


    public BSportDayAdapter(@Nullable List<SportsStatisticsBean.DataBean> data) {
        super(R.layout.item_totalaction_rlv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportsStatisticsBean.DataBean item) {
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold_1.ttf");
        // Type 1 and any type other than 2 keep this default label; type 2 gets the second label.
        String sportName = "室外跑";
         if (item.getSport_type() == 1) {
            sportName = "室外跑";
        }
        if (item.getSport_type() == 2) {
            sportName = "室外骑行";
        }
        String time = "";
        try {
            // Minutes times 60 gives seconds for formatting, so "30" becomes 1800. If parsing
            // fails, time stays empty and the raw string is shown instead.
            time = DateUtil.secToTime(Integer.parseInt(item.getTotal_time()) * 60);
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setTypeface(R.id.item_totalac_km, mtypeface);
        helper.setBackgroundRes(R.id.item_totalac_type, Constant.getSporttype(item.getSport_type()))
                .setText(R.id.item_totalac_km, item.getTotal_kilometer())
                .setText(R.id.item_totalac_des, sportName)
                .setText(R.id.item_totalac_time, TextUtils.isEmpty(time) ? item.getTotal_time() : time)
                .setText(R.id.item_totalac_cal, item.getTotal_kcal());
    }
}
