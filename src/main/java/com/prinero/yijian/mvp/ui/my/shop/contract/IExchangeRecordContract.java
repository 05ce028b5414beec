/*
 * Paged list contract for the exchange record screen, adding nothing to the shared list view and
 * presenter.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

public interface IExchangeRecordContract {
    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {

    }
}
