/*
 * Fetches the prize list for one activity by posting its active_id to "draw/win". It hands the
 * result or error to the list base class along with the isLoadMore flag. Call setActive_id before
 * loadData, otherwise the map sent holds null for active_id.
 */
package com.prinero.yijian.mvp.ui.my.prizes.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.my.MyPrizeResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPrizesPresenter extends AbsListPresenter<IMyPrizesContract.IView> implements IMyPrizesContract.IPresenter {

    private String active_id;

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("active_id",active_id);
        // The loading dialog is shown only while a view is attached; the request is sent either
        // way.
        if (getView()!=null) getView().showLoadingDialog();
        HttpLoader.getInstance().post("draw/win", params, new HttpCallback<List<MyPrizeResp>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(int error, Throwable e) {
                // Both outcomes pass isLoadMore through unchanged. The request carries no paging
                // parameter, so that flag only reaches the base-class handlers.
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(List<MyPrizeResp> logisticsPlatformBeanList, int code, String msg) {
                loadListsuccess(isLoadMore,logisticsPlatformBeanList);
            }
        });
    }

}
