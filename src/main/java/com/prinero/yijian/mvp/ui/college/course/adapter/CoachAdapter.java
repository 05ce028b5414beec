/*
 * Binds each coach to a row showing the name, the cover image loaded into the head view through
 * GlideTools, and a course count followed by "节课". For example, a count of 12 displays as "12节课".
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.util.GlideTools;

/**
 * 课程教练的adapter
 */

public class CoachAdapter extends BaseQuickAdapter<CoachBean, BaseViewHolder> {

    private int maxItemNum;

    public CoachAdapter() {
        super(R.layout.item_layout_coaches_courses);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachBean item) {
        helper.setText(R.id.tv_coach_name, item.getName())
                .setText(R.id.tv_class_count,item.getCounter().getCourses_count()+"节课");
        GlideTools.loadImg(mContext,item.getCover_img(),(ImageView)helper.getView(R.id.civ_head));
    }

}
