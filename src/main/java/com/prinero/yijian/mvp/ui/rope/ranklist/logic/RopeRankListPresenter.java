package com.prinero.yijian.mvp.ui.rope.ranklist.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.rope.RankListReq;
import com.prinero.yijian.data.resp.rope.RopeRankListResp;

import io.reactivex.disposables.Disposable;

/**
 * Remembers the last device and date type so list refresh and load-more can repeat that request.
 */
public class RopeRankListPresenter extends AbsListPresenter<IRopeRankListContract.IView> implements IRopeRankListContract.IPresenter {
    private int deviceId;
    private String dateType;

    @Override
    public void loadData(boolean isMore) {
        // Before any explicit load there is no date type to query, so only the loading dialog is
        // dismissed.
        if (TextUtils.isEmpty(dateType)){
            if (getView() != null) {
                getView().hideLoadingDialog();
            }

        }else {
            // Both refresh and load-more repeat the last request.
            loadData(deviceId,dateType);
        }

    }


    @Override
    public void loadData(int deviceId,String type) {
        // Stored before the request so later list reloads reuse the same arguments.
        this.deviceId = deviceId;
        this.dateType = type;

        HttpLoader.getInstance().get(new RankListReq(type), new HttpCallback<RopeRankListResp>() {
            @Override
            public void onSuccess(RopeRankListResp data, int messageId, String msg) {
                // The view may be detached by the time the response arrives.
                if (getView() != null) {
                    getView().loadDataCallback(data);
                }
            }

            @Override
            public void onError(int messageId, Throwable e) {
                // The list stops refreshing and the error is shown.
                loadListError(false, e);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
