/*
 * Declares a course payment MVP pair: the presenter loads user info and pays either with a coupon
 * code or with a platform and type, and the view receives the user bean or a success notice.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.my.OwnMessageBean;

public interface ICoursePaymentContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadUserInfoCallback(OwnMessageBean ownMessageBean);
        void paySuccess();
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadUserInfo();
        void payWithCoupon(String couponCode);
        void payWithThreePart(int platform, int type);
    }
}
