/*
 * Lists the user's joined courses in a two-column grid, fetched page by page. initView builds the
 * grid and adapter and hooks up load-more, and initData sets the title and requests page 1. The
 * presenter reports every result to onGetMyCourseList. mPage is the single paging cursor shared by
 * the load-more listener and that callback, which rolls it back on failure.
 */
package com.prinero.yijian.mvp.ui.my.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.NewCourseAdapter;
import com.prinero.yijian.mvp.ui.my.course.logic.MyCourseContract;
import com.prinero.yijian.mvp.ui.my.course.logic.MyCoursePresenter;
import com.prinero.yijian.util.NToast;

/**
 * 我参加的课程：按页加载，上拉加载下一页
 */
public class MyCourseListActivity extends BaseActivity<MyCourseContract.View, MyCoursePresenter<MyCourseContract.View>>
        implements MyCourseContract.View {

    private static final int PAGE_SIZE = 20;
    private NewCourseAdapter mAdapter;
    /**
     * 1-based number of the page most recently requested.
     */
    private int mPage = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyCourseListActivity.class));
    }

    @Override
    protected MyCoursePresenter<MyCourseContract.View> createPresenter() {
        return new MyCoursePresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_my_course_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar_title.setText(R.string.my_course_list_title);
        presenter.getMyCourseList(mPage, PAGE_SIZE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.my_course_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new NewCourseAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before requesting; onGetMyCourseList undoes this if the
                // request fails.
                mPage++;
                presenter.getMyCourseList(mPage, PAGE_SIZE);
            }
        }, recyclerView);
    }

    @Override
    public void onGetMyCourseList(boolean success, String errorMsg, CourseListBean resultData) {
        if (mAdapter == null) {
            // Drops a result that arrives before initView has created the adapter.
            return;
        }
        if (!success) {
            if (mPage > 1) {
                // Rolling back makes the next load-more retry the failed page. For example, page 2
                // fails, mPage returns to 1, and the next scroll asks for page 2 again. Page 1 is
                // never decremented.
                mPage--;
            }
            mAdapter.loadMoreComplete();
            NToast.shortToast(errorMsg);
            return;
        }
        if (mPage == 1) {
            // Page 1 replaces whatever is shown; later pages append, and only when the result list
            // is non-null.
            mAdapter.setNewData(resultData.getInfo());
        } else if (resultData.getInfo() != null) {
            mAdapter.addData(resultData.getInfo());
        }
        // A short page means no more data. With PAGE_SIZE 20, a page of 20 keeps load-more open,
        // while 7 items or a null list end it.
        if (resultData.getInfo() == null || resultData.getInfo().size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
