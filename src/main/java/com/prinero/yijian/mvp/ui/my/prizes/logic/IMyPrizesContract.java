/*
 * Pairs the prize list view, which receives list callbacks over BaseBean, with a list presenter
 * that also takes the activity id to query.
 */
package com.prinero.yijian.mvp.ui.my.prizes.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

public interface IMyPrizesContract {

    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {
        void setActive_id(String active_id);
    }

}
