/*
 * Lists the user's delivery addresses and adds a button in the navigation bar that opens the
 * add-address screen. A row click either picks that address or closes the screen. init reads
 * skipType and bid from the intent, and both are handed to the adapter when it is first built, so
 * init has to run before getAdapter. A picked address goes to the presenter as a modify request,
 * and the presenter's callbacks either close the screen or remove a deleted row. After a deletion,
 * an event is posted that makes the order-confirmation screen fetch its default address again.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.adapter.MyAddressAdapter;
import com.prinero.yijian.mvp.ui.my.shop.bean.req.ModifyAddressReq;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.MyAddressContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.MyAddressPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Presenter(MyAddressPresenter.class)
public class MyAddressAcitivity extends BaseRecyclerViewActivity<MyAddressContract.IPresenter> implements MyAddressContract.IView {

    private int skipType;
    private String bid;
    TextView tv_address;

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (null != mAdapter) {
            return mAdapter;
        }
        // skipType and bid are passed to the adapter only here. Because the adapter is cached,
        // later changes to those fields never reach it.
        mAdapter = new MyAddressAdapter(mContext,skipType,bid);
        mAdapter.setOnItemClickListener(itemClickListener);
        return mAdapter;
    }
    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        switch (event.cmd) {
            // Reloads the whole list whenever any sender posts the address-list refresh command.
            case Keys.KEY_REFRESH_ADDRESS_LIST:
               getData();
                break;
        }
    }

    /**
     * Row index reported through the adapter's string click. delAddressItemCallback removes this
     * position, so this index must be set before that callback arrives.
     */
    private int delPos;

    // 条目交互
    BaseRecyclerViewAdapter.OnItemClickListener itemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener<BaseBean>(){

        @Override
        public void click(BaseBean data, int type) {
            // For a picked row, its fields are copied into a ModifyAddressReq, with the city code
            // sent as area_id. Any other type just closes the screen.
            if (type == -1) {//选择地址
                if (null != data && getPresenter()!= null) {
                    MyAddressResp addressResp = (MyAddressResp) data;
                    ModifyAddressReq req = new ModifyAddressReq();
                    req.address_id = addressResp.getAddress_id();
                    req.area_id = addressResp.getCity_code();
                    req.address = addressResp.getAddress_detail();
                    req.is_default = addressResp.getIs_default();
                    req.consignee_name = addressResp.getName();
                    req.consignee_phone = addressResp.getContact_phone();

                    getPresenter().duolaSelAddress(req);
                }
            } else {
                finish();
            }

        }

        @Override
        public void click(String extra, int type) {
            delPos = type;
        }
    };


    @Override
    public void onClickDispatch(View v) {
        if(v == tv_address){
            Intent intent = new Intent(mContext,AddAddressActivity.class);
            // Passes bid on to the add screen under the same key this screen read it from.
            intent.putExtra("key_string", bid);
            ActivityUtils.launchActivity(mContext,intent);
        }
    }

    @Override
    public void init() {
        // Missing extras leave skipType at 0 and bid null. OrderConfirmActivity opens this screen
        // with no extras.
        skipType = getIntent().getIntExtra("key_int", 0);
        bid = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {
        // The add button is the navigation bar's right-hand text view, which is made visible and
        // labelled here.
        tv_address = (TextView) setupNavigationView().build().findViewById(R.id.txt_right_btn);
        tv_address.setVisibility(View.VISIBLE);
        tv_address.setText("添加");
    }

    @Override
    public void initListener() {
        tv_address.setOnClickListener(this);
    }

    @Override
    public void onRefreshComplete() {}
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_address;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "我的收货地址");
        getRecyclerView().setLoadingMoreEnabled(false);
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.layout_myaddress_empty);
        setupAdapter();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        initData(false);
    }
    @Override
    public void showError(String error) {
        // Ends both the refresh and load-more states and passes an empty list to addData, so a
        // failed load goes through the same data path as an empty result.
        getRecyclerView().refreshComplete();
        getRecyclerView().loadMoreComplete();
        ToastUtils.show(error);
        addData(new ArrayList<>());
        hideLoadingDialog();
    }

    @Override
    public void delAddressItemCallback() {
        // Removes the row locally instead of reloading the list. It then notifies
        // OrderConfirmActivity, whose doEvents fetches the default address again for this command.
        mAdapter.getDataList().remove(delPos);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_REFRESH_CONFIRM_ORDER_DEFAUTL_ADDRESS));
    }

    @Override
    public void duolaSelAddressCallback() {
        ToastUtils.show("选择地址成功");
        finish();
    }
}
