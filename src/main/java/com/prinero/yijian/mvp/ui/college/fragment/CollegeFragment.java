/*
 * Builds the college tab: a list of course areas and, beneath it, a tab-driven pager for the live
 * schedule. initView wires up both, and lazyLoad fetches the areas and hands them to the list
 * adapter.
 */
package com.prinero.yijian.mvp.ui.college.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.AreaCourse;
import com.prinero.yijian.mvp.ui.college.course.adapter.AreaItemCourseAdapter;
import com.prinero.yijian.mvp.ui.college.course.adapter.LiveCoursePagerAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 主页面第 4 个 tab「学院」：按分区列出课程(每区可查看全部)，下面是直播课表(直播 / 往期直播)
 */
public class CollegeFragment extends BaseFragment<IBaseMvpContract.IBaseMvpPresenter> {

    private AreaItemCourseAdapter mAreaAdapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_college;
    }

    @Override
    public void initView() {
        RecyclerView areaRv = findViewById(R.id.college_area_rv);
        areaRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so the list does not scroll independently of the surrounding
        // layout.
        areaRv.setNestedScrollingEnabled(false);
        mAreaAdapter = new AreaItemCourseAdapter();
        mAreaAdapter.bindToRecyclerView(areaRv);
        ViewPager livePager = findViewById(R.id.college_live_vp);
        // Uses the child fragment manager because the pages are fragments hosted inside this
        // fragment.
        livePager.setAdapter(new LiveCoursePagerAdapter(mContext, getChildFragmentManager()));
        TabLayout liveTabs = findViewById(R.id.college_live_tl);
        // setupWithViewPager takes its tab titles from the pager adapter, so it runs after
        // setAdapter.
        liveTabs.setupWithViewPager(livePager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
    }

    @Override
    protected void lazyLoad() {
        // Sent with no parameters. On failure the list keeps whatever it already shows, and only a
        // toast appears.
        HttpLoader.getInstance().get("areaCourse", null, new HttpCallback<List<AreaCourse>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<AreaCourse> list, int code, String msg) {
                mAreaAdapter.setNewData(list);
            }

            @Override
            public void onError(int code, Throwable t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
