/*
 * Opens a web questionnaire for one scale measurement. The measurement bean comes from the
 * launching intent's extras under "key_bean", and the user id and record id are added to the page
 * address as query parameters. A JavaScript bridge registered as "android" lets the page report
 * success, which opens the calendar and closes with RESULT_OK, show an error toast, or close the
 * screen.
 */
package com.prinero.yijian.mvp.ui.fat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.utils.toast.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.fat.FatScaleMeasureBean;
import com.prinero.yijian.mvp.ui.home.plan.CalendarActivity;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.http.UrlUtls;

import java.util.HashMap;
import java.util.Map;

public class FatScaleQuestionActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    private FatScaleMeasureBean mBean = null;
    private String mUrl = "https://m.vendor.example/phonics.html";

    @Override
    public void init() {
        if (getIntent().getExtras() != null) {
            mBean = (FatScaleMeasureBean) getIntent().getExtras().getSerializable("key_bean");
        }
    }

    @Override
    public void initView() {
        initVebView();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.fat_scale_question_title);
        // The bridge is added before loadUrl so the page's scripts can call it from first load;
        // scripts run because initVebView enabled JavaScript.
        mWebView.addJavascriptInterface(new JavascriptImpl(), "android");
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", SPUtils.getUserIdString(mContext));
        // Reads mBean from init, which is only set when the intent carries extras.
        params.put("record_id", mBean.getRecord_id() + "");
        // The address with its parameters replaces the base value in mUrl and is loaded as is.
        mUrl = UrlUtls.getUrlByParams(mUrl, params);
        mWebView.loadUrl(mUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initVebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    class JavascriptImpl {

        @JavascriptInterface
        public void sendSuccess(String date, String id) {
            try {
                // The id must parse as an int; a non-numeric id is caught and logged, and the
                // result is still set to RESULT_OK and the screen closed.
                CalendarActivity.show(mContext, Integer.parseInt(id), date, 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setResult(Activity.RESULT_OK);
            // Qualified because this inner class declares its own finish(String), which hides the
            // activity's finish() from unqualified calls here.
            FatScaleQuestionActivity.this.finish();
        }

        @JavascriptInterface
        public void error(String msg) {
            ToastUtils.show(msg);
        }

        /**
         * The message argument is ignored; the page can only ask to close the screen.
         */
        @JavascriptInterface
        public void finish(String msg) {
            FatScaleQuestionActivity.this.finish();
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_fat_scale_question;
    }

}
