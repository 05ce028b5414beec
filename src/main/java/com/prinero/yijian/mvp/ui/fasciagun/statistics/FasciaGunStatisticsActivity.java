/*
 * Shows fascia gun statistics in three tabs (day, week and month), each a
 * FasciaGunStatisticsDayFragment created with type 1, 2 or 3 and paged by a NoScrollViewPager. The
 * activity registers with EventBus while its views are set up and unregisters in onDestroy.
 * Between those two points it keeps the most recent ShareDataEvent it receives. The toolbar menu,
 * restyled as a share icon, opens ShareActivity with that event, and does nothing until an event
 * has arrived.
 */
package com.prinero.yijian.mvp.ui.fasciagun.statistics;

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
import com.prinero.yijian.util.ViewTools;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FasciaGunStatisticsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{


    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;
    /**
     * Both lists are filled in the same order (day, week, month) and handed together to the
     * adapter, so a title and its fragment share an index.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    private FasciaGunStatisticsDayFragment dayFragment, weekFragment, monthFragment,  yearFragment;

    private String[] sporttypes;

    private String statisticsDevice;

    private TotalActionTotalFragment totalFragment;

    @Override
    protected int returnContentView() {
        return R.layout.activity_total_action;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sporttypes = getResources().getStringArray(R.array.training_type_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        statisticsDevice = getIntent().getStringExtra("key_string");

        mTotalActionViewpager.setScroll(false);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);

        mTitles.add(getString(R.string.day));
        mTitles.add(getString(R.string.week));
        mTitles.add(getString(R.string.month));

        dayFragment = FasciaGunStatisticsDayFragment.getInstance(1);
        weekFragment = FasciaGunStatisticsDayFragment.getInstance(2);
        monthFragment = FasciaGunStatisticsDayFragment.getInstance(3);

        mFragments.add(dayFragment);
        mFragments.add(weekFragment);
        mFragments.add(monthFragment);

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        // Keeping as many offscreen pages as the adapter holds, three here, keeps every period
        // fragment alive, so switching tabs does not rebuild a fragment or reload its data.
        mTotalActionViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mTotalActionViewpager.setAdapter(mAdapter);
        // Posted so the indicator is adjusted only after the TabLayout has been laid out and its
        // tabs exist.
        mTotalActionTab.post(() -> ViewTools.setIndicator(mTotalActionTab, 20, 20));
        mTotalActionViewpager.setCurrentItem(0);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index: 0 for day, 1 for week, 2 for month.
        mTotalActionViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter for this screen; each tab's fragment makes its own data requests
        // through its own presenter.
        return null;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.fascia_gun_data);

        // The menu slot is shown with its text cleared and the share drawable placed at its start,
        // so it appears as an icon-only share button.
        toolbarMenu.setVisibility(View.VISIBLE);

        Drawable drawable = getResources().getDrawable(R.drawable.btn_share_nav);
        toolbarMenu.setText("");
        toolbarMenu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 绑定eventBus分享页面数据
     */
    private ShareDataEvent mShareDataEvent;
    /**
     * Each event overwrites the previous one, so the share page gets the latest data posted while
     * this activity is registered.
     */
    @Subscribe
    public void getEvent(ShareDataEvent shareDataEvent) {
        mShareDataEvent = shareDataEvent;
    }


    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        // Taps before any ShareDataEvent has been received are ignored rather than opening an
        // empty share page.
        if (mShareDataEvent != null) {
            Intent intent = new Intent(FasciaGunStatisticsActivity.this, ShareActivity.class);
            intent.putExtra("share_data", mShareDataEvent);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus drops its reference to this activity
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }
}
