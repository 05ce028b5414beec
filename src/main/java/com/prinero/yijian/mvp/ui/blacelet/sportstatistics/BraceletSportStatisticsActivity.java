/*
 * Hosts four statistics pages (day, week, month and year, created with time types 1 to 4) in a
 * pager that changes page only through its tabs. Tapping the toolbar title opens a sport type
 * dialog whose choice is passed to every page. The pages post ShareDataEvent through EventBus; the
 * activity keeps the latest one, and the share menu opens ShareActivity with it. EventBus
 * registration happens in initView and ends in onDestroy.
 */
package com.prinero.yijian.mvp.ui.blacelet.sportstatistics;

import android.content.DialogInterface;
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
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.ViewTools;
import com.prinero.yijian.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用于展示所有数据统计
 */
public class BraceletSportStatisticsActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.total_action_tab)
    TabLayout mTotalActionTab;
    @BindView(R.id.total_action_viewpager)
    NoScrollViewPager mTotalActionViewpager;

    /**
     * Latest event posted by a visible page; null until the first one arrives, in which case the
     * share button does nothing.
     */
    private ShareDataEvent mShareDataEvent;
    /**
     * viewpager显示内容
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;


    private BraceletSportStaDayFragment dayFragment;
    private BraceletSportStaDayFragment weekFragment;
    private BraceletSportStaDayFragment monthFragment;
    private BraceletSportStaDayFragment yearFragment;

    private String[] sporttypes;
    private int curSelType;

    public int OUTDOOR_ALL = 0;
    public int OUTDOOR_RUN = 1;
    public int OUTDOOR_RIDE = 2;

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
        sporttypes = getResources().getStringArray(R.array.bracelet_training_type_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registered here so the pages' events are received; onDestroy unregisters the activity.
        EventBus.getDefault().register(this);
        // Swiping is off, so pages change only through onTabSelected.
        mTotalActionViewpager.setScroll(false);

        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);

        mTitles.add(getString(R.string.day));
        mTitles.add(getString(R.string.week));
        mTitles.add(getString(R.string.month));
        mTitles.add(getString(R.string.year));
        mTitles.add(getString(R.string.total));

        // The time type decides each page's behaviour; only 1 uses the day list.
        dayFragment = BraceletSportStaDayFragment.getInstance(1);
        weekFragment = BraceletSportStaDayFragment.getInstance(2);
        monthFragment = BraceletSportStaDayFragment.getInstance(3);
        yearFragment = BraceletSportStaDayFragment.getInstance(4);

        mFragments.add(dayFragment);
        mFragments.add(weekFragment);
        mFragments.add(monthFragment);
        mFragments.add(yearFragment);

        mAdapter = new PagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        mTotalActionTab.addOnTabSelectedListener(this);
        mTotalActionTab.setupWithViewPager(mTotalActionViewpager);
        // The limit equals the page count, so the pager keeps every page alive, and all four load
        // their data and can receive reFreshData.
        mTotalActionViewpager.setOffscreenPageLimit(mAdapter.getCount());
        mTotalActionViewpager.setAdapter(mAdapter);

        // Posted so the indicator is adjusted after the tab layout has been laid out.
        mTotalActionTab.post(new Runnable() {
            @Override
            public void run() {
                ViewTools.setIndicator(mTotalActionTab, 20, 20);
            }
        });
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
    protected void initToolbarStyle() {
        super.initToolbarStyle();


        toolbar_title.setText(R.string.all_training);
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDialog();
            }
        });

        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.share);

    }

    private void showSelectDialog() {

        CustomDialogTool.showDialog(this, "", sporttypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                toolbar_title.setText(sporttypes[i] + " ▾");

                // The dialog index i doubles as the sport type sent to the pages, so the order of
                // the string array must match the sport type values.
                dayFragment.reFreshData(i);
                weekFragment.reFreshData(i);
                monthFragment.reFreshData(i);
                yearFragment.reFreshData(i);
            }
        });
    }


    /**
     * With EventBus's default thread mode the event is delivered on the posting thread, here the
     * fragment's thread.
     */
    @Subscribe
    public void getEvent(ShareDataEvent shareDataEvent) {
        this.mShareDataEvent = shareDataEvent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        if (mShareDataEvent != null) {
            Intent intent = new Intent(this, ShareActivity.class);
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
