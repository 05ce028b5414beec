/*
 * Opens an encyclopedia article in a web view. start packs the title and id into the intent,
 * initView puts the title in the navigation bar, and setViewsValue builds the article URL from the
 * id.
 */
package com.prinero.yijian.mvp.ui.college.encycloped;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lib.baseui.ui.activity.BaseWebActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.R;
import com.prinero.yijian.api.Api;

/**
 * 百科文章详情：百科站点上 id 对应的文章页
 */
public class EncyclopediaDetailActivity extends BaseWebActivity<IBaseMvpContract.IBaseMvpPresenter> {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ID = "id";

    /**
     * 页面只显示标题和文章；摘要、封面、是否已收藏不用
     */
    public static void start(Activity activity, String title, String desc, String pic, boolean collected, int id) {
        Intent intent = new Intent(activity, EncyclopediaDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public int getWebViewId() {
        return R.id.encyclopedia_wv;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_encyclopedia_detail;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        // The id falls back to 0 when absent. For example, id 42 loads Api.BAIKE_UEL followed
        // directly by baike/detail?id=42, so the base string must supply its own trailing
        // separator.
        getWebView().loadUrl(Api.BAIKE_UEL + "baike/detail?id=" + getIntent().getIntExtra(EXTRA_ID, 0));
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
