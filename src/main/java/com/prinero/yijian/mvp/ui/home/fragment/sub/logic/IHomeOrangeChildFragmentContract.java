/*
 * Declares the orange child fragment's three requests and the view method that receives each
 * result: category data, course collection and course join.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;
import com.prinero.yijian.data.resp.yhome.HomeFChildResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

public interface IHomeOrangeChildFragmentContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getCategoryData(int cateId, boolean refresh);

        void setCollect(int id, boolean showLoading);

        void joinCourse(int id, boolean isRefresh);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * Called only on success; a failed request reaches the view only as a toast.
         */
        void getCategoryDataCallback(HomeFChildResp data);

        void setCollectCallback(CourseCollectYResp courseCollectYResp);

        void joinCourseResult(LiveDataYResp data);
    }
}
