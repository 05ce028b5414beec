/*
 * States the outdoor start screen's contract. `startTimer` leads to repeated `onDownTimeDone`
 * calls and then `onDownTimeFinishDone`, while `uploadSportData` answers through
 * `uploadSprotDataCallback` on success.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.req.BSportUploadReq;
import com.prinero.yijian.data.bracelet.resp.BSportUploadResp;

public interface IBraceletStartOutdoorContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * In `BStartOutdoorPresenter`, `value` runs 3, 2, 1, 0.
         */
        void onDownTimeDone(int value);
        void onDownTimeFinishDone();
        void uploadSprotDataCallback(BSportUploadResp data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void startTimer();
        void uploadSportData(BSportUploadReq req);
    }
}
