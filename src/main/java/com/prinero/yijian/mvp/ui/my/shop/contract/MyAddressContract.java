/*
 * Paged address list contract that adds deleting an address and submitting a chosen address for a
 * prize through duolaSelAddress.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;

public class MyAddressContract {
    public interface IView extends IListContract.IListView<BaseBean> {
        void showError(String msg);

        void delAddressItemCallback();

        void duolaSelAddressCallback();
    }

    /**
     * duolaSelAddress takes a full ModifyAddressReq; MyAddressPresenter sends all its fields and
     * reports back through duolaSelAddressCallback.
     */
    public interface IPresenter extends IListContract.IListPresenter {
        /**
         * 获取地址
         */
        void getAddressData(boolean isClear);

        /**
         * 删除地址
         */
        void delAddressItem(String addressId);

        /**
         * 设置中奖地址
         */
        void duolaSelAddress(ModifyAddressReq req);
    }
}
