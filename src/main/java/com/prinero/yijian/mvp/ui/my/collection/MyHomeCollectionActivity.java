/*
 * Shows only the course collection list in a one-page ViewPager, using the same base activity flow
 * as the two-tab collection screen but with no tabs, clicks or listeners.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.mvp.ui.my.collection.fragment.MyCollectionCourseTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程收藏页面
 */
public class MyHomeCollectionActivity extends BaseActivity {

    @BindView(R.id.container_vp)
    ViewPager mContainerVp;

    private MyCollectionCourseTabFragment courseFragment;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_home_collection;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initListener() {

    }

    /**
     * All of this screen's setup happens here; the other BaseActivity hooks are left empty.
     */
    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.home_yellow_my_collect);
        mContainerVp.setAdapter(new PagerAdapter(getSupportFragmentManager(), getFragmentList()));

    }

    private List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The fragment gets the int extra "key_int" from the launching intent, or 0 when it is
        // absent, so the caller chooses the value passed to the course fragment.
        courseFragment = (MyCollectionCourseTabFragment) BaseFragment.getInstance(MyCollectionCourseTabFragment.class, getIntent().getIntExtra("key_int", 0));
        fragmentList.add(courseFragment);
        return fragmentList;
    }

}
