/*
 * Loads pages of baby-coin records 20 at a time using the inherited page counter. Each successful
 * reply pushes the remaining balance to the view before passing the record list to the shared list
 * handling.
 */
package com.prinero.yijian.mvp.ui.my.shop.presenter;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.BabyCoinsRecordListOutResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IBabyCoinsRecordListContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BabyCoinsRecordListPresenter extends AbsListPresenter<IBabyCoinsRecordListContract.IView>
        implements IBabyCoinsRecordListContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // page is inherited from AbsListPresenter and is sent as-is; the size is fixed at the
        // string "20".
        paramsMap.put("page", page);
        paramsMap.put("page_size", "20");
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v1/baby-coin/list", paramsMap, new HttpCallback<BabyCoinsRecordListOutResp>() {
            @Override
            public void onError(int code, Throwable throwable) {
                loadListError(isLoadMore, throwable);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BabyCoinsRecordListOutResp listResp, int code, String msg) {
                // setCoins runs before loadListsuccess, so the balance updates even when the page
                // holds no records.
                if (listResp != null && getView() != null) {
                    getView().setCoins(listResp.getRemain_gold());
                }
                // A null response passes null to loadListsuccess.
                loadListsuccess(isLoadMore, listResp != null ? listResp.getLists() : null);
            }
        });
    }
}
