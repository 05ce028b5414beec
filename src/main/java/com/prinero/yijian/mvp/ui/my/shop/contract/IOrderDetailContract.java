/*
 * Defines the view and presenter pair for the order detail screen. getOrderDetail takes an order
 * id and answers through getOrderDetailCallback with the parsed detail.
 */
package com.prinero.yijian.mvp.ui.my.shop.contract;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.OrderDetailResp;

public interface IOrderDetailContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        void getOrderDetailCallback(OrderDetailResp info);
    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        /**
         * 获取订单详情
         */
        void getOrderDetail(String orderId);
    }
}
