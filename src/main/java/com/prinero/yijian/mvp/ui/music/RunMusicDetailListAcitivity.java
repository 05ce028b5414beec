/*
 * Shows one music group: its cover, its name, whether it is in use, and its song list. init reads
 * the group from the "key_bean" intent extra. setViewsValue sets up a vertical RecyclerView and
 * its adapter, then passes that group to getDetailDataCallback to fill the views. The only handled
 * click is the back arrow, which finishes the activity.
 */
package com.prinero.yijian.mvp.ui.music;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicGroupBean;
import com.prinero.yijian.mvp.ui.music.adapter.RunMusicDetailListAdapter;
import com.prinero.yijian.mvp.ui.music.logic.IRunMusicDetailListContract;
import com.prinero.yijian.mvp.ui.music.logic.RunMusicDetailListPresenter;

@Presenter(RunMusicDetailListPresenter.class)
public class RunMusicDetailListAcitivity extends BaseActivity<IRunMusicDetailListContract.IPresenter>
        implements IRunMusicDetailListContract.IView {

    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.tv_music_title)
    TextView tv_music_title;
    @BindView(R.id.tv_music_desc)
    TextView tv_music_desc;
    @BindView(R.id.tv_item_bt)
    TextView tv_item_bt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MusicGroupBean groupBean;
    private RunMusicDetailListAdapter detailListAdapter;

    @OnClick({R.id.iv_back_white})
    public void onViewClicked(View view) {
        new Bundle();
        switch (view.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        // This is null when the extra is absent; getDetailDataCallback then returns early and the
        // screen stays empty.
        groupBean = (MusicGroupBean) getIntent().getSerializableExtra("key_bean");
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, false, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        detailListAdapter = new RunMusicDetailListAdapter(mContext);
        recyclerView.setAdapter(detailListAdapter);

        // This call must come after the adapter is created, because the songs are added to
        // detailListAdapter.
        getDetailDataCallback(groupBean);

    }

    @Override
    public void getDetailDataCallback(MusicGroupBean item) {
        if (item == null) {
            return;
        }
        // The selected state marks the group as in use: is_use 1 selects the button and any other
        // value clears it.
        tv_item_bt.setSelected(item.getIs_use() == 1);
        ViewSetDataUtil.setImageViewData(iv_top_bg, item.getCover_url());
        ViewSetDataUtil.setTextViewData(tv_music_title, item.getName());
        // The description view also gets the group's name, the same text as the title.
        ViewSetDataUtil.setTextViewData(tv_music_desc, item.getName());
        // Songs are added to what the adapter already holds; a null or empty list leaves it
        // unchanged.
        if (item.getSongs() != null && item.getSongs().size() > 0) {
            detailListAdapter.addData(item.getSongs());
        }
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_run_music_detail_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
    }

    @Override
    public void onClickDispatch(View view) {
    }

}
