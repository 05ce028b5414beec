/*
 * Hosts day, week, month and year sleep statistics as four `SleepStatisticsFragment` pages in a
 * `NoScrollViewPager` under a `TabLayout`. Selecting a tab moves the pager to the same position.
 * The activity registers with EventBus in `initData` and unregisters in `onDestroy`, and the
 * `@Subscribe` handler keeps the latest `ShareDataEvent`. There is no presenter.
 */
package com.prinero.yijian.mvp.ui.blacelet.sleep;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.base.BasePresenter;
import com.prinero.yijian.bean.event.ShareDataEvent;
import com.prinero.yijian.mvp.ui.blacelet.sleep.fragment.SleepStatisticsFragment;
import com.prinero.yijian.util.ViewTools;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SleepStatisticsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;

    /**
     * Titles and fragments are matched by index, and the adapter reads both lists.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;

    private ShareDataEvent mShareDataEvent;

    private SleepStatisticsFragment dayFragment,weekFragment,monthFragment,yearFragment;


    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With `setScroll(false)`, page changes in this class come through `onTabSelected`.
        mTotalActionViewpager.setScroll(false);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        mTitles.add(getString(R.string.day));
        mTitles.add(getString(R.string.week));
        mTitles.add(getString(R.string.month));
        mTitles.add(getString(R.string.year));
        // The arguments 1 to 4 follow the same order as the titles: day, week, month, year.
        dayFragment=SleepStatisticsFragment.getInstance(1);
        weekFragment=SleepStatisticsFragment.getInstance(2);
        monthFragment=SleepStatisticsFragment.getInstance(3);
        yearFragment=SleepStatisticsFragment.getInstance(4);
        mFragments.add(dayFragment);
        mFragments.add(weekFragment);
        mFragments.add(monthFragment);
        mFragments.add(yearFragment);
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        // A limit equal to the page count (4) keeps every page on each side alive, so switching
        // tabs does not recreate fragments.
        mTotalActionViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mTotalActionViewpager.setAdapter(mAdapter);
        // Posted so that it runs after the tab layout has been measured and laid out.
        mTotalActionTab.post(new Runnable() {
            @Override
            public void run() {
                ViewTools.setIndicator(mTotalActionTab, 20, 20);
            }
        });
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mTotalActionViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_total_action;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.bracelet_sleep_statistics);
    }

    @Subscribe
    public void getEvent(ShareDataEvent mShareDataEvent) {
        this.mShareDataEvent = mShareDataEvent;
    }
}
