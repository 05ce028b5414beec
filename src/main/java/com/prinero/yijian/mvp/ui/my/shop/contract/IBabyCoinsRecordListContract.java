/*
 * Paged list contract for the baby-coin record screen; besides the shared list callbacks, the view
 * also receives the remaining balance through setCoins.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

public interface IBabyCoinsRecordListContract {
    interface IView extends IListContract.IListView<BaseBean> {
        /**
         * 设置总数
         *
         * @param total
         */
        void setCoins(String total);
    }

    interface IPresenter extends IListContract.IListPresenter {

    }
}
