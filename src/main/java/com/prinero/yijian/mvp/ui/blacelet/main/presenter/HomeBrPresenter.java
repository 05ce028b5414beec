/*
 * Sends bracelet readings to the server and loads the home summary through the shared HttpLoader
 * singleton, then reports the results to the attached view. uploadData posts the request bean as
 * JSON. Once the server accepts it, uploadData tells the view and then chains into getData so the
 * screen shows fresh data. getData posts an empty parameter map and ends the view's loading dialog
 * in both its success and its error callback.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.presenter;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bracelet.req.BHomeDataReq;
import com.prinero.yijian.data.bracelet.resp.BHomeDataBean;
import com.prinero.yijian.mvp.ui.blacelet.main.contract.IHomeBrFragmentContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HomeBrPresenter extends AbsBasePresenter<IHomeBrFragmentContract.IView> implements IHomeBrFragmentContract.IPresenter {
    @Override
    public void uploadData(BHomeDataReq bean) {
        Map<String, Object> mapPut = new HashMap<>();
        mapPut.put("steps", bean.getSteps());
        mapPut.put("hearts", bean.getHearts());
        mapPut.put("blood_pressures", bean.getBlood_pressures());
        mapPut.put("sleeps", bean.getSleeps());
        HttpLoader.getInstance().postJson(bean, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(int errorCode, Throwable ex) {
                // A failed upload only shows the error text; it neither notifies the view nor
                // reloads.
                ToastUtils.show(ex.getMessage());
            }

            @Override
            public void onSuccess(String res, int code, String message) {
                LogUtils.e("==========手环 首页数据上报成功");
                // The view can be detached while the request is in flight, so each callback checks
                // getView() before using it; the reload in the next step runs either way.
                if (getView() != null) {
                    getView().uploadDataCallback();
                }
                getData();
            }
        });
    }

    @Override
    public void getData() {
        Map<String, Object> hashMap = new HashMap<>();
        HttpLoader.getInstance().post("bracelet/getData", hashMap, new HttpCallback<BHomeDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int errorCode, Throwable ex) {
                ToastUtils.show(ex.getMessage());
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // Passing null tells the view the load failed, so getDataCallback must accept
                    // a null bean.
                    getView().getDataCallback(null);
                }
            }

            @Override
            public void onSuccess(BHomeDataBean res, int code, String message) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getDataCallback(res);
                }
            }
        });
    }
}
