/*
 * Pairs the fascia-gun presenter's three requests with the view callbacks that deliver their
 * results: usage uploads, gear changes, home page data, and the running time since the last
 * upload.
 */
package com.prinero.yijian.mvp.ui.fasciagun.home.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IFasciaGunContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void uploadUsageRecord(int keepSecond, String startTime, String endTime, int mode, int gear, int useTime);

        void changeGear(boolean down, int gear);

        void reqHomePageData();
    }


    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void onUpLoadUsageRecordSuccess();

        void onGearChange(int changeGear);

        void onHomePageDataGet(int reportModeSecond);

        void reBackCurrentTypeUsageTime(int currentTime);
    }
}
