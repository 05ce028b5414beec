/*
 * MVP contract for the sign-in detail screen. The presenter loads sign records for a date and
 * signs in, reporting back through the view's two callbacks.
 */
package com.prinero.yijian.mvp.ui.sign.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.home.sign.LoadSignRecordListResp;

public interface ISignDetailContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadDataCallback(LoadSignRecordListResp resp);

        void setSignSuccess();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadData(String selectDate);

        void setSign();
    }
}
