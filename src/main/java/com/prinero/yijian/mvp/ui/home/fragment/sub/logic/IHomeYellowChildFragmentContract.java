/*
 * Declares empty presenter and view roles for the yellow child fragment, holding only what the
 * base contract supplies.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IHomeYellowChildFragmentContract {

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

    }
}
