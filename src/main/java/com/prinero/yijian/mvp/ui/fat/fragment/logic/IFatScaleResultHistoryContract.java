/*
 * Contract for the measurement history list: a list view of BaseBean items and a list presenter
 * that adds a page setter.
 */
package com.prinero.yijian.mvp.ui.fat.fragment.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

public interface IFatScaleResultHistoryContract {


    interface IView extends IListContract.IListView<BaseBean> {

    }


    interface IPresenter extends IListContract.IListPresenter {
        /**
         * Sets the page that the next loadData request asks for.
         */
        void setDataPage(int dataPage);
    }

}
