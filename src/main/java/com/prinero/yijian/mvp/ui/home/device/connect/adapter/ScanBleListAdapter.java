/*
 * Binds BleDevice items into item_scan_ble rows. Every real device gets the same icon, chosen from
 * the adapter's type string, plus its name and mac. A null item turns the row into a text-only
 * placeholder with the icon hidden. The adapter supplies only the layout id and the holder;
 * BaseRecyclerViewAdapter drives creation and binding.
 */
package com.prinero.yijian.mvp.ui.home.device.connect.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.util.StringTools;

/**
 * 扫描到的蓝牙设备：设备类型的图标、名称和mac地址。扫描结束没有设备时列表里是一个null条目，显示"未发现设备"
 */
public class ScanBleListAdapter extends BaseRecyclerViewAdapter<BleDevice> {

    /**
     * 设备类型：run 跑步机, bicycle 单车, elliptical 椭圆机, rowing 划船机, rope 跳绳
     */
    private final String mType;

    public ScanBleListAdapter(Context context, String type) {
        super(context);
        mType = type;
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_scan_ble;
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new IAbsViewHolder(convertView);
    }

    /**
     * Maps the type string to a drawable. Any value not matched here, "run" included, falls back
     * to the treadmill icon, so a new device type shows the treadmill icon until a branch is
     * added.
     */
    private int getTypeIcon() {
        if (StringTools.equals(mType, "bicycle")) {
            return R.drawable.bike_no_connect_yellow;
        } else if (StringTools.equals(mType, "elliptical")) {
            return R.drawable.elliptical_no_connect_yellow;
        } else if (StringTools.equals(mType, "rowing")) {
            return R.drawable.rowing_no_connect_yellow;
        } else if (StringTools.equals(mType, "rope")) {
            return R.drawable.rope_skipping;
        }
        return R.drawable.treadmill_blue_no_connect_yellow;
    }

    public class IAbsViewHolder extends AbsViewHolder<BleDevice> {

        ImageView iv_scan_ble_icon;
        TextView tv_scan_ble_name, tv_scan_ble_mac;

        public IAbsViewHolder(View itemView) {
            super(itemView);
            iv_scan_ble_icon = (ImageView) itemView.findViewById(R.id.iv_scan_ble_icon);
            tv_scan_ble_name = (TextView) itemView.findViewById(R.id.tv_scan_ble_name);
            tv_scan_ble_mac = (TextView) itemView.findViewById(R.id.tv_scan_ble_mac);
        }

        @Override
        public void bindData(BleDevice dataItem, int position, Object... obj) {
            // The placeholder clears the mac text as well, because holders are reused and would
            // otherwise keep the previous device's mac under the empty message.
            if (dataItem == null) {
                iv_scan_ble_icon.setVisibility(View.GONE);
                tv_scan_ble_name.setText(R.string.scan_device_empty);
                tv_scan_ble_mac.setText("");
                return;
            }
            // The icon is made visible again here for the same reuse reason: a holder that last
            // showed the placeholder has its icon GONE.
            iv_scan_ble_icon.setVisibility(View.VISIBLE);
            iv_scan_ble_icon.setImageResource(getTypeIcon());
            ViewSetDataUtil.setTextViewData(tv_scan_ble_name, dataItem.getName());
            ViewSetDataUtil.setTextViewData(tv_scan_ble_mac, dataItem.getMac());
        }
    }
}
