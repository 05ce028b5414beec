/*
 * Configures the WebView found after the layout loads and tears it down before the base class's
 * onDestroy runs.
 */
package com.lib.baseui.ui.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

/**
 * 带 WebView 的页面：布局里 id 为 getWebViewId() 的 WebView 开启 JS 与本地存储，链接在本页内打开，
 * 页面销毁时释放 WebView
 */
public abstract class BaseWebActivity<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseActivity<P> {

    private WebView mWebView;

    public abstract int getWebViewId();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void loadExpandView() {
        super.loadExpandView();
        mWebView = findViewById(getWebViewId());
        if (mWebView != null) {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Wide viewport with overview mode lays pages out at their viewport width and starts
            // them zoomed out to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            mWebView.setWebViewClient(new WebViewClient());
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy(), so the hierarchy never
            // holds a destroyed view. The field is then cleared, so getWebView() returns null
            // afterwards.
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
