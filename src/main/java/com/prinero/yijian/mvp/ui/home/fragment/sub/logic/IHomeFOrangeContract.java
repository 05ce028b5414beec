/*
 * Pairs the orange home fragment's requests with the view callbacks that receive their results.
 * Each request except reportQuestion has a matching view method; reportQuestion reports back
 * nothing.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.data.resp.yhome.HomeFragmentTopResp;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;

public interface IHomeFOrangeContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getTopData(boolean isRefresh);

        void liveAppointment(String liveId, boolean isMark);

        void reportQuestion(String id);

        void loadSignList();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * data is null when the request failed, and isRefresh is the value the request was made
         * with.
         */
        void getTopDataCallback(HomeFragmentTopResp data, boolean isRefresh);

        void liveAppointmentCallback(boolean isMark, LiveAppointmentResp liveAppointmentResp);

        void loadSignListCallback(LoadSignListResp data);
    }
}
