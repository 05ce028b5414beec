/*
 * Fetches one page of coaches per loadData call, using the page counter held by AbsListPresenter.
 * It passes the list or the error to the base class together with isLoadMore, so the base class
 * can tell a refresh from an append.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.coach.LoadCoachListReq;

import io.reactivex.disposables.Disposable;

/**
 * 全部教练：按页加载教练列表
 */
public class AllCoachPresenter extends AbsListPresenter<IAllCoachContract.IView> implements IAllCoachContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().get(new LoadCoachListReq(page), new HttpCallback<ApiListResp<CoachBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CoachBean> data, int code, String msg) {
                // The list is forwarded as-is, without a view null check here.
                loadListsuccess(isLoadMore, data.getLists());
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }
        });
    }
}
