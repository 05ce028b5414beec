/*
 * Shows the user's course coupons on two swipeable pages, with a tab bar kept in step with the
 * pager. setViewsValue sets the title, installs an adapter with one MyCouponListFragment per page
 * and binds the tab titles from a string array. initListener links tab clicks to page changes and
 * page changes back to tab selection.
 */
package com.prinero.yijian.mvp.ui.my.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.mvp.ui.my.coupon.fragment.MyCouponListFragment;
import com.prinero.yijian.view.tablayout.CTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：我的课程优惠券
 */
public class MyCouponListActivity extends BaseActivity {
    @BindView(R.id.nav_tablayout)
    CTabLayout mNavTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // A tab click scrolls the pager with animation. The page listener below then selects the
        // matching tab, so both directions end in onPageSelected.
        mNavTablayout.setOnItemClickListener(new CTabLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the tab highlight correct when the user swipes instead of tapping a
                // tab.
                mNavTablayout.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.my_course_coupon);

        // The fragment list is built once here; its order fixes which page each pager position
        // shows.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        mViewPager.setAdapter(mViewPagerAdapter);
        // Tabs and pages are matched by index, so the string array's first title labels page 0 and
        // its second labels page 1.
        mNavTablayout.bindData(new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.my_course_coupon_tab))));
    }

    private List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Each fragment receives its own page position, 0 or 1, as the getInstance argument.
        list.add(MyCouponListFragment.getInstance(0));
        list.add(MyCouponListFragment.getInstance(1));
        return list;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_course_coupon;
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
