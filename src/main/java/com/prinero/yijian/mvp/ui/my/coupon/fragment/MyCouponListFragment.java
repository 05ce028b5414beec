/*
 * Shows one page of the course coupon list as a fragment per tab. getInstance stores the tab index
 * in the arguments. That index sets both the adapter's display type and the presenter's used flag,
 * and setViewsValue then starts the first load. CouponPresenter builds a paged request for the
 * current page and keeps the subscription so it can be disposed. It hands results or errors to the
 * base list presenter, which updates the list view.
 */
package com.prinero.yijian.mvp.ui.my.coupon.fragment;

import android.os.Bundle;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.bean.BasePageReq;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.my.CourseCouponBean;
import com.prinero.yijian.data.req.my.LoadCourseCouponNotUsedReq;
import com.prinero.yijian.data.req.my.LoadCourseCouponReq;
import com.prinero.yijian.data.resp.page.PageResp;
import com.prinero.yijian.mvp.ui.my.coupon.adapter.MyCouponListAdapter;

import io.reactivex.disposables.Disposable;

/**
 * 课程券的一页：0 未使用，1 已使用
 */
@Presenter(MyCouponListFragment.CouponPresenter.class)
public class MyCouponListFragment extends BaseRecyclerViewFragment<MyCouponListFragment.CouponPresenter> {

    public static MyCouponListFragment getInstance(int index) {
        MyCouponListFragment fragment = new MyCouponListFragment();
        Bundle args = new Bundle();
        // The index goes in the arguments rather than a field so it comes back when the system
        // recreates the fragment.
        args.putInt("key_int", index);
        fragment.setArguments(args);
        return fragment;
    }

    private int getIndex() {
        // With no arguments the index falls back to 0.
        return getArguments() == null ? 0 : getArguments().getInt("key_int");
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Created once and cached in mAdapter; later calls return the same instance.
        if (mAdapter == null) {
            MyCouponListAdapter adapter = new MyCouponListAdapter(mContext);
            // 适配器：1 未使用，2 已使用
            adapter.setType(getIndex() + 1);
            mAdapter = adapter;
        }
        return mAdapter;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        setupAdapter();
        // This must be set before initData, which starts the first loadData. Tab index 1 sets the
        // flag and any other index clears it.
        getPresenter().used = getIndex() == 1;
        // Loading starts here rather than in lazyLoad, which is empty, so each tab fetches as soon
        // as its views are set.
        initData(false);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClickDispatch(View v) {
    }

    public static class CouponPresenter extends AbsListPresenter<IListContract.IListView> {
        boolean used;

        @Override
        public void loadData(final boolean isLoadMore) {
            // page is the paging counter kept by AbsListPresenter; the request class is picked by
            // the used flag.
            BasePageReq req = used ? new LoadCourseCouponNotUsedReq(page) : new LoadCourseCouponReq(page);
            HttpLoader.getInstance().get(req, new HttpCallback<PageResp<CourseCouponBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription lets the presenter dispose the request when it
                    // is torn down.
                    addDisposable(d);
                }

                @Override
                public void onSuccess(PageResp<CourseCouponBean> resp, int code, String msg) {
                    // isLoadMore from the original call is passed through unchanged, so the base
                    // presenter can tell a first load from a load-more.
                    loadListsuccess(isLoadMore, resp.getLists());
                }

                @Override
                public void onError(int code, Throwable e) {
                    loadListError(isLoadMore, e);
                }
            });
        }
    }
}
