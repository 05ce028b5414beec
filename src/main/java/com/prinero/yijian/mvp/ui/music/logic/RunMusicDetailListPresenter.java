/*
 * Loads one music group's details by menu id from the getSongMenuInfo endpoint, showing a loading
 * dialog during the request and handing the result to the view.
 */
package com.prinero.yijian.mvp.ui.music.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.data.music.resp.MusicGroupBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RunMusicDetailListPresenter extends AbsBasePresenter<IRunMusicDetailListContract.IView> implements
IRunMusicDetailListContract.IPresenter {


    @Override
    public void getDetailData(String menuId) {
        Map<String, Object> prem = new HashMap<>();
        prem.put("menu_id", menuId);
        // getView() can be null, so each view call is guarded, both here and in the callbacks.
        if(getView() != null){
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getSongMenuInfo", prem, new HttpCallback<MusicGroupBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(MusicGroupBean bean, int requestID, String msg) {
                if(getView() != null){
                    getView().hideLoadingDialog();
                    // The bean is passed on even when null; on error the dialog is hidden but
                    // getDetailDataCallback is not called.
                    getView().getDetailDataCallback(bean);
                }
            }
        });

    }
}
