/*
 * Fetches a LoadMemberSportTopResp over HTTP for a device id and date type, and hands it to the
 * attached view. The two arguments of the latest request are kept so that the list's refresh and
 * load-more calls can repeat it. Until a first request has been made, those calls only hide the
 * loading dialog.
 */
package com.prinero.yijian.mvp.ui.top.logic;

import android.text.TextUtils;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.req.member.sport.LoadMemberSportTopReq;
import com.prinero.yijian.data.resp.member.sport.LoadMemberSportTopResp;

import io.reactivex.disposables.Disposable;

public class MemberSportTopPresenter extends AbsListPresenter<IMemberSportTopContract.IView> implements IMemberSportTopContract.IPresenter {


    private int deviceId;
    private String dateType;

    @Override
    public void loadData(int deviceId, String dateType) {
        this.deviceId = deviceId;
        this.dateType = dateType;
        HttpLoader.getInstance().get(new LoadMemberSportTopReq(deviceId, dateType),
                new HttpCallback<LoadMemberSportTopResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(LoadMemberSportTopResp data, int status, String msg) {
                        // The view may already be detached when the response arrives, and in that
                        // case the result is dropped.
                        if (getView() != null) {
                            getView().loadDataCallback(data);
                        }
                    }

                    @Override
                    public void onError(int status, Throwable e) {
                        // The list stops refreshing and the error is shown.
                        loadListError(false, e);
                    }
                });
    }

    @Override
    public void loadData(boolean isMore) {
        // isMore does not change the request. A null or empty dateType means no request has been
        // made yet.
        if (TextUtils.isEmpty(dateType)) {
            if (getView() != null) {
                getView().hideLoadingDialog();
            }
        } else {
            loadData(deviceId, dateType);
        }
    }
}
