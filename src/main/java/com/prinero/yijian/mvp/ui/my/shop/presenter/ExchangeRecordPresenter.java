/*
 * Loads pages of exchange records 20 at a time from the order list endpoint, using the inherited
 * page counter. Replies and errors go to the shared list handlers.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ExchangeRecordResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IExchangeRecordContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ExchangeRecordPresenter extends AbsListPresenter<IExchangeRecordContract.IView>
        implements IExchangeRecordContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // page is inherited from AbsListPresenter; the size is fixed at the string "20".
        paramsMap.put("page", page);
        paramsMap.put("page_size", "20");
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The reply is an ApiListResp whose lists become the page's items.
        HttpLoader.getInstance().post("orderList", paramsMap, new HttpCallback<ApiListResp<ExchangeRecordResp>>() {
            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ApiListResp<ExchangeRecordResp> listResp, int code, String msg) {
                // Only getLists reaches the list logic; the rest of the response is dropped.
                loadListsuccess(isLoadMore, listResp.getLists());
            }
        });
    }
}
