/*
 * Mediates between the running view and RunningModelImpl. Each public method calls the model with
 * an anonymous listener that maps model callbacks onto RunningContract.View methods. The view is
 * read from the inherited mViewRef on every callback and skipped when that yields null, so results
 * that arrive with no view attached are dropped. startTimer and onStopTimer drive the countdown.
 * Three of the upload methods report through addSportDataResult and addSportDataFailed, while
 * score uploads are only logged.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.logic;

import android.content.Context;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.home.AddScoreDataBean;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;

import java.util.List;

public class RunningPresenter<T extends RunningContract.View> extends BasePresenter<T> {
    private final RunningContract.Model mModel;
    private final Context mContext;

    public RunningPresenter(Context context) {
        this.mContext = context;
        // The model is created here with the same Context, so each presenter owns its own model
        // and timer.
        mModel = new RunningModelImpl(mContext);
    }

    public void startTimer() {
        mModel.skipTimer(new RunningContract.Model.ModelOnLoadListener() {
            @Override
            public void onSkip(int time) {
                // Each tick's remaining count, 3 down to 0, goes to onDownTimeDone, and the end of
                // the countdown goes to onDownTimeFinishDone.
                if (mViewRef.get() != null) {
                    mViewRef.get().onDownTimeDone(time);
                }
            }

            @Override
            public void onComplete() {
                if (mViewRef.get() != null) {
                    mViewRef.get().onDownTimeFinishDone();
                }
            }
        });
    }

    public void onStopTimer() {
        // Cancels the model's current timer, so onDownTimeFinishDone is not called for a cancelled
        // countdown.
        mModel.stopTimer();
    }

    /**
     * 上报积分
     */
    public void addScoreData(AddScoreDataBean addScoreDataBean) {
        mModel.addScoreData(addScoreDataBean, new RunningContract.Model.ModelAddScoreDataListener() {
            @Override
            public void onSuccess(HttpResult data) {
                // A successful score upload is only logged and nothing reaches the view. Failures
                // rely on the model's toast.
                LogUtils.e("=================积分上报成功");
                mViewRef.get();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 上报心率
     *
     * @param addSportDataBean
     */
    public void addHeartRate(AddSportDataBean addSportDataBean) {
        mModel.addHeartRateData(addSportDataBean, new RunningContract.Model.ModelAddSportDataListener() {
            @Override
            public void onSuccess(AddSportDataResultInfo addSportDataResultInfo) {
                // Heart-rate results use the same addSportDataResult callback as sport uploads.
                // Failures are not passed to the view; the user sees only the model's toast.
                if (mViewRef.get() != null) {
                    mViewRef.get().addSportDataResult(addSportDataResultInfo);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * 上报运动数据
     *
     * @param addSportDataBean
     */

    public void addSportData(AddSportDataBean addSportDataBean) {
        mModel.addSportData(addSportDataBean, new RunningContract.Model.ModelAddSportDataListener() {


            @Override
            public void onFailed(int code, String msg) {
                // Unlike addHeartRate, failures here reach the view through addSportDataFailed.
                if (mViewRef.get() != null) {
                    mViewRef.get().addSportDataFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(AddSportDataResultInfo addSportDataResultInfo) {
                if (mViewRef.get() != null) {
                    mViewRef.get().addSportDataResult(addSportDataResultInfo);
                }
            }
        });
    }

    /**
     * 上报计划训练
     *
     * @param user_id
     * @param sport_type
     * @param equip_id
     * @param total_kilometer
     * @param total_time
     * @param sport_data
     */
    public void addSportPlanData(long user_id, int sport_type, String equip_id, int total_kilometer, int total_time, List<AddSportDataBean> sport_data) {
        // total_kilometer and total_time are passed in the positions that the model forwards as
        // plan_type and plan_programme_id.
        mModel.addSportPlanData(user_id, sport_type, equip_id, total_kilometer, total_time, sport_data, new RunningContract.Model.ModelAddSportDataListener() {


            @Override
            public void onSuccess(AddSportDataResultInfo addSportDataResultInfo) {
                if (mViewRef.get() != null) {
                    mViewRef.get().addSportDataResult(addSportDataResultInfo);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (mViewRef.get() != null) {
                    mViewRef.get().addSportDataFailed(code, msg);
                }
            }
        });
    }
}
