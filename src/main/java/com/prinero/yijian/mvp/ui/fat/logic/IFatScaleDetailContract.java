/*
 * Defines the link between the fat scale report screen and FatScaleDetailPresenter: the
 * presenter's two request methods and the view callbacks that receive their results.
 */
package com.prinero.yijian.mvp.ui.fat.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.fat.LoadFatPlanStatusResp;
import com.prinero.yijian.data.resp.fat.SaveWaistAndHipResp;

/**
 * 体脂测量报告：运动计划状态、腰围臀围
 */
public interface IFatScaleDetailContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresetner> {

        /**
         * 计划状态，id 为 -1(从未)、0(已结束)或进行中计划的 id
         */
        void onLoadFatPlanStatusCallback(LoadFatPlanStatusResp resp);

        /**
         * isSuccess false always comes with a null resp, because that is how
         * FatScaleDetailPresenter reports failures.
         */
        void onSetWaistAndHipCallback(boolean isSuccess, SaveWaistAndHipResp resp);

        void onCreateSportPlanCallback(LoadFatPlanStatusResp resp);
    }

    interface IPresetner extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void loadFatPlanStatus(boolean showLoading);

        void setWaistAndHip(String recordId, String waist, String hip);
    }
}
