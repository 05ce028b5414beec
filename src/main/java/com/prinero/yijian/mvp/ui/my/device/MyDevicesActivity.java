/*
 * Shows the user's devices in two three-column grids: connection history and most recently linked.
 * setViewsValue sets the title and asks the presenter for data. The presenter answers through
 * getLinkedDataCallback, which fills the history grid and then the new-link grid. A section's
 * container is hidden when its list is empty. The view fields are filled by
 * MyDevicesActivity_ViewBinding.
 */
package com.prinero.yijian.mvp.ui.my.device;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.device.DeviceYellowBean;
import com.prinero.yijian.mvp.ui.home.device.yellow.list.adapter.AllDevicesAdapter;
import com.prinero.yijian.mvp.ui.my.device.logic.IMyDevicesContract;
import com.prinero.yijian.mvp.ui.my.device.logic.MyDevicesPresenter;

import java.util.ArrayList;

@Presenter(MyDevicesPresenter.class)
public class MyDevicesActivity extends BaseActivity<IMyDevicesContract.IPresenter> implements IMyDevicesContract.IView {

    @BindView(R.id.ll_hisotry)
    LinearLayout ll_hisotry;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;// 历史连接

    @BindView(R.id.ll_new_link)
    LinearLayout ll_new_link;
    @BindView(R.id.rv_new_link)
    RecyclerView rv_new_link;// 最新连接

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_devices;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, getString(R.string.yellow_my_devices));

        // The data does not come back as a return value. It arrives later through
        // getLinkedDataCallback.
        getPresenter().getLinkedData();
    }

    /**
     * 历史连接
     * @param list
     */
    private AllDevicesAdapter historyAdapter;
    public void initRvHistoryView(ArrayList<DeviceYellowBean> list) {
        // The section is hidden only for a non-null empty list. A null list passes this check and
        // is handed to addData.
        if (list != null && list.size() <= 0) {
            ll_hisotry.setVisibility(View.GONE);
            return;
        }

        // Nested scrolling is turned off so the grid moves with the screen's scrolling container
        // instead of scrolling on its own.
        rv_history.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_history.setLayoutManager(manager);
        // A new adapter is built on every call, so a second call replaces the previous one. This
        // grid passes true, while the new-link grid uses the one-argument constructor.
        historyAdapter = new AllDevicesAdapter(mContext, true);
        rv_history.setAdapter(historyAdapter);
        historyAdapter.clearData();
        historyAdapter.addData(list);
    }

    /**
     * 最新连接的设备
     * @param list
     */
    private AllDevicesAdapter linkNewAdapter;
    public void initRvLinkNewView(ArrayList<DeviceYellowBean> list) {
        // This is the same rule as for history: only a non-null empty list hides ll_new_link.
        if (list != null && list.size() <= 0) {
            ll_new_link.setVisibility(View.GONE);
            return;
        }

        rv_new_link.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_new_link.setLayoutManager(manager);
        linkNewAdapter = new AllDevicesAdapter(mContext);
        rv_new_link.setAdapter(linkNewAdapter);
        linkNewAdapter.clearData();
        linkNewAdapter.addData(list);
    }

    @Override
    public void getLinkedDataCallback(ArrayList<DeviceYellowBean> historyList, ArrayList<DeviceYellowBean> linkNewList) {
        // History is filled first, and each list is handled on its own. An empty history hides
        // only its own section.
        initRvHistoryView(historyList);
        initRvLinkNewView(linkNewList);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void init() {

    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
    }
}
