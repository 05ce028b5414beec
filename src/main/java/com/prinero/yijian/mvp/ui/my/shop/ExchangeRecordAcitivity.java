/*
 * Lists the user's exchange records, using the same layout and recycler id as the coin-record
 * screen. Most of the work happens in setViewsValue. It titles the page, turns off paging, sets up
 * the empty view on the cached adapter and starts the first load through the base class. The
 * presenter named in the annotation supplies the rows.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.adapter.ExchangeRecordAdapter;
import com.prinero.yijian.mvp.ui.my.shop.contract.IExchangeRecordContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.ExchangeRecordPresenter;

@Presenter(ExchangeRecordPresenter.class)
public class ExchangeRecordAcitivity extends BaseRecyclerViewActivity<IExchangeRecordContract.IPresenter> implements IExchangeRecordContract.IView {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is built once, with the activity as context, and every later call returns
        // that same instance.
        if (null != mAdapter) {
            return mAdapter;
        }
        mAdapter = new ExchangeRecordAdapter(this);
        return mAdapter;
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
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
    public void onRefreshComplete() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.shop_exchange_record));
        getRecyclerView().setLoadingMoreEnabled(false);
        // Relies on getAdapter having already assigned mAdapter. When no records come back, the
        // empty layout shows its image and a message saying there are no exchange records yet.
        mAdapter.setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.empty_layout_content)
                .setImageResource(R.id.empty_tip_iv,R.drawable.no_exchage_record)
                .setText(R.id.item_title_tv,"亲，您还没有兑换记录呢~");
        setupAdapter();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        initData(false);
    }


}
