/*
 * Sends the report screen's two requests through HttpLoader and routes each outcome to the
 * attached view: the sport plan status load and the waist/hip save. Every callback checks
 * getView() first, so a response that arrives after the view detaches is dropped. Every
 * subscription is handed to addDisposable.
 */
package com.prinero.yijian.mvp.ui.fat.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.fat.LoadFatPlanStatusReq;
import com.prinero.yijian.data.req.fat.SaveWaistHipReq;
import com.prinero.yijian.data.resp.fat.LoadFatPlanStatusResp;
import com.prinero.yijian.data.resp.fat.SaveWaistAndHipResp;

import io.reactivex.disposables.Disposable;

public class FatScaleDetailPresenter extends AbsBasePresenter<IFatScaleDetailContract.IView>
        implements IFatScaleDetailContract.IPresetner {

    @Override
    public void loadFatPlanStatus(boolean showLoading) {
        // The dialog opens only when showLoading is true, but both callbacks hide it anyway, so a
        // silent refresh still calls hideLoadingDialog.
        if (getView() != null && showLoading) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post(new LoadFatPlanStatusReq(), new HttpCallback<LoadFatPlanStatusResp>() {
            @Override
            public void onSuccess(LoadFatPlanStatusResp data, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().onLoadFatPlanStatusCallback(data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure the view gets no status callback; only the dialog is closed.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void setWaistAndHip(String recordId, String waist, String hip) {
        // No loading dialog here; the view learns the outcome only through
        // onSetWaistAndHipCallback.
        HttpLoader.getInstance().post(new SaveWaistHipReq(recordId, waist, hip), new HttpCallback<SaveWaistAndHipResp>() {
            @Override
            public void onSuccess(SaveWaistAndHipResp data, int code, String msg) {
                if (getView() != null) {
                    getView().onSetWaistAndHipCallback(true, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    // The toast is skipped when there is no Throwable, but the failure callback
                    // with a null response always follows.
                    if (e != null) {
                        getView().showToast(e.getMessage(), true);
                    }
                    getView().onSetWaistAndHipCallback(false, null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
