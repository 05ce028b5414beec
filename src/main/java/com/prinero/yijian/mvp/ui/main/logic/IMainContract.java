/*
 * MVP contract for the main screen: the presenter loads the sign record list, and the view
 * receives the response through loadSignListCallback.
 */
package com.prinero.yijian.mvp.ui.main.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.home.sign.LoadSignRecordListResp;

public interface IMainContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IMainContract.IView> {
        void loadSignList();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IMainContract.IPresenter> {
        void loadSignListCallback(LoadSignRecordListResp loadSignRecordListResp);
    }
}
