/*
 * Supplies a fixed two-page pager for one coach, where each page is a CoachCourseListFragment
 * built from a Bundle. The Bundle's "key_int" holds the list type and "key_int1" holds the coach
 * id, and the fragment reads both back in its init method.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.mvp.ui.college.course.detail.fragment.CoachCourseListFragment;

public class CoachCoursePageAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private int mCoachId;

    public CoachCoursePageAdapter(Context context, FragmentManager fm,int coachId) {
        super(fm);
        mContext = context;
        mCoachId=coachId;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Position 0 maps to type 0 (the live list) and any other position maps to 1 (the recorded
        // list). Because getCount returns 2, only pages 0 and 1 are ever requested.
        if (position == 0) {
            bundle.putInt("key_int", 0);
        } else {
            bundle.putInt("key_int", 1);
        }
        bundle.putInt("key_int1",mCoachId);
        return BaseFragment.getInstance(CoachCourseListFragment.class, bundle);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "近期直播";
        } else {
            return "往期课程";
        }
    }
}
