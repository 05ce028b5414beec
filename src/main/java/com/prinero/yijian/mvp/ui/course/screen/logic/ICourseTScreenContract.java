/*
 * Pairs the course filter screen's view and presenter: the presenter's getScreenData(type) fetches
 * the data, and the view receives it through getScreenDataCallback.
 */
package com.prinero.yijian.mvp.ui.course.screen.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.yhome.CourseScreenYResp;

public interface ICourseTScreenContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getScreenDataCallback(CourseScreenYResp resp);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getScreenData(int type);
    }
}
