/*
 * Shows the user's saved encyclopedia entries as a paged, pull-to-refresh list. The refresh
 * layout's callbacks ask the presenter for page 1 or the next page, and the presenter answers
 * through onGetFavoriteResult. That method merges the page into mFavoriteList and reports the
 * outcome to the adapter and the refresh layout. The adapter reads mFavoriteList directly, so that
 * list is the shared state and must be changed on the UI thread before notifying. onResume calls
 * autoRefresh whenever the list is empty.
 */
package com.prinero.yijian.mvp.ui.my.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseActivity;
import com.prinero.yijian.bean.college.EncyclopediasBean;
import com.prinero.yijian.bean.college.EncyclopediasListBean;
import com.prinero.yijian.mvp.ui.college.encycloped.EncyclopediaDetailActivity;
import com.prinero.yijian.mvp.ui.my.collection.logic.MyFavoriteContract;
import com.prinero.yijian.mvp.ui.my.collection.logic.MyFavoritePresenter;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.recyclerview.NormDividerDecoration;
import com.prinero.yijian.view.YJRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的百科收藏页面
 */
public class MyFavoriteActivity extends BaseActivity<MyFavoriteContract.View,
        MyFavoritePresenter<MyFavoriteContract.View>> implements MyFavoriteContract.View {

    @BindView(R.id.yj_refresh_layout)
    YJRefreshLayout mRefreshLayout;
    @BindView(R.id.yj_data_listview)
    RecyclerView mListView;

    private LayoutInflater mInflater;
    private MyFavoriteListAdapter mAdapter;
    private List<EncyclopediasBean> mFavoriteList = new ArrayList<>();
    /**
     * Last page number that loaded with items; load more asks for the page after it.
     */
    private int mPageIndex = 1;

    /**
     * Does nothing for a null or finishing activity, so callers need no checks of their own.
     */
    public static final void start(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MyFavoriteActivity.class));
        }
    }

    @Override
    protected MyFavoritePresenter<MyFavoriteContract.View> createPresenter() {
        return new MyFavoritePresenter<>(this);
    }

    @Override
    protected int returnContentView() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected boolean setLightStatusBar() {
        return true;
    }

    @Override
    protected void initToolbarStyle() {
        super.initToolbarStyle();
        toolbar_title.setText(R.string.my_favorite);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(getApplicationContext());

        NormDividerDecoration decoration = new NormDividerDecoration(mContext,
                RecyclerView.VERTICAL, 10, getResources().getColor(R.color.white), true);
        mListView.addItemDecoration(decoration);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyFavoriteListAdapter();
        mListView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAllCourse();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreCourse();
            }

        });
    }

    private void refreshAllCourse() {
        // Page 1 is requested directly; mPageIndex is reset only when the reply arrives.
        presenter.getMyFavorite(1);
    }

    private void loadMoreCourse() {
        // Example: after page 2 has loaded, mPageIndex is 2 and this asks for page 3.
        presenter.getMyFavorite(mPageIndex + 1);
    }

    @Override
    public void onGetFavoriteResult(boolean suc, String msg, EncyclopediasListBean data) {
        // Replies can come back while the screen is closing; they are dropped then.
        if (isFinishing()) {
            return;
        }

        if (suc && data != null) {
            if (data.baikeList != null && !data.baikeList.isEmpty()) {
                // A first-page reply replaces the list; later pages append to it.
                if (data.page == 1) {
                    mFavoriteList.clear();
                }

                // mPageIndex follows the server's page number and changes only when a page brings
                // items; an empty page 3 leaves it at 2, so the next load more asks for page 3
                // again.
                mPageIndex = data.page;
                mFavoriteList.addAll(data.baikeList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.onLoadDataSuccess();
            } else {
                // An empty first page clears stale rows so the list shows nothing; an empty later
                // page keeps what is already shown.
                if (data.page == 1) {
                    mFavoriteList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.onLoadDataEmpty(data.page == 1);
            }
        } else {
            // Failed or null replies leave the list and mPageIndex unchanged.
            mRefreshLayout.onLoadDataFailed(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only an empty list refreshes on resume, so returning to a filled list keeps its content
        // and scroll.
        if (mFavoriteList == null || mFavoriteList.isEmpty()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Renders mFavoriteList as one row per entry using the shared row layout; it holds no data of
     * its own.
     */
    class MyFavoriteListAdapter extends RecyclerView.Adapter<MyFavoriteListAdapter.FavoriteViewHolder> {

        @NonNull
        @Override
        public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.layout_encyclopedia_search_list_item, parent, false);
            return new FavoriteViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {
            // Title, cover and click are bound only for non-null entries.
            final EncyclopediasBean bean = mFavoriteList.get(position);

            if (bean != null) {
                holder.title.setText(bean.title);

                GlideTools.load(getApplicationContext(), bean.pic,
                        R.drawable.ic_default_cover, holder.cover);

                // A new listener on each bind captures this row's bean, so a recycled holder opens
                // the entry it now shows.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EncyclopediaDetailActivity.start(MyFavoriteActivity.this,
                                bean.title, "", bean.pic, true, bean.id);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if (mFavoriteList == null) {
                return 0;
            } else {
                return mFavoriteList.size();
            }
        }

        class FavoriteViewHolder extends BaseViewHolder {
            @BindView(R.id.encyclopedia_list_item)
            View container;
            @BindView(R.id.encyclopedia_title)
            TextView title;
            @BindView(R.id.encyclopedia_cover)
            ImageView cover;

            public FavoriteViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the @BindView fields from itemView through the matching binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
