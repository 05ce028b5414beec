/*
 * Loads a list of ServiceMessageBean entries and posts new ServiceMessageReq uploads. uploadData
 * posts the request as JSON. On success it tells the view, resets page to 1 and calls
 * initData(false), so the list is rebuilt from its first page. loadData posts an empty parameter
 * map to the feedback list endpoint, hands the returned lists to the base list handling, and then
 * asks the view to scroll to the end.
 */
package com.prinero.yijian.mvp.ui.message.logic;

import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.data.req.message.ServiceMessageReq;
import com.prinero.yijian.data.resp.message.ServiceMessageBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ServiceMessagePresenter extends AbsListPresenter<IServiceMessageContract.IView> implements
        IServiceMessageContract.IPresenter {

    @Override
    public void uploadData(ServiceMessageReq req) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().postJson(req, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s, int code, String msg) {
                LogUtils.e("==========消息 上报类型成功");
                if (getView() != null) {
                    getView().uploadDataCallback();
                }
                // Without this reset the reload would start from whatever page the list had
                // reached.
                page = 1;
                initData(false);
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                // On failure the loading dialog is closed and the throwable's message is shown as
                // a toast; uploadDataCallback is not called.
                ToastUtils.show(throwable.getMessage());
            }
        });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> map = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("bracelet/getFeedbackList", map,
                new HttpCallback<ApiListResp<ServiceMessageBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiListResp<ServiceMessageBean> resp, int code, String msg) {
                        // A null response or a missing view skips this whole block, including
                        // hiding the dialog and updating the list.
                        if (getView() != null && resp != null) {
                            getView().hideLoadingDialog();
                            loadListsuccess(isLoadMore, resp.getLists());
                            getView().scrollToEndPosition();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        if (getView() != null) {
                            getView().hideLoadingDialog();
                        }
                        // Unlike the success path, this error handling runs loadListError even
                        // when no view is attached.
                        loadListError(isLoadMore, throwable);
                    }
                });
    }
}
