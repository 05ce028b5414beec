package com.prinero.yijian.mvp.ui.rope.run.logic;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.util.EventBusUtils;
import com.lib.entity.BaseBean;
import com.lib.http.bean.ApiResult;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.event.OnRopeDataUpdateSuccessEvent;
import com.prinero.yijian.data.req.rope.UploadEndRunReq;
import com.prinero.yijian.data.resp.rope.RopeStartResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class StartRopePresenter extends AbsBasePresenter<IStartRopeContract.IView> implements IStartRopeContract.IPresenter {
    private CountDownTimer mTimer;

    @Override
    public void startTimer() {
        // Lasts 4.8 s with 1 s ticks. The extra 800 ms keeps each tick's whole-second value stable
        // despite delay: ticks at about 4800, 3800, 2800 and 1800 ms give 3, 2, 1, 0.
        mTimer = new CountDownTimer(4 * 1000 + 800, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining 800 ms: 800/1000 - 1 = -1, which is filtered out below.
                int i = (int) (millisUntilFinished / 1000) - 1;
                //获取剩余多少秒
                if (i >= 0) {
                    if (getView() != null) {
                        getView().onDownTimeDone(i);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onDownTimeFinishDone();
                }
            }
        };
        mTimer.start();

    }

    @Override
    public void uploadStartRunInfo(int type, String deviceModel, String mac, int setDuration, int setNum) {
        HttpLoader.getInstance().post("v5/skip/start",
                generaParamOfStartSports(type,deviceModel,mac,setDuration,setNum),
                new HttpCallback<RopeStartResp>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The request is tracked so the presenter can dispose it with the view.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(int e, Throwable t) {
                        // With a null throwable, nothing reaches the view.
                        if (getView() != null && t != null) {
                            getView().showToast(t.getMessage(), true);
                        }
                    }

                    @Override
                    public void onSuccess(RopeStartResp data, int code, String msg) {
                        if (getView() != null) {
                            getView().onUploadStartSuccess(data.getLog_id());
                        }
                    }
                });
    }

    /**
     * 分装运动数据上传的参数
     */
    private Map<String, Object> generaParamOfStartSports(int type, String deviceModel, String mac, int setDuration, int setNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("device_model", deviceModel);
        params.put("mac", mac);
        params.put("set_duration", setDuration);
        params.put("set_num", setNum);
        return params;
    }

    @Override
    public void uploadEndRunInfo(String logId, int totalDuration, int totalNum, double speedAvg, double speedMax, TreeMap<Integer, Integer> speedDetial, double totalkCal) {
        String detailStr = generaSpeedDetailStr(speedDetial);
        // With no speed samples, nothing is uploaded and no callback reaches the view.
        if (TextUtils.isEmpty(detailStr)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("log_id", logId);
        params.put("total_duration", totalDuration);
        params.put("total_num", totalNum);
        params.put("speed_avg", speedAvg);
        params.put("speed_max", speedMax);
        params.put("speed_detail", speedDetial);
        params.put("break_num", 0);
        params.put("total_kcal", 0);

        //上报网络
        HttpLoader.getInstance().post(new UploadEndRunReq(logId, totalDuration, totalNum, speedAvg, speedMax, detailStr, 0, totalkCal, 0),
                new HttpCallback<ApiResult<BaseBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(int e, Throwable throwable) {
                        // The loading dialog is hidden only when a throwable is present.
                        if (getView() != null && throwable != null) {
                            getView().showToast(throwable.getMessage(), true);
                            getView().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(ApiResult<BaseBean> baseBeanApiResult, int code, String msg) {
                        // While the view is detached, the success event is not posted either.
                        if (getView() != null) {
                            LogUtils.e("======>上报成功");
                            getView().onUploadEndRunInfoSuccess();
                            //发送数据更新事件
                            EventBusUtils.post(new OnRopeDataUpdateSuccessEvent());
                        }
                    }
                });
    }

    /**
     * Joins the values in ascending key order, dropping the keys. For example, {1=120, 2=130,
     * 3=125} gives "120,130,125". Returns "" for null or empty input.
     */
    private String generaSpeedDetailStr(TreeMap<Integer, Integer> speedDetial) {
        if (speedDetial == null || speedDetial.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<Integer, Integer> kvEntry : speedDetial.entrySet()) {
            stringBuilder.append(kvEntry.getValue() + "");
            stringBuilder.append(",");
        }
        // Drops the trailing comma. This is safe because the map is non-empty here, so the builder
        // holds at least one character.
        return stringBuilder.toString().substring(0, stringBuilder.length() - 1);

    }
    public enum CURRENT_STATE {IN_MOTION, PAUSED, END,RECOVER}

}
