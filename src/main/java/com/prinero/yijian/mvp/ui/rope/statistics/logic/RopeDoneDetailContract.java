/*
 * Contract for the rope record detail screen: the presenter fetches a record by id and returns it
 * to the view through getDataSportResult.
 */
package com.prinero.yijian.mvp.ui.rope.statistics.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.rope.RopeDetailResp;

public interface RopeDoneDetailContract {


    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void getDataSportResult(RopeDetailResp result);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getSportData(int record_id);
    }
}
