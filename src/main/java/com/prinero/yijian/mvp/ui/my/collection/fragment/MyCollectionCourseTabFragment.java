/*
 * Builds a tabbed pager of course lists, one tab per course category fetched by
 * MyCollectionCourseTabPresenter. setViewsValue asks the presenter for the categories.
 * getCourseCategoryCallback turns the category names into indicator tabs and creates one
 * MyCollectionCourseListFragment per category in the ViewPager. It then selects the tab whose id
 * matches the "key_int" argument and reloads a page's list whenever its tab is selected.
 */
package com.prinero.yijian.mvp.ui.my.collection.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.adapter.PagerAdapter;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.mvp.ui.my.collection.logic.IMyCollectionCourseTabContract;
import com.prinero.yijian.mvp.ui.my.collection.logic.MyCollectionCourseTabPresenter;
import com.prinero.yijian.util.magicindicator.MagicindicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Presenter(MyCollectionCourseTabPresenter.class)
public class MyCollectionCourseTabFragment extends BaseFragment<IMyCollectionCourseTabContract.IPresenter> implements IMyCollectionCourseTabContract.IView {
    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.container_vp)
    ViewPager mContainerVp;
    private int cate_id;

    public MyCollectionCourseTabFragment() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        getPresenter().getCourseCategory();
    }

    /**
     * Tab i gets type i and the id of category i, so the pages follow the tab titles' order; for
     * example, categories with ids [7, 9] give fragments (0, 7) and (1, 9), and a tabSize larger
     * than tabList's size throws IndexOutOfBoundsException.
     */
    private List<Fragment> getFragmentList(int tabSize, List<CourseCategoryBean> tabList) {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tabSize; i++) {
            list.add(MyCollectionCourseListFragment.newInstance(i, tabList.get(i).getId()));
        }
        return list;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_collection_course;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getCourseCategoryCallback(List<CourseCategoryBean> data) {
        // A null or empty category list leaves the pager without an adapter and builds no tabs.
        if (null != data && data.size() > 0) {
            String[] content = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                content[i] = data.get(i).getName();
            }
            // This local variable hides the field of the same name, and a missing arguments bundle
            // throws NullPointerException here.
            int cate_id = getArguments().getInt("key_int");
            MagicindicatorUtils.setupTabs(mContext, mContainerVp, mMiIndicator, content);

            final List vpFragments = getFragmentList(content.length, data);
            // The child fragment manager is used because the pages live inside this fragment.
            mContainerVp.setAdapter(new PagerAdapter(getChildFragmentManager(), vpFragments));

            // Each matching id sets the current item, so with duplicate ids the last match wins,
            // and with no match the pager stays on page 0.
            for (int i = 0; i < data.size(); i++) {
                if (cate_id == data.get(i).getId()) {
                    mContainerVp.setCurrentItem(i);
                }
            }

            // The listener is added after setCurrentItem, so the first selection does not trigger
            // a reload; afterwards, each page selection reloads that page, so changes made on
            // another tab show up, and the size check skips indexes beyond the fragment list.
            mContainerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (vpFragments != null && vpFragments.size() > i) {
                        ((MyCollectionCourseListFragment) vpFragments.get(i)).getData();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }
}
