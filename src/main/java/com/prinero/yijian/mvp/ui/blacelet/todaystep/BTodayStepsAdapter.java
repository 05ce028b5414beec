/*
 * Binds each BTodayStepListResp to one row of a recycler list, showing its start and end time,
 * duration, step count, distance and calorie value in five text views. The base adapter asks this
 * class for the row layout and for a holder. The holder looks up its views once, when it is
 * created, and fills them again on each bind.
 */
package com.prinero.yijian.mvp.ui.blacelet.todaystep;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BTodayStepListResp;

/**
 * 今日步数列表适配器
 */
public class BTodayStepsAdapter extends BaseRecyclerViewAdapter<BTodayStepListResp> {

    public BTodayStepsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_bracelet_today_steps;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    public class IAbsViewHolder extends AbsViewHolder<BTodayStepListResp> {

        TextView tv_item_title;
        TextView tv_item_desc1;
        TextView tv_item_desc2;
        TextView tv_item_desc3;
        TextView tv_item_desc4;

        public IAbsViewHolder(View view) {
            super(view);
            tv_item_title = (TextView) view.findViewById(R.id.tv_item_title);
            tv_item_desc1 = (TextView) view.findViewById(R.id.tv_item_desc1);
            tv_item_desc2 = (TextView) view.findViewById(R.id.tv_item_desc2);
            tv_item_desc3 = (TextView) view.findViewById(R.id.tv_item_desc3);
            tv_item_desc4 = (TextView) view.findViewById(R.id.tv_item_desc4);

        }

        @Override
        public void bindData(BTodayStepListResp data, int position, Object... payLoads) {
            // A null item leaves the row untouched, so a recycled row keeps whatever text it last
            // showed.
            if (data == null) {
                return;
            }
            // For example, stime "08:00" and etime "08:30" show as "08:00-08:30". Step and
            // distance get the step and kilometre units appended, while duration and calorie are
            // shown as given.
            ViewSetDataUtil.setTextViewData(tv_item_title, data.getStime() + "-" + data.getEtime());
            ViewSetDataUtil.setTextViewData(tv_item_desc1, data.getDuration());
            ViewSetDataUtil.setTextViewData(tv_item_desc2, data.getStep() + "步");
            ViewSetDataUtil.setTextViewData(tv_item_desc3, data.getDistance() + "公里");
            ViewSetDataUtil.setTextViewData(tv_item_desc4, data.getCalorie());
        }
    }
}
