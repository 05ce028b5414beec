/*
 * Binds course cards for the home screen, filling in name, duration, participant count and cover
 * image, choosing a level badge and showing a status label only for one course type.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseBean;

public class NewCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public NewCourseAdapter() {
        super(R.layout.item_home_new_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.item_title_tv, item.getName())
                .setText(R.id.item_des_tv, mContext.getResources().getString(R.string.use_time_minutes, item.getDuration()))
                .setText(R.id.item_time_tv, mContext.getResources().getString(R.string.join_num, item.getJoin_user_num()))
                .setText(R.id.item_time_tv, mContext.getResources().getString(R.string.join_num, item.getPart_cnt()));
        RoundedImageView roundedImageView = helper.getView(R.id.course_cover);
        // A colour of 0 is fully transparent, so the rounded cover is drawn with no visible
        // border.
        roundedImageView.setBorderColor(0);
        ImageLoader.loadImage(roundedImageView, item.getCover());
        // The level is truncated to int, so 2.7 becomes 2. Levels 1 to 3 get their own badge, and
        // anything else, including 0 or 5, falls back to the level-3 badge.
        switch ((int)item.getLevel()){
            case 1:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_1);
                break;
            case 2:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_2);
                break;
            case 3:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_3);
                break;
            default:
                helper.setImageResource(R.id.item_level_iv, R.drawable.ic_course_level_white_3);
                break;
        }

        // Both branches set visibility, so a recycled row never keeps the label from an earlier
        // course; only type 2 shows it.
        if (item.getType() == 2){
            helper.setVisible(R.id.item_status_tv, true);
        }else {
            helper.setVisible(R.id.item_status_tv, false);
        }

    }
}
