/*
 * Runs the requests for an orange home child fragment: loading a category's course aggregation,
 * toggling a course collection and starting a course scene. Each call posts or gets through
 * HttpLoader with a one-entry map and reports to the view only while one is attached. Errors hide
 * the dialog and, when a message exists, show it as a toast.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.HomeFChildResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HomeOrangeChildFragmentPresenter extends AbsBasePresenter<IHomeOrangeChildFragmentContract.IView>
        implements IHomeOrangeChildFragmentContract.IPresenter {


    @Override
    public void getCategoryData(int cateId, boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cateId);
        HttpLoader.getInstance().get("v5/courses/aggregation", params, new HttpCallback<HomeFChildResp>() {

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(HomeFChildResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getCategoryDataCallback(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void setCollect(int id, boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The caller decides whether a dialog appears; it is hidden in either outcome regardless.
        if (getView() != null && showLoading) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/courses/collect", params, new HttpCallback<CourseCollectYResp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(CourseCollectYResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().setCollectCallback(data);
                }
            }
        });
    }

    @Override
    public void joinCourse(final int id, final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // This request always shows the dialog while a view is attached.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/scene/play", params, new HttpCallback<LiveDataYResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only this request registers its subscription with the base presenter, so
                // disposing the presenter can cancel it.
                addDisposable(d);
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(LiveDataYResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().joinCourseResult(data);
                }
            }
        });
    }
}
