/*
 * Defines the scene course list contract: the view shows list items and receives joinCourseResult
 * with the response that the presenter's joinCourse fetches for an id and a flag.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;

public interface ISceneCourseFContract {

    interface IView extends IListContract.IListView<BaseBean> {
        void joinCourseResult(LiveDataYResp yResp);
    }


    interface IPresenter extends IListContract.IListPresenter {
        void joinCourse(int id,boolean isHasPlanCharge);
    }

}
