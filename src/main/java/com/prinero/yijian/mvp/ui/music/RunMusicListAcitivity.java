/*
 * Lists music groups and lets the user choose which one is in use. Tapping a group records it in
 * groupBean and asks the presenter to set the in-use group; the top-right button asks to use none.
 * When setUseMusicGroupCallback reports success, the local list is updated from groupBean, so
 * groupBean must name the group the latest request was about. The isInstantPlay flag from the
 * intent is passed to the adapter when the adapter is built.
 */
package com.prinero.yijian.mvp.ui.music;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.music.resp.MusicGroupBean;
import com.prinero.yijian.mvp.ui.music.adapter.RunMusicListAdapter;
import com.prinero.yijian.mvp.ui.music.logic.IRunMusicListContract;
import com.prinero.yijian.mvp.ui.music.logic.MusicSPUtils;
import com.prinero.yijian.mvp.ui.music.logic.RunMusicListPresenter;
import com.prinero.yijian.service.MusicPlayerService;

import java.util.ArrayList;
import java.util.List;

@Presenter(RunMusicListPresenter.class)
public class RunMusicListAcitivity extends BaseRecyclerViewActivity<IRunMusicListContract.IPresenter>
        implements IRunMusicListContract.IView{

    private TextView rightBtn;
    MusicGroupBean groupBean;
    private boolean isInstantPlay;//是否即时播放

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The adapter is built once and cached in mAdapter, so isInstantPlay is read only on that
        // first call and must already be set by init.
        if(mAdapter != null)
            return mAdapter;
        mAdapter = new RunMusicListAdapter(mContext, isInstantPlay);
        mAdapter.setOnItemChildClickListener(itemClickListener);
        return mAdapter;
    }

    BaseRecyclerViewAdapter.OnItemChildClickListener itemClickListener =new BaseRecyclerViewAdapter.OnItemChildClickListener() {
        @Override
        public void click(Object data, int p, int pos) {
            groupBean = (MusicGroupBean) data;
            if (getPresenter() != null) {
                // A group already in use sends 0 and any other group sends its id. Tapping group 7
                // sends 7 when it is not in use and 0 when it is.
                getPresenter().setUseMusicGroup(groupBean.getIs_use() == 1 ? 0 : groupBean.getId());
            }

        }
    };



    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
    }

    @Override
    public void init() {
        isInstantPlay = getIntent().getBooleanExtra("key_boolean", false);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "跑步音乐");
        rightBtn = findViewById(R.id.txt_right_btn);
        rightBtn.setVisibility(View.VISIBLE);
        Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.music_close);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        rightBtn.setCompoundDrawables(dr, null, null, null);
        rightBtn.setText("不使用音乐");
        rightBtn.setVisibility(MusicSPUtils.getIsUseMuisc() ? View.VISIBLE : View.GONE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPresenter() != null) {
                    groupBean = null;
                    // Finds the group currently marked in use so that the callback can clear it.
                    // If several are marked, the last one wins; if none is, groupBean stays null.
                    for (MusicGroupBean bean : ((RunMusicListAdapter) getAdapter()).getDataList()) {
                        if (bean.getIs_use() == 1) {
                            groupBean = bean;
                        }
                    }
                    getPresenter().setUseMusicGroup(0);
                    rightBtn.setVisibility(View.GONE);
                }
            }
        });

        getRecyclerView().setLoadingMoreEnabled(false);
        mAdapter
                .setRecyclerView(mRecyclerView)
                .setEmptyViewResId(R.layout.empty_layout_content);
        setupAdapter();
        getData();
    }

    private void getData() {
        initData(false);
    }

    @Override
    public void showError(String msg) {
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        ToastUtils.show(msg);
        // An empty list is still passed to addData, so a failed load goes through the same data
        // path as a successful one.
        addData(new ArrayList());
        hideLoadingDialog();
    }

    @Override
    public void setUseMusicGroupCallback() {
        ToastUtils.show("设置成功");
        // groupBean is the group the last request targets. It is null if there is none, and then
        // nothing is updated locally.
        if (groupBean != null) {
            // Flips the local flag to match the request: a group sent by its id goes from 0 to 1,
            // and one sent as 0 goes from 1 to 0.
            groupBean.setIs_use(groupBean.getIs_use() == 1 ? 0 : 1);
            rightBtn.setVisibility(groupBean.getIs_use() == 0 ? View.GONE : View.VISIBLE);
            // Only a group that has just become in use needs the others cleared; turning a group
            // off leaves the rest unchanged.
            if (groupBean.getIs_use() == 1) {
                //将其他的设置为 0
                List<MusicGroupBean> dataList = ((RunMusicListAdapter) getAdapter()).getDataList();
                for (MusicGroupBean bean : dataList) {
                    if (bean.getId() != groupBean.getId()) {
                        bean.setIs_use(0);
                    }
                }
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getUserSongMenuCallback(MusicGroupBean item) {
        if (item == null) {
            return;
        }
        try {
            // Status 0 hides the button and releases the music player through MusicPlayerService;
            // any other status shows the button.
            if (item.getStatus() == 0) {
                rightBtn.setVisibility(View.GONE);
                MusicPlayerService.releaseMedia(mContext);
            }else{
                rightBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View view) {
    }

}
