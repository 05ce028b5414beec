/*
 * Binds one collected course per row: its title; a line joining coach name, total purpose and
 * level name; duration and watch count formatted through string resources; the cover image; and a
 * label icon picked by auth_type. Nothing is registered for clicks here.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.data.resp.yhome.LevelBean;

public class HYChildMyCollectAdapter extends BaseQuickAdapter<CourseListYResp, BaseViewHolder> {
    public HYChildMyCollectAdapter() {
        super(R.layout.item_home_yellow_child_f_my_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseListYResp bean) {
        if (bean == null) {
            return;
        }
        // Level and coach are dereferenced below without null checks, so every non-null item must
        // carry both.
        LevelBean level = bean.getLevel();
        CoachBean coache = bean.getCoache();
        // The person line joins three values with single spaces; for example a coach "Coach",
        // purpose "Fat burn" and level "Beginner" give "Coach Fat burn Beginner".
        holder.setText(R.id.tv_item_title, bean.getName())
                .setText(R.id.tv_item_person_name, coache.getName() + " " + bean.getTotalPurpose() + " " + level.getName())
                .setText(R.id.tv_item_time1, mContext.getString(R.string.home_y_live_item_time1, "" + bean.getDuration()))
                .setText(R.id.tv_item_appointment_count, mContext.getString(R.string.home_y_past_watch_count, "" + bean.getWatch()));
        RoundedImageView imageView = holder.getView(R.id.riv_image);
        // A colour of 0 is fully transparent ARGB, so no border shows around the rounded cover.
        imageView.setBorderColor(0x0);
        ViewSetDataUtil.setImageViewData(imageView, bean.getCover_img());
        // auth_type 1 is free, 2 is limited-time free and 3 is VIP. Any other value leaves the
        // label untouched, so a recycled row keeps the previous item's icon.
        switch (bean.getAuth_type()) {
            case 1:
                holder.setImageResource(R.id.iv_item_label, R.drawable.home_yellow_free);
                // 免费
                break;
            case 2:
                holder.setImageResource(R.id.iv_item_label, R.drawable.home_yellow_time_free);
                // 限免
                break;
            case 3:
                // VIP
                holder.setImageResource(R.id.iv_item_label, R.drawable.home_yellow_vip_rec);
                break;
        }
    }
}
