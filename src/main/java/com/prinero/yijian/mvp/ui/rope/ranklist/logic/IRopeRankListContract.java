package com.prinero.yijian.mvp.ui.rope.ranklist.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.rope.RopeRankListResp;

/**
 * Ranking list contract: the presenter loads by device and date type, and the view receives the
 * whole response.
 */
public interface IRopeRankListContract {
    interface IPresenter extends IListContract.IListPresenter {
        void loadData(int deviceId,String type);
    }

    interface IView extends IListContract.IListView<BaseBean> {
        void loadDataCallback(RopeRankListResp data);
    }
}
