/*
 * Contract pairing the scan-list presenter and view; the view receives the addable devices as a
 * list through getAddListCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.add.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bracelet.resp.BAddDeviceResp;

import java.util.List;

/**
 * 扫描列表
 */
public interface IBAddListContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getAddListCallback(List<BAddDeviceResp> respList);
    }
}
