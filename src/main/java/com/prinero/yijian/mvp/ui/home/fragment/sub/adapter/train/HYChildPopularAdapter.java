/*
 * Binds one popular (hot) course per row, laid out with its own view ids. It shows the title, a
 * coach/purpose/level tag line, duration, watch count, cover, a collect icon from is_collect and a
 * state label from auth_type. The collect icon is registered for child clicks so the host can
 * toggle collection.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.HomeFChildResp;

public class HYChildPopularAdapter extends BaseQuickAdapter<HomeFChildResp.HotBean, BaseViewHolder> {
    public HYChildPopularAdapter() {
        super(R.layout.item_home_yellow_child_f_popular_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeFChildResp.HotBean bean) {
        if (bean == null) {
            return;
        }
        // Level and coach come from HotBean's nested types and are dereferenced without null
        // checks.
        HomeFChildResp.HotBean.LevelBean level = bean.getLevel();
        HomeFChildResp.HotBean.CoacheBean coache = bean.getCoache();
        // The tag line joins coach name, total purpose and level name with single spaces; for
        // example "Coach", "Yoga", "Advanced" give "Coach Yoga Advanced".
        holder.setText(R.id.item_title_tv, bean.getName())
                .setText(R.id.item_tag_tv, coache.getName() + " "
                        + bean.getTotalPurpose() + " " + level.getName())
                .setText(R.id.item_min_tv, mContext.getString(R.string.home_y_live_item_time1, "" + bean.getDuration()))
                .setText(R.id.item_pv_tv, mContext.getString(R.string.home_y_past_watch_count, "" + bean.getWatch()))
                .addOnClickListener(R.id.iv_item_collect);
        RoundedImageView imageView = holder.getView(R.id.item_logo_iv);
        // A colour of 0 is transparent, hiding the rounded image border.
        imageView.setBorderColor(0x0);
        ViewSetDataUtil.setImageViewData(imageView, bean.getCover_img());
        // is_collect 0 shows the not-collected icon and 1 the collected one; other values leave
        // the recycled icon as it was.
        switch (bean.getIs_collect()) {
            case 0: // 还没收藏
                holder.setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_no_collect);
                break;
            case 1: // 已收藏过
                holder.setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_collected);
                break;
        }
        // The auth label goes into item_state_iv here rather than iv_item_label; 1 free, 2
        // limited-time free, 3 VIP.
        switch (bean.getAuth_type()) {
            case 1:
                holder.setImageResource(R.id.item_state_iv, R.drawable.home_yellow_free);
                // 免费
                break;
            case 2:
                holder.setImageResource(R.id.item_state_iv, R.drawable.home_yellow_time_free);
                // 限免
                break;
            case 3:
                // VIP
                holder.setImageResource(R.id.item_state_iv, R.drawable.home_yellow_vip_rec);
                break;
        }

    }
}
