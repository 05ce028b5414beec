/*
 * Lists heart-rate change records in a RecyclerView by relying on the base list activity and
 * BRHChangeListPresenter. getAdapter creates one BRHChangeListAdapter and returns that same
 * instance on later calls. setViewsValue sets up the title bar, turns off load-more and sets the
 * empty-state layout. It then attaches the adapter and starts loading through initData(false).
 * Rows open the chart screen through the adapter's own click handler, so the child-click listener
 * here does nothing.
 */
package com.prinero.yijian.mvp.ui.blacelet.hchangestatistic;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.adapter.BRHChangeListAdapter;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic.BRHChangeListPresenter;
import com.prinero.yijian.mvp.ui.blacelet.hchangestatistic.logic.IBraceletRHChangeListContract;

@Presenter(BRHChangeListPresenter.class)
public class BraceletRHChangeListAcitivity extends BaseRecyclerViewActivity<IBraceletRHChangeListContract.IPresenter> implements IBraceletRHChangeListContract.IView {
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

	}

	@Override
	public BaseRecyclerViewAdapter getAdapter() {
		// Returns the existing adapter, so repeated calls never create a second adapter or
		// register the listener again.
		if (mAdapter != null)
			return mAdapter;

		mAdapter = new BRHChangeListAdapter(mContext);
		mAdapter.setOnItemChildClickListener(itemClickListener);
		return mAdapter;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClickDispatch(View v) {

	}

	@Override
	public void doEvents(EventBusUtils.Events events) {
		super.doEvents(events);
	}

	@Override
	public void setViewsValue() {
		setupNavigationView(false).initBaseNavigation(
				BraceletRHChangeListAcitivity.this,
				R.string.bracelet_heart_change_statistics);

		// Load-more is turned off, so the list shows only what the first load returns.
		getRecyclerView().setLoadingMoreEnabled(false);
		// The layout set here is shown when the adapter has no rows.
		mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(
				R.layout.empty_layout_content);
		// The adapter is attached before getData, so loaded rows have somewhere to go.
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
	public void onRefreshComplete() {

	}

	/**
	 * Child clicks are accepted but ignored; row navigation is set up in BRHChangeListAdapter's
	 * view holder.
	 */
	BaseRecyclerViewAdapter.OnItemChildClickListener itemClickListener = new BaseRecyclerViewAdapter.OnItemChildClickListener() {
		@Override
		public void click(Object data, int position, int key) {

		}
	};
}
