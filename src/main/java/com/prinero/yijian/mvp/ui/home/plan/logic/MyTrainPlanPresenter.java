/*
 * Loads the user's plans one page at a time from v5/plan/mine, sending the current plan kind and
 * the base class's page counter. Every result or error goes back to the list base class together
 * with the load-more flag this call was made with.
 */
package com.prinero.yijian.mvp.ui.home.plan.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.MyTrainPlanResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的训练计划：type 1 自定义训练计划，2 体脂定制计划，按页加载
 */
public class MyTrainPlanPresenter extends AbsListPresenter<IListContract.IListView> {

    /**
     * Stays 1 until setType is called, so a caller that never sets it gets the first kind.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        HttpLoader.getInstance().get("v5/plan/mine", params, new HttpCallback<ApiListResp<MyTrainPlanResp>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base presenter's disposable list rather than
                // dropped.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<MyTrainPlanResp> data, int code, String msg) {
                loadListsuccess(isLoadMore, data.getLists());
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }
        });
    }
}
