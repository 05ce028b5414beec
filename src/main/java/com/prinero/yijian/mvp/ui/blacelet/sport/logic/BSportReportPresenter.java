/*
 * Loads one sport record's detail. It shows a loading dialog, posts the id to "bracelet/sportInfo"
 * and, when the request ends, hides the dialog and passes the parsed response to the view. Every
 * view call is guarded by `getView() != null`, so a view detached mid-request is simply skipped.
 */
package com.prinero.yijian.mvp.ui.blacelet.sport.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bracelet.resp.BSportDetailResp;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BSportReportPresenter extends AbsBasePresenter<IBraceletSportReportContract.IView> implements IBraceletSportReportContract.IPresenter {

    @Override
    public void getData(String sportId) {
        if(getView()!=null){
            getView().showLoadingDialog();
        }
        HashMap<String,Object> map = new HashMap<>();
        // The server reads the id under "sport_id", as the contract's parameter note states.
        map.put("sport_id",sportId);
        HttpLoader.getInstance().post("bracelet/sportInfo", map, new HttpCallback<BSportDetailResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // On failure the message is toasted whatever the view state, and the view gets no
                // data callback.
                ToastUtils.show(e.getMessage());
                if(getView()!=null){
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BSportDetailResp data, int code, String msg) {
                if(getView()!=null){
                    // Data is delivered before the dialog is hidden.
                    getView().getDataCallback(data);
                    getView().hideLoadingDialog();
                }
            }
        });
    }
}
