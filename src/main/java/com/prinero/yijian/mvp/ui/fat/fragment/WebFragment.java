/*
 * Shows a body-fat record's web page in a WebView and lets that page ask the app for waist and hip
 * measurements. init reads the page URL and the measure record from the fragment arguments, and
 * setViewsValue adds the user id and record id to that URL, registers the JavaScript bridge and
 * loads the page. When page script calls showInputDialog, a dialog collects the two values and
 * sends them to the presenter with the record id. The presenter's answer arrives in
 * onSetWaistAndHipCallback, which passes the returned type name back into the page's write
 * function.
 */
package com.prinero.yijian.mvp.ui.fat.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import butterknife.BindView;

import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonDialog;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.data.resp.fat.LoadFatPlanStatusResp;
import com.prinero.yijian.data.resp.fat.SaveWaistAndHipResp;
import com.prinero.yijian.mvp.ui.fat.logic.FatScaleDetailPresenter;
import com.prinero.yijian.mvp.ui.fat.logic.IFatScaleDetailContract;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.html.BaseJavaScriptImpl;
import com.prinero.yijian.util.http.UrlUtls;

import java.util.HashMap;
import java.util.Map;

/**
 * 体脂称
 */
@Presenter(FatScaleDetailPresenter.class)
public class WebFragment extends BaseFragment<IFatScaleDetailContract.IPresetner> implements IFatScaleDetailContract.IView {

    /**
     * Argument key for the base page URL; query parameters are added to it in setViewsValue.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Argument key for the serialized FatScaleMeasureBean whose record id goes into both the page
     * URL and the waist/hip request.
     */
    public static final String EXTRA_BEAN = "bean";

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Holds the argument URL at first, then the URL with parameters once setViewsValue has run.
     */
    private String mUrl = "";
    private FatScaleMeasureBean mBean = null;

    /**
     * Exposes the bound WebView to other code.
     */
    public WebView getmWebView() {
        return mWebView;
    }

    @Override
    public void init() {
        // Both values must be present before setViewsValue runs, because it reads the record id
        // from mBean.
        if (getArguments() != null) {
            mUrl = getArguments().getString(EXTRA_URL);
            // The stored value must be a FatScaleMeasureBean, or this cast fails.
            mBean = (FatScaleMeasureBean) getArguments().getSerializable(EXTRA_BEAN);
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_fat_scale_detail_web;
    }

    @Override
    public void initView() {

        // WebView settings are applied here, before the page is loaded in setViewsValue.
        initVebView();

    }

    @Override
    public void initListener() {
        /** 设置 WebViewClient */
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Returning the default result (false) makes the WebView load the link itself instead
            // of passing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {

                Log.e("bugs", "htmlact mUrl======>>>" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Registered before loadUrl so the page can call window.android.showInputDialog, because a
        // bridge is only visible to pages loaded after it is added.
        mWebView.addJavascriptInterface(new JavascriptImpl(), "android");

        // Both values become query parameters through UrlUtls.getUrlByParams; a record id of 34
        // becomes the string "34" by concatenation with "".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SPUtils.getUserIdString(mContext));
        params.put("record_id", mBean.getRecord_id() + "");
        mUrl = UrlUtls.getUrlByParams(mUrl, params);
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onSetWaistAndHipCallback(boolean isSuccess, SaveWaistAndHipResp saveWaistAndHipResp) {
        // The page is updated whenever a response object arrives, whatever isSuccess is, and a
        // null response changes nothing.
        if (saveWaistAndHipResp != null) {
            // Calls the page's JavaScript function write with the type name wrapped in single
            // quotes.
            mWebView.loadUrl("javascript:write('" + saveWaistAndHipResp.getType_name() + "')");
        }
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void onLoadFatPlanStatusCallback(LoadFatPlanStatusResp bean) {

    }

    @Override
    public void onCreateSportPlanCallback(LoadFatPlanStatusResp bean) {

    }

    class JavascriptImpl extends BaseJavaScriptImpl {
        @JavascriptInterface
        public void showInputDialog() {
            showInputWaistAndHipDialog();
        }
    }

    /**
     * Returns without showing anything if the host activity is already destroyed; show casts
     * mContext, so the context must be an Activity.
     */
    public void showInputWaistAndHipDialog() {
        if (DeviceUtils.isActivityDestroy(mContext)) {
            return;
        }
        CommonDialog.create(mContext, R.layout.dialog_fat_scale_input_waist_hip)
                .setLeftButton(R.string.cancel, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        // Cancel closes the dialog and sends nothing.
                        dialog.cancel();
                    }
                })
                .setRightButton(R.string.sure, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        // Both inputs are looked up in the view passed to the click listener;
                        // length holds the waist value and width holds the hip value.
                        EditText lengthEt = view.findViewById(R.id.input_waist_et);
                        EditText widthEt = view.findViewById(R.id.input_hip_et);
                        String length = lengthEt.getText().toString();
                        String width = widthEt.getText().toString();

                        // If either field is empty, a toast is shown and the method returns before
                        // cancel, so the dialog stays open for correction.
                        if (TextUtils.isEmpty(length) || TextUtils.isEmpty(width)) {
                            ToastUtils.show(R.string.toast_fat_scale_waist_or_hip_empty);
                            return;
                        }

                        // The dialog closes right after the request is sent; the result comes back
                        // later through onSetWaistAndHipCallback.
                        getPresenter().setWaistAndHip(mBean.getRecord_id() + "", length, width);
                        dialog.cancel();
                    }
                })
                .show((Activity) mContext);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initVebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed for the bridge and for the write call in onSetWaistAndHipCallback.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);// 加载网页时同时加载图片
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); //设置可以使用localStorage
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode only exists from API 21, which is why it is guarded by the
            // version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 这个属性能够排版WEB页面
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Used together with overview mode, this makes the page lay out at its own width and start
        // zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);// 使HTML使用自己的宽度
        webSettings.setLoadWithOverviewMode(true);
        // 设置内置的缩放控件
        webSettings.setSupportZoom(true);
        // This replaces the false set above, so pinch zoom works, while the next line hides the
        // on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // This replaces the LOAD_DEFAULT set above, so the page is always fetched from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置网页的编码格式为UTF-8

    }
}
