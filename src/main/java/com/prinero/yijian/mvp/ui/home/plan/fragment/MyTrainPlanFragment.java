/*
 * One page of the plan list. It reads which plan kind to show from its arguments and hands that
 * kind to both its adapter and the presenter, then asks the base list fragment to load the first
 * page. The kind must be known before setViewsValue runs, since both the adapter and the request
 * depend on it.
 */
package com.prinero.yijian.mvp.ui.home.plan.fragment;

import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.home.plan.adapter.MyTrainPlanAdapter;
import com.prinero.yijian.mvp.ui.home.plan.logic.MyTrainPlanPresenter;

/**
 * 我的计划的一页：key_int 1 自定义训练计划，2 体脂定制计划；没有计划时显示创建入口
 */
@Presenter(MyTrainPlanPresenter.class)
public class MyTrainPlanFragment extends BaseRecyclerViewFragment<MyTrainPlanPresenter> {

    private int mDataType;

    @Override
    public void init() {
        super.init();
        // Missing arguments and a missing key both fall back to kind 1.
        mDataType = getArguments() != null ? getArguments().getInt("key_int", 1) : 1;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_my_train_plan;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Built once and reused, so the adapter keeps the kind read in init.
        if (mAdapter == null) {
            mAdapter = new MyTrainPlanAdapter(mContext, mDataType);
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
        // 没有计划时列表只有一行，由适配器按类型显示创建入口
        getAdapter().setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_mytrainplan);
        setupAdapter();
        // Set before initData, so the first request already carries this page's kind instead of
        // the presenter's default of 1.
        getPresenter().setType(mDataType);
        initData(false);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
