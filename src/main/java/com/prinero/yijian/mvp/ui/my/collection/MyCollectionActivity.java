/*
 * Hosts a two-tab collection screen: a ViewPager with a course fragment at page 0 and an article
 * fragment at page 1, under two text tabs. setViewsValue builds the navigation bar and the pager,
 * initListener hooks both tabs to this activity, and onClickDispatch moves the pager and restyles
 * the tabs together. The fragment order in getFragmentList must match the page indices used in
 * onClickDispatch.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.mvp.ui.my.collection.fragment.MyCollectionArticleTabFragment;
import com.prinero.yijian.mvp.ui.my.collection.fragment.MyCollectionCourseTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页面
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.collection_tab_course_tv)
    TextView mCollectionTabCourseTv;
    @BindView(R.id.collection_tab_article_tv)
    TextView mCollectionTabArticleTv;
    @BindView(R.id.container_vp)
    ViewPager mContainerVp;

    private MyCollectionCourseTabFragment courseFragment;
    private MyCollectionArticleTabFragment articleFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {
        // Each case restyles the tabs before switching pages; for example, tapping the article tab
        // highlights it and shows page 1, the article fragment.
        switch (v.getId()) {
            case R.id.collection_tab_course_tv:
                setTabSelectedState(mCollectionTabCourseTv);
                mContainerVp.setCurrentItem(0);
                break;
            case R.id.collection_tab_article_tv:
                setTabSelectedState(mCollectionTabArticleTv);
                mContainerVp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Both tabs share this activity as their listener, so the handler must tell them apart by
        // view id.
        mCollectionTabCourseTv.setOnClickListener(this);
        mCollectionTabArticleTv.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.home_yellow_my_collect);
        // The adapter receives the fragment list in order, so list position equals the page index
        // used by the tab clicks.
        mContainerVp.setAdapter(new PagerAdapter(getSupportFragmentManager(), getFragmentList()));
    }

    /**
     * Highlighting is exclusive: the chosen tab gets the orange background and white text while
     * the other loses its background and turns grey; any view that is not the course tab is
     * treated as the article tab.
     */
    private void setTabSelectedState(TextView tv) {
        if (tv.getId() == R.id.collection_tab_course_tv) {
            mCollectionTabCourseTv.setBackgroundResource(R.drawable.btn_common_orange_defalut);
            mCollectionTabCourseTv.setTextColor(ResHelper.getInstance().getColor(R.color.white));
            mCollectionTabArticleTv.setBackground(null);
            mCollectionTabArticleTv.setTextColor(ResHelper.getInstance().getColor(R.color.color_939393));
        } else {
            mCollectionTabArticleTv.setBackgroundResource(R.drawable.btn_common_orange_defalut);
            mCollectionTabArticleTv.setTextColor(ResHelper.getInstance().getColor(R.color.white));
            mCollectionTabCourseTv.setBackground(null);
            mCollectionTabCourseTv.setTextColor(ResHelper.getInstance().getColor(R.color.color_939393));
        }
    }

    /**
     * Creates fresh fragment instances on each call and stores them in the fields, so it should be
     * called once per pager setup.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        courseFragment = (MyCollectionCourseTabFragment) BaseFragment.getInstance(MyCollectionCourseTabFragment.class, 0);
        fragmentList.add(courseFragment);
        articleFragment = (MyCollectionArticleTabFragment) BaseFragment.getInstance(MyCollectionArticleTabFragment.class);
        fragmentList.add(articleFragment);
        return fragmentList;
    }

}
