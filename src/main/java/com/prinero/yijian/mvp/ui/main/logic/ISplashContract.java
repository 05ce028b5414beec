/*
 * MVP contract for the splash screen: the view asks the presenter to load an ad and receives the
 * result, which can be null, in loadSplashAdCallback.
 */
package com.prinero.yijian.mvp.ui.main.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.bean.ad.AdBean;

public interface ISplashContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<ISplashContract.IView> {
        void loadSplashAd();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<ISplashContract.IPresenter> {
        void loadSplashAdCallback(AdBean adBean);

    }
}
