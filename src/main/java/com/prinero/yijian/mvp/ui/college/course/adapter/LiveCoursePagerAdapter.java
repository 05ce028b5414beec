/*
 * Drives a two-page pager of LiveCourseTableFragment instances. Each fragment receives its page
 * position under "key_int", so the same fragment class can tell the live-course page (0) from the
 * past-lives page (1). Page titles come from string resources in the same order.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.college.course.fragment.LiveCourseTableFragment;

public class LiveCoursePagerAdapter extends FragmentPagerAdapter {


    private Context mContext;
    public LiveCoursePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_int",position);
        return BaseFragment.getInstance(LiveCourseTableFragment.class,bundle);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the live_course title; any other position, which in practice is 1
        // because getCount returns 2, gets old_live.
        if (position == 0) {
            return mContext.getResources().getString(R.string.live_course);
        }
        return mContext.getResources().getString(R.string.old_live);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
