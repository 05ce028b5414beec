/*
 * Splits the coach page into one presenter call for the detail and album, plus two paged course
 * calls, each answered by its own view callback.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.college.course.CoachCourseBean;
import com.prinero.yijian.bean.college.course.CoachLiveBean;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;
import com.prinero.yijian.bean.college.course.coach.CoachBean;

import java.util.List;

/**
 * 教练主页契约：详情、相册、近期直播和以往课程；请求失败时回调 null
 */
public interface ICoachDetailContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadDataCallback(CoachBean bean);

        /**
         * Called only with a non-empty list; when there is no album data, no call is made.
         */
        void loadAlbumCallback(List<CoachAlbumBean> coachAlbums);

        void loadNearCourse(List<CoachLiveBean> nearDataTotalList);

        void loadPreviousCourse(List<CoachCourseBean> preDataList);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 加载教练详情和相册
         */
        void loadData(int coachId);

        /**
         * page goes to the request unchanged; the presenter keeps no paging state.
         */
        void loadNearCourse(int coachId, int page);

        void loadPreviousCourse(int coachId, int page);
    }
}
