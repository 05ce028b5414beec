/*
 * Hosts four pages of step statistics, one for each period type 1 to 4, in a view pager with
 * swiping turned off. Pages change only through the tabs. Each page is the same fragment class,
 * told its period through its arguments. The activity listens on the default EventBus for share
 * events posted by the visible page and keeps the latest one, which the toolbar share button
 * forwards to the share screen. Registering in initData and unregistering in onDestroy tie the
 * subscription to the activity's life.
 */
package com.prinero.yijian.mvp.ui.blacelet.stepstatistics;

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
import com.prinero.yijian.util.ViewTools;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BraceletSetpStatisticsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;

    /**
     * Titles and fragments are kept in the same order, so index i of each list forms one tab.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    private BraceletStepStaDayFragment dayFragment;
    private BraceletStepStaDayFragment weekFragment;
    private BraceletStepStaDayFragment monthFragment;
    private BraceletStepStaDayFragment yearFragment;


    @Override
    protected int returnContentView() {
        return R.layout.activity_total_action;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering here lets events posted by the pages reach getEvent; without it the share
        // button would never have data.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding on to, and calling into, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no activity presenter; each page loads its own data through its own presenter.
        return null;
    }

    @Override
    protected int setDarkStatusBar() {
        return R.color.black_0b1a30;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Swiping is disabled, so page changes come only from tab selection through onTabSelected.
        mTotalActionViewpager.setScroll(false);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);

        mTitles.add(getString(R.string.day));
        mTitles.add(getString(R.string.week));
        mTitles.add(getString(R.string.month));
        mTitles.add(getString(R.string.year));

        // The arguments 1 to 4 become each page's period type, which the page sends in its request
        // and in its share events.
        dayFragment = BraceletStepStaDayFragment.getInstance(1);
        weekFragment = BraceletStepStaDayFragment.getInstance(2);
        monthFragment = BraceletStepStaDayFragment.getInstance(3);
        yearFragment = BraceletStepStaDayFragment.getInstance(4);

        mFragments.add(dayFragment);
        mFragments.add(weekFragment);
        mFragments.add(monthFragment);
        mFragments.add(yearFragment);

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        // A limit equal to the page count (4) keeps every page alive, so each loads once and keeps
        // its selected bar when tabs are switched.
        mTotalActionViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mTotalActionViewpager.setAdapter(mAdapter);

        // Posted so the indicator adjustment runs after the tab layout has been laid out and its
        // tab views exist.
        mTotalActionTab.post(new Runnable() {
            @Override
            public void run() {
                ViewTools.setIndicator(mTotalActionTab, 20, 20);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab index and fragment index match, so the tab position selects its page directly.
        mTotalActionViewpager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.bracelet_step_statistics);
        // The menu text is made visible and relabelled as the share button.
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.share);
    }

    /**
     * Latest event, posted by the visible page when it shows a bar or becomes visible. Sharing
     * does nothing until one arrives.
     */
    private ShareDataEvent mShareDataEvent;

    @Subscribe
    public void getEvent(ShareDataEvent dataEvent) {
        // Each new event replaces the previous one, so the share target follows the most recent
        // post.
        mShareDataEvent = dataEvent;
    }

    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        // Until a page has posted an event, the click does nothing.
        if(mShareDataEvent != null) {
            Intent intent = new Intent(this, ShareActivity.class);
            // putExtra accepts this object only because ShareDataEvent is Serializable or
            // Parcelable.
            intent.putExtra("share_data", mShareDataEvent);
            startActivity(intent);
        }
    }


}
