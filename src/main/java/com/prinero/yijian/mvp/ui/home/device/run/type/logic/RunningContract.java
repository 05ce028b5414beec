/*
 * Declares the contract between the running screen's view, presenter and model. The model runs a
 * countdown and uploads score, heart-rate, sport and plan data, reporting back through the nested
 * listener interfaces. The view receives countdown ticks, the end of the countdown, and upload
 * results or failures.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.logic;

import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.bean.home.AddScoreDataBean;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;

import java.util.List;

public interface RunningContract {

    /**
     * Implemented by RunningModelImpl. Each upload method reports through the listener it is given
     * instead of returning a value.
     */
    interface Model {
        void skipTimer(ModelOnLoadListener modelOnLoadListener);

        void addHeartRateData(AddSportDataBean addSportDataBean, ModelAddSportDataListener listener);

        void addSportData(AddSportDataBean addSportDataBean, ModelAddSportDataListener listener);

        void addScoreData(AddScoreDataBean addScoreDataBean, ModelAddScoreDataListener modelOnLoadListener);

        /**
         * The fourth and fifth ints are passed on by position, and RunningModelImpl receives them
         * as plan_type and plan_programme_id.
         */
        void addSportPlanData(long user_id, int sport_type, String equip_id, int total_kilometer,
                              int total_time, List<AddSportDataBean> sport_data,
                              ModelAddSportDataListener modelOnLoadListener);

        interface ModelOnLoadListener {
            void onSkip(int i);

            void onComplete();
        }

        interface ModelAddSportDataListener {
            /**
             * 成功
             *
             * @param addSportDataResultInfo
             */
            void onSuccess(AddSportDataResultInfo addSportDataResultInfo);

            /**
             * 失败
             *
             * @param code 错误码
             * @param msg  错误信息
             */
            void onFailed(int code, String msg);
        }

        interface ModelAddScoreDataListener {
            void onSuccess(HttpResult data);

            void onFailed(int code, String msg);
        }

        /**
         * Cancels the countdown started by skipTimer.
         */
        void stopTimer();
    }
    interface View {
        void onDownTimeDone(int time);

        void onDownTimeFinishDone();
        void addSportDataResult(AddSportDataResultInfo addSportDataResultInfo);
        void addSportDataFailed(int code, String msg);


    }
}
