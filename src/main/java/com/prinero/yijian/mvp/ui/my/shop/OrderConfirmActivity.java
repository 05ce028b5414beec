/*
 * Confirms a coin exchange for one product. It shows the product, the user's coin balance and the
 * cost, and the delivery address, then asks the presenter to exchange coins for the order. The
 * product and the order id come from the launching intent, and init turns the product into a
 * one-item list for the adapter. setViewsValue requests the default address, whose callback fills
 * addressId; the confirm button needs both addressId and orderId. After a successful exchange, the
 * screen works out the remaining coins, opens the result screen and closes. Address events from
 * other screens make it refresh the address it shows.
 */
package com.prinero.yijian.mvp.ui.my.shop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.arith.ArithUtil;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.adapter.OrderConfirmAdapter;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.CreatOrderShopResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ProductDetailResp;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.ShopcartResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.IOrderConfirmContract;
import com.prinero.yijian.mvp.ui.my.shop.presenter.OrderConfirmPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Presenter(OrderConfirmPresenter.class)
public class OrderConfirmActivity extends BaseActivity<IOrderConfirmContract.IPresenter> implements IOrderConfirmContract.IView {
    /**
     * Set from the intent in init, or replaced by creatOrderCallback. The confirm button refuses
     * to proceed while it is empty.
     */
    private String orderId;
    private ArrayList<ShopcartResp> shopcartResps;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_address_root;
    private FrameLayout fl_empty_address;
    private TextView tv_receiver_phone;
    private TextView tv_receiver_address;
    private TextView tv_receiver;
    private TextView tv_total_price;
    private TextView tv_need_coins;
    private TextView tv_confirm;

    private ProductDetailResp detailResp;
    private String agreementUrl;
    @Override
    public void onClickDispatch(View v) {
        // Both the filled address row and the empty placeholder open the address list without
        // extras.
        if(v == ll_address_root || v == fl_empty_address){
            ActivityUtils.launchActivity(mContext,MyAddressAcitivity.class);
        }else if(v == tv_confirm){
            // The address is checked before the order id, so when both are missing only the
            // address prompt appears.
            if (TextUtils.isEmpty(addressId)) {
                ToastUtils.show("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils.show("订单ID不能为空");
                return;
            }
            getPresenter().exchangeCoins(orderId,addressId);
        }
    }

    /**
     * Stays empty until an address arrives through getDefaultAddressCallback or a
     * KEY_FILL_ADDRESS_ID event. It is reset to empty when the default lookup returns null.
     */
    String addressId = "";
    /**
     * Checks the address and the product's id, spec and quantity, then asks the presenter to
     * create an order. On success, creatOrderCallback receives the order and starts the exchange.
     */
    private void creatOrder(){
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.show("请选择地址");
            return;
        }

        if(null == detailResp || TextUtils.isEmpty( detailResp.getGood_id()) || TextUtils.isEmpty(detailResp.getCurrentSpecId())
                || TextUtils.isEmpty(detailResp.getGoods_num()+"")){
            ToastUtils.show("商品信息错误");
            return;
        }
        if(null != getPresenter() ){
            getPresenter().creatOrder(detailResp.getGood_id(),  detailResp.getCurrentSpecId(), detailResp.getGoods_num()+"");
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void init() {
        // Either extra may be absent. Without a product, shopcartResps stays null and the list and
        // price views are left unset.
        detailResp = (ProductDetailResp) getIntent().getSerializableExtra("key_bean");
        orderId = getIntent().getStringExtra("key_string");
        if(null != detailResp){
            shopcartResps = getCoverProductsList();
        }
    }

    /**
     * Wraps the single product as a cart row so OrderConfirmAdapter can show it, using the first
     * picture as the cover. If building the row throws, for example because the picture list is
     * empty, the exception is printed and an empty list is returned, which setAdapterData then
     * skips.
     */
    private ArrayList<ShopcartResp> getCoverProductsList() {
        ArrayList<ShopcartResp> list = new ArrayList<>();
        try {
            ShopcartResp resp = new ShopcartResp();
            resp.setGood_name(detailResp.getGood_name());
            resp.setDesc(detailResp.getDesc());
            resp.setCover(detailResp.getPicture().get(0));
            resp.setPrice(detailResp.getCoin());
            resp.setNum(detailResp.getGoods_num()+"");
            resp.setSpecs_name(detailResp.getCurrentSpecName());
            resp.setTotal_price(detailResp.getTotal_price());
            list.add(resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_products);
        ll_address_root = (LinearLayout) findViewById(R.id.ll_address_root);
        fl_empty_address = (FrameLayout) findViewById(R.id.fl_empty_address);
        tv_receiver = (TextView) findViewById(R.id.tv_receiver);
        tv_receiver_phone = (TextView) findViewById(R.id.tv_receiver_phone);
        tv_receiver_address = (TextView) findViewById(R.id.tv_receiver_address);
        fl_empty_address = (FrameLayout) findViewById(R.id.fl_empty_address);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_need_coins = (TextView) findViewById(R.id.tv_need_coins);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    public void initListener() {
        ll_address_root.setOnClickListener(this);
        fl_empty_address.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        if(null != getPresenter() ){
            // The address is requested asynchronously and is shown later through
            // getDefaultAddressCallback.
            getPresenter().getDefaultAddress();
        }
        setAdapterData();
        if(null != detailResp){
            // The view named for the total price gets the user's current coins, and the need-coins
            // view gets the product's total.
            tv_total_price.setText(detailResp.getCurrentCoins());
            tv_need_coins.setText(detailResp.getTotal_price());//此商品需要花费的积分总价
        }
    }

    private void jump() {
    }

    private void setAdapterData() {
        // The RecyclerView is set up only when there are rows to show. A null or empty list leaves
        // it with no adapter.
        if(null != shopcartResps && shopcartResps.size()>0){
            mRecyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            OrderConfirmAdapter baseRecyclerViewAdapter = new OrderConfirmAdapter(mContext, shopcartResps);
            mRecyclerView.setAdapter(baseRecyclerViewAdapter);
        }

    }

    @Override
    public void getDefaultAddressCallback(MyAddressResp result) {
        // A null result shows the placeholder and clears any addressId set earlier.
        if(null == result ){
            addressId = "";
            ll_address_root.setVisibility(View.GONE);
            fl_empty_address.setVisibility(View.VISIBLE);
        }else{
            ll_address_root.setVisibility(View.VISIBLE);
            fl_empty_address.setVisibility(View.GONE);
            tv_receiver.setText(result.getName());
            tv_receiver_phone.setText(result.getContact_phone());
            // The region name and the street detail are joined with one space; for example, name
            // "A" and detail "B" give "A B".
            String address = result.getAddress_name() +" "+result.getAddress_detail();
            tv_receiver_address.setText(address);
            addressId = result.getAddress_id();
        }
    }

    @Override
    public void creatOrderCallback(CreatOrderShopResp result) {
        // Stores the new order id first, because both exchangeCoins and the later result screen
        // read it.
        orderId = result.getOrder_id();
        getPresenter().exchangeCoins(orderId,addressId);
    }

    @Override
    public void exchangeCoinsCallback(CreatOrderShopResp result) {
        try {
            if(null != detailResp){
                // Both values are parsed as int and widened to long; for example, a balance of 500
                // and a cost of 120 leave 380 coins. A non-numeric value throws, the exception is
                // printed, and the screen stays open without navigating.
                long currentCoins = Integer.parseInt(detailResp.getCurrentCoins());
                long needCoins = Integer.parseInt(detailResp.getTotal_price());
                long coinsLeft = (long) ArithUtil.sub(currentCoins, needCoins);
                EventBus.getDefault().post(new EventBusUtils.Events<>(124));
                Intent intent = new Intent(mContext,PayProductResultActivity.class);
                intent.putExtra("key_string", orderId);
                intent.putExtra("key_string_i",needCoins+"" );
                intent.putExtra("key_string_ii", coinsLeft + "");
                ActivityUtils.launchActivity(mContext, intent);
                // Closes only after launching the result screen, which receives the order id, the
                // cost and the remaining coins as strings.
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //数据有变化刷新UI
    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        switch (event.cmd){
            // A list refresh and the notice MyAddressAcitivity posts after a deletion both fetch
            // the default address again.
            case Keys.KEY_REFRESH_ADDRESS_LIST:
            case Keys.KEY_REFRESH_CONFIRM_ORDER_DEFAUTL_ADDRESS:
                if(null != getPresenter() ){
                    getPresenter().getDefaultAddress();
                }
                break;
            case Keys.KEY_FILL_ADDRESS_ID:
                // The chosen address arrives in event.data and is drawn through the same callback
                // as the default address, which also sets addressId.
                MyAddressResp addressResp = (MyAddressResp) event.data;
                addressId = addressResp.getAddress_id();
                getDefaultAddressCallback(addressResp);
                break;
        }
    }
}
