/*
 * Uses the same paging flow as AllCoachPresenter, but the request also carries coach_id. Results
 * go through IAllCoachContract's view, so the album screen reuses the coach list contract.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.coach.LoadCoachAlbumListReq;

import io.reactivex.disposables.Disposable;

/**
 * 教练相册：按页加载一位教练的照片
 */
public class CoachAlbumPresenter extends AbsListPresenter<IAllCoachContract.IView> implements IAllCoachContract.IPresenter {

    /**
     * Stays 0 until setCoach_id is called, so the owner must set it before the first loadData.
     */
    private int coach_id;

    public void setCoach_id(int coach_id) {
        this.coach_id = coach_id;
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().get(new LoadCoachAlbumListReq(page, coach_id), new HttpCallback<ApiListResp<CoachAlbumBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CoachAlbumBean> data, int code, String msg) {
                // Results go to loadListsuccess and failures to loadListError, each with
                // isLoadMore passed through.
                loadListsuccess(isLoadMore, data.getLists());
            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }
        });
    }
}
