/*
 * Loads one page of purchased courses by posting LoadCoursePurchasedReq with the current page
 * through HttpLoader. It then hands the list, or the error, to the AbsListPresenter helpers and
 * passes isLoadMore along unchanged.
 */
package com.prinero.yijian.mvp.ui.my.coursepurchased.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.data.req.my.LoadCoursePurchasedReq;
import com.prinero.yijian.data.resp.page.PageResp;

import io.reactivex.disposables.Disposable;

public class MyCoursePurchasedPresenter extends AbsListPresenter {


    @Override
    public void loadData(final boolean isLoadMore) {
        HttpLoader.getInstance().post(new LoadCoursePurchasedReq(page), new HttpCallback<PageResp<CourseBean>>() {

            @Override
            public void onError(int code, Throwable ex) {
                loadListError(isLoadMore, ex);
            }

            @Override
            public void onSuccess(PageResp<CourseBean> response, int code, String msg) {
                // Only response.getLists() is passed on. No other PageResp field is read here.
                loadListsuccess(isLoadMore, response.getLists());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The request's Disposable is registered with the base presenter, which keeps
                // track of this subscription along with its others.
                addDisposable(disposable);
            }
        });
    }
}
