/*
 * Runs the points-exchange order flow for its view: fetching the default address, creating an
 * order from goods, spec and quantity, and exchanging an order for goods at an address. Every
 * request uses the inner Callback, which ties the subscription to the presenter and turns any
 * failure into a hidden loading dialog and a toast. Success handlers check getView() before
 * calling back, so a result that arrives after the view has gone is dropped.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IOrderConfirmContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 确认积分兑换：默认地址、下单、用积分兑换。失败只提示
 */
public class OrderConfirmPresenter extends AbsBasePresenter<IOrderConfirmContract.IView> implements IOrderConfirmContract.IPresenter {

    @Override
    public void getDefaultAddress() {
        // The request has no parameters; the response is passed to the view unchanged, even if it
        // is null.
        HttpLoader.getInstance().get("defaultAddress", null, new Callback<MyAddressResp>() {
            @Override
            public void onSuccess(MyAddressResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().getDefaultAddressCallback(resp);
                }
            }
        });
    }

    @Override
    public void creatOrder(String goodsId, String specId, String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("good_id", goodsId);
        params.put("spec_id", specId);
        params.put("goods_num", num);
        // The quantity is sent as the given string, with no check here.
        HttpLoader.getInstance().post("createShopOrder", params, new Callback<CreatOrderShopResp>() {
            @Override
            public void onSuccess(CreatOrderShopResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().creatOrderCallback(resp);
                }
            }
        });
    }

    @Override
    public void exchangeCoins(String orderId, String addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("address_id", addressId);
        // Only the exchange request shows a loading dialog; its success handler hides it again
        // before reporting the result.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("exchangeGoods", params, new Callback<CreatOrderShopResp>() {
            @Override
            public void onSuccess(CreatOrderShopResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().exchangeCoinsCallback(resp);
                }
            }
        });
    }

    /**
     * 积分兑换不用支付，也没有协议要看
     */
    @Override
    public void getPayParams(String orderId, String payType) {
    }

    @Override
    public void getAgreement() {
    }

    /**
     * Shared by every request in this presenter: each subscription is added to the presenter's
     * disposables, and each failure is shown to the view.
     */
    private abstract class Callback<T> extends HttpCallback<T> {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onError(int code, Throwable e) {
            // hideLoadingDialog is called on every failure, including those of requests that never
            // showed the dialog.
            if (getView() != null) {
                getView().hideLoadingDialog();
                getView().showToast(e.getMessage(), true);
            }
        }
    }
}
