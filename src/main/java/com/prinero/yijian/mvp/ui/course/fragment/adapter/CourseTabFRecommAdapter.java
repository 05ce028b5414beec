/*
 * Shows course recommendation entries as a single-selection list of titles. bindData marks the row
 * whose position equals curSelPos as selected. Tapping a title moves the selection, redraws every
 * row, then passes the bean and its position to the item-child listener with 0 as the third
 * argument.
 */
package com.prinero.yijian.mvp.ui.course.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseRecommendBean;

public class CourseTabFRecommAdapter extends BaseRecyclerViewAdapter<CourseRecommendBean> {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is selected until
     * setCurSelPos or a tap changes it.
     */
    private int curSelPos;

    /**
     * Only stores the value. Nothing is redrawn here, so the caller must refresh the adapter
     * before rows already on screen change.
     */
    public void setCurSelPos(int curSelPos) {
        this.curSelPos = curSelPos;
    }

    public CourseTabFRecommAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_course_tab_recommend;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new IAbsViewHolder(itemView);
    }

    public class IAbsViewHolder extends AbsViewHolder<CourseRecommendBean> {
        TextView tv_item_title;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
        }

        @Override
        public void bindData(final CourseRecommendBean bean, final int position, Object... args) {
            if(bean == null){
                return;
            }

            // The selection state is recomputed on every bind, so recycled views never keep a
            // stale highlight.
            tv_item_title.setSelected(curSelPos == position);
            tv_item_title.setText(bean.getName());

            tv_item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing at all, and the selection does
                    // not move either.
                    if (onItemChildClickListener != null) {
                        curSelPos = position;
                        notifyDataSetChanged();
                        onItemChildClickListener.click(bean, position, 0);
                    }
                }
            });
        }
    }
}
