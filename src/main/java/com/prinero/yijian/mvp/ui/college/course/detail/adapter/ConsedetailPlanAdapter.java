/*
 * Displays a course plan as rows of three columns, showing each CourseDetailPlanBean's content,
 * time and speed in the left, center and right TextViews. The constructor seeds the base adapter's
 * list with one blank bean ahead of the given beans, so row 0 is that blank bean and real plan
 * entries start at index 1.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseDetailPlanBean;

import java.util.List;

/**
 * 课程详情-计划列表 Adapter
 */

public class ConsedetailPlanAdapter extends BaseRecyclerViewAdapter<CourseDetailPlanBean> {

    private List<CourseDetailPlanBean> planBeans;

    public ConsedetailPlanAdapter(Context context, List<CourseDetailPlanBean> beans) {
        super(context);

        mDataList.clear();

        // The blank bean takes row 0 and the passed beans follow it. For example, three beans
        // passed in give four rows, with the plan entries at positions 1 to 3.
        mDataList.add(new CourseDetailPlanBean());
        mDataList.addAll(beans);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int itemViewType) {
        return R.layout.item_coursedetail_plan;
    }

    private class ViewHolder extends AbsViewHolder<CourseDetailPlanBean> {
        private TextView tv_item_left = (TextView) findViewById(R.id.tv_item_left);
        private TextView tv_item_center = (TextView) findViewById(R.id.tv_item_center);
        private TextView tv_item_right = (TextView) findViewById(R.id.tv_item_right);

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(CourseDetailPlanBean item, int position, Object... args) {
            if (item == null) {
                return;
            }

            ViewSetDataUtil.setTextViewData(tv_item_left, item.getContent());
            ViewSetDataUtil.setTextViewData(tv_item_center, item.getTime());
            ViewSetDataUtil.setTextViewData(tv_item_right, item.getSpeed());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
