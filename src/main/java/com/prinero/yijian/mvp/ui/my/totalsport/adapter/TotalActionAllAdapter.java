/*
 * Reuses BSportAllAdapter's row binding for date-grouped records, then overwrites the row's
 * description with a name taken from the record's sport type. convert lets the base class fill the
 * row first, so the text set here is what the row finally shows.
 */
package com.prinero.yijian.mvp.ui.my.totalsport.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.statistics.SportStaticsAllBean;
import com.prinero.yijian.mvp.ui.blacelet.sportstatistics.adapter.BSportAllAdapter;

import java.util.List;

/**
 * 全部运动记录列表（按日期分组），行与手环运动统计相同，只是运动名称按器械运动类型
 */
public class TotalActionAllAdapter extends BSportAllAdapter {

    public TotalActionAllAdapter(List<SportStaticsAllBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportStaticsAllBean item) {
        super.convert(helper, item);
        // Runs after super.convert, so this name replaces whatever the base binding put in
        // item_totalac_des.
        helper.setText(R.id.item_totalac_des, sportName(item.t.getSport_type()));
    }

    /**
     * 运动类型：1 跑步、2 骑行、3 划船、4 行走、10 椭圆机、11 跳绳
     */
    private String sportName(int sportType) {
        // Unlisted types, including 1 and any unknown value, fall back to the running name; e.g.
        // 10 gives elliptical and 7 gives running.
        switch (sportType) {
            case 2:
                return mContext.getString(R.string.exercise_type_riding);
            case 3:
                return mContext.getString(R.string.exercise_type_rowing);
            case 4:
                return mContext.getString(R.string.exercise_type_walk);
            case 10:
                return mContext.getString(R.string.elliptical);
            case 11:
                return mContext.getString(R.string.rope_skipping);
            default:
                return mContext.getString(R.string.exercise_type_run);
        }
    }
}
