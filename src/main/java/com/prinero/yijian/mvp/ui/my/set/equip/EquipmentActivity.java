/*
 * Shows the user's repair and quality applications in one list with no paging, and opens
 * RepairActivity from the navigation bar's right button to file a new one. getAdapter builds the
 * RepairAdapter, and setViewsValue then attaches it to the RecyclerView with an empty view. Every
 * onStart calls initData(false), which reaches RepairListPresenter.loadData. The presenter fetches
 * "repairList" in a single request and passes the list or the error to the base class's
 * loadListsuccess or loadListError.
 */
package com.prinero.yijian.mvp.ui.my.set.equip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.ui.mvp.list.contract.IListContract;
import com.lib.baseui.ui.mvp.list.presenter.AbsListPresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.RepairBean;
import com.prinero.yijian.mvp.ui.my.set.repair.RepairActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 电子保修卡("type" 为 "list")：维修/质量申请的记录，右上角新申请
 */
@Presenter(EquipmentActivity.RepairListPresenter.class)
public class EquipmentActivity extends BaseRecyclerViewActivity<EquipmentActivity.RepairListPresenter> {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Built only on the first call, so every later call returns the same adapter instance and
        // the rows it already holds.
        if (mAdapter == null) {
            mAdapter = new RepairAdapter(this);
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
        // This activity is the click listener for the right button, so a tap on "apply" arrives in
        // onClickDispatch.
        setupNavigationView().initBaseNavigation(this, R.string.repair_card)
                .setText(R.id.txt_right_btn, R.string.repair_apply)
                .setViewVisible(R.id.txt_right_btn, View.VISIBLE)
                .setOnClickListener(R.id.txt_right_btn, this);
        // Load-more is switched off because the request sends no page parameter and returns the
        // whole list at once.
        getRecyclerView().setLoadingMoreEnabled(false);
        // This reads mAdapter directly, so getAdapter must already have created it by this point;
        // an empty result shows the empty_view layout.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        setupAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start refreshes the list when the user comes back from RepairActivity
        // after submitting, as well as on the first show; false marks the call as a fresh load,
        // not a next page.
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {
        // The right button is the only view registered with this activity, so no id check is
        // needed.
        startActivity(new Intent(this, RepairActivity.class));
    }

    public static class RepairListPresenter extends AbsListPresenter<IListContract.IListView> {
        @Override
        public void loadData(final boolean isLoadMore) {
            // The request has no parameters; isLoadMore is passed through unchanged so the base
            // class can tell a fresh load from an appended page.
            HttpLoader.getInstance().get("repairList", null, new HttpCallback<List<RepairBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the presenter's disposable collection, which ties
                    // the request to the presenter's lifetime.
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<RepairBean> list, int code, String msg) {
                    loadListsuccess(isLoadMore, list);
                }

                @Override
                public void onError(int code, Throwable e) {
                    loadListError(isLoadMore, e);
                }
            });
        }
    }

    static class RepairAdapter extends BaseRecyclerViewAdapter<RepairBean> {
        RepairAdapter(Context context) {
            super(context);
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_my_row;
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            return new AbsViewHolder<RepairBean>(convertView) {
                @Override
                public void bindData(RepairBean bean, int position, Object... args) {
                    // The title is the operation label, a space, then the serial number. For
                    // example, operate 1 with product_sn "A100" gives the repair label followed by
                    // " A100". Any operate value other than OPERATE_REPAIR shows the quality
                    // label.
                    setText(R.id.item_title_tv, mContext.getString(bean.operate == RepairActivity.OPERATE_REPAIR
                            ? R.string.repair_operate_repair : R.string.repair_operate_quality) + " " + bean.product_sn);
                    setText(R.id.item_desc_tv, bean.content);
                    setText(R.id.item_right_tv, bean.add_time);
                }
            };
        }
    }
}
