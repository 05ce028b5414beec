/*
 * Pairs the coach course view with its presenter, where each presenter call answers through one
 * view method: loadLastCourse through loadLastCourseListResult, loadRecordCourseList through
 * loadRecordCourseListResult, and appointmentOrCancel through appointmentOrCancelResult.
 */
package com.prinero.yijian.mvp.ui.college.course.coach.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.college.course.CourseBean;
import com.prinero.yijian.bean.college.course.LiveCourseDataBean;
import com.prinero.yijian.bean.college.course.coach.CoachDetailBean;
import com.prinero.yijian.bean.common.ApiListResp;

/**
 * 学院版教练课程页契约：一位教练的直播(预约/取消)和录播课程，按页加载，失败回调 null
 */
public interface ICoachDetailContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadCoachDetailResult(CoachDetailBean dataBean);

        void loadLastCourseListResult(ApiListResp<LiveCourseDataBean.ListsBean> result);

        void loadRecordCourseListResult(ApiListResp<CourseBean> result);

        /**
         * Reports only whether the toggle request succeeded, not whether the live is now booked.
         */
        void appointmentOrCancelResult(boolean success);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadLastCourse(int coachId, int page);

        void loadRecordCourseList(int coachId, int page);

        void appointmentOrCancel(int liveId);
    }
}
