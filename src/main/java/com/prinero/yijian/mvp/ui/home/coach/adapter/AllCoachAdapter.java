/*
 * Shows a list of coaches in a RecyclerView, one row per CoachBean. The base adapter asks
 * getConvertViewRsId for the row layout and createViewHoler for a holder. Each IAbsViewHolder
 * binds its views through ButterKnife, then fills them in bindData from the coach's cover, name,
 * course count, motto and category names.
 */
package com.prinero.yijian.mvp.ui.home.coach.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CategoryBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

public class AllCoachAdapter extends BaseRecyclerViewAdapter<CoachBean> {


    public AllCoachAdapter(Context context) {
		super(context);
	}

    public class IAbsViewHolder extends AbsViewHolder<CoachBean> {
        @BindView(R.id.riv_image)
        RoundedImageView mRivImage;
        @BindView(R.id.tv_item_title)
        TextView mTvItemTitle;
        @BindView(R.id.tv_item_time1)
        TextView mTvItemTime1;
        @BindView(R.id.tv_item_person_name)
        TextView mTvItemPersonName;
        @BindView(R.id.tv_item_appointment_count)
        TextView mTvItemAppointmentCount;
        @BindView(R.id.tv_coach_home)
        TextView mTvCoachHome;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            // Runs the matching ViewBinding, which throws if any of the six ids is missing from
            // item_all_coach.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindData(CoachBean rawData, int position, Object... args) {
            String categories = "";
            // The null check sits in the loop condition, so a coach with no category list yields
            // an empty string. Each name is followed by a slash, so Yoga and Pilates give
            // Yoga/Pilates/.
            for (int i = 0; rawData.getCategory() != null && i < rawData.getCategory().size(); i++) {
                CategoryBean categoryBean = rawData.getCategory().get(i);
                categories += categoryBean.getName() + "/";
            }
            // Drops the final slash, giving Yoga/Pilates. The length test skips the empty case,
            // where substring would get an end index of -1.
            if (categories.length() > 0) {
                categories = categories.substring(0, categories.length() - 1);
            }
            //设置边框为0
            mRivImage.setBorderWidth(0);
            mRivImage.setBorderWidth(0);
            ImageLoader.loadImage(mRivImage,rawData.getCover_img());
            mTvItemTitle.setText(rawData.getName());
            mTvItemTime1.setText(ResHelper.getInstance().getString(R.string.coach_course_count, rawData.getCounter().getCourses_count()));
            mTvItemPersonName.setText(rawData.getMotto());
            mTvItemAppointmentCount.setText(categories);
        }
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int type) {
        return new IAbsViewHolder(convertView);
    }

    @Override
    public int getConvertViewRsId(int type) {
        return R.layout.item_all_coach;
    }

}
