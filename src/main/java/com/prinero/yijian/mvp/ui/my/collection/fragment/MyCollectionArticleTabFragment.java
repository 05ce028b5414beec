/*
 * Shows encyclopedia entries in a refreshable list whose loading is done by
 * MyCollectionArticleListPresenter, attached through the @Presenter annotation. getAdapter
 * supplies a MyFavoriteListAdapter. setViewsValue attaches it, shows the refresh indicator and
 * calls initData(false). initListener opens an entry's detail screen when an item is clicked.
 */
package com.prinero.yijian.mvp.ui.my.collection.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.EncyclopediasBean;
import com.prinero.yijian.mvp.ui.college.encycloped.EncyclopediaDetailActivity;
import com.prinero.yijian.mvp.ui.my.collection.adapter.MyFavoriteListAdapter;
import com.prinero.yijian.mvp.ui.my.collection.logic.MyCollectionArticleListPresenter;

@Presenter(MyCollectionArticleListPresenter.class)
public class MyCollectionArticleTabFragment extends BaseRecyclerViewFragment {

    public MyCollectionArticleTabFragment() {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new MyFavoriteListAdapter(mContext);
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<EncyclopediasBean>() {
            @Override
            public void click(EncyclopediasBean data, int position) {
                // An item with no title or no cover URL is ignored, so tapping it does nothing;
                // the id is not checked.
                if(null != data && !TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.pic)){
                    EncyclopediaDetailActivity.start(getActivity(), data.title, "", data.pic, true, data.id);
                }
            }

            @Override
            public void click(String data, int position) {

            }
        });
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void setViewsValue() {
        // The adapter is attached before the refresh indicator is shown and initData is called, so
        // loaded results have an adapter to land in.
        setupAdapter();
        getRecyclerView().showRefresh();
        initData(false);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recycler_view;
    }
}
