/*
 * Shows every photo of one coach in a three-column grid and opens a full-screen viewer when a
 * photo is tapped. The coach id arrives as the "key_int" int extra and is handed to
 * CoachAlbumPresenter before the first load. The adapter is built lazily and carries the click
 * listener, which turns the loaded items into a list of image URLs.
 */
package com.prinero.yijian.mvp.ui.home.coach;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.college.course.coach.CoachAlbumBean;
import com.prinero.yijian.mvp.ui.home.coach.adapter.CoachAlbumAcAdapter;
import com.prinero.yijian.mvp.ui.home.coach.logic.CoachAlbumPresenter;
import com.prinero.yijian.mvp.ui.home.coach.logic.IAllCoachContract;
import com.prinero.yijian.util.picture.PictureManager;

import java.util.ArrayList;
import java.util.List;

@Presenter(CoachAlbumPresenter.class)
public class CoachAlbumAcitivity extends BaseRecyclerViewActivity<IAllCoachContract.IPresenter> implements IAllCoachContract.IView {

    private CoachAlbumAcAdapter coachePhotoAdapter;

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }


    @Override
    public void initListener() {

    }


    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, R.string.all_coach_photos);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        getRecyclerView().showRefresh();
        getRecyclerView().setLoadingMoreEnabled(false);
        getRecyclerView().setLayoutManager(manager);
        // getAdapter() returns the cached adapter here, so the recycler view and the empty layout
        // are set on the same instance that holds the click listener.
        getAdapter().setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();
        //获取coach_id
        int coach_id = getIntent().getIntExtra("key_int", 0);
        ((CoachAlbumPresenter) getPresenter()).setCoach_id(coach_id);
        initData(false);
    }

    /**
     * 点击监听
     */
    BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener<CoachAlbumBean>() {
        @Override
        public void click(CoachAlbumBean coachAlbumBean, int i) {
            // Collects the URL of every loaded item in list order, so the viewer can page through
            // all the photos starting at the tapped position i.
            List<String> list = new ArrayList();
            for (int j = 0; j < mAdapter.getDataList().size(); j++) {
                list.add(((CoachAlbumBean)mAdapter.getDataList().get(j)).getUrl());
            }
            PictureManager.showPictureViewer((Activity) mContext, list,i);
        }

        @Override
        public void click(String s, int i) {

        }
    };


    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates the adapter once and caches it in mAdapter, so the listener is attached only
        // once and later calls reuse the same instance.
        if (mAdapter == null) {
            mAdapter = new CoachAlbumAcAdapter(mContext);
            mAdapter.setOnItemClickListener(onItemClickListener);
        }

        return mAdapter;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list_coach_album;
    }

    @Override
    public void initView() {

    }


}
