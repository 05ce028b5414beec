/*
 * Fetches the course categories used as tabs on the collected-course screen with a GET request. It
 * hands the list to the attached view or shows the error message as a toast. Both callbacks check
 * getView() first, so a response that arrives while no view is attached is dropped.
 */
package com.prinero.yijian.mvp.ui.my.collection.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.my.collection.LoadCourseCategoryReq;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 类描述：我的收藏课程tab
 */
public class MyCollectionCourseTabPresenter extends AbsBasePresenter<IMyCollectionCourseTabContract.IView> implements IMyCollectionCourseTabContract.IPresenter {
    @Override
    public void getCourseCategory() {
        HttpLoader.getInstance().get(new LoadCourseCategoryReq(), new HttpCallback<List<CourseCategoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<CourseCategoryBean> data, int code, String message) {
                if (getView() != null) {
                    // The list is passed on exactly as the server returned it, with no filtering
                    // or sorting.
                    getView().getCourseCategoryCallback(data);
                }
            }
        });
    }
}
