/*
 * Shows the courses stored in the local LitePal database as one list without paging. getAdapter
 * creates the AlreadyDownloadAdapter once and returns that same instance afterwards. setViewsValue
 * sets the title, turns off pull-to-refresh and load-more, configures the empty view, then
 * attaches the adapter and loads the rows.
 */
package com.prinero.yijian.mvp.ui.my.download;

import android.view.View;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.yhome.CourseDetailYResp;
import com.prinero.yijian.mvp.ui.my.download.adapter.AlreadyDownloadAdapter;

import java.util.List;

import org.litepal.LitePal;

/**
 * 已下载界面
 */
public class AlreadyDownloadAcitivity extends BaseRecyclerViewActivity {
    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Reuses the existing adapter, so every call returns the single instance that
        // setViewsValue configures.
        if (mAdapter != null) {
            return mAdapter;
        }
        mAdapter = new AlreadyDownloadAdapter(this);
        return mAdapter;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, getString(R.string.my_download));
        //设置是否开起下拉刷新功能
        getRecyclerView().setPullRefreshEnabled(false);
        //设置是否开启加载更多的功能
        getRecyclerView().setLoadingMoreEnabled(false);

        // mAdapter must already be set here, since getAdapter is the only place in this class that
        // creates it. The empty layout with its image and text is what shows when no rows are
        // added.
        mAdapter.setRecyclerView(getRecyclerView())
                .setEmptyViewResId(R.layout.empty_layout_content)
                .setImageResource(R.id.empty_tip_iv, R.drawable.no_exchage_record)
                .setText(R.id.item_title_tv, "暂无数据~");
        setupAdapter();
        getData();
    }

    private void getData() {
        List<CourseDetailYResp> all = LitePal.findAll(CourseDetailYResp.class);
        // All rows are added in one go, so both branches end by marking that no more data follows.
        if (all == null) {
            isNotMoreData();
        } else {
            mAdapter.addData(all);
            isNotMoreData();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onRefreshComplete() {

    }
}
