/*
 * Shows scene course records (HomeYSceneResp) as rows built from item_course_scene_list: the base
 * adapter gets the layout from getConvertViewRsId and a holder from createViewHoler, and each
 * holder's bindData fills in the cover image, name, summary and a label picked from auth_type. A
 * click on a row passes that row's bean and position to the adapter's onItemClickListener, if one
 * is set at click time.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.HomeYSceneResp;

/**
 * 课程adapter
 */
public class SceneCourseAdapter extends BaseRecyclerViewAdapter<HomeYSceneResp> {

    public SceneCourseAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_course_scene_list;
    }

    /**
     * Finds its views once in the constructor, so each later bindData call on a recycled row only
     * sets values.
     */
    class ViewHolder extends AbsViewHolder<HomeYSceneResp> {

        RoundedImageView riv_image;
        ImageView iv_item_label;
        TextView tv_item_title;

        TextView tv_item_person_name;

        public ViewHolder(View itemView) {
            super(itemView);
            riv_image = itemView.findViewById(R.id.riv_image);
            // A transparent border leaves only the rounded corners visible around the cover image.
            riv_image.setBorderColor(Color.TRANSPARENT);
            iv_item_label = itemView.findViewById(R.id.iv_item_label);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            tv_item_person_name = itemView.findViewById(R.id.tv_item_person_name);
        }

        @Override
        public void bindData(HomeYSceneResp bean, int position, Object... payloads) {
            // A null bean returns before any view or the click listener is touched, so a recycled
            // row keeps whatever an earlier binding put there.
            if (bean == null) {
                return;
            }

            ViewSetDataUtil.setImageViewData(riv_image, bean.getCover_img());

            ViewSetDataUtil.setTextViewData(tv_item_title, bean.getName());

            ViewSetDataUtil.setTextViewData(tv_item_person_name, bean.getSummary());

            // auth_type 1, 2 and 3 each pick one label drawable. Any other value matches no case,
            // so the label keeps its image from the layout or from an earlier binding of this
            // holder.
            switch (bean.getAuth_type()) {
                case 1:
                    iv_item_label.setImageResource(R.drawable.home_yellow_free);
                    break;
                case 2:
                    iv_item_label.setImageResource(R.drawable.home_yellow_time_free);
                    break;
                case 3:
                    iv_item_label.setImageResource(R.drawable.home_yellow_vip_rec);
                    break;
            }

            // Each bind installs a new listener in place of the old one, so a click reports the
            // bean and position of the latest binding. onItemClickListener is read when the click
            // happens, so a listener set on the adapter after binding still receives it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.click(bean, position);
                    }
                }
            });
        }
    }

}
