/*
 * Fetches a course's details, toggles its favourite state, requests its play data, share data and
 * download link over HTTP, and passes each result to the attached view. Each method puts the id
 * into a one-entry parameter map, may show a loading dialog, and sends a GET or POST through the
 * shared HttpLoader. Its callback then hides the dialog and hands the typed response to the view
 * callback for that request. Every callback checks getView() again, because the view can be null
 * when the response arrives. Only joinCourse gives its subscription to the presenter through
 * addDisposable.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.ShareCourseData;
import com.prinero.yijian.data.resp.yhome.CDownloadUrlYResp;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailYellowPresenter extends AbsBasePresenter<ICourseDetailYellowContract.IView> implements ICourseDetailYellowContract.IPresenter {


    @Override
    public void getDetailData(String id, boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (getView() != null && isShowDialog) {
            getView().showLoadingDialog();
        }
        // This is a GET, so the id travels as a query parameter. The other requests in this class
        // are POSTs.
        HttpLoader.getInstance().get("v5/courses/info", map, new HttpCallback<CourseDetailYResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CourseDetailYResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getDetailDataCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // On failure the view gets null through the same callback it uses for success,
                    // so it can tell the two apart by checking for null. The toast follows only
                    // when the exception carries a non-empty message.
                    getView().getDetailDataCallback(null);
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }
        });
    }

    @Override
    public void setCollect(final int id, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (getView() != null && showDialog) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/courses/collect", map, new HttpCallback<CourseCollectYResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CourseCollectYResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().setCollectCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure setCollectCallback is not called, so the view learns of the error
                // only through the toast. If the exception has no message, it learns nothing.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null && e != null && !TextUtils.isEmpty(e.getMessage())) {
                    getView().showToast(e.getMessage(), true);
                }
            }
        });
    }


    @Override
    public void joinCourse(int id, boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Here the loading dialog appears whenever a view is attached.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/courses/play", map, new HttpCallback<LiveDataYResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This is the only request in this class whose subscription is registered with the
                // presenter's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onSuccess(LiveDataYResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().joinCourseResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(e.getMessage(), true);
                }
            }
        });
    }

    @Override
    public void getShareData(String id) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        HttpLoader.getInstance().post("v5/courses/share", map, new HttpCallback<ShareCourseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ShareCourseData body, int code, String msg) {
                if (getView() != null) {
                    getView().getShareDataCallback(body);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(),true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getDownloadUrl(int id) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpLoader.getInstance().post("v5/courses/cache", map, new HttpCallback<CDownloadUrlYResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CDownloadUrlYResp body, int code, String msg) {
                if (getView() != null) {
                    getView().getDownloadUrlCallback(body);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
