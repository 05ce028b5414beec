/*
 * Pairs the presenter requests of FatScaleScanAndMeasurePresenter with their view callbacks; each
 * request method has one matching on...Callback.
 */
package com.prinero.yijian.mvp.ui.fat.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;

/**
 * 体脂秤首页与测量页共用：用户信息(目标体重、生日)的读取和修改，测量结果上传
 */
public interface IFatScaleScanAndMeasureContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresetner> {

        void onLoadUserInfoCallback(boolean success, OwnMessageBean ownMessageBean);

        /**
         * msg is the server message on success and the error text on failure.
         */
        void onUpdateBirthdayCallback(boolean success, String msg);

        void onUpdateTargetWeightCallback(boolean success, String msg);

        /**
         * 上传成功时带回服务器生成的测量记录
         */
        void onUploadMeasureCallback(boolean success, FatScaleMeasureBean fatScaleMeasureBean);
    }

    interface IPresetner extends IBaseMvpContract.IBaseMvpPresenter<IView> {

        void loadOwnMessage();

        /**
         * birthday and weight are passed as plain strings; the presenter does no formatting or
         * validation.
         */
        void updateBirthday(String birthday);

        void updateTargetWeight(String weight);

        /**
         * 上传一次测量(阻抗、体重)，服务器算出体脂等数据
         */
        void uploadMeasure(String impedance, String weight);
    }
}
