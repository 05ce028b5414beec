/*
 * Defines the device screen's presenter and view pair: the presenter's getLinkedData loads data
 * and answers through the view's getLinkedDataCallback.
 */
package com.prinero.yijian.mvp.ui.my.device.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;

import java.util.ArrayList;

public interface IMyDevicesContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {


        /**
         * Receives every known device, split into those linked to the account and those not
         * linked.
         */
        void getLinkedDataCallback(ArrayList<DeviceYellowBean> linkedDevices, ArrayList<DeviceYellowBean> noLinkedDevices);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {


        void getLinkedData();
    }
}
