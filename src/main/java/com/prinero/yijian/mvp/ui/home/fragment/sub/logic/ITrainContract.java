/*
 * Declares the training screen's five loading and plan-adding requests and the view methods that
 * receive sport data, banner, device configs, questions and plan-adding results. Plan adding has
 * separate success and error callbacks.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.home.train.DeviceConfig;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.data.bean.alisport.AliSportBannerBean;
import com.prinero.yijian.data.bean.question.QuestionBean;

import java.util.List;

public interface ITrainContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void loadSportData();

        void addUserPlan(int planID, int type, final String planName);

        void loadDeviceList();

        void loadBanner();

        void loadQuestion();
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void loadSportDataResult(SportIndexData sportIndexData);

        void loadAliSportBannerCallback(AliSportBannerBean aliSportBannerBean);

        /**
         * Carries the plan name, id and sport type beside the raw HttpResult, so the view has them
         * together with the outcome.
         */
        void addPlanResult(HttpResult<Object> httpResult, String planName, int planId, int sportType);

        /**
         * Receives only an error text, not the HttpResult.
         */
        void addPlanError(String error);

        void loadDeviceConfigResult(List<DeviceConfig> deviceConfigs);

        void showQuestionView(QuestionBean question);

        /**
         * Takes the same QuestionBean as showQuestionView; the two differ only in the method the
         * presenter calls.
         */
        void showQuestionDialog(QuestionBean question);
    }
}
