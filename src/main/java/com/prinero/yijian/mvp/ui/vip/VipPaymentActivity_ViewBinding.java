/*
 * Wires the VIP payment views into a VipPaymentActivity in the ButterKnife style. The constructor
 * looks each view up by id in a root view and stores it in the matching field of the target, and
 * unbind clears those fields again. The binding keeps the target until unbind, which may run only
 * once. The views form a header (back button, title, expiry date), two info panels, a description
 * block, a pay button and three price tiers (month, season, year). Each tier has a name, a
 * DrawLineTextView price, a second price and a container.
 */
package com.prinero.yijian.mvp.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.widget.textview.DrawLineTextView;

/**
 * Binds the VIP page views to VipPaymentActivity (and CoursePaymentWithMoneyActivity, which extends it).
 * The activity attaches the click listeners itself.
 */
public class VipPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VipPaymentActivity target;

    /**
     * Uses the window's decor view as the root, so it must run after the activity's content view
     * is set, or the lookups fail.
     */
    @UiThread
    public VipPaymentActivity_ViewBinding(VipPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipPaymentActivity_ViewBinding(VipPaymentActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field (the quoted string)
        // when the id is missing from source or the view is not of the given class. A layout
        // change therefore breaks binding at once rather than leaving a null field.
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageButton.class);
        target.mVipTitleTv = Utils.findRequiredViewAsType(source, R.id.vip_title_tv, "field 'mVipTitleTv'", TextView.class);
        target.mVipExpiredDateTv = Utils.findRequiredViewAsType(source, R.id.vip_expired_date_tv, "field 'mVipExpiredDateTv'", TextView.class);
        target.mVipInfoEnableLl = Utils.findRequiredViewAsType(source, R.id.vip_info_enable_ll, "field 'mVipInfoEnableLl'", LinearLayout.class);
        target.mVipDescTitle = Utils.findRequiredViewAsType(source, R.id.vip_desc_title, "field 'mVipDescTitle'", TextView.class);
        target.mVipDescContent = Utils.findRequiredViewAsType(source, R.id.vip_desc_content, "field 'mVipDescContent'", TextView.class);
        target.mVipDescContentTv = Utils.findRequiredViewAsType(source, R.id.vip_desc_content_tv, "field 'mVipDescContentTv'", TextView.class);
        target.mVipInfoDisableLl = Utils.findRequiredViewAsType(source, R.id.vip_info_disable_ll, "field 'mVipInfoDisableLl'", LinearLayout.class);
        target.mVipInfoLl = Utils.findRequiredViewAsType(source, R.id.vip_info_ll, "field 'mVipInfoLl'", RelativeLayout.class);
        target.mPaymentBtn = Utils.findRequiredViewAsType(source, R.id.payment_btn, "field 'mPaymentBtn'", Button.class);
        target.mVipMonthNameTv = Utils.findRequiredViewAsType(source, R.id.vip_month_name_tv, "field 'mVipMonthNameTv'", TextView.class);
        // The sale-price views of all three tiers must be DrawLineTextView in the layout, not
        // plain TextView, or the type check fails.
        target.mVipSalePriceMonthTv = Utils.findRequiredViewAsType(source, R.id.vip_sale_price_month_tv, "field 'mVipSalePriceMonthTv'", DrawLineTextView.class);
        target.mVipPriceMonthTv = Utils.findRequiredViewAsType(source, R.id.vip_price_month_tv, "field 'mVipPriceMonthTv'", TextView.class);
        target.mVipPriceMonthLl = Utils.findRequiredViewAsType(source, R.id.vip_price_month_ll, "field 'mVipPriceMonthLl'", LinearLayout.class);
        target.mVipSaleSeasonNameTv = Utils.findRequiredViewAsType(source, R.id.vip_season_name_tv, "field 'mVipSaleSeasonNameTv'", TextView.class);
        target.mVipSalePriceSeasonTv = Utils.findRequiredViewAsType(source, R.id.vip_sale_price_season_tv, "field 'mVipSalePriceSeasonTv'", DrawLineTextView.class);
        target.mVipPriceSeasonTv = Utils.findRequiredViewAsType(source, R.id.vip_price_season_tv, "field 'mVipPriceSeasonTv'", TextView.class);
        target.mVipPriceSeasonLl = Utils.findRequiredViewAsType(source, R.id.vip_price_season_ll, "field 'mVipPriceSeasonLl'", LinearLayout.class);
        target.mVipYearNameTv = Utils.findRequiredViewAsType(source, R.id.vip_year_name_tv, "field 'mVipYearNameTv'", TextView.class);
        target.mVipSalePriceYearTv = Utils.findRequiredViewAsType(source, R.id.vip_sale_price_year_tv, "field 'mVipSalePriceYearTv'", DrawLineTextView.class);
        target.mVipPriceYearTv = Utils.findRequiredViewAsType(source, R.id.vip_price_year_tv, "field 'mVipPriceYearTv'", TextView.class);
        target.mVipPriceYearLl = Utils.findRequiredViewAsType(source, R.id.vip_price_year_ll, "field 'mVipPriceYearLl'", LinearLayout.class);
        target.mVipPriceLl = Utils.findRequiredViewAsType(source, R.id.vip_price_ll, "field 'mVipPriceLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VipPaymentActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding drops its own reference even though the
        // activity object lives on.
        this.target = null;

        // Nulling each field lets the views and their window be collected while the activity
        // object is still referenced. Any use of these fields after unbind gets null.
        target.mBackBtn = null;
        target.mVipTitleTv = null;
        target.mVipExpiredDateTv = null;
        target.mVipInfoEnableLl = null;
        target.mVipDescTitle = null;
        target.mVipDescContent = null;
        target.mVipDescContentTv = null;
        target.mVipInfoDisableLl = null;
        target.mVipInfoLl = null;
        target.mPaymentBtn = null;
        target.mVipMonthNameTv = null;
        target.mVipSalePriceMonthTv = null;
        target.mVipPriceMonthTv = null;
        target.mVipPriceMonthLl = null;
        target.mVipSaleSeasonNameTv = null;
        target.mVipSalePriceSeasonTv = null;
        target.mVipPriceSeasonTv = null;
        target.mVipPriceSeasonLl = null;
        target.mVipYearNameTv = null;
        target.mVipSalePriceYearTv = null;
        target.mVipPriceYearTv = null;
        target.mVipPriceYearLl = null;
        target.mVipPriceLl = null;
    }
}
