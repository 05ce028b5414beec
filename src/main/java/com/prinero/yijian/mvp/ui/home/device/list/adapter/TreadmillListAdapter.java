/*
 * Lists the connection options for one machine type and lets the user connect or disconnect each
 * one from its row. onBindViewHolder reads the row's equipment id: 0 is Bluetooth, 1 is Wi-Fi with
 * screen and 2 is Wi-Fi without screen. For Bluetooth it also uses the type string to work out
 * whether the device is connected, then labels the row with the action a tap will take. The click
 * listener re-checks that state when tapped. It either opens a scan, QR-code or quick Wi-Fi
 * screen, or asks for confirmation through disconnectBle or disconnectWifi. Those clear the saved
 * data and rebind all rows.
 */
package com.prinero.yijian.mvp.ui.home.device.list.adapter;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.lib.common.util.ToastCompat;
import com.luck.picture.lib.permissions.RxPermissions;
import com.prinero.yijian.R;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.home.TreadmillConnectBean;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanQRCodeActivity;
import com.prinero.yijian.mvp.ui.home.device.connect.ScanningActivity;
import com.prinero.yijian.mvp.ui.home.device.connect.WifiQkConnectActivity;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.BleUtils;
import com.prinero.yijian.util.CustomDialogTool;
import com.prinero.yijian.util.NToast;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.StringTools;
import com.prinero.yijian.wificonect.TcpSocketClient;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreadmillListAdapter extends RecyclerView.Adapter<TreadmillListAdapter.ViewHolder>{
    private static final String TAG = "myBle";
    private Context mContext;
    /**
     * Stored by reference, not copied; binding and getItemCount read the caller's list directly.
     */
    private List<TreadmillConnectBean> mList;
    /**
     * run, bicycle, elliptical, rope, or any other value, which is handled as rowing; it selects
     * the saved MAC, the scan extras and the MAC cleared on disconnect.
     */
    private final String mType;
    /**
     * Overwritten on each bind and Bluetooth tap; only the value set just before the scan Intent
     * is built is read.
     */
    private String mBleName;
    //连接状态
    boolean connected;
    /**
     * context must be an Activity for the Wi-Fi type 1 tap, which casts it to request the camera
     * permission.
     */
    public TreadmillListAdapter(Context context, List<TreadmillConnectBean> list, String type) {
        mContext = context;
        mList = list;
        mType = type;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_treadmilllist_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        // i is the adapter position; the equipment id, not the position, decides what the row
        // does.
        final TreadmillConnectBean bean = mList.get(i);
            viewHolder.mTreadmilllistAdapterTvName.setText(bean.getEquipmentName());
            viewHolder.mTreadmilllistAdapterIvImg.setImageResource(bean.getImage());
            switch (bean.getEquipmentId()) {
                case 0://蓝牙
                {
                    // Each branch then overwrites this from the saved MAC for its machine type; a
                    // type other than run, bicycle, elliptical or rope is looked up as rowing.
                    connected = false;
                    String mBle_Mac;
                    if (StringTools.equals(mType, "run")) {
                        mBleName = "ESLinker";
                        mBle_Mac = SPUtils.getTreadmillMac(mContext);
                        connected = BleUtils.is_connected(mBle_Mac);
                    } else if (StringTools.equals(mType, "bicycle")) {
                        mBleName = "FS-";
                        mBle_Mac = SPUtils.getBicycleMac(mContext);
                        connected = BleUtils.is_connected(mBle_Mac);
                    } else if (StringTools.equals(mType, "elliptical")) {
                        mBleName = "FS-";
                        mBle_Mac = SPUtils.getEllipticalMac(mContext);
                        connected = BleUtils.is_connected(mBle_Mac);
                    } else if (StringTools.equals(mType, "rope")) {
                        mBleName = "Yijian-TS";
                        mBle_Mac = SPUtils.getRopeMac(mContext);
                        connected = BleUtils.is_connected(mBle_Mac);
                    } else {
                        mBleName = "FS-";
                        String mRowingMac = SPUtils.getRowingMac(mContext);
                        connected = BleUtils.is_connected(mRowingMac);
                    }
                    break;
                }
                case 1:{ //wifi -type=1
                    connected = false;
                    // Both Wi-Fi rows share TreadmillValue.isWifiConnected, so the saved Wi-Fi
                    // type decides which row it belongs to: with type 2 saved, row 1 shows not
                    // connected even while the flag is true.
                    if (SPUtils.getConnectWifiType(mContext) == 1){
                        connected = TreadmillValue.isWifiConnected;
                    }
                    break;}
                case 2:{ //无屏 -type=2
                    connected = false;
                    if (SPUtils.getConnectWifiType(mContext) == 2){
                        connected = TreadmillValue.isWifiConnected;
                    }
                    break;}
            }
            // The label names the tap's action: 断开连接 (disconnect) when connected, 连接设备 (connect
            // device) otherwise. An id outside 0 to 2 keeps the previous row's value.
            viewHolder.mTreadmilllistAdapterTvState.setText(connected ? "断开连接" : "连接设备");

            // A new listener replaces the old one on each bind, and bean is captured, so a tap
            // acts on the item bound last.
            viewHolder.mTreadmilllistAdapterLlConnect.setOnClickListener(new View.OnClickListener() {
                // Set only on the Bluetooth path and read only when the scan Intent is built.
                private String mManufacturer;
                @Override
                public void onClick(View v) {

                    //跳转扫描界面
                    switch (bean.getEquipmentId()) {
                        case 0:
                            // Bluetooth must be on and location services enabled; if either is
                            // missing, a toast is shown and the method returns before any scan or
                            // disconnect.
                            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                NToast.shortToast(R.string.please_open_blue);
                                return;
                            }
                            if (!AppUtil.isLocServiceEnable(mContext)) {
                                ToastCompat.show(mContext, "请打开定位", Toast.LENGTH_SHORT);
                                return;
                            }
                            String mMac;
                            if (StringTools.equals(mType, "run")) {
                                mBleName = "ESLinker";
                                mManufacturer = "0";
                                mMac = SPUtils.getTreadmillMac(mContext);
                            } else if (StringTools.equals(mType, "bicycle")) {
                                mBleName = "FS-";
                                mManufacturer = "2";
                                mMac = SPUtils.getBicycleMac(mContext);
                            } else if (StringTools.equals(mType, "elliptical")) {//椭圆机
                                mBleName = "FS-";
                                mManufacturer = "1";
                                mMac = SPUtils.getEllipticalMac(mContext);
                            } else if (StringTools.equals(mType, "rope")) {//跳绳
                                // A rope row ignores taps here: it neither scans nor disconnects.
                                return;
                            } else {//划船

                                mBleName = "FS-";
                                mManufacturer = "3";
                                mMac = SPUtils.getRowingMac(mContext);
                            }
                            // A connected device goes to the confirm dialog; otherwise
                            // ScanningActivity opens with the type under intent_ok, the same key
                            // TreadmillListActivity reads.
                            if (BleUtils.is_connected(mMac)) {
                                disconnectBle(mMac);
                            } else {
                                Intent intent = new Intent(mContext, ScanningActivity.class);
                                intent.putExtra("mBleName", mBleName);
                                intent.putExtra("mManufacturer", mManufacturer);
                                intent.putExtra("equipmentId", bean.getEquipmentId());
                                intent.putExtra("intent_ok", mType);
                                mContext.startActivity(intent);
                            }

                            break;
                        case 1:
                            if (!TcpSocketClient.isWifi(mContext)) {
                                ToastCompat.show(mContext, "请打开wifi", Toast.LENGTH_SHORT);
                                return;
                            }
                            mBleName = "";
                            // Pairing starts when Wi-Fi is not connected or the live link is the
                            // type 2 device; only a live type 1 link leads to the disconnect
                            // dialog.
                            if (!TreadmillValue.isWifiConnected || SPUtils.getConnectWifiType(mContext)!=1){//有屏未连接
                                Log.i(TAG, "AsyncServer: isRunning = false");
                                // Bluetooth devices are dropped before pairing, whether or not the
                                // camera permission is granted afterwards.
                                BleManager.getInstance().disconnectAllDevice();
                                // The QR scanner opens only if CAMERA is granted; a refusal shows
                                // a toast instead.
                                new RxPermissions((Activity) mContext).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) {
                                        if (aBoolean){
                                            Intent intent = new Intent(mContext, ScanQRCodeActivity.class);
                                            mContext.startActivity(intent);
                                        }else {
                                            NToast.shortToast("未授权权限，部分功能不能使用");
                                        }
                                    }
                                });
                            }else { //有屏手机已经连接
                                Log.i(TAG, "AsyncServer: isRunning = true");
                                disconnectWifi();
                            }
                            break;
                        case 2://无屏
                            if (!TcpSocketClient.isWifi(mContext)) {
                                ToastCompat.show(mContext, "请打开wifi", Toast.LENGTH_SHORT);
                                return;
                            }
                            // Mirrors the type 1 branch for type 2, except that it opens
                            // WifiQkConnectActivity directly without a permission request.
                            if (!TreadmillValue.isWifiConnected || SPUtils.getConnectWifiType(mContext)!=2){
                                BleManager.getInstance().disconnectAllDevice();
                                NToast.shortToast("WiFi 无屏 连接");
                                Intent intent = new Intent(mContext, WifiQkConnectActivity.class);
                                mContext.startActivity(intent);
                            }else { //无屏手机已经连接
                                Log.i(TAG, "AsyncServer: isRunning = true");
                                disconnectWifi();
                            }
                            break;
                    }


                }
            });


    }

    //断开Ble
    private void disconnectBle(String mac) {
        // Runs only after confirmation. Every connected device with this MAC is disconnected, and
        // the saved MAC for mType is cleared even if none matched.
        CustomDialogTool.showDialog(mContext, "确认断开连接", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<BleDevice> mList = BleManager.getInstance().getAllConnectedDevice();
                for (BleDevice mBleDevice : mList) {
                    if (TextUtils.equals(mBleDevice.getMac(), mac)) {
                        BleManager.getInstance().disconnect(mBleDevice);
                        connected = false;
                        // The rebind requested here runs after this handler returns, so it already
                        // sees the cleared MAC, and connected is recomputed then.
                        notifyDataSetChanged();
                    }
                }
                //清除对应设备保存的 MAC
                if (StringTools.equals(mType, "run")) {
                    // Only the run type also resets the shared TreadmillValue limits; the other
                    // types only clear their saved MAC.
                    mBleName = "ESLinker";
                    SPUtils.setTreadmillMac(mContext, "");
                    //重置速度参数
                    TreadmillValue.maxSpeed = 140;
                    TreadmillValue.minSpeed = 8;
                    TreadmillValue.maxPo = 0;
                } else if (StringTools.equals(mType, "bicycle")) {
                    mBleName = "FS-";
                    SPUtils.setBicycleMac(mContext, "");
                } else if (StringTools.equals(mType, "elliptical")) {
                    mBleName = "FS-";
                    SPUtils.setEllipticalMac(mContext, "");
                } else if (StringTools.equals(mType, "rope")) {
                    mBleName = "Yijian-TS";
                    SPUtils.setRopeMac(mContext, "");
                } else {
                    mBleName = "FS-";
                    SPUtils.setRowingMac(mContext, "");
                }

            }

        }, null);
    }

    //断开wifi
    private void disconnectWifi() {
        // Both Wi-Fi rows use this, each reaching it only while its own type is the live link. On
        // confirmation it clears saved treadmill data, sends machine_disconnect over the TCP
        // client and only then calls disConnectWifi.
        CustomDialogTool.showDialog(mContext, "确认断开连接", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    AppUtil.TreadmilSpClean(mContext, 1);
                    //发送断开wifi
                    Map<String,Object> mValue = new HashMap<>();
                    mValue.put("cmd_type","machine_disconnect");
                    TcpSocketClient.writedNotify("00000012",mValue);
                    TcpSocketClient.disConnectWifi();
                    // Rebinding makes both Wi-Fi rows re-read the shared flag and the saved Wi-Fi
                    // type.
                    notifyDataSetChanged();
            }

        }, null);

    }


    //关闭当前Ac
    private void finish() {
        // Does nothing unless mContext is an Activity.
        if (Activity.class.isInstance(mContext)) {
            Activity activity = (Activity) mContext;
            activity.finish();
        }
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list; rows added to it show after a notify call.
        return mList.size();
    }

    /**
     * Caches the four row views, which are looked up once per inflated row; taps are handled on
     * the ll_connect layout rather than on itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mTreadmilllistAdapterIvImg;
        TextView mTreadmilllistAdapterTvName;
        TextView mTreadmilllistAdapterTvState;
        LinearLayout mTreadmilllistAdapterLlConnect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTreadmilllistAdapterIvImg = itemView.findViewById(R.id.treadmilllist_adapter_iv_img);
            mTreadmilllistAdapterTvName = itemView.findViewById(R.id.treadmilllist_adapter_tv_name);
            mTreadmilllistAdapterTvState = itemView.findViewById(R.id.treadmilllist_adapter_tv_state);
            mTreadmilllistAdapterLlConnect = itemView.findViewById(R.id.treadmilllist_adapter_ll_connect);
        }
    }
}
