/*
 * Turns each HeartRateCListBean into a row of the heart-rate change list. createViewHoler makes an
 * IAbsViewHolder from item_bracelet_rhchange_list, and the holder finds its views once in its
 * constructor. bindData hides the date when it is empty and writes the kilometers, the time
 * formatted by DateUtil.secToTime and the calories. It also sets a click handler on
 * ll_heart_change. That handler starts BraceletHeartChangeStaActivity with the record id under
 * "key_string", the key the chart screen reads in init. Each bind replaces the handler, so a
 * reused holder opens the record it currently shows.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.heartdrun.HeartRateCListBean;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.BraceletHeartChangeStaActivity;
import com.prinero.yijian.util.DateUtil;

public class BRHChangeListAdapter extends BaseRecyclerViewAdapter<HeartRateCListBean> {

    public BRHChangeListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // Every view type gets the same holder class, matching the single layout returned by
        // getConvertViewRsId.
        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_bracelet_rhchange_list;
    }

    public class IAbsViewHolder extends AbsViewHolder<HeartRateCListBean> {
        ImageView iv_item_type;
        TextView  tv_item_date;
        TextView  tv_item_km;
        TextView  tv_item_time;
        TextView  tv_item_cal;
        LinearLayout  ll_heart_change;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            iv_item_type = (ImageView) itemView.findViewById(R.id.iv_item_type);
            tv_item_date = (TextView) itemView.findViewById(R.id.tv_item_date);
            tv_item_km = (TextView) itemView.findViewById(R.id.tv_item_km);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            tv_item_cal = (TextView) itemView.findViewById(R.id.tv_item_cal);
            ll_heart_change = (LinearLayout) itemView.findViewById(R.id.ll_heart_change);
        }

        @Override
        public void bindData(final HeartRateCListBean data, int positoin, Object... objects) {
            // A null item leaves the row showing whatever a previous bind wrote into it.
            if (data == null)
                return;
            // 日期
            if (TextUtils.isEmpty(data.getDate())) {
                tv_item_date.setVisibility(View.GONE);
            } else {
                tv_item_date.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tv_item_date, data.getDate());
            }

            // 公里数
            ViewSetDataUtil.setTextViewData(tv_item_km, data.getTotal_kilometer());

            // 时间
            ViewSetDataUtil.setTextViewData(tv_item_time, DateUtil.secToTime(data.getTotal_time()));

            // 卡路里
            ViewSetDataUtil.setTextViewData(tv_item_cal, data.getTotal_kcal());
            // A new listener on each bind captures the current final data, so a recycled row never
            // opens an earlier record.
            ll_heart_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BraceletHeartChangeStaActivity.class);
                    // The key and the id feed pId in BraceletHeartChangeStaActivity; a null id
                    // makes that screen skip its request.
                    intent.putExtra("key_string", data.getId());
                    ActivityUtils.launchActivity(mContext, intent);
                }
            });
        }
    }

}
