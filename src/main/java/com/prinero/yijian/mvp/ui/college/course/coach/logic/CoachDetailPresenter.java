/*
 * Loads one coach's live and recorded course lists page by page, and toggles a live appointment,
 * reporting each outcome to the attached view. All three requests register their Disposable
 * through addDisposable and check getView() before each callback, so results that arrive after the
 * view detaches are dropped. The list loads report failure as a null result. The appointment call
 * reports a boolean and also shows the error text.
 */
package com.prinero.yijian.mvp.ui.college.course.coach.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.bean.college.course.LiveCourseDataBean;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.coach.LoadCoachCourseListReq;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 学院版教练课程页：直播列表(type 1)、录播列表(type 2)、直播预约/取消
 */
public class CoachDetailPresenter extends AbsBasePresenter<ICoachDetailContract.IView> implements ICoachDetailContract.IPresenter {

    @Override
    public void loadLastCourse(int coachId, int page) {
        // page and coachId go straight into the request; this call differs from
        // loadRecordCourseList only in the last request argument and in the response type.
        HttpLoader.getInstance().get(new LoadCoachCourseListReq(page, coachId, 1), new HttpCallback<ApiListResp<LiveCourseDataBean.ListsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<LiveCourseDataBean.ListsBean> data, int code, String msg) {
                if (getView() != null) {
                    getView().loadLastCourseListResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // Failure is signalled by null rather than an empty list, so the view must
                    // tell a failed load apart from an empty page.
                    getView().loadLastCourseListResult(null);
                }
            }
        });
    }

    @Override
    public void loadRecordCourseList(int coachId, int page) {
        HttpLoader.getInstance().get(new LoadCoachCourseListReq(page, coachId, 2), new HttpCallback<ApiListResp<CourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiListResp<CourseBean> data, int code, String msg) {
                if (getView() != null) {
                    getView().loadRecordCourseListResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().loadRecordCourseListResult(null);
                }
            }
        });
    }

    @Override
    public void appointmentOrCancel(int liveId) {
        Map<String, Object> params = new HashMap<>();
        // Only live_id is sent; nothing in the request says whether to book or to cancel.
        params.put("live_id", liveId);
        HttpLoader.getInstance().post("v5/live/mark", params, new HttpCallback<LiveAppointmentResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(LiveAppointmentResp data, int code, String msg) {
                if (getView() != null) {
                    // The response body is not passed on; the view learns only that the call
                    // succeeded.
                    getView().appointmentOrCancelResult(true);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // The toast text comes from the throwable's message, and the error code is
                    // ignored.
                    getView().showToast(e.getMessage(), true);
                    getView().appointmentOrCancelResult(false);
                }
            }
        });
    }
}
