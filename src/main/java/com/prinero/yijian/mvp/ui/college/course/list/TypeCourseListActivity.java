/*
 * Lists every course of one college area in a two-column grid with paged loading. The load-more
 * listener and the request callback share mPage: setViewsValue loads page 1, each load-more
 * request increments mPage before loading, and a failed later page steps it back so the next pull
 * retries the same page. Page 1 replaces the adapter's data and later pages append to it.
 */
package com.prinero.yijian.mvp.ui.college.course.list;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.CourseListBean;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.NewCourseAdapter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 学院一个分区的全部课程：key_int 分区 id，key_string 分区名称(标题)，两列，上拉加载下一页
 */
public class TypeCourseListActivity extends BaseActivity<IBaseMvpContract.IBaseMvpPresenter> {

    private NewCourseAdapter mAdapter;
    private int mAreaId;
    private int mPage = 1;

    @Override
    public void init() {
        // Falls back to area 0 when there is no key_int extra.
        mAreaId = getIntent().getIntExtra("key_int", 0);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_type_course_list;
    }

    @Override
    public void initView() {
        setupNavigationView(false).initBaseNavigation(this, getIntent().getStringExtra("key_string"));
        RecyclerView recyclerView = findViewById(R.id.type_course_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new NewCourseAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    public void initListener() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                loadCourses();
            }
        }, (RecyclerView) findViewById(R.id.type_course_rv));
    }

    @Override
    public void setViewsValue() {
        loadCourses();
    }

    private void loadCourses() {
        Map<String, Object> params = new HashMap<>();
        params.put("area_id", mAreaId);
        params.put("page", mPage);
        HttpLoader.getInstance().get("areaCourseList", params, new HttpCallback<CourseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(CourseListBean data, int code, String msg) {
                // Page 1 replaces the list even when info is empty, while later pages append only
                // non-null info.
                if (mPage == 1) {
                    mAdapter.setNewData(data.getInfo());
                } else if (data.getInfo() != null) {
                    mAdapter.addData(data.getInfo());
                }
                // Paging ends only on an empty or missing page, so a full last page still costs
                // one extra request. For example, with pages 1 and 2 full and page 3 empty,
                // loading stops after the page-3 request.
                if (data.getInfo() == null || data.getInfo().isEmpty()) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // Page 1 is never decremented, so the counter never drops below 1.
                if (mPage > 1) {
                    mPage--;
                }
                // Also completes the load-more state on failure, so further loads can still be
                // requested.
                mAdapter.loadMoreComplete();
                showToast(e.getMessage(), true);
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
