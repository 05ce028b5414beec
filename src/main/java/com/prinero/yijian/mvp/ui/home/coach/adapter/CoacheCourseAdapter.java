/*
 * Lists a coach's courses in a list adapter, with one of two row kinds chosen for the whole
 * adapter by mType. With mType 1, ViewNearHolder binds CoachLiveBean sessions, and a tap either
 * sends an appointment to the presenter or opens CourseLiveYellowActivity. Any other mType uses
 * ViewPreviousHolder on CoachCourseBean entries, and a tap opens CourseDetailYellowActivity. The
 * data list must hold beans of the type the chosen holder expects.
 */
package com.prinero.yijian.mvp.ui.home.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.listview.BaseListViewAdapter;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CoachCourseBean;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseLiveYellowActivity;
import com.prinero.yijian.mvp.ui.home.coach.logic.ICoachCourseListContract;

public class CoacheCourseAdapter extends BaseListViewAdapter {
    /**
     * Fixed at construction. Both createViewHoler and getConvertViewRsId test it, so holder and
     * layout always match.
     */
    private int mType;
    /**
     * Receives appointment requests from near rows when a session with live status 0 is tapped.
     */
    private ICoachCourseListContract.IPresenter mPresenter;

    public CoacheCourseAdapter(Context mContext, int mType, ICoachCourseListContract.IPresenter mPresenter) {
        super(mContext);
        this.mType = mType;
        this.mPresenter = mPresenter;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int type) {
        // The type argument is ignored and only mType decides, so mType 2 gives
        // ViewPreviousHolder.
        if (mType == 1) {
            return new ViewNearHolder(convertView);
        } else {
            return new ViewPreviousHolder(convertView);
        }
    }

    @Override
    public int getConvertViewRsId(int type) {
        if (mType == 1) {
            return R.layout.item_coach_detail_near_course;
        } else {
            return R.layout.item_coach_detail_previous_course;
        }
    }

    class ViewNearHolder extends AbsViewHolder<CoachLiveBean> {
        public ViewNearHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final CoachLiveBean bean, int position, Object... args) {

            //state
            int authType = bean.getAuth_type();//1 免费，2限时免费，3会员专属
            // Values outside 1 to 3 set no drawable, so a reused row keeps the state icon it last
            // showed.
            switch (authType) {
                case 1:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_free);
                    break;
                case 2:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_limited_free);
                    break;
                case 3:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_vip);
                    break;
            }
            setText(R.id.item_title_tv, bean.getName());
            //tag
            String tag = "";
            // Purpose names are joined with no separator, then a space and the level name follow.
            // Purposes Run and Core with level Beginner give "RunCore Beginner".
            for (int i = 0; bean.getPurpose() != null && i < bean.getPurpose().size(); i++) {
                CoachLiveBean.PurposeBean purposeBean = bean.getPurpose().get(i);
                tag += purposeBean.getName();
            }
            tag = tag + " " + bean.getLevel().getName();
            setText(R.id.item_tag_tv, tag);
            //minitues
            setText(R.id.item_min_tv, ResHelper.getInstance().getString(R.string.coach_course_min, bean.getContinue_time()));
            //date
            setText(R.id.item_date_tv, bean.getLive_start_time());
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between statuses.
            if (bean.getLive_status() == 1) {
                setViewVisible(R.id.item_living_tv, View.VISIBLE);
            } else {
                setViewVisible(R.id.item_living_tv, View.INVISIBLE);
            }

            TextView item_action_tv = itemView.findViewById(R.id.item_action_tv);

            // The action view is first shown and unselected; status 2 may hide it and status 1
            // selects it.
            item_action_tv.setVisibility(View.VISIBLE);
            // Rows are recycled, so without this reset a row hidden for a replay with no record,
            // or selected while live, would carry that look into the next bean.
            item_action_tv.setSelected(false);
            switch (bean.getLive_status()) {
                // Upcoming sessions pick the label from is_mark and show mark_num as the count
                // instead of join_num.
                case 0:
                    //0未直播  1直播中  2回放
                    if (bean.getIs_mark()) {
                        item_action_tv.setText(mContext.getString(R.string.yellow_tab_live_appointmented));
                    } else {
                        item_action_tv.setText(mContext.getString(R.string.yellow_tab_live_appointment));
                    }
                    setText(R.id.item_pv_tv, ResHelper.getInstance().getString(R.string.home_y_past_mark_count, bean.getMark_num()));
                    break;
                case 1:
                    item_action_tv.setText(mContext.getString(R.string.yellow_tab_live_go_lesson));
                    // Only status 1 sets the selected state, so the action view draws selected
                    // just while live.
                    item_action_tv.setSelected(true);
                    setText(R.id.item_pv_tv, ResHelper.getInstance().getString(R.string.coach_course_pv, bean.getJoin_num()));
                    break;
                case 2:
                    //0未直播  1直播中  2回放
                    item_action_tv.setVisibility(View.VISIBLE);
                    // A record_id of -1 hides the action view with GONE, so no replay button
                    // appears. The count line below is still filled.
                    if (bean.getRecord_id() == -1) {
                        item_action_tv.setVisibility(View.GONE);
                    } else {
                        item_action_tv.setText(mContext.getString(R.string.yellow_tab_live_replay));
                        item_action_tv.setSelected(false);
                    }
                    setText(R.id.item_pv_tv, ResHelper.getInstance().getString(R.string.coach_course_pv, bean.getJoin_num()));
                    break;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read from the captured bean when tapped. Statuses other than 0, 1
                    // and 2 do nothing.
                    switch (bean.getLive_status()) {
                        case 0:
                            //直播预约
                            mPresenter.liveAppointment(bean);
                            break;
                        case 1:
                        case 2:
                            // Live and replay both open the live screen, passing the sport type's
                            // identifier and device flag and the live id as a string.
                            CourseLiveYellowActivity.show(mContext, bean.getSport_type().getIdentNum(), 1, "" + bean.getLive_id(), "", "",bean.getSport_type().isDevice());
                            break;
                    }
                }
            });
        }

    }

    class ViewPreviousHolder extends AbsViewHolder<CoachCourseBean> {
        public ViewPreviousHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final CoachCourseBean bean, int position, Object... args) {
            //state
            int authType = bean.getAuth_type();//1 免费，2限时免费，3会员专属
            switch (authType) {
                case 1:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_free);
                    break;
                case 2:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_limited_free);
                    break;
                case 3:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_vip);
                    break;
            }
            //cover
            RoundedImageView item_icon_iv = itemView.findViewById(R.id.item_icon_iv);
            // This holder looks the image view up on each bind, so the border color is cleared on
            // every bind too.
            item_icon_iv.setBorderColor(0);
            setImageWithUrl(R.id.item_icon_iv, bean.getCover_img());
            setText(R.id.item_title_tv, bean.getName());
            //tag
            String tag = "";
            for (int i = 0; bean.getPurpose() != null && i < bean.getPurpose().size(); i++) {
                CoachCourseBean.PurposeBean purposeBean = bean.getPurpose().get(i);
                tag += purposeBean.getName();
            }
            tag = tag + " " + bean.getLevel().getName();
            setText(R.id.item_tag_tv, tag);
            //PV
            setText(R.id.item_pv_tv, ResHelper.getInstance().getString(R.string.coach_course_pv, bean.getWatch()));
            //minies
            setText(R.id.item_min_tv, ResHelper.getInstance().getString(R.string.coach_course_min, bean.getDuration()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The course id is passed as a decimal string, so 42 becomes "42".
                    CourseDetailYellowActivity.show(mContext, bean.getId() + "");
                }
            });
        }
    }



}
