/*
 * Binds the delivery address rows and wires three actions. In award mode, a non-empty bid sends a
 * row tap to the page's listener with position -1. Otherwise the tap posts KEY_FILL_ADDRESS_ID
 * carrying the address, then notifies the listener with the real position. Edit opens
 * AddAddressActivity with the row's address. Delete first gives the listener the address id and
 * position, then calls delAddressItem on the hosting page's presenter.
 */
package com.prinero.yijian.mvp.ui.my.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.lib.common.constants.Keys;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.my.shop.AddAddressActivity;
import com.prinero.yijian.mvp.ui.my.shop.bean.resp.MyAddressResp;
import com.prinero.yijian.mvp.ui.my.shop.contract.MyAddressContract;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址。点一项选中：领奖(bid 为活动 id)时交给页面提交领奖地址(类型 -1)；确认订单时发事件 2013
 * 带上这个地址并关闭页面。编辑打开 AddAddressActivity，删除交给页面的 presenter，先回传位置
 */
public class MyAddressAdapter extends BaseRecyclerViewAdapter<MyAddressResp> {

    /**
     * A non-empty value marks award mode; null or empty means ordinary selection.
     */
    private final String mBid;

    public MyAddressAdapter(Context context, int skipType, String bid) {
        super(context);
        mBid = bid;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_my_address;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<MyAddressResp>(convertView) {
            @Override
            public void bindData(final MyAddressResp bean, final int position, Object... args) {
                setText(R.id.tv_name, bean.getName());
                setText(R.id.tv_phone, bean.getContact_phone());
                // The region name and the detail are joined by one space.
                setText(R.id.tv_address, bean.getAddress_name() + " " + bean.getAddress_detail());
                // Only is_default == 1 shows the default tag; any other value hides it and frees
                // its space.
                setViewVisible(R.id.tv_default, bean.getIs_default() == 1 ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, a row tap does nothing at all; the address event is
                        // not posted either.
                        if (onItemClickListener == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(mBid)) {
                            // Position -1 tells the page the tap is an award address choice and
                            // not a list position.
                            onItemClickListener.click(bean, -1);
                        } else {
                            // The event is posted before the listener runs, so subscribers get the
                            // address even if the listener closes the page.
                            EventBus.getDefault().post(new EventBusUtils.Events<>(bean, Keys.KEY_FILL_ADDRESS_ID));
                            onItemClickListener.click(bean, position);
                        }
                    }
                });
                setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing the bean as key_bean puts AddAddressActivity into edit mode for
                        // this address.
                        Intent intent = new Intent(mContext, AddAddressActivity.class);
                        intent.putExtra("key_bean", bean);
                        ActivityUtils.launchActivity(mContext, intent);
                    }
                });
                setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onClick(View v) {
                        // The listener receives the address id string in place of a bean. Then
                        // mContext is cast to an MVP view with a MyAddressContract presenter, so
                        // this adapter must be created with such a host; any other context throws
                        // ClassCastException on delete.
                        if (onItemClickListener != null) {
                            onItemClickListener.click(bean.getAddress_id(), position);
                        }
                        ((IBaseMvpContract.IBaseMvpView<MyAddressContract.IPresenter>) mContext).getPresenter().delAddressItem(bean.getAddress_id());
                    }
                });
            }
        };
    }
}
