/*
 * Loads the paged run list. loadData posts the page number held by AbsListPresenter. On success it
 * flattens each date group's items into one list and hands that list, with isLoadMore, to
 * loadListsuccess; errors go to loadListError. Paging state and how pages are merged are kept in
 * AbsListPresenter.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.heartdrun.HeartRateCListBean;
import com.prinero.yijian.data.req.heartdrun.HeartRateCListOutBean;
import com.prinero.yijian.data.req.heartdrun.HeartRunComListResp;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BRHChangeListPresenter extends AbsListPresenter<IBraceletRHChangeListContract.IView>
        implements IBraceletRHChangeListContract.IPresenter{
    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        if (getView() != null) getView().showLoadingDialog();
        HttpLoader.getInstance().post("bracelet/heartRunList", params, new HttpCallback<HeartRunComListResp<HeartRateCListOutBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(HeartRunComListResp<HeartRateCListOutBean> respList, int errcode, String msg) {
                // isLoadMore is final so the anonymous callback can read it and report whether
                // this response extends the list or replaces it.
                loadListsuccess(isLoadMore,coverList(respList.getData()));
            }
        });
    }

    /**
     * Builds one flat list from the groups, and only the first item of each group carries that
     * group's date. Example: group D1 with three items and group D2 with none give three items,
     * the first dated D1; D2 adds nothing.
     */
    private List<HeartRateCListBean> coverList(List<HeartRateCListOutBean> postList) {
        List<HeartRateCListBean> list = new ArrayList<>();
        for(HeartRateCListOutBean sportOutBean : postList){
            // Groups with a null or empty item list are skipped, which also keeps get(0) from
            // running on an empty list.
            if(sportOutBean.getKcal() != null && sportOutBean.getKcal().size() > 0){
                sportOutBean.getKcal().get(0).setDate(sportOutBean.getDate());
                list.addAll(sportOutBean.getKcal());
            }
        }
        return list;
    }
}
