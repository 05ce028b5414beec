/*
 * Shows coaches as avatar-and-name rows where at most one can be chosen. The chosen row index
 * lives in curSelPos, and each holder reads it to draw a 3dp border on that avatar. A tap either
 * selects the row and reports the coach id, or, on the row already chosen, clears the choice and
 * reports an empty string. Either way all rows are then redrawn. resetPos and setCurSelPos let the
 * owner clear or restore the choice from outside.
 */
package com.prinero.yijian.mvp.ui.course.screen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseTScreenCoachAdapter extends BaseRecyclerViewAdapter<CoachBean> {
    /**
     * -1 means no coach is chosen; it never equals a row position, so no avatar gets a border.
     */
    private int curSelPos = -1;

    public CourseTScreenCoachAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Does not redraw; the caller must refresh the list for the border to disappear.
     */
    public void resetPos(){
        this.curSelPos = -1;
    }

    /**
     * Like resetPos, this only stores the index, so the caller must trigger a redraw.
     */
    public void setCurSelPos(int curSelPos){
        this.curSelPos = curSelPos;
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new IAbsViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_course_tab_screen_coach;
    }

    public class IAbsViewHolder extends AbsViewHolder<CoachBean> {
        CircleImageView civ_head_icon;
        TextView tv_item_coach_name;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            civ_head_icon = itemView.findViewById(R.id.civ_head_icon);
            tv_item_coach_name = itemView.findViewById(R.id.tv_item_coach_name);
        }

        @Override
        public void bindData(CoachBean bean, int position, Object... params) {
            if (bean == null) return;
            ViewSetDataUtil.setImageViewData(civ_head_icon, bean.getAvatar());
            ViewSetDataUtil.setTextViewData(tv_item_coach_name, bean.getName());
            // The else branch matters because holders are recycled: without resetting the width to
            // 0, a reused view would keep the border of an earlier chosen row.
            if(curSelPos == position){
                civ_head_icon.setBorderWidth(SizeUtils.dp2px(3));
            }else{
                civ_head_icon.setBorderWidth(0);
            }

            // A new listener is set on every bind so it captures this bind's bean and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap changes nothing, not even the stored selection.
                    if(onItemClickListener != null){
                        if(curSelPos != position){
                            curSelPos = position;
                            onItemClickListener.click(bean.getId() + "", position);
                        }else{
                            resetPos();
                            onItemClickListener.click("", position);
                        }
                        // A full refresh is needed because the previously chosen row must also
                        // lose its border, not just the tapped one.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
