/*
 * Shows a list of coin-record rows, topped by a header that displays the user's points balance.
 * The base activity drives the steps: initView adds the header, and setViewsValue sets the title,
 * empty view and adapter and then starts the load. The presenter named in the annotation answers
 * through setCoins. The adapter is built once and cached in mAdapter, which setViewsValue then
 * uses directly.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.adapter.BabyCoinsRecordListAdapter;
import com.prinero.yijian.mvp.ui.my.shop.contract.IBabyCoinsRecordListContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.BabyCoinsRecordListPresenter;

@Presenter(BabyCoinsRecordListPresenter.class)
public class BabyCoinsRecordListAcitivity extends BaseRecyclerViewActivity<IBabyCoinsRecordListContract.IPresenter> implements IBabyCoinsRecordListContract.IView {

    /**
     * Assigned by initView from the inflated header and written by setCoins, so it stays null
     * until initView has run.
     */
    private TextView tv_head_baby_coins;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Returns the cached adapter, so repeated calls from the base class reuse one instance and
        // keep its data.
        if (null != mAdapter) {
            return mAdapter;
        }
        mAdapter = new BabyCoinsRecordListAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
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
    public void init() {

    }

    @Override
    public void initView() {
        // The header is inflated without a parent and attached with addHeaderView, so it scrolls
        // with the rows instead of staying fixed in the layout.
        View headView = View.inflate(mContext,R.layout.header_shop_baby_coins_record_list,null);
        tv_head_baby_coins = (TextView) headView.findViewById(R.id.tv_head_baby_coins);
        getRecyclerView().addHeaderView(headView);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.shop_my_baby_coins_record_list));
        // Paging is switched off, so the list holds only what the first load returns.
        getRecyclerView().setLoadingMoreEnabled(false);
        // When the load yields no rows, the empty view shows an image and a short message saying
        // there are no records yet.
        mAdapter.setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.empty_layout_content)
                .setImageResource(R.id.empty_tip_iv,R.drawable.no_coins_record)
                .setText(R.id.item_title_tv,"暂时没有明细呢~");
        setupAdapter();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        initData(false);
    }


    @Override
    public void setCoins(String coins) {
        // The balance string is shown as given, after a fixed "My points:" label; for example,
        // coins "250" displays 我的积分：250.
        ViewSetDataUtil.setTextViewData(tv_head_baby_coins, "我的积分：" + coins);
    }
}
