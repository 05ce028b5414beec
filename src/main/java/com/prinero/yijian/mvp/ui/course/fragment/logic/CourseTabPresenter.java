/*
 * Loads the course category list over HTTP through HttpLoader and hands it to the attached view.
 * On failure it shows the error message as a toast instead.
 */
package com.prinero.yijian.mvp.ui.course.fragment.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.my.collection.LoadCourseCategoryReq;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

//Presenter层，操作model，并与view层交互。
public class CourseTabPresenter extends AbsBasePresenter<ICourseTabContract.IView> implements ICourseTabContract.IPresenter {

    @Override
    public void getCourseCategory() {
        HttpLoader.getInstance().get(new LoadCourseCategoryReq(), new HttpCallback<List<CourseCategoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int error, Throwable e) {
                // The response arrives asynchronously, and the view may have been detached by
                // then, so getView() is checked before each use.
                if(getView() != null){
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(List<CourseCategoryBean> courseCategoryBeans, int total, String msg) {
                if(getView() != null){
                    getView().getCourseCategoryCallback(courseCategoryBeans);
                }
            }
        });
    }

}
