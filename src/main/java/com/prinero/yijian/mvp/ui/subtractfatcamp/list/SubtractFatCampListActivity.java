/*
 * Lists fat-loss camps from the "lossFatList" endpoint in a vertical RecyclerView. initView
 * attaches the adapter, and setViewsValue sets the title and starts the GET with no parameters. On
 * success the adapter's data is replaced; on failure the error is shown as a toast. Nothing but
 * the adapter is kept, so each call to setViewsValue reloads the whole list.
 */
package com.prinero.yijian.mvp.ui.subtractfatcamp.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.home.train.SportIndexData;
import com.prinero.yijian.mvp.ui.home.fragment.sub.adapter.train.ReducingFacAdapter;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 减脂营列表(报名减脂营的消息、推送打开)，点一项进入减脂营详情
 */
public class SubtractFatCampListActivity extends BaseActivity {

    /**
     * Created with the activity, so the callback always has an adapter to fill, whenever the reply
     * arrives.
     */
    private ReducingFacAdapter mAdapter = new ReducingFacAdapter();

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, R.string.subtract_fat_camp);
        HttpLoader.getInstance().get("lossFatList", null, new HttpCallback<List<SportIndexData.FatBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<SportIndexData.FatBean> list, int code, String msg) {
                // Replaces rather than appends, so a repeated load never duplicates rows.
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
