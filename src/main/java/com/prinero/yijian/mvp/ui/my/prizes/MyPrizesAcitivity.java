/*
 * Lists the prizes won in one activity, whose id arrives as the "key_string" extra. The screen
 * shows a single-page list with an empty view. It hands the id to MyPrizesPresenter and then
 * starts the first load, and MyPrizesAdapter renders the rows.
 */
package com.prinero.yijian.mvp.ui.my.prizes;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.prizes.adapter.MyPrizesAdapter;
import com.prinero.yijian.mvp.ui.my.prizes.logic.IMyPrizesContract;
import com.prinero.yijian.mvp.ui.my.prizes.logic.MyPrizesPresenter;

/**
 * 我的奖品：活动网页(HtmlAct 的 myPrizes)打开，key_string 为活动 id
 */
@Presenter(MyPrizesPresenter.class)
public class MyPrizesAcitivity extends BaseRecyclerViewActivity<IMyPrizesContract.IPresenter> implements IMyPrizesContract.IView {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once and reused on later calls.
            mAdapter = new MyPrizesAdapter(this);
        }
        return mAdapter;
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
    public void init() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.my_prizes);
        // Prizes are loaded as one page, so load-more is off.
        getRecyclerView().setLoadingMoreEnabled(false);
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        setupAdapter();
        // The id is set before initData so the presenter already holds it when the first load
        // starts; a missing extra passes null.
        getPresenter().setActive_id(getIntent().getStringExtra("key_string"));
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
