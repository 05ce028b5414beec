/*
 * Fetches the current user's profile and binds an Alipay sport authorization code, each through an
 * HTTP post, and passes the results to the attached view. A successful bind shows a toast and then
 * calls loadUserInfo, so the view receives profile data fetched after the bind. Failures in either
 * call are reported only as toasts.
 */
package com.prinero.yijian.mvp.ui.html.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.req.alipay.AliSportAuthReq;
import com.prinero.yijian.data.req.user.OwnMessageReq;

import io.reactivex.disposables.Disposable;

public class HmtlPresenter extends AbsBasePresenter<IHtmlContract.IView> implements IHtmlContract.IPresenter {
    @Override
    public void loadUserInfo() {
        HttpLoader.getInstance().post(new OwnMessageReq(), new HttpCallback<OwnMessageBean>() {
            @Override
            public void onError(int i, Throwable throwable) {
                // Shows the throwable itself rather than a fixed message, unlike the bind failure
                // below.
                ToastUtils.show(throwable);
            }

            @Override
            public void onSuccess(OwnMessageBean data, int flag, String msg) {
                // 用户信息
                if(getView()!=null){
                    getView().loadUserInfoCallback(data);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base presenter so this request is tracked with the
                // presenter's other disposables.
                addDisposable(d);
            }
        });
    }

    @Override
    public void bindAliSport(String authCode) {
        HttpLoader.getInstance().post(new AliSportAuthReq(authCode), new HttpCallback() {
            @Override
            public void onError(int i, Throwable throwable) {
                ToastUtils.show(R.string.third_auth_fail);
            }

            @Override
            public void onSuccess(Object data, int flag, String msg) {
                ToastUtils.show(R.string.third_auth_success);
                // Reloads the profile so the view gets data that reflects the new binding.
                loadUserInfo();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
