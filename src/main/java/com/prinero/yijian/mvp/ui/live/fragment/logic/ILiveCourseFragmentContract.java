/*
 * Pairs the live course list screen with its presenter: the presenter takes a day filter, loads
 * the date strip and sends booking requests, and the view receives the date list and booking
 * result on top of the standard list callbacks.
 */
package com.prinero.yijian.mvp.ui.live.fragment.logic;

import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.entity.BaseBean;
import com.prinero.yijian.data.resp.ylive.LiveAppointmentResp;
import com.prinero.yijian.data.resp.ylive.LiveTabTopDateResp;

import java.util.List;

public interface ILiveCourseFragmentContract {
    interface IView extends IListContract.IListView<BaseBean> {
        void getTopDateCallback(List<LiveTabTopDateResp> list);

        /**
         * `isCancel` comes back as passed to `liveAppointment`, so the view knows which action the
         * response answers.
         */
        void liveAppointmentCallback(boolean isCancel, LiveAppointmentResp resp);
    }

    interface IPresenter extends IListContract.IListPresenter {
        void setDay(String day);

        void getTopDate();

        void liveAppointment(String liveId, boolean isCancel);
    }
}
