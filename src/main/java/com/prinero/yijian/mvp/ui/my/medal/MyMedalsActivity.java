/*
 * Shows every medal in a three-column grid and fades the ones the user has not earned. The
 * activity supplies the layout, adapter and grid, turns off load-more and starts one load in
 * setViewsValue. MedalsPresenter fetches the whole medal list in a single request and passes it to
 * the base list presenter, which fills MedalsAdapter. MedalsAdapter then binds each cell's icon,
 * name and description.
 */
package com.prinero.yijian.mvp.ui.my.medal;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.prinero.yijian.bean.my.MedalBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 我的勋章：全部勋章，未获得的变暗
 */
@Presenter(MyMedalsActivity.MedalsPresenter.class)
public class MyMedalsActivity extends BaseRecyclerViewActivity<MyMedalsActivity.MedalsPresenter> {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once; later calls return the cached adapter.
            mAdapter = new MedalsAdapter(this);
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
    protected void initListView() {
        // Sets a 3-column grid, so medals appear three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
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
        setupNavigationView().initBaseNavigation(this, R.string.my_medals);
        // loadData ignores paging and the endpoint is asked for the full list, so load-more is
        // turned off.
        getRecyclerView().setLoadingMoreEnabled(false);
        setupAdapter();
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    public static class MedalsPresenter extends AbsListPresenter<IListContract.IListView> {
        @Override
        public void loadData(final boolean isLoadMore) {
            // There are no parameters, so every call requests the same full list.
            HttpLoader.getInstance().get("myMedals", null, new HttpCallback<List<MedalBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so the base presenter can dispose the request.
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<MedalBean> list, int code, String msg) {
                    loadListsuccess(isLoadMore, list);
                }

                @Override
                public void onError(int code, Throwable e) {
                    loadListError(isLoadMore, e);
                }
            });
        }
    }

    static class MedalsAdapter extends BaseRecyclerViewAdapter<MedalBean> {
        MedalsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_my_medal;
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            return new AbsViewHolder<MedalBean>(convertView) {
                @Override
                public void bindData(MedalBean bean, int position, Object... args) {
                    setImageWithUrl(R.id.item_icon_iv, bean.getIcon());
                    setText(R.id.item_title_tv, bean.getName());
                    setText(R.id.item_desc_tv, bean.getDesc());
                    // Earned medals draw at full opacity and unearned ones at 0.4, so all of them
                    // stay visible.
                    itemView.setAlpha(bean.isHaving() ? 1f : 0.4f);
                }
            };
        }
    }
}
