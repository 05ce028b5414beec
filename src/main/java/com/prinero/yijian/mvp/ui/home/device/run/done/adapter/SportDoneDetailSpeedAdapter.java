/*
 * Fills each row of the speed list from one SportDataSpeedBean. The row shows the bean's space
 * value, passed through DateUtil.secToPs, as text and its percentage as the progress bar's fill.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.SportDataSpeedBean;
import com.prinero.yijian.util.DateUtil;

import java.util.List;

public class SportDoneDetailSpeedAdapter extends BaseQuickAdapter<SportDataSpeedBean, BaseViewHolder> {
    public SportDoneDetailSpeedAdapter(@Nullable List<SportDataSpeedBean> data)
    {
        // Every row is inflated from item_sportdone_speed.
        super(R.layout.item_sportdone_speed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportDataSpeedBean item)
    {
        try {
            ProgressBar progressBar= ((ProgressBar) helper.getView(R.id.pb_item_bar));
            TextView tvSpeed=(TextView)helper.getView(R.id.tv_spdd_zfrs_p);
            // If space is null or not an integer, parseInt throws. The catch below then logs it,
            // and that row keeps whatever text and progress its recycled view last showed.
            int intSpace=Integer.parseInt(item.getSpace());
            ViewSetDataUtil.setTextViewData(tvSpeed, DateUtil.secToPs(intSpace));
            // The cast to int drops any fraction, so a percentage of 42.9 fills the bar to 42.
            progressBar.setProgress((int)item.getPercentage());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
