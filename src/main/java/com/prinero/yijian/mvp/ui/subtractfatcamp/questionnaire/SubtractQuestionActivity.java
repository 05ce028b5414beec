/*
 * Shows the camp sign-up questionnaire as a web page. show() packs the URL and the page title into
 * the launch bundle, and setViewsValue reads them back to set the navigation title and load the
 * URL into the WebView. The keys written in show() and read in setViewsValue must stay in step, or
 * the page opens blank and untitled.
 */
package com.prinero.yijian.mvp.ui.subtractfatcamp.questionnaire;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.activity.BaseWebActivity;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;

/**
 * 减脂营报名问卷：网页(地址带 user_id 和 lossfat_id)里填写并提交
 */
public class SubtractQuestionActivity extends BaseWebActivity {

    public static void show(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_string", url);
        bundle.putString("key_string_i", title);
        ActivityUtils.launchActivity(context, SubtractQuestionActivity.class, bundle);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_subtract_question;
    }

    /**
     * Id of the WebView in activity_subtract_question, handed to the web base class.
     */
    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, getIntent().getStringExtra("key_string_i"));
        getWebView().loadUrl(getIntent().getStringExtra("key_string"));
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
