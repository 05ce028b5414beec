/*
 * Ties the yellow-pages device list view and presenter to the shared list contract.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

/**
 * @文件名: IAllDevicesContract
 * @描述: 黄页设备列表契约类
 */
public interface IAllDevicesContract {

    interface IPresenter extends IListContract.IListPresenter {
    }

    /**
     * Rows are typed as BaseBean.
     */
    interface IView extends IListContract.IListView<BaseBean> {
    }
}
