/*
 * Binds each weight record to one list row, showing the weight with the kg unit in a bundled
 * condensed font and a date formatted from the record's add time. BaseQuickAdapter calls convert
 * once for each item shown, using the layout passed to the constructor.
 */
package com.prinero.yijian.mvp.ui.home.device.weight.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.GetWeightListBean;
import com.prinero.yijian.util.DateUtil;

import java.util.List;

public class WeightDataListAdapter extends BaseQuickAdapter<GetWeightListBean.WeightListBean,BaseViewHolder> {
    public WeightDataListAdapter(int layoutResId, @Nullable List<GetWeightListBean.WeightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWeightListBean. WeightListBean item) {
        String add_time = item.getAdd_time();
        // An empty or null add_time falls back to the current time, so the row shows now. Any
        // other value must parse as a long, or Long.parseLong throws NumberFormatException. The
        // long is turned back into a string for DateUtil.getFormateDate_2.
        long oldTime = 0;
        if (!TextUtils.isEmpty(add_time))
            oldTime=Long.parseLong(item.getAdd_time());
        else oldTime = System.currentTimeMillis();

        // The font is loaded from the assets again each time a row is bound.
        helper.setTypeface(R.id.item_weight_data_tv_kg, Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold_1.ttf"));
        // The weight is joined directly with the localized kg string, so a weight of 65.5 shows as
        // 65.5 followed by that string with nothing inserted between them.
        helper.setText(R.id.item_weight_data_tv_kg,item.getWeight()+mContext.getString(R.string.kg))
                .setText(R.id.item_weight_data_tv_time,  DateUtil.getFormateDate_2(String.valueOf(oldTime)));
    }
}
