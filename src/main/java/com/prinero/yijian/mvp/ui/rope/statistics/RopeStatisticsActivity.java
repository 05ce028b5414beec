package com.prinero.yijian.mvp.ui.rope.statistics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.prinero.yijian.util.TimeUtil;
import com.prinero.yijian.util.ViewTools;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Rope statistics screen with day, week and month pages and a toolbar share button.
 */
public class RopeStatisticsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;

    private String[] sporttypes;
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private TotalActionTotalFragment totalFragment;
    private RopeStatisticsDayFragment dayFragment;
    private RopeStatisticsDayFragment weekFragment;
    private RopeStatisticsDayFragment monthFragment;
    private RopeStatisticsDayFragment yearFragment;
    private PagerAdapter mAdapter;
    private ShareDataEvent mShareDataEvent;
    private String mType;
    private int mTotalNum;
    private int mTotalDuration;
    private double mTotalKcal;

    @Override
    protected int returnContentView() {
        return R.layout.activity_total_action;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the training type names from resources during initData.
        sporttypes = getResources().getStringArray(R.array.training_type_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; a second register on the same instance
        // would throw in EventBus.
        EventBus.getDefault().register(this);
        mTotalActionViewpager.setScroll(false);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);

        // Titles and fragments must stay the same length and order; tab i shows fragment i.
        mTitles.add(getString(R.string.day));
        mTitles.add(getString(R.string.week));
        mTitles.add(getString(R.string.month));

        // The argument picks the period: 1 day, 2 week, 3 month, in tab order.
        dayFragment = RopeStatisticsDayFragment.getInstance(1);
        weekFragment = RopeStatisticsDayFragment.getInstance(2);
        monthFragment = RopeStatisticsDayFragment.getInstance(3);

        mFragments.add(dayFragment);
        mFragments.add(weekFragment);
        mFragments.add(monthFragment);

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        // Keeps every page alive, so switching tabs does not recreate the fragments.
        mTotalActionViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mTotalActionViewpager.setAdapter(mAdapter);
        //设置tab指示器
        mTotalActionTab.post(() -> ViewTools.setIndicator(mTotalActionTab, 20, 20));
        mTotalActionViewpager.setCurrentItem(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Page changes follow tab selection; the tab position is used directly as the page index.
        mTotalActionViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.rope_data_title);
        toolbarMenu.setVisibility(View.VISIBLE);
        Drawable sharedrawable = getResources().getDrawable(R.drawable.ic_white_share);
        toolbarMenu.setText("");
        toolbarMenu.setCompoundDrawablesWithIntrinsicBounds(sharedrawable, null, null, null);
    }

    /**
     * Stores the latest ShareDataEvent posted on the default EventBus.
     */
    @Subscribe
    public void getEvent(ShareDataEvent mShareDataEvent) {
        this.mShareDataEvent = mShareDataEvent;
    }

    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        // Shares the last values given to onShare; before any call they are 0, 0 and 0.0 and the
        // "date" extra is null.
        ShareDataEvent dataEvent = new ShareDataEvent(11, 5, "",
                String.valueOf(mTotalNum), TimeUtil.formalHMS(mTotalDuration), String.valueOf(mTotalKcal));
        Intent intent = new Intent(RopeStatisticsActivity.this, ShareActivity.class);
        intent.putExtra("share_data", dataEvent);
        intent.putExtra("date", mType);
        startActivity(intent);
    }

    /**
     * Only stores the values; nothing is shown until the toolbar share is tapped.
     */
    public void onShare(String type, int totalNum, int totalDuration, double totalKcal) {
        this.mType = type;
        this.mTotalNum = totalNum;
        this.mTotalDuration = totalDuration;
        this.mTotalKcal = totalKcal;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
