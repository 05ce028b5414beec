/*
 * Declares one request, liveAppointment, and its success callback, which receives the same bean
 * that was sent plus the server reply.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;

/**
 * 教练主页课程列表契约：近期直播的预约/取消预约
 */
public interface ICoachCourseListContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * 预约(或取消预约)成功
         */
        void liveAppointmentCallback(CoachLiveBean bean, LiveAppointmentResp resp);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * bean must provide a live_id, which the presenter sends as the only parameter.
         */
        void liveAppointment(CoachLiveBean bean);
    }
}
