/*
 * Declares the two sides of an MVP pair for a course detail screen, both built on
 * IBaseMvpContract. The presenter exposes requests keyed by course id or type, and the view has a
 * result callback matching each one, mostly carrying a success flag or a loaded bean.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.college.course.CourseDetailBean;
import com.prinero.yijian.bean.college.course.ShareCourseData;

public interface ICourseDetailContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadLiveTokenCallback(String token);
        void getShareDataCallback(ShareCourseData shareData);
        void loadCourseDetailResult(CourseDetailBean courseDetailData);
        void joinCourseResult(boolean isSuccess);
        void addCommentResult(boolean isSuccess);
        void appointmentOrCancelResult(boolean isSuccess);
        /**
         * Unlike the other boolean results, this one also carries a message.
         */
        void equityRecordResult(boolean isSuccess, String msg);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadLiveToken();
        void getShareData(int courseId);
        void loadCourseDetail(int courseType);
        void joinCourse(int courseType);
        void addComment(int courseType, long pid, int star, String content);
        void appointmentOrCancel(int courseId);
        void equityRecord(int id, int type);
    }
}
