/*
 * Defines the callbacks the old home presenter uses to push weather, step count, walk upload
 * results, the home popup activity and the sign-in list back to its view.
 */
package com.prinero.yijian.mvp.ui.home.fragment.logic;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.data.bean.alisport.AliSportActiveBean;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;

/**
 * 旧版首页契约：天气、今日步数、首页弹窗活动、签到
 */
public interface HomeContract {

    interface View {
        void getLocation(String city);

        /**
         * @param icon 天气图标资源
         */
        void getWeather(int icon, String air, String wendu);

        /**
         * HomePresenterImpl always passes false for isBind.
         */
        void updateStepCount(boolean isBind, int count);

        /**
         * true：显示天气，false：显示刷新按钮
         */
        void setPageState(boolean refresh);

        void onError();

        void addWalkDataResult(HttpResult result);

        void loadAliSportActiveCallback(AliSportActiveBean bean);

        void loadSignListCallback(LoadSignListResp loadSignListResp);
    }
}
