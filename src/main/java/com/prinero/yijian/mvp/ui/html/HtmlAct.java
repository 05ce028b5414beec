/*
 * Hosts a WebView that shows either a remote page or inline HTML passed in launch extras, plus a
 * script bridge registered under the name "android" that lets the page open native screens, post
 * app events and close itself. The static show overloads pack the title, content, optional action
 * URL, button label, active id, an AdBean or a QuestionBean into a Bundle. init reads those extras
 * back, and setViewsValue then decides what to load, whether to show the share button and whether
 * to show the bottom action button. Page links, bridge calls and the action button all route
 * strings the same way: http-prefixed ones load in the WebView and anything else goes to
 * DeviceUtils.openView, with Alipay authorization first when the user has no Aliuid. init must run
 * before setViewsValue, and initView before initListener and setViewsValue, because each reads
 * fields or views the earlier step fills.
 */
package com.prinero.yijian.mvp.ui.html;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.host.HostHelper;
import com.lib.common.log.LogUtils;
import com.lib.common.util.EventBusUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.DeviceUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.lib.utils.toast.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.event.HomeSelectEvent;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.ad.AdBean;
import com.prinero.yijian.data.bean.question.QuestionBean;
import com.prinero.yijian.data.req.alipay.AliSportAuthReq;
import com.prinero.yijian.mvp.ui.college.course.detail.CoursePaymentWithMoneyActivity;
import com.prinero.yijian.mvp.ui.html.logic.HmtlPresenter;
import com.prinero.yijian.mvp.ui.html.logic.IHtmlContract;
import com.prinero.yijian.mvp.ui.message.ServiceMessageAcitivity;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;
import com.prinero.yijian.mvp.ui.my.prizes.MyPrizesAcitivity;
import com.prinero.yijian.mvp.ui.my.shop.MyAddressAcitivity;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.alipay.AlipayManager;
import com.prinero.yijian.util.alipay.bean.AuthResult;
import com.prinero.yijian.util.report.ReportManager;
import com.prinero.yijian.util.share.ShareManager;
import com.prinero.yijian.util.userinfo.UserInfoManager;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

@Presenter(HmtlPresenter.class)
public class HtmlAct extends BaseActivity<IHtmlContract.IPresenter> implements IHtmlContract.IView {

    /**
     * Bundle key for the QuestionBean; the four-argument show writes it and init reads it back.
     */
    private static String EXTRA_QUESTION_BEAN = "extra_question_bean";
    /**
     * Filled from "key_string_iv" in init. If that key is absent it reads back null, and the
     * AdBean's active id is used instead when it is non-empty. Passed on to the prizes screen.
     */
    private String activeId = "";

    class JavascriptImpl {
        @JavascriptInterface
        public void sendSuccess(final String string, final String adImageUrl) {
        }

        @JavascriptInterface
        public void contactService() {
            ActivityUtils.launchActivity(mContext, ServiceMessageAcitivity.class);
        }

        /**
         * The parameter shadows the field of the same name, so the address screen gets the id
         * supplied by the page script, not the one from the launch extras.
         */
        @JavascriptInterface
        public void receivingInfo(String activeId) {
            Intent intent = new Intent(mContext, MyAddressAcitivity.class);
            intent.putExtra("key_string", activeId);
            ActivityUtils.launchActivity(mContext, intent);
        }

        @JavascriptInterface
        public void myPrizes() {
            // Unlike receivingInfo, this uses the activity's activeId field.
            Intent intent = new Intent(mContext, MyPrizesAcitivity.class);
            intent.putExtra("key_string", activeId);
            ActivityUtils.launchActivity(mContext, intent);
        }

        @JavascriptInterface
        public void MyIntegral() {
            Intent intent = new Intent(mContext, MyIntegralActivity.class);
            intent.putExtra("key_boolean", true);
            ActivityUtils.launchActivity(mContext, intent);
        }

        /**
         * Posts event command 126, opens the course payment screen, then closes this page so going
         * back does not return to it.
         */
        @JavascriptInterface
        public void MyMember() {
            EventBus.getDefault().post(new EventBusUtils.Events<>(126));
            ActivityUtils.launchActivity(mContext, CoursePaymentWithMoneyActivity.class);
            HtmlAct.this.finish();
        }

        @JavascriptInterface
        public void startSport() {
            // Posts command 128 and a HomeSelectEvent for index 1, then finishes, leaving the
            // subscribers to switch the home screen.
            EventBus.getDefault().post(new EventBusUtils.Events<>(128));
            EventBus.getDefault().post(new HomeSelectEvent(1));
            HtmlAct.this.finish();
        }

        @JavascriptInterface
        public void finishCurAct() {
            HtmlAct.this.finish();
        }

        @JavascriptInterface
        public void error(String Message) {
            ToastUtils.show(Message);
        }

        /**
         * Only when launched with a QuestionBean: a question whose URL is "q1" stores true under
         * "question_id_q1" before the page closes.
         */
        @JavascriptInterface
        public void goBackHome() {
            if (mQuestionBean != null) {
                PreferencesUtils.getInstance().putBoolean("question_id_" + mQuestionBean.getUrl(), true);
            }
            HtmlAct.this.finish();
        }

        /**
         * True only when user info exists and its Aliuid is non-empty. The page reads this
         * directly, and setAliSportBindState and openAliSportView reuse it.
         */
        @JavascriptInterface
        public boolean isBindAliSport() {
            if (UserInfoManager.getUserInfo() == null) {
                return false;
            } else if (TextUtils.isEmpty(UserInfoManager.getUserInfo().getAliuid())) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * If already bound, opens activeUrl at once. Otherwise it runs Alipay authorization, which
         * counts as successful only when the status equals "9000" and the code equals "200". It
         * then posts the auth code in an AliSportAuthReq and opens activeUrl only after the server
         * reports success. Every failure shows the same toast. This path posts the request itself
         * instead of going through the presenter as the action button does.
         */
        @JavascriptInterface
        public void openAliSportView() {
            if (isBindAliSport()) {
                openView(activeUrl);
            } else {
                AlipayManager.getInstance().auth(HtmlAct.this, new AlipayManager.OnAuthListener() {
                    @Override
                    public void onAuth(AuthResult result) {
                        if (result != null && TextUtils.equals(result.getResultStatus(), "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                            HttpLoader.getInstance().post(new AliSportAuthReq(result.getAuthCode()), new HttpCallback() {
                                @Override
                                public void onSubscribe(Disposable disposable) {

                                }

                                @Override
                                public void onSuccess(Object o, int code, String msg) {
                                    ToastUtils.show(R.string.third_auth_success);
                                    openView(activeUrl);
                                }

                                @Override
                                public void onError(int code, Throwable error) {
                                    ToastUtils.show(R.string.third_auth_fail);
                                }
                            });
                        } else {
                            ToastUtils.show(R.string.third_auth_fail);
                        }
                    }
                });
            }
        }

        /**
         * Injects the result as a quoted string, so the page function receives 'true' or 'false'
         * as text rather than a boolean.
         */
        public void setAliSportBindState() {
            mWebView.loadUrl("javascript:setAliSportBindState('" + isBindAliSport() + "')");
        }

        public void updateDuolaBtStatus() {
            mWebView.loadUrl("javascript:updateDuolaBtStatus()");
        }

        /**
         * Null or empty content is ignored. "http" as a prefix also matches https, so both load in
         * place; every other string is handed to DeviceUtils.openView.
         */
        public void openView(final String content) {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (content.startsWith("http")) {
                        mWebView.loadUrl(content);
                    } else {
                        DeviceUtils.openView(mContext, content);
                    }
                }
            });
        }
    }

    /**
     * Only the share button is handled. It is registered only when the ad has a share URL, and the
     * null check guards the case where it was not. Sharing starts on WEIXIN with the ad's title,
     * description, URL and coin value.
     */
    @Override
    public void onClickDispatch(View view) {
        if (view.getId() == R.id.navigation_right_btn) {
            if (mAdBean != null) {
                ShareManager.getInstance().shareWithWeb(HtmlAct.this, mAdBean.getShare_title(), mAdBean.getShare_desc(), mAdBean.getShare_url(),
                        mAdBean.getShare_coin(), SHARE_MEDIA.WEIXIN, new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                // For platforms not listed in the switch the name stays empty, so
                                // the success toast shows a blank platform name.
                                String shareName = "";
                                switch (platform) {
                                    case WEIXIN:
                                        shareName = getString(R.string.wechat_friend);
                                        break;
                                    case WEIXIN_CIRCLE:
                                        shareName = getString(R.string.wechat_circle);
                                        break;
                                    case QQ:
                                        shareName = "QQ";
                                        break;
                                    case QZONE:
                                        shareName = getString(R.string.qq_zone);
                                        break;
                                    case SINA:
                                        shareName = getString(R.string.sina_blog);
                                        break;
                                    default:
                                        break;
                                }
                                NToast.shortToast(getString(R.string.share_success, shareName));
                                // A share is reported against the ad id only after the share
                                // listener signals a result, not at start or on cancel.
                                ReportManager.addShare(mAdBean.getAd_id());
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                NToast.shortToast(getString(R.string.share_failed, t.getMessage()));
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                            }
                        });
            }
        }
    }

    /**
     * Holds either a URL or HTML markup, depending on isHtmlUrl.
     */
    public String html = "";
    public String title = "";
    /**
     * Read from "key_boolean". None of the show overloads set it, so it is false unless the
     * launching Intent carries that key.
     */
    private boolean isHtmlUrl = false;
    private JavascriptImpl mJavascriptImpl;

    public WebView mWebView;
    private View mActiveLl;
    private TextView mActiveTv;
    /**
     * activeUrl and activeBtnText feed the bottom action button, which appears only when both are
     * non-empty.
     */
    private String activeUrl = "";
    private String activeBtnText = "";
    /**
     * When present, setViewsValue replaces html, activeUrl and activeBtnText with values from this
     * bean.
     */
    private AdBean mAdBean = null;
    private QuestionBean mQuestionBean = null;

    /**
     * Every overload uses the same keys that init reads. A key an overload leaves out reads back
     * as null there.
     */
    public static void show(Context context, String title, String html) {
        Bundle bundle = new Bundle();
        bundle.putString("key_string", html);
        bundle.putString("key_string_i", title);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    public static void show(Context context, String title, AdBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", bean);
        bundle.putString("key_string_i", title);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    public static void show(Context context, String title, String html, QuestionBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_QUESTION_BEAN, bean);
        bundle.putString("key_string", html);
        bundle.putString("key_string_i", title);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    /**
     * Supplying both activeUrl and activeBtnText makes the bottom action button appear.
     */
    public static void show(Context context, String title, String html, String activeUrl, String activeBtnText) {
        Bundle bundle = new Bundle();
        bundle.putString("key_string", html);
        bundle.putString("key_string_i", title);
        bundle.putString("key_string_ii", activeUrl);
        bundle.putString("key_string_iii", activeBtnText);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    public static void show(Context context, String title, String html, String activeUrl, String activeBtnText, String activeId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_string", html);
        bundle.putString("key_string_i", title);
        bundle.putString("key_string_ii", activeUrl);
        bundle.putString("key_string_iii", activeBtnText);
        bundle.putString("key_string_iv", activeId);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_html;
    }

    @Override
    public void init() {
        // The flag call is wrapped in try/catch so that a failure parsing the SDK string is
        // swallowed and extra reading still runs.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(0x1000000, 0x1000000);
            }
        } catch (Exception e) {

        }
        // With no extras at all, every field keeps its initial empty or null value, and
        // setViewsValue then finishes the screen because html is empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            html = getIntent().getExtras().getString("key_string");
            title = getIntent().getExtras().getString("key_string_i");
            activeUrl = getIntent().getExtras().getString("key_string_ii");
            activeBtnText = getIntent().getExtras().getString("key_string_iii");
            activeId = getIntent().getExtras().getString("key_string_iv");
            isHtmlUrl = getIntent().getExtras().getBoolean("key_boolean");
            mAdBean = (AdBean) getIntent().getExtras().getSerializable("key_bean");
            // Example: launched with an ad whose active id is "3" and no "key_string_iv" extra,
            // activeId becomes "3".
            if (TextUtils.isEmpty(activeId) && mAdBean != null && !TextUtils.isEmpty(mAdBean.getActive_id())) {
                activeId = mAdBean.getActive_id();
            }
            mQuestionBean = (QuestionBean) getIntent().getExtras().getSerializable(EXTRA_QUESTION_BEAN);
        }
    }

    @Override
    public void initView() {
        mActiveLl = findViewById(R.id.active_ll);
        mActiveTv = (TextView) findViewById(R.id.active_tv);
        mWebView = (WebView) findViewById(R.id.webview);
        // Cache and history are cleared before the settings are applied, so each launch starts
        // without earlier pages to go back to.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        this.initWebViewSetting();
    }

    @Override
    public void initListener() {
        // Pages whose certificates fail are cancelled outright. Non-http URLs are handed to
        // DeviceUtils.openView and consumed (true); http and https ones return false so the
        // WebView loads them itself.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("bugs", "htmlact mUrl======>>>" + url);
                if (!url.startsWith("http")) {
                    DeviceUtils.openView(HtmlAct.this, url);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("bugs", "htmlact mUrl======>>>" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String string) {
                super.onReceivedTitle(webView, string);
                if (!isFinishing() && !TextUtils.isEmpty(string)) {
                    setNavigationTitle(string);
                }
            }
        });
        // The bridge is created only here, and loadUserInfoCallback and doEvents call it, so they
        // rely on initListener having already run.
        mJavascriptImpl = new JavascriptImpl();
        mWebView.addJavascriptInterface(mJavascriptImpl, "android");
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 消费长按事件，系统不再执行默认的长按处理
                return true;
            }
        });
    }

    @Override
    public void setViewsValue() {
        if (mAdBean != null) {
            activeUrl = mAdBean.getAddress();
            activeBtnText = mAdBean.getText();
            html = mAdBean.getJump_url() + "?user_id=" + HostHelper.getInstance().getUserId() + "&activity_id=" + mAdBean.getActive_id();
            if (!TextUtils.isEmpty(mAdBean.getShare_url())) {
                setupNavigationView().initBaseNavigation(this, "" + title)
                        .setImageResource(R.id.navigation_right_btn, R.drawable.btn_share_nav)
                        .setViewVisible(R.id.navigation_right_btn, View.VISIBLE)
                        .setOnClickListener(R.id.navigation_right_btn, this);
                html = mAdBean.getJump_url();
            } else {
                setupNavigationView().initBaseNavigation(this, "" + title);
            }

            if (!TextUtils.isEmpty(mAdBean.getSecret_key())) {
                DeviceUtils.copyText(mContext, mAdBean.getSecret_key());
            }
        } else {
            setupNavigationView().initBaseNavigation(this, "" + title);
        }
        // A null or empty html closes the screen; the return stops anything from being loaded.
        if (TextUtils.isEmpty(html)) {
            finish();
            return;
        }
        // There is no return here, so a non-http string is handed to DeviceUtils.openView and also
        // passed on to the WebView below.
        if (!html.startsWith("http")) {
            DeviceUtils.openView(this, html);
        }
        // In markup mode the string goes through Html.fromHtml and toString, which keeps its text
        // content, and the result is loaded as text/html. Otherwise html is loaded as a URL.
        if (isHtmlUrl) {
            mWebView.loadData(
                    Html.fromHtml(html).toString(), "text/html", "UTF-8");// 加载网页内容
        } else {
            mWebView.loadUrl(html); // 加载一个网页
        }

        // On click, a user whose info exists but has an empty Aliuid is sent through Alipay
        // authorization, and the auth code goes to the presenter's bindAliSport. When user info is
        // null this check fails, so the URL opens directly without authorization.
        if (!TextUtils.isEmpty(activeUrl) && !TextUtils.isEmpty(activeBtnText)) {
            mActiveLl.setVisibility(View.VISIBLE);
            mActiveTv.setText(activeBtnText);
            mActiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportManager.clickAdActive("0");
                    OwnMessageBean bean = UserInfoManager.getUserInfo();
                    if (bean != null && TextUtils.isEmpty(bean.getAliuid())) {
                        AlipayManager.getInstance().auth(HtmlAct.this, new AlipayManager.OnAuthListener() {
                            @Override
                            public void onAuth(AuthResult result) {
                                if (result != null && TextUtils.equals(result.getResultStatus(), "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                                    getPresenter().bindAliSport(result.getAuthCode());
                                } else {
                                    ToastUtils.show(R.string.third_auth_fail);
                                }
                            }
                        });
                    } else {
                        openView();
                    }
                }
            });
        }
        LogUtils.e("html:" + html);
    }

    /**
     * 初始化WebView的一些设置
     */
    protected void initWebViewSetting() {
        WebSettings mSettings = mWebView.getSettings();
        // 支持Javascript
        mSettings.setJavaScriptEnabled(true);
        // 不阻止加载网络图片
        mSettings.setBlockNetworkImage(false);
        mSettings.setBuiltInZoomControls(false);
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mSettings.setDomStorageEnabled(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        // 增加支持缩放
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setDisplayZoomControls(false);

        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mSettings.setAllowFileAccess(false);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLoadsImagesAutomatically(true);

        mSettings.setDefaultTextEncodingName("UTF-8");

        // Mixed content mode exists only from Lollipop, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            mSettings.setMixedContentMode(0);
        }
    }

    /**
     * Same routing as the bridge's openView, but it runs directly because it is called from a
     * click listener already on the UI thread.
     */
    private void openView() {
        if (TextUtils.isEmpty(activeUrl)) {
            return;
        }
        if (activeUrl.startsWith("http")) {
            mWebView.loadUrl(activeUrl);
        } else {
            DeviceUtils.openView(this, activeUrl);
        }
    }

    @Override
    public void loadUserInfoCallback(OwnMessageBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getAliuid())) {
            mJavascriptImpl.setAliSportBindState();
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case 127:
                finish();
                break;
            case 129:
                mJavascriptImpl.setAliSportBindState();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdBean != null) {
            // Reports how long the ad page was open, measured from startTime to the moment of
            // destruction.
            ReportManager.showSplashAdWebTime(mAdBean.getAd_id(), startTime, System.currentTimeMillis());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the WebView history first and closes the screen only when there is
        // nothing left. Returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回网页的上一页面
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event); // 如果不是返回键，那么继续执行父类的方法
    }

    /**
     * Set by the field initializer when the activity instance is created, which is before init
     * runs; it marks the start of the ad viewing time.
     */
    private long startTime = System.currentTimeMillis();
}
