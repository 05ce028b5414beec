/*
 * Requests the course filter configuration for a category from the v5/courses/search-config
 * endpoint and hands the parsed response to the attached view. A loading dialog is shown before
 * the request and hidden on both success and error.
 */
package com.prinero.yijian.mvp.ui.course.screen.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.resp.yhome.CourseScreenYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CourseTScreenPresenter extends AbsBasePresenter<ICourseTScreenContract.IView> implements ICourseTScreenContract.IPresenter {

    @Override
    public void getScreenData(int type) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HashMap<String,Object> map=new HashMap<>();
        // The category id goes out as the cate_id request parameter.
        map.put("cate_id",type);
        HttpLoader.getInstance().get("v5/courses/search-config", map, new HttpCallback<CourseScreenYResp>() {

            @Override
            public void onError(int tag,Throwable throwable) {
                // Each callback checks the view again because it may have been detached while the
                // request was in flight; if it has, the result is dropped.
                if (getView() != null) {
                    getView().showToast(throwable.getMessage(),true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(CourseScreenYResp course, int tag,String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getScreenDataCallback(course);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }
}
