/*
 * Shows cumulative statistics for all training in a single-tab pager and lets the user share them.
 * The activity registers on the default EventBus in initData and unregisters in onDestroy. While
 * it is registered, it keeps the latest ShareDataEvent, and the toolbar share button passes that
 * event to ShareActivity. It creates no presenter of its own; the statistics page lives in
 * TotalActionTotalFragment.
 */
package com.prinero.yijian.mvp.ui.my.totalsport;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.home.steps.ShareActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.totalAction.TotalActionTotalFragment;
import com.prinero.yijian.view.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部训练的累计统计：汇总和按日期分组的记录，可分享
 */
public class TotalActionActivity extends BaseActivity {

    /**
     * 累计（ShareActivity 的时间类型 0）
     */
    private static final int TIME_TYPE_TOTAL = 0;

    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;

    /**
     * 统计页加载完汇总后发来，分享用；未到之前分享无反应
     */
    private ShareDataEvent mShareDataEvent;

    @Override
    protected int returnContentView() {
        return R.layout.activity_total_action;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: everything shown here comes from the hosted fragment.
        return null;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.all_training);
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.share);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Swipe paging is switched off; the pager holds one page.
        mTotalActionViewpager.setScroll(false);
        List<Fragment> fragments = new ArrayList<>();
        // The fragment gets the same time type value the share page later uses.
        fragments.add(TotalActionTotalFragment.getInstance(TIME_TYPE_TOTAL));
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.total));
        mTotalActionViewpager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Links the tab strip to the pager, so the single tab takes its title from the titles
        // list.
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
    }

    @Subscribe
    public void getEvent(ShareDataEvent shareDataEvent) {
        // Each new event replaces the previous one, so sharing always uses the latest summary.
        mShareDataEvent = shareDataEvent;
    }

    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        if (mShareDataEvent != null) {
            Intent intent = new Intent(this, ShareActivity.class);
            // Passed under share_data, the extra ShareActivity reads.
            intent.putExtra("share_data", mShareDataEvent);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
