/*
 * Hosts the bracelet section as three fragment pages in a ViewPager driven by a custom bottom tab
 * bar. A tab tap sets the pager page, and a page change updates the tab bar, the status bar style
 * and page-specific work, so the two stay in step both ways. init loads the user config, the
 * notification data and, when allowed, the contacts. doEvents closes the screen or jumps to the
 * sport page on bus events.
 */
package com.prinero.yijian.mvp.ui.blacelet.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.common.BUserInfoConfigHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.ContactManager;
import com.prinero.yijian.mvp.ui.blacelet.main.adapter.BlaceletMainVPAdapter;
import com.prinero.yijian.mvp.ui.blacelet.main.fragment.HomeBraceletFragment;
import com.prinero.yijian.mvp.ui.blacelet.main.fragment.SetBraceletFragment;
import com.prinero.yijian.mvp.ui.blacelet.main.fragment.SportBraceletFragment;
import com.prinero.yijian.widget.BottomTabBlaceletLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 手环主页：首页、运动、设置三个Tab
 */
public class BraceletMainActivity extends BaseActivity {
    ViewPager mViewPager;
    BottomTabBlaceletLayout mBottomTabLy;
    /**
     * The fragment fields are assigned only in getFragmentList, which setViewsValue calls, so the
     * page listener needs setViewsValue to have run before any page change.
     */
    private HomeBraceletFragment homeBraceletFragment;
    private SportBraceletFragment sportBraceletFragment;
    private SetBraceletFragment setBraceletFragment;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_main;
    }

    @Override
    public void init() {
        BUserInfoConfigHelper.getUserInfoConfig(null);
        BUserInfoConfigHelper.getBAppNotificationData();
        // 来电提醒按通讯录显示来电人姓名
        if (ContactManager.getUserBeans().isEmpty()
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            ContactManager.queryContactsInfoUnsorted();
        }
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.viewPager);
        mBottomTabLy = findViewById(R.id.bottom_tl);
    }

    @Override
    public void initListener() {
        mBottomTabLy.setOnTabLayoutItemListener(new BottomTabBlaceletLayout.OnTabLayoutItemListener() {
            @Override
            public void onItemSelect(int position) {
                // Passing false switches pages without the slide animation.
                mViewPager.setCurrentItem(position, false);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // 首页数据最多30秒刷新一次
                    long currTime = System.currentTimeMillis();
                    // Example: returning to the home page 20 seconds after the last refresh skips
                    // it, and after 31 seconds it refreshes and restarts the window.
                    // lastClickTab1Time is a static field in BUtils, so the window lasts even
                    // after this screen closes.
                    if (currTime - BUtils.lastClickTab1Time > (1000 * 30)) {
                        homeBraceletFragment.refreshData();
                        BUtils.lastClickTab1Time = currTime;
                    }
                    // The home page passes false for light mode and the other pages pass true.
                    StatusBarCompat.setStatusBarLightMode(BraceletMainActivity.this, false, true);
                } else {
                    if (position == 2) {
                        // 设置页：读取电量，解绑、恢复出厂、固件升级需要它
                        setBraceletFragment.initBraceletBlueService();
                    }
                    StatusBarCompat.setStatusBarLightMode(BraceletMainActivity.this, true, true);
                }
                // Keeps the bottom bar in step whether the page changed by swipe, by tab tap or by
                // setCurrentItem from an event.
                mBottomTabLy.setCurrentItem(position);
            }
        });
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        // The fragments are created here; until this runs, the fragment fields read by the page
        // listener are null.
        mViewPager.setAdapter(new BlaceletMainVPAdapter(getSupportFragmentManager(), getFragmentList()));
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs never
        // recreates a fragment and home data relies on the 30-second refresh rule.
        mViewPager.setOffscreenPageLimit(2);
    }

    private List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // List order sets the page indices: 0 home, 1 sport, 2 settings, matching the position
        // checks in onPageSelected.
        list.add(homeBraceletFragment = BaseFragment.getInstance(HomeBraceletFragment.class));
        list.add(sportBraceletFragment = BaseFragment.getInstance(SportBraceletFragment.class));
        list.add(setBraceletFragment = BaseFragment.getInstance(SetBraceletFragment.class));
        return list;
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        // Base handling runs first, then the commands specific to this screen.
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_BRACELET_CLOSE_MAINACTIVITY:
                // 解绑、恢复出厂或不支持蓝牙
                finish();
                break;
            case 2106:
                // 首页"去运动"
                mViewPager.setCurrentItem(1);
                EventBus.getDefault().post(new EventBusUtils.Events<>(2115));
                break;
        }
    }
}
