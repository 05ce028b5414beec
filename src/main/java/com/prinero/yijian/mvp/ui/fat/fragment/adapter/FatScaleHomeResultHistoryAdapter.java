/*
 * List adapter for body-fat measurement history that mixes title rows with record rows in one
 * ListView. Items whose isTitle is true get the title layout and a holder that shows only their
 * time; all other items get the record layout showing date, weight and fat rate. Tapping a record
 * row opens FatScaleDetailActivity with that bean and a hide-button flag.
 */
package com.prinero.yijian.mvp.ui.fat.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.adapter.listview.BaseListViewAdapter;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.fat.FatScaleDetailActivity;

public class FatScaleHomeResultHistoryAdapter extends BaseListViewAdapter<FatScaleMeasureBean> {

    /**
     * Must stay below getViewTypeCount, because ListView only accepts view types from 0 to count
     * minus 1.
     */
    public static final int VIEW_TYPE_TITLE = 4;

    public FatScaleHomeResultHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or a non-title item falls back to the base adapter's view type.
        if (getItem(position) != null && getItem(position).isTitle()) {
            return VIEW_TYPE_TITLE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        // Every view type other than the title type gets a record holder.
        if (viewType == VIEW_TYPE_TITLE) {
            return new TitleViewHodler(convertView);
        } else {
            return new BodyViewHodler(convertView);
        }

    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // The layout choice must match createViewHoler, because each holder looks up views by ids
        // from its own layout.
        if (viewType == VIEW_TYPE_TITLE) {
            return R.layout.item_fat_scale_home_result_history_title;
        } else {
            return R.layout.item_fat_scale_home_result_history_list;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Five types cover indices 0 to 4, so the title type 4 fits; a smaller count would break
        // view recycling for title rows.
        return 5;
    }

    class TitleViewHodler extends AbsViewHolder<FatScaleMeasureBean> {

        public TitleViewHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final FatScaleMeasureBean FatScaleMeasureBean, final int position, Object... payloads) {
            // Title rows show only the bean's time text.
            setText(R.id.item_title_tv, FatScaleMeasureBean.getTime());
        }
    }


    class BodyViewHodler extends AbsViewHolder<FatScaleMeasureBean> {

        public BodyViewHodler(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final FatScaleMeasureBean baseBean, final int position, Object... payloads) {
            setText(R.id.item_date_tv, baseBean.getRecord_time());
            // Weight and fat are turned into strings and inserted into format resources; the fat
            // row gets "%" appended after formatting.
            setText(R.id.item_weight_tv, mContext.getString(R.string.fat_scale_item_weight, "" + baseBean.getWeight()));
            setText(R.id.item_rate_tv, mContext.getString(R.string.fat_scale_item_body, "" + baseBean.getFat()) + "%");

            // The listener is set again on every bind, so a recycled row always opens the bean it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the bean under "key_bean" and true under
                    // "extra_hide_button".
                    bundle.putSerializable("key_bean", baseBean);
                    bundle.putSerializable("extra_hide_button", true);
                    ActivityUtils.launchActivity(mContext, FatScaleDetailActivity.class, bundle);

                }
            });

        }
    }
}
