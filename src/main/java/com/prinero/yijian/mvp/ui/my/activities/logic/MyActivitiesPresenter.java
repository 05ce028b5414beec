/*
 * Loads one activities tab page by page. loadData requests "myActivities/" plus the current type,
 * with the base class's page number. It then hands the resulting list, or the error, back to the
 * base list presenter.
 */
package com.prinero.yijian.mvp.ui.my.activities.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.MyActivityBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class MyActivitiesPresenter extends AbsListPresenter<IMyActivitiesContract.IView> implements IMyActivitiesContract.IPresenter {

    /**
     * Defaults to 0 until setActivity_type is called. It must be set before the first loadData, or
     * the request path ends in 0.
     */
    private int activity_type;

    @Override
    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        HttpLoader.getInstance().get("myActivities/" + activity_type, params, new HttpCallback<ApiListResp<MyActivityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passed to addDisposable so the base presenter holds on to the request.
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<MyActivityBean> resp, int code, String msg) {
                // isLoadMore is passed through so the base class can tell a first page from an
                // appended one.
                loadListsuccess(isLoadMore, resp.getLists());
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }
        });
    }
}
