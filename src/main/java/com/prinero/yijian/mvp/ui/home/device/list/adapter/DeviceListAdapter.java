/*
 * Binds DeviceBean rows to a name, a logo loaded through GlideTools and a connected or
 * not-connected label. convert derives the connection state from the item's type_id. For Bluetooth
 * machines it uses the saved MAC. For treadmill Wi-Fi rows it uses the shared Wi-Fi flag together
 * with the saved Wi-Fi type. The private helpers confirm through a dialog, tear down a Bluetooth
 * or Wi-Fi link, clear the saved data and call notifyDataSetChanged so convert recomputes every
 * label.
 */
package com.prinero.yijian.mvp.ui.home.device.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.home.device.DeviceBean;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.wificonect.TcpSocketClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {
    private static final String TAG = "myBle";
    private Context mContext;
    private String mBleName;
    private String mManufacturer;
    //连接状态
    boolean connected;
    public DeviceListAdapter() {
        super(R.layout.item_device_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        // The only place mContext is set, so it is null until a row has been bound; the helpers
        // use the context of the latest bound row.
        mContext = helper.itemView.getContext();
        //设备类型
        switch (item.getType_id()){
            //跑步机 0 蓝牙  1 wifi有屏  2 wifi无屏
            case 1:
                // Treadmill rows are told apart by adapter position: 0 is Bluetooth, 1 the Wi-Fi
                // type 1 device and 2 the type 2 device; a treadmill row at position 3 or later
                // keeps the previous value.
                switch (helper.getAdapterPosition()){
                    case 0:{//跑步机蓝牙
                        mBleName = "ESLinker";
                        String treadmillMac = SPUtils.getTreadmillMac(mContext);
                        connected = BleUtils.is_connected(treadmillMac);
                        break;}
                    case 1:{//跑步机wifi -type=1
                        connected = false;
                        // The Wi-Fi flag only counts when the saved Wi-Fi type matches this row,
                        // so a live type 2 link leaves this type 1 row showing not connected.
                        if (SPUtils.getConnectWifiType(mContext) == 1){
                            connected = TreadmillValue.isWifiConnected;
                        }
                        break;}
                    case 2:{//跑步机无屏 -type=2
                        connected = false;
                        if (SPUtils.getConnectWifiType(mContext) == 2){
                            connected = TreadmillValue.isWifiConnected;
                        }
                        break;}
                }
                break;
            case 2:{//动感单车 2
                mBleName = "FS-";
                String bicycleMac = SPUtils.getBicycleMac(mContext);
                connected= BleUtils.is_connected(bicycleMac);
                break;}
            case 3:{//划船 3
                mBleName = "FS-";
                String mRowingMac = SPUtils.getRowingMac(mContext);
                connected= BleUtils.is_connected(mRowingMac);
                break;}
            case 6:{//椭圆机 6 蓝牙连接
                mBleName = "FS-";
                String mEllipticalMac = SPUtils.getEllipticalMac(mContext);
                connected= BleUtils.is_connected(mEllipticalMac);
                break;}
        }
        helper.setText(R.id.treadmilllist_adapter_tv_state, connected ? "已连接": "未连接")
                .setText(R.id.treadmilllist_adapter_tv_name, item.getEquip_name());
        GlideTools.loadImg(mContext, item.getLogo_url(),
                (ImageView) helper.getView(R.id.treadmilllist_adapter_iv_img));
        helper.getView(R.id.treadmilllist_adapter_tv_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    //断开Ble
    private void disconnectBle(String mac, int i) {
        // i takes the type_id codes 1, 2, 3 and 6 to pick which saved MAC to clear; nothing
        // happens until the user confirms.
        CustomDialogTool.showDialog(mContext, "确认断开连接", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<BleDevice> mList = BleManager.getInstance().getAllConnectedDevice();
                // If no connected device has this MAC, nothing is disconnected, but the saved MAC
                // is still cleared below. The rebind from notifyDataSetChanged runs after this
                // handler returns, so convert sees the cleared MAC.
                for (BleDevice mBleDevice : mList) {
                    if (TextUtils.equals(mBleDevice.getMac(), mac)) {
                        BleManager.getInstance().disconnect(mBleDevice);
                        connected = false;
                        notifyDataSetChanged();
                    }
                }
                //清除对应设备保存的 MAC
                switch (i){
                    case 1:{// 跑步机
                        mBleName = "ESLinker";
                        SPUtils.setTreadmillMac(mContext, "");
                        //重置速度参数
                        TreadmillValue.maxSpeed = 140;
                        TreadmillValue.minSpeed = 8;
                        TreadmillValue.maxPo = 0;
                        break;}
                    case 2:{// 动感单车
                        mBleName = "FS-";
                        SPUtils.setBicycleMac(mContext, "");
                        break;}
                    case 3:{// 划船
                        mBleName = "FS-";
                        SPUtils.setRowingMac(mContext, "");
                        break;}
                    case 6:{// 椭圆机
                        mBleName = "FS-";
                        SPUtils.setEllipticalMac(mContext, "");
                        break;}
                }
            }

        }, null);
    }

    //断开wifi
    private void disconnectWifi() {
        // On confirmation the machine_disconnect message is written before disConnectWifi is
        // called, and then every row is rebound.
        CustomDialogTool.showDialog(mContext, "确认断开连接", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    AppUtil.TreadmilSpClean(mContext, 1);
                    //发送断开wifi
                    Map<String,Object> mValue = new HashMap<>();
                    mValue.put("cmd_type","machine_disconnect");
                    TcpSocketClient.writedNotify("00000012",mValue);
                    TcpSocketClient.disConnectWifi();
                    notifyDataSetChanged();

            }

        }, null);

    }

    //关闭当前Ac
    private void finish() {
        // isInstance is false for null, so this does nothing before the first bind or with a
        // non-Activity context.
        if (Activity.class.isInstance(mContext)) {
            Activity activity = (Activity) mContext;
            activity.finish();
        }
    }
}
