/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles matched by position.
 */
package com.prinero.yijian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 装Fragment的ViewPager适配器，标题可为空
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance. FragmentPagerAdapter asks for it only when that
        // position has no fragment attached yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager and no crash.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional per page: with 3 fragments and 2 titles, page 2 gets a null title.
        if (mTitles == null || position >= mTitles.size()) {
            return null;
        }
        return mTitles.get(position);
    }
}
