/*
 * States the sport report screen's contract: the presenter fetches a record by id, and the view
 * receives the parsed detail through `getDataCallback`.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BSportDetailResp;

public interface IBraceletSportReportContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getDataCallback(BSportDetailResp data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        // 传参sport_id：{运动id：必须}
        void getData(String id);
    }
}
