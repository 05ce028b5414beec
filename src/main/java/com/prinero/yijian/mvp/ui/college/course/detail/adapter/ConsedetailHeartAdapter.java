/*
 * Lists heart-rate zones on the course detail screen, one row per PlanYBean with a colored marker
 * and the zone name plus its percentage range. Rows live in the base adapter's mDataList, which
 * the constructor empties so callers fill it afterwards.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.PlanYBean;

/**
 * 课程详情-心率归类 Adapter
 */

public class ConsedetailHeartAdapter extends BaseRecyclerViewAdapter<PlanYBean> {

    public ConsedetailHeartAdapter(Context context) {
        super(context);
        mDataList.clear();
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int itemViewType) {
        return R.layout.item_coursedetail_heart;
    }

    private class ViewHolder extends AbsViewHolder<PlanYBean> {

        ImageView iv_left_color = (ImageView) findViewById(R.id.iv_left_color);
        TextView tv_item_name = (TextView) findViewById(R.id.tv_item_name);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(PlanYBean item, int position, Object... args) {
            if (item == null) {
                return;
            }

            // The marker's background has to be a GradientDrawable or the cast throws. Its fill
            // comes from the bean's color with "#" prefixed, so getColor must return bare hex
            // digits: "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException
            // for anything it cannot parse.
            GradientDrawable background = (GradientDrawable) iv_left_color.getBackground();
            background.setColor(Color.parseColor("#" + item.getColor()));

            // Name and range are joined with no separator, so name "A" with start 60 and end 70
            // shows "A60%~70%".
            ViewSetDataUtil.setTextViewData(tv_item_name, item.getName() + item.getStart_rate() + "%~" + item.getEnd_rate() + "%");
        }
    }
}
