/*
 * Drives the main train screen and issues every request directly through the HttpLoader singleton
 * rather than through a model. Config, index and add-plan use GET with a query map, while the
 * question and banner requests POST request objects. Each success is forwarded only when getView()
 * is non-null. Of the five requests, only the banner request passes its Disposable to
 * addDisposable.
 */
package com.prinero.yijian.mvp.ui.home.fragment.sub.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.bean.GlobalConfig;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.data.bean.alisport.AliSportBannerBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.data.req.alipay.AliSportBannerReq;
import com.prinero.yijian.data.req.question.LoadShowQuestionReq;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 主训练界面与逻辑
 */
public class TrainPresenter extends AbsBasePresenter<ITrainContract.IView> implements ITrainContract.IPresenter {

    @Override
    public void loadDeviceList() {
        // The map stays empty; the config endpoint is requested with no query parameters.
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance().get("/api/app/config", map, new HttpCallback<GlobalConfig>() {
            @Override
            public void onSuccess(GlobalConfig data, int code, String message) {
                if (getView() != null) {
                    // Only the index_equipment_show part of the config reaches the view.
                    getView().loadDeviceConfigResult(data.getIndex_equipment_show());
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // On failure the view gets a toast and then a null result, so a null passed to
                    // loadDeviceConfigResult means the load failed.
                    getView().showToast(e.getMessage(), true);
                    getView().loadDeviceConfigResult(null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void loadSportData() {
        HashMap<String, Object> map = new HashMap<>();
        HttpLoader.getInstance().get("/api/app/index", map, new HttpCallback<SportIndexData>() {

            @Override
            public void onSuccess(SportIndexData data, int code, String message) {
                if (getView() != null) {
                    getView().loadSportDataResult(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // As with the config request, a null passed to loadSportDataResult after the
                    // toast signals failure.
                    getView().showToast(e.getMessage(), true);
                    getView().loadSportDataResult(null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void addUserPlan(final int plan_type, final int plan_id, final String planName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plan_type", plan_type);
        map.put("plan_id", plan_id);
        // The parameters go in the query map. planName is not sent; it is only echoed back to the
        // view on success.
        HttpLoader.getInstance().get("/api/app/addUserPlan", map, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data, int code, String message) {
                if (getView() != null) {
                    // The view gets null in place of a result; the returned data and message are
                    // not forwarded, only the values captured from the call.
                    getView().addPlanResult(null, planName, plan_id, plan_type);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // Only the exception message reaches the view; the code is dropped.
                    getView().addPlanError(e.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void loadQuestion() {
        HttpLoader.getInstance().post(new LoadShowQuestionReq(), new HttpCallback<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data, int code, String message) {
                if (getView() != null) {
                    getView().showQuestionDialog(data);
                }
            }

            // Failures are ignored: there is no toast and no view callback, so the question dialog
            // simply does not appear.
            @Override
            public void onError(int code, Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void loadBanner() {
        HttpLoader.getInstance().post(new AliSportBannerReq(), new HttpCallback<AliSportBannerBean>() {
            @Override
            public void onSuccess(AliSportBannerBean data, int code, String message) {
                if (getView() != null) {
                    getView().loadAliSportBannerCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Unlike the other requests, a banner failure shows a toast through ToastUtils
                // even when the view is gone, and the view gets no callback.
                ToastUtils.show(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // This is the only request in the class that passes its Disposable to the base
                // presenter's addDisposable.
                addDisposable(d);
            }
        });
    }
}
