/*
 * Serves the yellow-pages device list from a static in-app data source, without paging.
 */
package com.prinero.yijian.mvp.ui.home.device.yellow.list.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.prinero.yijian.util.common.AllDevicesDataYellow;

/**
 * @文件名: AllDevicesPresenter
 * @描述: 黄页设备列表Presenter(没有分页)
 */
public class AllDevicesPresenter extends AbsListPresenter<IAllDevicesContract.IView> implements IAllDevicesContract.IPresenter {

    @Override
    public void loadData(boolean isRefresh) {
        // No request is made: every load, refresh or not, hands over the full list from
        // AllDevicesDataYellow.
        loadListsuccess(isRefresh, AllDevicesDataYellow.getData());
    }

}
