/*
 * Binds one scene course per row: title, summary, cover image without a border, and an auth_type
 * label. No click children are registered.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.HomeYSceneResp;

public class HYChildSceneAdapter extends BaseQuickAdapter<HomeYSceneResp, BaseViewHolder> {
    public HYChildSceneAdapter() {
        super(R.layout.item_home_yellow_child_f_scene_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeYSceneResp bean) {
        // Null items return early and keep the recycled row's old content.
        if (bean == null) {
            return;
        }
        holder.setText(R.id.tv_item_title, bean.getName())
                .setText(R.id.tv_item_desc, bean.getSummary());
        RoundedImageView imageView = holder.getView(R.id.riv_image);
        // Zero border colour is transparent, so no border is drawn.
        imageView.setBorderColor(0x0);
        ViewSetDataUtil.setImageViewData(imageView, bean.getCover_img());
        // 1 free, 2 limited-time free, 3 VIP; any other code leaves the previous label in place.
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
