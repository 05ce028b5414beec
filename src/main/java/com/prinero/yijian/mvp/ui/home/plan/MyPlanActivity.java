/*
 * Shows the user's plans as two swipeable pages under a tab strip. The pages come from
 * MyPlanPageAdapter; this screen only wires the toolbar, pager and tabs once, when its views are
 * set up, and leaves the other lifecycle hooks empty.
 */
package com.prinero.yijian.mvp.ui.home.plan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.plan.adapter.MyPlanPageAdapter;

/**
 * 我的计划：自定义训练计划、体脂定制计划两页
 */
public class MyPlanActivity extends BaseActivity<IBaseMvpContract.IBaseMvpPresenter> {

    @Override
    public void init() {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_plan;
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, R.string.my_plan_title);
        ViewPager viewPager = findViewById(R.id.my_plan_vp);
        // The adapter must be set before the tabs are linked below, because setupWithViewPager
        // builds one tab per adapter page from its page titles.
        viewPager.setAdapter(new MyPlanPageAdapter(getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.my_plan_tab)).setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
