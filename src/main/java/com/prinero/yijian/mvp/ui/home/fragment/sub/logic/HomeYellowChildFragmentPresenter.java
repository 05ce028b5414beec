package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

/**
 * Has no members; it only ties the yellow child contract's view type to the base presenter.
 */
public class HomeYellowChildFragmentPresenter extends AbsBasePresenter<IHomeYellowChildFragmentContract.IView> implements IHomeYellowChildFragmentContract.IPresenter {


}
