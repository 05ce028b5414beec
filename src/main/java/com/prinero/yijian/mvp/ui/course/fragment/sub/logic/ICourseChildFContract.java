/*
 * Pairs the course list screen with its presenters. The view extends the BaseBean list view with a
 * no-network toggle and a collect-result callback. The presenter adds setCollect on top of list
 * loading.
 */
package com.prinero.yijian.mvp.ui.course.fragment.sub.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.yhome.CourseCollectYResp;

public interface ICourseChildFContract {
    /**
     * 列表
     */
    interface IView extends IListContract.IListView<BaseBean> {
        void setNoNetworkLayout(boolean visibility);

        void setCollectCallback(CourseCollectYResp data);


    }

    interface IPresenter extends IListContract.IListPresenter {
        void setCollect(int curId, boolean isShowDialog);


    }
}
