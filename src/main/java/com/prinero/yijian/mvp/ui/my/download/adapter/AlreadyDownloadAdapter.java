/*
 * Binds stored course records to list rows and opens a course's detail page when a row is tapped.
 * The adapter supplies the row layout and builds one IAbsViewHolder for each row it is asked for.
 * The holder looks up its views once in its constructor, then fills them in bindData for each
 * record: title, duration, level, watch count and cover image.
 */
package com.prinero.yijian.mvp.ui.my.download.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CourseDetailYellowActivity;

/**
 * 已下载
 */
public class AlreadyDownloadAdapter extends BaseRecyclerViewAdapter<CourseDetailYResp> {
    private FragmentActivity activity;

    public AlreadyDownloadAdapter(FragmentActivity context) {
        super(context);
        activity = context;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int position) {
        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_already_download;
    }

    public class IAbsViewHolder extends AbsViewHolder<CourseDetailYResp> {
        RoundedImageView riv_image;
        TextView item_title_tv;
        ImageView item_level_iv;
        TextView item_des_tv;
        TextView tv_hard_level;
        TextView item_time_tv;
        View v_top_placeholder;

        public IAbsViewHolder(View itemView) {
            super(itemView);

            // The border color is made transparent once here, not on every bind.
            this.riv_image = ((RoundedImageView) itemView.findViewById(R.id.riv_image));
            this.riv_image.setBorderColor(Color.TRANSPARENT);
            this.item_title_tv = ((TextView) itemView.findViewById(R.id.item_title_tv));
            item_level_iv = (ImageView) findViewById(R.id.item_level_iv);
            item_des_tv = (TextView) findViewById(R.id.item_des_tv);
            tv_hard_level = (TextView) findViewById(R.id.tv_hard_level);
            item_time_tv = (TextView) findViewById(R.id.item_time_tv);
            v_top_placeholder = findViewById(R.id.v_top_placeholder);
        }

        @Override
        public void bindData(final CourseDetailYResp bean, int position, Object... payloads) {
            if (bean == null) {
                return;
            }
            // The top spacer is visible only in the first row, so position 0 gets a gap above it
            // and every later row hides it.
            if (position != 0) {
                v_top_placeholder.setVisibility(View.GONE);
            } else {
                v_top_placeholder.setVisibility(View.VISIBLE);
            }
            this.item_title_tv.setText(bean.getName());
            // The duration is joined with the min string, so a duration of 30 shows as 30 followed
            // by that text.
            this.item_des_tv.setText(bean.getDurationSql() + mContext.getResources().getString(R.string.min));
            this.tv_hard_level.setText(bean.getLevelSql());
            // The watch count fills the join_num format string instead of being shown bare.
            this.item_time_tv.setText(mContext.getResources().getString(R.string.join_num, bean.getWatch()));
            ViewSetDataUtil.setImageViewData(riv_image, bean.getCover_img());
            // A new listener is set on each bind, so a tap always uses the record this row
            // currently shows, not one it held before being recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Appending an empty string turns the source ID into the String the detail
                    // page takes; for example, 12 becomes "12".
                    CourseDetailYellowActivity.show(mContext, bean.getSourceId() + "");
                }
            });
        }
    }
}
