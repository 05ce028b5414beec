/*
 * Shows the user's points balance above two tabs, tasks and records, each one a
 * MyIntegralFragment. initView reads a boolean extra to pick the starting tab and builds the
 * pager. onStart fetches the avatar, current balance, today's gain and strategy page URL each time
 * the screen becomes visible. The toolbar menu opens that URL in a web page, but only once it has
 * loaded.
 */
package com.prinero.yijian.mvp.ui.my.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lib.http.callback.SimpleHttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivityNoPresenter;
import com.prinero.yijian.bean.my.integral.MyIntegralBean;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分
 *
 */

public class MyIntegralActivity extends BaseActivityNoPresenter implements View.OnClickListener {

    @BindView(R.id.tv_current_integral)
    TextView tv_current_integral;
    @BindView(R.id.tv_today_get)
    TextView tv_today_get;
    @BindView(R.id.civ_image)
    CircleImageView civ_image;
    @BindView(R.id.st_tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.my_course_pager)
    LazyViewPager mViewPager;
    /**
     * 标题
     */
    List<String> mTitles = new ArrayList<>();
    /**
     * fragment 集合
     */
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Strategy page URL from the last successful response; null until one arrives.
     */
    private PagerAdapter mAdapter;
    private String h5Url;
    /**
     * Read from the key_boolean extra; true opens the record tab instead of the task tab.
     */
    private boolean idDuola;

    /**
     * Does nothing when the caller is null or already finishing.
     */
    public static void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, MyIntegralActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView(Bundle bundle) {
        idDuola = getIntent().getBooleanExtra("key_boolean", false);
        setTabPager();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetched here rather than in initData, so the figures refresh whenever the user comes
        // back to this screen.
        getData();
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;//设置状态栏黑色字体
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.integral_balance);
        toolbarMenu.setText(R.string.integral_strategy);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setOnClickListener(this);
    }

    private void setTabPager() {
        // Titles and fragments are added in the same order, so tab 0 pairs the task title with
        // type 0 and tab 1 pairs the record title with type 1.
        mTitles.add(getString(R.string.integral_task));
        mTitles.add(getString(R.string.integral_record));
        mFragments.add(MyIntegralFragment.newInstance(0));
        mFragments.add(MyIntegralFragment.newInstance(1));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        //是否具有滑动效果
        mViewPager.setScroll(true);
        //设置缓存页面
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        // The offscreen limit equals the page count, 2, so neither fragment is torn down when
        // switching tabs.
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setCurrentTab(idDuola?1:0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the menu item is handled. A tap before the strategy URL has loaded, or after it
        // came back empty, does nothing.
        if (id == R.id.toolbar_menu) {
            //策略
            if (!TextUtils.isEmpty(h5Url)) {
                HtmlAct.show(mContext, "", h5Url);
            }
        }
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // The balance is requested for the user ID saved in preferences.
        params.put("user_id", SPUtils.getUserId(mContext));
        HttpLoader.getInstance().post("/api/app/residualCoin", params, new SimpleHttpCallback<MyIntegralBean>() {
            @Override
            public void onSuccess(MyIntegralBean myIntegralBean, int i, String s) {
                // A null body leaves the values already on screen in place.
                if (myIntegralBean != null) {
                    ViewSetDataUtil.setImageViewData(civ_image, myIntegralBean.getHead_img());
                    ViewSetDataUtil.setTextViewData(tv_current_integral, myIntegralBean.getCurrent_coin());
                    tv_today_get.setText(getString(R.string.integral_today_get, myIntegralBean.getGet_coin()));
                    h5Url = myIntegralBean.getStrategy_url();
                }
            }
        });
    }

}
