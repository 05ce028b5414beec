/*
 * Shows one coach per row: the name as text and the avatar loaded into a circular image through
 * ViewSetDataUtil.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class HYChildCoachAdapter extends BaseQuickAdapter<CoachBean, BaseViewHolder> {
    public HYChildCoachAdapter() {
        super(R.layout.item_home_yellow_child_f_coach);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoachBean bean) {
        // A null item returns early, leaving a recycled row showing its previous content.
        if (bean == null) {
            return;
        }
        holder.setText(R.id.tv_item_name, bean.getName());
        // The cast requires civ_head_icon in the item layout to be a CircleImageView.
        ViewSetDataUtil.setImageViewData((CircleImageView) holder.getView(R.id.civ_head_icon), bean.getAvatar());
    }
}
