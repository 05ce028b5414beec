/*
 * Loads course categories through CourseTabPresenter and builds one tab and one
 * SceneCourseListFragment page for each category. The pager is set to the page whose category id
 * matches the "key_int" argument. Selecting a page later makes that page's list reload its
 * category. vpFragments and courseCategoryBeans are filled from the same list, so a page index
 * names both the fragment and its category.
 */
package com.prinero.yijian.mvp.ui.home.scene.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseCategoryBean;
import com.prinero.yijian.mvp.ui.course.fragment.logic.CourseTabPresenter;
import com.prinero.yijian.mvp.ui.course.fragment.logic.ICourseTabContract;
import com.prinero.yijian.mvp.ui.fat.adapter.ViewPagerAdapter;
import com.prinero.yijian.util.magicindicator.MagicindicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Presenter(CourseTabPresenter.class)
public class SceneCourseTabFragment extends BaseFragment<ICourseTabContract.IPresenter> implements ICourseTabContract.IView {

    @BindView(R.id.mi_indicator)
    MagicIndicator mMiIndicator;
    @BindView(R.id.container_vp)
    ViewPager mContainerVp;


    /**
     * Each entry has the same index as its category in courseCategoryBeans, which
     * refreshChildFragment depends on.
     */
    private List<Fragment> vpFragments;
    private List<CourseCategoryBean> courseCategoryBeans;
    /**
     * Starts from the "key_int" argument and is replaced by the page index on each page selection;
     * the callback passes it to the final setCurrentItem call.
     */
    private int curVPPos ;

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        getPresenter().getCourseCategory();
    }

    private List<Fragment> getFragmentList(int count,List<CourseCategoryBean> beans) {
        List<Fragment> fragments = new ArrayList<Fragment>();

        for (int i = 0; i < count; i++) {
            // Each page gets its index and its category id, which the list fragment later reads
            // back from its arguments.
            fragments.add(SceneCourseListFragment.newInstance(i,beans.get(i).getId()));
        }
        return fragments;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_collection_course;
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
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getCourseCategoryCallback(List<CourseCategoryBean> beans) {
        if(getArguments()!=null) {
            curVPPos = getArguments().getInt("key_int");
        }

        // A null or empty list returns before any tabs, pages or adapter are set up.
        if(beans == null || beans.size() == 0){
            return;
        }
        courseCategoryBeans = beans;

        String[] vpTitles = new String[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            vpTitles[i] = beans.get(i).getName();

        }

        // The indicator is bound to the pager and given the titles before the pages and adapter
        // exist.
        MagicindicatorUtils.setupTabs(mContext, mContainerVp, mMiIndicator,vpTitles );
        vpFragments = getFragmentList(vpTitles.length, beans);

        // getChildFragmentManager needs the fragment to be attached, so a callback that arrives
        // after detaching stops here.
        if(!isAdded()){
            return;
        }
        ViewPagerAdapter courseAdapter = new ViewPagerAdapter(getChildFragmentManager(), vpFragments);

        mContainerVp.setAdapter(courseAdapter);

        if(getArguments()!=null) {
            int vpPos = getArguments().getInt("key_int");

            // Picks the page whose category id equals "key_int". For example, with ids [5, 12, 30]
            // and key_int 12, page 1 is selected. If no id matches, the page is left unchanged; if
            // several match, the last one wins.
            for (int i = 0; i < beans.size(); i++) {
                if (vpPos == beans.get(i).getId()) {
                    mContainerVp.setCurrentItem(i);
                }
            }
        }

        // The listener is added after the loop above, so selecting a page in that loop does not
        // trigger a reload.
        mContainerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                curVPPos = position;
                refreshChildFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // This runs after the listener is added, so if it changes the page, onPageSelected stores
        // the index and reloads that page's list. With no arguments, curVPPos is 0.
        mContainerVp.setCurrentItem(curVPPos);
    }

    /**刷新选中页对应分类的课程列表*/
    private void refreshChildFragment(int pos) {

        // Skips the reload until both lists exist and pos is within both.
        if(vpFragments==null||courseCategoryBeans==null||vpFragments.size()<=pos||courseCategoryBeans.size()<=pos){
            return;
        }
        // The cast holds because getFragmentList fills the list only with SceneCourseListFragment
        // pages.
        SceneCourseListFragment courseListFragment =(SceneCourseListFragment)vpFragments.get(pos);

        courseListFragment.getData(courseCategoryBeans.get(pos).getId()+"");
    }

    private void initVp() {

    }
}
