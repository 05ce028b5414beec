/*
 * Supplies the two tabs of the my-plan pager. Each page is a MyTrainPlanFragment created through
 * BaseFragment.getInstance with a one-based page number under "key_int". Page 0 is titled as the
 * self-made plan and any other page as the body-fat plan.
 */
package com.prinero.yijian.mvp.ui.home.plan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.plan.fragment.MyTrainPlanFragment;

public class MyPlanPageAdapter extends FragmentPagerAdapter {
    Context mContext;

    public MyPlanPageAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(final int position) {
        Bundle bundle = new Bundle();
        // The page number is one-based, so page 0 passes 1 and page 1 passes 2 to the fragment.
        bundle.putInt("key_int", position+1);
        BaseFragment myTrainPlanFragment = BaseFragment.getInstance(MyTrainPlanFragment.class, bundle);
        return myTrainPlanFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the first title; with getCount fixed at 2, position 1 is the only
        // other case.
        if (position == 0) {
            return mContext.getResources().getString(R.string.self_custom_train_plan);
        } else {
            return mContext.getResources().getString(R.string.body_fat_custom_train_plan);
        }
    }

    @Override
    public int getCount() {
        // The count is fixed, so getItem and getPageTitle only ever see positions 0 and 1.
        return 2;
    }
}
