/*
 * Ties the ISportBrFragmentContract view type to AbsBasePresenter and implements its presenter
 * interface, declaring no members or state of its own.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.presenter;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.ISportBrFragmentContract;

public class SportBrPresenter extends AbsBasePresenter<ISportBrFragmentContract.IView> implements ISportBrFragmentContract.IPresenter {
}
