/*
 * Declares the presenter and view of a course detail MVP pair on IBaseMvpContract. Detail and
 * share requests take the course id as a String, while join, collect and download take it as an
 * int. Each result reaches the view through a callback typed with its response class.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.college.course.ShareCourseData;
import com.prinero.yijian.data.resp.yhome.CDownloadUrlYResp;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

public interface ICourseDetailYellowContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getDetailData(String cId, boolean isLoading);
        //获取分享数据
        void getShareData(String cId);
        //获取直播详情
        void joinCourse(int courseId, boolean isJumpPay);
        //收藏
        void setCollect(int cId, boolean isCollect);
        //下载视频
        void getDownloadUrl(int cId);
    }

    /**
     * Each callback receives the response object itself rather than a success flag.
     */
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getDetailDataCallback(CourseDetailYResp resp);
        void getShareDataCallback(ShareCourseData data);
        void joinCourseResult(LiveDataYResp data);
        void setCollectCallback(CourseCollectYResp data);
        void getDownloadUrlCallback(CDownloadUrlYResp time);
    }
}
