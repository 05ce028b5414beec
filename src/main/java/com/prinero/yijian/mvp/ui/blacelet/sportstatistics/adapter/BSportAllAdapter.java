/*
 * Binds a sectioned list of sport records into list rows. Header entries show a date label with
 * summary time and calorie text. Normal entries unwrap the record they carry into a row with a
 * type icon, distance, time of day, sport label, duration and calories. The base section adapter
 * picks the header or item layout for each entry and calls convertHead or convert to fill it.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.statistics.SportStaticsAllBean;
import com.prinero.yijian.bean.my.statistics.SportsStatisticsBean;
import com.prinero.yijian.util.Constant;
import com.prinero.yijian.util.DateUtil;

import java.util.List;

public class BSportAllAdapter extends BaseSectionQuickAdapter<SportStaticsAllBean, BaseViewHolder> {

    public BSportAllAdapter(List<SportStaticsAllBean> data) {
        // The first layout is used for ordinary rows and the second for section headers.
        super(R.layout.item_totalaction_rlv, R.layout.item_totalaction_rlv_head, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, SportStaticsAllBean item) {
        helper.setText(R.id.item_totalac_head_date, item.header)
                .setText(R.id.item_totalac_head_time, item.getTime())
                .setText(R.id.item_totalac_head_cal, item.getCal());
    }

    @Override
    protected void convert(BaseViewHolder helper, SportStaticsAllBean item) {
        // The font is loaded from assets again on every bind, and only the distance text gets this
        // typeface.
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold_1.ttf");
        helper.setTypeface(R.id.item_totalac_km, mtypeface);
        SportsStatisticsBean.DataBean infoBean = item.t;
        // Type 1 and any type other than 2 keep this default label; only type 2 switches to the
        // second label.
        String sportName = "室外跑";
        if(infoBean.getSport_type() == 1) {
            sportName = "室外跑";
        }
        if (infoBean.getSport_type() == 2) {
            sportName = "室外骑行";
        }
        String time = "";
        try {
            // Total time is read as whole minutes and multiplied by 60 before formatting as
            // seconds, so "45" becomes 2700. Non-numeric text leaves time empty.
            time = DateUtil.secToTime(Integer.parseInt(infoBean.getTotal_time()) * 60);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setBackgroundRes(R.id.item_totalac_type, Constant.getSporttype(infoBean.getSport_type()))
                .setText(R.id.item_totalac_km, infoBean.getTotal_kilometer())
                .setText(R.id.item_totalac_desc_time, infoBean.getTime())
                .setText(R.id.item_totalac_des, sportName)
                .setText(R.id.item_totalac_time, TextUtils.isEmpty(time) ? infoBean.getTotal_time() : time)
                .setText(R.id.item_totalac_cal, infoBean.getTotal_kcal());
    }

}
