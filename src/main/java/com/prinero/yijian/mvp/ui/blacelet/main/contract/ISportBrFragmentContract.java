/*
 * Declares an MVP view and presenter pair for the bracelet sport screen that adds nothing beyond
 * the base contract.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ISportBrFragmentContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

    }
}
