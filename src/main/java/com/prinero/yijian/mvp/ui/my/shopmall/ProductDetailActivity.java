/*
 * Displays one goods detail and lets the user exchange it for points or share it. setViewsValue
 * asks ProductDetailPresenter for the detail of the id passed in key_string, and
 * getProductDetailCallback stores the answer in mDetail and fills the views. Both buttons do
 * nothing until mDetail is set. Exchange creates an order, and its result opens
 * OrderConfirmActivity with the detail and the order id. Share fetches share content and sends it
 * to WeChat through ShareManager.
 */
package com.prinero.yijian.mvp.ui.my.shopmall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.OrderConfirmActivity;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ShopShareResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IProductDetailContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.ProductDetailPresenter;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.share.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 商品详情(商品 id 为 key_string)：立即兑换先下单，再到确认订单选地址、用积分兑换；右上角分享到微信
 */
@Presenter(ProductDetailPresenter.class)
public class ProductDetailActivity extends BaseActivity<IProductDetailContract.IPresenter> implements IProductDetailContract.IView {

    /**
     * Last loaded detail, null until the first non-null response; it gates every click.
     */
    private ProductDetailResp mDetail;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.shop_goods_detail)
                .setText(R.id.txt_right_btn, R.string.share)
                .setViewVisible(R.id.txt_right_btn, View.VISIBLE)
                .setOnClickListener(R.id.txt_right_btn, this);
        getPresenter().getProductDetail(getIntent().getStringExtra("key_string"));
    }

    @Override
    public void onClickDispatch(View v) {
        // Applies to both buttons, so taps made before the detail arrives are ignored.
        if (mDetail == null) {
            return;
        }
        if (v.getId() == R.id.tv_exchange) {
            // An empty address id is sent. The presenter adds good_id from its own last requested
            // id, not from mDetail.
            getPresenter().creatOrder(mDetail.getCurrentSpecId(), "", "exchange");
        } else {
            // Any other click routed here comes from the navigation bar's share button, the only
            // other view registered with this listener.
            getPresenter().getShareData(mDetail.getGood_id());
        }
    }

    @Override
    public void getProductDetailCallback(ProductDetailResp info) {
        // A null result keeps any earlier detail, and leaves the buttons inert if no detail has
        // loaded yet.
        if (info == null) {
            return;
        }
        mDetail = info;
        if (info.getPicture() != null && !info.getPicture().isEmpty()) {
            GlideTools.loadImg(mContext, info.getPicture().get(0), (ImageView) findViewById(R.id.iv_cover));
        }
        setText(R.id.tv_name, info.getGood_name());
        setText(R.id.tv_desc, info.getDesc());
        setText(R.id.tv_coin, getString(R.string.shop_goods_coin, info.getCoin()));
    }

    @Override
    public void creatOrderCallback(CreatOrderShopResp resp) {
        Intent intent = new Intent(mContext, OrderConfirmActivity.class);
        // OrderConfirmActivity receives the loaded detail under key_bean and the new order id
        // under key_string.
        intent.putExtra("key_bean", mDetail);
        intent.putExtra("key_string", resp.getOrder_id());
        ActivityUtils.launchActivity(mContext, intent);
    }

    @Override
    public void getShareDataCallback(ShopShareResp resp) {
        if (resp != null) {
            // Shares as a web link to WeChat, passing the title, description and url exactly as
            // returned.
            ShareManager.getInstance().shareWithWeb(this, resp.getShare_title(), resp.getShare_desc(), resp.getShare_url(), 0, SHARE_MEDIA.WEIXIN, null);
        }
    }
}
