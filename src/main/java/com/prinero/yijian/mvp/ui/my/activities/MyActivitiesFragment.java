/*
 * Shows one tab's list of activities in a recycler view, using the type stored in its arguments by
 * newInstance. setViewsValue reads that type, sets up the adapter with an empty-state layout, and
 * turns off load-more. It then passes the type to the presenter and starts the first load. The
 * presenter class is chosen by the @Presenter annotation, and getAdapter creates the list adapter
 * on first use.
 */
package com.prinero.yijian.mvp.ui.my.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.activities.adapter.MyActivitiesFragmentAdapter;
import com.prinero.yijian.mvp.ui.my.activities.logic.IMyActivitiesContract;
import com.prinero.yijian.mvp.ui.my.activities.logic.MyActivitiesPresenter;

@Presenter(MyActivitiesPresenter.class)
public class MyActivitiesFragment extends BaseRecyclerViewFragment<IMyActivitiesContract.IPresenter> implements IMyActivitiesContract.IView {

    @BindView(R.id.ll_network_layout)
    LinearLayout llNetworkLayout;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * The type passed to newInstance (1, 2 or 3 from MyActivitiesActivity); it stays 0 if the
     * fragment has no arguments.
     */
    private int type;

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void init() {
        setRegisterEvent(true);
    }

    @Override
    public void initListener() {
        tvOperate.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // The type is read here, not in init, because getData below needs it right after; the
        // absence of "key_int" in present arguments would give getInt's default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("key_int");
        }
        // Registers the recycler view with the adapter and sets the layout shown when the list has
        // no items.
        mAdapter.setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.empty_layout_myactivities);
        setupAdapter();
        // Load-more is off, so the list shows only what the initial load returns.
        getRecyclerView().setLoadingMoreEnabled(false);
        getData();
    }

    /**
     * Does nothing when there is no presenter; otherwise the type is handed over first so the load
     * started by initData(true) uses it.
     */
    private void getData() {
        if (null != getPresenter()) {
            getPresenter().setActivity_type(type);
            initData(true);
        }
    }

    /**
     * Creates the adapter once and returns the same instance on later calls.
     */
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MyActivitiesFragmentAdapter(mContext);
        }
        return mAdapter;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The type goes into the arguments Bundle under "key_int", which the fragment framework keeps
     * when it recreates the fragment, so setViewsValue can read it back.
     */
    public static MyActivitiesFragment newInstance(int type) {
        MyActivitiesFragment fragment = new MyActivitiesFragment();
        Bundle args = new Bundle();
        args.putInt("key_int", type);
        fragment.setArguments(args);
        return fragment;
    }

}
