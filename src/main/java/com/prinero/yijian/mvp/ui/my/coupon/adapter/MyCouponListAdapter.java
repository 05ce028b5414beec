/*
 * Binds course coupons into a recycler list that uses one item layout. Each row shows the coupon
 * title, an expandable description taken from the course field, and a background chosen by the
 * type shared across the adapter.
 */
package com.prinero.yijian.mvp.ui.my.coupon.adapter;

import android.content.Context;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.my.CourseCouponBean;

public class MyCouponListAdapter extends BaseRecyclerViewAdapter<CourseCouponBean> {
    /**
     * Applies to every row at once. Per its comment, 1 means unused and 2 means used; it is 1
     * until setType is called.
     */
    private int mType = 1;  // 课程券(1未使用 2已使用)

    public MyCouponListAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        // This only stores the value; rows already on screen keep their background until they are
        // bound again.
        this.mType = type;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_course_coupon;
    }

    @Override
    public AbsViewHolder createViewHoler(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends AbsViewHolder<CourseCouponBean> {
        ExpandableTextView mDescTv;

        public ViewHolder(View convertView) {
            super(convertView);

            mDescTv = (ExpandableTextView) findViewById(R.id.item_desc_tv);
        }

        @Override
        public void bindData(CourseCouponBean article, int position, Object... args) {
            // Only type 1 gets the not-used background; any other value, including 2, falls back
            // to the plain coupon background.
            setBackground(R.id.item_layout, (mType == 1) ? R.drawable.bg_item_course_coupon_not_used : R.drawable.bg_item_course_coupon);

            setText(R.id.item_title_tv, article.getTitle());
            // The description comes from getCourse, not from a separate description field.
            mDescTv.setContent(article.getCourse());
        }
    }
}
