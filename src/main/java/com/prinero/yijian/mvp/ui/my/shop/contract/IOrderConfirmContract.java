/*
 * Defines the view and presenter pair for the order confirmation step. The presenter fetches the
 * default address, then either places a paid order against an address or exchanges coins for goods
 * without one. Both paths reply with a CreatOrderShopResp through separate callbacks.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;

public interface IOrderConfirmContract {
    /**
     * None of these callbacks carries the result of getPayParams or getAgreement.
     */
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * 获取默认地址
         */
        void getDefaultAddressCallback(MyAddressResp info);

        /**
         * 购买返回
         */
        void creatOrderCallback(CreatOrderShopResp resp);

        /**
         * 兑换商品返回
         */
        void exchangeCoinsCallback(CreatOrderShopResp resp);

    }

    /**
     * creatOrder needs an addressId while exchangeCoins does not, so the default address only
     * matters on the purchase path.
     */
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 获取默认地址
         */
        void getDefaultAddress();

        /**
         * 购买
         */
        void creatOrder(String goodsId, String addressId, String spec_id);

        /**
         * 兑换商品
         */
        void exchangeCoins(String goodsId, String spec_id);

        /**
         * 获取支付参数
         */
        void getPayParams(String orderId, String payType);

        /**
         * 获取协议
         */
        void getAgreement();
    }
}
