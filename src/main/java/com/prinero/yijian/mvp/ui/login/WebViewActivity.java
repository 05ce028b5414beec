/*
 * Shows the user agreement. Once the base web screen is set up, setViewsValue fetches the
 * agreement's HTML as a string from the "userAgreement" endpoint and loads it straight into the
 * page's WebView. Failures only show a toast, which leaves the page blank.
 */
package com.prinero.yijian.mvp.ui.login;

import android.view.View;

import com.lib.baseui.ui.activity.BaseWebActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;

import io.reactivex.disposables.Disposable;

/**
 * 用户协议：协议正文(html)由服务端给出
 */
public class WebViewActivity extends BaseWebActivity<IBaseMvpContract.IBaseMvpPresenter> {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_web_view;
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setupNavigationView(true).initBaseNavigation(this, R.string.user_agreement);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        HttpLoader.getInstance().get("userAgreement", null, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String html, int code, String msg) {
                // Skips loading when getWebView returns null.
                if (getWebView() != null) {
                    // With a null base URL and "text/html" in "utf-8", the WebView renders the
                    // string itself as markup, and relative links in it have no base to resolve
                    // against.
                    getWebView().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
