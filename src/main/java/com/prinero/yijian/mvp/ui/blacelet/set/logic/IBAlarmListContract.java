/*
 * Declares the alarm-list screen contract: the presenter fetches, saves and deletes alarms, and
 * the view receives the list and a save notice. Deletion has no view callback because
 * BAlarmListPresenter reloads the list instead.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BAlarmBean;

import java.util.List;

public interface IBAlarmListContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getDataList();

        // 设置和修改闹钟
        void setAlarm(String id, int alarm_order, int week_peroid, int hour, int minute, int is_open, int shake_peroid);

        void delAlarm(String id);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getDataListCallback(List<BAlarmBean> bAlarmBeanList);

        void setAlarmCallback();
    }
}
