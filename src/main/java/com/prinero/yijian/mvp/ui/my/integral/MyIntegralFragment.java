/*
 * Shows one paged list of points entries, tasks or records, depending on the type the fragment is
 * created with. The type travels in the arguments to the presenter, which loads pages and answers
 * through getDataCallback. Pull-to-refresh asks for page 1, and load-more asks for the page after
 * the last one received. getDataCallback replaces the list on page 1, appends on later pages, and
 * tells the refresh layout whether entries, nothing, or a failure came back.
 */
package com.prinero.yijian.mvp.ui.my.integral;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.integral.IntegralInfoBean;
import com.prinero.yijian.mvp.ui.my.integral.adapter.MyIntegralAdapter;
import com.prinero.yijian.mvp.ui.my.integral.logic.IMyIntegralContract;
import com.prinero.yijian.mvp.ui.my.integral.logic.MyIntegralPresenter;
import com.prinero.yijian.util.recyclerview.NormDividerDecoration;
import com.prinero.yijian.view.YJRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralFragment extends BaseFragment<IMyIntegralContract.IView, MyIntegralPresenter<IMyIntegralContract.IView>> implements IMyIntegralContract.IView {

    @BindView(R.id.yj_data_listview)
    RecyclerView mListView;
    @BindView(R.id.yj_refresh_layout)
    YJRefreshLayout mRefreshLayout;
    private LayoutInflater mInflater;


    private MyIntegralAdapter mAdapter;
    /**
     * Last page that returned entries; only a non-empty response moves it.
     */
    private int mCurPageIndex = 1;
    private int integralType = 0;
    private static final String KEY_INTEGRAL_TYPE = "integral_type";
    /**
     * This same list is handed to the adapter, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<IntegralInfoBean> mIntegralList = new ArrayList<>();

    /**
     * The type is also kept in arguments, so a fragment the system recreates comes back with it.
     */
    public static MyIntegralFragment newInstance(int integralType) {
        MyIntegralFragment myIntegralFragment = new MyIntegralFragment();
        myIntegralFragment.integralType = integralType;
        Bundle args = new Bundle();
        args.putInt(KEY_INTEGRAL_TYPE, integralType);
        myIntegralFragment.setArguments(args);
        return myIntegralFragment;
    }

    @Override
    protected MyIntegralPresenter<IMyIntegralContract.IView> createPresenter() {
        Bundle args = getArguments();
        if (args != null) {
            // The saved argument wins; the field value is only the fallback when the key is
            // absent.
            integralType = args.getInt(KEY_INTEGRAL_TYPE, integralType);
        }
        return new MyIntegralPresenter(getContext(), integralType);
    }

    @Override
    protected void setUpView() {
        mInflater = LayoutInflater.from(getContext());
        NormDividerDecoration decoration = new NormDividerDecoration(mContext, RecyclerView.VERTICAL, 10, getResources().getColor(R.color.white), true);
        mListView.addItemDecoration(decoration);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyIntegralAdapter(mContext, mIntegralList, integralType);
        mListView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With the index at 2, load-more requests page 3.
                presenter.getData(mCurPageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData(1);
            }
        });
    }

    @Override
    protected void setUpData() {
        presenter.getData(1);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_my_integral_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void refreshIfNecessary() {
    }

    @Override
    public void getDataCallback(ApiListResp<IntegralInfoBean> resp) {
        Activity activity = getActivity();
        // Responses that arrive after the screen has gone are dropped, so no views are touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isDetached()) {
            return;
        }

        if (resp != null) {
            if (resp.getLists() == null || resp.getLists().isEmpty()) {
                // An empty first page clears old entries so the list shows empty; an empty later
                // page keeps what is already shown.
                if (resp.page == 1) {
                    mIntegralList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The argument tells the layout whether the whole list is empty or only that no
                // further pages follow.
                mRefreshLayout.onLoadDataEmpty(resp.page == 1);
            } else {
                if (resp.page == 1) {
                    mIntegralList.clear();
                }
                // Example: with the index at 1, load-more gets page 2 with ten items, which are
                // appended, and the index becomes 2. An empty page 3 leaves it at 2, so the next
                // load-more asks for page 3 again.
                mCurPageIndex = resp.page;
                mIntegralList.addAll(resp.getLists());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.onLoadDataSuccess();
            }
        } else {
            // A null response counts as a failure and leaves the list as it was.
            mRefreshLayout.onLoadDataFailed("加载失败");
        }
    }

}
