/*
 * Pairs a presenter whose getLastSleepData(date) request is answered through the view's
 * getLastSleepDataCallback with the parsed last-night sleep record.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BLastSleepResp;

public interface IBraceletLastNightContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getLastSleepDataCallback(BLastSleepResp data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getLastSleepData(String date);
    }
}
