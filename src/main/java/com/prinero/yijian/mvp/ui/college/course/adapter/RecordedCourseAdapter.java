/*
 * Binds each recorded CourseBean to a table row. The row shows the cover image loaded through
 * GlideTools, the name, the duration followed by the minutes string, and a part count formatted by
 * live_course_tip_des_1. It also shows a difficulty icon and a status label that appears only for
 * type 2.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.util.GlideTools;

public class RecordedCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public RecordedCourseAdapter() {
        super(R.layout.item_recorded_course_table);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        GlideTools.loadImg(mContext,item.getCover(),(ImageView) helper.getView(R.id.course_cover));
        helper.setText(R.id.item_title_tv, item.getName())//名字
                .setText(R.id.item_des_tv, item.getDuration() + mContext.getResources().getString(R.string.min))
                .setText(R.id.item_time_tv, mContext.getResources().getString(R.string.live_course_tip_des_1,item.getPart_cnt()));

        // After the int cast, levels 1 to 3 pick their matching icon; any other value, including
        // 0, uses the level 3 icon.
        switch ((int)item.getLevel()) {

            case 1:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_1);//难度
                break;
            case 2:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_2);//难度
                break;
            case 3:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_3);//难度
                break;
            default:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_3);//难度
                break;
        }

        // Visibility is set in both branches because holders are recycled; without the else, a row
        // reused from a type 2 course would keep showing the label.
        if (item.getType() == 2) {
            helper.setVisible(R.id.item_status_tv, true);
        } else {
            helper.setVisible(R.id.item_status_tv, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

}
