/*
 * Shows the system message list through the shared recycler base activity; the presenter named in
 * the annotation loads pages and reports back through the view callbacks. setViewsValue sets up
 * navigation and the adapter, sets the presenter's type to 1, and then starts the first load. The
 * adapter is given the presenter so its rows can call it.
 */
package com.prinero.yijian.mvp.ui.message;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.message.MessageBean;
import com.prinero.yijian.mvp.ui.base.BaseXdRecyclerViewActivity;
import com.prinero.yijian.mvp.ui.message.adapter.SystemMessageListAdapter;
import com.prinero.yijian.mvp.ui.message.logic.MessageContract;
import com.prinero.yijian.mvp.ui.message.logic.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

@Presenter(MessagePresenter.class)
public class SystemMessageListActivity extends BaseXdRecyclerViewActivity<MessageContract.IPresenter> implements MessageContract.IView {

    private SystemMessageListAdapter mSystemMessageListAdapter = null;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_system_message;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (null == mSystemMessageListAdapter) {
            // Built once with the presenter and reused on later calls.
            mSystemMessageListAdapter = new SystemMessageListAdapter(mContext, getPresenter());
        }
        return mSystemMessageListAdapter;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(SystemMessageListActivity.this, R.string.message_type_system);
        setupAdapter();
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        // The type is set before initData so the first load already uses it.
        getPresenter().setType(1);
        initData();
    }

    @Override
    public void onUpdateNotifyStateCallback(int position, int totalstate, boolean isSucc) {
        // Skipped when the adapter has not been made yet.
        if (null != mSystemMessageListAdapter) {
            mSystemMessageListAdapter.updateNotifyState(position, totalstate, isSucc);
        }
    }

    @Override
    public void getDataCallback(List<MessageBean> data, int page) {
        // Only a null or empty page at 1 or below is handled: the adapter gets an empty list and
        // the refresh layout shows its empty state. Later pages and non-empty data are not touched
        // here.
        if ((null == data || data.size() <= 0) && page <= 1) {
            mSystemMessageListAdapter.addData(new ArrayList<MessageBean>());
            mRefreshLayout.onLoadDataEmpty(true);
        }
    }
}
