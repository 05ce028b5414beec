/*
 * Shows the points-mall goods in a recycler list driven by ShoppingMallPresenter, which the
 * @Presenter annotation attaches, and opens ProductDetailActivity for a tapped item. getAdapter
 * lazily builds the GoodsAdapter and its click handler. setViewsValue then sets up the navigation
 * bar, binds that adapter to the recycler view with an empty-state layout and asks for data. The
 * bar's right button is the only view routed to onClickDispatch, which opens the exchange record
 * screen.
 */
package com.prinero.yijian.mvp.ui.my.shopmall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.ExchangeRecordAcitivity;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.ShoppingMallContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.ShoppingMallPresenter;

/**
 * 积分商城：可用积分兑换的商品，点一项看详情；右上角兑换记录
 */
@Presenter(ShoppingMallPresenter.class)
public class IntegralShopActivity extends BaseRecyclerViewActivity<ShoppingMallContract.IPresenter> implements ShoppingMallContract.IView {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Built once and reused; later calls return the same instance with the same listener.
        if (mAdapter == null) {
            mAdapter = new GoodsAdapter(this);
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<ProductDetailResp>() {
                @Override
                public void click(ProductDetailResp bean, int position) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    // The goods id goes under key_string, the extra ProductDetailActivity reads to
                    // load the detail.
                    intent.putExtra("key_string", bean.getGood_id());
                    ActivityUtils.launchActivity(mContext, intent);
                }
            });
        }
        return mAdapter;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.integral_shop)
                .setText(R.id.txt_right_btn, R.string.shop_exchange_record)
                .setViewVisible(R.id.txt_right_btn, View.VISIBLE)
                .setOnClickListener(R.id.txt_right_btn, this);
        // mAdapter is dereferenced directly, so getAdapter must already have created it by the
        // time this runs.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        // The adapter is attached and given its empty view before initData asks for data.
        setupAdapter();
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {
        // Only txt_right_btn is registered with this listener, so any click that reaches here
        // opens the exchange record.
        ActivityUtils.launchActivity(mContext, ExchangeRecordAcitivity.class);
    }

    /**
     * Static nested class, so it holds no reference to the activity and uses the adapter's own
     * mContext.
     */
    static class GoodsAdapter extends BaseRecyclerViewAdapter<ProductDetailResp> {
        GoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_my_row;
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            return new AbsViewHolder<ProductDetailResp>(convertView) {
                @Override
                public void bindData(ProductDetailResp bean, int position, Object... args) {
                    // Only the first picture is shown; a null or empty picture list leaves the
                    // icon view unchanged.
                    if (bean.getPicture() != null && !bean.getPicture().isEmpty()) {
                        setImageWithUrl(R.id.item_icon_iv, bean.getPicture().get(0));
                    }
                    setText(R.id.item_title_tv, bean.getGood_name());
                    setText(R.id.item_desc_tv, bean.getDesc());
                    // The coin count is formatted through the shop_goods_coin string resource.
                    setText(R.id.item_right_tv, mContext.getString(R.string.shop_goods_coin, bean.getCoin()));
                }
            };
        }
    }
}
