/*
 * Fills each course row in a recycler list. The auth type picks a state badge and the collect flag
 * picks a collect icon. The cover, title, tag line, watch count and duration come from the bound
 * CourseListYResp. A tap on the collect icon goes to the adapter's onItemChildClickListener,
 * tagged with that icon's view id. A tap on the rest of the row posts EventBus command 201 and
 * then opens the course detail screen.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub.adapter;

import android.content.Context;
import android.view.View;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.data.resp.yhome.CourseListYResp;
import com.prinero.yijian.data.resp.yhome.LevelBean;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;

import org.greenrobot.eventbus.EventBus;

/*
 **@DESCRIBE://  课程列表中item适配器
 */
public class CouseChildFAdapter extends BaseRecyclerViewAdapter<CourseListYResp> {
    public CouseChildFAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // Every view type uses this one layout, so viewType has no effect here.
        return R.layout.item_home_yellow_child_f_popular_course;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // Each row gets the same holder type whatever viewType is.
        return new IAbsViewHolder(itemView);
    }

    public class IAbsViewHolder extends AbsViewHolder<CourseListYResp> {

        public IAbsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(CourseListYResp bean, int position, Object... positions) {
            // Values 2 and 3 show the limited-free and VIP badges. Any value outside 1 to 3
            // matches no case, so a recycled view keeps the badge it last showed.
            switch (bean.getAuth_type()) {
                case 1://免费课程
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_free);
                    break;
                case 2:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_limited_free);
                    break;
                case 3:
                    setImageResource(R.id.item_state_iv, R.drawable.ic_course_state_vip);
                    break;
            }

            // Only 0 and 1 are handled. Any other value leaves the icon from the row this view
            // last displayed.
            switch (bean.getIs_collect()) {
                case 0://没有被收藏
                    setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_no_collect);
                    break;
                case 1:
                    setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_collected);
                    break;

            }

            RoundedImageView imageView = (RoundedImageView) itemView.findViewById(R.id.item_logo_iv);
            // A color int of 0 is fully transparent, so the rounded border is drawn invisibly.
            imageView.setBorderColor(0);

            setImageWithUrl(R.id.item_logo_iv, bean.getCover_img());
            setText(R.id.item_title_tv, bean.getName());
            CoachBean coache = bean.getCoache();
            LevelBean levelBean = bean.getLevel();
            // Joins the coach name, the total purpose and the level name with single spaces.
            setText(R.id.item_tag_tv, coache.getName() + " " + bean.getTotalPurpose() + " " + levelBean.getName());
            // intValue drops any fractional part before formatting, so a value of 12.7 would
            // display as 12.
            setText(R.id.item_pv_tv, ResHelper.getInstance().getString(R.string.home_y_past_watch_count, bean.getWatch().intValue()));
            setText(R.id.item_min_tv, ResHelper.getInstance().getString(R.string.coach_course_min, bean.getDuration().intValue()));

            // The listener is replaced on every bind, so the captured bean and position always
            // belong to the row now shown.
            findViewById(R.id.iv_item_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.click(bean, position, R.id.iv_item_collect);
                    }

                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 201 event is posted before the detail screen is started. The course id
                    // is turned into a string by concatenating it with an empty string.
                    EventBus.getDefault().post(new EventBusUtils.Events<String>(201));
                    CourseDetailYellowActivity.show(mContext, bean.getId() + "");
                }
            });

        }
    }
}
