/*
 * Adapts scanned BLE devices for a RecyclerView: the base adapter takes the row layout from
 * getConvertViewRsId and a holder from createViewHoler, and the holder writes each device's name
 * and address.
 */
package com.prinero.yijian.mvp.ui.blacelet.add.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bracelet.resp.BleDevices;

/**
 * 扫描到的手环列表：名称和mac地址
 */
public class BraceletAddListAdapter extends BaseRecyclerViewAdapter<BleDevices> {

    public BraceletAddListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        // The same layout is used for every viewType, so the list has a single row style.
        return R.layout.item_bracelet_add_list;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    public class IAbsViewHolder extends AbsViewHolder<BleDevices> {

        TextView tv_device_name, tv_device_address;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time the holder is rebound.
            tv_device_name = (TextView) itemView.findViewById(R.id.tv_device_name);
            tv_device_address = (TextView) itemView.findViewById(R.id.tv_device_address);
        }

        @Override
        public void bindData(BleDevices dataItem, int position, Object... obj) {
            // A null item returns early, leaving whatever text the recycled row already shows.
            if (dataItem == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(tv_device_name, dataItem.getName());
            ViewSetDataUtil.setTextViewData(tv_device_address, dataItem.getAddress());
        }
    }
}
