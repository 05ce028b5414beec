/*
 * Implements the running model: a countdown timer that reports its remaining steps to a listener,
 * and four upload calls that send score, heart-rate, sport and plan data through the inherited
 * apiUtil. Each upload stores an ObserverOnNextListener in the inherited getResultOnNext field,
 * wraps it in a ProgressSubscriber bound to mContext, and hands it to the matching apiUtil call.
 * On success the result goes to the caller's listener; on error the message is first shown as a
 * toast and then the code and message are forwarded. skipTimer starts the countdown and stopTimer
 * cancels it, and both use the mTimer field.
 */
package com.prinero.yijian.mvp.ui.home.device.run.type.logic;

import android.content.Context;
import android.os.CountDownTimer;

import com.lib.common.log.LogUtils;
import com.prinero.yijian.api.ProgressSubscriber;
import com.prinero.yijian.api.common.HttpResult;
import com.prinero.yijian.api.inter.ObserverOnNextListener;
import com.prinero.yijian.base.BaseModel;
import com.prinero.yijian.bean.home.AddScoreDataBean;
import com.prinero.yijian.bean.home.AddSportDataBean;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.util.NToast;

import java.util.List;

public class RunningModelImpl extends BaseModel implements RunningContract.Model {

    private String TAG = "RunningModelImpl";

    private final Context mContext;
    /**
     * Holds the timer from the latest skipTimer call so stopTimer can cancel it. It is null until
     * skipTimer first runs.
     */
    private CountDownTimer mTimer;

    public RunningModelImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void skipTimer(final ModelOnLoadListener modelOnLoadListener) {
        //五秒倒计时
        mTimer = new CountDownTimer(4900, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining time to whole seconds minus one. A tick at 4900 ms gives
                // 4 - 1 = 3, at 2900 ms gives 1, and at 1900 ms gives 0. Any tick below 1000 ms
                // gives -1, which the check below drops, so onSkip sees at most 3, 2, 1, 0.
                int i = (int) (millisUntilFinished / 1000) - 1;
                LogUtils.e(TAG, "millisUntilFinished = " + millisUntilFinished);
                LogUtils.e(TAG, "i = " + i);
                if (i >= 0) {
                    modelOnLoadListener.onSkip(i);
                }
            }

            @Override
            public void onFinish() {
                // The end of the countdown is reported separately from onSkip, so listeners learn
                // it even though no onSkip value below 0 is ever sent.
                modelOnLoadListener.onComplete();
            }
        };
        mTimer.start();
    }

    @Override
    public void stopTimer() {
        // Guards against stopTimer being called before any skipTimer. Cancelling stops further
        // ticks and the onFinish callback.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 上报积分
     *
     * @param addScoreDataBean
     * @param listener
     */
    @Override
    public void addScoreData(AddScoreDataBean addScoreDataBean, final ModelAddScoreDataListener listener) {
        // Overwrites the shared getResultOnNext field. The subscriber below is built from it right
        // away, so a later call that replaces the field does not redirect this request.
        getResultOnNext = new ObserverOnNextListener<HttpResult>() {
            @Override
            public void onNext(HttpResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                // The error is shown to the user as a toast before the listener is told, so
                // callers that ignore onFailed still surface the message.
                NToast.shortToast(msg);
                listener.onFailed(code, msg);
            }
        };
        // Passes false as the ProgressSubscriber's last argument where the other three uploads
        // pass true. It sends only the user id, step and id from the bean.
        apiUtil.addScoreData(new ProgressSubscriber<>(getResultOnNext, mContext, false),
                addScoreDataBean.getUser_id(),
                addScoreDataBean.getStep(),
                addScoreDataBean.getId());
    }

    /**
     * 上报心率
     *
     * @param addSportDataBean
     */
    @Override
    public void addHeartRateData(AddSportDataBean addSportDataBean, final ModelAddSportDataListener listener) {
        getResultOnNext = new ObserverOnNextListener<AddSportDataResultInfo>() {
            @Override
            public void onNext(AddSportDataResultInfo result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
                listener.onFailed(code, msg);
            }
        };
        // Sends the same fields as addSportData, in the same order, followed by id,
        // eight_hour_heart_rate and heart_rate_programme_id.
        apiUtil.addHeartRateData(new ProgressSubscriber<>(getResultOnNext, mContext, true),
                addSportDataBean.getUser_id(),
                addSportDataBean.getSport_type(),
                addSportDataBean.getEquip_id(),
                addSportDataBean.getTotal_kilometer(),
                addSportDataBean.getTotal_time(),
                addSportDataBean.getTotal_kcal(),
                addSportDataBean.getTotal_step(),
                addSportDataBean.getSpace_data(),
                addSportDataBean.getSpeed_data(),
                addSportDataBean.getStride_data(),
                addSportDataBean.getRate_stride_data(),
                addSportDataBean.getAnaerobic_time(),
                addSportDataBean.getPower_time(),
                addSportDataBean.getHeart_lung_time(),
                addSportDataBean.getFat_time(),
                addSportDataBean.getWarm_relax_time(),
                addSportDataBean.getSport_start_time(),
                addSportDataBean.getSport_end_time(),
                addSportDataBean.getSport_mode(),
                addSportDataBean.getGoal_type(),
                addSportDataBean.getGoal(),
                addSportDataBean.getDistance_data(),
                addSportDataBean.getHeartrate_datas(),
                addSportDataBean.getId(),
                addSportDataBean.getEight_hour_heart_rate(),
                addSportDataBean.getHeart_rate_programme_id()
        );
    }

    /**
     * 上报运动数据
     *
     * @param addSportDataBean
     */
    @Override
    public void addSportData(AddSportDataBean addSportDataBean, final ModelAddSportDataListener listener) {
        getResultOnNext = new ObserverOnNextListener<AddSportDataResultInfo>() {
            @Override
            public void onNext(AddSportDataResultInfo result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
                listener.onFailed(code, msg);
            }
        };
        // Arguments are matched to apiUtil.addSportData by position, so reordering these getters
        // changes which value lands in each parameter.
        apiUtil.addSportData(new ProgressSubscriber<>(getResultOnNext, mContext, true),
                addSportDataBean.getUser_id(),
                addSportDataBean.getSport_type(),
                addSportDataBean.getEquip_id(),
                addSportDataBean.getTotal_kilometer(),
                addSportDataBean.getTotal_time(),
                addSportDataBean.getTotal_kcal(),
                addSportDataBean.getTotal_step(),
                addSportDataBean.getSpace_data(),
                addSportDataBean.getSpeed_data(),
                addSportDataBean.getStride_data(),
                addSportDataBean.getRate_stride_data(),
                addSportDataBean.getAnaerobic_time(),
                addSportDataBean.getPower_time(),
                addSportDataBean.getHeart_lung_time(),
                addSportDataBean.getFat_time(),
                addSportDataBean.getWarm_relax_time(),
                addSportDataBean.getSport_start_time(),
                addSportDataBean.getSport_end_time(),
                addSportDataBean.getSport_mode(),
                addSportDataBean.getGoal_type(),
                addSportDataBean.getGoal(),
                addSportDataBean.getDistance_data(),
                addSportDataBean.getHeartrate_datas());
    }


    @Override
    public void addSportPlanData(long user_id, int sport_type, String equip_id, int plan_type,
                                 int plan_programme_id, List<AddSportDataBean> sport_data,
                                 final ModelAddSportDataListener listener) {
        getResultOnNext = new ObserverOnNextListener<AddSportDataResultInfo>() {
            @Override
            public void onNext(AddSportDataResultInfo result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String msg) {
                NToast.shortToast(msg);
                listener.onFailed(code, msg);
            }
        };
        // Forwards all arguments unchanged, including the sport_data list of beans, in a single
        // apiUtil call.
        apiUtil.addSportPlanData(new ProgressSubscriber<>(getResultOnNext, mContext, true),
                user_id,
                sport_type,
                equip_id,
                plan_type,
                plan_programme_id,
                sport_data);
    }
}
