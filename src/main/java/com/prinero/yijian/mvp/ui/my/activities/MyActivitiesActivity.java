/*
 * Shows a screen of three tabs, each a MyActivitiesFragment created with type 1, 2 or 3, and a
 * MagicIndicator tab strip tied to a LazyViewPager. setTabPager builds the parallel title and
 * fragment lists, hands them to a PagerAdapter and wires the navigator so tapping a title switches
 * the page. The activity registers with EventBus in initData and unregisters in onDestroy. While
 * registered, a sticky EventBusUtils.Events with cmd 128 makes it post MainSelectEvent(0) and
 * HomeSelectEvent(1) and then finish.
 */
package com.prinero.yijian.mvp.ui.my.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.base.BaseActivityNoPresenter;
import com.prinero.yijian.bean.event.HomeSelectEvent;
import com.prinero.yijian.bean.event.MainSelectEvent;
import com.prinero.yijian.view.lazypager.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivitiesActivity extends BaseActivityNoPresenter {
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.my_course_pager)
    LazyViewPager mViewPager;

    /**
     * Titles and fragments are matched by index; setTabPager only appends, so it must run once per
     * instance or the tabs would be doubled.
     */
    List<String> mTitles = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;

    /**
     * Does nothing for a null or finishing caller, so no start request is made from an activity
     * that is going away.
     */
    public static void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MyActivitiesActivity.class));
        }
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_my_activities;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; since the subscriber is sticky, the last sticky
        // Events posted before this call is delivered immediately on registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTabPager();
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.my_activities);
    }

    /**
     * Title i labels fragment i, giving the pairs (first title, type 1), (second, type 2), (third,
     * type 3).
     */
    private void setTabPager() {
        mTitles.add("挑战中");
        mTitles.add("待开赛");
        mTitles.add("已结束");
        mFragments.add(MyActivitiesFragment.newInstance(1));
        mFragments.add(MyActivitiesFragment.newInstance(2));
        mFragments.add(MyActivitiesFragment.newInstance(3));

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        mViewPager.setScroll(false);
        // The page count here is 3, so all pages are kept alive; the limit is reset to 2 at the
        // end, which for three pages still keeps every page within reach of any other, e.g. from
        // page 0 it covers pages 1 and 2.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25f);
        // This local mAdapter hides the PagerAdapter field, which is why getCount reaches the
        // field through MyActivitiesActivity.this; the tab count then always equals the page
        // count.
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {  //创建适配器
            @Override
            public int getCount() {
                return MyActivitiesActivity.this.mAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // index comes from the navigator within 0 to getCount() - 1, which is also a valid
                // index into mTitles because both lists have three entries.
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_5b5b5b));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_e7372f));
                simplePagerTitleView.setTextSize(15);
                // The listener captures the final index so each title switches to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes are given in dp and converted to pixels: a radius of 2, a height of 3 and
                // a width of 15; MODE_EXACTLY makes the line use that fixed width instead of the
                // title width.
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setLineHeight(SizeUtils.dp2px(3));
                indicator.setLineWidth(SizeUtils.dp2px(15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.font_color_e7372f));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mAdapter);
        mMiIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection changes to the indicator so the
        // highlighted title follows the current page.
        ViewPagerHelper.bind(mMiIndicator, mViewPager);
        // Starts on the first tab.
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(2);
    }

    /**
     * Runs on the main thread with priority 1 and also receives sticky events, so it can react to
     * an Events posted before the activity existed.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEventMain(EventBusUtils.Events event) {
        doEvents(event);
    }

    /**
     * Only cmd 128 is handled and every other command is ignored; the two select events are posted
     * before finish so their subscribers receive them while this screen is still closing.
     */
    public void doEvents(EventBusUtils.Events events) {
        switch (events.cmd) {
            case 128:
                EventBus.getDefault().post(new MainSelectEvent(0));
                EventBus.getDefault().post(new HomeSelectEvent(1));
                finish();
                break;
        }
    }
}
