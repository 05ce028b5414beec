/*
 * Binds one live course per row. It shows the title, a coach/purpose/level line, duration, start
 * time, the coach's cover image and an auth_type label. Views that depend on live_status are also
 * set: the appointment button, the living indicator and the count text. setBtStatus picks the
 * button text from whether the class is live and whether the user has booked. The appointment
 * button is registered as a click child so the host handles booking or joining.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;

public class LiveHomeYellowAdapter extends BaseQuickAdapter<LiveTabItemResp, BaseViewHolder> {
    public LiveHomeYellowAdapter() {
        super(R.layout.item_home_yellow_live_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveTabItemResp bean) {
        if (bean == null) {
            return;
        }
        // Level and coach are dereferenced without null checks below; both must be present in each
        // item.
        LiveTabItemResp.LevelBean level = bean.getLevel();
        LiveTabItemResp.CoacheBean coache = bean.getCoache();
        holder.setText(R.id.tv_item_title, bean.getName())
                .setText(R.id.tv_item_person_name, coache.getName() + " "
                        + bean.getTotalPurpose() + " " + level.getName())
                .setText(R.id.tv_item_time1, mContext.getString(R.string.home_y_live_item_time1, "" + bean.getContinue_time()))
                .setText(R.id.tv_item_time2, "" + bean.getLive_start_time())
                .addOnClickListener(R.id.tv_item_appointment);
        // Zero border colour is transparent, so the rounded cover has no visible border.
        RoundedImageView rImageView = holder.getView(R.id.riv_image);
        rImageView.setBorderColor(0x0);
        ImageView iv_living = holder.getView(R.id.iv_living);
        TextView tv_item_appointment = holder.getView(R.id.tv_item_appointment);
        // The cover image is read from the coach object, not from the course item.
        ViewSetDataUtil.setImageViewData(rImageView, coache.getCover_img());
        // 1免费，2限免，3 vip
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
        TextView tv_item_appointment_count = holder.getView(R.id.tv_item_appointment_count);

        // 状态 live_status字段   0未开始，1直播中，2直播结束
        // 0 未开始，显示预约
        switch (bean.getLive_status()) {
            case 0:
                tv_item_appointment.setVisibility(View.VISIBLE);
                iv_living.setVisibility(View.GONE);
                // Not live, so the button text shows whether the user has already booked; the
                // count shows mark_num.
                setBtStatus(tv_item_appointment, bean.getIs_mark(), false);
                tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_mark_count, bean.getMark_num()));
                break;
            case 1: // 直播中
                tv_item_appointment.setVisibility(View.VISIBLE);
                iv_living.setVisibility(View.VISIBLE);
                // 去上课
                setBtStatus(tv_item_appointment, bean.getIs_mark(), true);
                // Glide loads the drawable resource into the visible indicator for live rows only.
                Glide.with(mContext).load(R.drawable.live_tab_living).into(iv_living);
                tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_watch_count1, bean.getJoin_num()));
                break;
            case 2: // 已结束
                tv_item_appointment.setVisibility(View.GONE);
                iv_living.setVisibility(View.GONE);
                // The button is hidden for ended lives, but its text is still refreshed; the count
                // shows join_num.
                setBtStatus(tv_item_appointment, bean.getIs_mark(), false);
                tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_watch_count1, bean.getJoin_num()));
                break;
        }

    }

    /**
     * isInClass takes priority over isMark. For example isMark true with isInClass true still
     * gives the go-to-lesson text; isMark true with isInClass false gives the booked text.
     */
    private void setBtStatus(TextView tv_item_appointment, boolean isMark, boolean isInClass) {
        if (isInClass) {
            // 直播中，显示去上课
            tv_item_appointment.setText(mContext.getString(R.string.yellow_tab_live_go_lesson));
        } else {
            // 非直播中，显示是否已预约
            tv_item_appointment.setText(isMark ? mContext.getString(R.string.yellow_tab_live_appointmented) : mContext.getString(R.string.yellow_tab_live_appointment1));
        }
    }
}
