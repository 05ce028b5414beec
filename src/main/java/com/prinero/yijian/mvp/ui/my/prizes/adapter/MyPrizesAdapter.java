/*
 * Shows the user's won prizes in a RecyclerView, one item_my_prizes row per MyPrizeResp. The
 * adapter only supplies the layout and a holder. The holder finds its views once, then rewrites
 * them on every bindData call, so each branch must reset any visibility or click listener another
 * prize may have set on a recycled row. Type 1 rows show shipping details driven by status. Other
 * types show a fixed "立即查看" button: type 2 posts two EventBus events and opens the course payment
 * screen, and type 3 opens the integral screen with a boolean extra.
 */
package com.prinero.yijian.mvp.ui.my.prizes.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.MyPrizeResp;
import com.prinero.yijian.mvp.ui.college.course.detail.CoursePaymentWithMoneyActivity;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;

import org.greenrobot.eventbus.EventBus;

public class MyPrizesAdapter extends BaseRecyclerViewAdapter<MyPrizeResp> {

    private FragmentActivity activity;

    public MyPrizesAdapter(FragmentActivity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        // Each inflated row gets its own holder, which caches the row's child views for later
        // binds.
        return new IAbsViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_prizes;
    }

    /**
     * Rows are recycled across prizes of different types, so bindData sets visibility, text and
     * the confirm listener for every field in every branch rather than relying on the previous
     * bind.
     */
    public class IAbsViewHolder extends AbsViewHolder<MyPrizeResp> {

        RoundedImageView riv_image;
        TextView tv_item_title;
        TextView tv_item_date;
        TextView tv_item_num;
        TextView tv_item_logistics_no;
        TextView tv_item_logistics_platform;
        TextView tv_item_logistics_text;
        TextView tv_item_confirm;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            riv_image = (RoundedImageView) itemView.findViewById(R.id.riv_image);
            // Border colour 0 is fully transparent ARGB, so the rounded image draws no visible
            // border; bindData applies it again on each bind.
            riv_image.setBorderColor(0);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            tv_item_date = (TextView) findViewById(R.id.tv_item_date);
            tv_item_num = (TextView) findViewById(R.id.tv_item_num);
            tv_item_logistics_no = (TextView) findViewById(R.id.tv_item_logistics_no);
            tv_item_logistics_platform = (TextView) findViewById(R.id.tv_item_logistics_platform);
            tv_item_logistics_text = (TextView) findViewById(R.id.tv_item_logistics_text);
            tv_item_confirm = (TextView) findViewById(R.id.tv_item_confirm);

        }

        @Override
        public void bindData(final MyPrizeResp bean, final int position, Object... obj) {
            // A null item returns at once and leaves the row showing whatever it was last bound
            // to.
            if (bean == null)
                return;
            // Type 1 shows the bean's status text on the confirm view. Its listener is cleared so
            // a row recycled from a type 2 or 3 prize does not keep that prize's click action.
            if (bean.getType()==1){
                tv_item_logistics_no.setVisibility(View.VISIBLE);
                tv_item_logistics_platform.setVisibility(View.VISIBLE);
                tv_item_logistics_text.setVisibility(View.VISIBLE);
                ViewSetDataUtil.setTextViewData(tv_item_confirm, bean.setStatusText());
                tv_item_confirm.setOnClickListener(null);
                //待发货
                if (bean.getStatus() == 0) {
                    // Status 0 hides the platform, label and tracking number. Any other status
                    // shows all three and fills platform and number from the bean.
                    tv_item_logistics_platform.setVisibility(View.GONE);
                    tv_item_logistics_text.setVisibility(View.GONE);
                    tv_item_logistics_no.setVisibility(View.GONE);
                } else {
                    tv_item_logistics_platform.setVisibility(View.VISIBLE);
                    tv_item_logistics_text.setVisibility(View.VISIBLE);
                    tv_item_logistics_no.setVisibility(View.VISIBLE);
                    ViewSetDataUtil.setTextViewData(tv_item_logistics_platform, bean.getPlatform());
                    ViewSetDataUtil.setTextViewData(tv_item_logistics_no, bean.getNo());
                }
            }else{
                // Types other than 1 never show shipping fields and always get a fresh listener
                // bound to this row's bean.
                tv_item_logistics_no.setVisibility(View.GONE);
                tv_item_logistics_platform.setVisibility(View.GONE);
                tv_item_logistics_text.setVisibility(View.GONE);
                ViewSetDataUtil.setTextViewData(tv_item_confirm, "立即查看");
                // The listener captures this bind's bean, so a click acts on the prize currently
                // shown. A type other than 2 or 3 makes the click do nothing.
                tv_item_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getType()==2){
                            // Events 126 and 127 are posted in that order on the default bus
                            // before the payment screen is launched.
                            EventBus.getDefault().post(new EventBusUtils.Events<>(126));
                            EventBus.getDefault().post(new EventBusUtils.Events<>(127));
                            ActivityUtils.launchActivity(mContext, CoursePaymentWithMoneyActivity.class);
                        }

                        if (bean.getType()==3){
                            Intent intent = new Intent(mContext, MyIntegralActivity.class);
                            // MyIntegralActivity is started with extra "key_boolean" set to true;
                            // the type 2 path launches its screen with no extras.
                            intent.putExtra("key_boolean", true);
                            ActivityUtils.launchActivity(mContext,intent);
                        }
                    }
                });
            }
            // Image, title, date and count are common to all types, so they are bound after the
            // branch whatever the type.
            riv_image.setBorderColor(0);
            ViewSetDataUtil.setImageViewData(riv_image, bean.getImage());
            ViewSetDataUtil.setTextViewData(tv_item_title, bean.getName());
            ViewSetDataUtil.setTextViewData(tv_item_date, bean.getWin_date());
            // The count is turned into text by concatenation, so 3 becomes "3".
            ViewSetDataUtil.setTextViewData(tv_item_num, bean.getNum() + "");
        }

    }
}
