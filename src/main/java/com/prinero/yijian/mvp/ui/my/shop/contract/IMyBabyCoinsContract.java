/*
 * Defines the view and presenter pair for the baby-coin summary screen. Each presenter request,
 * getBabyCoins and getAgreement, returns nothing and answers later through its own view callback
 * with the parsed response.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.bean.resp.AuthAgreementResp;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyBabyCoinsResp;

public interface IMyBabyCoinsContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        /**
         * 获取宝币
         */
        void getBabyCoinsCallback(MyBabyCoinsResp data);

        /**
         * 获取协议回调
         */
        void getAgreementCallback(AuthAgreementResp resp);
    }

    /**
     * Results never come back as return values, only through getBabyCoinsCallback or
     * getAgreementCallback.
     */
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 获取宝币
         */
        void getBabyCoins();

        /**
         * 获取协议
         */
        void getAgreement();
    }
}
