/*
 * Sends the live appointment toggle for one CoachLiveBean as a post to v5/live/mark keyed by
 * live_id, with a loading dialog shown meanwhile. On success it passes the same bean object back
 * so the view can flip it in place.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 教练主页课程列表：直播预约与取消(同一接口，服务端按当前状态切换)
 */
public class CoachCourseListPresenter extends AbsBasePresenter<ICoachCourseListContract.IView> implements ICoachCourseListContract.IPresenter {

    @Override
    public void liveAppointment(final CoachLiveBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("live_id", bean.getLive_id());
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v5/live/mark", params, new HttpCallback<LiveAppointmentResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(LiveAppointmentResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // The original bean reference is handed back, not an object from data, so the
                    // fragment can change the exact list row that was tapped.
                    getView().liveAppointmentCallback(bean, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Errors without a message close the dialog silently.
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }
        });
    }
}
