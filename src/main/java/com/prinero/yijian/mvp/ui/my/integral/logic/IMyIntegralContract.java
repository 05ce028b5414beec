/*
 * Contract between the points task or record screen and its presenter: the view receives each page
 * result through a single callback.
 */
package com.prinero.yijian.mvp.ui.my.integral.logic;

import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;

/**
 * 积分任务/积分记录列表
 */
public interface IMyIntegralContract {

    interface IView {
        /**
         * 失败时 resp 为 null
         */
        void getDataCallback(ApiListResp<IntegralInfoBean> resp);
    }
}
