/*
 * Presenter for the sign-in detail screen, running two network calls through HttpLoader. Each call
 * shows the view's loading dialog first and hides it in either callback, checking getView() each
 * time since the view may be gone when the reply arrives. loadData hands the record list to the
 * view, while setSign only reports success and ignores the reply body.
 */
package com.prinero.yijian.mvp.ui.sign.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.date.DateUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.req.home.sign.LoadSignRecordListReq;
import com.prinero.yijian.data.req.home.sign.SetSignReq;
import com.prinero.yijian.data.resp.home.sign.LoadSignListResp;
import com.prinero.yijian.data.resp.home.sign.LoadSignRecordListResp;

import io.reactivex.disposables.Disposable;

import java.util.Date;

public class SignDetailPresenter extends AbsBasePresenter<ISignDetailContract.IView> implements ISignDetailContract.IPresenter {
    @Override
    public void loadData(String selectDate) {
        if (null != getView()) {
            getView().showLoadingDialog();
        }
        // An empty or null date falls back to today, formatted with DateUtils.PARSEPATTERNS[13],
        // before the record request is built.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.getStringByDate(new Date(), DateUtils.PARSEPATTERNS[13]);
        }
        HttpLoader.getInstance().get(new LoadSignRecordListReq(selectDate), new HttpCallback<LoadSignRecordListResp>() {
            @Override
            public void onError(int code, Throwable err) {
                // Errors only hide the dialog here; unlike setSign, no toast is shown.
                if (null != getView()) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(LoadSignRecordListResp loadSignRecordListResp, int code, String content) {
                if (null != getView()) {
                    getView().hideLoadingDialog();
                    getView().loadDataCallback(loadSignRecordListResp);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void setSign() {
        if (null != getView()) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post(new SetSignReq(), new HttpCallback<LoadSignListResp>() {
            @Override
            public void onError(int code, Throwable err) {
                if (null != getView()) {
                    getView().hideLoadingDialog();
                }
                ToastUtils.show(err);
            }

            @Override
            public void onSuccess(LoadSignListResp loadSignListResp, int code, String content) {
                // The success toast, the hiding and the callback all sit inside the view check, so
                // nothing is shown if the view has detached. The error path toasts regardless.
                if (null != getView()) {
                    ToastUtils.show(R.string.dialog_sign_in_success);
                    getView().hideLoadingDialog();
                    getView().setSignSuccess();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
