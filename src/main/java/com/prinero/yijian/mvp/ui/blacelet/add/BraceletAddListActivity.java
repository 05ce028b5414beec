/*
 * Shows the bracelets found by the scan screen, read from the static
 * BraceletLinkHelper.yjBraceletList, in a vertical RecyclerView. Tapping a row saves that device's
 * address, posts a refresh event on the default EventBus and closes the screen. "Add other"
 * reopens the scan screen and closes this one. init marks the add flow through BUtils.isAddBrace
 * and BUtils.linkActivityStr, and onDestroy always clears both.
 */
package com.prinero.yijian.mvp.ui.blacelet.add;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.baseui.util.StatusBarCompat;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BAddDeviceResp;
import com.prinero.yijian.data.bracelet.resp.BleDevices;
import com.prinero.yijian.mvp.ui.blacelet.add.adapter.BraceletAddListAdapter;
import com.prinero.yijian.mvp.ui.blacelet.add.logic.BAddListPresenter;
import com.prinero.yijian.mvp.ui.blacelet.add.logic.IBAddListContract;
import com.prinero.yijian.mvp.ui.blacelet.common.BUtils;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletLinkHelper;
import com.prinero.yijian.mvp.ui.blacelet.common.BraceletSPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描列表
 */

@Presenter(value = {BAddListPresenter.class})
public class BraceletAddListActivity extends BaseActivity<IBAddListContract.IPresenter>
        implements IBAddListContract.IView {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_other)
    TextView tv_add_other;
    private BraceletAddListAdapter addListAdapter;

    @OnClick({R.id.tv_back, R.id.tv_add_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Goes back to the scan screen, whose init raises isAddBrace again.
            case R.id.tv_add_other:
                ActivityUtils.launchActivity(mContext, BraceletAddActivity.class);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void init() {
        BUtils.isAddBrace = true;
        // A non-empty linkActivityStr is what makes BraceletAddActivity.onDestroy leave isAddBrace
        // set while this list is open.
        BUtils.linkActivityStr = "BraceletAddListActivity";
    }

    @Override
    protected void onDestroy() {
        // Cleared here without any check, unlike BraceletAddActivity, which clears only when
        // linkActivityStr is empty.
        BUtils.isAddBrace = false;
        BUtils.linkActivityStr = "";
        super.onDestroy();
    }

    @Override
    public void setViewsValue() {
        StatusBarCompat.setStatusBarLightMode(this, true, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        addListAdapter = new BraceletAddListAdapter(mContext);
        recyclerView.setAdapter(addListAdapter);
        // The adapter is filled once, from the shared list as it is at setup time.
        addListAdapter.addData(BraceletLinkHelper.yjBraceletList);

        addListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void click(Object data, int position) {
                // The cast relies on every adapter item being a BleDevices taken from
                // yjBraceletList.
                BleDevices model = (BleDevices) data;
                BraceletSPUtils.saveBraceletBlueAddress(model.getAddress());
                // Posts KEY_BRACELET_REFRESH_HOMEFRAGMENT_DATA after the address is saved, so
                // subscribers that reload on this event read the new address.
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_BRACELET_REFRESH_HOMEFRAGMENT_DATA));
                finish();
            }

            @Override
            public void click(String val, int position) {

            }
        });
    }


    @Override
    protected void onStop () {
        super.onStop();
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {

    }

    @Override
    public void getAddListCallback(List<BAddDeviceResp> respList) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bracelet_add_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void initView() {

    }
}
