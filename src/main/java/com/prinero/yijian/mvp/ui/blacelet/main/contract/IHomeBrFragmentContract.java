/*
 * Declares the MVP pair for the bracelet home screen: the presenter fetches home data or uploads a
 * request and answers the view through getDataCallback and uploadDataCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.req.BHomeDataReq;
import com.prinero.yijian.data.bracelet.resp.BHomeDataBean;

public interface IHomeBrFragmentContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void getDataCallback(BHomeDataBean homeDataBean);

        void uploadDataCallback();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void getData();

        void uploadData(BHomeDataReq bHomeDataReq);
    }
}
