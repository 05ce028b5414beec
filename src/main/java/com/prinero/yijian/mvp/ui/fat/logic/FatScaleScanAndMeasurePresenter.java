/*
 * Backs the fat scale home and measure screens. It loads the user profile, saves birthday and
 * target weight, and uploads one measurement, each as an HttpLoader post whose subscription goes
 * to addDisposable. The two profile edits share ResultCallback, which turns success and failure
 * into one onResult(boolean, msg) call and drops it when no view is attached. Because of that
 * check, their onResult bodies can call getView() without a null test.
 */
package com.prinero.yijian.mvp.ui.fat.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.data.req.fat.CreateMeasureRecordReq;
import com.prinero.yijian.data.req.user.OwnMessageReq;
import com.prinero.yijian.data.req.user.UpdateBirthdayReq;
import com.prinero.yijian.data.req.user.UpdateTargetWeightReq;

import io.reactivex.disposables.Disposable;

public class FatScaleScanAndMeasurePresenter extends AbsBasePresenter<IFatScaleScanAndMeasureContract.IView>
        implements IFatScaleScanAndMeasureContract.IPresetner {

    @Override
    public void loadOwnMessage() {
        HttpLoader.getInstance().post(new OwnMessageReq(), new HttpCallback<OwnMessageBean>() {
            @Override
            public void onSuccess(OwnMessageBean data, int code, String msg) {
                if (getView() != null) {
                    getView().onLoadUserInfoCallback(true, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // A failed profile load only shows a toast; onLoadUserInfoCallback is only ever
                // called with success true.
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void updateBirthday(String birthday) {
        HttpLoader.getInstance().post(new UpdateBirthdayReq(birthday), new ResultCallback() {
            @Override
            void onResult(boolean success, String msg) {
                // Reached only through ResultCallback, which has already checked that a view is
                // attached.
                getView().onUpdateBirthdayCallback(success, msg);
            }
        });
    }

    @Override
    public void updateTargetWeight(String weight) {
        HttpLoader.getInstance().post(new UpdateTargetWeightReq(weight), new ResultCallback() {
            @Override
            void onResult(boolean success, String msg) {
                getView().onUpdateTargetWeightCallback(success, msg);
            }
        });
    }

    @Override
    public void uploadMeasure(String impedance, String weight) {
        // Unlike the profile edits, this request shows a blocking dialog, and both outcomes close
        // it before reporting.
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post(new CreateMeasureRecordReq(impedance, weight), new HttpCallback<FatScaleMeasureBean>() {
            @Override
            public void onSuccess(FatScaleMeasureBean data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onUploadMeasureCallback(true, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Failure reports false with a null bean, so the view must read the bean only
                    // when success is true.
                    getView().onUploadMeasureCallback(false, null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 只关心成败的修改请求；页面已关闭时不回调
     */
    private abstract class ResultCallback extends HttpCallback<Object> {

        /**
         * Receives true with the server message, or false with the error text.
         */
        abstract void onResult(boolean success, String msg);

        @Override
        public void onSuccess(Object data, int code, String msg) {
            if (getView() != null) {
                onResult(true, msg);
            }
        }

        @Override
        public void onError(int code, Throwable e) {
            if (getView() != null) {
                // A null Throwable becomes an empty message instead of a null one.
                onResult(false, e == null ? "" : e.getMessage());
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }
    }
}
