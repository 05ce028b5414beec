package com.prinero.yijian.mvp.ui.rope.run.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

import java.util.TreeMap;

/**
 * The contract between the rope-run screen and its presenter.
 */
public interface IStartRopeContract {
    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

        //3、2、1开始倒数
        void onDownTimeDone(int position);

        /**
         * logId comes from the start upload and should be passed back to uploadEndRunInfo.
         */
        void onUploadStartSuccess(int logId);

        void onDownTimeFinishDone();


        void onUploadEndRunInfoSuccess();

    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        //3、2、1开始倒数
        void startTimer();
        //开始时上报
        void uploadStartRunInfo(int type, String deviceModel, String mac, int setDuration, int setNum);
        //结束时上报
        void uploadEndRunInfo(String logId,
                              int totalDuration, int totalNum,
                              double speedAvg, double speedMax,
                              TreeMap<Integer, Integer> speedDetail,
                              double totalKcal);

    }


}
