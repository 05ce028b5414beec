/*
 * Binds the rows of the live course list from `LiveTabItemResp` beans. The base adapter gets the
 * row layout from `getConvertViewRsId` and wraps each inflated row with `createViewHoler`.
 * `IAbsViewHolder.bindData` then chooses the action button's text, selected state and visibility,
 * the living indicator and the count line from the live status, and the corner label from the auth
 * type. It also fills the cover, title, coach line, duration and start time. Taps on the action
 * button go to `onItemChildClickListener` with the bean, its position and the button's id, so the
 * screen decides what each action does.
 */
package com.prinero.yijian.mvp.ui.live.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.ylive.LiveTabItemResp;

public class LiveCourseFragmentAdapter extends BaseRecyclerViewAdapter<LiveTabItemResp> {
    public LiveCourseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_live_course_fragment;
    }


    /**
     * Looks up the child views once per inflated row, so each later `bindData` call on a recycled
     * row only writes data into cached references.
     */
    public class IAbsViewHolder extends AbsViewHolder<LiveTabItemResp> {
        ImageView iv_living;
        RoundedImageView riv_image;
        ImageView iv_top_label;
        TextView tv_item_title;
        TextView tv_item_person_name;
        TextView tv_item_time1;
        TextView tv_item_time2;
        TextView tv_item_appointment_count;
        TextView tv_item_operate;


        public IAbsViewHolder(View itemView) {
            super(itemView);
            iv_living = itemView.findViewById(R.id.iv_living);
            riv_image = itemView.findViewById(R.id.riv_image);
            // A transparent border keeps the rounded cover from drawing a visible outline.
            riv_image.setBorderColor(Color.TRANSPARENT);
            iv_top_label = itemView.findViewById(R.id.iv_top_label);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            tv_item_person_name = itemView.findViewById(R.id.tv_item_person_name);
            tv_item_time1 = itemView.findViewById(R.id.tv_item_time1);
            tv_item_time2 = itemView.findViewById(R.id.tv_item_time2);
            tv_item_appointment_count = itemView.findViewById(R.id.tv_item_appointment_count);
            tv_item_operate = itemView.findViewById(R.id.tv_item_operate);
        }

        @Override
        public void bindData(final LiveTabItemResp bean, final int position, Object... payload) {
            // With a null bean the row is left untouched and keeps whatever an earlier bind put in
            // it.
            if (bean == null) {
                return;
            }
            // Both `level` and `coache` are dereferenced below without checks, so `bindData` needs
            // them to be non-null.
            LiveTabItemResp.LevelBean level = bean.getLevel();
            LiveTabItemResp.CoacheBean coache = bean.getCoache();
            // Visibility is reset first because case 2 can hide the button, and a recycled row
            // would otherwise stay hidden when it is rebound to a not-started or live item.
            tv_item_operate.setVisibility(View.VISIBLE);
            //课程状态 0：未开始 1：直播中 2：已结束
            switch (bean.getLive_status()) {
                case 0:
                    iv_living.setVisibility(View.GONE);
                    // A booked course shows the booked text with selected set to false, while an
                    // unbooked one shows the booking text with selected set to true.
                    if (bean.getIs_mark()) {//  是否已预约  true/false
                        tv_item_operate.setText(mContext.getString(R.string.yellow_tab_live_appointmented));
                        tv_item_operate.setSelected(false);
                    } else {
                        tv_item_operate.setText(mContext.getString(R.string.yellow_tab_live_appointment));
                        tv_item_operate.setSelected(true);
                    }
                    // Not-started rows show the booking count from `mark_num`, while live and
                    // ended rows show the join count from `join_num`.
                    tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_mark_count, bean.getMark_num()));
                    break;
                case 1:
                    tv_item_operate.setText(mContext.getString(R.string.yellow_tab_live_go_lesson));
                    tv_item_operate.setSelected(true);
                    iv_living.setVisibility(View.VISIBLE);
                    // The living indicator is loaded through Glide from a local drawable resource
                    // each time a live row is bound.
                    Glide.with(mContext).load(R.drawable.live_tab_living).into(iv_living);
                    tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_watch_count1, bean.getJoin_num()));
                    break;
                case 2:
                    iv_living.setVisibility(View.GONE);
                    tv_item_operate.setVisibility(View.VISIBLE);
                    // A record id of -1 marks an ended course with no replay, so the action button
                    // is hidden and there is nothing to tap.
                    if (bean.getRecord_id() != -1) {
                        tv_item_operate.setText(mContext.getString(R.string.yellow_tab_live_replay));
                        tv_item_operate.setSelected(false);
                    } else {
                        tv_item_operate.setVisibility(View.GONE);
                    }
                    tv_item_appointment_count.setText(mContext.getString(R.string.home_y_past_watch_count1, bean.getJoin_num()));
                    break;
            }
            //顶部标签 1:试听 2:限免 3:包月专享
            switch (bean.getAuth_type()) {
                case 1:
                    iv_top_label.setImageResource(R.drawable.home_yellow_free);
                    break;
                case 2:
                    iv_top_label.setImageResource(R.drawable.home_yellow_time_free);
                    break;
                case 3:
                    iv_top_label.setImageResource(R.drawable.home_yellow_vip_rec);
                    break;
            }
            ViewSetDataUtil.setImageViewData(riv_image, coache.getCover_img());
            ViewSetDataUtil.setTextViewData(tv_item_title, bean.getName());
            // Joins the coach name, total purpose and level name with single spaces, so the parts
            // "A", "B" and "C" give "A B C".
            ViewSetDataUtil.setTextViewData(tv_item_person_name, coache.getName() + " " + bean.getTotalPurpose() + " " + level.getName());
            tv_item_time1.setText(mContext.getString(R.string.home_y_live_item_time1, bean.getContinue_time()));
            tv_item_time2.setText(bean.getLive_start_time());
            // A new listener is attached on every bind, so a click reports the bean and position
            // captured by the latest bind of this row.
            tv_item_operate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until the screen has set a child-click listener.
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.click(bean, position, R.id.tv_item_operate);
                    }
                }
            });
        }
    }
}
