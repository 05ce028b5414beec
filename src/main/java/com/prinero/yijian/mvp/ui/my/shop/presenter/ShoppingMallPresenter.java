/*
 * Fetches one page of the points-mall goods list and hands it to the list base class, which merges
 * or reports it. The page number comes from the inherited page field, so AbsListPresenter owns the
 * paging. isLoadMore is passed unchanged to both the success and the error handler, so they can
 * tell a refresh from an append.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.ShoppingMallContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 积分商城的商品，分页
 */
public class ShoppingMallPresenter extends AbsListPresenter<ShoppingMallContract.IView> implements ShoppingMallContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        // page is inherited and only read here; this method never advances it.
        params.put("page", page);
        HttpLoader.getInstance().get("goodsList", params, new HttpCallback<ApiListResp<ProductDetailResp>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<ProductDetailResp> resp, int code, String msg) {
                // resp.getLists() is passed as is, and resp itself is not null-checked here.
                loadListsuccess(isLoadMore, resp.getLists());
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }
        });
    }
}
