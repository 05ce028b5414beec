/*
 * Presenter that loads one rope record's detail by id and hands it to the detail view, with a
 * loading dialog shown while the request runs.
 */
package com.prinero.yijian.mvp.ui.rope.statistics.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.rope.ReadRopeRecordReq;
import com.prinero.yijian.data.resp.rope.RopeDetailResp;

import io.reactivex.disposables.Disposable;

public class RopeDataPresenter extends AbsBasePresenter<RopeDoneDetailContract.IView> implements RopeDoneDetailContract.IPresenter {

    @Override
    public void getSportData(int record_id) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The int id is sent as its decimal string, so 42 becomes "42".
        HttpLoader.getInstance().get(new ReadRopeRecordReq(String.valueOf(record_id)), new HttpCallback<RopeDetailResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base presenter's disposables.
                addDisposable(d);
            }

            @Override
            public void onError(int status, Throwable error) {
                // Each callback checks the view first, because it may no longer be attached when
                // the request ends; on error the dialog is hidden and the message is shown as a
                // toast.
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().showToast(error.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(RopeDetailResp result, int status, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getDataSportResult(result);
                }
            }
        });
    }
}
