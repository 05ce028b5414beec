/*
 * Lists products fetched from "productList" and opens a tapped product's page in HtmlAct, with the
 * product's name as the title and its url as the page. getAdapter creates the ProductAdapter and
 * its item-click listener together, and setViewsValue then attaches the adapter to the
 * RecyclerView. setViewsValue loads the data once through ProductPresenter.loadData(false), whose
 * callback passes the list or the error to the base list class.
 */
package com.prinero.yijian.mvp.ui.my.set.products;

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
import com.prinero.yijian.bean.my.ProductBean;
import com.prinero.yijian.mvp.ui.html.HtmlAct;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 产品服务：产品列表，点一项打开它的说明页
 */
@Presenter(ProductListActivity.ProductPresenter.class)
public class ProductListActivity extends BaseRecyclerViewActivity<ProductListActivity.ProductPresenter> {

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The listener is attached only when the adapter is first created, so repeated getAdapter
        // calls never stack extra listeners.
        if (mAdapter == null) {
            mAdapter = new ProductAdapter(this);
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<ProductBean>() {
                @Override
                public void click(ProductBean bean, int position) {
                    // Each row's name becomes the page title and its url the content; both come
                    // straight from the bean, with no check.
                    HtmlAct.show(mContext, bean.getName(), bean.getUrl());
                }
            });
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
        setupNavigationView().initBaseNavigation(this, R.string.product_service);
        // Load-more is off because "productList" takes no page parameter and returns everything at
        // once.
        getRecyclerView().setLoadingMoreEnabled(false);
        // mAdapter must already exist here; if the list is empty, the empty_view layout is shown.
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_view);
        setupAdapter();
        // The data is fetched only once here, not in onStart, so coming back from HtmlAct does not
        // refetch the list.
        initData(false);
    }

    /**
     * No view registers this activity as its listener; row taps are handled by the adapter's item
     * listener instead.
     */
    @Override
    public void onClickDispatch(View v) {
    }

    public static class ProductPresenter extends AbsListPresenter<IListContract.IListView> {
        @Override
        public void loadData(final boolean isLoadMore) {
            // The request has no parameters; isLoadMore goes through unchanged to the base class.
            HttpLoader.getInstance().get("productList", null, new HttpCallback<List<ProductBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Ties the request's subscription to the presenter's lifetime through its
                    // disposable collection.
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<ProductBean> list, int code, String msg) {
                    loadListsuccess(isLoadMore, list);
                }

                @Override
                public void onError(int code, Throwable e) {
                    loadListError(isLoadMore, e);
                }
            });
        }
    }

    static class ProductAdapter extends BaseRecyclerViewAdapter<ProductBean> {
        ProductAdapter(Context context) {
            super(context);
        }

        @Override
        public int getConvertViewRsId(int viewType) {
            return R.layout.item_my_row;
        }

        @Override
        public AbsViewHolder createViewHoler(View convertView, int viewType) {
            return new AbsViewHolder<ProductBean>(convertView) {
                @Override
                public void bindData(ProductBean bean, int position, Object... args) {
                    // The row icon is loaded from the product's image url, and the title shows its
                    // name.
                    setImageWithUrl(R.id.item_icon_iv, bean.getImg());
                    setText(R.id.item_title_tv, bean.getName());
                }
            };
        }
    }
}
