/*
 * Contract for the run list screen: a list view of BaseBean items and a list presenter, with no
 * methods of their own.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

public interface IBraceletRHChangeListContract {

    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {
    }

}
