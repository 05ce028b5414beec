/*
 * Binds one past (history) course per row with the same title, person line, duration, watch count,
 * cover and auth label as the collection list. It also adds a collect icon that reflects
 * is_collect. That icon is registered as a child click, so the host's child-click listener
 * receives taps on it.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.HomeFChildResp;

public class HYChildPastAdapter extends BaseQuickAdapter<HomeFChildResp.HistoryBean, BaseViewHolder> {
    public HYChildPastAdapter() {
        super(R.layout.item_home_yellow_child_f_past_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeFChildResp.HistoryBean bean) {
        if (bean == null) {
            return;
        }
        // Level and coach use HistoryBean's own nested types and are read without null checks, so
        // both must be present.
        HomeFChildResp.HistoryBean.LevelBean level = bean.getLevel();
        HomeFChildResp.HistoryBean.CoacheBean coache = bean.getCoache();
        // Person line is "coach total-purpose level" joined by single spaces; duration and watch
        // count are inserted into string resources as text.
        holder.setText(R.id.tv_item_title, bean.getName())
                .setText(R.id.tv_item_person_name, coache.getName() + " " + bean.getTotalPurpose() + " " + level.getName())
                .setText(R.id.tv_item_time1, mContext.getString(R.string.home_y_live_item_time1, "" + bean.getDuration()))
                .setText(R.id.tv_item_appointment_count, mContext.getString(R.string.home_y_past_watch_count, "" + bean.getWatch()))
                .addOnClickListener(R.id.iv_item_collect);
        RoundedImageView imageView = holder.getView(R.id.riv_image);
        // Zero is a transparent border colour, so the rounded cover shows no border.
        imageView.setBorderColor(0x0);
        ViewSetDataUtil.setImageViewData(imageView, bean.getCover_img());
        // is_collect 0 shows the not-collected icon and 1 the collected icon. Any other value
        // changes nothing, so a recycled row keeps its old icon.
        switch (bean.getIs_collect()) {
            case 0: // 还没收藏
                holder.setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_no_collect);
                break;
            case 1: // 已收藏过
                holder.setImageResource(R.id.iv_item_collect, R.drawable.home_yellow_collected);
                break;
        }
        // Same auth_type mapping as the other course lists: 1 free, 2 limited-time free, 3 VIP;
        // other values leave the label as last bound.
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
