/*
 * Loads everything the coach page shows, each part as its own HttpLoader get tracked through
 * addDisposable. loadData starts the detail request and the first album page request together, and
 * they can finish in either order. The two course loaders take the page from the caller and differ
 * only in the type passed to LoadCoachCourseListReq and in the result bean. Failures are reported
 * as a null callback, except for the album, whose errors are ignored.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.CoachCourseBean;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.coach.LoadCoachAlbumReq;
import com.prinero.yijian.data.req.coach.LoadCoachCourseListReq;
import com.prinero.yijian.data.req.coach.LoadCoachDetailReq;

import io.reactivex.disposables.Disposable;

/**
 * 教练主页：详情、相册第一页、近期直播(type 1)和以往课程(type 2)
 */
public class CoachDetailPresenter extends AbsBasePresenter<ICoachDetailContract.IView> implements ICoachDetailContract.IPresenter {

    @Override
    public void loadData(int coachId) {
        HttpLoader.getInstance().get(new LoadCoachDetailReq(coachId), new HttpCallback<CoachBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CoachBean data, int code, String msg) {
                if (getView() != null) {
                    getView().loadDataCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // 没有详情时页面提示并关闭
                if (getView() != null) {
                    getView().loadDataCallback(null);
                }
            }
        });
        // Always requests page 1; this presenter never loads further album pages.
        HttpLoader.getInstance().get(new LoadCoachAlbumReq(1, coachId), new HttpCallback<ApiListResp<CoachAlbumBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CoachAlbumBean> data, int code, String msg) {
                // A missing or empty album list produces no callback at all, so the view keeps
                // whatever album state it had.
                if (getView() != null && data.getLists() != null && !data.getLists().isEmpty()) {
                    getView().loadAlbumCallback(data.getLists());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
    }

    @Override
    public void loadNearCourse(int coachId, int page) {
        HttpLoader.getInstance().get(new LoadCoachCourseListReq(page, coachId, 1), new HttpCallback<ApiListResp<CoachLiveBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CoachLiveBean> data, int code, String msg) {
                if (getView() != null) {
                    // getLists() is handed over unchecked, so the view must cope with null on both
                    // paths.
                    getView().loadNearCourse(data.getLists());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().loadNearCourse(null);
                }
            }
        });
    }

    @Override
    public void loadPreviousCourse(int coachId, int page) {
        // Type 2 selects past courses, and the response is parsed as CoachCourseBean rather than
        // CoachLiveBean.
        HttpLoader.getInstance().get(new LoadCoachCourseListReq(page, coachId, 2), new HttpCallback<ApiListResp<CoachCourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CoachCourseBean> data, int code, String msg) {
                if (getView() != null) {
                    getView().loadPreviousCourse(data.getLists());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // null signals failure, as it does for near courses.
                    getView().loadPreviousCourse(null);
                }
            }
        });
    }
}
