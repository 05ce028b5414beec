/*
 * Loads the user's collected articles one page at a time. It posts a request built from the
 * inherited page counter. The article list or the error goes back to the base list presenter,
 * together with whether this call was a load-more.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.EncyclopediasListBean;
import com.prinero.yijian.data.req.my.collection.LoadMyCollectionArticleListReq;

import io.reactivex.disposables.Disposable;

/**
 * 类描述：我的收藏文章（百科）列表
 */
public class MyCollectionArticleListPresenter extends AbsListPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().post(new LoadMyCollectionArticleListReq(page), new HttpCallback<EncyclopediasListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // The isLoadMore value captured when loadData was called is forwarded unchanged to
                // both the error and success paths.
                loadListError(isLoadMore, e);
            }

            @Override
            public void onSuccess(EncyclopediasListBean data, int code, String message) {
                // Only the list from getBaikeList is handed on; the other content of the response
                // bean is not used here.
                loadListsuccess(isLoadMore, data.getBaikeList());
            }
        });
    }

}
