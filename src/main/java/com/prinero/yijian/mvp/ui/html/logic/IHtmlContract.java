/*
 * Pairs the view and presenter: the presenter loads the user profile and binds an Alipay sport
 * code, and the view receives the loaded profile.
 */
package com.prinero.yijian.mvp.ui.html.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.my.OwnMessageBean;

public interface IHtmlContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter>{
        void loadUserInfoCallback(OwnMessageBean data);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView>{
        void loadUserInfo();
        void bindAliSport(String authCode);
    }
}
