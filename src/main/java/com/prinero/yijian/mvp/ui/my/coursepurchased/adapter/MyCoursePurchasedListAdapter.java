/*
 * Renders each purchased course as a row with a cover image, title, duration in minutes, part
 * count, a level badge and a payment-method label. The base adapter inflates
 * item_my_course_purchased for every view type and hands each inflated view to ViewHolder.
 * ViewHolder's bindData then fills that view from one CourseBean.
 */
package com.prinero.yijian.mvp.ui.my.coursepurchased.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseBean;

public class MyCoursePurchasedListAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    public MyCoursePurchasedListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_course_purchased;
    }

    /**
     * Holds one row's views. Every view that bindData touches is set on every bind, and each
     * switch has a default branch, so a reused row never keeps the badge or label of an earlier
     * course.
     */
    class ViewHolder extends AbsViewHolder<CourseBean> {

        ImageView mCoverIv;
        ImageView mLevelIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the two image views are cached. The text views are looked up by id through
            // setText on each bind.
            mCoverIv = (ImageView) findViewById(R.id.course_cover);
            mLevelIv = (ImageView) findViewById(R.id.item_level_iv);
        }

        @Override
        public void bindData(CourseBean bean, int position, Object... objects) {
            ImageLoader.loadImage(mCoverIv, bean.getCover());
            setText(R.id.item_title_tv, bean.getName());
            // The duration is joined with the R.string.min text. For example, a duration of 45
            // shows as 45 followed by that text.
            setText(R.id.item_des_tv, bean.getDuration() + mContext.getResources().getString(R.string.min));
            // The part count is passed as the format argument of the live_course_tip_des_1
            // template.
            setText(R.id.item_time_tv, mContext.getResources().getString(R.string.live_course_tip_des_1, bean.getPart_cnt()));

            // Levels 1, 2 and 3 each get their own badge. Any other value, such as 0 or 4, shows
            // the level 3 badge.
            switch ((int) bean.getLevel()) {
                case 1 :
                    mLevelIv.setImageResource(R.drawable.ic_course_level_white_1);
                    break;
                case 2 :
                    mLevelIv.setImageResource(R.drawable.ic_course_level_white_2);
                    break;
                case 3 :
                    mLevelIv.setImageResource(R.drawable.ic_course_level_white_3);
                    break;
                default:
                    mLevelIv.setImageResource(R.drawable.ic_course_level_white_3);
                    break;
            }

            // Codes 1, 2 and 3 map to the coupon, WeChat and Alipay labels. Any other code also
            // shows the Alipay label.
            switch (bean.getPayment_method()) {
                case 1: //优惠券
                    setText(R.id.item_payment_method_tv, R.string.my_course_payment_type_coupon);
                    break;
                case 2: //微信
                    setText(R.id.item_payment_method_tv, R.string.course_payment_method_wechat);
                    break;
                case 3: //支付宝
                    setText(R.id.item_payment_method_tv, R.string.course_payment_method_alipay);
                    break;
                default:
                    setText(R.id.item_payment_method_tv, R.string.course_payment_method_alipay);
                    break;
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
