/*
 * Pairs a list view that receives a LoadMemberSportTopResp with a list presenter that loads it for
 * a device id and a date type.
 */
package com.prinero.yijian.mvp.ui.top.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.member.sport.LoadMemberSportTopResp;

public interface IMemberSportTopContract {
    interface IView extends IListContract.IListView<BaseBean> {
        void loadDataCallback(LoadMemberSportTopResp resp);
    }

    interface IPresenter extends IListContract.IListPresenter {
        void loadData(int deviceId, String dateType);
    }
}
