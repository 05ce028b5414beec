/*
 * Renders each course area as a titled card holding its own two-column grid of courses. convert
 * sets the title and wires the "look all" link to open TypeCourseListActivity for that area. It
 * also feeds the area's course list into the grid adapter that the custom ViewHolder built once,
 * when the row was created.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.AreaCourse;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.mvp.ui.college.course.list.TypeCourseListActivity;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.NewCourseAdapter;
import com.prinero.yijian.view.divider.GridItemDecoration;

public class AreaItemCourseAdapter extends BaseQuickAdapter<AreaCourse,AreaItemCourseAdapter.ViewHolder> {

    public AreaItemCourseAdapter() {
        super(R.layout.item_area_item_course);
    }

    @Override
    protected void convert(ViewHolder helper, final AreaCourse item) {

        helper.setText(R.id.item_title_tv,item.getName());
        /*跳转*/
        helper.getView(R.id.tv_look_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area id goes under "key_int" and the area name under "key_string"; these are
                // the keys the list screen is launched with.
                Bundle bundle = new Bundle();
                //分区id
                bundle.putInt("key_int",item.getId());
                //分区名称
                bundle.putString("key_string",item.getName());
                ActivityUtils.launchActivity(mContext,TypeCourseListActivity.class,bundle);
            }
        });
        // Replaces the nested grid's data on every bind, so a recycled holder shows this area's
        // courses rather than those of the area it showed before.
        helper.mAdapter.setNewData(item.getInfo().getInfo());

    }


    /**
     * Sets up the nested RecyclerView once per holder rather than once per bind, so the layout
     * manager, decoration and adapter are not rebuilt when rows are recycled.
     */
    static class ViewHolder extends BaseViewHolder{
        /*区域课程内容*/
        private RecyclerView mItemCourseRv;
        private NewCourseAdapter mAdapter;
        public ViewHolder(View view) {
            super(view);
            mItemCourseRv = (RecyclerView) view.findViewById(R.id.item_course_rv);
            mItemCourseRv.setLayoutManager(new GridLayoutManager(view.getContext(),2));
            // With nested scrolling off, the inner grid does not scroll separately from the outer
            // list.
            mItemCourseRv.setNestedScrollingEnabled(false);
            // Any existing decoration is removed before one is added, so the grid never carries
            // two stacked spacing decorations.
            if (mItemCourseRv.getItemDecorationCount() > 0) {
                mItemCourseRv.removeItemDecorationAt(0);
            }
            mItemCourseRv.addItemDecoration(new GridItemDecoration.Builder(view.getContext())
                    .setColorResource(R.color.white)
                    .setHorizontalSpan(R.dimen.dp_10)
                    .setVerticalSpan(R.dimen.dp_10)
                    .setShowLastLine(false)
                    .build());

            mAdapter = new NewCourseAdapter();
            mAdapter.bindToRecyclerView(mItemCourseRv);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseBean item = (CourseBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    //传递bean
                    bundle.putSerializable("key_bean",item);
                }
            });

        }
    }




}
