/*
 * Shows a paged list of users, either the fans or the followed accounts, chosen once from an
 * intent extra. setViewsValue sets the title, readies the adapter with an empty view, tells the
 * presenter which endpoint to call and then calls initData(false). FansPresenter.loadData fetches
 * the current page and hands the list to its base class. FansAdapter shows each entry's avatar and
 * nickname.
 */
package com.prinero.yijian.mvp.ui.home.friend;

import android.content.Context;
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
import com.prinero.yijian.bean.common.ApiListResp;
import com.prinero.yijian.bean.my.FansBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 我的粉丝("fansConcernedMessageType" 为 "1")/我的关注("2")
 */
@Presenter(ConcernedAndFansActivity.FansPresenter.class)
public class ConcernedAndFansActivity extends BaseRecyclerViewActivity<ConcernedAndFansActivity.FansPresenter> {

    /**
     * True only when the extra is exactly "1"; a missing extra, "2" or any other value opens the
     * followed list.
     */
    private boolean isFans;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is created once and the same instance is returned on every later call.
        if (mAdapter == null) {
            mAdapter = new FansAdapter(this);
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
        isFans = "1".equals(getIntent().getStringExtra("fansConcernedMessageType"));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, isFans ? R.string.my_fans : R.string.my_concerned);
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        setupAdapter();
        // path is null until this line, and loadData uses it for every request, so it is set
        // before initData runs.
        getPresenter().path = isFans ? "fansList" : "concernedList";
        initData(false);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    public static class FansPresenter extends AbsListPresenter<IListContract.IListView> {
        /**
         * The endpoint name, package-private so the enclosing activity can set it. It holds either
         * "fansList" or "concernedList".
         */
        String path;

        @Override
        public void loadData(final boolean isLoadMore) {
            Map<String, Object> params = new HashMap<>();
            // page is the counter kept by AbsListPresenter.
            params.put("page", page);
            HttpLoader.getInstance().get(path, params, new HttpCallback<ApiListResp<FansBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the base presenter to keep.
                    addDisposable(d);
                }

                @Override
                public void onSuccess(ApiListResp<FansBean> resp, int code, String msg) {
                    // isLoadMore is passed through so the base class can tell a first load from a
                    // next page.
                    loadListsuccess(isLoadMore, resp.getLists());
                }

                @Override
                public void onError(int code, Throwable e) {
                    loadListError(isLoadMore, e);
                }
            });
        }
    }

    static class FansAdapter extends BaseRecyclerViewAdapter<FansBean> {
        FansAdapter(Context context) {
            super(context);
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_my_row;
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            return new AbsViewHolder<FansBean>(convertView) {
                @Override
                public void bindData(FansBean bean, int position, Object... args) {
                    setImageWithUrl(R.id.item_icon_iv, bean.getHead_img());
                    setText(R.id.item_title_tv, bean.getNick_name());
                }
            };
        }
    }
}
