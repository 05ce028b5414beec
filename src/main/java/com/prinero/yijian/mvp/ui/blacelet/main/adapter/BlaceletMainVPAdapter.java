/*
 * Passes the fragment manager and page list straight to the app's PagerAdapter, which supplies all
 * paging behavior; the page order is the list order.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.prinero.yijian.adapter.PagerAdapter;

import java.util.List;

/**
 * 手环主页及运动页的Fragment ViewPager适配器
 */
public class BlaceletMainVPAdapter extends PagerAdapter {

    public BlaceletMainVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
