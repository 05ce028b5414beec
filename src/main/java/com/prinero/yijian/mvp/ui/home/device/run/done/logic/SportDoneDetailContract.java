/*
 * Callbacks through which SportDataPresenter delivers each request's parsed result to the detail
 * page, one method per request; each is invoked only on a successful response.
 */
package com.prinero.yijian.mvp.ui.home.device.run.done.logic;

import com.prinero.yijian.bean.home.SportDataBean;
import com.prinero.yijian.bean.home.UserMedalResult;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;

/**
 * 运动完成详情页：一次运动的记录、勋章、支付宝运动活动
 */
public interface SportDoneDetailContract {

    interface View {
        void getDataSportResult(SportDataBean result);

        void getUserMedal(UserMedalResult result);

        void loadAliSportActiveCallback(AliSportActiveBean result);
    }
}
