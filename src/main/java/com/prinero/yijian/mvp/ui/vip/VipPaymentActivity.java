/*
 * Lets the user pick a monthly, quarterly or yearly VIP plan and pay for it through the presenter
 * named in @Presenter. init loads two price arrays from resources, and setViewsValue reads them,
 * so init has to run first. setViewsValue fills the three plan cards, requests user info and
 * preselects the year plan. The chosen plan is kept as a type code 3, 4 or 5, and prices are
 * looked up at index code minus 3. The pay button opens a bottom sheet whose submit sends the code
 * to the presenter; results come back through loadUserInfoCallback and paySuccess.
 */
package com.prinero.yijian.mvp.ui.vip;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.res.ResHelper;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.CoursePaymentPresenter;
import com.prinero.yijian.mvp.ui.college.course.detail.logic.ICoursePaymentContract;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.widget.textview.DrawLineTextView;

/**
 * 开通vip
 *
 */
@Presenter(value = CoursePaymentPresenter.class)
public class VipPaymentActivity extends BaseActivity<ICoursePaymentContract.IPresenter> implements ICoursePaymentContract.IView {
    @BindView(R.id.back_btn)
    ImageButton mBackBtn;
    @BindView(R.id.vip_title_tv)
    TextView mVipTitleTv;
    @BindView(R.id.vip_expired_date_tv)
    TextView mVipExpiredDateTv;
    @BindView(R.id.vip_info_enable_ll)
    LinearLayout mVipInfoEnableLl;
    @BindView(R.id.vip_desc_title)
    TextView mVipDescTitle;
    @BindView(R.id.vip_desc_content)
    TextView mVipDescContent;
    @BindView(R.id.vip_desc_content_tv)
    TextView mVipDescContentTv;
    @BindView(R.id.vip_info_disable_ll)
    LinearLayout mVipInfoDisableLl;
    @BindView(R.id.vip_info_ll)
    RelativeLayout mVipInfoLl;
    @BindView(R.id.payment_btn)
    Button mPaymentBtn;
    @BindView(R.id.vip_month_name_tv)
    TextView mVipMonthNameTv;
    @BindView(R.id.vip_sale_price_month_tv)
    DrawLineTextView mVipSalePriceMonthTv;
    @BindView(R.id.vip_price_month_tv)
    TextView mVipPriceMonthTv;
    @BindView(R.id.vip_price_month_ll)
    LinearLayout mVipPriceMonthLl;
    @BindView(R.id.vip_season_name_tv)
    TextView mVipSaleSeasonNameTv;
    @BindView(R.id.vip_sale_price_season_tv)
    DrawLineTextView mVipSalePriceSeasonTv;
    @BindView(R.id.vip_price_season_tv)
    TextView mVipPriceSeasonTv;
    @BindView(R.id.vip_price_season_ll)
    LinearLayout mVipPriceSeasonLl;
    @BindView(R.id.vip_year_name_tv)
    TextView mVipYearNameTv;
    @BindView(R.id.vip_sale_price_year_tv)
    DrawLineTextView mVipSalePriceYearTv;
    @BindView(R.id.vip_price_year_tv)
    TextView mVipPriceYearTv;
    @BindView(R.id.vip_price_year_ll)
    LinearLayout mVipPriceYearLl;
    @BindView(R.id.vip_price_ll)
    LinearLayout mVipPriceLl;

    /**
     * 月对应3
     * 季对应4
     * 年对应5
     */
    private int mCurrentSelectedVipType = 3;
    /**
     * Current prices, indexed 0 month, 1 season, 2 year, as setViewsValue reads them.
     */
    private int[] mVipPriceList;
    /**
     * Second price per plan, shown in the DrawLineTextView fields, in the same index order as
     * mVipPriceList.
     */
    private int[] mVipPriceSaleList;

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.payment_btn:
                // A stored VIP flag of 2 blocks buying and shows toast_has_life_vip instead of
                // opening the sheet.
                if (SPUtils.getIsVip(mContext) == 2) {
                    ToastUtils.show(R.string.toast_has_life_vip);

                    return;
                }
                // Full-width sheet docked at the bottom; its child views are looked up from the
                // root after show.
                final BaseDialog dialog = BaseDialog.createDialog(VipPaymentActivity.this, R.layout.dialog_vip_payment);
                dialog.setFillHorizontal(true);
                dialog.setBottom(true);
                dialog.show(VipPaymentActivity.this);
                final TextView tvPrice = dialog.getRootView().findViewById(R.id.payment_price_tv);
                final RadioButton alipayRb = dialog.getRootView().findViewById(R.id.payment_alipay_rb);
                final View closeBtn = dialog.getRootView().findViewById(R.id.close_btn);
                final Button payBtn = dialog.getRootView().findViewById(R.id.payment_submit_btn);
                // Price shown for the selected code, e.g. season (4) reads mVipPriceList[1].
                tvPrice.setText(ResHelper.getInstance().getString(R.string.unit_money, mVipPriceList[mCurrentSelectedVipType - 3]));
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the selected type code to the presenter; a successful payment is
                        // reported through paySuccess.
                        getPresenter().payWithThreePart(mCurrentSelectedVipType, 3);
                    }
                });


                break;
            // Each card maps to its code: month 3, season 4, year 5.
            case R.id.vip_price_month_ll:
                setVipCheck(3);
                break;
            case R.id.vip_price_season_ll:
                setVipCheck(4);
                break;
            case R.id.vip_price_year_ll:
                setVipCheck(5);
                break;
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_vip_payment;
    }


    @Override
    public void initView() {

    }

    @Override
    public void init() {
        setIsUseTheme(false);
        //状态栏使用浅色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        // Both arrays need at least three entries, since setViewsValue and the pay sheet index up
        // to 2.
        mVipPriceList = getResources().getIntArray(R.array.vip_price_list_new);
        mVipPriceSaleList = getResources().getIntArray(R.array.vip_price_sale_list_new);

    }

    @Override
    public void initListener() {
        setOnClickListener(R.id.back_btn, this);
        setOnClickListener(R.id.payment_btn, this);
        mVipPriceYearLl.setOnClickListener(this);
        mVipPriceSeasonLl.setOnClickListener(this);
        mVipPriceMonthLl.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        final ICoursePaymentContract.IPresenter presenter = getPresenter();
        // Requests user info; the answer arrives in loadUserInfoCallback.
        presenter.loadUserInfo();
        // Each price is formatted with unit_money after turning the number into a string.
        mVipPriceMonthTv.setText(getString(R.string.unit_money, mVipPriceList[0] + ""));
        mVipPriceSeasonTv.setText(getString(R.string.unit_money, mVipPriceList[1] + ""));
        mVipPriceYearTv.setText(getString(R.string.unit_money, mVipPriceList[2] + ""));
        mVipSalePriceMonthTv.setText(getString(R.string.unit_money, mVipPriceSaleList[0] + ""));
        mVipSalePriceSeasonTv.setText(getString(R.string.unit_money, mVipPriceSaleList[1] + ""));
        mVipSalePriceYearTv.setText(getString(R.string.unit_money, mVipPriceSaleList[2] + ""));
        // Preselects the year plan, replacing the field's starting value of 3.
        setVipCheck(5);
    }

    @Override
    public void paySuccess() {
        // RESULT_OK tells the caller that the purchase went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void loadUserInfoCallback(OwnMessageBean own) {
        // A null answer leaves the VIP block as the layout had it.
        if (own == null) {
            return;
        }
        setVipInfo(own.member_is_vip(), own.getVip_type(), own.getMember_vip_end_at());
    }

    /**
     * 设置vip显示信息
     *
     * @param isVip        true vip
     * @param vipType      vip类型
     * @param expiredTime 到期时间
     */
    private void setVipInfo(boolean isVip, int vipType, String expiredTime) {
        // The expiry line is shown and filled whether or not the user is a VIP.
        mVipExpiredDateTv.setVisibility(View.VISIBLE);
        mVipExpiredDateTv.setText(getString(R.string.vip_payment_is_vip_expir_date, expiredTime));
        mVipDescContentTv.setText(R.string.vip_payment_is_vip_tip);
        // A non-VIP sees the disabled block and a relabelled pay button; a VIP sees the enabled
        // block and the member title, and the pay button keeps its label.
        if (!isVip) {
            mVipInfoDisableLl.setVisibility(View.VISIBLE);
            mVipInfoEnableLl.setVisibility(View.GONE);
            mPaymentBtn.setText(R.string.my_vip_open_btn2);

        } else {
            mVipInfoDisableLl.setVisibility(View.GONE);
            mVipInfoEnableLl.setVisibility(View.VISIBLE);
            mVipTitleTv.setText(R.string.vip_payment_is_vip_member);

        }
    }

    /**
     * Stores the code and restyles the three cards: the chosen one gets the checked background
     * with dark text, and the others get the plain background with light text and a faded second
     * price. Only 3, 4 and 5 are passed here; any other value is stored without restyling
     * anything.
     */
    private void setVipCheck(int vipType) {
        mCurrentSelectedVipType = vipType;//当前选中的vip类型
        switch (vipType) {

            // Month card selected; season and year return to the unselected look.
            case 3:
                mVipPriceMonthLl.setBackgroundResource(R.drawable.bg_vip_payment_checked_item);
                mVipPriceSeasonLl.setBackgroundResource(R.drawable.bg_vip_payment_item);
                mVipPriceYearLl.setBackgroundResource(R.drawable.bg_vip_payment_item);

                mVipMonthNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipSalePriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipPriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A2314));

                mVipSaleSeasonNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));

                mVipYearNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                break;
            // Season card selected; month and year return to the unselected look.
            case 4:
                mVipPriceMonthLl.setBackgroundResource(R.drawable.bg_vip_payment_item);
                mVipPriceSeasonLl.setBackgroundResource(R.drawable.bg_vip_payment_checked_item);
                mVipPriceYearLl.setBackgroundResource(R.drawable.bg_vip_payment_item);


                mVipMonthNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));

                mVipSaleSeasonNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipSalePriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipPriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A2314));

                mVipYearNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                break;
            // Year card selected, which is also the default set in setViewsValue.
            case 5:
                mVipPriceMonthLl.setBackgroundResource(R.drawable.bg_vip_payment_item);
                mVipPriceSeasonLl.setBackgroundResource(R.drawable.bg_vip_payment_item);
                mVipPriceYearLl.setBackgroundResource(R.drawable.bg_vip_payment_checked_item);


                mVipMonthNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceMonthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));

                mVipSaleSeasonNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));
                mVipSalePriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8_50));
                mVipPriceSeasonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFE0A8));

                mVipYearNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipSalePriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f523b));
                mVipPriceYearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3A2314));
                break;
        }
    }
}
