/*
 * Supplies a ViewPager with a fixed list of fragments and can strip those fragments from the
 * FragmentManager in one immediate transaction. getItem and getCount read a private copy of the
 * list made at construction. clear rebuilds each page's fragment tag from the container id and
 * item id so it can find the fragments the pager added.
 */
package com.prinero.yijian.mvp.ui.fat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Private copy of the caller's list, so later changes to the caller's list do not change the
     * pages.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentTransaction mCurTransaction = null;
    private FragmentManager mFragmentManager;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentManager = fm;
        // A null list leaves the adapter with zero pages.
        if (list != null) {
            mFragmentList.clear();
            mFragmentList.addAll(list);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }


    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            // getItemId defaults to the position, so these tags match the ones given when the
            // pager added each page; e.g. container id 7 and position 2 give
            // "android:switcher:7:2".
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Runs the removals at once and does not throw if the state has already been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        // A committed transaction cannot be reused
        mCurTransaction = null;
    }

    // Same tag format FragmentPagerAdapter uses for its fragments
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
