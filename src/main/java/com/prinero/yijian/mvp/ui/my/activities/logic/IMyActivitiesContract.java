/*
 * List contract for one activities tab: the view is the base list view, and the presenter adds a
 * setter for the activity type to load.
 */
package com.prinero.yijian.mvp.ui.my.activities.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

/**
 * 我的活动的一个标签：1 挑战中，2 待开赛，3 已结束
 */
public interface IMyActivitiesContract {

    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {
        void setActivity_type(int activity_type);
    }
}
