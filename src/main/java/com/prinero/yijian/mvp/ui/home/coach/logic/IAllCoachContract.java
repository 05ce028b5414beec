/*
 * Ties list screens to IListContract with BaseBean items, so one view type serves both coach beans
 * and album beans.
 */
package com.prinero.yijian.mvp.ui.home.coach.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;

/**
 * 全部教练列表与教练相册共用的契约：一页列表数据
 */
public interface IAllCoachContract {

    interface IView extends IListContract.IListView<BaseBean> {
    }

    interface IPresenter extends IListContract.IListPresenter {
    }
}
