/*
 * Creates rows from R.layout.item_course_plan_layout for a list of strings; convert binds nothing
 * from the item, so every row shows the layout as inflated.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;

/**
 * <br> ClassName:   CoursePlanAdapter
 * <br> Description: 课程计划适配器
 */
public class CoursePlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CoursePlanAdapter() {
        super(R.layout.item_course_plan_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
