/*
 * Drives a short countdown before an outdoor sport starts and uploads the finished sport's data.
 * The timer reports each remaining count to the view and then signals completion. The upload
 * reports only success back to the view; failures are just toasted.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.logic;

import android.os.CountDownTimer;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bracelet.req.BSportUploadReq;
import com.prinero.yijian.data.bracelet.resp.BSportUploadResp;

import io.reactivex.disposables.Disposable;

public class BStartOutdoorPresenter extends AbsBasePresenter<IBraceletStartOutdoorContract.IView> implements IBraceletStartOutdoorContract.IPresenter {
    /**
     * Holds the most recent countdown; each `startTimer` call assigns a new one here.
     */
    private CountDownTimer mTimer;

    @Override
    public void startTimer() {
        // millisInFuture = 4.8s  （总的时间对应倒计时max）
        // countdownInterval = 1s  （倒数的间隔，对应onTick）
        mTimer = new CountDownTimer(4800L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Subtracting 1 makes the view see 3, 2, 1, 0. At about 4800 ms the value is 4 - 1
                // = 3, down to about 1800 ms giving 0. A tick near 800 ms gives 0 - 1 = -1, which
                // is dropped below.
                int value = (int)( millisUntilFinished /1000)-1;

                if(value>=0){
                    if(getView()!=null){
                        getView().onDownTimeDone(value);
                    }
                }
            }
            @Override
            public void onFinish() {
                // Fires once the full 4.8 s has elapsed, after the last shown value of 0.
                if(getView()!=null){
                    getView().onDownTimeFinishDone();
                }
            }
        };
        mTimer.start();
    }


    @Override
    public void uploadSportData(BSportUploadReq req) {
        // The request body is the serialized `req` object.
        HttpLoader.getInstance().postJson(req, new HttpCallback<BSportUploadResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // Errors are not passed to the view, so the screen receives no callback when an
                // upload fails.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(BSportUploadResp data, int code, String msg) {
                LogUtils.e("==========手环 运动Tab数据上报成功");
                if(getView()!=null){
                    getView().uploadSprotDataCallback(data);
                }
            }
        });
    }
}
