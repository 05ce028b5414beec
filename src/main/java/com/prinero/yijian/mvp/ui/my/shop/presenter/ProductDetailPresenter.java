/*
 * Loads a goods detail, creates an exchange order and fetches share content through HttpLoader,
 * and hands each result to the view only while a view is attached. getProductDetail stores the
 * goods id in mGoodsId and creatOrder reads it back, so an order always targets the goods from the
 * most recent detail request. creatOrder must therefore follow getProductDetail; before any detail
 * call the order map carries a null good_id. All three requests use the shared inner Callback,
 * which registers each subscription with the presenter and turns failures into a toast.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ShopShareResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IProductDetailContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 商品详情、下单、分享内容。下单的商品是最后一次加载的详情
 */
public class ProductDetailPresenter extends AbsBasePresenter<IProductDetailContract.IView> implements IProductDetailContract.IPresenter {

    /**
     * Goods id of the last requested detail; creatOrder sends it as good_id.
     */
    private String mGoodsId;

    @Override
    public void getProductDetail(String goodsId) {
        // Stored before the request goes out, so it changes even if that request then fails.
        mGoodsId = goodsId;
        HttpLoader.getInstance().get("goodsDetail", params("good_id", goodsId), new Callback<ProductDetailResp>() {
            @Override
            public void onSuccess(ProductDetailResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().getProductDetailCallback(resp);
                }
            }
        });
    }

    @Override
    public void creatOrder(String specId, String addressId, String action) {
        // The map starts with good_id, and the three order fields are added to it; e.g. specId
        // "5", addressId "" and action "exchange" post good_id, spec_id=5, address_id="" and
        // action=exchange.
        Map<String, Object> params = params("good_id", mGoodsId);
        params.put("spec_id", specId);
        params.put("address_id", addressId);
        params.put("action", action);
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
    public void getShareData(String goodsId) {
        HttpLoader.getInstance().get("goodsShare", params("good_id", goodsId), new Callback<ShopShareResp>() {
            @Override
            public void onSuccess(ShopShareResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().getShareDataCallback(resp);
                }
            }
        });
    }

    /**
     * Returns a new mutable one-entry map on each call, so a caller can add keys without touching
     * any other request's parameters.
     */
    private static Map<String, Object> params(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Non-static so it can reach the presenter's addDisposable and getView; each request only
     * supplies onSuccess.
     */
    private abstract class Callback<T> extends HttpCallback<T> {
        @Override
        public void onSubscribe(Disposable d) {
            // Registering the subscription lets the presenter dispose this request together with
            // its others.
            addDisposable(d);
        }

        @Override
        public void onError(int code, Throwable e) {
            // The error message is shown only while a view is still attached; otherwise the
            // failure is dropped.
            if (getView() != null) {
                getView().showToast(e.getMessage(), true);
            }
        }
    }
}
