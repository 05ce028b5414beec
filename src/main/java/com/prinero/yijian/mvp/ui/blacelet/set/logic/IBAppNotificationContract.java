/*
 * Contract for the app-notification settings screen: the presenter uploads a BAppNotificationReq
 * and loads the stored BAppNotificationResp, and the view gets one callback for each. In
 * BAppNotificationPresenter a finished upload fires uploadAppNotificationCallback and then a load,
 * so the view sees both callbacks in that order.
 */
package com.prinero.yijian.mvp.ui.blacelet.set.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.req.BAppNotificationReq;
import com.prinero.yijian.data.bracelet.resp.BAppNotificationResp;

/**
 * 消息推送
 *
 */

public interface IBAppNotificationContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void uploadAppNotification(BAppNotificationReq bAppNotificationReq);
        void getData();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void uploadAppNotificationCallback();
        void getDataCallback(BAppNotificationResp bAppNotificationResp);
    }
}
