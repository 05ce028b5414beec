/*
 * Defines the view and presenter pair for the product detail screen. The presenter loads a product
 * by goods id, places an order and fetches share content. Each reply arrives through its own view
 * callback.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ShopShareResp;

public interface IProductDetailContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * 获取商品详情
         */
        void getProductDetailCallback(ProductDetailResp info);

        /**
         * 购买成功
         */
        void creatOrderCallback(CreatOrderShopResp resp);

        /**
         * 获取分享内容
         */
        void getShareDataCallback(ShopShareResp resp);
    }

    /**
     * This creatOrder takes specId, addressId and action, a different set and order from
     * IOrderConfirmContract.creatOrder, so arguments cannot be passed across unchanged.
     */
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 获取商品详情
         */
        void getProductDetail(String goodsId);

        /**
         * 购买
         */
        void creatOrder(String specId, String addressId, String action);

        /**
         * 获取分享内容
         */
        void getShareData(String goodsId);
    }
}
